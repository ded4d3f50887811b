/*
 * Changes measuring only. Both incoming specs are rewritten to EXACTLY with the size they carry
 * and then passed on, so an AT_MOST limit of 500 px becomes an exact 500 px and the drawer fills
 * the space its parent offers.
 */
package hc.wancun.com.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.drawerlayout.widget.DrawerLayout;

/**
 * DrawerLayout 要求宽高都是精确值，放在可滚动或 wrap_content 的父布局里会抛异常；
 * 这里把非精确的测量规格改成精确值后再测量。
 */
public class MyDrawerLayout extends DrawerLayout {

    public MyDrawerLayout(Context context) {
        super(context);
    }

    public MyDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyDrawerLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Under an UNSPECIFIED spec the carried size is used as it stands, whatever value the
        // parent put there.
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.EXACTLY);
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec), MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
