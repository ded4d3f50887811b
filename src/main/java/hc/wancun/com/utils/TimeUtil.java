/*
 * Converts between date text formats and turns a second count into an HH:mm:ss countdown. It also
 * checks whether a moment lies in a range. The two range checks share a private parser that tries
 * three text patterns and then a numeric timestamp.
 */
package hc.wancun.com.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式转换、倒计时文字和日期区间判断。
 */
public final class TimeUtil {

    private static final String[] PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};

    private TimeUtil() {
    }

    /**
     * 按 pattern 格式化日期。
     */
    public static String ConverToString(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * 把 fromPattern 格式的时间改写为 toPattern 格式（null 返回空串）；解析失败时抛出 ParseException，由调用方决定怎么显示。
     */
    public static String transferFormat(String fromPattern, String toPattern, String time) throws ParseException {
        if (time == null) {
            return "";
        }
        Date date = new SimpleDateFormat(fromPattern, Locale.CHINA).parse(time);
        return new SimpleDateFormat(toPattern, Locale.CHINA).format(date);
    }

    /**
     * 秒数转倒计时文字 HH:mm:ss（小时可超过 24），负数按 0 算。
     */
    public static String formatLongToTimeStr(long seconds) {
        // Example: 3725 gives hour 1, minute 2, second 5, shown as 01:02:05; 90000 gives 25:00:00.
        long total = Math.max(0, seconds);
        long hour = total / 3600;
        long minute = total % 3600 / 60;
        long second = total % 60;
        return String.format(Locale.CHINA, "%02d:%02d:%02d", hour, minute, second);
    }

    private static Date parse(String time) {
        if (time == null) {
            return null;
        }
        // Patterns are tried longest first. SimpleDateFormat.parse reads from the start and need
        // not consume the whole string, so a full date-time matches the first pattern and a bare
        // date falls through to the last.
        for (String pattern : PATTERNS) {
            try {
                return new SimpleDateFormat(pattern, Locale.CHINA).parse(time.trim());
            } catch (ParseException ignored) {
                // 试下一种格式
            }
        }
        try {
            // 也可能是秒或毫秒时间戳
            long value = Long.parseLong(time.trim());
            // Numbers below 100000000000 are taken as seconds and multiplied by 1000, so
            // 1600000000 becomes 1600000000000 ms; a 13-digit value is used as milliseconds.
            return new Date(value < 100000000000L ? value * 1000 : value);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * now 是否落在 [startTime, endTime] 内；两端任一无法解析时为 false。
     */
    public static boolean isEffectiveDate(Date now, String startTime, String endTime) {
        Date start = parse(startTime);
        Date end = parse(endTime);
        if (start == null || end == null) {
            return false;
        }
        // Both ends count as inside. An end given as a bare date means midnight at its start, so
        // later times that day fall outside.
        return !now.before(start) && !now.after(end);
    }

    /**
     * date（yyyy-MM-dd）是否在 now 之前的 7 天之内；为空或无法解析时为 false。
     */
    public static boolean isLatestWeek(String date, Date now) {
        Date addTime = parse(date);
        if (addTime == null) {
            return false;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(now);
        calendar.add(Calendar.DAY_OF_MONTH, -7);
        Date weekAgo = calendar.getTime();
        // The window starts just after exactly seven days before now and ends at now inclusive; a
        // time after now gives false.
        return addTime.after(weekAgo) && !addTime.after(now);
    }
}
