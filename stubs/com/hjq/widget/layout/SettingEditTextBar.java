/** Stand-in for the widget module (com.hjq.widget): only the members this app calls. */
package com.hjq.widget.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.TextView;

/**
 * A settings row whose value on the right is editable.
 */
public class SettingEditTextBar extends SettingBar {

    public SettingEditTextBar(Context context) {
        this(context, null);
    }

    public SettingEditTextBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SettingEditTextBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    TextView createRightView(Context context) {
        EditText editText = new EditText(context);
        editText.setBackground(null);
        editText.setSingleLine(true);
        return editText;
    }

    @Override
    public EditText getRightView() {
        return (EditText) super.getRightView();
    }
}
