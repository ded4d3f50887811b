/*
 * Binds each recommended-feed post into one row: the author header, follow button, share, like and
 * comment counts, an optional top comment, and a nested media grid built with
 * RecommendImageAdapter. Each bind turns the post's images or video cover into tiles, trims them
 * to four, and picks a one-column list or a two-column grid from the tile count. Tapping a tile
 * opens the status detail screen for article type 2. Any other type opens the article detail
 * screen with a shared-element transition, whose names match the ones the child adapter sets on
 * the tapped view. Before navigating, the row position is stored in a static lastIndex field on a
 * fragment.
 */
package hc.wancun.com.ui.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zhpan.indicator.utils.IndicatorUtils;

import hc.wancun.com.R;
import hc.wancun.com.aop.SingleClick;
import hc.wancun.com.http.glide.GlideApp;
import hc.wancun.com.http.response.ArticleDetailIntentBean;
import hc.wancun.com.http.response.HomeArticleTypeBean;
import hc.wancun.com.http.response.HomeRecommendBean;
import hc.wancun.com.type.ArticleType;
import hc.wancun.com.ui.activity.ArticleDetailActivity;
import hc.wancun.com.ui.activity.StatusDetailActivity;
import hc.wancun.com.ui.fragment.NowStatusFragment;
import hc.wancun.com.ui.fragment.RecommendFragment;
import hc.wancun.com.utils.SharedPreferenceUtils;
import hc.wancun.com.utils.StringUtils;
import hc.wancun.com.widget.FansTextView;
import hc.wancun.com.widget.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

public class RecommendAdapter extends BaseQuickAdapter<HomeRecommendBean.ListBean, BaseViewHolder> {

