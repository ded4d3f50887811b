/** Stand-in for the TitleBar library (com.hjq.bar): only the members this app calls. */
package com.hjq.bar;

import android.view.View;

/**
 * Hears clicks on the three parts of a {@link TitleBar}.
 */
public interface OnTitleBarListener {

    void onLeftClick(View v);

    void onTitleClick(View v);

    void onRightClick(View v);
}
