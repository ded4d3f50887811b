/*
 * Base view contract with showToast for a message and onError, which takes no details.
 */
package hc.wancun.com.mvp.iview;

public interface BaseView {
    void showToast(String msg);

    void onError();
}
