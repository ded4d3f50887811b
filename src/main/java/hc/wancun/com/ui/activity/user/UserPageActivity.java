/*
 * Shows a member's profile page: a collapsible header with background, avatar, name, badges and
 * counts, above three fragment pages in a ViewPager switched by a MagicIndicator tab strip.
 * initView binds the views and click targets, then initData reads the member id, picks between the
 * edit button and the follow button, builds the pager and tabs, ties the app bar's over-scroll to
 * a throttled reload, and calls getUserInfo. getUserInfo fills the header and stores
 * userPageInfoBean, which onClick later reads for image previews and follow actions. A background
 * change runs addPhoto, getQiNiuToken, upload and then updateUserInfo in that order. A follow
 * posts event MINE, and onReceiveEvent answers it by calling getUserInfo again.
 */
package hc.wancun.com.ui.activity.user;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.TitleBar;
import com.hjq.base.BaseFragmentAdapter;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.scwang.smartrefresh.layout.util.SmartUtil;

import hc.wancun.com.R;
import hc.wancun.com.aop.SingleClick;
import hc.wancun.com.common.MyActivity;
import hc.wancun.com.common.MyFragment;
import hc.wancun.com.helper.GlideEngine;
import hc.wancun.com.http.glide.GlideApp;
import hc.wancun.com.http.model.HttpData;
import hc.wancun.com.http.request.FollowApi;
import hc.wancun.com.http.request.UpdateUserInfoApi;
import hc.wancun.com.http.request.UserPageInfoApi;
import hc.wancun.com.http.request.user.QiNiuTokenApi;
import hc.wancun.com.http.response.CopyBean;
import hc.wancun.com.http.response.FollowBean;
import hc.wancun.com.http.response.QiNiuTokenBean;
import hc.wancun.com.http.response.UserPageInfoBean;
import hc.wancun.com.http.server.ReleaseServer;
import hc.wancun.com.type.FollowStatus;
import hc.wancun.com.ui.activity.other.ImagePreviewActivity;
import hc.wancun.com.ui.fragment.UserPageFirstFragment;
import hc.wancun.com.ui.fragment.UserPageSecondFragment;
import hc.wancun.com.ui.fragment.UserPageThirdFragment;
import hc.wancun.com.utils.AppBarLayoutOverScrollViewBehavior;
import hc.wancun.com.utils.ArithmeticUtil;
import hc.wancun.com.utils.EventBusUtils;
import hc.wancun.com.utils.EventCode;
import hc.wancun.com.utils.EventMessage;
import hc.wancun.com.utils.SharedPreferenceUtils;
import hc.wancun.com.utils.StringUtils;
import hc.wancun.com.utils.transformers.CubePageTransformer;
import hc.wancun.com.utils.transformers.FixedSpeedScroller;
import hc.wancun.com.utils.transformers.ScaleTransitionPagerTitleView;
import hc.wancun.com.widget.CircleImageView;
import hc.wancun.com.widget.FansTextView;
import hc.wancun.com.widget.XCollapsingToolbarLayout;

import java.util.Calendar;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("NonConstantResourceId")
public final class UserPageActivity extends MyActivity implements XCollapsingToolbarLayout.OnScrimsListener, FollowStatus {

