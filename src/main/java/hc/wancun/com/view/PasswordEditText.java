/*
 * A numeric EditText that paints itself as a row of equal boxes and draws one filled dot per typed
 * character instead of the text. The constructor sets dp defaults, then initAttributeSet lets XML
 * attributes override them, with the dp defaults converted to pixels as fallbacks. On each draw,
 * onDraw recomputes the box width from the current view width and shares it through
 * mPasswordItemWidth with the divider and dot painters. All three painters reuse one Paint, so
 * each sets the color and stroke it needs before drawing.
 */
package hc.wancun.com.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.EditText;

import hc.wancun.com.R;

public class PasswordEditText extends EditText {


    /**
     * 密码的位数
     */
    private int              mPasswordNumber;
    /**
     * 边框线的颜色
     */
    private int              mBgColor;
    /**
     * 边框与控件的大小差
     */
    private int              mBgSize;
    /**
     * 边框圆角
     */
    private int              mBgCorner;
    /**
     * 中间分割线的颜色
     */
    private int              mDivisionLineColor;
    /**
     * 线的粗细
     */
    private int              mDivisionLineSize;
    /**
     * 密码的宽度
     */
    private int              mPasswordItemWidth;
    /**
     * 密码的颜色
     */
    private int              mPasswordColor;
    /**
     * 密码的半径
     */
    private int              mPasswordRadius;

    private Paint            mPaint;

    public PasswordEditText(Context context) {
        this(context, null);
    }

    public PasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Six boxes is fixed here and no attribute changes it; the box width and the number of
        // dividers both follow this value.
        mPasswordNumber = 6;

        mBgColor = Color.parseColor("#999999");
        mBgSize = 1;
        mBgCorner = 0;

        // The divider and dot colors start as the border gray, so an XML border color alone leaves
        // them gray.
        mDivisionLineColor = mBgColor;
        mDivisionLineSize = 1;

        mPasswordColor = mDivisionLineColor;
        mPasswordRadius = 4;


        // The paint is created first, and attributes are read after the defaults so that the
        // defaults serve as fallbacks.
        initPaint();
        initAttributeSet(context, attrs);

        // Only the numeric keypad is offered, and the cursor is hidden because the text itself is
        // never painted.
        this.setInputType(InputType.TYPE_CLASS_NUMBER);//设置数字键     
        setCursorVisible(false);
    }

    private void initAttributeSet(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PasswordEditText);
        // getDimension returns pixels, and the fallback is the dp default run through dip2px; for
        // example, 1 dp at density 3 gives 3 px. The int cast drops any fraction.
        mDivisionLineSize = (int) typedArray.getDimension(R.styleable.PasswordEditText_divisionLineSize, dip2px(mDivisionLineSize));
        mPasswordRadius = (int) typedArray.getDimension(R.styleable.PasswordEditText_passwordRadius, dip2px(mPasswordRadius));
        mBgSize = (int) typedArray.getDimension(R.styleable.PasswordEditText_bgSize, dip2px(mBgSize));
        // The corner fallback is 0 px with no dp conversion, so by default drawBg takes the plain
        // rectangle branch.
        mBgCorner = (int) typedArray.getDimension(R.styleable.PasswordEditText_bgCorner, 0);

        mBgColor = typedArray.getColor(R.styleable.PasswordEditText_bgColor, mBgColor);

        mDivisionLineColor = typedArray.getColor(R.styleable.PasswordEditText_divisionLineColor, mDivisionLineColor);

        mPasswordColor = typedArray.getColor(R.styleable.PasswordEditText_passwordColor, mDivisionLineColor);

        typedArray.recycle();
    }

    private void initPaint() {
        //设置画笔  
        mPaint = new Paint();
        mPaint.setAntiAlias(true);// 抗锯齿  
        mPaint.setDither(true); // 防抖动  
    }

    /**
     * Converts dp to pixels with the screen density and truncates; for example, 4 dp at density
     * 2.75 gives 11.0, which becomes 11.
     */
    private int dip2px(int dpVale) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpVale, getResources()
                .getDisplayMetrics());
    }


    /**
     * super.onDraw is not called, so only the border, dividers and dots appear. Box width is
     * (width - 5 dividers) / 6; for example, with width 606 and 3 px dividers, (606 - 15) / 6 =
     * 98, and the integer division drops the remainder. The border is drawn first so the dividers
     * and dots land on top.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        //计算每个密码的宽度  
        mPasswordItemWidth = (getWidth() - (mPasswordNumber - 1) * mDivisionLineSize) / mPasswordNumber;
        drawBg(canvas);
        drawDivisionLine(canvas);
        drawHidePassword(canvas);
    }

    private void drawBg(Canvas canvas) {
        mPaint.setColor(mBgColor);
        mPaint.setStyle(Paint.Style.STROKE);  //空心矩形  
        mPaint.setStrokeWidth(mBgSize);
        // 参数1，2是画笔第一点位置，3，4是画笔第二点位置  
        RectF rect = new RectF(mBgSize, mBgSize, getWidth() - mBgSize, getHeight() - mBgSize);
        // A zero corner radius picks drawRect; any other value rounds both corner radii equally.
        if (mBgCorner == 0) {
            //矩形
            canvas.drawRect(rect, mPaint);
        } else {
            canvas.drawRoundRect(rect, mBgCorner, mBgCorner, mPaint);
        }
    }

    private void drawHidePassword(Canvas canvas) {
        // The dot count follows the current text length, not mPasswordNumber.
        int passwordLength = getText().length();
        //实心圆  
        mPaint.setColor(mPasswordColor);
        mPaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < passwordLength; i++) {
            //密码圆心的位置y  
            int y = getHeight() / 2;
            //第一个点的x坐标   第几个密码位置   每个密码位置的宽度  一般居中就乘以二分之一  密码的宽度居中
            int x = i * mDivisionLineSize + i * mPasswordItemWidth + mPasswordItemWidth / 2 + mBgSize;
            canvas.drawCircle(x, y, mPasswordRadius, mPaint);
        }
    }

    private void drawDivisionLine(Canvas canvas) {
        mPaint.setStrokeWidth(mDivisionLineSize);
        //中间线条颜色  
        mPaint.setColor(mDivisionLineColor);
        for (int i = 0; i < mPasswordNumber - 1; i++) {
            //分割线X  第几个分割线   密码控件的高度
            int divisionLineX = (i + 1) * mDivisionLineSize + (i + 1) * mPasswordItemWidth + mBgSize;
            canvas.drawLine(divisionLineX, mBgSize, divisionLineX, getHeight() - mBgSize, mPaint);
        }
    }

}
