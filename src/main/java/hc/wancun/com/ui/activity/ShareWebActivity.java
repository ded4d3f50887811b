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

import java.util.Locale;

import hc.wancun.com.R;
import hc.wancun.com.common.MyActivity;
import hc.wancun.com.utils.ShareUtil;
import hc.wancun.com.utils.StringUtils;
import hc.wancun.com.view.ShareDialog;

/**
 * 可分享的网页（文章、交付中心等）。extras："url" 网址，"title" 标题，
 * 分享用的 "share_title" 标题、"desc" 描述、"img" 缩略图地址；标题栏右侧的分享按钮分享 "url"。
 */
public final class ShareWebActivity extends MyActivity {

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
        mTitleBar.setRightIcon(ContextCompat.getDrawable(this, R.drawable.share_icon));

        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 只在本页打开 http / https 链接，其他协议不跳
                if (isWebUrl(url)) {
                    view.loadUrl(url);
                }
                return true;
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                mProgressBar.setProgress(newProgress);
                mProgressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }
        });
    }

    @Override
    protected void initData() {
        setTitle(getString("title"));
        String url = getString("url");
        if (isWebUrl(url)) {
            mWebView.loadUrl(url.trim());
        }
    }

    private static boolean isWebUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        String lower = url.trim().toLowerCase(Locale.ROOT);
        return lower.startsWith("http://") || lower.startsWith("https://");
    }

    /**
     * 分享按钮：微信好友、朋友圈、微博，或复制链接。
     */
    @Override
    public void onRightClick(View v) {
        String url = getString("url");
        String title = getString("share_title");
        String desc = getString("desc");
        String img = getString("img");
        new XPopup.Builder(this)
                .asCustom(new ShareDialog(this).OnTextClickListener(new ShareDialog.OnTextClickListener() {
                    @Override
                    public void onClickShareWx() {
                        ShareUtil.share(ShareWebActivity.this, 0, title, desc, img, url);
                    }

                    @Override
                    public void onClickShareWxf() {
                        ShareUtil.share(ShareWebActivity.this, 1, title, desc, img, url);
                    }

                    @Override
                    public void onClickShareWb() {
                        ShareUtil.share(ShareWebActivity.this, 2, title, desc, img, url);
                    }

                    @Override
                    public void onClickShareCopy() {
                        StringUtils.copyInfo(ShareWebActivity.this, url, "复制成功");
                    }
                })).show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        if (mWebView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mWebView.getParent()).removeView(mWebView);
        }
        mWebView.destroy();
        super.onDestroy();
    }
}
