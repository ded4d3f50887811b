/*
 * Sets up a WebView once in its constructor and wraps the client setters in typed methods. The
 * two-argument constructor passes the platform webViewStyle attribute, so views inflated from XML
 * get the same setup. onDestroy tears the view down in a fixed order. The nested Chrome client
 * shows page alerts as native dialogs that confirm the script's result.
 */
package hc.wancun.com.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 浏览器控件：打开 JS、DOM 存储和自适应屏幕等常用设置的 WebView。
 * 页面回调通过 setBrowserViewClient / setBrowserChromeClient 设置，页面销毁时调用 onDestroy 释放。
 */
public class BrowserView extends WebView {

    public BrowserView(Context context) {
        this(context, null);
    }

    public BrowserView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.webViewStyle);
    }

    public BrowserView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Wide viewport plus overview mode lays a page out at its viewport width and then zooms
        // out to fit the screen width.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(false);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 允许 https 页面加载 http 图片
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
    }

    public void setBrowserViewClient(BrowserViewClient client) {
        setWebViewClient(client);
    }

    public void setBrowserChromeClient(BrowserChromeClient client) {
        setWebChromeClient(client);
    }

    /**
     * 停止加载并销毁，页面 onDestroy 时调用
     */
    public void onDestroy() {
        stopLoading();
        clearHistory();
        // Detaching the chrome client stops callbacks such as alerts during teardown. Removing the
        // view from its parent before destroy means destroy runs on a detached view.
        setWebChromeClient(null);
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        removeAllViews();
        destroy();
    }

    /**
     * 页面加载回调
     */
    public static class BrowserViewClient extends WebViewClient {
    }

    /**
     * 浏览器内核回调：网页的 alert 用系统对话框显示
     */
    public static class BrowserChromeClient extends WebChromeClient {

        private final BrowserView mWebView;

        public BrowserChromeClient(BrowserView webView) {
            mWebView = webView;
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            new AlertDialog.Builder(mWebView.getContext())
                    .setMessage(message)
                    .setCancelable(false)
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> result.confirm())
                    .show();
            // Returning true tells the WebView the alert is handled here. The page's script waits
            // until OK calls confirm, and since the dialog is not cancelable, that button is the
            // only way to dismiss it.
            return true;
        }
    }
}
