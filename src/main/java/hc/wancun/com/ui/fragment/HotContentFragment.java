package hc.wancun.com.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

import hc.wancun.com.R;
import hc.wancun.com.common.MyActivity;
import hc.wancun.com.common.MyFragment;
import hc.wancun.com.http.model.HttpData;
import hc.wancun.com.http.request.LikeCommentApi;
import hc.wancun.com.http.response.ArticleDetailIntentBean;
import hc.wancun.com.http.response.SearchRecommendBean;
import hc.wancun.com.ui.activity.ArticleDetailActivity;
import hc.wancun.com.ui.adapter.SearchHotAdapter;
import hc.wancun.com.utils.EventCode;
import hc.wancun.com.utils.EventMessage;

import java.util.ArrayList;

/**
 * Lists the articles of the ArticleBean handed to newInstance and keeps each row's like status and
 * count in step with the detail screen through event ADD_LIKE.
 */
public final class HotContentFragment extends MyFragment<MyActivity> {

    private RecyclerView mRecyclerView;
    private SearchHotAdapter adapter;
    /**
     * Position of the row last opened from this list; -1 means none, or its like already applied. It is static, so every
     * instance shares it.
     */
    public static int lastIndex = -1;

    /**
     * Held per instance, so each instance reads the bean passed to its own newInstance call. An
     * instance the system recreates starts from the bean of the most recent call.
     */
    private static SearchRecommendBean.ArticleBean lastArticleBean;
    private SearchRecommendBean.ArticleBean articleBean = lastArticleBean;

    public static HotContentFragment newInstance(SearchRecommendBean.ArticleBean article) {
        HotContentFragment fragment = new HotContentFragment();
        fragment.articleBean = lastArticleBean = article;
        return fragment;
    }

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    @Override
    public void onReceiveEvent(EventMessage event) {
        super.onReceiveEvent(event);
        // Event ADD_LIKE carries the new like status as a boolean and is applied to the row at
        // lastIndex. The count moves by one, for example 5 becomes 6 on like and 4 on unlike.
        if (event.getCode() == EventCode.ADD_LIKE) {
            if (lastIndex != -1) {
                int articleLikeNum = articleBean.getInfo().get(lastIndex).getArticleLikeNum();
                articleBean.getInfo().get(lastIndex).setArticleLikeStatus((boolean) event.getData());
                if ((boolean) event.getData()) {
                    articleBean.getInfo().get(lastIndex).setArticleLikeNum(++articleLikeNum);
                } else {
                    articleBean.getInfo().get(lastIndex).setArticleLikeNum(--articleLikeNum);
                }
                adapter.notifyDataSetChanged();
                lastIndex = -1;
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.recommend_car_fragment;
    }

    @Override
    protected void initView() {
        mRecyclerView = findViewById(R.id.recycler_view);
    }

    @Override
    protected void initData() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getAttachActivity()));
        adapter = new SearchHotAdapter(R.layout.recommend_article_item, articleBean.getInfo());
        mRecyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Recorded before opening the detail screen so that a later ADD_LIKE event updates
                // this row.
                lastIndex = position;
                ArticleDetailIntentBean intentBean = new ArticleDetailIntentBean();
                intentBean.setIndex(0);
                intentBean.setObjId(articleBean.getInfo().get(position).getGetCreator().getCreatorMemberId());
                intentBean.setId(articleBean.getInfo().get(position).getArticleId());
                intentBean.setType(articleBean.getInfo().get(position).getType());
                intentBean.setTitle(articleBean.getInfo().get(position).getTitle());
                intentBean.setVideoImage(articleBean.getInfo().get(position).getVideoImg());
                intentBean.setVideoUrl(articleBean.getInfo().get(position).getVideoUrl());
                intentBean.setUserName(articleBean.getInfo().get(position).getGetCreator().getMemberInfo().getMemberNickName());
                intentBean.setUserAvatar(articleBean.getInfo().get(position).getGetCreator().getMemberInfo().getMemberAvatar());
                intentBean.setCreate(articleBean.getInfo().get(position).getCreatedAt());
                // A null image list is replaced with an empty one, so the detail screen always
                // gets a list.
                intentBean.setImageList(articleBean.getInfo().get(position).getImgList() != null ? articleBean.getInfo().get(position).getImgList() : new ArrayList<>());

                ArticleDetailActivity.start(getAttachActivity(), intentBean);
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A guest is sent to login, and neither the row nor the server is changed.
                if (!isLogin()) {
                    getAttachActivity().initLogin();
                    return;
                }
                // The row is toggled locally before the request, and the count follows the new
                // status. For example, 3 liked becomes 2 after unliking. Only the article id is
                // sent.
                articleBean.getInfo().get(position).setArticleLikeStatus(!articleBean.getInfo().get(position).getArticleLikeStatus());
                int articleLikeNum = articleBean.getInfo().get(position).getArticleLikeNum();
                if (articleBean.getInfo().get(position).getArticleLikeStatus()) {
                    articleBean.getInfo().get(position).setArticleLikeNum(++articleLikeNum);
                } else {
                    articleBean.getInfo().get(position).setArticleLikeNum(--articleLikeNum);
                }
                adapter.notifyDataSetChanged();
                likeComment(articleBean.getInfo().get(position).getArticleId());
            }
        });
    }

    /**
     * Posts the article id; the success result is not read.
     */
    private void likeComment(String id) {
        EasyHttp.post(this)
                .api(new LikeCommentApi()
                        .setArticleId(id)
                )
                .request(new HttpCallback<HttpData>(this) {
                    @Override
                    public void onSucceed(HttpData result) {
                    }

                });
    }
}
