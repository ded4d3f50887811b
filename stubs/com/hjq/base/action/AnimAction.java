/** Stand-in for the AndroidProject base module (com.hjq.base): only the members this app calls. */
package com.hjq.base.action;

/**
 * Window animation styles for dialogs and popups.
 */
public interface AnimAction {

    /** The platform's default window animation. */
    int ANIM_DEFAULT = -1;

    /** Scales in and out. */
    int ANIM_SCALE = android.R.style.Animation_Dialog;

    /** Slides in from and out to the bottom. */
    int ANIM_BOTTOM = android.R.style.Animation_InputMethod;

    /** Fades in and out. */
    int ANIM_TOAST = android.R.style.Animation_Toast;
}
