/** Stand-in for XPopup's XPopupCallback (com.lxj.xpopup.interfaces): popup lifecycle notifications. */
package com.lxj.xpopup.interfaces;

public interface XPopupCallback {
    void onCreated();

    void beforeShow();

    void onShow();

    void onDismiss();

    /** Returns true to consume the back press. */
    boolean onBackPressed();
}
