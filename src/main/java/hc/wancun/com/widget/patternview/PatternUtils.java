/*
 * Turns a drawn pattern into a fixed-length hex string. Each cell becomes one byte, the byte array
 * is hashed with SHA-1, and every digest byte becomes two hex digits.
 */
package hc.wancun.com.widget.patternview;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

/**
 * 手势密码工具：把图案按经过的格子顺序（每格一个字节 row * 3 + column）做 SHA-1，得到保存和比对用的十六进制字符串。
 */
public final class PatternUtils {

    private PatternUtils() {
    }

    private static byte[] patternToBytes(List<PatternView.Cell> pattern) {
        byte[] bytes = new byte[pattern.size()];
        for (int i = 0; i < pattern.size(); i++) {
            PatternView.Cell cell = pattern.get(i);
            // Row-major index from 0 to 8; row 1, column 2 gives 5. Order matters, so cells [0,1]
            // and [1,0] hash differently.
            bytes[i] = (byte) (cell.getRow() * PatternView.SIZE + cell.getColumn());
        }
        return bytes;
    }

    /**
     * 图案的 SHA-1（小写十六进制，40 位）；null 按空图案处理
     */
    public static String patternToSha1String(List<PatternView.Cell> pattern) {
        byte[] bytes = pattern == null ? new byte[0] : patternToBytes(pattern);
        try {
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(bytes);
            StringBuilder builder = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // Masking after the shift undoes sign extension of negative bytes. forDigit yields
                // lowercase letters, so 20 digest bytes make 40 characters.
                builder.append(Character.forDigit((b >> 4) & 0xF, 16));
                builder.append(Character.forDigit(b & 0xF, 16));
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            // 每个 Java 平台都必须提供 SHA-1
            throw new IllegalStateException(e);
        }
    }
}
