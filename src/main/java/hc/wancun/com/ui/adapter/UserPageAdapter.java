/*
 * Binds feed posts: the time, title, description, address, share/comment/like counts, like state
 * and a share tint chosen by status. Each row builds a nested media list, either one entry per
 * image or a single video entry. It shows at most four entries, in one column for a single entry
 * and otherwise in a two-column grid. Tapping media opens StatusDetailActivity or
 * ArticleDetailActivity with a shared-element transition, and records the row position in a static
 * lastIndex of NowStatusFragment or RecommendFragment.
 */
package hc.wancun.com.ui.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zhpan.indicator.utils.IndicatorUtils;

import hc.wancun.com.R;
import hc.wancun.com.http.response.ArticleDetailIntentBean;
import hc.wancun.com.http.response.HomeArticleTypeBean;
import hc.wancun.com.http.response.UserPageListBean;
import hc.wancun.com.type.ArticleType;
import hc.wancun.com.ui.activity.ArticleDetailActivity;
import hc.wancun.com.ui.activity.StatusDetailActivity;
import hc.wancun.com.ui.fragment.NowStatusFragment;
import hc.wancun.com.ui.fragment.RecommendFragment;
import hc.wancun.com.utils.StringUtils;
import hc.wancun.com.widget.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

public class UserPageAdapter extends BaseQuickAdapter<UserPageListBean.ListBean, BaseViewHolder> {


