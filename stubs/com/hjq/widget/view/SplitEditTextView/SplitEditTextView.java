/** Stand-in for the widget module (com.hjq.widget): only the members this app calls. */
package com.hjq.widget.view.SplitEditTextView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * A code input drawn as a row of boxes, one character per box. When the last box is filled the
 * {@link OnInputListener} hears the whole code.
 * <p>
 * XML attribute (app namespace): {@code contentNumber}, the number of boxes (6 by default).
 */
public class SplitEditTextView extends AppCompatEditText {

    private static final int DEFAULT_CONTENT_NUMBER = 6;

    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();

    private int mContentNumber = DEFAULT_CONTENT_NUMBER;
    private OnInputListener mInputListener;

    public SplitEditTextView(Context context) {
        this(context, null);
    }

    public SplitEditTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public SplitEditTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            mContentNumber = attrs.getAttributeIntValue("http://schemas.android.com/apk/res-auto",
                    "contentNumber", DEFAULT_CONTENT_NUMBER);
        }
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(mContentNumber)});
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setCursorVisible(false);
        setBackground(null);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics()));
        mBorderPaint.setColor(Color.LTGRAY);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnInputListener(OnInputListener listener) {
        mInputListener = listener;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        if (mInputListener != null && text != null && text.length() == mContentNumber && lengthAfter > lengthBefore) {
            mInputListener.onInputFinished(text.toString());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The boxes and their characters replace the normal text drawing.
        float stroke = mBorderPaint.getStrokeWidth();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float gap = width / mContentNumber / 5f;
        float box = (width - gap * (mContentNumber - 1)) / mContentNumber;
        CharSequence text = getText();
        mTextPaint.setColor(getCurrentTextColor());
        mTextPaint.setTextSize(getTextSize());
        Paint.FontMetrics metrics = mTextPaint.getFontMetrics();
        for (int i = 0; i < mContentNumber; i++) {
            float left = getPaddingLeft() + i * (box + gap);
            mRect.set(left + stroke / 2, getPaddingTop() + stroke / 2,
                    left + box - stroke / 2, getPaddingTop() + height - stroke / 2);
            canvas.drawRect(mRect, mBorderPaint);
            if (text != null && i < text.length()) {
                float baseline = mRect.centerY() - (metrics.ascent + metrics.descent) / 2;
                canvas.drawText(String.valueOf(text.charAt(i)), mRect.centerX(), baseline, mTextPaint);
            }
        }
    }
}
