package hc.wancun.com.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.base.action.HandlerAction;
import com.hjq.http.listener.OnHttpListener;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import hc.wancun.com.action.ToastAction;
import hc.wancun.com.utils.EventBusUtils;
import hc.wancun.com.utils.EventMessage;
import okhttp3.Call;

/**
 * Base of the app's fragments, hosted by an activity of type A (login and wait dialog come from a
 * {@link MyActivity} host): layout template with
 * ButterKnife binding, immersive status bar, EventBus delivery of {@link EventMessage}s, and
 * requests whose wait dialog is the host activity's.
 */
public abstract class MyFragment<A extends FragmentActivity> extends Fragment
        implements ToastAction, HandlerAction, View.OnClickListener, OnTitleBarListener, OnHttpListener<Object> {

    private A mActivity;
    private View mRootView;
    private TitleBar mTitleBar;
    private Unbinder mButterKnife;
    private ImmersionBar mImmersionBar;

    /** Tags the runnables this fragment posts, so they can be dropped with its view. */
    private final Object mToken = new Object();

    @SuppressWarnings("unchecked")
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mActivity = (A) requireActivity();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mActivity = null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isRegisteredEventBus()) {
            EventBusUtils.register(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getLayoutId() <= 0) {
            return null;
        }
        mRootView = inflater.inflate(getLayoutId(), container, false);
        mButterKnife = ButterKnife.bind(this, mRootView);
        TitleBar titleBar = getTitleBar();
        if (titleBar != null) {
            titleBar.setOnTitleBarListener(this);
        }
        return mRootView;
    }

    /**
     * Runs {@link #initView()} and then {@link #initData()} once the view exists.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isStatusBarEnabled()) {
            getStatusBarConfig().init();
        }
    }

    @Override
    public void onDestroyView() {
        getHandler().removeCallbacksAndMessages(mToken);
        if (mButterKnife != null) {
            mButterKnife.unbind();
            mButterKnife = null;
        }
        mRootView = null;
        mTitleBar = null;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (isRegisteredEventBus()) {
            EventBusUtils.unregister(this);
        }
        super.onDestroy();
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    /**
     * The activity this fragment is attached to.
     */
    public A getAttachActivity() {
        return mActivity;
    }

    /**
     * The first {@link TitleBar} in this fragment's layout, or null when it has none.
     */
    @Nullable
    public TitleBar getTitleBar() {
        if (mTitleBar == null && mRootView != null) {
            mTitleBar = findTitleBar(mRootView);
        }
        return mTitleBar;
    }

    private static TitleBar findTitleBar(View view) {
        if (view instanceof TitleBar) {
            return (TitleBar) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TitleBar titleBar = findTitleBar(group.getChildAt(i));
                if (titleBar != null) {
                    return titleBar;
                }
            }
        }
        return null;
    }

    /**
     * The title bar's left button; a fragment has no screen of its own to leave, so nothing
     * happens unless it is overridden.
     */
    @Override
    public void onLeftClick(View v) {
    }

    @Override
    public void onTitleClick(View v) {
    }

    @Override
    public void onRightClick(View v) {
    }

    /**
     * Finds a view in this fragment's layout.
     */
    public <V extends View> V findViewById(@IdRes int id) {
        return mRootView.findViewById(id);
    }

    /**
     * Sends clicks on these views to {@link #onClick(View)}.
     */
    public void setOnClickListener(@IdRes int... ids) {
        for (int id : ids) {
            View view = findViewById(id);
            if (view != null) {
                view.setOnClickListener(this);
            }
        }
    }

    public void setOnClickListener(View... views) {
        for (View view : views) {
            view.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        // Fragments that register views through setOnClickListener override this.
    }

    public int getColor(@ColorRes int id) {
        return ContextCompat.getColor(requireContext(), id);
    }

    public Drawable getDrawable(@DrawableRes int id) {
        return ContextCompat.getDrawable(requireContext(), id);
    }

    @Override
    public boolean postDelayed(Runnable r, long delayMillis) {
        if (delayMillis < 0) {
            delayMillis = 0;
        }
        return getHandler().postAtTime(r, mToken, android.os.SystemClock.uptimeMillis() + delayMillis);
    }

    public void startActivity(Class<? extends Activity> clazz) {
        startActivity(new Intent(getContext(), clazz));
    }

    /**
     * Closes the host activity.
     */
    public void finish() {
        if (mActivity != null && !mActivity.isFinishing()) {
            mActivity.finish();
        }
    }

    /**
     * A key press passed on by the host activity; returns true when it is consumed here.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    public boolean isLogin() {
        return mActivity instanceof MyActivity && ((MyActivity) mActivity).isLogin();
    }

    /**
     * Whether this fragment sets the status bar while it is shown.
     */
    public boolean isStatusBarEnabled() {
        return false;
    }

    /**
     * Whether the status bar uses dark icons and text while this fragment is shown.
     */
    public boolean statusBarDarkFont() {
        return !(mActivity instanceof MyActivity) || ((MyActivity) mActivity).statusBarDarkFont();
    }

    /**
     * Status bar settings for this fragment; change them and call {@code init()} to apply.
     */
    public ImmersionBar getStatusBarConfig() {
        if (mImmersionBar == null) {
            mImmersionBar = ImmersionBar.with(this)
                    .statusBarDarkFont(statusBarDarkFont())
                    .keyboardEnable(true);
        }
        return mImmersionBar;
    }

    /**
     * Whether this fragment receives {@link EventMessage}s in {@link #onReceiveEvent(EventMessage)}.
     */
    protected boolean isRegisteredEventBus() {
        return false;
    }

    /**
     * Receives, on the main thread, every {@link EventMessage} posted while this fragment lives,
     * when {@link #isRegisteredEventBus()} is true.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage event) {
    }

    public void showDialog() {
        if (mActivity instanceof MyActivity) {
            ((MyActivity) mActivity).showDialog();
        }
    }

    public void hideDialog() {
        if (mActivity instanceof MyActivity) {
            ((MyActivity) mActivity).hideDialog();
        }
    }

    @Override
    public void onStart(Call call) {
        showDialog();
    }

    /**
     * Results are handled by the callers' own callbacks; nothing to do here.
     */
    @Override
    public void onSucceed(Object result) {
    }

    @Override
    public void onFail(Exception e) {
        toast(e.getMessage());
    }

    @Override
    public void onEnd(Call call) {
        hideDialog();
    }
}
