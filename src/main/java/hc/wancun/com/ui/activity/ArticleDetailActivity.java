/*
 * Shows one article: a header that is either an image pager or a looping video, the creator row,
 * the HTML body in a WebView, keyword tags, recommended articles, an optional plan card, and a
 * paged comment list with replies, likes and deletion. The screen can open with a serialized
 * ArticleDetailIntentBean, which lets the header be drawn at once for a shared-element transition,
 * or with only an id, in which case initVideo fills the header after the detail request returns.
 * initData wires the adapters and listeners and then calls getArticleDetail. That request's
 * success sets mDetailBean, installs the scroll handler and then fetches the first comment page.
 * Like and share counts change on screen before their requests are sent, and follow, like,
 * comment, share and delete changes are exchanged with other screens as EventBus messages.
 */
package hc.wancun.com.ui.activity;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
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
import hc.wancun.com.http.response.ArticleDetailIntentBean;
import hc.wancun.com.http.response.CopyBean;
import hc.wancun.com.http.response.FollowBean;
import hc.wancun.com.http.server.ReleaseServer;
import hc.wancun.com.type.ArticleType;
import hc.wancun.com.type.FollowStatus;
import hc.wancun.com.ui.activity.user.UserPageActivity;
import hc.wancun.com.ui.adapter.ArticleDetailListAdapter;
import hc.wancun.com.ui.adapter.ArticleDetailTagAdapter;
import hc.wancun.com.ui.adapter.ArticleDetailTopAdapter;
import hc.wancun.com.ui.adapter.CommentAdapter;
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
 * @ClassName ArticleDetailActivity
 * @Description 详情
 */
