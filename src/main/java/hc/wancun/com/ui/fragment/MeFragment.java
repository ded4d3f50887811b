/*
 * Runs the member profile tab: the header, mileage points, buy-car account balance and sign-in
 * state, plus entry points to orders, coupons, drafts, help and settings. initView binds the views
 * and click targets, and initData sets up pull-to-refresh and calls getUserInfo. getUserInfo also
 * runs on each pull and on LOGIN, MINE and SIGN_IN events; it fills the views from UserInfoApi and
 * caches the reply in preferences and the local User row, or resets them to logged-out
 * placeholders. onClick later reads the last reply, kept in userInfo, for the certification flag,
 * the sign-in flag passed to the mini program and the balance behind the eye toggle. A tap on the
 * buy-car entry goes through gotoBuCarPlan and patternPwd, which choose fingerprint verification,
 * a gesture-pattern check, a once-per-day prompt or a direct page open, based on device support
 * and stored preference flags.
 */
package hc.wancun.com.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;

import com.hjq.base.BaseDialog;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.widget.layout.SettingBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.xiao.biometricmanagerlib.FingerManager;
import com.xiao.biometricmanagerlib.callback.SimpleFingerCallback;

import hc.wancun.com.R;
import hc.wancun.com.aop.SingleClick;
import hc.wancun.com.common.MyFragment;
import hc.wancun.com.database.User;
import hc.wancun.com.http.glide.GlideApp;
import hc.wancun.com.http.model.HttpData;
import hc.wancun.com.http.request.UserInfoApi;
import hc.wancun.com.http.response.UserInfoBean;
import hc.wancun.com.http.server.ReleaseServer;
import hc.wancun.com.other.AppConfig;
import hc.wancun.com.ui.activity.ArticleDetailActivity;
import hc.wancun.com.ui.activity.BrowserActivity;
import hc.wancun.com.ui.activity.CheckPatternActivity;
import hc.wancun.com.ui.activity.HomeActivity;
import hc.wancun.com.ui.activity.PatternActivity;
import hc.wancun.com.ui.activity.SettingActivity;
import hc.wancun.com.ui.activity.order.OrderListActivity;
import hc.wancun.com.ui.activity.user.CustomerServiceActivity;
import hc.wancun.com.ui.activity.user.DraftBoxActivity;
import hc.wancun.com.ui.activity.user.FeedbackActivity;
import hc.wancun.com.ui.activity.user.MyCouponActivity;
import hc.wancun.com.ui.activity.user.RealCenterActivity;
import hc.wancun.com.ui.activity.user.UserInfoActivity;
import hc.wancun.com.ui.activity.user.UserPageActivity;
import hc.wancun.com.ui.dialog.CheckAdvanceDialog;
import hc.wancun.com.utils.EventCode;
import hc.wancun.com.utils.EventMessage;
import hc.wancun.com.utils.SharedPreferenceUtils;
import hc.wancun.com.utils.StringUtils;

import io.dcloud.feature.sdk.DCUniMPSDK;
import io.dcloud.feature.sdk.Interface.IUniMP;

import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.Call;

import org.json.JSONObject;
import org.litepal.LitePal;

/**
 * desc   : 我的
 */
public final class MeFragment extends MyFragment<HomeActivity> implements OnRefreshListener{

    /**
     * View references bound once in initView; getUserInfo switches their text and visibility
     * between the logged-in and logged-out layouts, so it must not run before they are bound.
     */
    private AppCompatImageView userAvatar;
    private AppCompatImageView icon;
    private AppCompatTextView userName;
    private AppCompatTextView userPhone;
    private AppCompatTextView mUserPage;
    private AppCompatTextView mSignInBtn;
    private SmartRefreshLayout refreshLayout;
    private AppCompatImageView mBuyCarAccountEyes;
    private AppCompatTextView mBuyCarAccountMoney;
    private AppCompatTextView mIntegralTv;
    private AppCompatImageView userTag;
    private LinearLayout userBugCarLayout;
    private AppCompatTextView partner;
    private SettingBar mUserHelp;
    private SettingBar mUserFeedback;
    private SettingBar mUserHelpCenter;
    private SettingBar mUserAbout;
    private Group storeGroup;
    private CardView mUserPageCv;

