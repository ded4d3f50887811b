/** Stand-in for the uni-MP SDK's init options (io.dcloud.feature.sdk): the app sets none. */
package io.dcloud.feature.sdk;

public class DCSDKInitConfig {

    public static class Builder {
        public DCSDKInitConfig build() {
            return new DCSDKInitConfig();
        }
    }
}
