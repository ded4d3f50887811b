/*
 * Shows an order's contract in a WebView and, when the launching intent asks for signing, lets the
 * user confirm it. onCreate reads the orderId and "intent" extras, attaches three presenters to
 * this view, and then initTitle picks which presenter fetches content. Mode 0 asks for the order's
 * existing contract with the button group hidden; any other value asks for the contract to sign
 * and shows the confirm button. Both fetch callbacks render the returned content either as a PDF
 * through a bundled asset page or as inline HTML. Confirming calls createContract, and its success
 * callback opens ResultActivity.
 */
package hc.wancun.com.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import hc.wancun.com.R;
import hc.wancun.com.mvp.ipresenter.order.CreateContractPresenter;
import hc.wancun.com.mvp.ipresenter.order.GetContractPresenter;
import hc.wancun.com.mvp.ipresenter.order.GetOrderContractPresenter;
import hc.wancun.com.mvp.iview.order.CreateContractView;
import hc.wancun.com.mvp.iview.order.GetContractView;
import hc.wancun.com.mvp.iview.order.GetOrderContractView;
import hc.wancun.com.mvp.model.Contract;
import hc.wancun.com.mvp.model.OrderContract;
import hc.wancun.com.mvp.presenterimpl.order.CreateContractPresenterImpl;
import hc.wancun.com.mvp.presenterimpl.order.GetContractPresenterImpl;
import hc.wancun.com.mvp.presenterimpl.order.GetOrderContractPresenterImpl;
import hc.wancun.com.ui.base.BaseActivity;
import hc.wancun.com.utils.PixelUtils;

public class ContractActivity extends BaseActivity implements GetContractView, CreateContractView, GetOrderContractView {
    /**
     * Read from the "orderId" extra and passed to every presenter request and on to
     * ResultActivity.
     */
    private String orderId;
    private CreateContractPresenter createContractPresenter;
    private GetContractPresenter getContractPresenter;
    private GetOrderContractPresenter getOrderContractPresenter;
    //0 是已经签订合同   1 是需要签订合同
    private int intent;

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
    @BindView(R.id.ok_btn)
    TextView okBtn;
    @BindView(R.id.btn_group)
    Group btnGroup;

