/** Stand-in for XPopup's PhotoView (com.lxj.xpopup.photoview): an ImageView; a tap reports to the outside-tap listener (there is no zoom, so the whole view counts as outside the photo). View stand-in. */
package com.lxj.xpopup.photoview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {

    private OnOutsidePhotoTapListener outsidePhotoTapListener;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            if (outsidePhotoTapListener != null) outsidePhotoTapListener.onOutsidePhotoTap(this);
        });
    }

    public void setOnOutsidePhotoTapListener(OnOutsidePhotoTapListener listener) {
        this.outsidePhotoTapListener = listener;
    }
}