    private XCollapsingToolbarLayout mCollapsingToolbarLayout;
    private Toolbar mToolbar;
    private TitleBar mTitleBar;
    private AppCompatImageView mTopImg;
    private AppCompatImageView mUserAvatar;
    private AppCompatImageView mUserVTag;
    private AppCompatTextView mUserName;
    private AppCompatImageView mUserMedal;
    private AppCompatTextView mUserTag;
    private AppCompatTextView mContentNumber;
    private AppCompatTextView mLikeNumber;
    private ConstraintLayout mUserInfoLayout;
    private CircleImageView mTitleUserAvatar;
    private AppCompatTextView mTitleUserName;
    private AppCompatTextView mEditInfo;
    private LinearLayout mFollowNumberLayout;
    private LinearLayout mFansNumberLayout;
    private AppCompatTextView mFollowNumber;
    private AppCompatTextView mFansNumber;
    /**
     * Holds the most recent title slide animation from setRealView; each call replaces it with a
     * new animator.
     */
    private ValueAnimator animator;
    private FansTextView mFansTextView;
    private AppCompatTextView mUserSex;
    private AppCompatTextView mUserIntroduction;
    private BaseFragmentAdapter<MyFragment> mPagerAdapter;
    private ViewPager mViewPager;
    private MagicIndicator mTabLayout;
    private AppBarLayout mAppBarLayout;
    /**
     * Member id taken from the "id" extra; an empty id is treated as the viewer's own page, which
     * shows the edit button, hides the follow button and lets the header image be replaced.
     */
    private String memberId;
    private LinearLayout mTitleContainer;
    /**
     * Three tab titles in the same order as the three fragments added in initData; the navigator's
     * tab count comes from this array's length, so both lists must change together.
     */
    private String[] tabTitle = {"全部","豪生活","笔记"};
    /**
     * Stays null until the first getUserInfo success; onClick checks it before previews and follow
     * actions so taps made before loading finishes do nothing.
     */
    private UserPageInfoBean userPageInfoBean;
    /**
     * Time in milliseconds of the last reload started by over-scroll; it starts at 0, so the first
     * full pull always passes the throttle.
     */
    private long mLastTime;
    /**
     * Minimum gap of 10000 ms between over-scroll reloads.
     */
    private int refreshTime = 10 * 1000;
    /**
     * True from the start of a getUserInfo request until its end callback runs.
     */
    private boolean isRefresh = false;

