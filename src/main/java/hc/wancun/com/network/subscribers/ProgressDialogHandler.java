/*
 * Handler that shows and hides a LoadingDialog in response to SHOW_PROGRESS_DIALOG and
 * DISMISS_PROGRESS_DIALOG messages, so callers can post to it and the dialog work runs on the
 * thread whose Looper the handler was created on. At most one dialog exists per handler at a time.
 * Cancelling the dialog, when it is cancelable, calls back the ProgressCancelListener.
 */
package hc.wancun.com.network.subscribers;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import hc.wancun.com.view.LoadingDialog;

/**
 * 弹出提示框
 */
public class ProgressDialogHandler extends Handler {
    public static final int SHOW_PROGRESS_DIALOG = 1;
    public static final int DISMISS_PROGRESS_DIALOG = 2;

    private LoadingDialog loadingDialog;
    private ProgressCancelListener mProgressCancelListener;
    private Context context;
    private boolean cancelable;

    public ProgressDialogHandler(Context context, ProgressCancelListener mProgressCancelListener, boolean cancelable) {
        super();
        this.context = context;
        this.mProgressCancelListener = mProgressCancelListener;
        this.cancelable = cancelable;
    }

    private void initProgressDialog() {
        // A SHOW while a dialog already exists does nothing, and with no context no dialog is
        // shown.
        if (loadingDialog == null) {
            if (context == null) {
                return;
            }

            loadingDialog = new LoadingDialog(context);
            loadingDialog.setCancelable(cancelable);
            if (cancelable) {
                loadingDialog.setOnCancelListener(dialog -> mProgressCancelListener.onCancelProgress());
            }
            if (!loadingDialog.isShowing()) {
                loadingDialog.show();
            }
        }
    }

    private void dismissProgressDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            // Cleared so that the next SHOW builds a fresh dialog.
            loadingDialog = null;
        }
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case SHOW_PROGRESS_DIALOG:
                initProgressDialog();
                break;
            case DISMISS_PROGRESS_DIALOG:
                dismissProgressDialog();
                break;
            default:
                break;
        }
    }
}
