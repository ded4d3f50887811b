/*
 * Shows the account screen: a masked phone number, coupon and experience counts, two plan entries,
 * and links to other activities. onCreateView binds the views, attaches this fragment to a
 * GetUserInfoPresenter and sets up pull-to-refresh. onResume and each pull then branch on
 * HyPerCarApplication.isIsLogin(): signed in, they ask the presenter for user info; signed out,
 * they reset the screen. Results come back through the GetUserInfoView callbacks, which stop the
 * refresh animation and fill the counts. onViewClicked sends most taps to LoginActivity while
 * signed out and to the target screen otherwise.
 */
package hc.wancun.com.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import hc.wancun.com.HyPerCarApplication;
import hc.wancun.com.R;
import hc.wancun.com.mvp.ipresenter.user.GetUserInfoPresenter;
import hc.wancun.com.mvp.iview.user.GetUserInfoView;
import hc.wancun.com.mvp.model.UserInfo;
import hc.wancun.com.mvp.presenterimpl.user.GetUserInfoPresenterImpl;
import hc.wancun.com.ui.activity.AboutUsActivity;
import hc.wancun.com.ui.activity.CouponListActivity;
import hc.wancun.com.ui.activity.ExperienceListActivity;
import hc.wancun.com.ui.activity.FeedbackActivity;
import hc.wancun.com.ui.activity.LoginActivity;
import hc.wancun.com.ui.activity.OrderListActivity;
import hc.wancun.com.ui.activity.SelectAddressActivity;
import hc.wancun.com.ui.activity.SettingsActivity;
import hc.wancun.com.ui.activity.WebActivity;
import hc.wancun.com.utils.ServiceUtil;
import hc.wancun.com.utils.SharedPreferenceUtils;
import hc.wancun.com.utils.StringUtils;
import hc.wancun.com.utils.ToastUtils;
import hc.wancun.com.view.MyNestedScrollView;
import hc.wancun.com.view.RefreshHeaderView.UserRefreshHeader;

public class MineFragment extends Fragment implements GetUserInfoView {
    /**
     * Holds the binding made in onCreateView; onDestroyView must call unbind on it once per view,
     * because a second unbind on the same binding throws IllegalStateException.
     */
    Unbinder unbinder;
    private View view;

    @BindView(R.id.top_bg)
    ImageView topBg;
    @BindView(R.id.avatar_img)
    ImageView avatarImg;
    @BindView(R.id.phone_tv)
    TextView phoneTv;
    @BindView(R.id.avatar_cl)
    ConstraintLayout avatarCl;
    @BindView(R.id.my_order_tv)
    TextView myOrderTv;
    @BindView(R.id.shipping_address_tv)
    TextView shippingAddressTv;
    @BindView(R.id.help_center_tv)
    TextView helpCenterTv;
    @BindView(R.id.feedback_tv)
    TextView feedbackTv;
    @BindView(R.id.about_us_tv)
    TextView aboutUsTv;
    @BindView(R.id.system_settings_tv)
    TextView systemSettingsTv;
    @BindView(R.id.experience_number)
    TextView experienceNumber;

