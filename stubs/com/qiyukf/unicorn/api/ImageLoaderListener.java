/** Stand-in for the customer-service SDK's ImageLoaderListener (com.qiyukf.unicorn.api): the result of an asynchronous image load. */
package com.qiyukf.unicorn.api;

import android.graphics.Bitmap;

public interface ImageLoaderListener {
    void onLoadComplete(Bitmap bitmap);

    void onLoadFailed(Throwable e);
}