    public RecommendAdapter(int layoutResId, @Nullable List<HomeRecommendBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, @NonNull HomeRecommendBean.ListBean bean) {
        // Keeps this holder out of the recycled pool, so the nested list, its adapter and its
        // click listener set up below stay tied to this post rather than being reused for another
        // item.
        holder.setIsRecyclable(false);
        ConstraintLayout commentLayout=holder.getView(R.id.comment_layout);
        //文章内容
        AppCompatTextView articleContent=holder.getView(R.id.article_content);
        //文章标题
        AppCompatTextView articleTitle=holder.getView(R.id.article_title);
        //文章分享数
        AppCompatTextView shareNumber=holder.getView(R.id.share_number);
        //分享布局
        LinearLayout shareLayout=holder.getView(R.id.share_layout);
        //分享图标
        AppCompatImageView shareIcon=holder.getView(R.id.share_icon);
        //是否关注
        FansTextView isFans=holder.getView(R.id.fans_status);
        // The follow button takes its look from the care state on every bind, even for the
        // author's own posts, where it is hidden just below.
        isFans.setStatus(bean.getCareState());
        //是否显示关注按钮
        if (bean.getGetCreator().getMemberInfo().getMemberId().equals(SharedPreferenceUtils.getUID(holder.itemView.getContext()))){
            // The author's member id is compared with the stored user id. On the user's own post
            // the button is INVISIBLE, not GONE, so it keeps its space in the header.
            isFans.setVisibility(View.INVISIBLE);
        }else {
            isFans.setVisibility(View.VISIBLE);
        }


        //用户头像
        GlideApp.with(holder.itemView.getContext())
                .load(bean.getGetCreator().getMemberInfo().getMemberAvatar())
                .circleCrop().into((AppCompatImageView) holder.getView(R.id.user_avatar));

        //用户名
        holder.setText(R.id.user_name,bean.getGetCreator().getMemberInfo().getMemberNickName());
        //用户名下面的标签文案
        AppCompatTextView userTag=holder.getView(R.id.user_tag);
        // Shown or hidden below depending on the author's verification code.
        AppCompatImageView userVTag=holder.getView(R.id.user_v_tag);
        //分享数
        shareNumber.setText(String.valueOf(bean.getArticleShareNum()));

        //分享是否可用
        if (bean.getStatus()!=10){
            // When the status is not 10, the share icon and count are greyed out. mutate() gives
            // this icon its own drawable state, so the tint does not spread to other views that
            // share the same drawable resource.
            shareIcon.getDrawable().mutate().setTint(Color.parseColor("#EEEEEE"));
            shareNumber.setTextColor(Color.parseColor("#EEEEEE"));
        }else {
            shareIcon.getDrawable().mutate().setTint(Color.parseColor("#999999"));
            shareNumber.setTextColor(Color.parseColor("#999999"));
        }

        //文章显示标题或者不显示标题
        if (bean.getArticleType()==1) {
            // Only article type 1 shows a title. Every other type hides the title view, so the
            // description moves up.
            articleTitle.setVisibility(View.VISIBLE);
            articleTitle.setText(bean.getTitle());
        }else {
            articleTitle.setVisibility(View.GONE);
        }
        //标签
        userTag.setText(bean.getArticleTimeAgo()+"  "+bean.getGetCreator().getCreatorRemark());
        //V标识
        if (bean.getGetCreator().getMemberInfo().getIsVtype()==10){
            // Verification code 10 shows v_icon_02, 20 shows v_icon_01, and any other value hides
            // the badge.
            userVTag.setImageResource(R.drawable.v_icon_02);
            userVTag.setVisibility(View.VISIBLE);
        }else if (bean.getGetCreator().getMemberInfo().getIsVtype()==20){
            userVTag.setImageResource(R.drawable.v_icon_01);
            userVTag.setVisibility(View.VISIBLE);
        }else {
            userVTag.setVisibility(View.GONE);
        }
        //文章内容显示
        if (!StringUtils.isEmpty(bean.getDescription())){
            // The description view is shown only when StringUtils.isEmpty reports text, and is
            // collapsed otherwise.
            articleContent.setVisibility(View.VISIBLE);
            articleContent.setText(bean.getDescription());
        }else {
            articleContent.setVisibility(View.GONE);
        }
        //地址
        AppCompatTextView location=holder.getView(R.id.location_tv);
        // An empty address collapses the location line instead of leaving a blank row.
        if (StringUtils.isEmpty(bean.getAddress())){
            location.setVisibility(View.GONE);
        }else {
            holder.setText(R.id.location_tv,bean.getAddress());
            location.setVisibility(View.VISIBLE);
        }
        //点赞数量显示
        AppCompatImageView likeIcon=holder.getView(R.id.like_icon);
        // The like icon's selected state follows the post's like status, and the count is shown as
        // plain text.
        holder.setText(R.id.like_number,String.valueOf(bean.getArticleLikeNum()));
        likeIcon.setSelected(bean.getArticleLikeStatus());
        //用户勋章
        if(!StringUtils.isEmpty(bean.getGetCreator().getMedalInfo().getMedalImgUrl())){
            GlideApp.with(holder.itemView.getContext())
                    .load(bean.getGetCreator().getMedalInfo().getMedalImgUrl())
                    .into((AppCompatImageView) holder.getView(R.id.user_medal));
        }


        //点赞
        holder.addOnClickListener(R.id.lick_layout).setTag(R.id.lick_layout,0);
        //分享
        holder.addOnClickListener(R.id.share_layout).setTag(R.id.share_layout,1);
        //个人中心
        holder.addOnClickListener(R.id.user_info_layout).setTag(R.id.user_info_layout,2);
        //关注
        holder.addOnClickListener(R.id.fans_status).setTag(R.id.fans_status,3);
        //评论数量
        holder.setText(R.id.comment_number,String.valueOf(bean.getArticleCommontNum()));

        //评论
        if(bean.getGetCommont()!=null){
            // The comment block appears only when the post carries a comment object. It shows that
            // commenter's avatar, name and text.
            commentLayout.setVisibility(View.VISIBLE);
            //最热评论
            GlideApp.with(holder.itemView.getContext())
                    .load(bean.getGetCommont().getMemberInfo().getMemberAvatar())
                    .circleCrop().into((AppCompatImageView) holder.getView(R.id.comment_user_avatar));
            holder.setText(R.id.comment_user_name,bean.getGetCommont().getMemberInfo().getMemberNickName());
            holder.setText(R.id.comment_content,bean.getGetCommont().getArticleCommontInfo());
            //勋章
            if (!StringUtils.isEmpty(bean.getGetCommont().getMedalUrl())){
                // The commenter's medal view is made visible only when a medal URL exists, and is
                // hidden otherwise.
                holder.setVisible(R.id.comment_user_tag,true);
                GlideApp.with(holder.itemView.getContext()).load(bean.getGetCommont().getMedalUrl())
                        .into((AppCompatImageView)  holder.getView(R.id.comment_user_tag));
            }else {
                holder.setVisible(R.id.comment_user_tag,false);
            }
        }else {
            // A post without a comment collapses the whole comment block.
            commentLayout.setVisibility(View.GONE);
        }

        //图片列表
        List<HomeArticleTypeBean> listUrl=new ArrayList<>();
        // Type TEXT_IMAGE gives one tile per image URL, or none if the list is null. Any other type gives
        // a single tile from the video cover and video URL.
        if (bean.getType()==ArticleType.TEXT_IMAGE){
            if (bean.getImgList()!=null){
                for (int i=0;i<bean.getImgList().size();i++){
                    // Image tiles carry an empty video URL. Only the video branch fills the third
                    // field.
                    listUrl.add(new HomeArticleTypeBean(bean.getType(),bean.getImgList().get(i),""));
                }
            }
        }else {
            // A video post always gives exactly one tile, the cover image paired with the video
            // URL.
            listUrl.add(new HomeArticleTypeBean(bean.getType(),bean.getVideoImg(),bean.getVideoUrl()));
        }

        //图片列表
        RecyclerView photoRecyclerView=holder.getView(R.id.photo_recycler_view);
        // A 4dp gap between grid cells, attached only in the grid branch.
        RecycleViewDivider divider=new RecycleViewDivider(IndicatorUtils.dp2px(4));
        // The child gets at most the first four tiles, plus the full count and the article type.
        // For example, 7 images give subList(0,4) with size 7, so the fourth tile shows "+3".
        RecommendImageAdapter adapter=new RecommendImageAdapter(R.layout.recommend_image_item, listUrl.size() > 4 ?
                listUrl.subList(0,4) : listUrl,listUrl.size(),bean.getArticleType());
        // Clears every decoration before deciding the layout, so binding the same holder again
        // does not stack dividers.
        while (photoRecyclerView.getItemDecorationCount() > 0) {
            photoRecyclerView.removeItemDecorationAt(0);
        }
        // A single tile uses a plain vertical list with no divider. Zero or two or more tiles use
        // a two-column grid.
        if (listUrl.size()==1){
            photoRecyclerView.setLayoutManager(new LinearLayoutManager(holder.itemView.getContext()));
        }else {
            photoRecyclerView.addItemDecoration(divider);
            GridLayoutManager gridLayoutManager=new GridLayoutManager(holder.itemView.getContext(),2);
            // With exactly 3 tiles, the third one spans both columns, giving two tiles on top and
            // one full-width tile below. For 2 or 4 tiles, each tile spans one column.
            adapter.setSpanSizeLookup(new SpanSizeLookup() {
                @Override
                public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                    if (position==2&&listUrl.size()==3){
                        return 2;
                    }else {
                        return 1;
                    }
                }
            });
            photoRecyclerView.setLayoutManager(gridLayoutManager);
        }

