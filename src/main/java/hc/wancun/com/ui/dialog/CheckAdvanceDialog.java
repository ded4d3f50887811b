/*
 * Configures a confirm/cancel dialog from a numeric result code. setCode picks the message and
 * button labels, and decides whether the confirm button is shown. It also stores the code so
 * onClick can route a confirm tap: 5001003 opens the real-name screen, and 5001004 opens the order
 * detail for orderId. For 5001005 and 5001006 the confirm button is hidden and only closing is
 * offered.
 */
package hc.wancun.com.ui.dialog;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import hc.wancun.com.R;
import hc.wancun.com.aop.SingleClick;
import hc.wancun.com.ui.activity.order.OrderDetailActivity;
import hc.wancun.com.ui.activity.user.RealNameActivity;

public final class CheckAdvanceDialog {

    public static final class Builder
            extends UIDialog.Builder<Builder> {

        private AppCompatTextView mContent;
        private AppCompatTextView mTvUiConfirm;
        /**
         * Holds the last value given to setCode and stays 0 until then. Zero matches no case, so a
         * confirm tap then only dismisses.
         */
        private int code;
        /**
         * Read only when confirm is tapped under code 5001004, so setId must have been called
         * before that tap.
         */
        private String orderId;

        public Builder(Context context) {
            super(context);
            setCustomView(R.layout.check_advance_dialog);
            mContent = findViewById(R.id.content);
            mTvUiConfirm = findViewById(R.id.tv_ui_confirm);
            // Cancel always just dismisses; confirm is routed by the stored code.
            setOnClickListener(R.id.tv_ui_confirm, R.id.tv_ui_cancel);
            setTitle("提示");
        }

        public Builder setContent(String content) {
            mContent.setText(content);
            return this;
        }

        public Builder setId(String id) {
            orderId = id;
            return this;
        }

        public Builder setContentGravity(int gravity) {
            mContent.setGravity(gravity);
            return this;
        }

        public Builder setCode(int code) {
            this.code = code;
            // A code outside these four cases leaves the text and buttons as they were, so content
            // set through setContent is kept.
            switch (code) {
                case 5001003:
                    mContent.setText("请先进行实名认证，认证完成后可参与预付豪车。");
                    setCancel("暂不认证");
                    setConfirm("前往认证");
                    break;
                case 5001004:
                    mContent.setText("您已经参与了当前活动预定。");
                    setCancel("关闭");
                    setConfirm("查看订单");
                    break;
                case 5001005:
                    mContent.setText("当前预付豪车活动已结束。");
                    setCancel("关闭");
                    // With confirm gone, no confirm tap can reach onClick for this code.
                    mTvUiConfirm.setVisibility(View.GONE);
                    break;
                case 5001006:
                    mContent.setText("当前预付豪车活动已截止。");
                    setCancel("关闭");
                    mTvUiConfirm.setVisibility(View.GONE);
                    break;
            }
            return this;
        }

        @SingleClick
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_ui_confirm:
                    switch (code) {
                        case 5001003:
                            RealNameActivity.start(getContext());
                            break;
                        case 5001004:
                            OrderDetailActivity.start(getContext(), orderId);
                            break;
                    }
                    // Runs for every code, including codes with no screen to open, so a confirm
                    // tap always closes the dialog.
                    dismiss();
                    break;
                case R.id.tv_ui_cancel:
                    dismiss();
                    break;
                default:
                    break;
            }
        }
    }
}
