/*
 * Shows a car summary dialog whose image, brand and model are filled in by chained setters. Its
 * only click target is a close icon. The text setters write straight into views found once in the
 * constructor, while the image goes through Glide.
 */
package hc.wancun.com.ui.dialog;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.hjq.base.BaseDialog;

import hc.wancun.com.R;
import hc.wancun.com.http.glide.GlideApp;

public final class CreateStagingDialog {

    public static final class Builder
            extends BaseDialog.Builder<Builder> {

        private AppCompatImageView carImg;
        private AppCompatTextView carBrand;
        private AppCompatTextView carModel;
        private AppCompatImageView closeImg;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.create_staging_dialog);

            carImg = findViewById(R.id.car_img);
            carBrand = findViewById(R.id.car_brand);
            carModel = findViewById(R.id.car_model);
            closeImg = findViewById(R.id.close_img);

            // Only the close icon is registered, which is why onClick dismisses without checking
            // which view was tapped.
            setOnClickListener(closeImg);
        }

        public Builder setCarImg(String img) {
            // The load is asynchronous, so the picture may appear after the dialog is already
            // showing.
            GlideApp.with(getContext()).load(img).into(carImg);
            return this;
        }

        public Builder setCarBrand(String brand) {
            carBrand.setText(brand);
            return this;
        }

        public Builder setCarModel(String model) {
            carModel.setText(model);
            return this;
        }

        @Override
        public void onClick(View view) {
            dismiss();
        }
    }
}
