/*
 * Shows one post in full: its author, its text with a video or an image list, its tags,
 * recommended posts, an optional plan card, and a paged comment list with replies, likes and
 * deletion. initView binds the views, and initData builds the adapters over field lists before it
 * requests the detail. Only a successful detail response stores mDetailBean, runs the one-time
 * video and scroll setup, and then asks for comment page 1. Likes, shares and comment counts are
 * changed on screen before or without the server's answer. The event bus keeps the follow state
 * and comment counters in step with other screens.
 */
package hc.wancun.com.ui.activity;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.hjq.bar.TitleBar;
import com.hjq.base.BaseDialog;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.util.SmartUtil;
import com.yc.video.player.OnVideoStateListener;
import com.yc.video.player.VideoPlayer;

import hc.wancun.com.R;
import hc.wancun.com.action.StatusAction;
import hc.wancun.com.aop.SingleClick;
import hc.wancun.com.common.MyActivity;
import hc.wancun.com.helper.KeyboardHelper;
import hc.wancun.com.helper.OnKeyboardListener;
import hc.wancun.com.http.glide.GlideApp;
import hc.wancun.com.http.model.HttpData;
import hc.wancun.com.http.request.ArticleDetailApi;
import hc.wancun.com.http.request.CommentAddApi;
import hc.wancun.com.http.request.CommentListApi;
import hc.wancun.com.http.request.DeleteCommentApi;
import hc.wancun.com.http.request.DeleteStatusApi;
import hc.wancun.com.http.request.FollowApi;
import hc.wancun.com.http.request.LikeCommentApi;
import hc.wancun.com.http.request.LikeSecondCommentApi;
import hc.wancun.com.http.request.ShareNumberApi;
import hc.wancun.com.http.response.ArticleCommentBean;
import hc.wancun.com.http.response.ArticleDetailBean;
import hc.wancun.com.http.response.CopyBean;
import hc.wancun.com.http.response.FollowBean;
import hc.wancun.com.http.server.ReleaseServer;
import hc.wancun.com.type.ArticleType;
import hc.wancun.com.type.FollowStatus;
import hc.wancun.com.ui.activity.other.ImagePreviewActivity;
import hc.wancun.com.ui.activity.user.UserPageActivity;
import hc.wancun.com.ui.adapter.ArticleDetailListAdapter;
import hc.wancun.com.ui.adapter.ArticleDetailTagAdapter;
import hc.wancun.com.ui.adapter.ArticleDetailTopAdapter;
import hc.wancun.com.ui.adapter.CommentAdapter;
import hc.wancun.com.ui.adapter.ImageListAdapter;
import hc.wancun.com.ui.dialog.CheckAdvanceDialog;
import hc.wancun.com.ui.dialog.EvaluationInputDialog;
import hc.wancun.com.ui.dialog.ShareDialog;
import hc.wancun.com.utils.ArithmeticUtil;
import hc.wancun.com.utils.EventBusUtils;
import hc.wancun.com.utils.EventCode;
import hc.wancun.com.utils.EventMessage;
import hc.wancun.com.utils.SharedPreferenceUtils;
import hc.wancun.com.utils.StringUtils;
import hc.wancun.com.widget.FansTextView;
import hc.wancun.com.widget.HintLayout;
import hc.wancun.com.widget.video.MyVideoController;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Refresh and load-more callbacks page the comments. getHintLayout is the StatusAction hook, and
 * it returns the HintLayout that the error and "not found" paths draw into through showLayout.
 */
