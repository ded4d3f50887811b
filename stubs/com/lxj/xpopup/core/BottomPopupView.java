/** Stand-in for XPopup's BottomPopupView (com.lxj.xpopup.core): a full-width popup at the bottom of its window. View stand-in. */
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

public class BottomPopupView extends BasePopupView {

    public BottomPopupView(Context context) {
        super(context);
    }

    @Override
    protected int getPopupGravity() {
        return Gravity.BOTTOM;
    }
}