public final class ArticleDetailActivity extends MyActivity
        implements OnRefreshListener, OnLoadMoreListener, StatusAction {

    private SmartRefreshLayout mRefreshLayout;
    private AppCompatTextView mTitleTv;
    private AppCompatTextView mTimeTv;
    WebView mWebView;
    private AppCompatImageView mUserAvatar;
    private AppCompatTextView mUserName;
    AppCompatTextView mUserTag;
    AppCompatTextView mLocationTv;
    private RecyclerView mTagRecyclerView;
    private RecyclerView mArticleRecyclerView;
    RecyclerView mEvaluationRecyclerView;
    AppCompatTextView mEvaluationNumber;
    AppCompatTextView mLikeNumber;
    private VideoPlayer mVideoPlayer;
    AppCompatImageView mLikeIcon;
    ConstraintLayout mInputLayout;
    private AppCompatImageView mVideoPlayerImg;
    private AppCompatImageView mPlayIcon;
    private ViewPager mViewPager;
    AppCompatImageView mUserMedal;
    private NestedScrollView mScrollView;
    TitleBar mTitleBar;
    AppCompatImageView mTitleUserAvatar;
    AppCompatTextView mTitleUserName;
    private ConstraintLayout mUserInfoLayout;
    private FloatingActionButton mFloatingView;
    private LinearLayout mTitleUserInfo;
    private HintLayout mHintLayout;
    AppCompatTextView mPlanType;
    AppCompatTextView mPlanNumber;
    AppCompatTextView mPlanPrice;
    AppCompatImageView mPlanCar;
    AppCompatTextView mPlanTitle;
    AppCompatTextView mPlanContent;
    CardView mPlanCardView;
    AppCompatTextView mPlanLimited;
    AppCompatTextView mPlanLimitedBuy;
    AppCompatTextView mCommendTitle;
    AppCompatTextView mShareNumber;
    FansTextView mFansTextView;
    AppCompatImageView userVTag;


    @Override
    protected int getLayoutId() {
        return R.layout.article_detail_activity;
    }


    /**
     * 评论列表
     */
    private List<ArticleCommentBean.ListBean> commentList = new ArrayList<>();
    /**
     * Reply or comment input dialog that is currently open. Both dialogs are built with
     * auto-dismiss off, so the keyboard listener and addComment's success handler close it through
     * this field.
     */
    private BaseDialog inputDialog;
    /**
     * 评论ID
     */
    String id = "0";
    /**
     * 评论内容
     */
    String mCommentInfo = "";
    /**
     * 被评论的id
     */
    String mObjId = "";
    /**
     * 当前页码
     */
    private int page = 1;
    /**
     * 每页条数
     */
    private int pagesize = 5;
    /**
     * True for a pull-to-refresh load, which replaces commentList, and false for load-more, which
     * appends to it. getCommentList reads this flag when the response arrives, not when the
     * request is sent.
     */
    private boolean refresh = true;
    /**
     * Whether the title bar is showing the creator's avatar and name. The scroll handler checks it
     * so the slide animation runs once per threshold crossing, not on every scroll event past it.
     */
    private boolean showView = false;
    /**
     * 关键词标签数据
     */
    List<ArticleDetailBean.KeywordsBean> tagList = new ArrayList<>();
    /**
     * 推荐文章数据
     */
    List<ArticleDetailBean.RecommendedBean> articleList = new ArrayList<>();
    /**
     * 一级评论
     */
    private int firstIndex = 0;
    /**
     * Index in the reply tree of commentList.get(firstIndex) where addComment inserts a new reply;
     * it starts at 0.
     */
    private int secondIndex = 0;
    private int type;
    /**
     * 视频播放
     */
    private MyVideoController controller;
    /**
     * Adapters over articleList and tagList. onPageFinished clears and refills those lists, then
     * notifies these adapters.
     */
    ArticleDetailListAdapter listAdapter;
    ArticleDetailTagAdapter tagAdapter;
    /**
     * 文章ID
     */
    String articleId;

    /**
     * Non-null only when the screen was opened with a serialized bean. In that case the header was
     * already filled in initData, so getArticleDetail skips initVideo.
     */
    ArticleDetailIntentBean intentBean;
    private CommentAdapter mCommentAdapter;
    /**
     * Adapter for the header image pager, built either from the preview bean's image list or from
     * mDetailBean's.
     */
    private ArticleDetailTopAdapter topAdapter;
    /**
     * 文章内容
     */
    ArticleDetailBean mDetailBean;

    /**
     * Puts the bean under the key "code" and passes the options bundle so a shared-element
     * transition can run. compat must be non-null because toBundle() is called on it.
     */
    public static void start(Context context, ArticleDetailIntentBean bean,ActivityOptionsCompat compat) {
        Bundle bundle=new Bundle();
        bundle.putSerializable("code",bean);
        Intent intent = new Intent(context, ArticleDetailActivity.class);
        intent.putExtras(bundle);
        ActivityCompat.startActivity(context, intent,compat.toBundle());
    }


    /**
     * Same as the overload above but without transition options; initData still reads the bean
     * from "code".
     */
    public static void start(Context context, ArticleDetailIntentBean bean) {
        Bundle bundle=new Bundle();
        bundle.putSerializable("code",bean);
        Intent intent = new Intent(context, ArticleDetailActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }


    /**
     * Opens the screen by article id only. initData uses the "id" extra only when no "code" bean
     * is present, and it leaves the header empty until the detail request returns.
     */
    public static void start(Context context, String id) {
        Intent intent = new Intent(context, ArticleDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    /**
     * Keeps this screen in step with changes made on other screens. FOLLOW_STATUS updates the
     * follow button when the event's uid matches this article's creator. DELETE_COMMENT and
     * ADD_SECOND_COMMENT for this article move the comment count by one. The count is read back
     * from the label text, so that label must hold a plain integer.
     */
    @Override
    public void onReceiveEvent(EventMessage message) {
        if (message.getCode() == EventCode.FOLLOW_STATUS) {
            FollowBean result = (FollowBean) message.getData();
            // mDetailBean stays null until the detail request succeeds, so follow events that
            // arrive earlier are ignored.
            if (mDetailBean != null && result.getUid() == mDetailBean.getGetCreator().getMemberInfo().getMemberId()) {
                mFansTextView.setStatus(result.getState());
            }
        } else if (message.getCode() == EventCode.DELETE_COMMENT) {
            String articleId = (String) message.getData();
            // The local articleId shadows the field, so this.articleId refers to the screen's own
            // article.
            if (this.articleId.equals(articleId)) {
                mEvaluationNumber.setText(String.valueOf(Integer.parseInt(mEvaluationNumber.getText().toString()) - 1));
            }
        } else if (message.getCode() == EventCode.ADD_SECOND_COMMENT) {
            String articleId = (String) message.getData();
            if (this.articleId.equals(articleId)) {
                mEvaluationNumber.setText(String.valueOf(Integer.parseInt(mEvaluationNumber.getText().toString()) + 1));
            }
        }
    }

    @Override
    protected void initView() {
        mRefreshLayout = (SmartRefreshLayout) findViewById(R.id.refresh_layout);
        mTitleTv = (AppCompatTextView) findViewById(R.id.title_tv);
        mTimeTv = (AppCompatTextView) findViewById(R.id.time_tv);
        mWebView = (WebView) findViewById(R.id.webView);
        mUserAvatar = (AppCompatImageView) findViewById(R.id.user_avatar);
        mUserName = (AppCompatTextView) findViewById(R.id.user_name);
        mUserTag = (AppCompatTextView) findViewById(R.id.user_tag);
        mLocationTv = (AppCompatTextView) findViewById(R.id.location_tv);
        mTagRecyclerView = (RecyclerView) findViewById(R.id.tag_recycler_view);
        mArticleRecyclerView = (RecyclerView) findViewById(R.id.article_recycler_view);
        mEvaluationRecyclerView = (RecyclerView) findViewById(R.id.evaluation_recycler_view);
        mEvaluationNumber = (AppCompatTextView) findViewById(R.id.evaluation_number);
        mLikeNumber = (AppCompatTextView) findViewById(R.id.like_number);
        mVideoPlayer = (VideoPlayer) findViewById(R.id.video_player);
        mLikeIcon = (AppCompatImageView) findViewById(R.id.like_icon);
        mInputLayout = (ConstraintLayout) findViewById(R.id.input_layout);
        mVideoPlayerImg = (AppCompatImageView) findViewById(R.id.video_player_img);
        mPlayIcon = (AppCompatImageView) findViewById(R.id.play_icon);
        mViewPager = (ViewPager) findViewById(R.id.view_pager);
        mUserMedal = (AppCompatImageView) findViewById(R.id.user_medal);
        mScrollView = (NestedScrollView) findViewById(R.id.scroll_view);
        mTitleBar = (TitleBar) findViewById(R.id.top);
        mTitleUserAvatar = (AppCompatImageView) findViewById(R.id.title_user_avatar);
        mTitleUserName = (AppCompatTextView) findViewById(R.id.title_user_name);
        mUserInfoLayout = (ConstraintLayout) findViewById(R.id.user_info_layout);
        mFloatingView = (FloatingActionButton) findViewById(R.id.go_top);
        mTitleUserInfo = (LinearLayout) findViewById(R.id.title_user_info);
        mHintLayout = (HintLayout) findViewById(R.id.hint_layout);
        // The back-to-top button starts hidden; the scroll handler shows it once scrollY reaches
        // the refresh layout's height.
        mFloatingView.hide();
        mPlanType = (AppCompatTextView) findViewById(R.id.plan_type);
        mPlanNumber = (AppCompatTextView) findViewById(R.id.plan_number);
        mPlanPrice = (AppCompatTextView) findViewById(R.id.plan_price);
        mPlanCar = (AppCompatImageView) findViewById(R.id.plan_car);
        mPlanTitle = (AppCompatTextView) findViewById(R.id.plan_title);
        mPlanContent = (AppCompatTextView) findViewById(R.id.plan_content);
        mPlanCardView = (CardView) findViewById(R.id.plan_card_view);
        mPlanLimited = (AppCompatTextView) findViewById(R.id.plan_limited);
        mPlanLimitedBuy = (AppCompatTextView) findViewById(R.id.plan_limited_buy);
        mCommendTitle = (AppCompatTextView) findViewById(R.id.commend_title);
        mShareNumber = (AppCompatTextView) findViewById(R.id.share_number);
        mFansTextView = (FansTextView) findViewById(R.id.follow_btn);
        userVTag = (AppCompatImageView) findViewById(R.id.user_v_tag);
        // The right title icon starts white over the header. The scroll handler later fades it
        // toward black as the title bar becomes opaque.
        getTitleBar().getRightIcon().setTint(Color.WHITE);
        // Clicks on all of these ids are routed to onClick.
        setOnClickListener(R.id.title_user_info, R.id.user_info_layout, R.id.like_layout
                , R.id.evaluation_number, R.id.share_number, R.id.input_tv, R.id.go_top, R.id.follow_btn);
    }

    @Override
    protected void initData() {
        mEvaluationRecyclerView.setNestedScrollingEnabled(true);
        // A bean under "code" means the caller supplied preview data, so the title, time, creator
        // and header are drawn before the network request returns.
        if (getIntent().getSerializableExtra("code") != null) {
            intentBean = (ArticleDetailIntentBean) getIntent().getSerializableExtra("code");
            mObjId = intentBean.getObjId();
            articleId = intentBean.getId();
            mTitleTv.setText(intentBean.getTitle());
            mTimeTv.setText(intentBean.getCreate());
            GlideApp.with(this)
                    .load(intentBean.getUserAvatar())
                    .circleCrop()
                    .into(mUserAvatar);
            mUserName.setText(intentBean.getUserName());
            // Type TEXT_IMAGE shows an image pager. Every other type is treated as video.
            if (intentBean.getType() == ArticleType.TEXT_IMAGE) {
                // Holds the shared-element enter transition until the pager has been laid out; the
                // global-layout listener below resumes it.
                supportPostponeEnterTransition();
                // The bounds check keeps an out-of-range index from throwing. The pager's
                // transition name is the image URL at that index, and it must match the name the
                // launching view used for the transition to pair them.
                if (intentBean.getIndex() < intentBean.getImageList().size()) {
                    ViewCompat.setTransitionName(mViewPager, intentBean.getImageList().get(intentBean.getIndex()));
                }
                // The pager opens at the bean's index, so the image that was tapped is shown
                // first.
                topAdapter = new ArticleDetailTopAdapter(intentBean.getImageList());
                mViewPager.setAdapter(topAdapter);
                mViewPager.setCurrentItem(intentBean.getIndex());
                mVideoPlayer.setVisibility(View.INVISIBLE);
                mVideoPlayerImg.setVisibility(View.INVISIBLE);
                mPlayIcon.setVisibility(View.INVISIBLE);
                // Resumes the postponed enter transition once a layout pass has happened, so the
                // transition starts with the pager already measured.
                mViewPager.getViewTreeObserver()
                        .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                mVideoPlayer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                supportStartPostponedEnterTransition();
                            }
                        });
            } else {
                // The cover image and the play icon get distinct transition names, the second with
                // "1" appended, so both can be shared elements in the same transition.
                ViewCompat.setTransitionName(mVideoPlayerImg, intentBean.getVideoImage());
                ViewCompat.setTransitionName(mPlayIcon, intentBean.getVideoImage() + "1");
                GlideApp.with(this)
                        .load(intentBean.getVideoImage())
                        .into(mVideoPlayerImg);
                mViewPager.setVisibility(View.GONE);
                mVideoPlayer.setVisibility(View.INVISIBLE);
                // The controller's thumb shows the cover image until playback begins; the player
                // view itself stays invisible until STATE_PLAYING.
                controller = new MyVideoController(ArticleDetailActivity.this);
                controller.setOrientation(true);
                mVideoPlayer.setUrl(intentBean.getVideoUrl());
                ImageView thumb = controller.getThumb();
                thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Glide.with(this)
                        .load(intentBean.getVideoImage())
                        .into(thumb);

                mVideoPlayer.setController(controller);
                mVideoPlayer.setScreenScaleType(5);
                mVideoPlayer.setLooping(true);
                mVideoPlayer.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mVideoPlayer.start();
                    }
                }, 300);
                mVideoPlayer.setOnStateChangeListener(new OnVideoStateListener() {
                    @Override
                    public void onPlayerStateChanged(int playerState) {
                        if (playerState == 1001) {
                            mVideoPlayer.setMute(true);
                        } else if (playerState == 1002) {
                            mVideoPlayer.setMute(false);
                        }
                    }

                    @Override
                    public void onPlayStateChanged(int playState) {
                        // On STATE_PLAYING, the cover image and play icon are hidden and the live
                        // player is revealed.
                        if (playState == VideoPlayer.STATE_PLAYING) {
                            mVideoPlayerImg.setVisibility(View.INVISIBLE);
                            mPlayIcon.setVisibility(View.INVISIBLE);
                            mVideoPlayer.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }
        } else {
            articleId = getString("id");
            // Without preview data, all video header views stay hidden until initVideo runs with
            // the loaded detail.
            mVideoPlayerImg.setVisibility(View.INVISIBLE);
            mPlayIcon.setVisibility(View.INVISIBLE);
            mVideoPlayer.setVisibility(View.INVISIBLE);
        }

        // Keyword tags scroll horizontally; tapping one opens a search for that tag's name.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mTagRecyclerView.setLayoutManager(manager);
        tagAdapter = new ArticleDetailTagAdapter(R.layout.article_tag_item, tagList);
        mTagRecyclerView.setAdapter(tagAdapter);
        tagAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SearchActivity.start(ArticleDetailActivity.this, tagList.get(position).getTagName());
            }
        });

        // Recommended articles are listed vertically; tapping one builds a preview bean from the
        // item and opens another detail screen.
        mArticleRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        listAdapter = new ArticleDetailListAdapter(R.layout.recommend_article_item, articleList);
        mArticleRecyclerView.setAdapter(listAdapter);

        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ArticleDetailIntentBean bean = new ArticleDetailIntentBean();
                // Recommended items open as plain article views: objId "0" and a null image list
                // replaced by an empty one. This keeps the index lookup in initData working on the
                // TEXT_IMAGE path.
                bean.setObjId("0");
                bean.setId(articleList.get(position).getArticleId());
                bean.setType(articleList.get(position).getType());
                bean.setTitle(articleList.get(position).getTitle());
                bean.setVideoImage(articleList.get(position).getVideoImg());
                bean.setVideoUrl(articleList.get(position).getVideoUrl());
                // The recommended item's creator and member info are read directly for the
                // nickname and avatar, so both must be present.
                bean.setUserName(articleList.get(position).getGetCreator().getMemberInfo().getMemberNickName());
                bean.setUserAvatar(articleList.get(position).getGetCreator().getMemberInfo().getMemberAvatar());
                bean.setCreate(articleList.get(position).getCreatedAt());
                bean.setImageList(articleList.get(position).getImgList() != null ? articleList.get(position).getImgList() : new ArrayList<>());
                start(ArticleDetailActivity.this, bean);
            }
        });

        // commentList is passed to the comment adapter. Later code edits that list in place and
        // then calls a notify method. The empty view prompts the first comment when the list is
        // empty.
        mEvaluationRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mCommentAdapter = new CommentAdapter(R.layout.evaluation_list_item, commentList, this);
        mEvaluationRecyclerView.setAdapter(mCommentAdapter);
        mCommentAdapter.setEmptyView(emptyView());


        // Tapping a comment opens a reply dialog addressed to that comment's author.
        mCommentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                // Replying requires a login. Without one, the login flow starts and no dialog
                // opens.
                if (!isLogin()) {
                    initLogin();
                    return;
                }
                inputDialog = new EvaluationInputDialog.Builder(ArticleDetailActivity.this)
                        .setGravity(Gravity.BOTTOM)
                        .setAutoDismiss(false)
                        .setHint("回复 " + commentList.get(position).getMemberInfo().getMemberNickName())
                        .setListener(new EvaluationInputDialog.OnListener() {
                            @Override
                            public void onConfirm(BaseDialog dialog, String content) {
                                // 评论ID
                                id = mCommentAdapter.getData().get(position).getArticleCommontId();
                                // 评论信息
                                mCommentInfo = content;
                                // 被评论者id
                                mObjId = mCommentAdapter.getData().get(position).getMemberInfo().getMemberId();
                                // 标记一级评论位置
                                firstIndex = position;
                                // Type 2 marks a reply. The position tells addComment which
                                // first-level comment's reply count and reply tree to update.
                                addComment(id, 2, position);
                            }
                        })
                        .show();
            }
        });


        // Each child view carries an int tag that selects the action: 0 likes or unlikes, 1 opens
        // the author's page, and 2 deletes after a confirmation. Every child view registered for
        // clicks must carry an Integer tag for the cast.
        mCommentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int viewTag = (int) view.getTag();
                if (viewTag == 0) {
                    // 点赞
                    if (!isLogin()) {
                        initLogin();
                        return;
                    }
                    // The like is toggled and counted locally first. For example, a comment that
                    // is not liked and has 4 likes becomes liked with 5. The request is sent
                    // afterwards, and its response is not read.
                    commentList.get(position).setLikeStatus(!commentList.get(position).getLikeStatus());
                    if (commentList.get(position).getLikeStatus()) {
                        commentList.get(position).setLikeNum(commentList.get(position).getLikeNum() + 1);
                    } else {
                        commentList.get(position).setLikeNum(commentList.get(position).getLikeNum() - 1);
                    }
                    mCommentAdapter.notifyDataSetChanged();
                    likeComment(commentList.get(position).getArticleCommontId());
                } else if (viewTag == 1) {
                    //主页
                    UserPageActivity.start(ArticleDetailActivity.this, commentList.get(position).getMemberInfo().getMemberId());
                } else if (viewTag == 2) {
                    // 删除评论
                    new CheckAdvanceDialog.Builder(ArticleDetailActivity.this)
                            .setContent("确认删除该评论？")
                            .setConfirm("删除")
                            .setCancel("取消")
                            .setOnClickListener(R.id.tv_ui_confirm, new BaseDialog.OnClickListener() {
                                @Override
                                public void onClick(BaseDialog dialog, View view) {
                                    // Uses the position captured when the delete child was
                                    // clicked.
                                    deleteComment(commentList.get(position).getArticleCommontId(), position);
                                    dialog.dismiss();
                                }
                            }).show();
                }
            }
        });

        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        // 支持越界拖动（回弹效果）
        mRefreshLayout.setEnableOverScrollDrag(true);
        // Hiding the soft keyboard also closes an open input dialog, because those dialogs do not
        // close themselves.
        KeyboardHelper.registerKeyboardListener(ArticleDetailActivity.this, new OnKeyboardListener() {
            @Override
            public void onKeyBoardEvent(boolean isShow, int height) {
                if (!isShow && inputDialog != null) {
                    inputDialog.dismiss();
                }
            }
        });
        // The rest of the page waits on this request: the header for id-only launches, the body,
        // counts, scroll handling and the first comment page.
        getArticleDetail(articleId);
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.user_info_layout || v.getId() == R.id.title_user_info) {
            // The creator page opens only after the detail has loaded.
            if (mDetailBean != null) {
                UserPageActivity.start(this, mDetailBean.getGetCreator().getCreatorMemberId());
            }
        } else if (v.getId() == R.id.input_tv) {
            if (!isLogin()) {
                initLogin();
                return;
            }
            // Top-level comment: id "0" marks it as not a reply, the target member is the
            // article's creator, and type 1 makes addComment insert it into commentList. onConfirm
            // reads mDetailBean, which is set by the same detail response that makes the input
            // layout visible.
            inputDialog = new EvaluationInputDialog.Builder(ArticleDetailActivity.this)
                    .setGravity(Gravity.BOTTOM)
                    .setAutoDismiss(false)
                    .setListener(new EvaluationInputDialog.OnListener() {
                        @Override
                        public void onConfirm(BaseDialog dialog, String content) {
                            // 评论信息
                            mCommentInfo = content;
                            // 评论ID
                            id = "0";
                            // 被评论者id
                            mObjId = String.valueOf(mDetailBean.getGetCreator().getMemberInfo().getMemberId());
                            addComment(id, 1, 0);
                        }
                    }).show();
        } else if (v.getId() == R.id.like_layout) {
            if (!isLogin()) {
                initLogin();
                return;
            }
            // The like state is toggled locally and the new state posted as ADD_LIKE before the
            // request is sent.
            mDetailBean.setArticleLikeStatus(!mDetailBean.getArticleLikeStatus());
            // The current count is read back from the label. For example, "7" becomes "8" on a
            // like and "6" on an unlike.
            int number = Integer.parseInt(mLikeNumber.getText().toString());
            if (mDetailBean.getArticleLikeStatus()) {
                mLikeIcon.setImageResource(R.drawable.like_icon_02);
                mLikeNumber.setText(String.valueOf(number + 1));
                EventBusUtils.post(new EventMessage(EventCode.ADD_LIKE, true));
            } else {
                mLikeIcon.setImageResource(R.drawable.like_icon_01);
                mLikeNumber.setText(String.valueOf(number - 1));
                EventBusUtils.post(new EventMessage(EventCode.ADD_LIKE, false));
            }
            likeArticle(mDetailBean.getArticleId());
        } else if (v.getId() == R.id.share_number) {
            // Status 10 is the only status that allows sharing. getArticleDetail also greys out
            // the share label for any other status.
            if (mDetailBean.getStatus() != 10) {
                toast("内容审核中，请通过后再操作");
                return;
            }
            showShareDialog();
        } else if (v.getId() == R.id.go_top) {
            mScrollView.fullScroll(View.FOCUS_UP);
        } else if (v.getId() == R.id.follow_btn) {
            // Care states FOLLOWED and EACH_OTHER send care type 2. Anything else sends care type 1.
            if (mDetailBean.getCareState() == FollowStatus.EACH_OTHER || mDetailBean.getCareState() == FollowStatus.FOLLOWED) {
                follow(mDetailBean.getGetCreator().getCreatorMemberId(), 2);
            } else {
                follow(mDetailBean.getGetCreator().getCreatorMemberId(), 1);
            }
        }
    }

    /**
     * Fills the header from mDetailBean for launches without preview data. getArticleDetail calls
     * it only when intentBean is null, after setting mDetailBean. TEXT_IMAGE shows the image pager
     * starting at the first image; any other type builds a looping video player with the cover
     * image as its thumb.
     */
    final void initVideo() {
        mTitleTv.setText(mDetailBean.getTitle());
        mTimeTv.setText(mDetailBean.getCreatedAt());
        GlideApp.with(this)
                .load(mDetailBean.getGetCreator().getMemberInfo().getMemberAvatar())
                .circleCrop()
                .into(mUserAvatar);
        mUserName.setText(mDetailBean.getGetCreator().getMemberInfo().getMemberNickName());
        if (mDetailBean.getType() == ArticleType.TEXT_IMAGE) {
            topAdapter = new ArticleDetailTopAdapter(mDetailBean.getImgList());
            mViewPager.setAdapter(topAdapter);
            mViewPager.setCurrentItem(0);
            mVideoPlayer.setVisibility(View.INVISIBLE);
            mVideoPlayerImg.setVisibility(View.INVISIBLE);
            mPlayIcon.setVisibility(View.INVISIBLE);

            mViewPager.getViewTreeObserver()
                    .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            mVideoPlayer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            supportStartPostponedEnterTransition();
                        }
                    });
        } else {
            // Video path: the pager is removed from the layout, and the player stays invisible
            // until the state listener below sees STATE_PLAYING.
            mViewPager.setVisibility(View.GONE);
            mVideoPlayer.setVisibility(View.INVISIBLE);
            controller = new MyVideoController(ArticleDetailActivity.this);
            mVideoPlayer.setUrl(mDetailBean.getVideoUrl());
            ImageView thumb = controller.getThumb();
            thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(this)
                    .load(mDetailBean.getVideoImg())
                    .into(thumb);

            mVideoPlayer.setController(controller);
            mVideoPlayer.setScreenScaleType(1);
            mVideoPlayer.setLooping(true);
            mVideoPlayer.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mVideoPlayer.start();
                }
            }, 300);
            mVideoPlayer.setOnStateChangeListener(new OnVideoStateListener() {
                @Override
                public void onPlayerStateChanged(int playerState) {
                    if (playerState == 1001) {
                        mVideoPlayer.setMute(true);
                    } else if (playerState == 1002) {
                        mVideoPlayer.setMute(false);
                    }
                }

                @Override
                public void onPlayStateChanged(int playState) {
                    if (playState == VideoPlayer.STATE_PLAYING) {
                        mVideoPlayerImg.setVisibility(View.INVISIBLE);
                        mPlayIcon.setVisibility(View.INVISIBLE);
                        mVideoPlayer.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
    }

    /**
     * Scroll distance over which the title bar fades in: the header height minus the title bar
     * height. It is recomputed on every scroll event, because the header sizes are only known
     * after layout.
     */
    private int topHeight;


    /**
     * Drives the title bar from the scroll position. Scrolling down past the bottom of the creator
     * row, less the title bar height, slides the creator's avatar and name into the title bar;
     * scrolling back above that point hides them. This must run after mDetailBean is set, because
     * the handler reads the article type.
     */
    final void initScrollView() {
        mScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (scrollY > oldScrollY) {
                    // Example: a creator row with top 600 and height 120, under a 100-pixel title
                    // bar, gives a threshold of 620.
                    if (scrollY > (mUserInfoLayout.getTop() + mUserInfoLayout.getHeight() - mTitleBar.getHeight()) && !showView) {
                        setRealView(mTitleBar.getHeight(), 0);
                        mTitleUserAvatar.setVisibility(View.VISIBLE);
                        mTitleUserName.setVisibility(View.VISIBLE);
                        mTitleUserInfo.setVisibility(View.VISIBLE);
                        showView = true;
                    }
                    // The back-to-top button appears once the content has scrolled by a full
                    // refresh-layout height, and it hides again below that.
                    if (scrollY >= mRefreshLayout.getHeight()) {
                        mFloatingView.show();
                    }
                } else {
                    if (scrollY < (mUserInfoLayout.getTop() + mUserInfoLayout.getHeight() - mTitleBar.getHeight()) && showView) {
                        setRealView(0, mTitleBar.getHeight());
                        mTitleUserInfo.setVisibility(View.GONE);
                        showView = false;
                    }
                    if (scrollY < mRefreshLayout.getHeight()) {
                        mFloatingView.hide();
                    }
                }
                // 设置透明度
                if (mDetailBean.getType() == ArticleType.TEXT_IMAGE) {
                    topHeight = mViewPager.getHeight() - mTitleBar.getHeight();
                } else {
                    topHeight = mVideoPlayer.getHeight() - mTitleBar.getHeight();
                }
                // Clamping keeps alpha at most 255. Example: a 700-pixel header and a 100-pixel
                // title bar give topHeight 600. Then scrollY 300 gives 300*255/600 = 127 in
                // integer division, and any scrollY above 600 gives 255.
                if (scrollY > topHeight) {
                    scrollY = topHeight;
                }
                mTitleBar.getRightIcon().setTint(Color.argb(Math.round((scrollY * 255) / topHeight), 0, 0, 0));//四个参数：透明度，红，绿，蓝
                mTitleBar.setBackgroundColor(Color.argb(Math.round((scrollY * 255) / topHeight), 255, 255, 255));
                mTitleBar.getLeftIcon().setTint(Color.argb(Math.round((scrollY * 255) / topHeight), 0, 0, 0));
                // At the very top, both icons return to white so they stand out against the
                // header.
                if (scrollY == 0) {
                    mTitleBar.getLeftIcon().setTint(Color.WHITE);
                    mTitleBar.getRightIcon().setTint(Color.WHITE);
                }
            }
        });
    }

    // 评论点赞/取消点赞
    private void likeComment(String id) {
        // The caller has already changed the comment's like state on screen; this request's
        // response is not read.
        EasyHttp.post(this)
                .api(new LikeSecondCommentApi().setArticleCommontId(id))
                .request(new HttpCallback<HttpData>(this) {
                    @Override
                    public void onSucceed(HttpData result) {
                    }
                });

    }

    /**
     * 点赞/取消点赞
     *
     * @param id
     */
    private void likeArticle(String id) {
        // The caller has already toggled the article's like state and count on screen; this
        // request's response is not read.
        EasyHttp.post(this)
                .api(new LikeCommentApi().setArticleId(id))
                .request(new HttpCallback<HttpData>(this) {
                    @Override
                    public void onSucceed(HttpData result) {
                    }
                });
    }

    /**
     * 文章详情
     */
    private void getArticleDetail(String id) {
        // On success, the response drives the whole page. On failure, the back icon is tinted
        // black and the not-found hint layout is shown.
        EasyHttp.post(this)
                .api(new ArticleDetailApi().setId(id))
                .request(new HttpCallback<HttpData<ArticleDetailBean>>(this) {
                    @Override
                    public void onSucceed(HttpData<ArticleDetailBean> data) {
                        // Statuses 20 and 60 show the not-found layout. Status 30 is shown only to
                        // the creator: the creator's member id must equal the stored UID.
                        if (data.getData().getStatus() == 20 || data.getData().getStatus() == 60) {
                            mTitleBar.getLeftIcon().setTint(Color.BLACK);
                            showLayout(getDrawable(R.drawable.empty_message_icon), "内容不存在了哦~", null);
                            return;
                        } else if (data.getData().getStatus() == 30) {
                            if (!String.valueOf(data.getData().getGetCreator().getMemberInfo().getMemberId()).equals(SharedPreferenceUtils.getUID(ArticleDetailActivity.this))) {
                                mTitleBar.getLeftIcon().setTint(Color.BLACK);
                                showLayout(getDrawable(R.drawable.empty_message_icon), "内容正在审核中，之后再来看吧~", null);
                                return;
                            }
                        }
                        mFansTextView.setUpdate(false);
                        mFansTextView.setStatus(data.getData().getCareState());
                        // The follow button becomes INVISIBLE, keeping its space, when the creator
                        // is the logged-in user.
                        if (data.getData().getGetCreator().getCreatorMemberId().equals(SharedPreferenceUtils.getUID(ArticleDetailActivity.this))) {
                            mFansTextView.setVisibility(View.INVISIBLE);
                        } else {
                            mFansTextView.setVisibility(View.VISIBLE);
                        }
                        mInputLayout.setVisibility(View.VISIBLE);
                        // mDetailBean is set here. The click handlers, the scroll handler and the
                        // follow event handler all rely on it being non-null.
                        mDetailBean = data.getData();
                        // The title-bar creator info starts hidden, and the scroll handler reveals
                        // it. The name and avatar are loaded now so they are ready when it
                        // appears.
                        mTitleUserAvatar.setVisibility(View.INVISIBLE);
                        mTitleUserName.setVisibility(View.INVISIBLE);
                        mTitleUserName.setText(data.getData().getGetCreator().getMemberInfo().getMemberNickName());
                        GlideApp.with(ArticleDetailActivity.this)
                                .load(data.getData().getGetCreator().getMemberInfo().getMemberAvatar())
                                .circleCrop()
                                .into(mTitleUserAvatar);
                        // When preview data was given, the header was already drawn in initData.
                        if (intentBean == null) {
                            initVideo();
                        }
                        initScrollView();
                        // 隐藏右侧区域
                        if (mDetailBean.getStatus() != 10) {
                            // getCompoundDrawables()[1] is the top drawable. For any status other
                            // than 10, the share icon and text are greyed and the title bar's
                            // right view, which opens the share dialog, is hidden.
                            mShareNumber.getCompoundDrawables()[1].setTint(Color.parseColor("#EEEEEE"));
                            mShareNumber.setTextColor(Color.parseColor("#EEEEEE"));
                            getTitleBar().getRightView().setVisibility(View.GONE);
                        } else {
                            mShareNumber.getCompoundDrawables()[1].setTint(Color.parseColor("#999999"));
                            mShareNumber.setTextColor(Color.parseColor("#999999"));
                            getTitleBar().getRightView().setVisibility(View.VISIBLE);
                        }
                        if (!StringUtils.isEmpty(data.getData().getGetCreator().getMedalInfo().getMedalImgUrl())) {
                            GlideApp.with(ArticleDetailActivity.this)
                                    .load(data.getData().getGetCreator().getMedalInfo().getMedalImgUrl())
                                    .into(mUserMedal);
                        }

                        if (StringUtils.isEmpty(data.getData().getGetCreator().getCreatorRemark())) {
                            mUserTag.setVisibility(View.GONE);
                        } else {
                            mUserTag.setText(data.getData().getGetCreator().getCreatorRemark());
                        }
                        // Verification badge: IsVtype 10 and 20 choose different icons, and any
                        // other value hides the badge.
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
                        // The like and share labels start from the response counts. onClick and
                        // onShare later change them by parsing these texts.
                        mLikeNumber.setText(String.valueOf(data.getData().getArticleLikeNum()));
                        mShareNumber.setText(String.valueOf(data.getData().getArticleShareNum()));
                        if (data.getData().getArticleLikeStatus()) {
                            mLikeIcon.setImageResource(R.drawable.like_icon_02);
                        } else {
                            mLikeIcon.setImageResource(R.drawable.like_icon_01);
                        }
                        // A fixed block of style rules is placed before the server's HTML body.
                        // loadDataWithBaseURL with a null base URL renders the combined string as
                        // an inline page.
                        String html = "</Div><head><style>body{font-size:20px;line-height:40px}</style><style>img{ width:100% !important;margin-top:0.4em;margin-bottom:0.4em}</style><style>ul{ padding-left: 1em;margin-top:0em}</style><style>ol{ padding-left: 1.2em;margin-top:0em}</style></head>"
                                + data.getData().getConnect();
                        mWebView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
                        // Tags, recommended articles, the comment header and the plan card are
                        // filled only after the body finishes loading, so these sections appear
                        // below a rendered body.
                        mWebView.setWebViewClient(new WebViewClient() {
                            @Override
                            public void onPageFinished(WebView view, String url) {
                                super.onPageFinished(view, url);
                                // 关键词
                                if (data.getData().getKeywords() != null) {
                                    tagList.clear();
                                    tagList.addAll(data.getData().getKeywords());
                                    tagAdapter.notifyDataSetChanged();
                                }
                                // 推荐文章
                                if (data.getData().getRecommended() != null) {
                                    articleList.clear();
                                    articleList.addAll(data.getData().getRecommended());
                                    listAdapter.notifyDataSetChanged();
                                }
                                mEvaluationRecyclerView.setVisibility(View.VISIBLE);
                                mCommendTitle.setVisibility(View.VISIBLE);

                                if (data.getData().getPlanInfo() != null) {
                                    mPlanCardView.setVisibility(View.VISIBLE);
                                    mPlanCardView.setOnClickListener(new PlanCardClickListener(ArticleDetailActivity.this, data));
                                    // Plan type "custom" picks the custom-plan label; any other
                                    // value gets the general-plan label.
                                    mPlanType.setText(data.getData().getPlanInfo().getPlanType().equals("custom") ? "定制计划" : "通用计划");
                                    if (data.getData().getPlanInfo().getPlanTotal() == 0) {
                                        // 无限制
                                        mPlanLimited.setVisibility(View.GONE);
                                        mPlanNumber.setVisibility(View.GONE);
                                    } else {
                                        mPlanLimited.setVisibility(View.VISIBLE);
                                        mPlanNumber.setVisibility(View.VISIBLE);
                                        // The remaining count is total minus used; for example, 10
                                        // total and 3 used shows 7.
                                        mPlanNumber.setText("剩余" + (data.getData().getPlanInfo().getPlanTotal() - data.getData().getPlanInfo().getPlanTotalUsed()) + "份");
                                    }
                                    // A purchase limit of 0 means no limit, which hides the label;
                                    // otherwise the limit is shown.
                                    if (data.getData().getPlanInfo().getPlanCreate() == 0) {
                                        // 没有限购
                                        mPlanLimitedBuy.setVisibility(View.GONE);
                                    } else {
                                        mPlanLimitedBuy.setVisibility(View.VISIBLE);
                                        mPlanLimitedBuy.setText("限购" + data.getData().getPlanInfo().getPlanCreate() + "份");
                                    }
                                    // The price label is ArithmeticUtil.strDiv applied to the car
                                    // amount and "10000", with 2 as the last argument.
                                    mPlanPrice.setText(ArithmeticUtil.strDiv(String.valueOf(data.getData().getPlanInfo().getPlanCarAmount()), "10000", 2));
                                    GlideApp.with(ArticleDetailActivity.this)
                                            .load(data.getData().getPlanInfo().getPlanImage())
                                            .into(mPlanCar);
                                    mPlanTitle.setText(data.getData().getPlanInfo().getPlanTitle());
                                    mPlanContent.setText(data.getData().getPlanInfo().getPlanSubTitle());
                                }
                            }
                        });
                        // The comment count comes from the response. Later adds and deletes adjust
                        // this label in place by parsing its text.
                        mEvaluationNumber.setText(String.valueOf(data.getData().getArticleCommontNum()));
                        // Uses the current page and refresh values, which start at 1 and true.
                        getCommentList(articleId);
                    }

                    @Override
                    public void onFail(Exception e) {
                        mTitleBar.getLeftIcon().setTint(Color.BLACK);
                        showLayout(getDrawable(R.drawable.empty_message_icon), "内容不存在了哦~", null);
                    }
                });
    }

    /**
     * 评论列表
     */
    final void getCommentList(String articleId) {
        // Requests one page of pagesize comments for the current page. On success, page advances
        // by one, so the next call fetches the following page.
        EasyHttp.post(this)
                .api(new CommentListApi()
                        .setPage(page)
                        .setPagesize(pagesize)
                        .setId(articleId)
                )
                .request(new HttpCallback<HttpData<ArticleCommentBean>>(this) {
                    @Override
                    public void onSucceed(HttpData<ArticleCommentBean> data) {
                        // Refresh replaces the list and closes load-more once pageTotal is
                        // reached. Example: with pageTotal 2, loading page 2 gives no-more-data,
                        // while loading page 1 leaves load-more open.
                        if (refresh) {
                            mRefreshLayout.finishRefresh();
                            commentList.clear();
                            commentList.addAll(data.getData().getList());
                            if (data.getData().getPagenation().getPageTotal() <= page) {
                                mRefreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        } else {
                            // Load-more appends through the adapter and closes load-more when the
                            // loaded page is the last one.
                            if (data.getData().getPagenation().getPageTotal() <= page) {
                                mCommentAdapter.addData(data.getData().getList());
                                mRefreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                mCommentAdapter.addData(data.getData().getList());
                                mRefreshLayout.finishLoadMore();
                            }
                        }
                        mCommentAdapter.notifyDataSetChanged();
                        page = page + 1;
                    }
                });
    }

    /**
     * 添加评论
     */
    final void addComment(String id, int type, int firstIndex) {
        // Posts either a top-level comment (id "0", type 1) or a reply (the parent comment's id,
        // type 2, with firstIndex as the parent's position). It sends mCommentInfo and mObjId,
        // which the dialog callbacks set just before calling it.
        EasyHttp.post(this)
                .api(new CommentAddApi()
                        // 评论ID
                        .setId(id)
                        // 评论内容
                        .setInfo(mCommentInfo)
                        // 被评论者ID
                        .setObjId(mObjId)
                        // 文章ID
                        .setArticleId(articleId)
                )
                .request(new HttpCallback<HttpData<ArticleCommentBean>>(this) {

                    @Override
                    public void onStart(Call call) {
                        super.onStart(call);
                        hideDialog();
                    }

                    @Override
                    public void onSucceed(HttpData<ArticleCommentBean> data) {
                        // For a reply, the parent's reply count grows by one; for example, 3
                        // becomes 4.
                        if (type == 2) {
                            int ckeckNumber = commentList.get(firstIndex).getCommontNum();
                            ckeckNumber = ckeckNumber + 1;
                            commentList.get(firstIndex).setCommontNum(ckeckNumber);
                        }
                        // The total comment label grows by one for both top-level comments and
                        // replies.
                        mEvaluationNumber.setText(String.valueOf(Integer.parseInt(mEvaluationNumber.getText().toString()) + 1));
                        // ADD_COMMENT is posted after every successful add, top-level or reply.
                        EventBusUtils.post(new EventMessage(EventCode.ADD_COMMENT));
                        if (type == 1) {
                            // A new top-level comment, taken from the first item of the response
                            // list, is inserted at index 1 when the list is not empty, and
                            // appended otherwise.
                            if (commentList.size() > 0) {
                                commentList.add(1, data.getData().getList().get(0));
                            } else {
                                commentList.add(data.getData().getList().get(0));
                            }
                        } else if (type == 2) {
                            // For a reply, the entries in the first response item's reply tree are
                            // inserted into the parent's tree at secondIndex.
                            commentList.get(firstIndex).getGetTree().addAll(secondIndex, data.getData().getList().get(0).getGetTree());
                        }
                        mCommentAdapter.notifyDataSetChanged();
                        // The input dialog closes only on success, because it was built without
                        // auto-dismiss.
                        inputDialog.dismiss();
                    }
                });
    }

    private ValueAnimator animator;

    /**
     * Animates translationY of the title-bar avatar and name between the given values over 300 ms.
     * (titleBarHeight, 0) slides them up into place, and (0, titleBarHeight) slides them down out
     * of view.
     */
    private void setRealView(float... values) {
        animator = ValueAnimator.ofFloat(values);
        animator.setDuration(300);
        animator.start();
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mTitleUserAvatar.setTranslationY((Float) animator.getAnimatedValue());
                mTitleUserName.setTranslationY((Float) animator.getAnimatedValue());
            }
        });
    }

    /**
     * 处理空页面
     */
    private View emptyView() {
        // Builds the comment list's empty view from a shared layout, setting its own image and
        // prompt text.
        View view = View.inflate(this, R.layout.empty_list_layout, null);
        AppCompatImageView img = (AppCompatImageView) view.findViewById(R.id.empty_img);
        AppCompatTextView text = (AppCompatTextView) view.findViewById(R.id.empty_tv);
        img.setImageResource(R.drawable.empty_commend_img);
        text.setText("抢先发表你的看法吧");
        return view;
    }

    /**
     * 展示分享弹窗
     */
    private void showShareDialog() {
        // Needs mDetailBean. Before the detail loads, only a toast is shown.
        if (mDetailBean != null) {
            // 分享内容
            String shareImg = "";
            // Share image: the first image for TEXT_IMAGE, or an empty string when there are no
            // images; for other types, the video cover.
            if (mDetailBean.getType() == ArticleType.TEXT_IMAGE) {
                if (mDetailBean.getImgList().size() > 0) {
                    shareImg = mDetailBean.getImgList().get(0);
                }
            } else {
                shareImg = mDetailBean.getVideoImg();
            }
            // The share URL is the share base plus the article id. The image URL gets the size
            // parameter appended with "&" when it already has a query and with "?" otherwise; for
            // example, a.jpg becomes a.jpg?imageView2/1/w/200/h/200. Delete is offered only to the
            // author, and report only to others.
            new ShareDialog.Builder(this)
                    // 分享标题
                    .setShareTitle(mDetailBean.getTitle())
                    // 分享内容
                    .setShareDescription(mDetailBean.getDescription())
                    // 分享地址
                    .setShareUrl(ReleaseServer.getShareUrl() + mDetailBean.getArticleId())
                    // 分享图标
                    .setShareImg(shareImg.contains("?") ? shareImg + "&imageView2/1/w/200/h/200" : shareImg + "?imageView2/1/w/200/h/200")
                    // 是否展示删除
                    .showDelete(mDetailBean.isAuthor())
                    // 是否展示举报
                    .showReport(!mDetailBean.isAuthor())
                    // 文章id
                    .setId(mDetailBean.getArticleId())
                    .setListener(new ShareDialog.OnListener() {
                        @Override
                        public void onDelete() {
                            // 确认删除
                            new CheckAdvanceDialog.Builder(ArticleDetailActivity.this)
                                    .setTitle("确认删除吗？")
                                    .setContent("删除后，将不可恢复")
                                    .setConfirm("删除")
                                    .setCancel("取消")
                                    .setOnClickListener(R.id.tv_ui_confirm, new BaseDialog.OnClickListener() {
                                        @Override
                                        public void onClick(BaseDialog dialog, View view) {
                                            // 删除接口
                                            deleteArticle();
                                        }
                                    })
                                    .show();
                        }

                        @Override
                        public void onShare() {
                            // Posts SHARE_HOME, raises the visible share count by one, then records
                            // the share on the server.
                            EventBusUtils.post(new EventMessage(EventCode.SHARE_HOME));
                            // 改变分享数量
                            int shareNum = Integer.parseInt(mShareNumber.getText().toString());
                            // The share label rises by one locally, reading its current value back
                            // from its own text.
                            mShareNumber.setText(String.valueOf(shareNum + 1));
                            shareCreate();
                        }

                    })
                    .show();
        } else {
            toast("数据加载中...请稍后再试");
        }
    }

    /**
     * 删除文章
     */
    private void deleteArticle() {
        // Deletes the article by mDetailBean's article id. On success, other screens are notified
        // and this screen closes.
        EasyHttp.post(this)
                .api(new DeleteStatusApi().setArticleId(mDetailBean.getArticleId()))
                .request(new HttpCallback<HttpData<CopyBean>>(this) {
                    @Override
                    public void onSucceed(HttpData<CopyBean> bean) {
                        // Posts DELETE_HOME before closing, so other screens can drop the article.
                        EventBusUtils.post(new EventMessage(EventCode.DELETE_HOME));
                        toast("删除成功！");
                        finish();
                    }
                });
    }

    /**
     * Records a share for the article; the response is not read.
     */
    private void shareCreate() {
        // 分享次数统计
        EasyHttp.post(this)
                .api(new ShareNumberApi().setArticleId(mDetailBean.getArticleId()))
                .request(new HttpCallback<HttpData<CopyBean>>(this) {
                    @Override
                    public void onSucceed(HttpData<CopyBean> result) {
                    }
                });
    }

    /**
     * 关注/取关博主
     */
    private void follow(String memberId, int type) {
        // Sends care type 1 or 2 for the creator. On success, the follow button and mDetailBean
        // both take the returned state. The FollowBean is then posted as FOLLOW_STATUS, with uid
        // parsed from memberId, which must be an integer string.
        EasyHttp.post(this)
                .api(new FollowApi()
                        // 关注的博主ID
                        .setMemberCareId(memberId)
                        // 关注 or 取关
                        .setCareType(type))
                .request(new HttpCallback<HttpData<FollowBean>>(this) {
                    @Override
                    public void onSucceed(HttpData<FollowBean> bean) {
                        mFansTextView.setStatus(bean.getData().getState());
                        mDetailBean.setCareState(bean.getData().getState());
                        FollowBean followBean = bean.getData();
                        followBean.setUid(Integer.parseInt(memberId));
                        EventBusUtils.post(new EventMessage(EventCode.FOLLOW_STATUS, followBean));
                    }
                });
    }

    /**
     * 删除评论
     */
    private void deleteComment(String id, int position) {
        EasyHttp.post(this)
                .api(new DeleteCommentApi().setId(id))
                .request(new HttpCallback<HttpData<CopyBean>>(this) {
                    @Override
                    public void onSucceed(HttpData<CopyBean> result) {
                        // The total drops by the deleted comment plus its replies; for example, 12
                        // with a comment that has 3 replies becomes 8.
                        mEvaluationNumber.setText(String.valueOf(Integer.parseInt(mEvaluationNumber.getText().toString()) - (commentList.get(position).getGetTree().size() + 1)));
                        commentList.remove(position);
                        mCommentAdapter.notifyItemRemoved(position);
                        // After removing the row, the rows after it are rebound so that their
                        // click positions match the shortened list.
                        mCommentAdapter.notifyItemRangeChanged(position, commentList.size() - position);
                    }
                });

    }

    /**
     * Runs at the start of requests that report to this activity, and hides the dialog.
     */
    @Override
    public void onStart(Call call) {
        super.onStart(call);
        hideDialog();
    }

    /**
     * Pull-to-refresh restarts paging at page 1 and makes getCommentList replace the list.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        refresh = true;
        page = 1;
        getCommentList(articleId);
    }

    /**
     * Keeps the current page number, which getCommentList already advanced past the last loaded
     * page.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        refresh = false;
        getCommentList(articleId);
    }

    /**
     * Registration is needed for onReceiveEvent to receive messages.
     */
    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing the activity pauses a playing video.
        if (mVideoPlayer.isPlaying()) {
            mVideoPlayer.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // On destroy, posts event code 1111 carrying the pager's current page index.
        EventBusUtils.post(new EventMessage(1111, mViewPager.getCurrentItem()));
    }

    @Override
    public HintLayout getHintLayout() {
        return mHintLayout;
    }

    /**
     * The title bar's right view opens the same share dialog. getArticleDetail hides that view for
     * any status other than 10.
     */
    @SingleClick
    @Override
    public void onRightClick(View view) {
        showShareDialog();
    }
}
