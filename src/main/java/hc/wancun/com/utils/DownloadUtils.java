/*
 * Downloads an APK with the system DownloadManager and opens the package installer once that
 * download completes. downloadApk enqueues the request, keeps its id and registers the receiver.
 * The receiver hands only broadcasts for that id to checkStatus, which reads the download's row,
 * unregisters, and then either installs or shows a failure toast.
 */
package hc.wancun.com.utils;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;

/**
 * 用系统 DownloadManager 在后台下载新版安装包，下载完成后打开安装界面。
 */
public class DownloadUtils {

    private final Context mContext;
    private DownloadManager mDownloadManager;
    /**
     * Each completion broadcast's id is compared with this; it stays 0 until downloadApk enqueues.
     */
    private long mDownloadId;

    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            if (id == mDownloadId) {
                checkStatus();
            }
        }
    };

    public DownloadUtils(Context context) {
        // The application context lets the receiver and the later startActivity outlive the
        // caller's screen.
        mContext = context.getApplicationContext();
    }

    /**
     * 开始下载 url 指向的 APK，通知栏显示 title。
     */
    public void downloadApk(String url, String title) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setAllowedOverRoaming(false);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setTitle(title);
        request.setDescription("新版本下载");
        request.setMimeType("application/vnd.android.package-archive");
        // The file is named <package name>.apk in the app's own external Downloads directory.
        request.setDestinationInExternalFilesDir(mContext, Environment.DIRECTORY_DOWNLOADS,
                mContext.getPackageName() + ".apk");
        mDownloadManager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
        if (mDownloadManager == null) {
            return;
        }
        mDownloadId = mDownloadManager.enqueue(request);
        // The receiver is registered only after enqueue succeeds; a null manager returns earlier,
        // so no receiver is left waiting.
        mContext.registerReceiver(mReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    private void checkStatus() {
        DownloadManager.Query query = new DownloadManager.Query().setFilterById(mDownloadId);
        try (Cursor cursor = mDownloadManager.query(query)) {
            // No row means the download was removed, so the receiver is dropped and nothing is
            // installed.
            if (cursor == null || !cursor.moveToFirst()) {
                unregister();
                return;
            }
            int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
            // Pending, running or paused statuses match neither branch and leave the receiver
            // registered for a later broadcast.
            if (status == DownloadManager.STATUS_SUCCESSFUL) {
                unregister();
                installApk();
            } else if (status == DownloadManager.STATUS_FAILED) {
                unregister();
                ToastUtils.toast(mContext, "下载失败");
            }
        }
    }

    private void unregister() {
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, so repeated calls do not crash.
        try {
            mContext.unregisterReceiver(mReceiver);
        } catch (IllegalArgumentException ignored) {
            // 已经注销
        }
    }

    private void installApk() {
        Uri uri = mDownloadManager.getUriForDownloadedFile(mDownloadId);
        if (uri == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // NEW_TASK is required to start an activity from a non-activity context, and the read
        // grant lets the installer open the download's content uri.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        mContext.startActivity(intent);
    }
}
