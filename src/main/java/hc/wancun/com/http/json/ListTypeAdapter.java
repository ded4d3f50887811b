/*
 * Gson deserializer for List fields. A JSON array becomes a new ArrayList, with each item
 * deserialized as the list's declared element type; any other JSON value gives null.
 */
package hc.wancun.com.http.json;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 描述:  对 List 集合进行反序列化，不是 JsonArray 时返回 null。
 */
public class ListTypeAdapter implements JsonDeserializer<List> {

    @Override
    public List deserialize(final JsonElement json, final Type type,
                            final JsonDeserializationContext context) throws JsonParseException {
        //任何集合解析不了全数 null
        List ts = null;
        // Precondition: the requested type must be parameterized, such as List<String>, because
        // the cast below reads its first type argument as the element type.
        if (json.isJsonArray()) {
            final JsonArray jsonArray = json.getAsJsonArray();

            //获取列表元素的真实类型（即，泛型的类型）
            final Type actual = ((ParameterizedType) type).getActualTypeArguments()[0];

            //创建一个新的空列表
            ts = new ArrayList();
            // Each element goes back through the same context, so for List<Integer> the array [1,
            // "2"] is decoded item by item by the context's Integer handling. An empty array gives
            // an empty list.
            for (int i = 0; i < jsonArray.size(); i++) {
                //按照真实的类型进行每项的反序列化
                final Object t = context.deserialize(jsonArray.get(i), actual);
                ts.add(t);
            }
        }

        //最后返回解析结果。
        return ts;
    }
}
