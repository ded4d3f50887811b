package hc.wancun.com.ui.dialog;

import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Environment;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.hjq.base.BaseDialog;

/**
 * 升级对话框：版本号、更新日志、“立即更新”。点击后用系统下载器在对话框里下载安装包并显示进度，下载完成打开安装界面。
 * 强制更新时没有“以后再说”，也不能返回或点外部关闭。
 */
public final class UpdateDialog {

    private static final long PROGRESS_INTERVAL = 500;

    public static final class Builder extends BaseDialog.Builder<Builder> {

        private final TextView mNameView;
        private final TextView mContentView;
        private final ProgressBar mProgressView;
        private final TextView mUpdateView;
        private final TextView mCloseView;

        private String mDownloadUrl;
        private DownloadManager mDownloadManager;
        private long mDownloadId = -1;

        public Builder(Context context) {
            super(context);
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
            mContentView.setMaxLines(10);
            mContentView.setMovementMethod(ScrollingMovementMethod.getInstance());
            layout.addView(mContentView, matchWrap((int) (15 * density)));

            mProgressView = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
            mProgressView.setMax(100);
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
            setOnClickListener(mUpdateView, mCloseView);
            addOnDismissListener(dialog -> mUpdateView.removeCallbacks(mProgressRunnable));
        }

        private static LinearLayout.LayoutParams matchWrap(int topMargin) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.topMargin = topMargin;
            return params;
        }

        public Builder setVersionName(String name) {
            mNameView.setText("发现新版本 V" + name);
            return this;
        }

        /**
         * 是否强制更新
         */
        public Builder setForceUpdate(boolean force) {
            mCloseView.setVisibility(force ? View.GONE : View.VISIBLE);
            setCancelable(!force);
            setCanceledOnTouchOutside(!force);
            return this;
        }

        public Builder setUpdateLog(CharSequence text) {
            mContentView.setText(text);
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
            if (mDownloadId != -1 || mDownloadUrl == null) {
                return;
            }
            mDownloadManager = (DownloadManager) getContext().getSystemService(Context.DOWNLOAD_SERVICE);
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(mDownloadUrl));
            request.setTitle(mNameView.getText());
            request.setMimeType("application/vnd.android.package-archive");
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
            request.setDestinationInExternalFilesDir(getContext(), Environment.DIRECTORY_DOWNLOADS,
                    "update_" + System.currentTimeMillis() + ".apk");
            mDownloadId = mDownloadManager.enqueue(request);
            mProgressView.setVisibility(View.VISIBLE);
            mProgressView.setProgress(0);
            mUpdateView.setEnabled(false);
            mUpdateView.setText("正在下载...");
            mUpdateView.post(mProgressRunnable);
        }

        private final Runnable mProgressRunnable = new Runnable() {
            @Override
            public void run() {
                Cursor cursor = mDownloadManager.query(new DownloadManager.Query().setFilterById(mDownloadId));
                if (cursor == null) {
                    return;
                }
                try {
                    if (!cursor.moveToFirst()) {
                        downloadFailed();
                        return;
                    }
                    int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                    long total = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                    long done = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                    if (total > 0) {
                        mProgressView.setProgress((int) (done * 100 / total));
                    }
                    if (status == DownloadManager.STATUS_SUCCESSFUL) {
                        mProgressView.setProgress(100);
                        install();
                    } else if (status == DownloadManager.STATUS_FAILED) {
                        downloadFailed();
                    } else {
                        mUpdateView.postDelayed(this, PROGRESS_INTERVAL);
                    }
                } finally {
                    cursor.close();
                }
            }
        };

        private void downloadFailed() {
            mDownloadId = -1;
            mUpdateView.setEnabled(true);
            mUpdateView.setText("下载失败，点击重试");
        }

        private void install() {
            Uri uri = mDownloadManager.getUriForDownloadedFile(mDownloadId);
            mDownloadId = -1;
            if (uri == null) {
                downloadFailed();
                return;
            }
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            try {
                getContext().startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(getContext(), "无法打开安装包", Toast.LENGTH_SHORT).show();
            }
            // 安装界面被取消后还可再次点击安装
            mUpdateView.setEnabled(true);
            mUpdateView.setText("立即更新");
        }
    }
}
