/** Stand-in for XPopup's BasePopupView (com.lxj.xpopup.core): a FrameLayout shown inside a Dialog. View stand-in. */
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.lxj.xpopup.interfaces.XPopupCallback;

public abstract class BasePopupView extends FrameLayout {

    /** Options read by subclasses (autoDismiss). */
    protected PopupInfo popupInfo = new PopupInfo();
    private Dialog dialog;
    private boolean created;
    private boolean dismissOnBackPressed = true;
    private boolean dismissOnTouchOutside = true;
    private XPopupCallback callback;

    public BasePopupView(Context context) {
        super(context);
    }

    /** Called by XPopup.Builder. Drag and soft-input options have no effect here. */
    public void applyOptions(boolean enableDrag, boolean dismissOnBackPressed, boolean dismissOnTouchOutside,
                             boolean autoOpenSoftInput, XPopupCallback callback) {
        this.dismissOnBackPressed = dismissOnBackPressed;
        this.dismissOnTouchOutside = dismissOnTouchOutside;
        this.callback = callback;
    }

    /** Layout inflated into the popup on first show; 0 means none. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Called once, after the layout is inflated and before the popup first shows. */
    protected void onCreate() {
    }

    /** Gravity of the popup in its window. */
    protected int getPopupGravity() {
        return Gravity.CENTER;
    }

    public BasePopupView show() {
        if (!created) {
            int layoutId = getImplLayoutId();
            if (layoutId != 0) {
                LayoutInflater.from(getContext()).inflate(layoutId, this, true);
            }
            created = true;
            onCreate();
            if (callback != null) callback.onCreated();
        }
        if (dialog == null) {
            dialog = new Dialog(getContext());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(this);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setGravity(getPopupGravity());
                int width = getPopupGravity() == Gravity.BOTTOM ? ViewGroup.LayoutParams.MATCH_PARENT
                        : ViewGroup.LayoutParams.WRAP_CONTENT;
                window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
                window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
            dialog.setCanceledOnTouchOutside(dismissOnTouchOutside);
            dialog.setOnKeyListener((d, keyCode, event) -> {
                if (keyCode != KeyEvent.KEYCODE_BACK || event.getAction() != KeyEvent.ACTION_UP) {
                    return keyCode == KeyEvent.KEYCODE_BACK;
                }
                if (callback != null && callback.onBackPressed()) return true;
                if (dismissOnBackPressed) dismiss();
                return true;
            });
            dialog.setOnDismissListener(d -> {
                if (callback != null) callback.onDismiss();
            });
        }
        if (callback != null) callback.beforeShow();
        // The dialog shows at once with no animation, so onShow fires right after dialog.show().
        // XPopup plays a show animation first and calls onShow only when that animation ends.
        dialog.show();
        if (callback != null) callback.onShow();
        return this;
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            // The popup closes at once with no exit animation, unlike XPopup, which animates the
            // popup out before removing it. onDismiss comes from the dialog's dismiss listener set
            // in show().
            dialog.dismiss();
        }
    }

    public boolean isShow() {
        return dialog != null && dialog.isShowing();
    }
}
