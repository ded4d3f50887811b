/** Stand-in for XPopup's photoview OnOutsidePhotoTapListener (com.lxj.xpopup.photoview). */
package com.lxj.xpopup.photoview;

import android.widget.ImageView;

public interface OnOutsidePhotoTapListener {
    void onOutsidePhotoTap(ImageView imageView);
}
