/*
 * Builds a scale-animated popup with a white, arrow-shaped background that holds three entries,
 * and reports which entry was tapped through OnListener. The constructor inflates the layout,
 * applies the background to the content view and registers the three entry views for clicks.
 * onClick then dismisses the popup, matches the tapped view by identity and calls the matching
 * listener method.
 */
package hc.wancun.com.ui.popup;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.hjq.base.BasePopupWindow;
import com.hjq.base.action.AnimAction;
import com.zhpan.indicator.utils.IndicatorUtils;

import hc.wancun.com.R;
import hc.wancun.com.aop.SingleClick;
import hc.wancun.com.other.ArrowDrawable;

public final class AddPopup {

    /**
     * 多功能状态选择框
     */
    public static final class Builder
            extends BasePopupWindow.Builder<Builder> {
        private OnListener mListener;
        private LinearLayout addNow;
        private LinearLayout addShare;
        private LinearLayout addNote;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.add_layout);
            // Scale is the default animation; setGravity reapplies it only for centered gravities,
            // so other gravities keep whatever style was set last.
            setAnimStyle(AnimAction.ANIM_SCALE);
            //设置我们自己定义好的背景布局，通过一行代码使用我们定义好的箭头
            new ArrowDrawable.Builder(context)
                    //设置箭头的方向，箭头的方向指向哪边就是View的哪个方向
                    .setArrowOrientation(Gravity.TOP)
                    //设置箭头的对齐方向，跟 View 没有关系，只是指针指向框框的哪个方向
                    .setArrowGravity(Gravity.CENTER)
                    //设置箭头在框框上的偏移量
                    .setArrowOffsetX(100)
                    //设置圆角大小
                    .setRadius(IndicatorUtils.dp2px(15f))
                    //设置阴影大小
                    .setShadowSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics()))
                    //设置背景色
                    .setBackgroundColor(Color.parseColor("#FFFFFF"))
                    //将Drawable 赋值给 PopupWindow or View
                    .apply(getContentView());

            addNow = findViewById(R.id.add_now);
            addShare = findViewById(R.id.add_share);
            addNote = findViewById(R.id.add_note);

            // onClick compares only these three views, so a new entry needs registering here and a
            // matching branch there.
            setOnClickListener(addNow, addShare,addNote);
        }

        /**
         * 设置监听器
         */
        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        @Override
        public Builder setGravity(int gravity) {
            if (gravity == Gravity.CENTER_VERTICAL || gravity == Gravity.CENTER) {
                setAnimStyle(AnimAction.ANIM_SCALE);
            }
            return super.setGravity(gravity);
        }

        @SingleClick
        @Override
        public void onClick(View v) {
            // The popup is dismissed before dispatch, so it closes even when no listener is set or
            // the view matches no branch.
            dismiss();
            if (v == addNow) {
                if (mListener != null) {
                    mListener.onAddNow();
                }
            }else if(v == addShare){
                if (mListener != null) {
                    mListener.onAddShare();
                }
            }else if(v == addNote){
                if (mListener != null) {
                    mListener.onAddNote();
                }
            }
        }
    }

    public interface OnListener {

        void onAddNow();

        /**
         * 分享好友
         */
        void onAddShare();

        void onAddNote();
    }
}
