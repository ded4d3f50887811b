/*
 * Shows a centred modal dialog with a single ad image and a close image. The caller must call
 * setAdImg before the dialog is shown, because onCreate reads the stored bitmap, encodes it to PNG
 * bytes and hands those bytes to Glide to load with a cross-fade. Tapping the ad forwards to the
 * caller's listener, and tapping the close image dismisses the dialog.
 */
package hc.wancun.com.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import hc.wancun.com.R;

import java.io.ByteArrayOutputStream;

public class AdDialog extends Dialog implements View.OnClickListener {

    private Context context;
    private OnImgClickListener onClickListener;
    private ImageView adImg, backImg;
    private Bitmap bitmap;

    public AdDialog(@NonNull Context context) {
        super(context, R.style.ad_dialog);
        this.context = context;
        // Outside taps do not close the dialog, but the back key still can, because setCancelable
        // is left at its default.
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ad_dialog_layout);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.DialogAnimation);
        adImg = findViewById(R.id.ad_img);
        backImg = findViewById(R.id.back_img);
        adImg.setOnClickListener(this);
        backImg.setOnClickListener(this);
        // The bitmap set through setAdImg is a precondition here: if it is still null, compress
        // cannot run and onCreate fails.
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value of 100 has no effect on the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        byte[] bytes = stream.toByteArray();
        Glide.with(context).load(bytes).transition(DrawableTransitionOptions.withCrossFade()).into(adImg);
    }

    /**
     * Returns this so that the setters can be chained before show().
     */
    public AdDialog setAdImg(Bitmap bitmap) {
        this.bitmap = bitmap;
        return this;
    }

    public AdDialog setOnClickListener(OnImgClickListener imgClickListener) {
        this.onClickListener = imgClickListener;
        return this;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ad_img:
                // A listener must have been set through setOnClickListener before the ad can be
                // tapped, since this call makes no null check.
                onClickListener.onAdClick();
                break;
            case R.id.back_img:
                dismiss();
                break;
        }
    }

    public interface OnImgClickListener {
        void onAdClick();
    }
}
