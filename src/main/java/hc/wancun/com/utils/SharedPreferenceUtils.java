/*
 * Wraps one private preferences file with generic string and boolean access, plus named getters
 * and setters for login data, profile fields, dates of shown prompts, splash image times and
 * first-run flags. Every call reopens the file through the application context. Every write uses
 * apply, so the new value is visible to readers at once while the disk write finishes in the
 * background. String getters default to an empty string, except the notice date and splash times,
 * which default to null.
 */
package hc.wancun.com.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本地存储（SharedPreferences）。登录信息的键 name、alias、avatar、token、inviter、phone、id 在退出登录时一起删除。
 */
public final class SharedPreferenceUtils {

    /**
     * If the file name or any key below changes, values already on the device stay under the old
     * names and read back as defaults.
     */
    private static final String FILE_NAME = "hypercar_config";

    private static final String KEY_TOKEN = "token";
    private static final String KEY_UID = "id";
    private static final String KEY_PHONE = "phone";
    private static final String KEY_NAME = "name";
    private static final String KEY_ALIAS = "alias";
    private static final String KEY_AVATAR = "avatar";
    private static final String KEY_INVITER = "inviter";
    private static final String KEY_REMARK = "remark";
    /**
     * This class reads the pattern keys but has no dedicated setter for them; they are written
     * through the generic put methods.
     */
    private static final String KEY_PATTERN = "cache_key_pattern";
    private static final String KEY_PATTERN_SELECT = "cache_key_pattern_select";
    private static final String KEY_DATE = "date";
    private static final String KEY_AD_DATE = "ad_date";
    private static final String KEY_NOTICE_DATE = "notice_date";
    private static final String KEY_START_TIME = "start_time";
    private static final String KEY_END_TIME = "end_time";
    private static final String KEY_GUIDE = "guide";
    private static final String KEY_AGREEMENT = "agreement";

    private SharedPreferenceUtils() {
    }

    private static SharedPreferences sp(Context context) {
        // Because the application context is used, any Context, even a short-lived activity,
        // reaches the same file.
        return context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void put(Context context, String key, String value) {
        // With the standard editor, a null value removes the key, so a later get returns its
        // default.
        sp(context).edit().putString(key, value).apply();
    }

    public static void put(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }

    public static String get(Context context, String key, String defValue) {
        return sp(context).getString(key, defValue);
    }

    public static boolean get(Context context, String key, boolean defValue) {
        return sp(context).getBoolean(key, defValue);
    }

    /**
     * 删除一个或多个键。
     */
    public static void remove(Context context, String... keys) {
        // All removals go through one editor and one apply, so the keys disappear together;
        // passing no keys applies an empty edit.
        SharedPreferences.Editor editor = sp(context).edit();
        for (String key : keys) {
            editor.remove(key);
        }
        editor.apply();
    }

    /**
     * 清空全部本地存储。
     */
    public static void clear(Context context) {
        // This removes every key in the file, including the guide and agreement flags, which then
        // read as their defaults (true and false).
        sp(context).edit().clear().apply();
    }

    public static void saveToken(Context context, String token) {
        put(context, KEY_TOKEN, token);
    }

    /**
     * 未登录时为空串。
     */
    public static String getToken(Context context) {
        return get(context, KEY_TOKEN, "");
    }

    public static void saveUID(Context context, String uid) {
        put(context, KEY_UID, uid);
    }

    public static String getUID(Context context) {
        return get(context, KEY_UID, "");
    }

    public static void savePhone(Context context, String phone) {
        put(context, KEY_PHONE, phone);
    }

    public static String getPhone(Context context) {
        return get(context, KEY_PHONE, "");
    }

    /**
     * 实名认证的姓名。
     */
    public static void saveName(Context context, String name) {
        put(context, KEY_NAME, name);
    }

    public static String getName(Context context) {
        return get(context, KEY_NAME, "");
    }

    /**
     * 昵称。
     */
    public static void saveAlias(Context context, String alias) {
        put(context, KEY_ALIAS, alias);
    }

    public static String getAlias(Context context) {
        return get(context, KEY_ALIAS, "");
    }

    public static void saveAvatar(Context context, String avatar) {
        put(context, KEY_AVATAR, avatar);
    }

    public static String getAvatar(Context context) {
        return get(context, KEY_AVATAR, "");
    }

    /**
     * 邀请人（邀请码），分享页链接里带上。
     */
    public static void saveInviter(Context context, String inviter) {
        put(context, KEY_INVITER, inviter);
    }

    public static String getInviter(Context context) {
        return get(context, KEY_INVITER, "");
    }

    /**
     * 个人简介。
     */
    public static void saveRemark(Context context, String remark) {
        put(context, KEY_REMARK, remark);
    }

    public static String getRemark(Context context) {
        return get(context, KEY_REMARK, "");
    }

    /**
     * 手势密码的 SHA1，未设置时为空串（写入见 put(context, "cache_key_pattern", ...)）。
     */
    public static String getPattern(Context context) {
        return get(context, KEY_PATTERN, "");
    }

    /**
     * 手势密码是否开启。
     */
    public static boolean isPattern(Context context) {
        // This reads false until a boolean is stored under the select key, so a stored pattern
        // alone does not turn the check on.
        return get(context, KEY_PATTERN_SELECT, false);
    }

    /**
     * 上次弹出提示的日期，没有时为空串。
     */
    public static void saveDate(Context context, String date) {
        put(context, KEY_DATE, date);
    }

    public static String getDate(Context context) {
        return get(context, KEY_DATE, "");
    }

    /**
     * 上次弹出广告的日期，没有时为空串。
     */
    public static void saveAdDate(Context context, String date) {
        put(context, KEY_AD_DATE, date);
    }

    public static String getAdDate(Context context) {
        return get(context, KEY_AD_DATE, "");
    }

    /**
     * 上次提示打开通知的日期（yyyy-MM-dd），没有时为 null。
     */
    public static void saveNoticeDate(Context context, String date) {
        put(context, KEY_NOTICE_DATE, date);
    }

    public static String getNoticeDate(Context context) {
        // The default here is null, so callers must handle a missing date as null, unlike the
        // empty-string getters above.
        return get(context, KEY_NOTICE_DATE, null);
    }

    /**
     * 启动图的生效开始时间，没有时为 null。
     */
    public static void saveStartTime(Context context, String time) {
        put(context, KEY_START_TIME, time);
    }

    public static String getStartTime(Context context) {
        return get(context, KEY_START_TIME, null);
    }

    /**
     * 启动图的失效时间，没有时为 null。
     */
    public static void saveEndTime(Context context, String time) {
        put(context, KEY_END_TIME, time);
    }

    public static String getEndTime(Context context) {
        return get(context, KEY_END_TIME, null);
    }

    /**
     * 是否还要显示引导页，首次启动为 true。
     */
    public static boolean getGuide(Context context) {
        // The default is true, so a fresh install or a cleared file shows the guide until
        // setGuide(false) is stored.
        return get(context, KEY_GUIDE, true);
    }

    public static void setGuide(Context context, boolean guide) {
        put(context, KEY_GUIDE, guide);
    }

    /**
     * 是否已同意用户协议。
     */
    public static void saveAgreement(Context context, boolean agree) {
        put(context, KEY_AGREEMENT, agree);
    }

    public static boolean isAgreement(Context context) {
        // The default is false, so the agreement counts as not accepted until saveAgreement(true)
        // is stored.
        return get(context, KEY_AGREEMENT, false);
    }
}
