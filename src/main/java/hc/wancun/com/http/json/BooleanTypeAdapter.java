/*
 * Gson adapter that reads any JSON token into a Boolean instead of failing. Booleans pass through,
 * strings and numbers are converted, and null or any other token gives null; writing emits the
 * value unchanged.
 */
package hc.wancun.com.http.json;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * 描述:  对空 Boolean 字段进行过滤
 */
public class BooleanTypeAdapter extends TypeAdapter<Boolean> {

    @Override
    public Boolean read(final JsonReader reader) throws IOException {
        final JsonToken token = reader.peek();
        switch (token) {
            case BOOLEAN: //当后台返回的字段是布尔类型，正常解析
                return reader.nextBoolean();
            case STRING: //当后台返回的字段是字符串，也尝试看看能否解析成布尔型
                final String stringValue = reader.nextString();
                // parseBoolean is true only for "true" in any letter case, so "TRUE" gives true
                // while "1" or "yes" give false.
                return Boolean.parseBoolean(stringValue);
            case NUMBER: //当后台返回的字段是数字，1 转 true，其他数字转 false
                // Read as an int and compared with 1, so 1 gives true and 0 or 2 give false.
                return reader.nextInt() == 1;
            case NULL: //当后台返回的字段是null, 返回默认值即null.
                reader.nextNull();
                return null;
            default: //其他类型一律跳过并返回默认值即null
                // skipValue consumes a whole array or object, which leaves the reader positioned
                // at the next value.
                reader.skipValue();
                return null;
        }
    }

    @Override
    public void write(final JsonWriter writer, final Boolean value) throws IOException {
        writer.value(value);
    }
}
