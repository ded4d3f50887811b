/*
 * A vertical letter index drawn as text, one slot of 1.6 times the text size per letter, centred
 * in the view. A press or drag maps the touch's y to a slot, clamps it into the list, highlights
 * it and reports its letter. Lifting or cancelling only reports dismissal and leaves the highlight
 * in place. Scroll code can move the highlight with setTouchIndex, which never calls the listener.
 * mTouchIndex is the state shared by drawing, touch handling and setTouchIndex; -1 means nothing
 * is highlighted.
 */
package hc.wancun.com.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 字母索引条：竖排显示 setLetters 传入的字母，按住或滑动时回调当前字母，松手回调消失；
 * 列表滚动时由页面调用 setTouchIndex 高亮当前分组的字母。
 */
public class SideBar extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mNormalColor = Color.parseColor("#666666");
    private final int mSelectColor = Color.parseColor("#2953FF");
    private List<String> mLetters = new ArrayList<>();
    private int mTouchIndex = -1;
    private OnLetterChangeListener mListener;

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextAlign(Paint.Align.CENTER);
        // 11 sp converted to pixels, so at a scaled density of 3.0 the text is 33 px and each slot
        // is 52.8 px.
        mPaint.setTextSize(11 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setOnLetterChangeListener(OnLetterChangeListener listener) {
        mListener = listener;
    }

    public void setLetters(List<String> letters) {
        // The given list is kept, not copied, so changing it afterwards changes what the bar shows
        // without a relayout.
        mLetters = letters == null ? new ArrayList<>() : letters;
        // Clears the highlight because the old index may point at a different letter in the new
        // list.
        mTouchIndex = -1;
        requestLayout();
        invalidate();
    }

    /**
     * 高亮与传入文字相同的字母，不在列表中的文字不改变高亮
     */
    public void setTouchIndex(String letter) {
        int index = mLetters.indexOf(letter);
        if (index != -1 && index != mTouchIndex) {
            mTouchIndex = index;
            invalidate();
        }
    }

    private float itemHeight() {
        return mPaint.getTextSize() * 1.6f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for twice the text size plus padding in width, and slot height times letter count
        // plus padding in height. resolveSize caps these at an AT_MOST limit and uses an exact
        // size as given.
        int width = resolveSize((int) (mPaint.getTextSize() * 2) + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize((int) (itemHeight() * mLetters.size()) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mLetters.isEmpty()) {
            return;
        }
        float itemHeight = itemHeight();
        // 字母整体在控件内垂直居中
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - itemHeight * mLetters.size()) / 2;
        float x = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        Paint.FontMetrics metrics = mPaint.getFontMetrics();
        // Ascent is negative and descent positive, so subtracting their mean puts the glyphs'
        // vertical centre at the slot's centre.
        float baselineOffset = itemHeight / 2 - (metrics.ascent + metrics.descent) / 2;
        for (int i = 0; i < mLetters.size(); i++) {
            mPaint.setColor(i == mTouchIndex ? mSelectColor : mNormalColor);
            mPaint.setFakeBoldText(i == mTouchIndex);
            canvas.drawText(mLetters.get(i), x, top + itemHeight * i + baselineOffset, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mLetters.isEmpty()) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                float itemHeight = itemHeight();
                float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - itemHeight * mLetters.size()) / 2;
                // Uses the same top as onDraw, so a touch maps to the slot drawn under it. For
                // example, y minus top of 120 with 52.8 px slots gives index 2; the clamp below
                // catches touches above or below the letters.
                int index = (int) ((event.getY() - top) / itemHeight);
                index = Math.max(0, Math.min(mLetters.size() - 1, index));
                // A press always reports, even on the already highlighted letter; a move reports
                // only when the slot changes.
                if (index != mTouchIndex || event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    mTouchIndex = index;
                    invalidate();
                    if (mListener != null) {
                        mListener.onLetterListener(mLetters.get(index));
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mListener != null) {
                    mListener.onLetterDismissListener();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    public interface OnLetterChangeListener {
        /**
         * 按住或滑到某个字母
         */
        void onLetterListener(String letter);

        /**
         * 手指离开
         */
        void onLetterDismissListener();
    }
}
