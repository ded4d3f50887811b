/*
 * Static helpers for text shown in and collected from the UI: emptiness tests that treat "null" as
 * empty, number formatting over BigDecimal, masking of phone, ID and card numbers, regex checks,
 * JSON string lists for drafts, and line-count measurement through StaticLayout. The number
 * formatters share toDecimal, so each accepts commas and surrounding spaces and returns
 * non-numeric input unchanged. The text-fitting helpers share createLayout, which measures against
 * the TextView's width and paint.
 */
package hc.wancun.com.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 字符串工具：判空、金额格式化、手机号/证件号打码、正则校验、图片路径列表与 JSON 互转等。
 */
public final class StringUtils {

    /**
     * Gson instances are thread-safe, so one instance serves every JSON call.
     */
    private static final Gson GSON = new Gson();

    private StringUtils() {
    }

    /**
     * null、空串和后台返回的字面量 "null" 都算空。
     */
    public static boolean isEmpty(String str) {
        // The string is trimmed before both checks, so "  " and " NULL " count as empty while "0"
        // does not.
        return str == null || str.trim().length() == 0 || "null".equalsIgnoreCase(str.trim());
    }

    /**
     * 是否 http / https 网址（不区分大小写，忽略两端空白）。
     */
    public static boolean isWebUrl(String url) {
        if (url == null) {
            return false;
        }
        String lower = url.trim().toLowerCase(Locale.ROOT);
        return lower.startsWith("http://") || lower.startsWith("https://");
    }

