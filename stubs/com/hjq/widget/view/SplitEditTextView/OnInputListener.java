/** Stand-in for the widget module (com.hjq.widget): only the members this app calls. */
package com.hjq.widget.view.SplitEditTextView;

/**
 * Hears that every box of a {@link SplitEditTextView} is filled.
 */
public interface OnInputListener {

    void onInputFinished(String content);
}
