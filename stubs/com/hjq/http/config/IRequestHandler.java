/** Stand-in for the EasyHttp library (com.hjq.http): only the members this app calls. */
package com.hjq.http.config;

import androidx.lifecycle.LifecycleOwner;

import java.lang.reflect.Type;

import okhttp3.Response;

/**
 * Turns replies into results and failures into the exceptions the listeners get.
 */
public interface IRequestHandler {

    /**
     * Parses a reply (called on a background thread).
     *
     * @param type the type argument of the request's listener, e.g. HttpData&lt;Foo&gt;
     * @return the object passed to onSucceed
     * @throws Exception to report a failure instead (it then goes through requestFail)
     */
    Object requestSucceed(LifecycleOwner lifecycle, Response response, Type type) throws Exception;

    /** The exception passed to onFail for a failed request. */
    Exception requestFail(LifecycleOwner lifecycle, Exception e);
}