        // The adapter is replaced on every bind. The listener attached next is set on this new
        // instance.
        photoRecyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @SingleClick
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Article type 2 goes to the status screen and records the row's layout position.
                // Every other type records the layout position minus one in
                // RecommendFragment.lastIndex and opens the article detail screen.
                if (bean.getArticleType()==2){
                    //状态
                    StatusDetailActivity.start(holder.itemView.getContext(),bean.getArticleId());
                    NowStatusFragment.lastIndex=holder.getLayoutPosition();

                }else {
                    //图文
                    RecommendFragment.lastIndex=holder.getLayoutPosition()-1;
                    // Packs the tapped tile index and the post's creator, media and timing fields
                    // for the detail screen. A null image list becomes an empty list.
                    ArticleDetailIntentBean articleDetailIntentBean=new ArticleDetailIntentBean();
                    articleDetailIntentBean.setIndex(position);
                    articleDetailIntentBean.setObjId(bean.getGetCreator().getCreatorMemberId());
                    articleDetailIntentBean.setId(bean.getArticleId());
                    articleDetailIntentBean.setType(bean.getType());
                    articleDetailIntentBean.setTitle(bean.getTitle());
                    articleDetailIntentBean.setVideoImage(bean.getVideoImg());
                    articleDetailIntentBean.setVideoUrl(bean.getVideoUrl());
                    articleDetailIntentBean.setUserName(bean.getGetCreator().getMemberInfo().getMemberNickName());
                    articleDetailIntentBean.setUserAvatar(bean.getGetCreator().getMemberInfo().getMemberAvatar());
                    articleDetailIntentBean.setCreate(bean.getCreatedAt());
                    articleDetailIntentBean.setImageList(bean.getImgList()!=null?bean.getImgList():new ArrayList<>());
                    if (bean.getType()==ArticleType.TEXT_IMAGE){
                        // The third of three image tiles is drawn in the video_player view by the
                        // child adapter, so that view is the shared element there. Other image
                        // tiles use image_item. In both cases the image URL is the transition name
                        // the child set.
                        if (listUrl.size()==3&&position==2){
                            Pair<View, String> pair = Pair.create(view.findViewById(R.id.video_player), listUrl.get(position).getImageUrl());
                            // The cast requires the row's context to be an AppCompatActivity.
                            ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation((AppCompatActivity)holder.itemView.getContext(),pair);
                            ArticleDetailActivity.start(holder.itemView.getContext(),articleDetailIntentBean,options);
                        }else {
                            Pair<View, String> pair = Pair.create(view.findViewById(R.id.image_item), listUrl.get(position).getImageUrl());
                            ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation((AppCompatActivity)holder.itemView.getContext(),pair);
                            ArticleDetailActivity.start(holder.itemView.getContext(),articleDetailIntentBean,options);
                        }
                    }else {
                        // A video post shares two views, the cover under its URL and the play icon
                        // under the URL plus "1". Both names match the ones the child adapter sets
                        // for non-status videos.
                        Pair<View, String> pair = Pair.create(view.findViewById(R.id.video_player), listUrl.get(position).getImageUrl());
                        Pair<View, String> pair2 = Pair.create(view.findViewById(R.id.play_icon), listUrl.get(position).getImageUrl()+"1");
                        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation((AppCompatActivity)holder.itemView.getContext(),pair,pair2);
                        ArticleDetailActivity.start(holder.itemView.getContext(),articleDetailIntentBean,options);
                    }
                }
            }
        });
    }
}
