/*
 * Renders a follow button whose text, colors and rounded background applyStatus rebuilds from two
 * fields: a status and a display flag. Each setter stores its value and reapplies, so the setters
 * can be called in any order.
 */
package hc.wancun.com.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import hc.wancun.com.type.FollowStatus;

/**
 * 关注按钮。setStatus 传入关注状态：0 未关注（蓝底“+ 关注”），1 已关注，2 互相关注（灰框）。
 * setUpdate(true) 时互相关注显示为“互相关注”，否则与已关注一样显示“已关注”。
 */
public class FansTextView extends AppCompatTextView {

    private boolean mUpdate;
    private int mStatus;

    public FansTextView(Context context) {
        this(context, null);
    }

    public FansTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setSingleLine();
        int h = (int) (12 * getResources().getDisplayMetrics().density);
        int v = (int) (4 * getResources().getDisplayMetrics().density);
        setPadding(h, v, h, v);
        // Applied once in the constructor so the view has text and a background before any setter
        // runs.
        applyStatus();
    }

    /**
     * 是否区分显示“互相关注”
     */
    public void setUpdate(boolean update) {
        mUpdate = update;
        applyStatus();
    }

    public void setStatus(int status) {
        mStatus = status;
        applyStatus();
    }

    private void applyStatus() {
        float density = getResources().getDisplayMetrics().density;
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(14 * density);
        // Any status other than these two values, including unknown ones, falls through to the
        // blue follow look.
        if (mStatus == FollowStatus.FOLLOWED || mStatus == FollowStatus.EACH_OTHER) {
            setText(mStatus == FollowStatus.EACH_OTHER && mUpdate ? "互相关注" : "已关注");
            setTextColor(Color.parseColor("#999999"));
            background.setColor(Color.TRANSPARENT);
            // The stroke width is the density rounded down, but at least 1px; for example, density
            // 2.75 gives 2px.
            background.setStroke((int) Math.max(1, density), Color.parseColor("#CCCCCC"));
        } else {
            setText("+ 关注");
            setTextColor(Color.WHITE);
            background.setColor(Color.parseColor("#2953FF"));
        }
        setBackground(background);
    }
}
