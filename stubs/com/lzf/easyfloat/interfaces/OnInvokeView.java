/** Stand-in for EasyFloat's OnInvokeView (com.lzf.easyfloat.interfaces): receives the inflated float view. */
package com.lzf.easyfloat.interfaces;

import android.view.View;

public interface OnInvokeView {
    void invoke(View view);
}
