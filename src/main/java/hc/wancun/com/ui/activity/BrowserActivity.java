/*
 * Shows a web page in a BrowserView and bridges it to the app. One of three start overloads passes
 * intent extras, and initData uses them to set the title bar, the share button and whether the
 * stored login token and invite code go into the URL. It then loads that url and exposes
 * JSInterface to page scripts. Pages call back through the bridge to close, re-login, open
 * articles, toggle the title bar, save images or share through WxShareUtils. The two client
 * classes drive the progress bar and hint-layout states, and a WEB_REFRESH event reloads the
 * stored url.
 */
package hc.wancun.com.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import hc.wancun.com.R;
import hc.wancun.com.action.StatusAction;
import hc.wancun.com.aop.CheckNet;
import hc.wancun.com.aop.DebugLog;
import hc.wancun.com.common.MyActivity;
import hc.wancun.com.http.glide.GlideApp;
import hc.wancun.com.http.response.ShareBean;
import hc.wancun.com.other.Constants;
import hc.wancun.com.ui.dialog.ShareDialog;
import hc.wancun.com.utils.AndroidBug5497Workaround;
import hc.wancun.com.utils.EventBusUtils;
import hc.wancun.com.utils.EventCode;
import hc.wancun.com.utils.EventMessage;
import hc.wancun.com.utils.FileUitls;
import hc.wancun.com.utils.SharedPreferenceUtils;
import hc.wancun.com.utils.StringUtils;
import hc.wancun.com.utils.WxShareUtils;
import hc.wancun.com.widget.BrowserView;
import hc.wancun.com.widget.HintLayout;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description: Web浏览器
 */
