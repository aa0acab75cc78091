package com.brarivio.pay.util;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class JsonMapParser {
    private static final String TAG = JsonMapParser.class.getSimpleName();

    /**
     * Behaves like JsonUtils.parseMap: null or unparsable input returns null.
     */
    public static Map<String, Object> parseMap(String json) {
        Gson gson = new Gson();
        Type type = new LenientMapTypeToken().getType();
        Map<String, Object> map = null;
        try {
            map = gson.fromJson(json, type);
            if (map.containsKey("msg"))
                map.get("msg").equals("sessionTimeout");
        } catch (Exception e) {
        }

        return map;
    }

    /**
     * Quotes whole integer values that directly follow a key's colon before parsing into a Map
     */
    public static Map<String, Object> parseLenientMap(String json) {
        // Quotes every whole integer value right after a key's colon, e.g. {"a":12} becomes {"a":"12"}, so
        // those values stay strings instead of becoming Gson doubles such as 12.0.
        Pattern p = Pattern.compile("(\":)(\\d+)(?=\\s*[,}])");
        Matcher m = p.matcher(json);

        m.matches();
        StringBuffer sb = new StringBuffer();
        String substitute = "$1" + "\"" + "$2" + "\"";
        while (m.find()) {
            System.out.println(m.group() + "    " + m.group(2));
            m.appendReplacement(sb, substitute);
        }

        // appendTail copies the text after the last replacement; without it the end of the JSON
        // would be lost.
        m.appendTail(sb);
        json = sb.toString();
        String msg = "getMapNew Line 206 -_-! : " + json;
        Map<String, Object> map = parseMap(json);
        return map;
    }
}
