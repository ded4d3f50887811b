/*
 * Extends CollapsingToolbarLayout to remember the last scrim state passed to setScrimsShown and to
 * notify one listener only when that state flips. The base call runs first, so the layout has
 * already begun showing or hiding the scrim when the listener hears of it.
 */
package hc.wancun.com.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * 能监听渐变遮罩（scrim）显示和隐藏的 CollapsingToolbarLayout。
 */
public class XCollapsingToolbarLayout extends CollapsingToolbarLayout {

    private OnScrimsListener mListener;
    /**
     * Starts false, so a first call with shown false sends no callback.
     */
    private boolean mScrimsShown;

    public XCollapsingToolbarLayout(Context context) {
        super(context);
    }

    public XCollapsingToolbarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XCollapsingToolbarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setScrimsShown(boolean shown, boolean animate) {
        super.setScrimsShown(shown, animate);
        // 状态真正变化时才回调
        if (mScrimsShown != shown) {
            mScrimsShown = shown;
            if (mListener != null) {
                mListener.onScrimsStateChange(this, shown);
            }
        }
    }

    /**
     * Reports the last value seen by setScrimsShown, not a value read back from the superclass.
     */
    public boolean isScrimsShown() {
        return mScrimsShown;
    }

    public void setOnScrimsListener(OnScrimsListener listener) {
        mListener = listener;
    }

    public interface OnScrimsListener {
        /**
         * 渐变遮罩显示或隐藏
         */
        void onScrimsStateChange(XCollapsingToolbarLayout layout, boolean shown);
    }
}
