/** Stand-in for the EasyHttp library (com.hjq.http): only the members this app calls. */
package com.hjq.http;

import androidx.lifecycle.LifecycleOwner;

import com.hjq.http.request.PostRequest;

/**
 * Entry point: {@code EasyHttp.post(this).api(new FooApi()).request(listener)}.
 */
public final class EasyHttp {

    private EasyHttp() {
    }

    /** A POST request whose callbacks are dropped once the owner is destroyed. */
    public static PostRequest post(LifecycleOwner lifecycleOwner) {
        return new PostRequest(lifecycleOwner);
    }
}
