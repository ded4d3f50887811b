/*
 * Callback for when the user cancels a loading dialog.
 */
package hc.wancun.com.network.subscribers;

public interface ProgressCancelListener {
    void onCancelProgress();
}
