/** Stand-in for the share SDK's PlatformConfig (com.umeng.socialize): platform keys, only held (no share SDK here). Plain stand-in. */
package com.umeng.socialize;

import java.util.HashMap;
import java.util.Map;

public class PlatformConfig {

    private static final Map<String, String[]> CONFIGS = new HashMap<>();

    public static synchronized void setWeixin(String appId, String appSecret) {
        CONFIGS.put("WEIXIN", new String[]{appId, appSecret});
    }

    public static synchronized void setSinaWeibo(String appKey, String appSecret, String redirectUrl) {
        CONFIGS.put("SINA", new String[]{appKey, appSecret, redirectUrl});
    }

    /** The values set for "WEIXIN" or "SINA", or null. */
    public static synchronized String[] getConfig(String platform) {
        String[] values = CONFIGS.get(platform);
        return values == null ? null : values.clone();
    }
}
