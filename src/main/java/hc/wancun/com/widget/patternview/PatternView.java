/*
 * A 3×3 unlock-pattern view that keeps the chosen cells in order in mPattern and mirrors them in
 * mDrawLookup, which both drawing and hit testing read. A press clears any previous pattern and
 * starts a stroke. Each touch point, historical ones included, is tested against the cells not yet
 * used, and a jump over a middle cell adds that cell first. Lifting reports a copy of the pattern
 * if it holds any cell, and cancelling throws the stroke away. The display mode only changes
 * colours, so the page decides when to mark a pattern wrong and when to clear it.
 */
package hc.wancun.com.widget.patternview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 九宫格手势密码控件。手指按下开始绘制，经过的点依次连线（两点之间跳过的中间点自动补上），
 * 抬起时回调 onPatternDetected。页面判断对错后可用 setDisplayMode(Wrong) 把图案标红，用 clearPattern 清除。
 */
public class PatternView extends View {

    /**
     * Package-visible so PatternUtils builds cell indices from the same grid size.
     */
    static final int SIZE = 3;

    private final Paint mDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPathPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final int mRegularColor = Color.parseColor("#FF707070");
    private final int mCorrectColor = Color.parseColor("#FF6DC2FF");
    private final int mWrongColor = Color.parseColor("#FFFF4D4F");

    /**
     * Ordered cells of the current stroke. No cell appears twice, because only cells not yet set
     * in mDrawLookup can be hit.
     */
    private final ArrayList<Cell> mPattern = new ArrayList<>(SIZE * SIZE);
    /**
     * Indexed [row][column] and kept in step with mPattern by addCell and clearPattern.
     */
    private final boolean[][] mDrawLookup = new boolean[SIZE][SIZE];
    private DisplayMode mDisplayMode = DisplayMode.Correct;
    private boolean mPatternInProgress;
    /**
     * Last touch point, used to draw the line from the last cell to the finger while a stroke is
     * in progress.
     */
    private float mInProgressX = -1;
    private float mInProgressY = -1;
    private OnPatternListener mListener;

    public PatternView(Context context) {
        this(context, null);
    }