    @BindView(R.id.coupon_number)
    TextView couponNumber;
    @BindView(R.id.buy_car_plan_group)
    Group buyCarPlanGroup;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.scroll_view)
    MyNestedScrollView scrollView;
    @BindView(R.id.friend_plan)
    LinearLayout friendPlan;

    /**
     * Created anew for each view in onCreateView with the host activity; once attachView has run,
     * it reports back through this fragment's showToast, onError and getUserInfoSuccess.
     */
    private GetUserInfoPresenter getUserInfoPresenter;

    private int page = 1;
    private int pagesize = 10;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment manager adds the returned view to
        // container itself.
        view = inflater.inflate(R.layout.mine_fragment, container, false);
        // ButterKnife.bind fills the @BindView fields and click handlers, so it must run before
        // initRefresh, which reads refreshLayout and scrollView.
        unbinder = ButterKnife.bind(this, view);
        getUserInfoPresenter = new GetUserInfoPresenterImpl(getActivity());
        // Attaching before any request is made lets the presenter's callbacks reach this fragment.
        getUserInfoPresenter.attachView(this);
        initRefresh();
        return view;
    }

    @Override
    public void onResume() {
        // Runs on every return to this screen, so counts and visibility are reloaded after login,
        // logout or a visit to another screen, not only when the view is first created.
        super.onResume();
        //判断登录
        if (HyPerCarApplication.isIsLogin()) {
            // The stored phone, or an empty string if none is saved, goes through
            // StringUtils.phoneStar before display; the counts arrive later through
            // getUserInfoSuccess.
            phoneTv.setText(StringUtils.phoneStar(SharedPreferenceUtils.get(getActivity(), "phone", "")));
            getUserInfoPresenter.getUserInfo(false);
        } else {
            // Signed out: both counters are reset to "0" and both plan entries are hidden, so
            // values from an earlier session do not stay on screen.
            phoneTv.setText("点击登录");
            experienceNumber.setText("0");
            couponNumber.setText("0");
            buyCarPlanGroup.setVisibility(View.GONE);
            friendPlan.setVisibility(View.GONE);
        }
    }

    private void initRefresh() {
        // These captions are static fields of ClassicsHeader, so assigning them here changes them
        // for every ClassicsHeader the app creates afterwards, not only for this screen.
        ClassicsHeader.REFRESH_HEADER_PULLING = "下拉刷新";
        ClassicsHeader.REFRESH_HEADER_REFRESHING = "正在刷新...";
        ClassicsHeader.REFRESH_HEADER_LOADING = "正在加载...";
        ClassicsHeader.REFRESH_HEADER_RELEASE = "松开刷新";
        ClassicsHeader.REFRESH_HEADER_FINISH = "刷新完成";
        ClassicsHeader.REFRESH_HEADER_FAILED = "刷新失败";
        ClassicsHeader.REFRESH_HEADER_UPDATE = "上次更新 M-d HH:mm";
        refreshLayout.setRefreshHeader(new UserRefreshHeader(getActivity()));
        // The cast holds because the header was set to a UserRefreshHeader on the line above.
        UserRefreshHeader refreshHeader = (UserRefreshHeader) refreshLayout.getRefreshHeader();
        refreshHeader.setTextSizeTitle(14);
        refreshHeader.setTextSizeTime(8);
        refreshHeader.setDrawableArrowSize(16);
        refreshHeader.setDrawableProgressSize(24);
        // Hides this header's last-update line, so the REFRESH_HEADER_UPDATE format above is not
        // shown here.
        refreshHeader.setEnableLastTime(false);
        refreshHeader.setProgressDrawable(getResources().getDrawable(R.drawable.anim_loading));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Signed in, the refresh stays open until getUserInfoSuccess or onError calls
                // finishRefresh. Signed out, there is nothing to load, so the header closes after
                // a 500 ms delay.
                if (HyPerCarApplication.isIsLogin()) {
                    getUserInfoPresenter.getUserInfo(false);
                } else {
                    refreshLayout.finishRefresh(500);
                }
            }
        });
        scrollView.canRefresh = false;
    }

    @Override
    public void onDestroyView() {
        // The view is destroyed but the fragment may be kept, so the bound view fields are cleared
        // here and filled again by the next onCreateView.
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Every tap wired in MineFragment_ViewBinding lands here and is dispatched by view id. Paired
     * ids such as experience_tv and experience_number share a case, so the label and the count
     * open the same screen. Entries that need an account fall back to LoginActivity when
     * isIsLogin() is false.
     */
    @OnClick({R.id.avatar_cl, R.id.my_order_tv, R.id.shipping_address_tv, R.id.help_center_tv, R.id.feedback_tv,
            R.id.about_us_tv, R.id.system_settings_tv, R.id.experience_tv, R.id.coupon_tv, R.id.experience_number,
            R.id.coupon_number, R.id.buy_car_plan_tv, R.id.friend_plan, R.id.service_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.avatar_cl:
                // Signed in, a tap on the avatar area does nothing.
                if (!HyPerCarApplication.isIsLogin()) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case R.id.my_order_tv:
                if (HyPerCarApplication.isIsLogin()) {
                    startActivity(new Intent(getActivity(), OrderListActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }

                break;
            case R.id.shipping_address_tv:
                if (HyPerCarApplication.isIsLogin()) {
                    startActivity(new Intent(getActivity(), SelectAddressActivity.class)
                            .putExtra("intent", "mine"));
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }

                break;
            case R.id.help_center_tv:
                // Help center, about us and settings open without checking the login state.
                startActivity(new Intent(getActivity(), WebActivity.class)
                        .putExtra("title", "帮助中心")
                        .putExtra("content", "https://h5.carshop.example/help"));
                break;
            case R.id.feedback_tv:
                if (HyPerCarApplication.isIsLogin()) {
                    startActivity(new Intent(getActivity(), FeedbackActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }

                break;
            case R.id.about_us_tv:
                startActivity(new Intent(getActivity(), AboutUsActivity.class));
                break;
            case R.id.system_settings_tv:
                startActivity(new Intent(getActivity(), SettingsActivity.class));
                break;
            case R.id.experience_tv:
            case R.id.experience_number:
                if (HyPerCarApplication.isIsLogin()) {
                    startActivity(new Intent(getActivity(), ExperienceListActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }

                break;
            case R.id.coupon_tv:
            case R.id.coupon_number:
                if (HyPerCarApplication.isIsLogin()) {
                    startActivity(new Intent(getActivity(), CouponListActivity.class)
                            .putExtra("tag", "coupon"));
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case R.id.buy_car_plan_tv:
                if (HyPerCarApplication.isIsLogin()) {
                    startActivity(new Intent(getActivity(), WebActivity.class)
                            .putExtra("title", "购车计划")
                            .putExtra("content", "https://plan.carshop.example")
                            .putExtra("share", false)
                            .putExtra("no_title", true));
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case R.id.friend_plan:
                // This entry checks the stored invite code, not isIsLogin(). With no code, the
                // saved token and phone are removed from preferences before LoginActivity opens.
                // The entry is visible only after getUserInfoSuccess reported isCar_plan() as
                // true.
                if (StringUtils.isEmpty(HyPerCarApplication.getInviteCode())) {
                    SharedPreferenceUtils.remove(getActivity(), "token");
                    SharedPreferenceUtils.remove(getActivity(), "phone");
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), WebActivity.class)
                            .putExtra("title", "")
                            .putExtra("content", "https://invite.carshop.example")
                            .putExtra("share", false)
                            .putExtra("no_title", true));
                }

                break;
            case R.id.service_tv:
                //在线客服
                if (HyPerCarApplication.isIsLogin()) {
                    // Signed in, the tap is handed to ServiceUtil.initService with an empty second
                    // argument and the title 在线客服.
                    ServiceUtil.initService(getActivity(), "", "在线客服");
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
        }
    }

    @Override
    public void showToast(String info) {
        // Presenter messages are shown through ToastUtils with the host activity.
        ToastUtils.toast(getActivity(), info);
    }

    @Override
    public void onError() {
        // Only stops the refresh animation; the counts keep whatever was last shown.
        refreshLayout.finishRefresh();
    }

    @Override
    public void getUserInfoSuccess(UserInfo userInfo) {
        // finishRefresh runs whether the request came from a pull or from onResume.
        refreshLayout.finishRefresh();
        couponNumber.setText(userInfo.getCoupon_num());
        experienceNumber.setText(userInfo.getExperience_num());
        // One flag, isCar_plan, drives both the buy-car plan group and the friend-plan entry, so
        // they are always shown or hidden together.
        buyCarPlanGroup.setVisibility(userInfo.isCar_plan() ? View.VISIBLE : View.GONE);
        friendPlan.setVisibility(userInfo.isCar_plan() ? View.VISIBLE : View.GONE);
    }
}