public final class BrowserActivity extends MyActivity implements StatusAction {
    private HintLayout mHintLayout;
    private ProgressBar mProgressBar;
    private BrowserView mBrowserView;
    private ShareBean shareBean;
    /**
     * Final address built in initData, including any appended token, invite code or city code; the
     * WEB_REFRESH handler reloads this value rather than the raw "url" extra.
     */
    private String url ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AndroidBug5497Workaround.assistActivity(this);
    }

    /**
     * 实现 String url, boolean type  打开新的网页
     */
    @CheckNet
    @DebugLog
    public static void start(Context context, String url, boolean type) {
        // A null or empty url returns without starting anything; every overload checks this.
        if (TextUtils.isEmpty(url)){
            return;
        }
        // This overload leaves the "title", "token", "other" and "inviter" extras unset, and only
        // the "type" flag for the title bar is passed.
        Intent intent = new Intent(context, BrowserActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("type", type);

        context.startActivity(intent);
    }
    /**
     * 实现 String url, boolean type  打开新的网页
     */
    @CheckNet
    @DebugLog
    public static void start(Context context, String url,  String title ,boolean type ,boolean token) {
        if (TextUtils.isEmpty(url)){
            return;
        }
        Intent intent = new Intent(context, BrowserActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("type", type);
        intent.putExtra("title", title);
        // The token flag decides in initData whether the stored login token is appended to the
        // url.
        intent.putExtra("token", token);
        context.startActivity(intent);
    }
    /**
     * 实现 String url, boolean type  打开新的网页 分享按钮是否显示分享
     */
    @CheckNet
    @DebugLog
    public static void start(Context context, String url, boolean type,boolean info,boolean other,boolean inviter,ShareBean shareBean) {
        if (TextUtils.isEmpty(url)){
            return;
        }
        // A Bundle is used so the Serializable ShareBean travels under the key "code" next to the
        // flags.
        Bundle bundle = new Bundle();
        bundle.putSerializable("code", shareBean);
        bundle.putString("url", url);
        bundle.putBoolean("type", type);
        // The info argument is stored under "token", so it is what controls token appending for
        // this overload.
        bundle.putBoolean("token", info);
        bundle.putBoolean("other", other);
        // When inviter is true, initData appends the stored invite code as the invicode parameter.
        bundle.putBoolean("inviter", inviter);

        Intent intent = new Intent(context, BrowserActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected boolean isRegisteredEventBus() {
        // Returning true opts this activity into the EventBus registration that delivers
        // onReceiveEvent.
        return true;
    }

    @Override
    public void onReceiveEvent(EventMessage message) {
        super.onReceiveEvent(message);
        switch (message.getCode()) {
            case EventCode.WEB_REFRESH:
                // Loads the url field again, which returns to the first page with its token
                // instead of reloading whatever page the user navigated to.
                mBrowserView.loadUrl(url);
                break;
        }
    }
    @Override
    protected int getLayoutId() {
        return R.layout.browser_activity;
    }

    @Override
    protected void initView() {
        mHintLayout = findViewById(R.id.hl_browser_hint);
        mProgressBar = findViewById(R.id.pb_browser_progress);
        mBrowserView = findViewById(R.id.wv_browser_view);
    }

    @Override
    protected void initData() {
       // Only the seven-argument start overload puts "code", and that overload is also the only
       // one that sets "other", which shows the share button that leads to showShareDialog.
       shareBean = (ShareBean)getIntent().getSerializableExtra("code");
        // A true "type" shows the title bar and false removes it from the layout; the right view
        // is the share button shown only when "other" is true.
        getTitleBar().setVisibility(getBoolean("type")?View.VISIBLE:View.GONE);
        getTitleBar().getRightView().setVisibility(!getBoolean("other")?View.GONE:View.VISIBLE);
       // The hint layout stays in the loading state until onPageFinished calls showComplete or
       // onReceivedError shows the error view.
       showLoading();

        // The clients are attached before loadUrl so the first page's start, progress, finish and
        // title callbacks reach them.
        mBrowserView.setBrowserViewClient(new MyBrowserViewClient());
        mBrowserView.setBrowserChromeClient(new MyBrowserChromeClient(mBrowserView));

        if(getBoolean("token")) {
            if(getBoolean("inviter")){
                if (getString("url").contains("?")){
                    url = getString("url")+"&token=" + SharedPreferenceUtils.getToken(this)+"&invicode="+ SharedPreferenceUtils.getInviter(this);
                }else {
                    url = getString("url")+"?token=" + SharedPreferenceUtils.getToken(this)+"&invicode="+SharedPreferenceUtils.getInviter(this);
                }
            } else {
                if (getString("url").contains("?")){
                    url = getString("url")+"&token=" + SharedPreferenceUtils.getToken(this);

                }else {
                    url = getString("url")+"?token=" + SharedPreferenceUtils.getToken(this);
                }
            }
        } else {
            if(getBoolean("inviter")){
                // The same separator choice is written inline here: "&" if the url already has
                // "?", otherwise "?".
                url = getString("url")+(getString("url").contains("?")?"&":"?")+"invicode="+SharedPreferenceUtils.getInviter(this);
            } else {
                url = getString("url");

            }
        }
        // For this one page, cityCode is appended with "&" after any token or invite code, using
        // Constants.cityCode as it stands when the page opens.
        if (url.contains("https://partner.brandapp.example/#/carnival")){
            url= url+"&cityCode=" + Constants.cityCode;
        }
        // 只打印原始地址，避免把 token 写入日志
        Log.e("=====Url",getString("url"));
        // JavaScript is switched on and the bridge is exposed to page scripts under the name
        // "android" right after the load is requested.
        mBrowserView.loadUrl(url);
        mBrowserView.getSettings().setJavaScriptEnabled(true);
        mBrowserView.addJavascriptInterface(new JSInterface(), "android");

    }
    @Override
    public HintLayout getHintLayout() {
        // StatusAction draws the loading, error and complete states into this layout.
        return mHintLayout;
    }

    @Override
    public void onLeftClick(View view) {
        finish();
    }

    @Override
    public void onRightClick(View view) {
        // The right title-bar view only shows when "other" was passed as true.
        showShareDialog();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 点击返回键的时候判断网页是否能够返回
        if (keyCode == KeyEvent.KEYCODE_BACK && mBrowserView.canGoBack()) {
            // 返回网页上一页
            mBrowserView.goBack();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        // Lifecycle calls are forwarded to the browser view before the activity's own handling.
        mBrowserView.onResume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        mBrowserView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        mBrowserView.onDestroy();
        super.onDestroy();
    }

    @CheckNet
    private void reload() {
        // Re-requests the current page; it is the retry action offered by the error view.
        mBrowserView.reload();
    }

    /**
     * Methods annotated with JavascriptInterface are called by page scripts on a WebView
     * background thread, which is why the view work below is posted rather than run inline.
     */
    private final class JSInterface {

        /**
         * 退出网页视图
         */
        @JavascriptInterface
        public void goBack() {
            BrowserActivity.this.finish();
        }
        /**
         * 重新登录
         */
        @JavascriptInterface
        public void reLogin(){
            // Delegates to initLogin inherited from MyActivity.
            initLogin();
        }

        /**
         * 跳转到资讯内容
         */
        @JavascriptInterface
        public void goArticleDetail(String articleId) {
            ArticleDetailActivity.start(BrowserActivity.this, articleId);
        }
        /**
         * 购车
         */
        @JavascriptInterface
        public void buyCar(){
            // Posts OPEN_BUY_CAR with the value 0 for whichever screen listens, then closes this
            // page.
            EventBusUtils.post(new EventMessage<>(EventCode.OPEN_BUY_CAR, Integer.valueOf(0)));
            finish();
        }
        /**
         * 隐藏标题
         */
        @JavascriptInterface
        public void hideTitle(){
           // INVISIBLE keeps the title bar's space in the layout, unlike the GONE used in
           // initData.
           getTitleBar().post(() -> getTitleBar().setVisibility(View.INVISIBLE));
        }

        @JavascriptInterface
        public void showT(){
            getTitleBar().post(new Runnable() {
                @Override
                public void run() {
                    getTitleBar().setVisibility(View.VISIBLE);

                }
            });
        }
        @JavascriptInterface
        public void saveImage(String url){
            // Expects a data URI such as "data:image/png;base64,AAAA" and decodes the part after
            // the first comma into a bitmap.
            String base64Code = url.split(",")[1];
            byte[] decode = Base64.decode(base64Code, Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);

            FileUitls.saveImageToGallery(BrowserActivity.this, bitmap,"brandapp");
        }
        @JavascriptInterface
        public void webShare(String json){
            // Logs the raw JSON received from the page.
            Log.e("======",json);
            try {
                JSONObject jsonObject = new JSONObject(json);
                //标题
                String title = jsonObject.getString("title");
                //描述
                String desc = jsonObject.getString("desc");
                //缩略图
                String img = jsonObject.getString("img");
                //链接
                String url = jsonObject.getString("url");
                //分享平台
                String type = jsonObject.getString("type");
                //图片/文字/链接
                int shareType = jsonObject.getInt("shareType");
                //邀请码
                String invicode = jsonObject.getString("invicode");
                // "0" opens the in-app share dialog, while "1" and "2" share directly through
                // WxShareUtils; any other value does nothing.
                if (!StringUtils.isEmpty(type)) {
                    switch (type) {
                        case "0":
                            // The dialog is built through post because this method runs on the
                            // bridge thread, not the UI thread.
                            post(() -> new ShareDialog.Builder(BrowserActivity.this)
                                    // 分享标题
                                    .setShareTitle(title)
                                    // 分享内容
                                    .setShareDescription(desc)
                                    // 网页链接
                                    .setShareUrl(!StringUtils.isEmpty(invicode)?url+"?invicode="+invicode:url)
                                    // 分享图标
                                    .setShareImg(img)
                                    .show());
                            break;
                        case "1":
                            // shareType 0 shares a link with a thumbnail, and 1 treats img as a
                            // base64 data URI image; other values do nothing.
                            if (shareType == 0) {
                                jsShare(0,title,desc,img,!StringUtils.isEmpty(invicode)?url+"?invicode="+invicode:url);
                            } else if (shareType == 1) {//图片
                                String base64Code = img.split(",")[1];
                                byte[] decode = Base64.decode(base64Code, Base64.DEFAULT);
                                Bitmap bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
                                // Type "1" passes scene 0 to shareImage.
                                post(() -> WxShareUtils.shareImage(getContext(), 0, bitmap));
                            }
                            break;
                        case "2":
                            if (shareType == 0) {
                                // Type "2" passes 2 to jsShare for link shares but 1 to shareImage
                                // for image shares; both values go to WxShareUtils unchanged.
                                jsShare(2,title,desc,img,!StringUtils.isEmpty(invicode)?url+"?invicode="+invicode:url);
                            } else if (shareType == 1) {//图片
                                String base64Code = img.split(",")[1];
                                byte[] decode = Base64.decode(base64Code, Base64.DEFAULT);
                                Bitmap bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
                                post(() -> WxShareUtils.shareImage(getContext(), 1, bitmap));
                            }
                            break;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Loads the thumbnail through Glide as a bitmap without blocking, then shares once loading
     * ends: with the bitmap on success or with null on failure, so a share is attempted either
     * way.
     */
    private void jsShare(int type,String shareTitle, String shareDesc, String shareImg, String shareUrl) {
        GlideApp.with(getContext())
                .asBitmap()
                .load(shareImg)
                .into(new SimpleTarget<Bitmap>() {

                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        WxShareUtils.shareWeb(getContext(),type, shareUrl, shareTitle, shareDesc,resource);
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        WxShareUtils.shareWeb(getContext(), type,shareUrl, shareTitle, shareDesc, null);

                    }
                });
    }
    private class MyBrowserViewClient extends BrowserView.BrowserViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            /**支持处理uri协议的外部跳转*/
            if (url.contains("alipays")) {
                try {
                    // 以下固定写法
                    final Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                    intent.addCategory("android.intent.category.BROWSABLE");
                    intent.setComponent(null);
                    intent.setSelector(null);
                    BrowserActivity.this.startActivity(intent);

                } catch (Exception e) {
                    //无应用可处理时忽略
                }

            } else {
                // All other links load in this same view instead of leaving the app.
                webView.loadUrl(url);
            }
            // Always returns true because the URL was either handed off or loaded manually above.
            return true;
        }

        @Override
        public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
            // 出现异常
            post(() -> BrowserActivity.this.showError(v -> BrowserActivity.this.reload()));
        }

        @Override
        public void onPageStarted(WebView webView, String url, Bitmap favicon) {
            // The bar appears on each page start and hides on finish, with onProgressChanged
            // filling it in between.
            mProgressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView webView, String url) {
            mProgressBar.setVisibility(View.GONE);
            // 显示加载完成
            BrowserActivity.this.showComplete();
        }
    }

    private class MyBrowserChromeClient extends BrowserView.BrowserChromeClient {

        private MyBrowserChromeClient(BrowserView webView) {
            super(webView);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            // A non-empty "title" extra always wins over page titles, and a null page title leaves
            // the current title unchanged.
            if (StringUtils.isEmpty(getString("title"))) {
                if (title != null) {
                    BrowserActivity.this.setTitle(title);
                }
            } else {
                BrowserActivity.this.setTitle(getString("title"));
            }

        }
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // WebView reports progress from 0 to 100.
            mProgressBar.setProgress(newProgress);
        }
    }
    /**
     * 分享Dialog
     */
    private void showShareDialog() {
            // Fills the dialog from the ShareBean received under the "code" extra.
            new ShareDialog.Builder(this)
                    // 分享标题
                    .setShareTitle(shareBean.getShareTitle())
                    // 分享内容
                    .setShareDescription(shareBean.getShareDesc())
                    // 网页链接
                    .setShareUrl(shareBean.getShareUrl())
                    // 分享图标
                    .setShareImg(shareBean.getShareImg())
                    .show();
    }
}
