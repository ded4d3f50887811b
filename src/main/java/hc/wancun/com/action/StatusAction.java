package hc.wancun.com.action;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import hc.wancun.com.widget.HintLayout;

/**
 * Loading, empty and error states shown over a screen's content through its {@link HintLayout}.
 */
public interface StatusAction {

    /**
     * The hint layout that covers this screen's content.
     */
    HintLayout getHintLayout();

    /**
     * Shows the loading state.
     */
    default void showLoading() {
        HintLayout layout = getHintLayout();
        layout.setLoading(true);
        layout.setIcon(null);
        layout.setHint(null);
        layout.setOnClickListener(null);
        layout.setClickable(true);
        layout.show();
    }

    /**
     * Hides any state and shows the content again.
     */
    default void showComplete() {
        HintLayout layout = getHintLayout();
        if (layout != null && layout.isShow()) {
            layout.hide();
        }
    }

    /**
     * Shows the empty state.
     */
    default void showEmpty() {
        showLayout(null, "暂无数据", null);
    }

    /**
     * Shows the error state; a tap on it runs the listener (for example a retry). Without a
     * network connection the hint says so.
     */
    default void showError(View.OnClickListener listener) {
        Context context = getHintLayout().getContext();
        ConnectivityManager manager = context.getSystemService(ConnectivityManager.class);
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        if (info == null || !info.isConnected()) {
            showLayout(null, "网络连接失败，请检查网络", listener);
        } else {
            showLayout(null, "服务器请求错误，请稍后再试", listener);
        }
    }

    /**
     * Shows an icon and a hint; a tap on it runs the listener when one is given.
     */
    default void showLayout(Drawable drawable, CharSequence hint, View.OnClickListener listener) {
        HintLayout layout = getHintLayout();
        layout.setLoading(false);
        layout.setIcon(drawable);
        layout.setHint(hint);
        layout.setOnClickListener(listener);
        // Without a listener the layout still swallows taps, so the content below stays unreachable.
        layout.setClickable(true);
        layout.show();
    }
}
