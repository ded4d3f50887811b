/*
 * Hosts a local HTML editor page in a WebView and drives it by building JavaScript strings that
 * call the page's RE object. Every command goes through exec, which runs it at once when the page
 * has finished loading and otherwise queues it in order; onPageFinished flushes the queue. Text
 * arguments pass through quote so they arrive as JSON string literals. In the other direction the
 * page calls the Bridge object. Bridge hops to the main thread to store the latest HTML and to
 * turn a comma-separated style report into Type values for the listeners.
 */
package hc.wancun.com.widget.editor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 富文本编辑器：WebView 加载 assets/editor/rich_editor.html（一个 contenteditable 的 div），
 * 加粗、对齐、列表、插图等操作都通过执行页面里的 RE.* 脚本完成。
 * 页面内容每次变化都会通过 JS 回调传回并保存，getHtml 返回的就是这份内容（或最近一次 setHtml 的内容）。
 * 页面加载完成之前的调用会先排队，加载完成后依次执行。
 */
public class RichEditor extends WebView {

    private static final String EDITOR_URL = "file:///android_asset/editor/rich_editor.html";

    /**
     * 光标处生效的样式，名字与页面 RE.enabledEditingItems 上报的一致
     */
    public enum Type {
        BOLD,
        ITALIC,
        UNDERLINE,
        STRIKETHROUGH,
        JUSTIFYFULL,
        JUSTIFYLEFT,
        JUSTIFYCENTER,
        JUSTIFYRIGHT,
        ORDEREDLIST,
        UNORDEREDLIST
    }

    public interface OnTextChangeListener {
        void onTextChange(String text);
    }

    public interface OnDecorationStateListener {
        void onStateChangeListener(String text, List<Type> types);
    }

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<String> mPendingScripts = new ArrayList<>();
    private boolean mReady;
    private String mContents = "";
    private OnTextChangeListener mTextChangeListener;
    private OnDecorationStateListener mDecorationStateListener;

    public RichEditor(Context context) {
        this(context, null);
    }

