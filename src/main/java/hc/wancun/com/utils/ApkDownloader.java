/*
 * Downloads an update package through the system DownloadManager and polls its progress. start
 * enqueues the request and posts mProgressRunnable on the main looper. The runnable queries the
 * download by id, reports percentages and re-posts itself every PROGRESS_INTERVAL ms until the
 * download succeeds or fails. Success hands the file to install, which opens the package
 * installer. Both install and failed set mDownloadId back to -1, so start can run again. Every
 * Listener call happens on the main thread, so listeners may touch views directly.
 */
package hc.wancun.com.utils;

import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * 在升级对话框里用系统 DownloadManager 下载安装包：每 500 毫秒报一次进度，下载完成后打开安装界面。
 */
public final class ApkDownloader {

    public interface Listener {
        /** 下载进度 0–100 */
        void onProgress(int percent);

        /** 下载失败，可以再次下载 */
        void onFailed();

        /** 已打开安装界面；安装被取消后可以再次下载 */
        void onInstall();
    }

    private static final long PROGRESS_INTERVAL = 500;

    private final Context mContext;
    private final Listener mListener;
    /**
     * The main looper makes polling and listener callbacks run on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private DownloadManager mDownloadManager;
    /**
     * -1 marks no active download; any other value is the DownloadManager id being polled.
     */
    private long mDownloadId = -1;

    public ApkDownloader(Context context, Listener listener) {
        mContext = context;
        mListener = listener;
    }

    public boolean isDownloading() {
        return mDownloadId != -1;
    }

    /**
     * 开始下载，通知栏显示 title；正在下载时不做事。
     */
    public void start(String url, CharSequence title) {
        if (isDownloading()) {
            return;
        }
        mDownloadManager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setTitle(title);
        request.setMimeType("application/vnd.android.package-archive");
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        // A timestamped name puts each attempt in its own file under the app's external files
        // directory, so a retry never reuses an earlier file name.
        request.setDestinationInExternalFilesDir(mContext, Environment.DIRECTORY_DOWNLOADS,
                "update_" + System.currentTimeMillis() + ".apk");
        mDownloadId = mDownloadManager.enqueue(request);
        mHandler.post(mProgressRunnable);
    }

    /** 不再查询进度（对话框关闭时） */
    public void stop() {
        // Only stops polling; the enqueued system download itself is not cancelled here.
        mHandler.removeCallbacks(mProgressRunnable);
    }

    private final Runnable mProgressRunnable = new Runnable() {
        @Override
        public void run() {
            Cursor cursor = mDownloadManager.query(new DownloadManager.Query().setFilterById(mDownloadId));
            if (cursor == null) {
                return;
            }
            try {
                // No row means DownloadManager no longer knows this id, and that case is treated
                // as a failure.
                if (!cursor.moveToFirst()) {
                    failed();
                    return;
                }
                int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                long total = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                long done = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                // The total size stays unknown until the server responds, so no percentage is sent
                // before it is positive; for example, 3,000,000 of 12,000,000 bytes reports 25.
                if (total > 0) {
                    mListener.onProgress((int) (done * 100 / total));
                }
                // Success sends a final 100 in case the last poll truncated below it, then
                // installs without re-posting, so polling ends here.
                if (status == DownloadManager.STATUS_SUCCESSFUL) {
                    mListener.onProgress(100);
                    install();
                } else if (status == DownloadManager.STATUS_FAILED) {
                    failed();
                } else {
                    // Any other status, such as pending, running or paused, polls again after 500
                    // ms.
                    mHandler.postDelayed(this, PROGRESS_INTERVAL);
                }
            } finally {
                cursor.close();
            }
        }
    };

    private void failed() {
        mDownloadId = -1;
        mListener.onFailed();
    }

    private void install() {
        Uri uri = mDownloadManager.getUriForDownloadedFile(mDownloadId);
        // The id is cleared before either outcome, so a new download can start whether or not the
        // installer opens.
        mDownloadId = -1;
        if (uri == null) {
            mListener.onFailed();
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // NEW_TASK lets a non-activity context start the installer, and the read grant lets the
        // installer open the content uri that DownloadManager returned.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            mContext.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(mContext, "无法打开安装包", Toast.LENGTH_SHORT).show();
        }
        // Called even when no installer was found, so the dialog's button is reset in either case.
        mListener.onInstall();
    }
}