    /**
     * The id is stored under key "id", which initData and getUserInfo both read back with
     * getString("id").
     */
    public static void start(Context context, String id) {
        Intent intent = new Intent(context, UserPageActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    public void onReceiveEvent(EventMessage event) {
        // The base handler runs first; event MINE then reloads the profile, and follow() posts
        // that event after a successful follow or unfollow.
        super.onReceiveEvent(event);
        switch (event.getCode()) {
            case EventCode.MINE:
                getUserInfo();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_page_activity;
    }

    @Override
    protected boolean isRegisteredEventBus() {
        // Returning true opts this activity into the events that onReceiveEvent handles.
        return true;
    }

    @Override
    protected void initView() {

        mCollapsingToolbarLayout = findViewById(R.id.ctl_home_bar);
        mToolbar = findViewById(R.id.toolbar);
        mTitleBar = findViewById(R.id.title_bar);
        mTabLayout = findViewById(R.id.tab_layout);
        mViewPager = findViewById(R.id.view_page);
        mViewPager = findViewById(R.id.vp_home_pager);
        mAppBarLayout = findViewById(R.id.appbar_layout);
        mTopImg = findViewById(R.id.top_img);
        mUserAvatar = findViewById(R.id.user_avatar);
        mUserVTag = findViewById(R.id.user_v_tag);
        mUserName = findViewById(R.id.user_name);
        mUserMedal = findViewById(R.id.user_medal);
        mUserTag = findViewById(R.id.user_tag);
        mContentNumber = findViewById(R.id.content_number);
        mLikeNumber = findViewById(R.id.like_number);
        mUserInfoLayout = findViewById(R.id.user_info_layout);
        mTitleUserAvatar = findViewById(R.id.title_user_avatar);
        mTitleUserName = findViewById(R.id.title_user_name);
        mEditInfo = findViewById(R.id.edit_info);
        mFollowNumberLayout = findViewById(R.id.follow_number_layout);
        mFansNumberLayout = findViewById(R.id.fans_number_layout);
        mFollowNumber = findViewById(R.id.follow_number);
        mFansNumber = findViewById(R.id.fans_number);
        mFansTextView = findViewById(R.id.follow_btn);
        mUserSex = findViewById(R.id.user_sex);
        mUserIntroduction = findViewById(R.id.user_introduction);

        // Each listed id sends its clicks to onClick, which tells them apart by view id.
        setOnClickListener(R.id.top_img, R.id.user_avatar, R.id.edit_info,
                R.id.follow_number_layout, R.id.fans_number_layout, R.id.follow_btn);

        // The header starts expanded over a picture, so the status bar uses light text;
        // onScrimsStateChange switches it to dark text once the toolbar scrim shows.
        getStatusBarConfig()
                .statusBarDarkFont(false)
                .init();

        ImmersionBar.setTitleBar(this, mToolbar);
        // From here on, collapsing or expanding the header calls onScrimsStateChange.
        mCollapsingToolbarLayout.setOnScrimsListener(this);
    }

    @Override
    protected void initData() {

        memberId = getString("id");

        // Example: with an empty id, or an id equal to the stored UID, the edit button is VISIBLE
        // and the follow button GONE; with any other id the edit button is GONE and the follow
        // button VISIBLE.
        mEditInfo.setVisibility(StringUtils.isEmpty(memberId) ? View.VISIBLE : memberId.equals(SharedPreferenceUtils.getUID(this)) ? View.VISIBLE : View.GONE);
        mFansTextView.setVisibility(StringUtils.isEmpty(memberId) ? View.GONE : memberId.equals(SharedPreferenceUtils.getUID(this)) ? View.GONE : View.VISIBLE);

        // All three fragments get the same member id, and their order here gives the tab order.
        mPagerAdapter = new BaseFragmentAdapter<>(this);
        mPagerAdapter.addFragment(UserPageFirstFragment.newInstance(memberId));
        mPagerAdapter.addFragment(UserPageSecondFragment.newInstance(memberId));
        mPagerAdapter.addFragment(UserPageThirdFragment.newInstance(memberId));
        mViewPager.setAdapter(mPagerAdapter);
        // The cube transformer is applied with reversed drawing order, and a 20 px margin
        // separates neighbouring pages.
        mViewPager.setPageTransformer(true,new CubePageTransformer());
        mViewPager.setPageMargin(20);

        // Sets a 600 ms duration for page changes, both for swipes and for tab clicks through
        // setCurrentItem.
        FixedSpeedScroller mScroller = new FixedSpeedScroller(this);
        mScroller.setmDuration(600);
        mScroller.initViewPagerScroll(mViewPager);

        ImmersionBar.setTitleBar(this, mTabLayout);
        mTabLayout.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabTitle.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each title is a scaling title view with a 20 sp label, grey when not selected
                // and dark when selected, plus 10 dp of bottom padding.
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context,0.8f);
                simplePagerTitleView.setText(tabTitle[index]);
                simplePagerTitleView.setTextSize(20);
                simplePagerTitleView.setPadding(0, 0, 0,SmartUtil.dp2px(10));
                simplePagerTitleView.setNormalColor(Color.parseColor("#AAAAAA"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#1F2D3D"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Clicking a title moves the pager to that title's index.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // MODE_EXACTLY keeps the underline a fixed 16 dp wide and 4 dp tall with 2 dp
                // rounded ends, whatever the width of the title.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 4));
                indicator.setLineWidth(UIUtil.dip2px(context, 16));
                indicator.setRoundRadius(UIUtil.dip2px(context, 2));
                indicator.setColors(Color.parseColor("#1F2D3D"));
                return indicator;
            }
        });

        mTabLayout.setNavigator(commonNavigator);
        mTitleContainer = commonNavigator.getTitleContainer();
        // SHOW_DIVIDER_MIDDLE places a divider only between titles, and this transparent drawable
        // gives each one a 50 dp width, so it acts as spacing between tabs.
        mTitleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        mTitleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return UIUtil.dip2px(UserPageActivity.this, 50);
            }
        });
        // Ties indicator and pager together, so swipes move the underline and title colours as the
        // page changes.
        ViewPagerHelper.bind(mTabLayout, mViewPager);

        // The cast requires the app bar's layout behavior to be
        // AppBarLayoutOverScrollViewBehavior; any other behavior throws ClassCastException, and a
        // missing one throws NullPointerException on the next call.
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) mAppBarLayout.getLayoutParams();
        AppBarLayoutOverScrollViewBehavior behavior = (AppBarLayoutOverScrollViewBehavior) params.getBehavior();
        behavior.setOnProgressChangeListener(new AppBarLayoutOverScrollViewBehavior.onProgressChangeListener() {
            @Override
            public void onProgressChange(float currentProgress, boolean isAtuo) {
                // Only a fully pulled, automatic progress of 1.0 counts. Example: a pull at 4000
                // ms after the last accepted one is dropped, while one at 12000 ms reloads and
                // resets mLastTime.
                if (currentProgress == 1.0f && isAtuo) {
                    long currentTimeMills = Calendar.getInstance().getTimeInMillis();
                    if ((currentTimeMills - mLastTime) < refreshTime) {
                        return;
                    }
                    mLastTime = currentTimeMills;
                    getUserInfo();
                    // Also posts REFRESH_USER_PAGE so that other subscribers can refresh alongside
                    // the header.
                    EventBusUtils.post(new EventMessage<>(EventCode.REFRESH_USER_PAGE));
                }
            }
        });

        // Initial header load; the same request runs again on event MINE and on an accepted
        // over-scroll.
        getUserInfo();
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // On the viewer's own page the header image opens the picker to replace it; on another
            // member's page it previews the current background once the data has loaded.
            case R.id.top_img:
                if (StringUtils.isEmpty(memberId)){
                    addPhoto();
                }else if (userPageInfoBean != null) {
                    ImagePreviewActivity.start(this,userPageInfoBean.getMemberBackground());
                }
                break;
            case R.id.user_avatar:
                if (userPageInfoBean != null) {
                    ImagePreviewActivity.start(this,userPageInfoBean.getMemberAvatar());
                }
                break;
            case R.id.edit_info:
                UserInfoActivity.start(this);
                break;
            // List type 1 opens the members this member follows, and type 2 opens their fans.
            case R.id.follow_number_layout:
                UserFansListActivity.start(this,1,memberId);
                break;
            case R.id.fans_number_layout:
                UserFansListActivity.start(this,2,memberId);
                break;
            case R.id.follow_btn:
                // Care state FOLLOWED or EACH_OTHER sends care type 2, and state UNFOLLOW sends care type 1. Any other
                // state sends no request.
                if (userPageInfoBean == null) {
                    break;
                }
                if (userPageInfoBean.getCareState() == FOLLOWED || userPageInfoBean.getCareState() == EACH_OTHER) {
                    follow(memberId,2);
                } else if (userPageInfoBean.getCareState() == UNFOLLOW) {
                    follow(memberId,1);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 选择图片
     */
    private void addPhoto() {
        // Picks one image from the gallery or camera, cropped at a fixed 107:50 ratio, without
        // GIFs or compression, then sends its path into the upload chain.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .maxSelectNum(1)
                .isCamera(true)
                .isEnableCrop(true)
                .rotateEnabled(false)
                .hideBottomControls(true)
                .freeStyleCropEnabled(false)
                .withAspectRatio(107, 50)
                .isGif(false)
                .isCompress(false)
                .filterMaxFileSize(5120)
                .isOriginalImageControl(true)
                .isPreviewEggs(true)
                .imageEngine(GlideEngine.createGlideEngine())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // Uses the cropped file when the image was cut and the real path
                        // otherwise; get(0) assumes that a result list always holds at least one
                        // item.
                        if (result.get(0).isCut()) {
                            getQiNiuToken(result.get(0).getCutPath());
                        } else {
                            getQiNiuToken(result.get(0).getRealPath());
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    private void getQiNiuToken(String imageUrl) {
        // A fresh upload token is requested before every upload; data.getData() must be non-null
        // for upload to receive it.
        EasyHttp.post(this)
                .api(new QiNiuTokenApi())
                .request(new HttpCallback<HttpData<QiNiuTokenBean>>(this) {
                    @Override
                    public void onSucceed(HttpData<QiNiuTokenBean> data) {
                        upload(data.getData().getToken(), imageUrl);
                    }
                });
    }

    private void upload(String token, String imageUrl) {
        // Allows up to three concurrent upload tasks for this manager.
        Configuration config = new Configuration.Builder()
                .concurrentTaskCount(3)
                .build();
        UploadManager uploadManager = new UploadManager(config);
        // The key argument is null, so the stored name comes back in the response's "key" field,
        // which complete reads instead of one chosen here.
        uploadManager.put(imageUrl, null, token,
                new UpCompletionHandler() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject res) {
                        // On success the public URL is the image base path plus the returned key,
                        // and the local path goes along so that the header can show the file
                        // without fetching it again.
                        if (info.isOK()) {
                            try {
                                String url = res.getString("key");
                                updateUserInfo(ReleaseServer.getImagePath() + url, imageUrl);
                            } catch (JSONException e) {
                                // If the response has no "key", the error is only printed and no
                                // profile update is sent.
                                e.printStackTrace();
                            }
                            Log.i("qiniu", key + ",\r\n " + info + ",\r\n " + res);
                        } else {
                            toast("上传失败");
                        }
                    }
                }, new UploadOptions(null, null, false,
                        new UpProgressHandler() {
                            @Override
                            public void progress(String key, double percent) {
                            }
                        }, null));
    }

    private void updateUserInfo(String url, String imagePath) {
        // Only the background field is set on the request, so only the member background is
        // changed.
        EasyHttp.post(this).api(new UpdateUserInfoApi()
                .setMemberBackground(url))
                .request(new HttpCallback<HttpData<CopyBean>>(this) {
                    @Override
                    public void onSucceed(HttpData<CopyBean> data) {
                        toast("背景更换成功");
                        // Shows the local file in the header rather than the uploaded URL, giving
                        // the new image without another download.
                        Glide.with(UserPageActivity.this).load(imagePath).into(mTopImg);
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        toast("背景更换失败，请重试");
                    }
                });
    }

    /**
     * 修改Title的位置
     */
    private void setRealView(float... value) {
        // Animates between the given values over 300 ms and applies the current value as the Y
        // offset of both title views, so avatar and name move together.
        animator = ValueAnimator.ofFloat(value);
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

    @Override
    public void onScrimsStateChange(XCollapsingToolbarLayout layout, boolean shown) {
        // When shown is true the header is collapsed: dark status text, title avatar and name
        // slide from the title bar height down to 0, the large avatar hides and the back icon
        // turns black. The else branch reverses the slide and colours, and leaves the title views'
        // visibility unchanged.
        if (shown) {
            getStatusBarConfig().statusBarDarkFont(true).init();
            setRealView(mTitleBar.getHeight(), 0);
            mTitleUserAvatar.setVisibility(View.VISIBLE);
            mTitleUserName.setVisibility(View.VISIBLE);
            mUserAvatar.setVisibility(View.INVISIBLE);
            mTitleBar.getLeftIcon().setTint(Color.BLACK);
        } else {
            getStatusBarConfig().statusBarDarkFont(false).init();
            setRealView(0, mTitleBar.getHeight());
            mUserAvatar.setVisibility(View.VISIBLE);
            mTitleBar.getLeftIcon().setTint(Color.WHITE);
        }
    }

    /**
     * Reads the member id from the intent again, which gives the same value as memberId.
     */
    private void getUserInfo() {
        EasyHttp.post(this)
                .api(new UserPageInfoApi()
                        .setMemberId(getString("id")))
                .request(new HttpCallback<HttpData<UserPageInfoBean>>(this) {
                    @Override
                    public void onStart(Call call) {
                        super.onStart(call);
                        // hideDialog runs after super.onStart, so it acts on whatever the base
                        // start has just done for this request.
                        hideDialog();
                        isRefresh = true;
                    }

                    @Override
                    public void onEnd(Call call) {
                        super.onEnd(call);
                        isRefresh = false;
                    }

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onSucceed(HttpData<UserPageInfoBean> data) {
                        userPageInfoBean = data.getData();
                        // Every load resets the title avatar and name to INVISIBLE;
                        // onScrimsStateChange shows them again the next time the header collapses.
                        mTitleUserName.setVisibility(View.INVISIBLE);
                        mTitleUserAvatar.setVisibility(View.INVISIBLE);
                        mFansTextView.setUpdate(true);
                        mFansTextView.setStatus(data.getData().getCareState());
                        String location = "";
                        // Sex code 1 gives 男 and 2 gives 女, and any other code gives an empty
                        // string. The location gets a "|" prefix and passes through removeCity
                        // before being appended to the sex text.
                        String sex = data.getData().getMemberSex() == 0 ? "" :
                                data.getData().getMemberSex() == 1 ? "男" :
                                        data.getData().getMemberSex() == 2 ? "女" : "";
                        if (!StringUtils.isEmpty(data.getData().getMemberLocation())) {
                            location = "|" + data.getData().getMemberLocation();
                        }
                        mUserSex.setText(sex + StringUtils.removeCity(location));
                        if (!StringUtils.isEmpty(data.getData().getMemberIntro())) {
                            mUserIntroduction.setText(data.getData().getMemberIntro());
                            mUserIntroduction.setVisibility(View.VISIBLE);
                        } else {
                            mUserIntroduction.setVisibility(View.GONE);
                        }

                        // The combined sex and location line is hidden only when the whole text is
                        // empty.
                        if (StringUtils.isEmpty(mUserSex.getText().toString())) {
                            mUserSex.setVisibility(View.GONE);
                        } else {
                            mUserSex.setVisibility(View.VISIBLE);
                        }

                        // An empty background falls back to the bundled top image drawable.
                        GlideApp.with(UserPageActivity.this).load(StringUtils.isEmpty(data.getData().getMemberBackground())?R.drawable.user_page_top_bg:data.getData().getMemberBackground()).into(mTopImg);
                        GlideApp.with(UserPageActivity.this).load(data.getData().getMemberAvatar()).into(mUserAvatar);
                        mUserName.setText(data.getData().getMemberNickName());
                        mTitleUserName.setText(data.getData().getMemberNickName());
                        GlideApp.with(UserPageActivity.this).load(data.getData().getMemberAvatar()).into(mTitleUserAvatar);

                        // V type 10 shows v_icon_02 and 20 shows v_icon_01; any other value makes
                        // the badge INVISIBLE, which keeps its space in the layout.
                        if (data.getData().getIsVtype() == 10) {
                            mUserVTag.setImageResource(R.drawable.v_icon_02);
                            mUserVTag.setVisibility(View.VISIBLE);
                        } else if (data.getData().getIsVtype() == 20) {
                            mUserVTag.setImageResource(R.drawable.v_icon_01);
                            mUserVTag.setVisibility(View.VISIBLE);
                        } else {
                            mUserVTag.setVisibility(View.INVISIBLE);
                        }

                        // getMedalInfo() must be non-null; when its image URL is empty the medal
                        // view keeps whatever it showed before.
                        if (!StringUtils.isEmpty(data.getData().getMedalInfo().getMedalImgUrl())) {
                            GlideApp.with(UserPageActivity.this).load(data.getData().getMedalInfo().getMedalImgUrl()).into(mUserMedal);
                        }
                        if (!StringUtils.isEmpty(data.getData().getRemark())) {
                            mUserTag.setVisibility(View.VISIBLE);
                            mUserTag.setText("认证：" + data.getData().getRemark());
                        } else {
                            mUserTag.setVisibility(View.INVISIBLE);
                        }
                        // Counts under 10000 show as they are; larger ones are divided by 10000 to
                        // one decimal and given a "w" suffix, for example 25000 becomes 2.5w. The
                        // same rule applies to likes, fans and follows below.
                        mContentNumber.setText(data.getData().getContentNum() < 10000 ? String.valueOf(data.getData().getContentNum()) :
                                ArithmeticUtil.strDiv(String.valueOf(data.getData().getContentNum()), "10000", 1) + "w");
                        mLikeNumber.setText(data.getData().getContentLikeNum() < 10000 ? String.valueOf(data.getData().getContentLikeNum()) :
                                ArithmeticUtil.strDiv(String.valueOf(data.getData().getContentLikeNum()), "10000", 1) + "w");
                        mFansNumber.setText(data.getData().getFansCount() < 10000 ? String.valueOf(data.getData().getFansCount()) :
                                ArithmeticUtil.strDiv(String.valueOf(data.getData().getFansCount()), "10000", 1) + "w");
                        mFollowNumber.setText(data.getData().getCareCount() < 10000 ? String.valueOf(data.getData().getCareCount()) :
                                ArithmeticUtil.strDiv(String.valueOf(data.getData().getCareCount()), "10000", 1) + "w");
                    }
                });
    }

    /**
     * Care type 1 follows the member and 2 unfollows; onClick chooses it from the current care
     * state.
     */
    private void follow(String id, int status) {
        EasyHttp.post(this).api(new FollowApi()
                .setMemberCareId(id)
                .setCareType(status))
                .request(new HttpCallback<HttpData<FollowBean>>(this) {
                    @Override
                    public void onSucceed(HttpData<FollowBean> data) {
                        // This activity handles event MINE itself in onReceiveEvent by calling
                        // getUserInfo(), so a successful follow or unfollow reloads the page and
                        // its care state.
                        EventBusUtils.post(new EventMessage<>(EventCode.MINE,""));
                        FollowBean followBean = data.getData();
                        // Integer.parseInt requires the member id to be a decimal string. The bean
                        // posted with FOLLOW_STATUS carries that number as its uid.
                        followBean.setUid(Integer.parseInt(id));
                        // Posts the care result so that other subscribers can update that member's
                        // follow state.
                        EventBusUtils.post(new EventMessage<>(EventCode.FOLLOW_STATUS,followBean));
                    }
                });
    }

}
