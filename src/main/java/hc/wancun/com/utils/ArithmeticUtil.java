/*
 * Does decimal arithmetic for amounts through BigDecimal, so results avoid binary floating-point
 * error. The string methods parse each operand with decimal, compute, round half-up to scale where
 * a scale is given, and return plain notation. The double methods round the same way and convert
 * the result back to double. Division by zero returns zero instead of throwing.
 */
package hc.wancun.com.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 精确的十进制运算（金额用），字符串版本把空串和非数字当作 0。
 */
public final class ArithmeticUtil {

    private ArithmeticUtil() {
    }

    /**
     * Null, blank and unparsable input become 0, and thousands separators are removed, so
     * "1,234.50" parses as 1234.50.
     */
    private static BigDecimal decimal(String value) {
        if (value == null || value.trim().length() == 0) {
            return BigDecimal.ZERO;
        }
        try {
            return new BigDecimal(value.trim().replace(",", ""));
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    private static String plain(BigDecimal value) {
        // Plain notation keeps exponent forms such as 1E+3 out of displayed strings.
        return value.toPlainString();
    }

    /**
     * v1 + v2，不做舍入。
     */
    public static String add(String v1, String v2) {
        return plain(decimal(v1).add(decimal(v2)));
    }

    /**
     * v1 - v2，不做舍入。
     */
    public static String sub(String v1, String v2) {
        return plain(decimal(v1).subtract(decimal(v2)));
    }

    /**
     * v1 + v2，保留 scale 位小数（四舍五入）。
     */
    public static String strAdd(String v1, String v2, int scale) {
        // Example: "1.004" + "0.001" at scale 2 is 1.005, which rounds half-up to "1.01".
        return plain(decimal(v1).add(decimal(v2)).setScale(scale, RoundingMode.HALF_UP));
    }

    /**
     * v1 - v2，保留 scale 位小数（四舍五入）。
     */
    public static String strSub(String v1, String v2, int scale) {
        return plain(decimal(v1).subtract(decimal(v2)).setScale(scale, RoundingMode.HALF_UP));
    }

    /**
     * v1 × v2，保留 scale 位小数（四舍五入）。
     */
    public static String strMul2(String v1, String v2, int scale) {
        return plain(decimal(v1).multiply(decimal(v2)).setScale(scale, RoundingMode.HALF_UP));
    }

    /**
     * v1 ÷ v2，保留 scale 位小数（四舍五入）；除数为 0 时返回 0。
     */
    public static String strDiv(String v1, String v2, int scale) {
        BigDecimal divisor = decimal(v2);
        if (divisor.signum() == 0) {
            // Returns zero at the requested scale, for example "0.00" for scale 2.
            return plain(BigDecimal.ZERO.setScale(scale, RoundingMode.HALF_UP));
        }
        return plain(decimal(v1).divide(divisor, scale, RoundingMode.HALF_UP));
    }

    /**
     * v1 × v2，保留 scale 位小数（四舍五入）。
     */
    public static double mul2(double v1, double v2, int scale) {
        // valueOf goes through the double's shortest decimal string, so 1.1 × 3 at scale 2 gives
        // 3.30, returned as 3.3.
        return BigDecimal.valueOf(v1).multiply(BigDecimal.valueOf(v2)).setScale(scale, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * v1 ÷ v2，保留 scale 位小数（四舍五入）；除数为 0 时返回 0。
     */
    public static double div(double v1, double v2, int scale) {
        // Example: div(1, 3, 2) returns 0.33.
        if (v2 == 0) {
            return 0;
        }
        return BigDecimal.valueOf(v1).divide(BigDecimal.valueOf(v2), scale, RoundingMode.HALF_UP).doubleValue();
    }
}
