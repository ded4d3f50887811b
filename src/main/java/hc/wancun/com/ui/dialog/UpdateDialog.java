/*
 * Shows an app-update prompt with a version heading, an optional changelog, an update button and a
 * skip link, all built in code. The Builder is its own ApkDownloader listener. Tapping update
 * calls download, which starts ApkDownloader and switches the button to a disabled progress state.
 * The downloader then calls back onProgress, onFailed or onInstall, and these callbacks drive the
 * bar and the button. Dismissing the dialog stops the downloader's progress polling.
 * setDownloadUrl must be called before the update button does anything, and the displayed heading
 * becomes the download title.
 */
package hc.wancun.com.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.hjq.base.BaseDialog;

import hc.wancun.com.utils.ApkDownloader;

/**
 * 升级对话框：版本号、更新日志、“立即更新”。点击后用系统下载器在对话框里下载安装包并显示进度，下载完成打开安装界面。
 * 强制更新时没有“以后再说”，也不能返回或点外部关闭。
 */
public final class UpdateDialog {

    public static final class Builder extends BaseDialog.Builder<Builder> implements ApkDownloader.Listener {

        private final TextView mNameView;
        private final TextView mContentView;
        private final ProgressBar mProgressView;
        private final TextView mUpdateView;
        private final TextView mCloseView;

        private String mDownloadUrl;
        private final ApkDownloader mDownloader;

        public Builder(Context context) {
            super(context);
            // Sizes below are given in dp and multiplied by the screen density; at density 3, for
            // example, the 20dp padding is 60px and the card is 900px wide.
            float density = context.getResources().getDisplayMetrics().density;
            int padding = (int) (20 * density);

            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setPadding(padding, padding, padding, padding);
            layout.setLayoutParams(new ViewGroup.LayoutParams((int) (300 * density), ViewGroup.LayoutParams.WRAP_CONTENT));
            GradientDrawable background = new GradientDrawable();
            background.setColor(Color.WHITE);
            background.setCornerRadius(10 * density);
            layout.setBackground(background);

            mNameView = new TextView(context);
            mNameView.setTextSize(18);
            mNameView.setTextColor(Color.parseColor("#333333"));
            mNameView.setGravity(Gravity.CENTER);
            layout.addView(mNameView, matchWrap(0));

            mContentView = new TextView(context);
            mContentView.setTextSize(14);
            mContentView.setTextColor(Color.parseColor("#666666"));
            // Long changelogs show at most ten lines and scroll inside the view through the
            // movement method.
            mContentView.setMaxLines(10);
            mContentView.setMovementMethod(ScrollingMovementMethod.getInstance());
            layout.addView(mContentView, matchWrap((int) (15 * density)));

            mProgressView = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
            // A max of 100 matches the 0–100 percentages ApkDownloader reports.
            mProgressView.setMax(100);
            // Stays hidden until a download starts.
            mProgressView.setVisibility(View.GONE);
            layout.addView(mProgressView, matchWrap((int) (15 * density)));

            mUpdateView = new TextView(context);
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

            mCloseView = new TextView(context);
            mCloseView.setText("以后再说");
            mCloseView.setTextSize(14);
            mCloseView.setTextColor(Color.parseColor("#999999"));
            mCloseView.setGravity(Gravity.CENTER);
            mCloseView.setPadding(0, (int) (12 * density), 0, 0);
            layout.addView(mCloseView, matchWrap(0));

            setContentView(layout);
            setAnimStyle(BaseDialog.ANIM_SCALE);
            // Routes taps on both views to onClick below.
            setOnClickListener(mUpdateView, mCloseView);
            // The builder itself is the listener, so download callbacks update these views
            // directly.
            mDownloader = new ApkDownloader(context, this);
            // Stops the 500 ms progress polling when the dialog goes away, so callbacks stop
            // touching a closed dialog.
            addOnDismissListener(dialog -> mDownloader.stop());
        }

        private static LinearLayout.LayoutParams matchWrap(int topMargin) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.topMargin = topMargin;
            return params;
        }

        public Builder setVersionName(String name) {
            // This text is also passed to the downloader in download as the system notification
            // title.
            mNameView.setText("发现新版本 V" + name);
            return this;
        }

        /**
         * 是否强制更新
         */
        public Builder setForceUpdate(boolean force) {
            // Forced mode removes the only in-dialog way to close and blocks both back and outside
            // taps. The dialog can then only close by code that dismisses it.
            mCloseView.setVisibility(force ? View.GONE : View.VISIBLE);
            setCancelable(!force);
            setCanceledOnTouchOutside(!force);
            return this;
        }

        public Builder setUpdateLog(CharSequence text) {
            mContentView.setText(text);
            // Null or empty text hides the changelog area.
            mContentView.setVisibility(text == null || text.length() == 0 ? View.GONE : View.VISIBLE);
            return this;
        }

        public Builder setDownloadUrl(String url) {
            mDownloadUrl = url;
            return this;
        }

        @Override
        public void onClick(View v) {
            if (v == mCloseView) {
                dismiss();
            } else if (v == mUpdateView) {
                download();
            }
        }

        private void download() {
            // A second tap while a download runs, or a tap before any URL was set, does nothing.
            if (mDownloader.isDownloading() || mDownloadUrl == null) {
                return;
            }
            mDownloader.start(mDownloadUrl, mNameView.getText());
            mProgressView.setVisibility(View.VISIBLE);
            mProgressView.setProgress(0);
            // The button stays disabled until onFailed or onInstall enables it again.
            mUpdateView.setEnabled(false);
            mUpdateView.setText("正在下载...");
        }

        @Override
        public void onProgress(int percent) {
            mProgressView.setProgress(percent);
        }

        @Override
        public void onFailed() {
            mUpdateView.setEnabled(true);
            // Enabling the button lets the next tap call download again, which the downloader
            // accepts because it has already reset its id to -1.
            mUpdateView.setText("下载失败，点击重试");
        }

        @Override
        public void onInstall() {
            // 安装界面被取消后还可再次点击安装
            mUpdateView.setEnabled(true);
            mUpdateView.setText("立即更新");
        }
    }
}
