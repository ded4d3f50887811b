/*
 * Gson adapter for numeric fields that accepts numbers, numeric strings and nulls, and falls back
 * to 0 for other tokens. The Float, Integer and Long adapters reuse this read and narrow its
 * result.
 */
package hc.wancun.com.http.json;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * 描述:  对空 Double 字段进行过滤
 */
public class DoubleTypeAdapter extends TypeAdapter<Number> {

    @Override
    public Number read(final JsonReader reader) throws IOException {
        final JsonToken token = reader.peek();
        switch (token) {
            case NUMBER: //当后台返回的字段是 Number 类型，调用 nextDouble。
                return reader.nextDouble();
            case STRING: //当后台返回的字段是字符串，尝试转换成 double
                try {
                    final String stringValue = reader.nextString();
                    // parseDouble trims surrounding whitespace, so " 3.5 " gives 3.5, while "abc"
                    // throws and is caught below.
                    return Double.parseDouble(stringValue);
                } catch (final NumberFormatException e) {
                    // This is an Integer 0 rather than 0.0, and it is exposed only as a Number.
                    return 0; //如果转换成 double 失败，返回默认值 0
                }
            case NULL: //当后台返回的字段是null, 返回null.
                reader.nextNull();
                return null;
            default: //其他类型一律跳过并返回默认值0
                reader.skipValue();
                return 0;
        }
    }

    @Override
    public void write(final JsonWriter writer, final Number number) throws IOException {
        writer.value(number);
    }
}
