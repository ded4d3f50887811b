/*
 * Builds a scale-animated popup with a white, arrow-shaped background offering a refund entry and
 * a supplementary-purchase entry, and reports the tapped one through OnListener. The constructor
 * inflates the layout, applies the background and registers both entries for clicks. The isShow
 * methods then hide or show each entry, and onClick dismisses the popup before matching the tapped
 * view by identity.
 */
package hc.wancun.com.ui.popup;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.hjq.base.BasePopupWindow;
import com.hjq.base.action.AnimAction;
import com.zhpan.indicator.utils.IndicatorUtils;

import hc.wancun.com.R;
import hc.wancun.com.aop.SingleClick;
import hc.wancun.com.other.ArrowDrawable;

public final class OrderDetailPopup {

    /**
     * 多功能状态选择框
     */
    public static final class Builder
            extends BasePopupWindow.Builder<Builder> {
        private OnListener mListener;
        //退款
        private AppCompatTextView mRefund;
        //补购
        private AppCompatTextView mBuyCarSub;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.order_detail_popu_layout);
            // Scale is the default animation; the setGravity override below reapplies it only for
            // CENTER or CENTER_VERTICAL.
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
            mRefund = findViewById(R.id.refund);
            mBuyCarSub = findViewById(R.id.buy_car_sub);

            // onClick checks only these two views, so both must be registered here for their taps
            // to reach the listener.
            setOnClickListener(mRefund,mBuyCarSub);
        }

        /**
         * 是否展示退款
         */
        public Builder isShowRefund(boolean isVisibility){
            // GONE rather than INVISIBLE means a hidden entry takes no layout space and cannot be
            // tapped, so the listener never hears about it.
            mRefund.setVisibility(isVisibility?View.VISIBLE:View.GONE);
            return this;
        }

        /**
         * 是否展示补购
         */
        public Builder isShowSub(boolean isVisibility){
            mBuyCarSub.setVisibility(isVisibility?View.VISIBLE:View.GONE);
            return this;
        }
        /**
         * 设置监听器
         */
        public Builder setListener(OnListener listener) {
            // Without a listener, a tap still dismisses the popup but reports nothing.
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
            // Dismissing comes first, so the popup closes whichever entry was tapped and whether
            // or not a listener exists.
            dismiss();
            if (v == mRefund) {
                if (mListener != null) {
                    mListener.onRefund();
                }
            }else if(v == mBuyCarSub){
                if (mListener != null) {
                    mListener.onBuyCarSub();
                }
            }
        }
    }

    public interface OnListener {

        /**
         * 退款
         */
        void onRefund();

        /**
         * 补购
         */
        void onBuyCarSub();

    }
}
