/*
 * Binds top-level article comments, each with a nested list of replies shown by its own
 * CommentSecondAdapter built over the comment's reply list. Reply actions (like, open user page,
 * delete, reply, load more) run from click handlers set in convert, send requests through
 * EasyHttp, and on success change the shared data lists in place before telling the matching
 * adapter to redraw. Comment rows are looked up again with getLayoutPosition when a handler runs.
 * The reply input dialog is kept in a field so the add request's callback can close it.
 */
package hc.wancun.com.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.base.BaseDialog;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;

import hc.wancun.com.R;
import hc.wancun.com.common.MyActivity;
import hc.wancun.com.http.glide.GlideApp;
import hc.wancun.com.http.model.HttpData;
import hc.wancun.com.http.request.CommentAddApi;
import hc.wancun.com.http.request.CommentListApi;
import hc.wancun.com.http.request.DeleteCommentApi;
import hc.wancun.com.http.request.LikeSecondCommentApi;
import hc.wancun.com.http.response.ArticleCommentBean;
import hc.wancun.com.http.response.CopyBean;
import hc.wancun.com.ui.activity.user.UserPageActivity;
import hc.wancun.com.ui.dialog.CheckAdvanceDialog;
import hc.wancun.com.ui.dialog.EvaluationInputDialog;
import hc.wancun.com.utils.EventBusUtils;
import hc.wancun.com.utils.EventCode;
import hc.wancun.com.utils.EventMessage;
import hc.wancun.com.utils.SharedPreferenceUtils;
import hc.wancun.com.utils.StringUtils;

import java.util.List;

public class CommentAdapter extends BaseQuickAdapter<ArticleCommentBean.ListBean, BaseViewHolder> implements OnHttpListener {

    /**
     * Activity used to inflate the "more" footer and passed to EasyHttp as the owner of each
     * request.
     */
    private AppCompatActivity mContext;
    /**
     * Number of replies asked for by each "more" request.
     */
    private int pagesize=5;
    /**
     * Reply input dialog set by the reply click handler and dismissed by addComment on success;
     * only the most recently opened dialog is held.
     */
    private BaseDialog inputDialog;