    public RichEditor(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.webViewStyle);
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public RichEditor(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);
        // JavaScript must be enabled for both the RE.* commands and the Bridge callbacks to work.
        getSettings().setJavaScriptEnabled(true);
        // Only methods of Bridge annotated with @JavascriptInterface are callable from the page
        // under this name.
        addJavascriptInterface(new Bridge(), "RichEditorBridge");
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Only the editor page counts as ready; any other finished URL leaves scripts
                // queued.
                mReady = EDITOR_URL.equals(url);
                if (mReady) {
                    // Runs queued scripts in call order; for example, setHtml then setPlaceholder
                    // called before load run in that order.
                    for (String script : mPendingScripts) {
                        evaluateJavascript(script, null);
                    }
                    mPendingScripts.clear();
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 编辑器内不跳转链接
                return true;
            }
        });
        // Loading starts in the constructor, so every method called right after creation is queued
        // until this page finishes.
        loadUrl(EDITOR_URL);
    }

    private void exec(String script) {
        // Java runs this class's field initializers only after the WebView constructor returns. An
        // overridden method such as setPadding called from that constructor therefore finds the
        // list null, and the call is dropped.
        if (mPendingScripts == null) {
            // 父类构造过程中的调用（此时编辑页尚未创建）
            return;
        }
        if (mReady) {
            evaluateJavascript(script, null);
        } else {
            mPendingScripts.add(script);
        }
    }

    private static String quote(String text) {
        // JSONObject.quote adds surrounding double quotes and escapes quotes, backslashes and
        // control characters, giving a valid JavaScript string literal; null is treated as empty
        // text.
        return JSONObject.quote(text == null ? "" : text);
    }

    private static String cssColor(int color) {
        // The mask drops the alpha byte, so 0xFF336699 becomes "#336699" and any transparency is
        // lost.
        return quote(String.format("#%06X", 0xFFFFFF & color));
    }

    public void setOnTextChangeListener(OnTextChangeListener listener) {
        mTextChangeListener = listener;
    }

    public void setOnDecorationChangeListener(OnDecorationStateListener listener) {
        mDecorationStateListener = listener;
    }

    public void setHtml(String contents) {
        // The stored copy updates at once, so getHtml returns the new value even while the script
        // is still queued.
        mContents = contents == null ? "" : contents;
        exec("RE.setHtml(" + quote(mContents) + ");");
    }

    public String getHtml() {
        return mContents;
    }

    public void setPlaceholder(String placeholder) {
        exec("RE.setPlaceholder(" + quote(placeholder) + ");");
    }

    /**
     * 正文字号（CSS px）
     */
    public void setEditorFontSize(int px) {
        exec("RE.setBaseFontSize(" + quote(px + "px") + ");");
    }

    public void setEditorFontColor(int color) {
        exec("RE.setBaseTextColor(" + cssColor(color) + ");");
    }

    public void setEditorBackgroundColor(int color) {
        // Colours the WebView itself as well as the page body, so both match.
        setBackgroundColor(color);
        exec("RE.setBackgroundColor(" + cssColor(color) + ");");
    }

    /**
     * 设置的是编辑区域的内边距（CSS px），不是 WebView 本身的 padding
     */
    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        // super.setPadding is not called, so the WebView's own padding stays as it was.
        exec("RE.setPadding(" + quote(left + "px") + "," + quote(top + "px") + ","
                + quote(right + "px") + "," + quote(bottom + "px") + ");");
    }

    public void focusEditor() {
        requestFocus();
        exec("RE.focus();");
    }

    public void undo() {
        exec("RE.exec('undo');");
    }

    public void redo() {
        exec("RE.exec('redo');");
    }

    public void setBold() {
        exec("RE.exec('bold');");
    }

    public void setItalic() {
        exec("RE.exec('italic');");
    }

    public void setUnderline() {
        exec("RE.exec('underline');");
    }

    public void setStrikeThrough() {
        exec("RE.exec('strikeThrough');");
    }

    public void setAlignFull() {
        exec("RE.exec('justifyFull');");
    }

    public void setAlignLeft() {
        exec("RE.exec('justifyLeft');");
    }

    public void setAlignCenter() {
        exec("RE.exec('justifyCenter');");
    }

    public void setAlignRight() {
        exec("RE.exec('justifyRight');");
    }

    public void setBullets() {
        exec("RE.exec('insertUnorderedList');");
    }

    public void setNumbers() {
        exec("RE.exec('insertOrderedList');");
    }

    public void insertImage(String url, String alt) {
        exec("RE.insertImage(" + quote(url) + "," + quote(alt) + ");");
    }

    public void scrollToBottom() {
        // getContentHeight is in CSS pixels; multiplying by density converts it to view pixels for
        // scrollTo.
        scrollTo(0, (int) (getContentHeight() * getResources().getDisplayMetrics().density));
    }

    /**
     * 页面脚本在 JS 线程回调，这里切回主线程再更新内容和通知页面
     */
    private class Bridge {

        @JavascriptInterface
        public void onTextChange(String html) {
            // mContents is written only on the main thread, here and in setHtml, so it has a
            // single writer thread.
            mHandler.post(() -> {
                mContents = html == null ? "" : html;
                if (mTextChangeListener != null) {
                    mTextChangeListener.onTextChange(mContents);
                }
            });
        }

        @JavascriptInterface
        public void onDecorationState(String state) {
            mHandler.post(() -> {
                List<Type> types = new ArrayList<>();
                if (!TextUtils.isEmpty(state)) {
                    // Names must match Type constants exactly, case included. "BOLD,ITALIC" gives
                    // [BOLD, ITALIC], and an unknown or lowercase name is skipped.
                    for (String name : state.split(",")) {
                        try {
                            types.add(Type.valueOf(name));
                        } catch (IllegalArgumentException ignored) {
                            // 页面上报了未知样式，忽略
                        }
                    }
                }
                if (mDecorationStateListener != null) {
                    // The listener gets the raw report string alongside the parsed list, and is
                    // called even when the list is empty.
                    mDecorationStateListener.onStateChangeListener(state, types);
                }
            });
        }
    }
}
