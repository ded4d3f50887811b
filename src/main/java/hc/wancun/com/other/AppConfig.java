/*
 * Returns the package name and version name, both compile-time constants rather than values read
 * from the installed package at runtime.
 */
package hc.wancun.com.other;

/**
 * 应用信息：包名与版本名（检查更新时上报给服务器，设置页显示版本号）。
 */
public final class AppConfig {

    /** 包名，与 AndroidManifest 的 package 一致 */
    private static final String PACKAGE_NAME = "hc.wancun.com";
    /** 版本名 */
    private static final String VERSION_NAME = "1.0.0";

    private AppConfig() {
    }

    public static String getPackageName() {
        return PACKAGE_NAME;
    }

    public static String getVersionName() {
        return VERSION_NAME;
    }
}