    public UserPageAdapter(int layoutResId, List<UserPageListBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserPageListBean.ListBean item) {
        // Marks the holder non-recyclable, so RecyclerView will not reuse this row's views,
        // including its nested list, for another post.
        helper.setIsRecyclable(false);
        AppCompatTextView timeView = helper.getView(R.id.time);
        AppCompatTextView titleView = helper.getView(R.id.title);
        AppCompatTextView contentView = helper.getView(R.id.content);
        RecyclerView recyclerView = helper.getView(R.id.recycler_view);
        AppCompatTextView locationView = helper.getView(R.id.location_tv);
        AppCompatTextView shareNumberView = helper.getView(R.id.share_number);
        AppCompatTextView commentNumberView = helper.getView(R.id.comment_number);
        AppCompatImageView likeIcon = helper.getView(R.id.like_icon);
        AppCompatTextView likeNumberView = helper.getView(R.id.like_number);
        LinearLayout shareLayout = helper.getView(R.id.share_layout);
        AppCompatImageView shareIcon = helper.getView(R.id.share_icon);

        //改变分享图标颜色
        if (item.getStatus() != 10){
            shareIcon.getDrawable().mutate().setTint(Color.parseColor("#EEEEEE"));
            shareNumberView.setTextColor(Color.parseColor("#EEEEEE"));
        }else {
            shareIcon.getDrawable().mutate().setTint(Color.parseColor("#999999"));
            shareNumberView.setTextColor(Color.parseColor("#999999"));
        }

        timeView.setText(item.getArticleTimeAgo());
        // The tags 0 and 1 let the outer child-click listener tell the like area from the share
        // area.
        helper.addOnClickListener(R.id.lick_layout).setTag(R.id.lick_layout,0);
        helper.addOnClickListener(R.id.share_layout).setTag(R.id.share_layout,1);

        if (!StringUtils.isEmpty(item.getTitle())){
            titleView.setText(item.getTitle());
            titleView.setVisibility(View.VISIBLE);
        }else {
            titleView.setVisibility(View.GONE);
        }

        if (!StringUtils.isEmpty(item.getDescription())){
            contentView.setText(item.getDescription());
            contentView.setVisibility(View.VISIBLE);
        }else {
            contentView.setVisibility(View.GONE);
        }

        if (!StringUtils.isEmpty(item.getAddress())){
            locationView.setText(item.getAddress());
            locationView.setVisibility(View.VISIBLE);
        }else {
            locationView.setVisibility(View.GONE);
        }

        shareNumberView.setText(String.valueOf(item.getArticleShareNum()));
        commentNumberView.setText(String.valueOf(item.getArticleCommentNumber()));
        likeNumberView.setText(String.valueOf(item.getArticleLikeNumber()));
        likeIcon.setSelected(item.getArticleLikeStatus());

        List<HomeArticleTypeBean> listUrl = new ArrayList<>();

        // Type TEXT_IMAGE adds one entry per image. Any other type adds a single entry holding the video
        // cover and URL.
        if (item.getType() == ArticleType.TEXT_IMAGE){//图片
            if (item.getImgList() != null){
                for (int i = 0; i < item.getImgList().size(); i++) {
                    listUrl.add(new HomeArticleTypeBean(item.getType(),item.getImgList().get(i),""));
                }
            }
        }else {//视频
            listUrl.add(new HomeArticleTypeBean(item.getType(),item.getVideoImg(),item.getVideoUrl()));
        }

        recyclerView.setNestedScrollingEnabled(false);
        // Only the first four entries go to the nested adapter, but the full count is passed too.
        // Six images give a four-entry sublist and a total of 6.
        RecommendImageAdapter mAdapter = new RecommendImageAdapter(R.layout.recommend_image_item, listUrl.size() > 4 ? listUrl.subList(0,4) : listUrl, listUrl.size(),item.getArticleType());
        RecycleViewDivider divider = new RecycleViewDivider(IndicatorUtils.dp2px(4));
        // Clears every decoration first, because convert can run again on the same RecyclerView
        // and dividers would otherwise stack up.
        while (recyclerView.getItemDecorationCount() > 0) {
            recyclerView.removeItemDecorationAt(0);
        }
        // A single entry uses a one-column linear layout with no divider, and two or more entries
        // use a two-column grid with a 4dp divider.
        if (listUrl.size() == 1){//不显示分隔线，铺满
            recyclerView.removeItemDecoration(divider);
            recyclerView.setLayoutManager(new LinearLayoutManager(helper.itemView.getContext()));
        }else {
            recyclerView.addItemDecoration(divider);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(helper.itemView.getContext(),2);
            mAdapter.setSpanSizeLookup(new SpanSizeLookup() {
                @Override
                public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                    // Only the third entry of exactly three spans both columns. Three images lay
                    // out as [0, 1] then a full-width 2, while four lay out as a 2x2 grid.
                    return  (position != 2  || listUrl.size() != 3) ? 1 : 2;
                }
            });
            recyclerView.setLayoutManager(gridLayoutManager);
        }
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Article type 2 opens the status detail and stores this row's layout position.
                // Other types store the position minus one in RecommendFragment and open the
                // article detail.
                if (item.getArticleType() == 2){//文章类型

                    StatusDetailActivity.start(helper.itemView.getContext(),item.getArticleId());
                    NowStatusFragment.lastIndex = helper.getLayoutPosition();

                }else {
                    RecommendFragment.lastIndex = helper.getLayoutPosition() - 1;
                    ArticleDetailIntentBean detailIntentBean = new ArticleDetailIntentBean();
                    detailIntentBean.setIndex(position);//第几张图片
                    detailIntentBean.setObjId(item.getGetCreator().getCreatorMemberId());//作者ID
                    detailIntentBean.setId(item.getArticleId());//文章ID
                    detailIntentBean.setType(item.getType());//文章类型
                    detailIntentBean.setTitle(item.getTitle());
                    detailIntentBean.setVideoImage(item.getVideoImg());
                    detailIntentBean.setVideoUrl(item.getVideoUrl());
                    detailIntentBean.setUserName(item.getGetCreator().getMemberInfo().getMemberNickName());
                    detailIntentBean.setUserAvatar(item.getGetCreator().getMemberInfo().getMemberAvatar());
                    detailIntentBean.setCreate(item.getCreatedAt());
                    List<String> list = new ArrayList<>();
                    // Falls back to an empty list, so the detail screen never receives a null
                    // image list.
                    detailIntentBean.setImageList(item.getImgList() != null ? item.getImgList() : list);

                    if (item.getType() == ArticleType.TEXT_IMAGE){//图文
                        // The third of three images uses the video_player view as its shared
                        // element, and every other image uses image_item. In both cases the image
                        // address is the transition name.
                        if (listUrl.size() == 3 && position == 2){
                            Pair<View,String> imagePair = Pair.create(view.findViewById(R.id.video_player),listUrl.get(position).getImageUrl());
                            ActivityOptionsCompat optionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(
                                    (AppCompatActivity) helper.itemView.getContext(),
                                    imagePair);
                            ArticleDetailActivity.start(helper.itemView.getContext(),detailIntentBean,optionsCompat);
                        }else {
                            Pair<View,String> imagePair = Pair.create(view.findViewById(R.id.image_item),listUrl.get(position).getImageUrl());
                            ActivityOptionsCompat optionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(
                                    (AppCompatActivity) helper.itemView.getContext(),
                                    imagePair);
                            ArticleDetailActivity.start(helper.itemView.getContext(),detailIntentBean,optionsCompat);
                        }

                    }else {//视频
                        Pair<View,String> imagePair = Pair.create(view.findViewById(R.id.video_player),listUrl.get(position).getImageUrl());
                        // The play icon's transition name is the image address plus "1", which
                        // keeps it distinct from the cover's name, since both derive from the same
                        // address.
                        Pair<View,String> playIconPair = Pair.create(view.findViewById(R.id.play_icon),listUrl.get(position).getImageUrl() + "1");
                        ActivityOptionsCompat optionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(
                                (AppCompatActivity) helper.itemView.getContext(),
                                imagePair,
                                playIconPair);
                        ArticleDetailActivity.start(helper.itemView.getContext(),detailIntentBean,optionsCompat);
                    }

                }
            }
        });

    }
}
