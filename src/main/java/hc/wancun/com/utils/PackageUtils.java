/*
 * Reads app metadata for display and update checks: the version name, an MD5 of the installed APK
 * file, and the device model. Lookups that fail come back as empty strings instead of exceptions.
 */
package hc.wancun.com.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

/**
 * 应用版本、安装包 MD5 和机型。
 */
public final class PackageUtils {

    private PackageUtils() {
    }

    /**
     * 当前版本号（versionName，如 "1.2.0"），界面上显示为 "V 1.2.0"，也作为检查更新的版本参数；取不到时为空串。
     */
    public static String getVersionCode(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * 已安装 APK 文件的 MD5（小写十六进制）；读取失败时为空串。
     */
    public static String getApkMD5(Context context) {
        String path = context.getApplicationInfo().sourceDir;
        if (path == null) {
            return "";
        }
        // The file is hashed in 8 KB chunks, so the whole APK is never held in memory; any failure
        // here, including a missing MD5 provider, yields an empty string.
        try (InputStream in = new FileInputStream(path)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int length;
            while ((length = in.read(buffer)) != -1) {
                digest.update(buffer, 0, length);
            }
            StringBuilder builder = new StringBuilder();
            for (byte b : digest.digest()) {
                // Masking with 0xff turns a signed byte into 0..255, so byte -1 prints as "ff" and
                // every byte gives two hex digits.
                builder.append(String.format("%02x", b & 0xff));
            }
            return builder.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 手机型号。
     */
    public static String getPhoneModel() {
        return Build.MODEL;
    }
}
