/** Stand-in for the qiniu SDK's UpCompletionHandler (com.qiniu.android.storage): called on the main thread when an upload ends. */
package com.qiniu.android.storage;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONObject;

public interface UpCompletionHandler {
    /** res is the server's JSON reply, or null when there is none or it is not JSON. */
    void complete(String key, ResponseInfo info, JSONObject res);
}
