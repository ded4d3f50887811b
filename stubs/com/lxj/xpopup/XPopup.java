/** Stand-in for the XPopup library (com.lxj.xpopup): only the members this app calls. A view stand-in: popups really show in a Dialog. */
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.BottomListPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lxj.xpopup.interfaces.XPopupCallback;

public class XPopup {

    public static class Builder {
        private final Context context;
        private boolean enableDrag = true;
        private boolean dismissOnBackPressed = true;
        private boolean dismissOnTouchOutside = true;
        private boolean autoOpenSoftInput = false;
        private XPopupCallback callback;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder enableDrag(boolean enable) {
            this.enableDrag = enable;
            return this;
        }

        public Builder dismissOnBackPressed(boolean dismiss) {
            this.dismissOnBackPressed = dismiss;
            return this;
        }

        public Builder dismissOnTouchOutside(boolean dismiss) {
            this.dismissOnTouchOutside = dismiss;
            return this;
        }

        public Builder autoOpenSoftInput(boolean open) {
            this.autoOpenSoftInput = open;
            return this;
        }

        public Builder setPopupCallback(XPopupCallback callback) {
            this.callback = callback;
            return this;
        }

        /** Applies this builder's options to the popup and returns it; call show() on it. */
        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.applyOptions(enableDrag, dismissOnBackPressed, dismissOnTouchOutside, autoOpenSoftInput, callback);
            return popupView;
        }

        /** A bottom list of the given items; a tap reports (position, text) and dismisses. */
        public BasePopupView asBottomList(CharSequence title, String[] data, OnSelectListener listener) {
            return asCustom(new BottomListPopupView(context, title, data, listener));
        }
    }
}
