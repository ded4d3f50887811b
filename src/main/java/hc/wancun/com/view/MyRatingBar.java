/*
 * Draws five stars as filled paths and keeps a whole-star score clamped to 0..5. onMeasure sizes
 * the view from a default 20dp star height, and starSize recomputes the star edge from the actual
 * bounds. onDraw builds each star into one shared Path and paints it gold if its index is below
 * the score, grey otherwise. Touch events turn the finger's x position into a star count and pass
 * it through setStarStep, which clamps it and redraws.
 */
package hc.wancun.com.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Five-star rating drawn in code. The score is a whole number of stars from 0 to 5, set by
 * setStarStep or by touching/dragging across the stars; isCilick(false) makes it read-only.
 */
public class MyRatingBar extends View {

    private static final int STAR_COUNT = 5;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mStarPath = new Path();
    private final int mStarColor = Color.parseColor("#FFC12E");
    private final int mEmptyColor = Color.parseColor("#E5E5E5");
    /**
     * 星星间距（px）
     */
    private final float mStarSpace;
    /**
     * Number of filled stars. It is only assigned in setStarStep, so it stays within
     * 0..STAR_COUNT.
     */
    private int mStarStep;
    private boolean mClickable = true;

    public MyRatingBar(Context context) {
        this(context, null);
    }

    public MyRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mStarSpace = 6 * getResources().getDisplayMetrics().density;
        mPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * 当前星级（0~5）
     */
    public int getStarStep() {
        return mStarStep;
    }

    public void setStarStep(int step) {
        mStarStep = Math.max(0, Math.min(STAR_COUNT, step));
        invalidate();
    }

    /**
     * 是否可以点击评分
     */
    public void isCilick(boolean clickable) {
        mClickable = clickable;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        int defaultSize = (int) (20 * density);
        // Height is resolved first because the star edge equals the content height; the width then
        // fits five such squares plus four gaps. Example at density 2 with no padding and
        // unconstrained specs: height 40, width 5*40 + 4*12 = 248.
        int height = resolveSize(defaultSize + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        int starSize = height - getPaddingTop() - getPaddingBottom();
        int width = resolveSize((int) (starSize * STAR_COUNT + mStarSpace * (STAR_COUNT - 1))
                + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        setMeasuredDimension(width, height);
    }

    private float starSize() {
        // The edge is the smaller of the content height and one fifth of the width left after the
        // gaps, so the row still fits when the parent forces a narrower width. A negative result
        // is clamped to 0.
        float byHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        float byWidth = (getWidth() - getPaddingLeft() - getPaddingRight() - mStarSpace * (STAR_COUNT - 1)) / STAR_COUNT;
        return Math.max(0, Math.min(byHeight, byWidth));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = starSize();
        for (int i = 0; i < STAR_COUNT; i++) {
            float left = getPaddingLeft() + i * (size + mStarSpace);
            buildStar(left, getPaddingTop(), size);
            mPaint.setColor(i < mStarStep ? mStarColor : mEmptyColor);
            canvas.drawPath(mStarPath, mPaint);
        }
    }

    private void buildStar(float left, float top, float size) {
        mStarPath.reset();
        float cx = left + size / 2;
        float cy = top + size / 2;
        float outer = size / 2;
        // The ten vertices alternate between the outer radius (the points) and 40% of it (the
        // inner corners). They are 36 degrees apart, starting straight up at -90 degrees.
        float inner = outer * 0.4f;
        for (int i = 0; i < 10; i++) {
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float r = i % 2 == 0 ? outer : inner;
            float x = (float) (cx + r * Math.cos(angle));
            float y = (float) (cy + r * Math.sin(angle));
            if (i == 0) {
                mStarPath.moveTo(x, y);
            } else {
                mStarPath.lineTo(x, y);
            }
        }
        mStarPath.close();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mClickable || !isEnabled()) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                float size = starSize();
                float x = event.getX() - getPaddingLeft();
                // 触点落在第几颗星上（含），最少一颗
                int step = (int) (x / (size + mStarSpace)) + 1;
                setStarStep(step);
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    // Only the release counts as a click, so click listeners fire once per gesture
                    // while DOWN and MOVE just update the stars.
                    performClick();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        // Overridden next to onTouchEvent so the release path above goes through it; it adds
        // nothing to the base behavior.
        return super.performClick();
    }
}