    public PatternView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mDotPaint.setStyle(Paint.Style.FILL);
        mCirclePaint.setStyle(Paint.Style.STROKE);
        mCirclePaint.setStrokeWidth(2 * density);
        mPathPaint.setStyle(Paint.Style.STROKE);
        mPathPaint.setStrokeWidth(3 * density);
        mPathPaint.setStrokeCap(Paint.Cap.ROUND);
        mPathPaint.setStrokeJoin(Paint.Join.ROUND);
    }

    public void setOnPatternListener(OnPatternListener listener) {
        mListener = listener;
    }

    public void setDisplayMode(DisplayMode displayMode) {
        mDisplayMode = displayMode;
        invalidate();
    }

    /**
     * 清除当前图案，恢复可绘制状态
     */
    public void clearPattern() {
        mPattern.clear();
        for (int i = 0; i < SIZE; i++) {
            for (int j = 0; j < SIZE; j++) {
                mDrawLookup[i][j] = false;
            }
        }
        // Also resets the display mode, so a pattern marked wrong returns to normal colours when
        // cleared.
        mDisplayMode = DisplayMode.Correct;
        invalidate();
    }

    private float cellWidth() {
        // Cell sizes come from the current view size, so they are zero before layout and follow
        // any later resize.
        return (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) SIZE;
    }

    private float cellHeight() {
        return (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) SIZE;
    }

    private float centerX(int column) {
        return getPaddingLeft() + column * cellWidth() + cellWidth() / 2;
    }

    private float centerY(int row) {
        return getPaddingTop() + row * cellHeight() + cellHeight() / 2;
    }

    private float circleRadius() {
        // The hit and ring radius is 30% of the smaller cell side; a 300 px square view with no
        // padding has 100 px cells and a 30 px radius.
        return Math.min(cellWidth(), cellHeight()) * 0.3f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        // 保持正方形
        int size = Math.min(width, height);
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int activeColor = mDisplayMode == DisplayMode.Wrong ? mWrongColor : mCorrectColor;
        float radius = circleRadius();

        // Lines are drawn before the dots and rings, so the dots paint over the line ends.
        if (!mPattern.isEmpty()) {
            mPathPaint.setColor(activeColor);
            for (int i = 1; i < mPattern.size(); i++) {
                Cell from = mPattern.get(i - 1);
                Cell to = mPattern.get(i);
                canvas.drawLine(centerX(from.column), centerY(from.row), centerX(to.column), centerY(to.row), mPathPaint);
            }
            if (mPatternInProgress) {
                Cell last = mPattern.get(mPattern.size() - 1);
                canvas.drawLine(centerX(last.column), centerY(last.row), mInProgressX, mInProgressY, mPathPaint);
            }
        }

        for (int row = 0; row < SIZE; row++) {
            for (int column = 0; column < SIZE; column++) {
                float cx = centerX(column);
                float cy = centerY(row);
                if (mDrawLookup[row][column]) {
                    mCirclePaint.setColor(activeColor);
                    canvas.drawCircle(cx, cy, radius, mCirclePaint);
                    mDotPaint.setColor(activeColor);
                } else {
                    mDotPaint.setColor(mRegularColor);
                }
                // Every cell gets an inner dot of 30% of the ring radius; selected cells also get
                // a ring and take the active colour.
                canvas.drawCircle(cx, cy, radius * 0.3f, mDotPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Starting a stroke always wipes the old pattern and its wrong marking, and the
                // listener hears onPatternCleared before onPatternStart.
                clearPattern();
                if (mListener != null) {
                    mListener.onPatternCleared();
                }
                mPatternInProgress = true;
                ViewAccessibilityCompat.announceForAccessibility(this, "开始绘制手势");
                if (mListener != null) {
                    mListener.onPatternStart();
                }
                detectAndAddHit(x, y);
                mInProgressX = x;
                mInProgressY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mPatternInProgress) {
                    // Historical points let a fast swipe still hit cells it passed between two
                    // events.
                    for (int i = 0; i < event.getHistorySize(); i++) {
                        detectAndAddHit(event.getHistoricalX(i), event.getHistoricalY(i));
                    }
                    detectAndAddHit(x, y);
                    mInProgressX = x;
                    mInProgressY = y;
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (mPatternInProgress) {
                    mPatternInProgress = false;
                    invalidate();
                    // A stroke that touched no cell reports nothing.
                    if (!mPattern.isEmpty()) {
                        ViewAccessibilityCompat.announceForAccessibility(this, "手势绘制完成");
                        if (mListener != null) {
                            // A fresh copy is passed, so the listener may keep it after the next
                            // clearPattern.
                            mListener.onPatternDetected(new ArrayList<>(mPattern));
                        }
                    }
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (mPatternInProgress) {
                    mPatternInProgress = false;
                    // Clears before notifying, so the listener sees an empty view.
                    clearPattern();
                    if (mListener != null) {
                        mListener.onPatternCleared();
                    }
                }
                return true;
            default:
                return false;
        }
    }

    private void detectAndAddHit(float x, float y) {
        Cell cell = checkForNewHit(x, y);
        if (cell == null) {
            return;
        }
        if (!mPattern.isEmpty()) {
            // 两点同行、同列或同对角线时，经过的中间点也算选中
            Cell last = mPattern.get(mPattern.size() - 1);
            int dRow = cell.row - last.row;
            int dColumn = cell.column - last.column;
            // Matches only when each axis changes by exactly two or by zero. From (0,0) to (2,2)
            // the middle is (1,1), and to (0,2) it is (0,1), while (0,0) to (2,1) adds nothing.
            if ((Math.abs(dRow) == 2 || dRow == 0) && (Math.abs(dColumn) == 2 || dColumn == 0)) {
                int middleRow = last.row + dRow / 2;
                int middleColumn = last.column + dColumn / 2;
                // A middle cell already used is not added again, which keeps each cell unique in
                // the pattern.
                if (!mDrawLookup[middleRow][middleColumn]) {
                    addCell(Cell.of(middleRow, middleColumn));
                }
            }
        }
        addCell(cell);
    }

    private void addCell(Cell cell) {
        mDrawLookup[cell.row][cell.column] = true;
        mPattern.add(cell);
        ViewAccessibilityCompat.announceForAccessibility(this, "已选中第" + mPattern.size() + "个点");
        if (mListener != null) {
            // Each added cell, including an auto-filled middle one, sends its own callback with a
            // read-only snapshot.
            mListener.onPatternCellAdded(Collections.unmodifiableList(new ArrayList<>(mPattern)));
        }
    }

    private Cell checkForNewHit(float x, float y) {
        float radius = circleRadius();
        for (int row = 0; row < SIZE; row++) {
            for (int column = 0; column < SIZE; column++) {
                if (mDrawLookup[row][column]) {
                    continue;
                }
                float dx = x - centerX(column);
                float dy = y - centerY(row);
                // Squared distances avoid a square root; the first unused cell in row-major order
                // whose circle holds the point wins.
                if (dx * dx + dy * dy <= radius * radius) {
                    return Cell.of(row, column);
                }
            }
        }
        return null;
    }

    /**
     * 九宫格中的一个点
     */
    public static final class Cell {

        /**
         * One shared instance per position, so Cell.of returns the same object each time and cells
         * can be compared with ==.
         */
        private static final Cell[][] CELLS = new Cell[SIZE][SIZE];

        static {
            for (int i = 0; i < SIZE; i++) {
                for (int j = 0; j < SIZE; j++) {
                    CELLS[i][j] = new Cell(i, j);
                }
            }
        }

        private final int row;
        private final int column;

        private Cell(int row, int column) {
            this.row = row;
            this.column = column;
        }

        /**
         * Row and column must each be 0 to 2; other values throw ArrayIndexOutOfBoundsException.
         */
        public static Cell of(int row, int column) {
            return CELLS[row][column];
        }

        public int getRow() {
            return row;
        }

        public int getColumn() {
            return column;
        }
    }

    /**
     * 图案显示方式：Correct 正常，Wrong 错误（标红）
     */
    public enum DisplayMode {
        Correct,
        Wrong
    }

    public interface OnPatternListener {

        void onPatternStart();

        void onPatternCleared();

        void onPatternCellAdded(List<Cell> pattern);

        void onPatternDetected(List<Cell> pattern);
    }
}
