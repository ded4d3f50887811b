package hc.wancun.com.ui.activity;

/**
 * 可分享的网页（文章、交付中心等）。extras："url" 网址，"title" 标题，
 * 分享用的 "share_title" 标题、"desc" 描述、"img" 缩略图地址；标题栏右侧的分享按钮分享 "url"。
 */
public final class ShareWebActivity extends WebActivity {

    @Override
    protected String getContent() {
        return getString("url");
    }

    @Override
    protected boolean isShare() {
        return true;
    }
}
