/*
 * Draws a fixed-size 3×3 grid of dots previewing a pattern: setPattern turns a cell list into a
 * boolean grid and requests a redraw, then onDraw paints each marked dot in the highlight colour
 * and the rest in the base colour.
 */
package hc.wancun.com.widget.patternview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import hc.wancun.com.R;

import java.util.List;

public class PatternTipsView extends View {

    private List<PatternView.Cell> pattern;
    private final Paint mPaint;
    private float space = 1;
    private int mDotSize; // 圆点直径
    private float radius; // 圆点半径
    private int mBaseColor;
    private int mPatternColor;
    private boolean[][] isPattern = new boolean[3][3]; // 对应 行列 的 位置 是否是图案

    public PatternTipsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint = new Paint();
        init(context);
    }

    private void init(Context context) {
        mPaint.setAntiAlias(true);
        mPaint.setDither(true);

        // Dots are two thirds of the shared pattern dot dimension, so 30px gives 20px, truncated
        // to an int.
        mDotSize = (int) (getResources().getDimensionPixelSize(R.dimen.pattern_dot_size) / (float) 3 * 2);
        radius = mDotSize/2f;
        mBaseColor = Color.parseColor("#FF707070");
        mPatternColor = Color.parseColor("#FF6DC2FF");
    }

    public PatternTipsView(Context context) {
        super(context);
        mPaint = new Paint();
        init(context);
    }

    public PatternTipsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mPaint = new Paint();
        init(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int row = 0; row < isPattern.length; row++) {
            for (int col = 0; col < isPattern[row].length; col++) {
                drawCircle(canvas, row, col);
            }
        }
    }

    private void drawCircle(Canvas canvas, int col, int row) {
        if (isPattern[col][row]) {
            mPaint.setColor(mPatternColor);
        } else {
            mPaint.setColor(mBaseColor);
        }
        // Centre = index*diameter + radius + index*diameter*space; with a 20px dot and space 1,
        // index 2 lands at 40+10+40 = 90.
        canvas.drawCircle(col*mDotSize + radius + col*mDotSize*space, row*mDotSize + radius + row*mDotSize*space, radius, mPaint);
    }

    public void setPattern(List<PatternView.Cell> pattern) {
        this.pattern = pattern;
        // A fresh grid clears marks from the previous pattern; the column becomes the first index,
        // so it sets the horizontal position, and a cell index outside 0–2 throws
        // ArrayIndexOutOfBoundsException.
        isPattern = new boolean[3][3];
        for (PatternView.Cell cell : pattern) {
            // 标记图案对应的位置
            isPattern[cell.getColumn()][cell.getRow()] = true;
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Size ignores the parent's measure specs: with a 20px dot and space 1 it is 60+40 = 100px
        // square.
        int diameter = (int) (mDotSize*3 + mDotSize*2*space); // 三个圆点加两个空隙
        setMeasuredDimension(diameter, diameter);
    }
}
