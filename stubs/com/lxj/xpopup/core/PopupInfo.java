/** Stand-in for XPopup's PopupInfo (com.lxj.xpopup.core): only the members this app reads. */
package com.lxj.xpopup.core;

/** Options of one popup, read by its subclasses. */
public class PopupInfo {

    /** Whether a popup closes itself after its confirm button is handled. */
    public boolean autoDismiss = true;
}