    /**
     * Static handle to the live instance, set in onCreate and cleared in onDestroy.
     */
    public static ContractActivity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contract);
        ButterKnife.bind(this);
        orderId = getIntent().getStringExtra("orderId");
        // Defaults to 0 when the extra is absent, so a launch without it opens in the
        // already-signed view.
        intent = getIntent().getIntExtra("intent", 0);
        getContractPresenter = new GetContractPresenterImpl(this);
        getContractPresenter.attachView(this);
        createContractPresenter = new CreateContractPresenterImpl(this);
        createContractPresenter.attachView(this);
        getOrderContractPresenter = new GetOrderContractPresenterImpl(this);
        getOrderContractPresenter.attachView(this);
        // Published only after the presenters are attached, so a caller reaching the activity
        // through this field finds them ready.
        activity = this;
        // initTitle sends the fetch request before initWebView below applies the WebView settings.
        initTitle();
        initWebView(webView);
    }

    @Override
    protected void onDestroy() {
        // Cleared only if the field still points at this instance, so a newer ContractActivity
        // that has already replaced it keeps its reference.
        if (activity == this) {
            activity = null;
        }
        super.onDestroy();
    }

    private void initTitle() {
        textViewTitle.setText("生成合同");
        // Any value other than 0 is treated as "needs signing", not only 1.
        if (intent == 0) {
            //已经签订合同
            btnGroup.setVisibility(View.GONE);
            getOrderContractPresenter.getOrderContract(orderId);
        } else {
            //未签订合同
            btnGroup.setVisibility(View.VISIBLE);
            okBtn.setText("确认签署");
            getContractPresenter.getContract(orderId);
        }
    }

    private void initWebView(WebView wb) {
        wb.getSettings().setJavaScriptEnabled(true);//支持JS
        wb.getSettings().setAllowFileAccess(true);
        wb.getSettings().setAllowFileAccessFromFileURLs(false);
        wb.getSettings().setAllowUniversalAccessFromFileURLs(false);
        wb.getSettings().setBuiltInZoomControls(true);//支持缩放
        wb.getSettings().setUseWideViewPort(true);
        wb.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        wb.getSettings().setLoadWithOverviewMode(true);
        wb.getSettings().setDisplayZoomControls(false);
        wb.getSettings().setDomStorageEnabled(true);
        wb.getSettings().setLoadsImagesAutomatically(true);
        wb.getSettings().setDefaultTextEncodingName("utf-8");
        wb.getSettings().setJavaScriptCanOpenWindowsAutomatically(false);
        wb.getSettings().setDatabaseEnabled(true);

        // The app-private "database" directory is created if needed, and its path is kept as the
        // geolocation database location.
        dir = this.getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
        wb.getSettings().setGeolocationEnabled(true);
        wb.getSettings().setGeolocationDatabasePath(dir);

        // Keeps link navigation inside this WebView and limits it to web URLs.
        wb.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Leaves request-based navigation to WebViewClient's default handling.
                return super.shouldOverrideUrlLoading(view, request);
            }


            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (isWebUrl(url)) {
                    view.loadUrl(url);
                }
                return true;
            }

        });
    }

    private String dir = "";

    /**
     * Accepts only http or https, ignoring case and surrounding whitespace, and returns false for
     * null.
     */
    private static boolean isWebUrl(String url) {
        if (url == null) {
            return false;
        }
        String lower = url.trim().toLowerCase(java.util.Locale.ROOT);
        return lower.startsWith("http://") || lower.startsWith("https://");
    }

    @Override
    public void onError() {

    }

    @Override
    public void getContractSuccess(Contract contract) {
        // The check is a substring test anywhere in the content, so ".Pdf" falls through to the
        // HTML branch. The content is appended unchanged as the query string of the bundled
        // pdf.html page.
        if (contract.getContent().contains(".pdf") || contract.getContent().contains(".PDF")) {
            webView.loadUrl("file:///android_asset/pdf.html?" + contract.getContent());
        } else {
            // Side margins of 16 are added only for inline HTML; the PDF page keeps the WebView's
            // layout margins.
            PixelUtils.setMargins(this, webView, 16, 0, 16, 0);
            // A null base URL means relative links in the HTML have no origin to resolve against.
            webView.loadDataWithBaseURL(null, contract.getContent(), "text/html", "utf-8", null);
        }

    }

    @OnClick({R.id.img_back_ll, R.id.ok_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back_ll:
                // Back simply closes the screen without creating the contract.
                finish();
                break;
            case R.id.ok_btn:
                //确认签署
                createContractPresenter.createContract(orderId);
                break;
        }
    }

    @Override
    public void createContractSuccess() {
        // Forwards the launching intent's "tag" extra unchanged, which is null if the caller set
        // none.
        startActivity(new Intent(this, ResultActivity.class)
                .putExtra("orderId", orderId)
                .putExtra("type", "contract")
                .putExtra("tag", getIntent().getStringExtra("tag")));
    }

    @Override
    public void getOrderContractSuccess(OrderContract contract) {
        // Same PDF-versus-HTML rule as getContractSuccess.
        if (contract.getContent().contains(".pdf") || contract.getContent().contains(".PDF")) {
            webView.loadUrl("file:///android_asset/pdf.html?" + contract.getContent());
        } else {
            PixelUtils.setMargins(this, webView, 16, 0, 16, 0);
            webView.loadDataWithBaseURL(null, contract.getContent(), "text/html", "utf-8", null);
        }

        // Replaces the fixed "生成合同" title set in initTitle with the contract's own name.
        textViewTitle.setText(contract.getName());
    }
}
