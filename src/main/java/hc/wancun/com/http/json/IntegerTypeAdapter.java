/*
 * Narrows the Double adapter's result with intValue, which truncates toward zero (3.9 to 3, -3.9
 * to -3) and clamps out-of-range values; null stays null.
 */
package hc.wancun.com.http.json;

import com.google.gson.stream.JsonReader;

import java.io.IOException;

/**
 * 描述:   对空 int 字段进行过滤
 */
public class IntegerTypeAdapter extends DoubleTypeAdapter {
    @Override
    public Number read(final JsonReader reader) throws IOException {
        final Number aNumber = super.read(reader);
        if (aNumber != null) {
            return aNumber.intValue();
        } else {
            return null;
        }
    }
}