    public CommentAdapter(int layoutId,  List<ArticleCommentBean.ListBean> data,AppCompatActivity context) {
        super(layoutId, data);
        this.mContext=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ArticleCommentBean.ListBean item) {
        int position = helper.getLayoutPosition();  //此位置包含头部View等header
        // Both branches set visibility because rows are recycled; the best badge shows only at
        // layout position 0 and only when the comment is flagged best.
        if (position==0&&item.isArticleCommontIsBest()){
           helper.setVisible(R.id.bast_comment_icon,true);
        }else {
           helper.setVisible(R.id.bast_comment_icon,false);
        }
        if (!StringUtils.isEmpty(item.getMedalUrl())) {
            GlideApp.with(helper.itemView.getContext()).load(item.getMedalUrl()).into((AppCompatImageView) helper.getView(R.id.user_medal));
        } else {
            // Clearing the medal view stops a recycled row from keeping the previous comment's
            // medal.
            GlideApp.with(helper.itemView.getContext()).clear((AppCompatImageView) helper.getView(R.id.user_medal));
        }
        GlideApp.with(helper.itemView.getContext()).load(item.getMemberInfo().getMemberAvatar()).circleCrop().into((AppCompatImageView) helper.getView(R.id.user_avatar));
        helper.setText(R.id.user_name, item.getMemberInfo().getMemberNickName());
        AppCompatTextView textView = helper.getView(R.id.user_tag);
        if (StringUtils.isEmpty(item.getMemberInfo().getRemark())){
            textView.setVisibility(View.GONE);
        }else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(item.getMemberInfo().getRemark());
        }
        // The delete button appears only when the comment's member id equals the id stored as the
        // current user.
        if (item.getMemberInfo().getMemberId().equals(SharedPreferenceUtils.getUID(helper.itemView.getContext()))){
            helper.setVisible(R.id.delete_comment,true);
        }else {
            helper.setVisible(R.id.delete_comment,false);
        }
        helper.setText(R.id.evaluation_detail, item.getArticleCommontInfo());
        helper.setText(R.id.evaluation_time, item.getTimeAgo());
        AppCompatImageView imageView = helper.getView(R.id.user_v_tag);
        // A value of 10 shows one badge drawable, 20 the other, and any other value hides the
        // badge.
        if (item.getMemberInfo().getIsVtype() == 10) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.drawable.v_icon_02);
        } else if (item.getMemberInfo().getIsVtype() == 20) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.drawable.v_icon_01);
        } else {
            imageView.setVisibility(View.GONE);
        }

        helper.setText(R.id.evaluation_number,String.valueOf(item.getCommontNum()));
        helper.setText(R.id.like_number,String.valueOf(item.getLikeNum()));
        AppCompatImageView likeIcon = helper.getView(R.id.like_icon);
        likeIcon.setSelected(item.getLikeStatus());
        // click tags: 0 = like, 1 = open user page, 2 = delete
        helper.addOnClickListener(R.id.like_number).setTag(R.id.like_number,0);
        helper.addOnClickListener(R.id.like_icon).setTag(R.id.like_icon,0);
        helper.addOnClickListener(R.id.user_info_layout).setTag(R.id.user_info_layout,1);
        helper.addOnClickListener(R.id.delete_comment).setTag(R.id.delete_comment,2);
        // Each bind builds a new reply adapter directly over this comment's reply list, so later
        // changes to that list show once this adapter is notified.
        RecyclerView mSecondRecyclerView = helper.getView(R.id.second_recycler_view);
        mSecondRecyclerView.setNestedScrollingEnabled(true);
        mSecondRecyclerView.setLayoutManager(new LinearLayoutManager(helper.itemView.getContext()));
        CommentSecondAdapter mSecondAdapter = new CommentSecondAdapter(R.layout.evaluation_second_list_item, item.getGetTree());
        mSecondRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mSecondRecyclerView.setAdapter(mSecondAdapter);
        mSecondAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int replyPosition) {
                // For reply clicks, tag 0 toggles the like, 1 opens the replier's page and 2 asks
                // to confirm deletion.
                int tag = (int) view.getTag();
                if (tag == 0) {
                    // The like is applied locally before the request is sent: a reply with 3 likes
                    // that was not liked becomes liked with 4, and clicking again returns it to 3.
                    getData().get(helper.getLayoutPosition()).getGetTree().get(replyPosition).setLikeStatus(!getData().get(helper.getLayoutPosition()).getGetTree().get(replyPosition).getLikeStatus());
                    if (getData().get(helper.getLayoutPosition()).getGetTree().get(replyPosition).getLikeStatus()){
                        getData().get(helper.getLayoutPosition()).getGetTree().get(replyPosition).setLikeNum(getData().get(helper.getLayoutPosition()).getGetTree().get(replyPosition).getLikeNum()+1);
                    }else {
                        getData().get(helper.getLayoutPosition()).getGetTree().get(replyPosition).setLikeNum(getData().get(helper.getLayoutPosition()).getGetTree().get(replyPosition).getLikeNum()-1);
                    }
                    mSecondAdapter.notifyItemChanged(replyPosition);
                    // The request result is not read, so the local like state stays as toggled
                    // whatever the server answers.
                    likeComment(getData().get(helper.getLayoutPosition()).getGetTree().get(replyPosition).getArticleCommontId());
                }else if (tag==1){
                    UserPageActivity.start(helper.itemView.getContext(), getData().get(helper.getLayoutPosition()).getGetTree().get(replyPosition).getMemberInfo().getMemberId());
                }else if (tag==2){
                    new CheckAdvanceDialog.Builder(helper.itemView.getContext())
                            .setContent("确认删除该评论？")
                            .setConfirm("删除")
                            .setCancel("取消")
                            .setOnClickListener(R.id.tv_ui_confirm, new BaseDialog.OnClickListener() {
                                @Override
                                public void onClick(BaseDialog dialog, View view) {
                                    // The reply list and reply adapter are passed so the success
                                    // callback can remove the reply and redraw only the nested
                                    // list.
                                    deleteComment(getData().get(helper.getLayoutPosition()).getGetTree().get(replyPosition).getArticleCommontId(),replyPosition,getData().get(helper.getLayoutPosition()).getGetTree(),mSecondAdapter);
                                    dialog.dismiss();
                                }
                            })
                            .show();
                }
            }
        });
        // A footer appears while the total reply count exceeds the replies loaded, e.g. 7 total
        // with 2 loaded; otherwise any existing footer is hidden.
        if (getData().get(helper.getLayoutPosition()).getCommontNum()>getData().get(helper.getLayoutPosition()).getGetTree().size()){
            mSecondAdapter.setFooterView(createMoreFooterView(mSecondRecyclerView,helper.getLayoutPosition(),mSecondAdapter));
        }else {
           if (mSecondAdapter.getFooterLayout()!=null){
               mSecondAdapter.getFooterLayout().setVisibility(View.GONE);
           }
        }
        // The nested list is hidden when the comment has no loaded replies.
        if (getData().get(helper.getLayoutPosition()).getGetTree().size()>0){
            mSecondRecyclerView.setVisibility(View.VISIBLE);
        }else {
            mSecondRecyclerView.setVisibility(View.GONE);
        }
        mSecondAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int replyPosition) {
                // Replying needs a logged-in user; the row's context is cast to MyActivity to
                // check this and to start login.
                if (!((MyActivity) helper.itemView.getContext()).isLogin()){
                    ((MyActivity) helper.itemView.getContext()).initLogin();
                    return;
                }
                // Auto dismiss is off, so the dialog stays open until addComment succeeds and
                // closes it.
                inputDialog = new EvaluationInputDialog.Builder(helper.itemView.getContext())
                        .setGravity(Gravity.BOTTOM)
                        .setAutoDismiss(false)
                        .setHint("回复 "+getData().get(helper.getLayoutPosition()).getGetTree().get(replyPosition).getMemberInfo().getMemberNickName())
                        .setListener(new EvaluationInputDialog.OnListener() {
                            @Override
                            public void onConfirm(BaseDialog dialog, String content) {
                                // Sends the parent comment id, the typed text, the replied-to
                                // member's id as the target, the article id, and both positions so
                                // the reply can be inserted in the right place.
                                addComment(getData().get(helper.getLayoutPosition()).getArticleCommontId(),content,getData().get(helper.getLayoutPosition()).getGetTree().get(replyPosition).getMemberInfo().getMemberId(),getData().get(helper.getLayoutPosition()).getArticleCommontArticleId(),helper.getLayoutPosition(),replyPosition);
                            }
                        }).show();
            }
        });

    }
    /**
     * Inflates the "more" footer against the nested list without attaching it; each click loads
     * the next page of replies for the comment at the given position.
     */
    private View createMoreFooterView(RecyclerView mSecondRecyclerView,int position,CommentSecondAdapter mSecondAdapter) {
        LayoutInflater inflater = (LayoutInflater)
                mContext.getSystemService(Context. LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams") View view = inflater.inflate(R.layout.more_evaluation_layout,
                mSecondRecyclerView, false);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCommentList(mSecondRecyclerView,position,mSecondAdapter);
            }
        });
        return view;
    }
    /**
     * Requests the next reply page using the comment's own page counter, the article id, the
     * comment author's member id and the comment id.
     */
    private void getCommentList(RecyclerView mSecondRecyclerView,int position,CommentSecondAdapter mSecondAdapter){
        EasyHttp.post(mContext).api(new CommentListApi()
                .setPage(getData().get(position).getPage())
                .setPagesize(pagesize)
                .setId(getData().get(position).getArticleCommontArticleId())
                .setObjId(getData().get(position).getArticleCommontMemberId())
                .setArticleCommontId(getData().get(position).getArticleCommontId()))
                .request(new HttpCallback<HttpData<ArticleCommentBean>>(this) {

                    @Override
                    public void onSucceed(HttpData<ArticleCommentBean> data) {
                       // The page counter advances only on success, so a failed request asks for
                       // the same page again; new replies are taken from the first entry of the
                       // returned list.
                       getData().get(position).setPage(getData().get(position).getPage() + 1);
                       getData().get(position).getGetTree().addAll(data.getData().getList().get(0).getGetTree());
                       mSecondAdapter.notifyDataSetChanged();
                       // Footer visibility is checked again after appending: with 7 total, 2
                       // loaded and 5 returned, 7 are loaded and the footer hides.
                       if (getData().get(position).getGetTree().size()<getData().get(position).getCommontNum()){
                           mSecondAdapter.getFooterLayout().setVisibility(View.VISIBLE);
                       }else {
                           mSecondAdapter.getFooterLayout().setVisibility(View.GONE);
                       }

                    }
                });
    }

    /**
     * The adapter is the listener handed to each HttpCallback; this general success hook does
     * nothing.
     */
    @Override
    public void onSucceed(Object result) {

    }

    /**
     * Failures reach this empty hook, so none of the requests change the data or the UI when they
     * fail.
     */
    @Override
    public void onFail(Exception e) {

    }
    /**
     * Sends a like toggle for one reply id; the response is not used.
     */
    private void likeComment(String commentId){
        EasyHttp.post(mContext).api(new LikeSecondCommentApi()
                .setArticleCommontId(commentId))
                .request(new HttpCallback<HttpData>(this) {

                    @Override
                    public void onSucceed(HttpData data) {
                    }
                });
    }
    /**
     * Removes the reply from the list and the nested adapter only after the server confirms
     * deletion.
     */
    private void deleteComment(String commentId,int replyPosition,List<ArticleCommentBean.ListBean.GetTreeBean> getTree,CommentSecondAdapter mSecondAdapter){
        EasyHttp.post(mContext).api(new DeleteCommentApi()
                .setId(commentId))
                .request(new HttpCallback<HttpData<CopyBean>>(this) {

                    @Override
                    public void onSucceed(HttpData<CopyBean> data) {
                        // Reads the article id before the reply is removed; event DELETE_COMMENT carries
                        // it to other screens.
                        EventBusUtils.post(new EventMessage<String>(EventCode.DELETE_COMMENT, getTree.get(replyPosition).getArticleCommontArticleId()));
                        // The article id is read before this removal, since the reply can no
                        // longer be reached afterwards.
                        getTree.remove(replyPosition);
                        mSecondAdapter.notifyItemRemoved(replyPosition);
                        // Rebinding the rows after the removed one keeps their positions current,
                        // e.g. 5 replies with index 1 removed rebinds indices 1 to 3 of the
                        // remaining 4.
                        mSecondAdapter.notifyItemRangeChanged(replyPosition,getTree.size()-replyPosition);
                    }
                });
    }
    /**
     * Posts a reply to a comment and, on success, places the returned replies in the comment's
     * list.
     */
    private void addComment(String commentId,String info,String objId,String articleId,int commentPosition,int replyPosition){
        EasyHttp.post(mContext).api(new CommentAddApi()
                .setId(commentId)
                .setInfo(info)
                .setObjId(objId)
                .setArticleId(articleId))
                .request(new HttpCallback<HttpData<ArticleCommentBean>>(this) {

                    @Override
                    public void onSucceed(HttpData<ArticleCommentBean> data) {
                        // Event ADD_SECOND_COMMENT announces the new reply; the local count goes up by one to
                        // match.
                        EventBusUtils.post(new EventMessage<String>(EventCode.ADD_SECOND_COMMENT, articleId));
                        int i = getData().get(commentPosition).getCommontNum();
                        getData().get(commentPosition).setCommontNum(i+1);
                        // New replies go right after the reply that was answered, e.g. answering
                        // index 2 inserts at index 3.
                        getData().get(commentPosition).getGetTree().addAll(replyPosition+1,data.getData().getList().get(0).getGetTree());
                        // Refreshing every row rebinds each comment and so rebuilds its reply
                        // adapter over the updated list.
                        notifyDataSetChanged();
                        // Closes the dialog held in the field, which is the last one opened.
                        inputDialog.dismiss();
                    }
                });
    }
}
