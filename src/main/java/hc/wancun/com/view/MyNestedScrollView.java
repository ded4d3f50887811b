package hc.wancun.com.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.widget.NestedScrollView;

/**
 * NestedScrollView with an elastic pull at the top: when the content is scrolled to the top and
 * canRefresh is true, dragging down moves the content by half the finger distance and it springs
 * back on release. Screens that wrap this view in a SmartRefreshLayout set canRefresh to false, so
 * the pull goes to the refresh layout instead.
 */
public class MyNestedScrollView extends NestedScrollView {

    /**
     * 是否允许本控件自己的下拉回弹
     */
    public boolean canRefresh = true;

    private float mDownY;
    private boolean mPulling;

    public MyNestedScrollView(Context context) {
        super(context);
    }

    public MyNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View child = getChildCount() > 0 ? getChildAt(0) : null;
        if (!canRefresh || child == null) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mPulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                if (getScrollY() == 0 && dy > 0) {
                    mPulling = true;
                    child.setTranslationY(dy / 2);
                    return true;
                }
                if (mPulling) {
                    // 手指回到起点以上，结束回弹拖动
                    mPulling = false;
                    child.setTranslationY(0);
                    mDownY = ev.getY();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mPulling) {
                    mPulling = false;
                    ObjectAnimator.ofFloat(child, "translationY", child.getTranslationY(), 0).setDuration(200).start();
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }
}
