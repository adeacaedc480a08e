package drametix.bjkyzh.yxpt.util;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads server replies: a JSON object becomes a map of strings, and typed parsing goes through Gson.
 */
public class JsonUtil {
    private static final Gson gson = new Gson();

    /**
     * Strings come back unquoted, numbers and booleans as their text, nested objects and arrays
     * as their JSON text, a JSON null as "null". A missing key gives null.
     */
    public static Map<String, String> toMap(String json) {
        Map<String, String> map = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> entry : JsonParser.parseString(json).getAsJsonObject().entrySet()) {
            JsonElement value = entry.getValue();
            map.put(entry.getKey(), value.isJsonPrimitive() ? value.getAsString() : value.toString());
        }
        return map;
    }

    public static Map<String, String> parseMap(String json) {
        return toMap(json);
    }

    public static Map<String, String> jsonToMap(String json) {
        return toMap(json);
    }

    public static Map<String, Object> parse(String json) {
        return new LinkedHashMap<String, Object>(toMap(json));
    }

    public static <T> T fromJson(String json, Type type) {
        return gson.fromJson(json, type);
    }

    /**
     * Null, "null" or empty text gives null; "[]" gives an empty list.
     */
    public static <T> List<T> toList(String json, Type type) {
        return fromJson(json, type);
    }

    public static <T> List<T> parseList(String json, Type type) {
        return toList(json, type);
    }

    public static List fromJsonList(String json, Type type) {
        return toList(json, type);
    }
}
