package hc.wancun.com.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * 跳转应用市场给本应用评分/更新。
 */
public final class AppStoreUtil {

    private AppStoreUtil() {
    }

    private static Intent marketIntent(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        // Needed so callers may pass a non-activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /**
     * 手机上是否装有能打开 market:// 链接的应用市场。
     */
    public static boolean isAvilible(Context context) {
        // True when at least one installed activity resolves the market link.
        return !context.getPackageManager().queryIntentActivities(marketIntent(context), 0).isEmpty();
    }

    /**
     * 在应用市场打开本应用的详情页；没有应用市场时提示。
     */
    public static void checkAppStore(Context context) {
        try {
            context.startActivity(marketIntent(context));
        } catch (ActivityNotFoundException e) {
            ToastUtils.toast(context, "您的手机没有安装应用市场");
        }
    }
}
