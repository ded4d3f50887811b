/** Stand-in for the push SDK's IUmengRegisterCallback (com.umeng.message): the result of registering for push. */
package com.umeng.message;

public interface IUmengRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String errCode, String errDesc);
}