public final class StatusDetailActivity extends MyActivity implements OnRefreshListener,
        OnLoadMoreListener, StatusAction {
    private SmartRefreshLayout mRefreshLayout;
    AppCompatTextView mContentTv;
    private AppCompatImageView mUserAvatar;
    private AppCompatTextView mUserName;
    AppCompatTextView mUserTag;
    AppCompatTextView mLocationTv;
    AppCompatTextView mEvaluationNumber;
    AppCompatTextView mLikeNumber;
    AppCompatTextView mPlanType;
    AppCompatTextView mPlanNumber;
    AppCompatTextView mPlanPrice;
    AppCompatImageView mPlanCar;
    AppCompatTextView mPlanTitle;
    AppCompatTextView mPlanContent;
    AppCompatTextView mCommendTitle;
    AppCompatImageView mPlayIcon;
    AppCompatImageView mUserMedal;
    AppCompatImageView mLikeIcon;
    AppCompatTextView mShareNumber;
    VideoPlayer mVideoPlayer;
    FansTextView mFansTextView;
    ConstraintLayout mInputLayout;
    RecyclerView mEvaluationRecyclerView;
    private RecyclerView mArticleRecyclerView;
    private RecyclerView mTagRecyclerView;
    AppCompatImageView mTitleUserAvatar;
    AppCompatTextView mTitleUserName;
    private NestedScrollView mScrollView;
    /**
     * The list given to CommentAdapter. Adapter positions from click callbacks index straight into
     * it, so every change to it is followed by an adapter notify.
     */
    private List<ArticleCommentBean.ListBean> commentList = new ArrayList<>();
    private HintLayout mHintLayout;
    private CommentAdapter mCommentAdapter;
    TitleBar mTitleBar;
    private ConstraintLayout mUserInfoLayout;
    private FloatingActionButton mFloatingView;
    private ArticleDetailTopAdapter topAdapter;
    ArticleDetailTagAdapter tagAdapter;
    ArticleDetailListAdapter listAdapter;
    /**
     * The post id read from the "id" extra. It is sent with comment requests and compared with the
     * ids carried by comment events.
     */
    String articleId;
    private ValueAnimator animator;
    private int topHeight;
    //文章详情信息
    ArticleDetailBean mDetailBean;

    /**
     * The input dialog built most recently. It is kept here so the keyboard listener and
     * addComment's success path can dismiss it.
     */
    private BaseDialog inputDialog;
    /**
     * The parent id sent by addComment: "0" for a top-level comment, or the tapped comment's id
     * for a reply.
     */
    String id = "0";
    //评论信息
    String mCommentInfo = "";
    //评论对象id
    String mObjId = "";
    /**
     * The next comment page to request. It starts at 1, goes up by one after each successful load,
     * and onRefresh sets it back to 1.
     */
    private int page = 1;
    private int pagesize = 5;
    /**
     * true means the next comment result replaces commentList and ends the refresh spinner; false
     * means the result is appended and ends load-more.
     */
    private boolean refresh = true;
    /**
     * Records whether the compact author info in the title bar is showing, so that each scroll
     * crossing runs the slide animation only once.
     */
    private boolean showView = false;
    AppCompatImageView userVTag;
    List<ArticleDetailBean.KeywordsBean> tagList = new ArrayList<>();
    List<ArticleDetailBean.RecommendedBean> articleList = new ArrayList<>();
    private MyVideoController controller;
    private int type;
    List<String> imageList = new ArrayList<>();
    ImageListAdapter imageListAdapter;
    private RecyclerView mImageRecyclerView;
    private LinearLayout mTitleUserInfo;
    private int firstIndex = 0;
    /**
     * addComment uses this as the insertion index into a comment's reply list. Nothing in this
     * class changes it from 0, so a new reply goes to the front.
     */
    private int secondIndex = 0;

    /**
     * Puts the post id under the "id" extra, which initData reads back with getString("id").
     */
    public static void start(Context context, String id) {
        Intent intent = new Intent(context, StatusDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.status_detail_activity;
    }

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    @Override
    public void onReceiveEvent(EventMessage event) {
        // Event FOLLOW_STATUS carries a FollowBean, and follow() below posts one itself. The status is
        // applied only when its uid matches this post's author.
        if (event.getCode() == EventCode.FOLLOW_STATUS) {
            //关注
            FollowBean followBean = (FollowBean) event.getData();
            if (followBean.getUid() == mDetailBean.getGetCreator().getMemberInfo().getMemberId()) {
                mFansTextView.setStatus(followBean.getState());
            }
        } else if (event.getCode() == EventCode.DELETE_COMMENT) {
            // Events DELETE_COMMENT and ADD_SECOND_COMMENT carry a post id. The comment counter changes by one only
            // when that id is this screen's articleId.
            String id = (String) event.getData();
            if (articleId.equals(id)) {
                // The counter is kept only as view text, so it is parsed and rewritten: "12"
                // becomes "11" here, or "13" in the ADD_SECOND_COMMENT branch.
                mEvaluationNumber.setText(String.valueOf(Integer.parseInt(mEvaluationNumber.getText().toString()) - 1));
            }
        } else if (event.getCode() == EventCode.ADD_SECOND_COMMENT) {
            String id = (String) event.getData();
            if (articleId.equals(id)) {
                mEvaluationNumber.setText(String.valueOf(Integer.parseInt(mEvaluationNumber.getText().toString()) + 1));
            }
        }
    }

    /**
     * Binds the views. The ids passed to setOnClickListener are the ones onClick dispatches on.
     */
    @Override
    protected void initView() {
        mRefreshLayout = findViewById(R.id.refresh_layout);
        mContentTv = findViewById(R.id.content_tv);
        mUserAvatar = findViewById(R.id.user_avatar);
        mUserName = findViewById(R.id.user_name);
        mUserTag = findViewById(R.id.user_tag);
        mLocationTv = findViewById(R.id.location_tv);
        mTagRecyclerView = findViewById(R.id.tag_recycler_view);
        mArticleRecyclerView = findViewById(R.id.article_recycler_view);
        mEvaluationRecyclerView = findViewById(R.id.evaluation_recycler_view);
        mEvaluationNumber = findViewById(R.id.evaluation_number);
        mLikeNumber = findViewById(R.id.like_number);
        mVideoPlayer = findViewById(R.id.video_player);
        mLikeIcon = findViewById(R.id.like_icon);
        mInputLayout = findViewById(R.id.input_layout);
        mPlayIcon = findViewById(R.id.play_icon);
        mUserMedal = findViewById(R.id.user_medal);
        mScrollView = findViewById(R.id.scroll_view);
        mTitleBar = findViewById(R.id.top);
        mTitleUserAvatar = findViewById(R.id.title_user_avatar);
        mTitleUserName = findViewById(R.id.title_user_name);
        mUserInfoLayout = findViewById(R.id.user_info_layout);
        mFloatingView = findViewById(R.id.go_top);
        mTitleUserInfo = findViewById(R.id.title_user_info);
        mHintLayout = findViewById(R.id.hint_layout);
        // The go-to-top button starts hidden; the scroll listener from initScrollView shows it and
        // hides it again.
        mFloatingView.hide();
        mPlanType = findViewById(R.id.plan_type);
        mPlanNumber = findViewById(R.id.plan_number);
        mPlanPrice = findViewById(R.id.plan_price);
        mPlanCar = findViewById(R.id.plan_car);
        mPlanTitle = findViewById(R.id.plan_title);
        mPlanContent = findViewById(R.id.plan_content);
        mPlanCardView = findViewById(R.id.plan_card_view);
        mPlanLimited = findViewById(R.id.plan_limited);
        mPlanLimitedBuy = findViewById(R.id.plan_limited_buy);
        mCommendTitle = findViewById(R.id.commend_title);
        mImageRecyclerView = findViewById(R.id.img_recycler_view);
        mShareNumber = findViewById(R.id.share_number);
        mFansTextView = findViewById(R.id.follow_btn);
        userVTag = findViewById(R.id.user_v_tag);
        setOnClickListener(R.id.title_user_info, R.id.user_info_layout, R.id.like_layout, R.id.evaluation_number,
                R.id.share_number, R.id.input_tv, R.id.go_top, R.id.follow_btn);
    }

    /**
     * Each RecyclerView gets an adapter over one of the field lists. Later data therefore arrives
     * by clear plus addAll plus notify, and the lists are never reassigned. The detail request is
     * the last step, because its callback relies on these adapters existing.
     */
    @Override
    protected void initData() {
        mEvaluationRecyclerView.setNestedScrollingEnabled(true);
        articleId = getString("id");
        // The image list keeps LinearLayoutManager's default vertical orientation; only the tag
        // list below is switched to horizontal.
        LinearLayoutManager linearLayoutManagerHor = new LinearLayoutManager(this);
        mImageRecyclerView.setLayoutManager(linearLayoutManagerHor);
        imageListAdapter = new ImageListAdapter(R.layout.image_item, imageList);
        mImageRecyclerView.setAdapter(imageListAdapter);
        imageListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast holds because imageList is created as an ArrayList and is only ever
                // cleared and refilled.
                ImagePreviewActivity.start(StatusDetailActivity.this, (ArrayList<String>) imageList, position);
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mTagRecyclerView.setLayoutManager(linearLayoutManager);
        tagAdapter = new ArticleDetailTagAdapter(R.layout.article_tag_item, tagList);
        mTagRecyclerView.setAdapter(tagAdapter);
        tagAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SearchActivity.start(StatusDetailActivity.this, tagList.get(position).getTagName());
            }
        });
        mArticleRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        listAdapter = new ArticleDetailListAdapter(R.layout.recommend_article_item, articleList);
        mArticleRecyclerView.setAdapter(listAdapter);
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A recommended post opens another instance of this same activity for that post's
                // id.
                StatusDetailActivity.start(StatusDetailActivity.this, articleList.get(position).getArticleId());
            }
        });
        mEvaluationRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mCommentAdapter = new CommentAdapter(R.layout.evaluation_list_item, commentList, this);
        mEvaluationRecyclerView.setAdapter(mCommentAdapter);
        mCommentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //点击评论
                if (!isLogin()) {
                    initLogin();
                    return;
                }
                // Tapping a comment opens a reply box. setAutoDismiss(false) keeps the box open
                // after confirm until addComment succeeds or the keyboard closes.
                inputDialog = new EvaluationInputDialog.Builder(StatusDetailActivity.this)
                        .setGravity(Gravity.BOTTOM)
                        .setAutoDismiss(false).setHint("回复 " + commentList.get(position).getMemberInfo().getMemberNickName()).setListener(new EvaluationInputDialog.OnListener() {
                            @Override
                            public void onConfirm(BaseDialog dialog, String content) {
                                // addComment reads mCommentInfo and mObjId from the fields, not
                                // from its parameters, so they must be set before it is called.
                                id = mCommentAdapter.getData().get(position).getArticleCommontId();
                                mCommentInfo = content;
                                mObjId = mCommentAdapter.getData().get(position).getMemberInfo().getMemberId();
                                firstIndex = position;
                                // Type 2 marks a reply: on success, the reply count and reply list
                                // of the comment at position are updated.
                                addComment(id, 2, position);
                            }
                        })
                        .show();
            }
        });
        mCommentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The tag on the tapped child view picks the action: 0 likes the comment, 1 opens
                // the commenter's page, and 2 asks before deleting.
                int flag = (int) view.getTag();
                if (flag == 0) {
                    //点赞
                    if (!isLogin()) {
                        initLogin();
                        return;
                    }
                    // The like is toggled and counted locally before the request is sent. For
                    // example, likeNum 4 with the status off becomes on with 5, and a second tap
                    // brings it back to 4.
                    commentList.get(position).setLikeStatus(!commentList.get(position).getLikeStatus());
                    if (commentList.get(position).getLikeStatus()) {
                        commentList.get(position).setLikeNum(commentList.get(position).getLikeNum() + 1);
                    } else {
                        commentList.get(position).setLikeNum(commentList.get(position).getLikeNum() - 1);
                    }
                    mCommentAdapter.notifyDataSetChanged();
                    likeComment(commentList.get(position).getArticleCommontId());
                } else if (flag == 1) {
                    //用户主页
                    UserPageActivity.start(StatusDetailActivity.this, commentList.get(position).getMemberInfo().getMemberId());
                } else if (flag == 2) {
                    //删除评论
                    new CheckAdvanceDialog.Builder(StatusDetailActivity.this).setContent("确认删除该评论？")
                            .setConfirm("删除").setCancel("取消").setOnClickListener(R.id.tv_ui_confirm, new BaseDialog.OnClickListener() {
                        @Override
                        public void onClick(BaseDialog dialog, View view) {
                            deleteComment(commentList.get(position).getArticleCommontId(), position);
                            dialog.dismiss();
                        }
                    }).show();
                }
            }
        });
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        mRefreshLayout.setEnableOverScrollDrag(true);
        // When the keyboard goes away, the open input dialog is dismissed too, so the reply box
        // never stays up without a keyboard.
        KeyboardHelper.registerKeyboardListener(this, new OnKeyboardListener() {
            @Override
            public void onKeyBoardEvent(boolean isShowing, int height) {
                if (!isShowing) {
                    if (inputDialog != null) {
                        inputDialog.dismiss();
                    }
                }
            }
        });
        // Only the detail is requested here; the comment list is requested from the detail's
        // success path.
        getArticleDetail(articleId);
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.user_info_layout || i == R.id.title_user_info) {
            //点击跳转用户主页
            UserPageActivity.start(StatusDetailActivity.this, mDetailBean.getGetCreator().getCreatorMemberId());
        } else if (i == R.id.input_tv) {
            //点击输入评论
            if (!isLogin()) {
                initLogin();
                return;
            }
            // A top-level comment sends id "0", the post author's member id as mObjId, and type 1.
            inputDialog = new EvaluationInputDialog.Builder(StatusDetailActivity.this).setGravity(Gravity.BOTTOM)
                    .setAutoDismiss(false).setListener(new EvaluationInputDialog.OnListener() {
                        @Override
                        public void onConfirm(BaseDialog dialog, String content) {
                            mCommentInfo = content;
                            id = "0";
                            mObjId = String.valueOf(mDetailBean.getGetCreator().getMemberInfo().getMemberId());
                            addComment(id, 1, 0);
                        }
                    }).show();
        } else if (i == R.id.like_layout) {
            //点赞
            if (!isLogin()) {
                initLogin();
                return;
            }
            // The like state and counter change before the request is sent. Event ADD_LIKE carries
            // the new state, true or false.
            mDetailBean.setArticleLikeStatus(!mDetailBean.getArticleLikeStatus());
            // The counter is parsed from its text. For example, "7" becomes "8" on like and "6" on
            // unlike, and the icon is switched to match.
            int number = Integer.parseInt(mLikeNumber.getText().toString());
            if (mDetailBean.getArticleLikeStatus()) {
                mLikeIcon.setImageResource(R.drawable.like_icon_02);
                mLikeNumber.setText(String.valueOf(number + 1));
                EventBusUtils.post(new EventMessage<Boolean>(EventCode.ADD_LIKE, true));
            } else {
                mLikeIcon.setImageResource(R.drawable.like_icon_01);
                mLikeNumber.setText(String.valueOf(number - 1));
                EventBusUtils.post(new EventMessage<Boolean>(EventCode.ADD_LIKE, false));
            }
            likeArticle(mDetailBean.getArticleId());
        } else if (i == R.id.share_number) {
            //分享
            if (mDetailBean.getStatus() != 10) {
                toast("内容审核中，请通过后再操作");
            } else {
                showShareDialog();
            }
        } else if (i == R.id.go_top) {
            //置顶
            mScrollView.fullScroll(NestedScrollView.FOCUS_UP);
        } else if (i == R.id.follow_btn) {
            //关注
            if (mDetailBean.getCareState() == FollowStatus.EACH_OTHER || mDetailBean.getCareState() == FollowStatus.FOLLOWED) {
                follow(mDetailBean.getGetCreator().getCreatorMemberId(), 2);
            } else {
                follow(mDetailBean.getGetCreator().getCreatorMemberId(), 1);
            }
        }
    }

    @SingleClick
    @Override
    public void onRightClick(View view) {
        showShareDialog();
    }

    /**
     * Runs once, from the first successful detail load. It fills the author name and avatar, and
     * for a non-image post it wires the player, its controller and the cover image.
     */
    final void initVideo() {
        GlideApp.with(this).load(mDetailBean.getGetCreator().getMemberInfo().getMemberAvatar()).circleCrop()
                .into(mUserAvatar);
        mUserName.setText(mDetailBean.getGetCreator().getMemberInfo().getMemberNickName());
        // Type TEXT_IMAGE is an image post and the player stays hidden. Any other type sets up the video
        // player.
        if (mDetailBean.getType() == ArticleType.TEXT_IMAGE) {
            topAdapter = new ArticleDetailTopAdapter(mDetailBean.getImgList());
            mVideoPlayer.setVisibility(View.GONE);
            mPlayIcon.setVisibility(View.GONE);
        } else {
            controller = new MyVideoController(StatusDetailActivity.this);
            controller.setOrientation(false);
            mVideoPlayer.setUrl(mDetailBean.getVideoUrl());
            ImageView thumb = controller.getThumb();
            thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The cover is loaded as a Bitmap so its pixel size can set the player's height once
            // it arrives.
            GlideApp.with(getContext().getApplicationContext()).asBitmap()
                    .load(mDetailBean.getVideoImg())
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            thumb.setImageBitmap(resource);
                            mVideoPlayer.setScreenScaleType(0);
                            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mVideoPlayer.getLayoutParams();
                            // The height keeps the cover's aspect ratio at the player's width. For
                            // example, width 1080 with a 720x1280 cover gives 1920, and a 1280x720
                            // cover gives 607.
                            layoutParams.height = mVideoPlayer.getWidth() * resource.getHeight() / resource.getWidth();
                            mVideoPlayer.setLayoutParams(layoutParams);
                            mVideoPlayer.setVisibility(View.VISIBLE);
                            // The rotate-screen option is turned on only for landscape video,
                            // where the width is greater than the computed height, as in 1080 >
                            // 607.
                            if (mVideoPlayer.getWidth() > layoutParams.height) {
                                controller.getBottomView().isSpinScreen(true);
                            } else {
                                controller.getBottomView().isSpinScreen(false);
                            }
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                        }
                    });
            //设置视频控制器
            mVideoPlayer.setController(controller);
            mVideoPlayer.setLooping(true);
            mVideoPlayer.setOnStateChangeListener(new OnVideoStateListener() {
                @Override
                public void onPlayerStateChanged(int playerState) {

                }

                @Override
                public void onPlayStateChanged(int playState) {
                    // The overlay play icon is hidden once playback starts. No state here shows it
                    // again.
                    if (playState == VideoPlayer.STATE_PLAYING) {
                        mPlayIcon.setVisibility(View.INVISIBLE);
                    }
                }
            });
        }
    }

    /**
     * The threshold is the bottom of the author block plus 15dp. Scrolling down past it slides the
     * title-bar avatar and name in from titleBar height to 0, and scrolling back above it reverses
     * the slide. The go-to-top button follows scrollY compared with the refresh layout's height.
     */
    final void initScrollView() {
        mScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (scrollY > oldScrollY) {
                    if (scrollY > mUserInfoLayout.getTop() + mUserInfoLayout.getHeight() + SmartUtil.dp2px(15.00f)
                            && !showView) {
                        //向下滚动
                        setRealView(mTitleBar.getHeight(), 0);
                        // showView keeps this block from restarting the animation on every further
                        // downward scroll event.
                        mTitleUserInfo.setVisibility(View.VISIBLE);
                        mTitleUserName.setVisibility(View.VISIBLE);
                        mTitleUserAvatar.setVisibility(View.VISIBLE);
                        showView = true;
                    }
                    if (scrollY >= mRefreshLayout.getHeight()) {
                        //显示置顶按钮
                        mFloatingView.show();
                    }
                } else {
                    //向上滚动
                    if (scrollY < mUserInfoLayout.getTop() + mUserInfoLayout.getHeight() + SmartUtil.dp2px(15.00f)) {
                        if (showView) {
                            setRealView(0, mTitleBar.getHeight());
                            // Scrolling up hides only the mTitleUserInfo container; the avatar and
                            // name inside keep the visibility set on the way down.
                            mTitleUserInfo.setVisibility(View.GONE);
                            showView = false;
                        }
                    }
                    if (scrollY < mRefreshLayout.getHeight()) {
                        //隐藏置顶按钮
                        mFloatingView.hide();
                    }
                }
            }
        });
    }

    /**
     * Sends the comment like toggle. The list was already changed locally, so the success callback
     * has nothing to do.
     */
    private void likeComment(String commentId) {
        EasyHttp.post(this).api(new LikeSecondCommentApi().setArticleCommontId(commentId)).request(new HttpCallback<HttpData>(this) {
            @Override
            public void onSucceed(HttpData result) {
            }
        });
    }

    /**
     * Sends the post like toggle. The icon, counter and ADD_LIKE event were already handled in
     * onClick.
     */
    private void likeArticle(String articleId) {
        EasyHttp.post(this).api(new LikeCommentApi().setArticleId(articleId)).request(new HttpCallback<HttpData>(this) {
            @Override
            public void onSucceed(HttpData result) {
            }
        });
    }

    /**
     * A failed request and statuses 20 or 60 both show the empty layout with a black back icon.
     * Status 30 shows a different message unless the viewer is the author. Every other status
     * fills the screen and then loads comments.
     */
    private void getArticleDetail(String articleId) {
        EasyHttp.post(this).api(new ArticleDetailApi().setId(articleId)).request(new HttpCallback<HttpData<ArticleDetailBean>>(this) {
            @Override
            public void onFail(Exception e) {
                mTitleBar.getLeftIcon().setTint(Color.BLACK);
                showLayout(getDrawable(R.drawable.empty_message_icon), "内容不存在了哦~", null);
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onSucceed(HttpData<ArticleDetailBean> data) {
                if (data.getData().getStatus() == 20 || data.getData().getStatus() == 60) {
                    mTitleBar.getLeftIcon().setTint(Color.BLACK);
                    showLayout(getDrawable(R.drawable.empty_message_icon), "内容不存在了哦~", null);
                } else if (data.getData().getStatus() == 30 && !String.valueOf(data.getData().getGetCreator().getMemberInfo().getMemberId()).equals(SharedPreferenceUtils.getUID(StatusDetailActivity.this))) {
                    mTitleBar.getLeftIcon().setTint(Color.BLACK);
                    showLayout(getDrawable(R.drawable.empty_message_icon), "内容正在审核中，之后再来看吧~", null);
                } else {
                    mFansTextView.setUpdate(false);
                    mFansTextView.setStatus(data.getData().getCareState());
                    // The follow button is hidden, but still takes its space, when the creator id
                    // equals the viewer's UID.
                    mFansTextView.setVisibility(data.getData().getGetCreator().getCreatorMemberId().equals(SharedPreferenceUtils.getUID(StatusDetailActivity.this)) ? View.INVISIBLE : View.VISIBLE);
                    mInputLayout.setVisibility(View.VISIBLE);
                    // From here on the click handlers, share dialog, follow and event handling
                    // read the post through mDetailBean.
                    mDetailBean = data.getData();
                    mTitleUserAvatar.setVisibility(View.INVISIBLE);
                    mTitleUserName.setVisibility(View.INVISIBLE);
                    mTitleUserName.setText(data.getData().getGetCreator().getMemberInfo().getMemberNickName());
                    GlideApp.with(StatusDetailActivity.this).load(data.getData().getGetCreator().getMemberInfo().getMemberAvatar()).circleCrop().into(mTitleUserAvatar);
                    // isInit limits the player setup and scroll listener to the first successful
                    // load.
                    if (!isInit) {
                        initVideo();
                        initScrollView();
                        if (data.getData().getType() == ArticleType.TEXT_VIDEO) {
                            mVideoPlayer.setVisibility(View.VISIBLE);
                            mPlayIcon.setVisibility(View.VISIBLE);
                        } else {
                            imageList.clear();
                            imageList.addAll(data.getData().getImgList());
                            imageListAdapter.notifyDataSetChanged();
                            mVideoPlayer.setVisibility(View.GONE);
                            mPlayIcon.setVisibility(View.GONE);
                        }
                        isInit = true;
                    }
                    if (mDetailBean.getStatus() != 10) {
                        // Index 1 of getCompoundDrawables is the top drawable. Tinting it and the
                        // text greys out the share counter, and hiding the title bar's right view
                        // removes the other way into showShareDialog.
                        mShareNumber.getCompoundDrawables()[1].setTint(Color.parseColor("#EEEEEE"));
                        mShareNumber.setTextColor(Color.parseColor("#EEEEEE"));
                        getTitleBar().getRightView().setVisibility(View.GONE);
                    } else {
                        mShareNumber.getCompoundDrawables()[1].setTint(Color.parseColor("#999999"));
                        mShareNumber.setTextColor(Color.parseColor("#999999"));
                        getTitleBar().getRightView().setVisibility(View.VISIBLE);
                    }
                    if (!StringUtils.isEmpty(data.getData().getGetCreator().getMedalInfo().getMedalImgUrl())) {
                        GlideApp.with(StatusDetailActivity.this).load(data.getData().getGetCreator().getMedalInfo().getMedalImgUrl()).into(mUserMedal);
                    }
                    if (StringUtils.isEmpty(data.getData().getGetCreator().getCreatorRemark())) {
                        mUserTag.setVisibility(View.GONE);
                    } else {
                        // The relative time is shown only together with a non-empty creator
                        // remark; an empty remark hides the whole line.
                        mUserTag.setText(data.getData().getArticleTimeAgo() + "  " + data.getData().getGetCreator().getCreatorRemark());
                    }
                    // isVtype 10 shows v_icon_02, 20 shows v_icon_01, and any other value hides
                    // the badge.
                    if (data.getData().getGetCreator().getMemberInfo().getIsVtype() == 10) {
                        userVTag.setVisibility(View.VISIBLE);
                        userVTag.setImageResource(R.drawable.v_icon_02);
                    } else if (data.getData().getGetCreator().getMemberInfo().getIsVtype() == 20) {
                        userVTag.setVisibility(View.VISIBLE);
                        userVTag.setImageResource(R.drawable.v_icon_01);
                    } else {
                        userVTag.setVisibility(View.GONE);
                    }
                    if (!StringUtils.isEmpty(data.getData().getAddress())) {
                        mLocationTv.setVisibility(View.VISIBLE);
                        mLocationTv.setText(data.getData().getAddress());
                    } else {
                        mLocationTv.setVisibility(View.GONE);
                    }

                    mLikeNumber.setText(String.valueOf(data.getData().getArticleLikeNum()));
                    mShareNumber.setText(String.valueOf(data.getData().getArticleShareNum()));
                    if (data.getData().getArticleLikeStatus()) {
                        mLikeIcon.setImageResource(R.drawable.like_icon_02);
                    } else {
                        mLikeIcon.setImageResource(R.drawable.like_icon_01);
                    }
                    mContentTv.setText(data.getData().getDescription());
                    if (data.getData().getKeywords() != null) {
                        tagList.clear();
                        tagList.addAll(data.getData().getKeywords());
                        tagAdapter.notifyDataSetChanged();
                    }
                    if (data.getData().getRecommended() != null) {
                        articleList.clear();
                        articleList.addAll(data.getData().getRecommended());
                        listAdapter.notifyDataSetChanged();
                    }
                    mEvaluationRecyclerView.setVisibility(View.VISIBLE);
                    mCommendTitle.setVisibility(View.VISIBLE);
                    if (data.getData().getPlanInfo() != null) {
                        mPlanCardView.setVisibility(View.VISIBLE);
                        // The plan card requires login. A plan with categoriesCount 1 opens the
                        // "creatPlan" page, and any other count opens the "brand" page. Both URLs
                        // carry the token, the plan id and isApp=1.
                        mPlanCardView.setOnClickListener(new View.OnClickListener() {
                            @SingleClick
                            @Override
                            public void onClick(View view) {
                                if (!isLogin()) {
                                    initLogin();
                                    return;
                                }
                                if (data.getData().getPlanInfo().getCategoriesCount() == 1) {
                                    BrowserActivity.start(StatusDetailActivity.this, ReleaseServer.getHtmlUrl() + "creatPlan?token=" + SharedPreferenceUtils.getToken(StatusDetailActivity.this) + "&id=" + data.getData().getPlanInfo().getPlanId() + "&isApp=1", false);
                                } else {
                                    BrowserActivity.start(StatusDetailActivity.this, ReleaseServer.getHtmlUrl() + "brand?token=" + SharedPreferenceUtils.getToken(StatusDetailActivity.this) + "&id=" + data.getData().getPlanInfo().getPlanId() + "&isApp=1", false);
                                }
                            }
                        });
                        // Plan type "custom" gets one label, and every other value gets the other
                        // label.
                        mPlanType.setText(data.getData().getPlanInfo().getPlanType().equals("custom") ? "定制计划" : "通用计划");
                        if (data.getData().getPlanInfo().getPlanTotal() != 0) {
                            mPlanLimited.setVisibility(View.VISIBLE);
                            mPlanNumber.setVisibility(View.VISIBLE);
                            // The remaining count is total minus used; for example, total 50 and
                            // used 12 show 38. A total of 0 hides both the limit label and the
                            // count.
                            mPlanNumber.setText("剩余" + (data.getData().getPlanInfo().getPlanTotal() - data.getData().getPlanInfo().getPlanTotalUsed()) + "份");
                        } else {
                            mPlanLimited.setVisibility(View.GONE);
                            mPlanNumber.setVisibility(View.GONE);
                        }
                        // A planCreate of 0 hides the purchase-limit label; any other value is
                        // shown as the limit.
                        if (data.getData().getPlanInfo().getPlanCreate() != 0) {
                            mPlanLimitedBuy.setVisibility(View.VISIBLE);
                            mPlanLimitedBuy.setText("限购" + data.getData().getPlanInfo().getPlanCreate() + "份");
                        } else {
                            mPlanLimitedBuy.setVisibility(View.GONE);
                        }
                        // The car amount is divided by 10000 through ArithmeticUtil.strDiv, with 2
                        // as its last argument.
                        mPlanPrice.setText(ArithmeticUtil.strDiv(String.valueOf(data.getData().getPlanInfo().getPlanCarAmount()), "10000", 2));
                        GlideApp.with(StatusDetailActivity.this).load(data.getData().getPlanInfo().getPlanImage()).into(mPlanCar);
                        mPlanTitle.setText(data.getData().getPlanInfo().getPlanTitle());
                        mPlanContent.setText(data.getData().getPlanInfo().getPlanSubTitle());
                    }
                    // The comment counter is set from the server here. After this point it changes
                    // only through local text arithmetic.
                    mEvaluationNumber.setText(String.valueOf(data.getData().getArticleCommontNum()));
                    getCommentList(StatusDetailActivity.this.articleId);
                }
            }
        });
    }

    /**
     * Requests the current page. On failure, it ends whichever indicator the refresh flag names
     * and leaves page unchanged, so the next attempt asks for the same page. On success, page goes
     * up by one. For example, with pageTotal 3, loads of pages 1 and 2 leave more to load, and the
     * load of page 3 ends with no more data.
     */
    final void getCommentList(String id) {
        Log.e("==page", page + "");
        EasyHttp.post(this).api(new CommentListApi().setPage(page).setPagesize(pagesize).setId(id)).request(new HttpCallback<HttpData<ArticleCommentBean>>(this) {
            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                if (refresh) {
                    mRefreshLayout.finishRefresh();
                } else {
                    mRefreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onSucceed(HttpData<ArticleCommentBean> data) {
                // A null list is treated as empty, and an empty page also installs the empty-state
                // view.
                List<ArticleCommentBean.ListBean> list = data.getData().getList() == null ? new ArrayList<>() : data.getData().getList();
                if (list.size() == 0) {
                    mCommentAdapter.setEmptyView(emptyView());
                }

                if (refresh) {
                    mRefreshLayout.finishRefresh();
                    // On refresh the list is replaced in place. Load-more instead appends through
                    // the adapter's addData.
                    commentList.clear();
                    commentList.addAll(list);
                    if (data.getData().getPagenation().getPageTotal() <= page) {
                        mRefreshLayout.finishLoadMoreWithNoMoreData();
                    }

                } else {
                    if (data.getData().getPagenation().getPageTotal() <= page) {
                        mCommentAdapter.addData(list);
                        mRefreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        mCommentAdapter.addData(list);
                        mRefreshLayout.finishLoadMore();
                    }
                }
                mCommentAdapter.notifyDataSetChanged();
                page++;
            }
        });
    }

    /**
     * Type 1 adds a top-level comment and type 2 a reply under the comment at position. On success
     * the total counter goes up by one, ADD_COMMENT is posted, and the input dialog is dismissed.
     */
    final void addComment(String id, int type, int position) {
        EasyHttp.post(this).api(new CommentAddApi().setId(id).setInfo(mCommentInfo).setObjId(mObjId).setArticleId(articleId)).request(new HttpCallback<HttpData<ArticleCommentBean>>(this) {

            @Override
            public void onStart(Call call) {
                super.onStart(call);
                // hideDialog is called as soon as the request starts, matching the activity-level
                // onStart further down.
                hideDialog();
            }

            @Override
            public void onSucceed(HttpData<ArticleCommentBean> data) {
                if (type == 2) {
                    int num = commentList.get(position).getCommontNum();
                    commentList.get(position).setCommontNum(num + 1);
                }
                mEvaluationNumber.setText(String.valueOf(Integer.parseInt(mEvaluationNumber
                        .getText().toString()) + 1));
                EventBusUtils.post(new EventMessage<String>(EventCode.ADD_COMMENT));
                switch (type) {
                    case 1:
                        if (commentList.size() > 0) {
                            // When the list already has entries, the new comment goes in at index
                            // 1, after the first entry, not at the top.
                            commentList.add(1, data.getData().getList().get(0));
                        } else {
                            commentList.add(data.getData().getList().get(0));
                        }
                        break;
                    case 2:
                        // The reply entries come from the first returned comment's tree and are
                        // inserted at secondIndex.
                        commentList.get(position).getGetTree().addAll(secondIndex, data.getData().getList().get(0).getGetTree());
                        break;
                }
                mCommentAdapter.notifyDataSetChanged();
                inputDialog.dismiss();
            }
        });
    }

    /**
     * Animates the title-bar avatar and name along the given translationY values over 300 ms. Each
     * call replaces the animator field, and the update listener reads the current value from that
     * field.
     */
    private void setRealView(float... values) {
        animator = ValueAnimator.ofFloat(values);
        animator.setDuration(300);
        animator.start();
        //绑定刷新监听器
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mTitleUserAvatar.setTranslationY((Float) animator.getAnimatedValue());
                mTitleUserName.setTranslationY((Float) animator.getAnimatedValue());
            }
        });
    }

    /**
     * A new empty-state view is inflated on each call, showing the comment placeholder image and a
     * prompt to post.
     */
    private View emptyView() {
        View view = View.inflate(this, R.layout.empty_list_layout, null);
        AppCompatImageView emptyImg = view.findViewById(R.id.empty_img);
        AppCompatTextView emptyTv = view.findViewById(R.id.empty_tv);
        emptyImg.setImageResource(R.drawable.empty_commend_img);
        emptyTv.setText("抢先发表你的看法吧");
        return view;
    }

    /**
     * Does nothing but show a toast until mDetailBean is loaded. An image post shares its first
     * image, if there is one; any other post shares the video cover.
     */
    private void showShareDialog() {
        if (mDetailBean != null) {
            String imgUrl = "";
            if (mDetailBean.getType() == ArticleType.TEXT_IMAGE) {
                if (mDetailBean.getImgList().size() > 0) {
                    imgUrl = mDetailBean.getImgList().get(0);
                }
            } else {
                imgUrl = mDetailBean.getVideoImg();
            }
            ShareDialog.Builder shareDialog = new ShareDialog.Builder(this).setShareTitle(mDetailBean.getDescription()).setShareDescription("@" + mDetailBean.getGetCreator().getMemberInfo().getMemberNickName() + " " + "给你分享了一条精彩动态，快来看！").setShareUrl(ReleaseServer.getShareUrl() + mDetailBean.getArticleId())
                    .setShareImg(imgUrl.contains("?") ? (imgUrl + "&imageView2/1/w/200/h/200") : (imgUrl + "?imageView2/1/w/200/h/200")).showDelete(mDetailBean.isAuthor()).showReport(!mDetailBean.isAuthor())
                    .setId(mDetailBean.getArticleId()).setListener(new ShareDialog.OnListener() {
                        @Override
                        public void onDelete() {
                            new CheckAdvanceDialog.Builder(StatusDetailActivity.this).setTitle("确认删除吗？").setContent("删除后，将不可恢复").setConfirm("删除").setCancel("取消").setOnClickListener(R.id.tv_ui_confirm, new BaseDialog.OnClickListener() {
                                @Override
                                public void onClick(BaseDialog baseDialog, View view) {
                                    deleteArticle();
                                }
                            }).show();
                        }

                        @Override
                        public void onShare() {
                            // The share count is raised locally and event SHARE_HOME is posted before
                            // the server is told about the share.
                            int number = Integer.parseInt(mShareNumber.getText().toString());
                            mShareNumber.setText(String.valueOf(number + 1));
                            EventBusUtils.post(new EventMessage<>(EventCode.SHARE_HOME));
                            shareCreate();
                        }
                    });
            shareDialog.show();
        } else {
            toast("数据加载中...请稍后再试");
        }
    }

    private void deleteArticle() {
        EasyHttp.post(this).api(new DeleteStatusApi().setArticleId(mDetailBean.getArticleId())).request(new HttpCallback<HttpData<CopyBean>>(this) {
            @Override
            public void onSucceed(HttpData<CopyBean> data) {
                // Event DELETE_HOME is posted before the screen closes, so that other screens can react
                // to the deletion.
                EventBusUtils.post(new EventMessage<String>(EventCode.DELETE_HOME));
                toast("删除成功！");
                finish();
            }
        });
    }

    /**
     * Reports one share for the post. The counter was already raised in onShare, so the result is
     * ignored.
     */
    private void shareCreate() {
        EasyHttp.post(this).api(new ShareNumberApi().setArticleId(mDetailBean.getArticleId())).request(new HttpCallback<HttpData<CopyBean>>(this) {
            @Override
            public void onSucceed(HttpData<CopyBean> data) {

            }
        });
    }

    /**
     * The server returns the new care state. The button and mDetailBean take it, and the id is
     * parsed as the FollowBean's uid before the event is posted. This activity also receives that
     * event, so onReceiveEvent applies the same state again.
     */
    private void follow(String id, int type) {
        EasyHttp.post(this).api(new FollowApi().setMemberCareId(id).setCareType(type)).request(new HttpCallback<HttpData<FollowBean>>(this) {

            @Override
            public void onSucceed(HttpData<FollowBean> data) {
                mFansTextView.setStatus(data.getData().getState());
                mDetailBean.setCareState(data.getData().getState());
                FollowBean followBean = data.getData();
                followBean.setUid(Integer.parseInt(id));
                EventBusUtils.post(new EventMessage<FollowBean>(EventCode.FOLLOW_STATUS, followBean));
            }
        });
    }


    /**
     * The counter drops by the comment plus its replies; for example, 20 with a 3-reply comment
     * becomes 16. The reply count is read before remove, because the entry is gone afterwards.
     */
    private void deleteComment(String id, int position) {
        EasyHttp.post(this).api(new DeleteCommentApi().setId(id)).request(new HttpCallback<HttpData<CopyBean>>(this) {

            @Override
            public void onSucceed(HttpData<CopyBean> data) {
                mEvaluationNumber.setText(String.valueOf(Integer.parseInt(mEvaluationNumber.getText().toString()) - commentList.get(position).getGetTree().size() - 1));
                commentList.remove(position);

                mCommentAdapter.notifyItemRemoved(position);
                // The range change rebinds the rows after the removed one, so that their click
                // callbacks report their new, shifted positions.
                mCommentAdapter.notifyItemRangeChanged(position, commentList.size() - position);
            }
        });
    }

    /**
     * The activity-level request-start hook also calls hideDialog after the base behaviour.
     */
    @Override
    public void onStart(Call call) {
        super.onStart(call);
        hideDialog();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        refresh = true;
        page = 1;
        getCommentList(articleId);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        refresh = false;
        getCommentList(articleId);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback is paused when the screen leaves the foreground.
        if (mVideoPlayer.isPlaying()) {
            mVideoPlayer.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mVideoPlayer != null) {
            // The player is released when the activity is destroyed.
            mVideoPlayer.release();
        }
    }

    @Override
    public void onBackPressed() {
        // For video posts, back goes to the video controller first (it leaves fullscreen); when it
        // does not use it, or no controller was created, the activity's own back handling runs.
        if (controller == null || !controller.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public HintLayout getHintLayout() {
        return mHintLayout;
    }

    /**
     * Stays false until the first successful detail load has run the one-time video and scroll
     * setup.
     */
    boolean isInit = false;
    /**
     * The plan card views, bound in initView and filled only when the post has plan info.
     */
    CardView mPlanCardView;
    AppCompatTextView mPlanLimited;
    AppCompatTextView mPlanLimitedBuy;
}
