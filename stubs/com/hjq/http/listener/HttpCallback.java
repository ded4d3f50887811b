/** Stand-in for the EasyHttp library (com.hjq.http): only the members this app calls. */
package com.hjq.http.listener;

import okhttp3.Call;

/**
 * Forwards every callback to another listener (e.g. the screen, which shows and hides its loading
 * dialog in onStart/onEnd); subclasses override what they handle themselves. Its type argument is
 * the type the reply is parsed into.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class HttpCallback<T> implements OnHttpListener<T> {

    private final OnHttpListener mListener;

    public HttpCallback(OnHttpListener listener) {
        mListener = listener;
    }

    @Override
    public void onStart(Call call) {
        if (mListener != null) {
            mListener.onStart(call);
        }
    }

    @Override
    public void onSucceed(T result) {
        if (mListener != null) {
            mListener.onSucceed(result);
        }
    }

    @Override
    public void onFail(Exception e) {
        if (mListener != null) {
            mListener.onFail(e);
        }
    }

    @Override
    public void onEnd(Call call) {
        if (mListener != null) {
            mListener.onEnd(call);
        }
    }
}
