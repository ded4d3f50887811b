/** Stand-in for the qiniu SDK's ResponseInfo (com.qiniu.android.http): the outcome of one upload. */
package com.qiniu.android.http;

import java.util.Locale;

public final class ResponseInfo {

    /** The request could not be sent or its reply not read. */
    public static final int NetworkError = -1;
    /** The cancellation signal stopped the upload. */
    public static final int Cancelled = -2;
    /** The file to upload could not be read. */
    public static final int InvalidFile = -3;

    public final int statusCode;
    public final String reqId;
    public final String error;
    public final double duration;
    public final String host;
    public final String body;

    public ResponseInfo(int statusCode, String reqId, String error, double duration, String host, String body) {
        this.statusCode = statusCode;
        this.reqId = reqId;
        this.error = error;
        this.duration = duration;
        this.host = host;
        this.body = body;
    }

    /** HTTP 200 without an error. */
    public boolean isOK() {
        return statusCode == 200 && error == null;
    }

    public boolean isCancelled() {
        return statusCode == Cancelled;
    }

    @Override
    public String toString() {
        return String.format(Locale.ENGLISH,
                "{ResponseInfo: status:%d, reqId:%s, host:%s, duration:%.3f s, error:%s, body:%s}",
                statusCode, reqId, host, duration, error, body);
    }
}
