/*
 * Base web screen, used directly and by subclasses that override getContent and isShare. initView
 * configures the WebView, then initData sets the title, may hide the title bar, adds the share
 * icon and loads getContent() as an address or inline HTML. The title comes from the "title" extra
 * or, when that is empty, from the loaded page. The share button reads the "url", "share_title",
 * "desc" and "img" extras and opens a ShareDialog.
 */
package hc.wancun.com.ui.activity;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import com.hjq.bar.TitleBar;
import com.lxj.xpopup.XPopup;

import hc.wancun.com.R;
import hc.wancun.com.common.MyActivity;
import hc.wancun.com.utils.PixelUtils;
import hc.wancun.com.utils.ShareUtil;
import hc.wancun.com.utils.StringUtils;
import hc.wancun.com.view.ShareDialog;

/**
 * 网页 / 协议正文页。extras：
 * <ul>
 *     <li>"title"：标题，为空时用网页自己的标题；</li>
 *     <li>"content"：网址，或者协议等 HTML 正文；</li>
 *     <li>"no_title"：true 时不显示标题栏（页面自带标题）；</li>
 *     <li>"share"：true 时标题栏右侧有分享按钮，分享 "url" 页面，标题 "share_title"、描述 "desc"、图片 "img"。</li>
 * </ul>
 */
public class WebActivity extends MyActivity {

    private TitleBar mTitleBar;
    private ProgressBar mProgressBar;
    private WebView mWebView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    protected void initView() {
        mTitleBar = findViewById(R.id.title_bar);
        mProgressBar = findViewById(R.id.progress_bar);
        mWebView = findViewById(R.id.web_view);
        initWebView(mWebView);
    }

    @Override
    protected void initData() {
        // 标题栏跟随页面标题（MyActivity 同步），所以设置页面标题
        setTitle(getString("title"));
        // Hiding the title bar also hides the share icon set below, since the icon sits on that
        // bar.
        if (getBoolean("no_title")) {
            mTitleBar.setVisibility(View.GONE);
        }
        if (isShare()) {
            mTitleBar.setRightIcon(ContextCompat.getDrawable(this, R.drawable.share_icon));
        }

        // Subclasses swap the source here; ShareWebActivity reads "url" instead of "content". An
        // empty or missing value leaves the page blank.
        String content = getContent();
        if (TextUtils.isEmpty(content)) {
            return;
        }
        // Text that isWebUrl accepts is trimmed and loaded as an address. Anything else, such as
        // agreement HTML, becomes the page body untrimmed.
        if (StringUtils.isWebUrl(content)) {
            mWebView.loadUrl(content.trim());
        } else {
            // 协议正文两侧留白
            PixelUtils.setMargins(this, mWebView, 16, 0, 16, 0);
            mWebView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
        }
    }

    /** 要打开的网址，或 HTML 正文。 */
    protected String getContent() {
        return getString("content");
    }

    /** 标题栏右侧是否有分享按钮。 */
    protected boolean isShare() {
        return getBoolean("share");
    }

    private void initWebView(WebView webView) {
        WebSettings settings = webView.getSettings();
        // JavaScript and DOM storage are on. Script in a file-URL page is denied access to other
        // files and origins.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 只在本页打开 http / https 链接，其他协议不跳
                if (StringUtils.isWebUrl(url)) {
                    view.loadUrl(url);
                }
                // Returning true keeps all navigation here: http and https links reload in this
                // WebView, and other schemes are ignored.
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                mProgressBar.setProgress(newProgress);
                mProgressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                // 没有指定标题时用网页标题
                if (TextUtils.isEmpty(getString("title")) && !TextUtils.isEmpty(title) && !StringUtils.isWebUrl(title)) {
                    setTitle(title);
                }
            }
        });
    }


    /**
     * 标题栏右侧的分享按钮，只在 "share" 为 true 时显示。
     */
    @Override
    public void onRightClick(View v) {
        // Checks the same flag that decided whether the icon was set, so plain pages never open
        // the dialog.
        if (!isShare()) {
            return;
        }
        String url = getString("url");
        String title = getString("share_title");
        String desc = getString("desc");
        String img = getString("img");
        // The four extras are read once and captured by the dialog listener. Channel codes 0, 1
        // and 2 go to ShareUtil.share from onClickShareWx, onClickShareWxf and onClickShareWb in
        // that order. The copy button passes the same URL to StringUtils.copyInfo.
        new XPopup.Builder(this)
                .asCustom(new ShareDialog(this).OnTextClickListener(new ShareDialog.OnTextClickListener() {
                    @Override
                    public void onClickShareWx() {
                        ShareUtil.share(WebActivity.this, 0, title, desc, img, url);
                    }

                    @Override
                    public void onClickShareWxf() {
                        ShareUtil.share(WebActivity.this, 1, title, desc, img, url);
                    }

                    @Override
                    public void onClickShareWb() {
                        ShareUtil.share(WebActivity.this, 2, title, desc, img, url);
                    }

                    @Override
                    public void onClickShareCopy() {
                        StringUtils.copyInfo(WebActivity.this, url, "复制成功");
                    }
                })).show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back walks the WebView history before it leaves the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // The WebView is detached from its parent, then destroyed, both before super.onDestroy
        // runs.
        if (mWebView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mWebView.getParent()).removeView(mWebView);
        }
        mWebView.destroy();
        super.onDestroy();
    }
}
