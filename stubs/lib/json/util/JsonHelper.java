// Stand-in for the JSON helper lib.json.util.JsonHelper, which no registry serves: hands one
// JSON object on to fastjson's JSON.parseObject.
package lib.json.util;

import com.alibaba.fastjson.JSON;

public class JsonHelper {
    public static <T> T parseObject(String text, Class<T> clazz) {
        return JSON.parseObject(text, clazz);
    }
}
