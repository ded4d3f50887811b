/** Stand-in for the number-auth SDK's AbstractPnsViewDelegate (com.mobile.auth.gatewayauth.ui): customises the views of the auth page's layout. Plain stand-in: the auth page never opens here, so onViewCreated is not called. */
package com.mobile.auth.gatewayauth.ui;

import android.view.View;

public abstract class AbstractPnsViewDelegate {

    private View rootView;

    public abstract void onViewCreated(View view);

    /** A view in the delegate's layout, or null before the layout exists. */
    public View findViewById(int id) {
        return rootView == null ? null : rootView.findViewById(id);
    }
}
