/*
 * Builds a centered, scale-animated dialog that shows a single image loaded by Glide and can be
 * closed by back or an outside tap. Tapping the image dismisses the dialog and then notifies the
 * optional listener, so callers chain setImage and setListener before showing it.
 */
package hc.wancun.com.ui.dialog;

import android.view.Gravity;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;

import com.hjq.base.BaseDialog;

import hc.wancun.com.R;
import hc.wancun.com.aop.SingleClick;
import hc.wancun.com.http.glide.GlideApp;

public final class AnniversaryDialog {

    public interface OnListener {
        void onClick();
    }

    public static final class Builder
            extends BaseDialog.Builder<Builder> {
        private AppCompatImageView img;
        private String url = "";
        private OnListener mListener;

        public Builder(AppCompatActivity activity) {
            super(activity);
            setContentView(R.layout.anniversary_dialog);

            img = findViewById(R.id.img);

            setAnimStyle(BaseDialog.ANIM_SCALE);
            setCancelable(true);
            setCanceledOnTouchOutside(true);
            setGravity(Gravity.CENTER);

            // The image is the only view registered for clicks, so any onClick call comes from a
            // tap on it.
            setOnClickListener(R.id.img);
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }


        public Builder setImage(String image_url) {
            // Glide loads asynchronously, so the dialog can appear before the picture fills the
            // view.
            GlideApp.with(getContext()).load(image_url).into(img);
            return this;
        }

        @SingleClick
        @Override
        public void onClick(View view) {
            // Dismissal happens before the callback, so the listener runs while the dialog is
            // already closing.
            dismiss();
            if (mListener != null) {
                mListener.onClick();
            }
        }
    }
}
