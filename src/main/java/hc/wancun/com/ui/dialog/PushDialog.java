/*
 * Builds a cancelable dialog from the push_dialog layout with an OK button and a close image.
 * Clicking either view dismisses the dialog. Only the OK button then calls the listener's
 * onConfirm, so the caller sets the action through setListener.
 */
package hc.wancun.com.ui.dialog;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;

import com.hjq.base.BaseDialog;

import hc.wancun.com.R;
import hc.wancun.com.aop.SingleClick;

/**
 * @des 推送弹窗
 */
public final class PushDialog {

    public static final class Builder
            extends BaseDialog.Builder<Builder> {

        private AppCompatImageView closeImg;
        private AppCompatButton okBtn;
        private OnListener mListener;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.push_dialog);
            setAnimStyle(-1);
            setCancelable(true);
            setCanceledOnTouchOutside(true);

            okBtn = findViewById(R.id.ok_btn);
            closeImg = findViewById(R.id.close_img);

            // Both views go to onClick, which tells them apart by reference.
            setOnClickListener(okBtn, closeImg);
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        @Override
        @SingleClick
        public void onClick(View view) {
            // Dismissal comes first for both views, so the dialog is already closing when
            // onConfirm runs.
            dismiss();

            if (view == okBtn) {
                // Needs setListener to have been called before OK is clicked; the close image
                // never reaches this call.
                mListener.onConfirm();
            }
        }
    }

    public interface OnListener {

        /**
         * 点击确定
         */
        void onConfirm();
    }
}
