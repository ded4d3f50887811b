/*
 * Builds an update prompt in code: a title, a scrollable description, a hidden horizontal progress
 * bar and two buttons. It drives an ApkDownloader that reports back through this dialog's Listener
 * methods. The builder setters must be called before the dialog is first shown, because onCreate
 * reads mTitle, mDesc and mForced once when it builds the views. In forced mode the update button
 * leaves the dialog open so the caller can start dowload. The progress, failure and install
 * callbacks then update the bar and button text, and dismiss stops the downloader.
 */
package hc.wancun.com.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import hc.wancun.com.utils.ApkDownloader;

/**
 * 版本更新对话框（旧接口）：标题、更新说明、“立即更新”和“以后再说”。
 * isShowBack(true) 表示强制更新：不显示“以后再说”，也不能返回关闭。
 * 强制更新时调用方用 dowload(url) 在对话框里下载安装包，下载进度显示在对话框上，完成后打开安装界面。
 */
public class UpdateDialog extends AppCompatDialog implements ApkDownloader.Listener {

    private String mTitle;
    private String mDesc;
    private boolean mForced;
    private OnClickListener mListener;

    /**
     * These view fields stay null until onCreate runs, which is why every method that touches them
     * checks for null first.
     */
    private TextView mUpdateView;
    private TextView mCancelView;
    private ProgressBar mProgressBar;

    private final ApkDownloader mDownloader;

    public UpdateDialog(Context context) {
        super(context);
        // The dialog passes itself as the listener, so download events arrive in onProgress,
        // onFailed and onInstall below.
        mDownloader = new ApkDownloader(context, this);
    }

    public UpdateDialog setTitle(String title) {
        mTitle = title;
        return this;
    }

    public UpdateDialog setDesc(String desc) {
        mDesc = desc;
        return this;
    }

    /**
     * 传入是否强制更新：强制时隐藏取消按钮并禁止返回关闭
     */
    public UpdateDialog isShowBack(boolean forced) {
        mForced = forced;
        // Forced mode turns off back-key cancel, while outside touches are disabled in both modes.
        setCancelable(!forced);
        setCanceledOnTouchOutside(false);
        return this;
    }

    public UpdateDialog setOnClick(OnClickListener listener) {
        mListener = listener;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        float density = getContext().getResources().getDisplayMetrics().density;
        int padding = (int) (20 * density);

        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(10 * density);
        layout.setBackground(background);

        TextView titleView = new TextView(getContext());
        titleView.setText(mTitle);
        titleView.setTextSize(18);
        titleView.setTextColor(Color.parseColor("#333333"));
        titleView.setGravity(Gravity.CENTER);
        layout.addView(titleView, matchWrap(0));

        TextView descView = new TextView(getContext());
        descView.setText(mDesc);
        descView.setTextSize(14);
        descView.setTextColor(Color.parseColor("#666666"));
        descView.setMaxLines(10);
        // With at most 10 lines shown, the scrolling movement method lets a long description
        // scroll inside the text view instead of growing the dialog.
        descView.setMovementMethod(ScrollingMovementMethod.getInstance());
        layout.addView(descView, matchWrap((int) (15 * density)));

        // Uses the platform horizontal style with a max of 100, so onProgress values are treated
        // as percentages. The bar stays GONE until dowload starts.
        mProgressBar = new ProgressBar(getContext(), null, android.R.attr.progressBarStyleHorizontal);
        mProgressBar.setMax(100);
        mProgressBar.setVisibility(View.GONE);
        layout.addView(mProgressBar, matchWrap((int) (15 * density)));

        mUpdateView = new TextView(getContext());
        mUpdateView.setText("立即更新");
        mUpdateView.setTextSize(16);
        mUpdateView.setTextColor(Color.WHITE);
        mUpdateView.setGravity(Gravity.CENTER);
        GradientDrawable buttonBackground = new GradientDrawable();
        buttonBackground.setColor(Color.parseColor("#2953FF"));
        buttonBackground.setCornerRadius(22 * density);
        mUpdateView.setBackground(buttonBackground);
        LinearLayout.LayoutParams updateParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, (int) (44 * density));
        updateParams.topMargin = (int) (20 * density);
        layout.addView(mUpdateView, updateParams);
        mUpdateView.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onUpdate();
            }
            // 非强制更新在后台下载，对话框直接关闭
            if (!mForced) {
                dismiss();
            }
        });

        mCancelView = new TextView(getContext());
        mCancelView.setText("以后再说");
        mCancelView.setTextSize(14);
        mCancelView.setTextColor(Color.parseColor("#999999"));
        mCancelView.setGravity(Gravity.CENTER);
        mCancelView.setPadding(0, (int) (12 * density), 0, 0);
        // mForced is read only when the views are built, so calling isShowBack after the first
        // show does not change this button's visibility.
        mCancelView.setVisibility(mForced ? View.GONE : View.VISIBLE);
        layout.addView(mCancelView, matchWrap(0));
        mCancelView.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onCancel();
            }
            dismiss();
        });

        setContentView(layout);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The panel takes 80% of the screen width, for example 864px on a 1080px-wide screen,
            // and its height follows the content.
            getWindow().setLayout((int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.8f),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private LinearLayout.LayoutParams matchWrap(int topMargin) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.topMargin = topMargin;
        return params;
    }

    /**
     * 在对话框内下载安装包，显示进度，完成后打开安装界面
     */
    public void dowload(String url) {
        // Repeated calls while a download runs return here, so only one download proceeds at a
        // time.
        if (mDownloader.isDownloading()) {
            // 已在下载中
            return;
        }
        mDownloader.start(url, mTitle);
        if (mProgressBar != null) {
            mProgressBar.setVisibility(View.VISIBLE);
            mProgressBar.setProgress(0);
        }
        if (mUpdateView != null) {
            // The disabled button blocks further taps until onFailed or onInstall enables it
            // again.
            mUpdateView.setEnabled(false);
            mUpdateView.setText("正在下载...");
        }
    }

    @Override
    public void onProgress(int percent) {
        if (mProgressBar != null) {
            // Expects values from 0 to 100 to match the bar's max set in onCreate.
            mProgressBar.setProgress(percent);
        }
    }

    @Override
    public void onFailed() {
        if (mUpdateView != null) {
            mUpdateView.setEnabled(true);
            mUpdateView.setText("下载失败，点击重试");
        }
    }

    @Override
    public void onInstall() {
        if (mUpdateView != null) {
            // 强制更新时保留对话框，安装取消后还可再次安装
            mUpdateView.setEnabled(true);
            mUpdateView.setText("立即更新");
        }
    }

    @Override
    public void dismiss() {
        // Every close goes through here, whether from either button, the back key or code, and
        // stops this dialog's downloader before the window closes.
        mDownloader.stop();
        super.dismiss();
    }

    public interface OnClickListener {
        /**
         * 点击“立即更新”
         */
        void onUpdate();

        /**
         * 点击“以后再说”
         */
        void onCancel();
    }
}
