/*
 * Reuses the Double adapter's read and narrows a non-null result with floatValue, so 0.1 becomes
 * 0.1f and null stays null.
 */
package hc.wancun.com.http.json;

import com.google.gson.stream.JsonReader;

import java.io.IOException;

/**
 * 描述:   对空 Float 字段进行过滤
 */
public class FloatTypeAdapter extends DoubleTypeAdapter {
    @Override
    public Number read(final JsonReader reader) throws IOException {
        final Number aNumber = super.read(reader);
        if (aNumber != null) {
            return aNumber.floatValue();
        } else {
            return null;
        }
    }
}
