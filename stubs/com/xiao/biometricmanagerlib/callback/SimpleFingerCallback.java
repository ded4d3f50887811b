/** Stand-in for the BiometricManager library's SimpleFingerCallback (com.xiao.biometricmanagerlib.callback): fingerprint check results. */
package com.xiao.biometricmanagerlib.callback;

public abstract class SimpleFingerCallback {

    public abstract void onSucceed();

    public abstract void onFailed();

    /** The enrolled fingerprints changed since updateFingerData. */
    public abstract void onChange();

    public void onCancel() {
    }

    public void onError(String error) {
    }
}
