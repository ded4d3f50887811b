/*
 * Narrows the Double adapter's result to long and truncates fractions. Because the value passes
 * through double, integers above 2^53 can lose precision; null stays null.
 */
package hc.wancun.com.http.json;

import com.google.gson.stream.JsonReader;

import java.io.IOException;

/**
 * 描述:   对空 long 字段进行过滤
 */
public class LongTypeAdapter extends DoubleTypeAdapter {
    @Override
    public Number read(final JsonReader reader) throws IOException {
        final Number aNumber = super.read(reader);
        if (aNumber != null) {
            return aNumber.longValue();
        } else {
            return null;
        }
    }
}
