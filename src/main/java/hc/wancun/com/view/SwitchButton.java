/*
 * Draws a pill-shaped track and a white knob, both positioned from one progress value between 0
 * (off) and 1 (on). The view is its own click listener: a click flips the checked flag, animates
 * progress toward the new end over 200 ms and notifies the listener right away. setOnCheck instead
 * jumps progress straight to the end without notifying. onDraw reads progress to blend the track
 * color and slide the knob.
 */
package hc.wancun.com.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * iOS-style on/off switch drawn in code. A tap toggles it and calls the listener; setOnCheck
 * changes the state from code without calling the listener, so screens can show stored values
 * without sending them back.
 */
public class SwitchButton extends View implements View.OnClickListener {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private final int mOnColor = Color.parseColor("#2953FF");
    private final int mOffColor = Color.parseColor("#E5E5E5");
    private boolean mChecked;
    /**
     * 滑块位置：0 关，1 开
     */
    private float mProgress;
    private ValueAnimator mAnimator;
    private OnCheckedChangeListener mListener;

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Toggling depends on this registration. A later setOnClickListener call from outside
        // replaces it, and taps would then no longer flip the state.
        setOnClickListener(this);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        mListener = listener;
    }

    /**
     * 设置选中状态（不回调监听）
     */
    public void setOnCheck(boolean checked) {
        if (mAnimator != null) {
            // Cancelling first stops a running toggle animation from overwriting the progress set
            // just below.
            mAnimator.cancel();
        }
        mChecked = checked;
        mProgress = checked ? 1 : 0;
        invalidate();
    }

    @Override
    public void onClick(View v) {
        mChecked = !mChecked;
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        // The animation starts from the current progress rather than from 0 or 1, so a tap
        // mid-animation reverses smoothly from where the knob is.
        mAnimator = ValueAnimator.ofFloat(mProgress, mChecked ? 1 : 0);
        mAnimator.setDuration(200);
        mAnimator.addUpdateListener(animation -> {
            mProgress = (float) animation.getAnimatedValue();
            invalidate();
        });
        mAnimator.start();
        if (mListener != null) {
            mListener.onCheckedChanged(this, mChecked);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (50 * density), widthMeasureSpec),
                resolveSize((int) (30 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        float left = getPaddingLeft();
        float top = getPaddingTop();
        mRect.set(left, top, left + w, top + h);
        mPaint.setColor(blend(mOffColor, mOnColor, mProgress));
        canvas.drawRoundRect(mRect, h / 2, h / 2, mPaint);
        float margin = h * 0.08f;
        float radius = h / 2 - margin;
        // The knob travels across the width minus its diameter and two margins. Example: with
        // 100x60 content, margin is 4.8 and radius 25.2, so cx moves from 30 at progress 0 to 70
        // at progress 1.
        float cx = left + margin + radius + (w - 2 * margin - 2 * radius) * mProgress;
        mPaint.setColor(Color.WHITE);
        canvas.drawCircle(cx, top + h / 2, radius, mPaint);
    }

    private static int blend(int from, int to, float ratio) {
        // Each ARGB channel is interpolated linearly and truncated to int. Ratio 0 gives from, and
        // ratio 1 gives to.
        int a = (int) (Color.alpha(from) + (Color.alpha(to) - Color.alpha(from)) * ratio);
        int r = (int) (Color.red(from) + (Color.red(to) - Color.red(from)) * ratio);
        int g = (int) (Color.green(from) + (Color.green(to) - Color.green(from)) * ratio);
        int b = (int) (Color.blue(from) + (Color.blue(to) - Color.blue(from)) * ratio);
        return Color.argb(a, r, g, b);
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SwitchButton button, boolean isChecked);
    }
}
