/*
 * Exercises JsonUtil's parsing. toMap flattens one level of a JSON object into strings and keeps
 * nested objects and arrays as compact JSON text, which can be parsed again. parseMap and
 * jsonToMap give maps equal to toMap's, and parse returns an Object map with the same text for the
 * keys checked. fromJson and the three list methods fill Item fields by name from a Gson type.
 */
package drametix.bjkyzh.yxpt.util;

import com.google.gson.reflect.TypeToken;

import org.junit.Test;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class JsonUtilTest {

    static class Item {
        String id;
        String name;
    }

    /**
     * REPLY holds one of each JSON value kind: a quoted and a bare number, a decimal with a
     * trailing zero, a boolean, a null, a string with an escaped quote and non-ASCII text, a
     * nested object and a mixed array.
     */
    private static final String REPLY = "{\"code\":\"1\",\"p\":2,\"price\":1.50,\"ok\":true,\"gone\":null,"
            + "\"message\":\"成功\\\"了\",\"data\":{\"id\":\"7\",\"n\":3},\"list\":[{\"id\":\"1\"},2]}";

    @Test
    public void toMapGivesEveryValueAsText() {
        Map<String, String> map = JsonUtil.toMap(REPLY);
        assertEquals("1", map.get("code"));
        assertEquals("2", map.get("p"));
        // The number's text is kept as written, so 1.50 stays "1.50" and does not become 1.5.
        assertEquals("1.50", map.get("price"));
        assertEquals("true", map.get("ok"));
        // A JSON null becomes the text "null", while a key that is not in the object gives a Java
        // null.
        assertEquals("null", map.get("gone"));
        assertEquals("成功\"了", map.get("message"));
        assertNull(map.get("missing"));
        // The nested object comes back as compact JSON text, and the last check shows that toMap
        // can read it again, giving "3" for n.
        assertEquals("{\"id\":\"7\",\"n\":3}", map.get("data"));
        assertEquals("[{\"id\":\"1\"},2]", map.get("list"));
        assertEquals("3", JsonUtil.toMap(map.get("data")).get("n"));
    }

    @Test
    public void otherMapNamesFollowTheSameRule() {
        assertEquals(JsonUtil.toMap(REPLY), JsonUtil.parseMap(REPLY));
        assertEquals(JsonUtil.toMap(REPLY), JsonUtil.jsonToMap(REPLY));
        Map<String, Object> parsed = JsonUtil.parse(REPLY);
        assertEquals("2", parsed.get("p"));
        assertEquals("[{\"id\":\"1\"},2]", parsed.get("list"));
    }

    @Test
    public void typedParses() {
        Item item = JsonUtil.fromJson("{\"id\":\"7\",\"name\":\"a\"}", Item.class);
        assertEquals("7", item.id);
        assertEquals("a", item.name);

        String json = "[{\"id\":\"1\",\"name\":\"x\"},{\"id\":\"2\",\"name\":\"y\"}]";
        // The anonymous TypeToken subclass keeps the generic type List<Item>, so the elements come
        // back as Item objects.
        List<Item> items = JsonUtil.parseList(json, new TypeToken<List<Item>>() {}.getType());
        assertEquals(2, items.size());
        assertEquals("y", items.get(1).name);
        List<Item> same = JsonUtil.toList(json, new TypeToken<List<Item>>() {}.getType());
        assertEquals("2", same.get(1).id);
        List raw = JsonUtil.fromJsonList(json, new TypeToken<List<Item>>() {}.getType());
        assertEquals(2, raw.size());
    }

    @Test
    public void parseListOfAbsentOrNullArrayIsNullAndOfEmptyArrayIsEmpty() {
        Map<String, String> map = JsonUtil.toMap("{\"code\":\"1\",\"xglb\":null,\"games\":[]}");
        java.lang.reflect.Type type = new TypeToken<List<Item>>() {}.getType();
        // xglb maps to the text "null" and absent maps to a Java null; parseList gives null for
        // both, but an empty list for the text [].
        assertNull(JsonUtil.parseList(map.get("xglb"), type));
        assertNull(JsonUtil.parseList(map.get("absent"), type));
        assertTrue(JsonUtil.<Item>parseList(map.get("games"), type).isEmpty());
    }
}
