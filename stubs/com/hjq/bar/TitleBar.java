/** Stand-in for the TitleBar library (com.hjq.bar): only the members this app calls. */
package com.hjq.bar;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * A title bar: a back button on the left, the title in the middle and an optional action on the
 * right.
 * <p>
 * XML attributes (app namespace): {@code title}, {@code leftTitle}, {@code rightTitle} (string or
 * reference), {@code leftIcon}, {@code rightIcon} (reference) and {@code backButton} (boolean,
 * true by default: without a {@code leftIcon} a drawn back arrow is shown).
 */
public class TitleBar extends FrameLayout implements View.OnClickListener {

    private static final String APP_NS = "http://schemas.android.com/apk/res-auto";

    private final TextView mLeftView;
    private final TextView mTitleView;
    private final TextView mRightView;

    private OnTitleBarListener mListener;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int padding = dp(12);

        mLeftView = new TextView(context);
        mLeftView.setGravity(Gravity.CENTER_VERTICAL);
        mLeftView.setPadding(padding, 0, padding, 0);
        mLeftView.setCompoundDrawablePadding(dp(5));
        // Colors are fixed here, dark gray for the side texts and black for the title, while the
        // library takes them from its bar style.
        mLeftView.setTextColor(Color.DKGRAY);
        addView(mLeftView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT,
                Gravity.START | Gravity.CENTER_VERTICAL));

        mTitleView = new TextView(context);
        mTitleView.setGravity(Gravity.CENTER);
        mTitleView.setSingleLine(true);
        mTitleView.setEllipsize(TextUtils.TruncateAt.END);
        mTitleView.setTextColor(Color.BLACK);
        mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        addView(mTitleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));

        mRightView = new TextView(context);
        mRightView.setGravity(Gravity.CENTER_VERTICAL);
        mRightView.setPadding(padding, 0, padding, 0);
        mRightView.setCompoundDrawablePadding(dp(5));
        mRightView.setTextColor(Color.DKGRAY);
        addView(mRightView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT,
                Gravity.END | Gravity.CENTER_VERTICAL));

        // Attributes are read straight off the XML tag by name in the app namespace, so a value
        // that comes from a style or a theme attribute is not seen; the library resolves its
        // attributes through a styled TypedArray.
        mLeftView.setText(getText(attrs, "leftTitle"));
        mTitleView.setText(getText(attrs, "title"));
        mRightView.setText(getText(attrs, "rightTitle"));

        Drawable leftIcon = getDrawable(attrs, "leftIcon");
        boolean backButton = attrs == null || attrs.getAttributeBooleanValue(APP_NS, "backButton", true);
        if (leftIcon == null && backButton) {
            // Without a leftIcon the back arrow is drawn in code by BackArrowDrawable, while the
            // library shows an arrow image resource.
            leftIcon = new BackArrowDrawable(dp(20), dp(2));
        }
        setLeftIcon(leftIcon);
        setRightIcon(getDrawable(attrs, "rightIcon"));

        mLeftView.setOnClickListener(this);
        mTitleView.setOnClickListener(this);
        mRightView.setOnClickListener(this);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(dp(48) + getPaddingTop() + getPaddingBottom(), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onClick(View v) {
        if (mListener == null) {
            return;
        }
        if (v == mLeftView) {
            mListener.onLeftClick(v);
        } else if (v == mTitleView) {
            mListener.onTitleClick(v);
        } else if (v == mRightView) {
            mListener.onRightClick(v);
        }
    }

    public TitleBar setOnTitleBarListener(OnTitleBarListener listener) {
        mListener = listener;
        return this;
    }

    public TitleBar setTitle(CharSequence title) {
        mTitleView.setText(title);
        return this;
    }

    public CharSequence getTitle() {
        return mTitleView.getText();
    }

    public TitleBar setLeftTitle(CharSequence text) {
        mLeftView.setText(text);
        return this;
    }

    public TitleBar setLeftIcon(Drawable drawable) {
        if (drawable != null && drawable.getBounds().isEmpty()) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        mLeftView.setCompoundDrawablesRelative(drawable, null, null, null);
        return this;
    }

    public Drawable getLeftIcon() {
        return mLeftView.getCompoundDrawablesRelative()[0];
    }

    public TitleBar setRightIcon(Drawable drawable) {
        if (drawable != null && drawable.getBounds().isEmpty()) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        mRightView.setCompoundDrawablesRelative(null, null, drawable, null);
        return this;
    }

    public Drawable getRightIcon() {
        return mRightView.getCompoundDrawablesRelative()[2];
    }

    public TextView getLeftView() {
        return mLeftView;
    }

    public TextView getRightView() {
        return mRightView;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private CharSequence getText(AttributeSet attrs, String name) {
        if (attrs == null) {
            return null;
        }
        int id = attrs.getAttributeResourceValue(APP_NS, name, 0);
        return id != 0 ? getContext().getText(id) : attrs.getAttributeValue(APP_NS, name);
    }

    private Drawable getDrawable(AttributeSet attrs, String name) {
        if (attrs == null) {
            return null;
        }
        int id = attrs.getAttributeResourceValue(APP_NS, name, 0);
        return id != 0 ? ContextCompat.getDrawable(getContext(), id) : null;
    }

    /**
     * A "&lt;" chevron, tintable like any icon.
     */
    private static final class BackArrowDrawable extends Drawable {

        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path mPath = new Path();
        private final int mSize;
        private ColorStateList mTint;

        BackArrowDrawable(int size, int stroke) {
            mSize = size;
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(stroke);
            mPaint.setStrokeCap(Paint.Cap.ROUND);
            mPaint.setStrokeJoin(Paint.Join.ROUND);
            mPaint.setColor(Color.DKGRAY);
        }

        @Override
        public void draw(Canvas canvas) {
            float w = getBounds().width();
            float h = getBounds().height();
            float left = getBounds().left;
            float top = getBounds().top;
            mPath.reset();
            mPath.moveTo(left + w * 0.65f, top + h * 0.15f);
            mPath.lineTo(left + w * 0.3f, top + h * 0.5f);
            mPath.lineTo(left + w * 0.65f, top + h * 0.85f);
            canvas.drawPath(mPath, mPaint);
        }

        @Override
        public void setTintList(ColorStateList tint) {
            mTint = tint;
            if (mTint != null) {
                mPaint.setColor(mTint.getColorForState(getState(), mTint.getDefaultColor()));
            }
            invalidateSelf();
        }

        @Override
        public int getIntrinsicWidth() {
            return mSize;
        }

        @Override
        public int getIntrinsicHeight() {
            return mSize;
        }

        @Override
        public void setAlpha(int alpha) {
            mPaint.setAlpha(alpha);
            invalidateSelf();
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            mPaint.setColorFilter(colorFilter);
            invalidateSelf();
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
