/*
 * Builds a cancelable contact dialog whose call button opens the phone dialer with a fixed number
 * and whose other clickable view just closes it. The constructor inflates the layout and registers
 * both views with the builder's click handling, so their taps arrive in onClick; call dismisses
 * the dialog before it launches the dial intent.
 */
package hc.wancun.com.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.hjq.base.BaseDialog;

import hc.wancun.com.R;
import hc.wancun.com.aop.Permissions;
import hc.wancun.com.aop.SingleClick;

/**
 *    desc   : 联系我们
 */
public final class ServicePhoneDialog {

    public static final class Builder extends BaseDialog.Builder<Builder> {

        private OnListener mListener;

        public Builder(Context context) {
            super(context);

            setContentView(R.layout.service_phone_dialog);
            setAnimStyle(BaseDialog.ANIM_DEFAULT);
            // 点击外部是否取消
            setCancelable(true);
            setCanceledOnTouchOutside(true);

            setOnClickListener(R.id.call_phone, R.id.close_btn);



        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        @SingleClick
        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.call_phone) {
                call("4000000000");
            }else {
                dismiss();
            }

        }

        @Permissions("android.permission.CALL_PHONE")
        public void call(String telPhone){
          dismiss();
          // ACTION_DIAL only puts the number into the dialer, so the user still has to press call;
          // nothing is dialled directly.
          startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + telPhone)));
        }

    }



    public interface OnListener {

        /**
         * 点击确认
         */
        void onConfirm();
    }
}
