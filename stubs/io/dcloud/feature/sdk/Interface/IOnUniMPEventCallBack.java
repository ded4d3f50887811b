/** Stand-in for the uni-MP SDK's IOnUniMPEventCallBack (io.dcloud.feature.sdk.Interface): events a mini-program sends to the host app. */
package io.dcloud.feature.sdk.Interface;

import io.dcloud.feature.unimp.DCUniMPJSCallback;

public interface IOnUniMPEventCallBack {
    void onUniMPEventReceive(String event, String s1, Object data, DCUniMPJSCallback callback);
}
