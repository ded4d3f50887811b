/** Stand-in for the customer-service SDK's UnicornImageLoader (com.qiyukf.unicorn.api): the image loader the host app supplies. */
package com.qiyukf.unicorn.api;

import android.graphics.Bitmap;

public interface UnicornImageLoader {
    /** The image if it can be had at once (e.g. from a memory cache), else null. */
    Bitmap loadImageSync(String uri, int width, int height);

    /** Loads the image and reports it to the listener. */
    void loadImage(String uri, int width, int height, ImageLoaderListener listener);
}
