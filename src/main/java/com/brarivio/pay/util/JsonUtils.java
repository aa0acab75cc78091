/*
 * Parses a JSON object string into a Map with Gson.
 */
package com.brarivio.pay.util;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.Map;

/**
 * Json 计算工具类
 * 
 *
 */
public final class JsonUtils {
    /**
     * 根据参数构造Json字符，并且转换为Map
     * 
     * @param json
     *            参数, Json字符串
     * @return 转换得到的Map
     */
    public static Map<String, Object> parseMap(String json) {
        Gson gson = new Gson();
        Type type = new MapTypeToken().getType();
        Map<String, Object> map = null;
        try {
            // Gson maps JSON numbers to Double for Object values, so 12 comes back as 12.0;
            // malformed input throws, is caught, and the method returns null.
            map = gson.fromJson(json, type);
            if (map.containsKey("msg")) {
                // 判断是否超时
                map.get("msg").equals("sessionTimeout");
            }
        } catch (Exception e) {
        }

        return map;
    }
}
