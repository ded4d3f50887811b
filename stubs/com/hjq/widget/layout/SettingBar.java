/** Stand-in for the widget module (com.hjq.widget): only the members this app calls. */
package com.hjq.widget.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A settings row: a label on the left and a value on the right.
 * <p>
 * XML attributes (app namespace, string or reference): {@code leftText}, {@code rightText},
 * {@code rightHint}.
 */
public class SettingBar extends LinearLayout {

    static final String APP_NS = "http://schemas.android.com/apk/res-auto";

    private final TextView mLeftView;
    private final TextView mRightView;

    public SettingBar(Context context) {
        this(context, null);
    }

    public SettingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SettingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics());
        if (getPaddingLeft() == 0 && getPaddingRight() == 0) {
            setPadding(padding, padding, padding, padding);
        }

        mLeftView = new TextView(context);
        mLeftView.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
        addView(mLeftView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        mRightView = createRightView(context);
        mRightView.setGravity(Gravity.CENTER_VERTICAL | Gravity.END);
        LayoutParams rightParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
        rightParams.leftMargin = padding;
        addView(mRightView, rightParams);

        mLeftView.setText(getText(context, attrs, "leftText"));
        mRightView.setText(getText(context, attrs, "rightText"));
        mRightView.setHint(getText(context, attrs, "rightHint"));
    }

    /**
     * Creates the view on the right; {@link SettingEditTextBar} makes it editable.
     */
    TextView createRightView(Context context) {
        return new TextView(context);
    }

    /**
     * Reads a string attribute, following a resource reference when one is given.
     */
    static CharSequence getText(Context context, AttributeSet attrs, String name) {
        if (attrs == null) {
            return null;
        }
        int id = attrs.getAttributeResourceValue(APP_NS, name, 0);
        if (id != 0) {
            return context.getText(id);
        }
        return attrs.getAttributeValue(APP_NS, name);
    }

    public SettingBar setLeftText(CharSequence text) {
        mLeftView.setText(text);
        return this;
    }

    public SettingBar setRightText(CharSequence text) {
        mRightView.setText(text);
        return this;
    }

    public CharSequence getRightText() {
        return mRightView.getText();
    }

    public SettingBar setRightHint(CharSequence hint) {
        mRightView.setHint(hint);
        return this;
    }

    public SettingBar setRightColor(int color) {
        mRightView.setTextColor(color);
        return this;
    }

    public TextView getRightView() {
        return mRightView;
    }
}
