/*
 * Shows order contracts and similar documents, choosing a display path from the "content" extra. A
 * web address containing ".pdf" is passed as the query string of the bundled pdf.html page. Any
 * other web address loads directly, and other text is rendered as inline HTML with side margins.
 * initView configures the WebView before initData loads anything, and the back key walks WebView
 * history first. onDestroy detaches the WebView from its parent before destroying it.
 */
package hc.wancun.com.ui.activity;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import java.util.Locale;

import butterknife.BindView;
import butterknife.OnClick;

import hc.wancun.com.R;
import hc.wancun.com.common.MyActivity;
import hc.wancun.com.utils.PixelUtils;
import hc.wancun.com.utils.StringUtils;

/**
 * 查看订单合同等文档：extra "title" 为标题，"content" 为文档内容。
 * 内容是 PDF 地址时交给 assets 里的 pdf.html 显示，是其他网址时直接打开，否则当作 HTML 正文显示。
 */
public final class PDFWebActivity extends MyActivity {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_back_ll)
    LinearLayout imgBackLl;
    @BindView(R.id.textView_title)
    TextView textViewTitle;
    @BindView(R.id.textView_back)
    TextView textViewBack;
    @BindView(R.id.textView_right)
    TextView textViewRight;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.img_right_l)
    LinearLayout imgRightL;
    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.progressBar1)
    ProgressBar progressBar1;
    @BindView(R.id.title_group)
    Group titleGroup;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pdf_web;
    }

    @Override
    protected void initView() {
        // 只有返回和标题，右侧按钮不用
        textViewBack.setVisibility(View.GONE);
        textViewRight.setVisibility(View.GONE);
        imgRightL.setVisibility(View.GONE);
        initWebView(webView);
    }

    @Override
    protected void initData() {
        String title = getIntent().getStringExtra("title");
        textViewTitle.setText(title == null ? "" : title);

        String content = getIntent().getStringExtra("content");
        // Without content, the title still shows and the page stays blank.
        if (content == null) {
            return;
        }
        // The ".pdf" test runs on a lowercased, trimmed copy, so ".PDF" also matches. It is a
        // substring test, so an address like ".../a.pdf?x=1" also goes to the viewer.
        String lower = content.trim().toLowerCase(Locale.ROOT);
        if (StringUtils.isWebUrl(content) && lower.contains(".pdf")) {
            // The trimmed address is appended after "?" exactly as given, without encoding.
            webView.loadUrl("file:///android_asset/pdf.html?" + content.trim());
        } else if (StringUtils.isWebUrl(content)) {
            webView.loadUrl(content.trim());
        } else {
            // 正文两侧留白，PDF 和网页不留
            PixelUtils.setMargins(this, webView, 16, 0, 16, 0);
            webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
        }
    }

    private void initWebView(WebView wb) {
        WebSettings settings = wb.getSettings();
        // pdf.html 用 JS 渲染文档
        settings.setJavaScriptEnabled(true);
        // File URLs may load, but script in a file-URL page may not reach other file URLs or other
        // origins.
        settings.setAllowFileAccess(true);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        // Pinch zoom works without on-screen zoom buttons. Wide viewport plus overview mode first
        // fit a wide page to the screen width.
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDomStorageEnabled(true);
        settings.setDefaultTextEncodingName("utf-8");

        wb.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 只在本页打开 http / https 链接，其他协议一律不跳
                if (StringUtils.isWebUrl(url)) {
                    view.loadUrl(url);
                }
                // Returning true means the WebView never navigates on its own. Web links reload
                // here, and other schemes are dropped.
                return true;
            }
        });
        wb.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar1.setProgress(newProgress);
                // The bar hides at 100 and shows again while a later load reports less.
                progressBar1.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }
        });
    }

    @OnClick(R.id.img_back_ll)
    public void onViewClicked() {
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through WebView history and closes the page only when no history remains. The
        // title-bar back button closes at once.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // 先从父布局移除再销毁，避免 WebView 持有本页
        if (webView != null && webView.getParent() instanceof ViewGroup) {
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
        }
        super.onDestroy();
    }
}