    private int fingerError = 0;
    private boolean isSetTouchId = false;
    /**
     * Formats today's date in the default locale for the once-per-day prompt check in
     * gotoBuCarPlan; the saved prompt date is compared against its output with equals.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
    /**
     * This holds eight digits of year, month and day. It is refreshed on each buy-car visit before
     * the once-per-day prompt checks.
     */
    private String date = sdf.format(new Date());
    /**
     * Last successful UserInfoApi payload, null until the first reply arrives; onClick reads its
     * certification, sign-in and balance values.
     */
    private UserInfoBean userInfo;

    public static MeFragment newInstance() {
        return new MeFragment();
    }

    /**
     * Codes LOGIN, MINE and SIGN_IN reload user info. All other codes are ignored here.
     */
    @Override
    public void onReceiveEvent(EventMessage message) {
        // The base class handles the event first; this override only adds the user-info reload.
        super.onReceiveEvent(message);
        switch (message.getCode()) {
            case EventCode.LOGIN:
            case EventCode.MINE:
            case EventCode.SIGN_IN:
                getUserInfo();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.me_fragment;
    }

    @Override
    protected void initView() {
        // Binds every view this class later writes to, before initData triggers the first
        // getUserInfo call.
        userAvatar = findViewById(R.id.user_avatar);
        userName = findViewById(R.id.user_name);
        userPhone = findViewById(R.id.user_phone);
        refreshLayout = findViewById(R.id.refresh_layout);
        userTag = findViewById(R.id.user_tag);
        mUserHelp = findViewById(R.id.user_help);
        mUserFeedback = findViewById(R.id.user_feedback);
        mUserHelpCenter = findViewById(R.id.user_help_center);
        mUserAbout = findViewById(R.id.user_about);
        mUserPage = findViewById(R.id.user_page);
        mIntegralTv = findViewById(R.id.integral_tv);
        mBuyCarAccountEyes = findViewById(R.id.buy_car_account_eyes);
        mBuyCarAccountMoney = findViewById(R.id.buy_car_account_money);
        mSignInBtn = findViewById(R.id.sign_in_btn);
        mUserPageCv = findViewById(R.id.user_page_cv);
        icon = findViewById(R.id.icon);
        storeGroup = findViewById(R.id.store_group);
        userBugCarLayout = findViewById(R.id.user_buy_car);
        partner = findViewById(R.id.user_order);

        // Starts in the amount-shown state; getUserInfo later replaces this with the saved "eyes"
        // preference.
        mBuyCarAccountEyes.setSelected(true);
        // Asks for light, non-dark status bar text and icons while this tab is shown.
        getStatusBarConfig().statusBarDarkFont(false).init();
        // Each id listed here is routed to onClick below; an id handled in onClick but missing
        // from this list would never receive a click.
        setOnClickListener(R.id.user_info_layout,
                R.id.user_phone,
                R.id.user_order,
                R.id.user_coupon,
                R.id.user_real_center,
                R.id.user_buy_car,
                R.id.user_draft_box,
                R.id.my_store_btn,
                R.id.user_help,
                R.id.user_feedback,
                R.id.user_help_center,
                R.id.user_about,
                R.id.user_page,
                R.id.setting_bar,
                R.id.my_order_btn,
                R.id.sign_in_view,
                R.id.buy_car_account_layout);
        // Shows the avatar URL cached by the last successful user-info load, so the header has an
        // image before the network replies; the launcher icon covers both a null source (fallback)
        // and a failed load (error).
        GlideApp.with(this)
                .load(SharedPreferenceUtils.getAvatar(getAttachActivity()))
                .fallback(R.drawable.ic_launcher_round)
                .error(R.drawable.ic_launcher_round)
                .circleCrop()
                .into(userAvatar);
    }

    @Override
    protected void initData() {
        // Load-more is off because the page is one profile, and over-scroll drag stays on; whether
        // pulling to refresh is allowed at all is set by getUserInfo according to login state.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableOverScrollDrag(true);
        refreshLayout.setOnRefreshListener(this);
        // First load. It also decides the initial logged-in or logged-out layout.
        getUserInfo();
    }

    @Override
    public boolean isStatusBarEnabled() {
        // Inverts the base class answer, so this tab gets the opposite status bar handling from
        // the default.
        return !super.isStatusBarEnabled();
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        // Most targets need login: when logged out they ask the host activity to start login and
        // return without navigating. Help, help center, about, user page and settings open without
        // a login check, and the buy-car entry does its own check in gotoBuCarPlan.
        switch (view.getId()) {
            case R.id.user_info_layout://登录信息区
                if (!isLogin()) {
                    getAttachActivity().initLogin();
                    return;
                }
                startActivity(UserInfoActivity.class);
                break;
            case R.id.user_phone:
                if (!isLogin()) {
                    getAttachActivity().initLogin();
                    return;
                }
                // Only an uncertified user, flag "0", is sent to real-name certification; with any
                // other value, or before userInfo has loaded, the tap does nothing.
                if (userInfo != null && userInfo.getIsCertification().equals("0")) {
                    startActivity(RealCenterActivity.class);
                }

                break;
            case R.id.user_order:
                if (!isLogin()) {
                    getAttachActivity().initLogin();
                    return;
                }
                BrowserActivity.start(getAttachActivity(), ReleaseServer.getPartnerUrl() + "?token=" + SharedPreferenceUtils.getToken(getAttachActivity())+"&inviteCode="+SharedPreferenceUtils.getInviter(getAttachActivity()),false);
                break;
            case R.id.user_coupon:
                if (!isLogin()) {
                    getAttachActivity().initLogin();
                    return;
                }
                MyCouponActivity.start(getAttachActivity());

                break;
            case R.id.user_real_center:
                if (!isLogin()) {
                    getAttachActivity().initLogin();
                    return;
                }
                startActivity(RealCenterActivity.class);
                break;
            case R.id.user_buy_car:
                gotoBuCarPlan();
                break;
            case R.id.user_draft_box:
                if (!isLogin()) {
                    getAttachActivity().initLogin();
                    return;
                }
                DraftBoxActivity.start(getAttachActivity());
                break;
            case R.id.my_store_btn:
                if (!isLogin()) {
                    getAttachActivity().initLogin();
                    return;
                }
                // Opens the mini program at its shop page, passing the token, the sign-in flag
                // from the last user-info load and the app version. Any exception from building
                // the JSON or opening the mini program is only printed, so the tap then has no
                // visible effect.
                try {
                    JSONObject param = new JSONObject();
                    param.put("token", SharedPreferenceUtils.getToken(getActivity()));
                    param.put("autoCheckIn",userInfo.isSignIn());
                    param.put("appVersion",AppConfig.getVersionName());
                    IUniMP mUniMP = DCUniMPSDK.getInstance().openUniMP(getAttachActivity(), "YOUR_UNIMP_APPID", HomeActivity.class,"pages/shoping/shoping", param);
                    // The host activity keeps the returned mini program handle.
                    getAttachActivity().setUniMP(mUniMP);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.user_help:
                // The help list needs no login; the stored token is appended as a query parameter
                // to the helpList path under the HTML base URL.
                BrowserActivity.start(getAttachActivity(), ReleaseServer.getHtmlUrl()+"helpList?token=" + SharedPreferenceUtils.getToken(getAttachActivity()),false);
                break;
            case R.id.user_feedback:
                if (!isLogin()) {
                    getAttachActivity().initLogin();
                    return;
                }
                FeedbackActivity.start(getAttachActivity());
                break;
            case R.id.user_help_center:
                CustomerServiceActivity.start(getAttachActivity());
                break;
            case R.id.user_about:
                // Opens the about text as an article with a fixed id.
                ArticleDetailActivity.start(getAttachActivity(), "232");
                break;
            case R.id.user_page:
                UserPageActivity.start(getAttachActivity(), "");
                break;
            case R.id.setting_bar:
                Intent intent = new Intent(getAttachActivity(),SettingActivity.class);
                startActivity(intent);
                break;
            case R.id.my_order_btn:
                //跳转我的订单
                if (!isLogin()) {
                    getAttachActivity().initLogin();
                    return;
                }
                startActivity(new Intent(getAttachActivity(),OrderListActivity.class));
                break;
            case R.id.sign_in_view://签到处点击

                // Logs whether the mini program SDK reports itself initialized, before the login
                // check runs.
                Log.e("====小程序",DCUniMPSDK.getInstance().isInitialize()+"");
                if (!isLogin()) {
                    getAttachActivity().initLogin();
                    return;
                }
                // Same parameters as the shop button, but openUniMP is called with no page path or
                // launching class, so the mini program opens at its default entry.
                try {
                    JSONObject param = new JSONObject();
                    param.put("token", SharedPreferenceUtils.getToken(getActivity()));
                    param.put("autoCheckIn",userInfo.isSignIn());
                    param.put("appVersion",AppConfig.getVersionName());

                    IUniMP mUniMP = DCUniMPSDK.getInstance().openUniMP(getAttachActivity(), "YOUR_UNIMP_APPID", param);
                    getAttachActivity().setUniMP(mUniMP);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.buy_car_account_layout: //  eyes
                // An empty amount means no user data is on screen (logged out, or the first load
                // has not filled it yet), so the toggle is ignored.
                if (StringUtils.isEmpty(mBuyCarAccountMoney.getText().toString())) {
                    return;
                }
                // Selected means the amount is visible; the new state is saved under "eyes" so the
                // next getUserInfo reply restores it.
                mBuyCarAccountEyes.setSelected(!mBuyCarAccountEyes.isSelected());
                if (mBuyCarAccountEyes.isSelected()) {
                    // Shows the raw account amount formatted by num2thousand00; the unselected
                    // state shows five asterisks instead.
                    mBuyCarAccountMoney.setText(StringUtils.num2thousand00(userInfo.getMemberAccountAmount().getMemberAccountAmount()));
                    SharedPreferenceUtils.put(getAttachActivity(), "eyes", true);
                } else {
                    mBuyCarAccountMoney.setText("*****");
                    SharedPreferenceUtils.put(getAttachActivity(), "eyes", false);
                }
                break;
        }
    }

    private void getUserInfo() {
        if (isLogin()) {
            // Member-only rows and pull-to-refresh are enabled before the request is sent, so they
            // show even if the request fails; the remaining fields wait for onSucceed.
            refreshLayout.setEnableRefresh(true);
            userBugCarLayout.setVisibility(View.VISIBLE);
            storeGroup.setVisibility(View.VISIBLE);
            mUserPage.setVisibility(View.VISIBLE);
            mSignInBtn.setVisibility(View.VISIBLE);
            partner.setVisibility(View.VISIBLE);
            EasyHttp.post(this)
                    .api(new UserInfoApi())
                    .request(new HttpCallback<HttpData<UserInfoBean>>(this) {

                        @Override
                        public void onSucceed(HttpData<UserInfoBean> data) {
                            // Kept first so onClick can read the certification, sign-in and
                            // balance values later.
                            userInfo = data.getData();
                            // Mirrors sex, location and intro into the local database: the first
                            // User row is updated by its id, or a new row is saved when the table
                            // has none.
                            User user = LitePal.findFirst(User.class);
                            if (user != null) {
                                user.setUserSex(userInfo.getMemberSex());
                                user.setUserAddress(userInfo.getMemberLocation());
                                user.setUserIntro(userInfo.getMemberIntro());
                                user.update(user.getId());
                            } else {
                                user = new User();
                                user.setUserSex(userInfo.getMemberSex());
                                user.setUserAddress(userInfo.getMemberLocation());
                                user.setUserIntro(userInfo.getMemberIntro());
                                user.save();
                            }

                            // The avatar URL is cached before the view check, so the next initView
                            // can show it even when this reply arrives after the views are gone.
                            SharedPreferenceUtils.saveAvatar(getAttachActivity(), data.getData().getMemberAvatar());
                            if (userAvatar == null) {
                                return;
                            }
                            SharedPreferenceUtils.saveAlias(getAttachActivity(), data.getData().getMemberNickName());
                            SharedPreferenceUtils.saveRemark(getAttachActivity(), data.getData().getRemark());

                            GlideApp.with(getAttachActivity())
                                    .load(data.getData().getMemberAvatar())
                                    .circleCrop()
                                    .into(userAvatar);

                            userName.setText(data.getData().getMemberNickName());
                            userPhone.setVisibility(View.INVISIBLE);
                            mUserPageCv.setVisibility(View.VISIBLE);
                            icon.setVisibility(View.VISIBLE);
                            mBuyCarAccountEyes.setVisibility(View.VISIBLE);
                            mIntegralTv.setText("里程：" + userInfo.getMemberIntegral());
                            mBuyCarAccountMoney.setText(userInfo.getMemberAccountAmount().getMemberAccountAmount());
                            // A sign-in flag of "1" means already signed in and gives the gray
                            // button with muted text; any other value gives the white button with
                            // black text.
                            mSignInBtn.setText(userInfo.isSignIn().equals("1") ? "已签到" : "签到");
                            mSignInBtn.setTextColor(userInfo.isSignIn().equals("1") ? Color.parseColor("#7E7E7E") : getResources().getColor(R.color.colorBlack));
                            mSignInBtn.setBackgroundDrawable(userInfo.isSignIn().equals("1") ? getDrawable(R.drawable.gray_rounds_bg_14dp) : getDrawable(R.drawable.white_rounds_bg_14dp));
                            // The eye state comes from the "eyes" preference with default true, so
                            // a fresh install shows the formatted amount; when false the amount
                            // text becomes five asterisks. This text replaces the raw amount set
                            // just above.
                            mBuyCarAccountEyes.setSelected(SharedPreferenceUtils.get(getAttachActivity(), "eyes", true));
                            mBuyCarAccountMoney.setText(SharedPreferenceUtils.get(getAttachActivity(), "eyes", true) ? StringUtils.num2thousand00(userInfo.getMemberAccountAmount().getMemberAccountAmount()) : "*****");
                            // Vtype 10 shows v_icon_02 and 20 shows v_icon_01; any other value
                            // hides the tag.
                            if (data.getData().getIsVtype() == 10) {
                                userTag.setImageResource(R.drawable.v_icon_02);
                                userTag.setVisibility(View.VISIBLE);
                            } else if (data.getData().getIsVtype() == 20) {
                                userTag.setImageResource(R.drawable.v_icon_01);
                                userTag.setVisibility(View.VISIBLE);
                            } else {
                                userTag.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public void onEnd(Call call) {
                            super.onEnd(call);
                            // Runs when the request ends, so a pull started through onRefresh
                            // stops spinning whether or not onSucceed ran.
                            refreshLayout.finishRefresh();
                        }
                    });


        } else {
            // Clearing the amount text below also makes the eye toggle a no-op while logged out.
            refreshLayout.setEnableRefresh(false);
            userAvatar.setImageResource(R.drawable.ic_launcher_round);
            userName.setText("立即登录>");
            userPhone.setText("点击加入69HYPERCAR");
            userPhone.setVisibility(View.VISIBLE);
            userTag.setVisibility(View.GONE);
            mUserPage.setVisibility(View.INVISIBLE);
            mUserPageCv.setVisibility(View.GONE);
            icon.setVisibility(View.GONE);
            mBuyCarAccountEyes.setVisibility(View.GONE);
            mIntegralTv.setText("");
            mBuyCarAccountMoney.setText("");
            mSignInBtn.setText("签到");
            mSignInBtn.setVisibility(View.GONE);
            userBugCarLayout.setVisibility(View.GONE);
            storeGroup.setVisibility(View.GONE);
            partner.setVisibility(View.GONE);
        }
    }

    /**
     * Gate in front of the buy-car web page. After the login check and the date refresh, the skip
     * rule below is tried first; then on Android M or later with fingerprint hardware,
     * checkSupport picks the path, without hardware patternPwd decides, and below M the page opens
     * with no check.
     */
    private void gotoBuCarPlan() {
        if (!isLogin()) {
            getAttachActivity().initLogin();
            return;
        }
        date = sdf.format(new Date());
        // Once the user has declined a prompt (touch_id_tip is true), fingerprint has not been
        // switched on (touch_id is false) and no gesture pattern is stored, every later visit opens
        // the page directly with no fingerprint or pattern check. A successful verification that
        // sets touch_id, or a stored pattern, brings the check back.
        if (SharedPreferenceUtils.get(getActivity(), "touch_id_tip", false) && !SharedPreferenceUtils.get(getActivity(), "touch_id", false)
                && StringUtils.isEmpty(SharedPreferenceUtils.getPattern(getAttachActivity()))) {
            BrowserActivity.start(getAttachActivity(), ReleaseServer.getHtmlUrl() + "?token=" + SharedPreferenceUtils.getToken(getAttachActivity()),false);
            return;
        }
        // FingerManager is only used from Android M, API level 23, where the platform fingerprint
        // API begins; older devices open the page directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (FingerManager.isHardwareDetected(getActivity())) {
                // DEVICE_UNSUPPORTED falls back to the pattern path. SUPPORT_WITHOUT_DATA, and
                // SUPPORT while touch_id is false, each show at most one prompt a day, while
                // SUPPORT with touch_id set goes straight to verification.
                switch (FingerManager.checkSupport(getActivity())) {
                    //是否支持
                    case DEVICE_UNSUPPORTED: {
                        patternPwd();
                        break;
                    }
                    // When the saved prompt date equals today's string the page opens with no
                    // dialog. For example, two taps on the same day show this dialog only on the
                    // first.
                    case SUPPORT_WITHOUT_DATA:
                        //防止反复提示
                        if (SharedPreferenceUtils.getDate(getAttachActivity()).equals(date)) {
                            BrowserActivity.start(getAttachActivity(), ReleaseServer.getHtmlUrl() + "?token=" + SharedPreferenceUtils.getToken(getAttachActivity()),false);
                            return;
                        }
                        // Today's date is saved before the dialog shows, so backing out of it
                        // still counts as today's prompt.
                        SharedPreferenceUtils.saveDate(getAttachActivity(), date);
                        // touch_id is reset here, so after fingerprints are enrolled the next
                        // SUPPORT visit goes through the offer dialog again instead of straight to
                        // verification.
                        SharedPreferenceUtils.put(getActivity(), "touch_id", false);
                        new CheckAdvanceDialog.Builder(getAttachActivity())
                                .setContent("检测到您的设备未录入指纹，别为了您的账户安全，我们建议您到系统设置中录入指纹，并回来开启指纹识别以保护您的账号安全。")
                                .setTitle("指纹识别")
                                .setConfirm("去设置")
                                .setOnClickListener(R.id.tv_ui_cancel, new BaseDialog.OnClickListener() {
                                    @Override
                                    public void onClick(BaseDialog dialog, View view) {

                                        // Setting touch_id_tip here, with touch_id already reset
                                        // to false above, means later visits skip all security
                                        // prompts while no gesture pattern is stored.
                                        SharedPreferenceUtils.put(getAttachActivity(), "touch_id_tip", true);
                                        BrowserActivity.start(getAttachActivity(), ReleaseServer.getHtmlUrl() + "?token=" + SharedPreferenceUtils.getToken(getAttachActivity()),false);
                                        dialog.dismiss();
                                    }
                                })
                                .setOnClickListener(R.id.tv_ui_confirm, new BaseDialog.OnClickListener() {
                                    @Override
                                    public void onClick(BaseDialog dialog, View view) {
                                        // 跳转到系统设置页面
                                        Intent intent = new Intent(Settings.ACTION_SETTINGS);
                                        // Only the system settings screen opens on this path; the
                                        // buy-car page is not opened, so the user has to tap the
                                        // entry again afterwards.
                                        startActivity(intent);
                                        dialog.dismiss();

                                    }
                                })
                                .show();
                        break;
                    case SUPPORT://已录入指纹
                        // touch_id is set true only by a successful verification from the offer
                        // dialog further down.
                        if (SharedPreferenceUtils.get(getActivity(), "touch_id", false)) {
                            FingerManager.build()
                                    .setApplication(getActivity().getApplication())
                                    .setTitle("指纹验证")
                                    .setDes("请按下指纹")
                                    .setNegativeText("取消")
                                    .setFingerCallback(new SimpleFingerCallback() {
                                        @Override
                                        public void onSucceed() {
                                            // Success opens the page; a failed match only shows a
                                            // toast and the page stays closed.
                                            BrowserActivity.start(getAttachActivity(), ReleaseServer.getHtmlUrl() + "?token=" + SharedPreferenceUtils.getToken(getAttachActivity()), false);
                                        }

                                        @Override
                                        public void onFailed() {
                                            toast("指纹无法识别");
                                        }

                                        @Override
                                        public void onChange() {
                                            // A changed fingerprint set is reported with a toast
                                            // and updateFingerData is called; the page is not
                                            // opened on this attempt.
                                            toast("指纹库发生改变，请确认安全后重试");
                                            FingerManager.updateFingerData(getActivity());
                                        }
                                    })
                                    .create()
                                    .startListener(getAttachActivity());
                        } else {
                            //防止反复提示
                            if (SharedPreferenceUtils.getDate(getAttachActivity()).equals(date)) {
                                // Same once-per-day rule sharing the same saved date, so on any
                                // day at most one of the two fingerprint dialogs can appear.
                                BrowserActivity.start(getAttachActivity(), ReleaseServer.getHtmlUrl() + "?token=" + SharedPreferenceUtils.getToken(getAttachActivity()), false);
                                return;
                            }
                            SharedPreferenceUtils.saveDate(getAttachActivity(), date);
                            new CheckAdvanceDialog.Builder(getAttachActivity())
                                    .setContent("检测到您的设备已录入指纹，为了您的账户安全，我们建议您开启指纹识别以保护您的账号安全。")
                                    .setTitle("指纹识别")
                                    .setConfirm("去开启")
                                    .setOnClickListener(R.id.tv_ui_cancel, new BaseDialog.OnClickListener() {
                                        @Override
                                        public void onClick(BaseDialog dialog, View view) {
                                            // Declining opens the page without setting
                                            // touch_id_tip, unlike the dialog for devices with no
                                            // fingerprint data, so this offer can come back on a
                                            // later day.
                                            BrowserActivity.start(getAttachActivity(), ReleaseServer.getHtmlUrl() + "?token=" + SharedPreferenceUtils.getToken(getAttachActivity()), false);
                                            dialog.dismiss();
                                        }
                                    })
                                    .setOnClickListener(R.id.tv_ui_confirm, new BaseDialog.OnClickListener() {
                                        @Override
                                        public void onClick(BaseDialog dialog, View view) {
                                            // The dialog is dismissed before verification starts.
                                            dialog.dismiss();
                                            FingerManager.build()
                                                    .setApplication(getActivity().getApplication())
                                                    .setTitle("指纹验证")
                                                    .setDes("请按下指纹")
                                                    .setNegativeText("取消")
                                                    .setFingerCallback(new SimpleFingerCallback() {
                                                        @Override
                                                        public void onSucceed() {
                                                            BrowserActivity.start(getAttachActivity(), ReleaseServer.getHtmlUrl() + "?token=" + SharedPreferenceUtils.getToken(getAttachActivity()), false);
                                                            // touch_id is saved only after a successful match,
                                                            // so later visits verify directly instead of
                                                            // offering again.
                                                            SharedPreferenceUtils.put(getActivity(), "touch_id", true);
                                                        }

                                                        @Override
                                                        public void onFailed() {
                                                            toast("指纹无法识别");
                                                        }

                                                        @Override
                                                        public void onChange() {
                                                            toast("指纹库发生改变，请确认安全后重试");
                                                            FingerManager.updateFingerData(getActivity());
                                                        }
                                                    })
                                                    .create()
                                                    .startListener(getAttachActivity());
                                        }
                                    })
                                    .show();

                        }
                        break;
                }
            } else {
                // Hardware not detected, so the gesture pattern decides.
                patternPwd();
            }
        } else {
            BrowserActivity.start(getAttachActivity(), ReleaseServer.getHtmlUrl() + "?token=" + SharedPreferenceUtils.getToken(getAttachActivity()), false);
        }
    }

    /**
     * With no stored pattern it offers setup unless no_remind_pattern is set, in which case the
     * page opens directly. With a stored pattern, CheckPatternActivity runs only while isPattern
     * returns true; otherwise the page opens with no check.
     */
    private void patternPwd() {
        if (StringUtils.isEmpty(SharedPreferenceUtils.getPattern(getAttachActivity()))) {
            if (!SharedPreferenceUtils.get(getActivity(), "no_remind_pattern", false)) {
                new CheckAdvanceDialog.Builder(getAttachActivity())
                        .setContent("为了您的账户安全，我们建议您启用手势密码，也可到系统设置→手势密码中启用、关闭")
                        .setTitle("设置手势密码")
                        .setConfirm("去设置")
                        .setOnClickListener(R.id.tv_ui_cancel, new BaseDialog.OnClickListener() {
                            @Override
                            public void onClick(BaseDialog dialog, View view) {

                                // Declining the pattern prompt sets the same touch_id_tip flag as
                                // the fingerprint dialog, so later visits skip both fingerprint
                                // and pattern checks until a pattern is stored.
                                SharedPreferenceUtils.put(getAttachActivity(), "touch_id_tip", true);
                                BrowserActivity.start(getAttachActivity(), ReleaseServer.getHtmlUrl() + "?token=" + SharedPreferenceUtils.getToken(getAttachActivity()), false);
                                dialog.dismiss();
                            }
                        })
                        .setOnClickListener(R.id.tv_ui_confirm, new BaseDialog.OnClickListener() {
                            @Override
                            public void onClick(BaseDialog dialog, View view) {
                                // Starts pattern setup in "on" mode; the buy-car page is not
                                // opened on this path.
                                startActivity(new Intent(getActivity(), PatternActivity.class).putExtra("type", "on"));
                                dialog.dismiss();
                            }
                        })
                        .show();
            } else {
                BrowserActivity.start(getAttachActivity(), ReleaseServer.getHtmlUrl() + "?token=" + SharedPreferenceUtils.getToken(getAttachActivity()), false);
            }
        } else {
            // A stored pattern is only checked when isPattern also returns true, so a stored
            // pattern with isPattern false lets the page open with no check.
            if (SharedPreferenceUtils.isPattern(getAttachActivity())) {
                startActivity(new Intent(getActivity(), CheckPatternActivity.class));
            } else {
                BrowserActivity.start(getAttachActivity(), ReleaseServer.getHtmlUrl() + "?token=" + SharedPreferenceUtils.getToken(getAttachActivity()), false);
            }
        }
    }

    @SingleClick
    @Override
    public void onRightClick(View v) {
        // The title bar right button opens settings, the same target as setting_bar.
        startActivity(SettingActivity.class);
    }

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    @Override
    public void onLeftClick(View v) {
        // 标题栏左侧按钮不做处理
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Reloads user info on pull; refresh is only enabled while logged in, and the request's
        // onEnd stops the spinner.
        getUserInfo();
    }
}