    /**
     * This is the shared parser for the formatters: "12,345.50 " becomes 12345.50, and empty or
     * non-numeric text gives null, which callers treat as not a number.
     */
    private static BigDecimal toDecimal(String value) {
        if (isEmpty(value)) {
            return null;
        }
        try {
            return new BigDecimal(value.trim().replace(",", ""));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * 金额加千分位，最多两位小数，去掉末尾的 0（12345.50 -> 12,345.5）；不是数字时原样返回。
     */
    public static String formatPrice(String price) {
        BigDecimal decimal = toDecimal(price);
        if (decimal == null) {
            return price == null ? "" : price;
        }
        // DecimalFormat rounds half-even by default, so "2.345" gives "2.34" and "2.355" gives
        // "2.36"; BigDecimal keeps the tie exact.
        return new DecimalFormat("#,##0.##").format(decimal);
    }

    /**
     * 按给定格式（如 "0.0"）格式化数字；不是数字时原样返回。
     */
    public static String formatTwoPrice(String price, String pattern) {
        BigDecimal decimal = toDecimal(price);
        if (decimal == null) {
            return price == null ? "" : price;
        }
        // The pattern comes from the caller, and DecimalFormat throws IllegalArgumentException for
        // a malformed one.
        return new DecimalFormat(pattern).format(decimal);
    }

    /**
     * 千分位，不保留小数（12345 -> 12,345）；不是数字时原样返回。
     */
    public static String num2thousand0(String num) {
        BigDecimal decimal = toDecimal(num);
        if (decimal == null) {
            return num == null ? "" : num;
        }
        // Rounding is half-even here too: "12344.5" gives "12,344" and "12345.5" gives "12,346".
        return new DecimalFormat("#,##0").format(decimal);
    }

    /**
     * 千分位，保留两位小数（1234.5 -> 1,234.50）；不是数字时原样返回。
     */
    public static String num2thousand00(String num) {
        BigDecimal decimal = toDecimal(num);
        if (decimal == null) {
            return num == null ? "" : num;
        }
        return new DecimalFormat("#,##0.00").format(decimal);
    }

    /**
     * 复制到剪贴板并提示 toastText（为空时不提示）。
     */
    public static void copyInfo(Context context, String text, String toastText) {
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (manager != null) {
            // Without a clipboard service nothing is copied, yet the toast below still shows.
            manager.setPrimaryClip(ClipData.newPlainText("text", text == null ? "" : text));
        }
        if (!isEmpty(toastText)) {
            Toast.makeText(context, toastText, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 复制到剪贴板并提示 "复制成功"。
     */
    public static void copyInfo(Context context, String text) {
        copyInfo(context, text, "复制成功");
    }

    /**
     * 去掉空格、制表符和换行。
     */
    public static String replaceBlank(String str) {
        if (str == null) {
            return "";
        }
        // The \s* alternative already matches any whitespace run, so every space, tab and line
        // break is removed: " 138 1234\n5678" becomes "13812345678".
        return str.replaceAll("\\s*|\t|\r|\n", "");
    }

    /**
     * 返回去掉 null 和空串后的新列表。
     */
    public static ArrayList<String> arrayListRemoveNull(ArrayList<String> list) {
        ArrayList<String> result = new ArrayList<>();
        if (list != null) {
            for (String s : list) {
                // isEmpty also drops blank strings and the text "null".
                if (!isEmpty(s)) {
                    result.add(s);
                }
            }
        }
        return result;
    }

    /**
     * 返回去掉 null 和空串后的新列表。
     */
    public static List<String> listRemoveNull(List<String> list) {
        // The input is copied into an ArrayList first, so the caller's list is not changed.
        return arrayListRemoveNull(list == null ? null : new ArrayList<>(list));
    }

    /**
     * 用英文逗号连接（[1, 2] -> "1,2"）；列表为空时返回空串。
     */
    public static String listToString(List<String> list) {
        StringBuilder builder = new StringBuilder();
        if (list != null) {
            for (String s : list) {
                // Nulls are skipped but empty strings are kept, so ["a", "", "b"] gives "a,,b".
                if (s == null) {
                    continue;
                }
                if (builder.length() > 0) {
                    builder.append(",");
                }
                builder.append(s);
            }
        }
        return builder.toString();
    }

    /**
     * 列表转 JSON 数组字符串（草稿里保存图片路径用）。
     */
    public static String listToJson(List<String> list) {
        // A null list is written as "[]" rather than "null".
        return GSON.toJson(list == null ? new ArrayList<String>() : list);
    }

    /**
     * JSON 数组字符串转列表；为空或解析失败时返回空列表。
     */
    public static ArrayList<String> jsonListToList(String json) {
        if (isEmpty(json)) {
            return new ArrayList<>();
        }
        try {
            ArrayList<String> list = GSON.fromJson(json, new TypeToken<ArrayList<String>>() {
            }.getType());
            // Gson can return null here, and malformed JSON throws JsonSyntaxException, a
            // RuntimeException caught below.
            return list == null ? new ArrayList<>() : list;
        } catch (RuntimeException e) {
            return new ArrayList<>();
        }
    }

    /**
     * JSON 数组字符串里第 index 个元素；没有时返回空串。
     */
    public static String jsonListToIndex(String json, int index) {
        List<String> list = jsonListToList(json);
        // An out-of-range index and a null element both give an empty string, e.g. index 2 of
        // ["a","b"].
        if (index < 0 || index >= list.size() || list.get(index) == null) {
            return "";
        }
        return list.get(index);
    }

    /**
     * 去掉重复项，保留第一次出现的位置（列表头是最新的搜索词）。
     */
    public static void removeList(List<String> list) {
        if (list == null) {
            return;
        }
        // LinkedHashSet keeps first occurrences in order, so [b, a, b, c] becomes [b, a, c]; the
        // list is changed in place and must be mutable.
        LinkedHashSet<String> set = new LinkedHashSet<>(list);
        list.clear();
        list.addAll(set);
    }

    /**
     * 11 位手机号按 3-4-4 加空格（13812345678 -> 138 1234 5678）。
     */
    public static String setPhone(String phone) {
        String number = replaceBlank(phone);
        // Only exactly 11 characters after removing blanks are grouped; other lengths come back
        // without spaces.
        if (number.length() != 11) {
            return number;
        }
        return number.substring(0, 3) + " " + number.substring(3, 7) + " " + number.substring(7);
    }

    /**
     * 手机号中间四位打码（138****5678）。
     */
    public static String phoneStar(String phone) {
        String number = replaceBlank(phone);
        // Inputs of 11 or more characters have positions 4 to 7 masked and keep everything from
        // the eighth character on, so a 12-character input keeps its last five.
        if (number.length() < 11) {
            return number;
        }
        return number.substring(0, 3) + "****" + number.substring(7);
    }

    /**
     * 身份证号只留前 4 位和后 4 位。
     */
    public static String idCardStar(String idCard) {
        String number = replaceBlank(idCard);
        // Inputs of eight or fewer characters stay fully visible; an 18-character number keeps 4,
        // shows 10 stars and keeps 4.
        if (number.length() <= 8) {
            return number;
        }
        StringBuilder builder = new StringBuilder(number.substring(0, 4));
        for (int i = 4; i < number.length() - 4; i++) {
            builder.append('*');
        }
        return builder.append(number.substring(number.length() - 4)).toString();
    }

    /**
     * 银行卡号只显示后 4 位（**** **** **** 1234）。
     */
    public static String bankCardStar(String cardNumber) {
        String number = replaceBlank(cardNumber);
        if (number.length() <= 4) {
            return number;
        }
        // The output always has three masked groups and a space before the last four characters,
        // whatever the real length.
        return "**** **** **** " + number.substring(number.length() - 4);
    }

    /**
     * 去掉地址里城市选择器为直辖市补的重复部分："北京市北京市东城区" -> "北京市东城区"，"市辖区" 也去掉。
     */
    public static String removeCity(String address) {
        if (address == null) {
            return "";
        }
        String result = address.replace("市辖区", "");
        // The lazy group finds the shortest text ending in 市 that is immediately repeated, and
        // only the first such repeat is collapsed.
        Matcher matcher = Pattern.compile("(.+?市)\\1").matcher(result);
        if (matcher.find()) {
            result = matcher.replaceFirst("$1");
        }
        return result;
    }

    /**
     * 车型全称（逗号分隔的 品牌,车系,车型）改为空格分隔。
     */
    public static String getStringSplit(String fullNames) {
        if (isEmpty(fullNames)) {
            return "";
        }
        // The split uses both the ASCII and the full-width comma: "宝马,3系，320Li" gives "宝马 3系
        // 320Li".
        String[] parts = fullNames.split("[,，]");
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            if (part.trim().length() == 0) {
                continue;
            }
            if (builder.length() > 0) {
                builder.append(" ");
            }
            builder.append(part.trim());
        }
        return builder.toString();
    }

    /**
     * 给富文本片段补上完整的 HTML 页面：适配屏幕宽度，图片不超过屏宽。
     */
    public static String getHtmlData(String bodyHtml) {
        String head = "<head>"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\">"
                + "<style>img{max-width: 100%; width:100%; height:auto;}*{margin:0px;}</style>"
                + "</head>";
        // A null body gives an empty page with the same head.
        return "<html>" + head + "<body>" + (bodyHtml == null ? "" : bodyHtml) + "</body></html>";
    }

    /**
     * 把 text 中的 keyword 标成 colorId 对应的颜色（不区分大小写）。
     */
    public static SpannableString matcherSearchText(Context context, int colorId, String text, String keyword) {
        SpannableString spannable = new SpannableString(text == null ? "" : text);
        // The keyword is trimmed only for the emptiness test; it is matched as given, including
        // any spaces.
        if (text == null || isEmpty(keyword)) {
            return spannable;
        }
        int color = ContextCompat.getColor(context, colorId);
        // quote makes regex characters in the keyword literal, so "1.5" matches only "1.5".
        Matcher matcher = Pattern.compile(Pattern.quote(keyword), Pattern.CASE_INSENSITIVE).matcher(text);
        while (matcher.find()) {
            // Each match gets its own span object, because one span instance cannot mark several
            // ranges.
            spannable.setSpan(new ForegroundColorSpan(color), matcher.start(), matcher.end(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    private static StaticLayout createLayout(Context context, TextView textView, String text) {
        int width = textView.getWidth();
        // A view that is not laid out yet reports width 0, so the screen width stands in; padding
        // is then subtracted and the result kept at 1 or more.
        if (width <= 0) {
            width = context.getResources().getDisplayMetrics().widthPixels;
        }
        width = Math.max(1, width - textView.getPaddingLeft() - textView.getPaddingRight());
        TextPaint paint = textView.getPaint();
        // StaticLayout.Builder exists only from API 23, so older devices use the constructor.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return StaticLayout.Builder.obtain(text, 0, text.length(), paint, width).build();
        }
        return new StaticLayout(text, paint, width, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0f, false);
    }

    /**
     * 文字在 textView 里超过 maxLines 行时返回截断到 maxLines 行并以 "..." 结尾的文字，否则原样返回。
     */
    public static String getSubString(Context context, TextView textView, String text, int maxLines) {
        if (text == null) {
            return "";
        }
        StaticLayout layout = createLayout(context, textView, text);
        if (layout.getLineCount() <= maxLines) {
            return text;
        }
        // getLineEnd(maxLines - 1) is the offset just past the last allowed line; with maxLines 2
        // it is the end of line two.
        int end = layout.getLineEnd(maxLines - 1);
        String cut = text.substring(0, end);
        String ellipsis = "...";
        // Characters are removed from the end one at a time until the text plus "..." fits in
        // maxLines lines, and each try builds a new layout.
        while (cut.length() > 0 && createLayout(context, textView, cut + ellipsis).getLineCount() > maxLines) {
            cut = cut.substring(0, cut.length() - 1);
        }
        return cut + ellipsis;
    }

    /**
     * 文字在 textView 里是否超过 maxLines 行（需要“展开”）。
     */
    public static boolean showMore(Context context, TextView textView, String text, int maxLines) {
        if (isEmpty(text)) {
            return false;
        }
        return createLayout(context, textView, text).getLineCount() > maxLines;
    }

    /**
     * 以 http:// 或 https:// 开头的网址。
     */
    public static boolean isUrl(String str) {
        return str != null && Pattern.matches("^(?i)https?://\\S+$", str.trim());
    }

    /**
     * 密码必须为 6~16 位，数字加字母或特殊符号（至少两类）。
     */
    public static boolean isRulesPwd(String pwd) {
        // Only printable ASCII from ! to ~ is allowed, so spaces and non-ASCII characters fail
        // before the kinds are counted.
        if (pwd == null || !Pattern.matches("^[\\x21-\\x7e]{6,16}$", pwd)) {
            return false;
        }
        int kinds = 0;
        if (Pattern.compile("[0-9]").matcher(pwd).find()) {
            kinds++;
        }
        if (Pattern.compile("[a-zA-Z]").matcher(pwd).find()) {
            kinds++;
        }
        if (Pattern.compile("[^0-9a-zA-Z]").matcher(pwd).find()) {
            kinds++;
        }
        // "abc123" has letters and digits, two kinds, and passes; "abcdef" has one kind and fails.
        return kinds >= 2;
    }

    /**
     * 大陆 11 位手机号（允许带空格）。
     */
    public static boolean isPhoneNumber(String phone) {
        // Blanks are removed before matching, so "138 1234 5678" passes; the second digit must be
        // 3 to 9.
        return phone != null && Pattern.matches("^1[3-9]\\d{9}$", replaceBlank(phone));
    }

    /**
     * 全部是数字。
     */
    public static boolean isNum(String str) {
        // The + needs at least one character, so an empty string is false.
        return str != null && Pattern.matches("^[0-9]+$", str);
    }

    /**
     * 全部是英文字母。
     */
    public static boolean isLetter(String str) {
        // Only ASCII letters match, and an empty string is false.
        return str != null && Pattern.matches("^[a-zA-Z]+$", str);
    }

    /**
     * 含有汉字以外的字符：CreateContractActivity 的姓名输入过滤挡下它为 true 的输入（身份证、营业执照只收汉字）。
     */
    public static boolean isChinese(String str) {
        // An empty string matches the * pattern and gives false, while null gives true.
        return str == null || !Pattern.matches("^[\\u4e00-\\u9fa5]*$", str);
    }

    /**
     * 身份证号的第 18 位（校验位）：一个数字或 X。
     */
    public static boolean isIdCard(String idCard) {
        // Exactly one character is checked, so "5" and "x" pass while any longer string fails.
        return idCard != null && Pattern.matches("^[0-9Xx]$", idCard);
    }
}
