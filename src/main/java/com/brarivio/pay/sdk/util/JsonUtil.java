/*
 * Builds JSON request bodies and turns JSON replies into Gson maps. A request is wrapped under its
 * transaction code next to a header of app version, stored user fields and device details, all
 * read through the application context. parseLenientJson quotes bare numbers before parsing so
 * that they arrive as strings instead of Gson's default Double.
 */
package com.brarivio.pay.sdk.util;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.brarivio.pay.sdk.app.SdkApplication;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.Map;
import java.util.Map.Entry;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtil {
    private static final String TAG = JsonUtil.class.getSimpleName();

    /**
     * Output shape: txnCode "Q1" with {a:"1"} gives
     * {"Q1":{"requestHeader":{...,"API_CODE":"Q1"},"body":{"a":"1"}}}. Map values must be non-null
     * because toString is called on each one. Returns null on JSONException.
     */
    public static String buildRequestBody(String txnCode, Map<String, String> properties) {
        try {
            JSONObject requestBody = new JSONObject();
            for (Entry<String, String> entry : properties.entrySet()) {
                requestBody.put(entry.getKey(), entry.getValue().toString());
            }
            requestBody.toString();
            JSONObject body = new JSONObject();
            body.put("requestHeader", getJsonHeader(txnCode));
            body.put("body", requestBody);
            JSONObject object = new JSONObject();
            object.put(txnCode, body);
            return object.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 必要参数配置
     */
    private static JSONObject getJsonHeader(String apiCode) throws JSONException {
        // LOGIN_NAME and USER_NO are "" when not stored, because UserInfoStore returns "" for
        // missing keys.
        JSONObject jsonObj = new JSONObject();
        jsonObj.put("MCID", "");
        jsonObj.put("VERSION", AppUtils.getVersionName(SdkApplication.getAppContext()));
        jsonObj.put("API_CODE", apiCode);
        jsonObj.put("LOGIN_NAME", UserInfoStore.getUserInfo(SdkApplication.getAppContext(), "tempUserId"));
        jsonObj.put("USER_NO", UserInfoStore.getUserInfo(SdkApplication.getAppContext(), "tempUserNo"));
        jsonObj.put("DEVICE_NAME", Build.MODEL);
        jsonObj.put("DEVICE_OS", "Android");
        jsonObj.put("EMAIL", "");
        jsonObj.put("PLATFORM", "");

        // deviceId 为空时改用 ANDROID_ID
        Context context = SdkApplication.getAppContext();
        TelephonyManager phoneManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String deviceId = phoneManager.getDeviceId();
        // A blank telephony device id is replaced with Settings.Secure.ANDROID_ID.
        if (StringUtil.isBlank(deviceId)) {
            deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }

        jsonObj.put("DEVICE_ID", deviceId);
        return jsonObj;
    }

    /**
     * Gson maps JSON numbers to Double and nested objects to maps. Malformed text, or empty text
     * for which Gson yields null, raises an exception that is caught, and null is returned.
     */
    public static Map<String, Object> parseResponse(String responseText) {
        Gson gson = new Gson();
        Type type = new MapTypeToken().getType();
        Map<String, Object> resp = null;
        try {
            resp = gson.fromJson(responseText, type);
            if (resp.containsKey("msg")) {
                // 会话超时判断，结果未被使用
                resp.get("msg").equals("sessionTimeout");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resp;
    }

    public static Map<String, Object> parseLenientJson(String responseText) {
        Map<String, Object> map = null;
        // Group 1 matches a whole quoted string, escapes included, so digits inside strings are
        // skipped. Group 2 matches an unsigned number directly after a colon. Negative numbers, or
        // a space after the colon, are left as they are.
        String pattern = "(\"(?:[^\"\\\\]++|\\\\.)*+\")|:(\\d+(?:\\.\\d+)?)";
        Pattern r = Pattern.compile(pattern);
        Matcher m = r.matcher(responseText);
        m.matches();
        StringBuffer sb = new StringBuffer();
        // 数字值改为字符串
        while (m.find()) {
            // Quoted strings are copied back unchanged; quoteReplacement stops "$" or "\" in them
            // from being read as group references.
            if (m.group(1) != null) {
                m.appendReplacement(sb, Matcher.quoteReplacement(m.group(1)));
                continue;
            }
            System.out.println(m.group() + "    " + m.group(2));
            // {"a":12,"b":"x:3"} becomes {"a":"12","b":"x:3"}, so Gson returns "12" rather than
            // 12.0.
            m.appendReplacement(sb, ":\"" + "$2" + "\"");
        }
        m.appendTail(sb);
        responseText = sb.toString();
        map = parseResponse(responseText);
        return map;
    }
}
