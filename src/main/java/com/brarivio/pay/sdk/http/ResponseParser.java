/*
 * Turns response text into an instance of a named ResponseBase type. It builds the instance by
 * reflection, fills its header, code and message from responseHeader, and passes any body object
 * to the instance's own parseBody. Blank text, a class that can't be built or cast, and JSON
 * errors all give null.
 */
package com.brarivio.pay.sdk.http;

import com.brarivio.pay.sdk.http.account.ResponseBase;
import com.brarivio.pay.sdk.http.account.ResponseHeader;
import com.brarivio.pay.sdk.util.StringUtil;

import java.lang.reflect.Constructor;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 解析返回数据
 */
public final class ResponseParser {

    /**
     * 解析返回结果
     */
    public static ResponseBase parse(String responseText, String className) {
        if (StringUtil.isBlank(responseText)) {
            return null;
        }

        // Drops any text before the first {; with no { indexOf gives -1, which max raises to 0,
        // keeping the whole text, e.g. x{"a":1} becomes {"a":1}.
        String result = responseText.substring(Math.max(0, responseText.indexOf("{")));
        JSONObject rootNode = null;
        JSONObject bodyNode;
        Class<?> clazz;
        ResponseBase response;
        try {
            clazz = Class.forName(className);
            Constructor<?> cons = clazz.getDeclaredConstructor();
            cons.setAccessible(true);
            response = (ResponseBase) cons.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        try {
            rootNode = new JSONObject(result);
            bodyNode = rootNode.optJSONObject("body");
            if (response != null) {
                // responseHeader is required, since getJSONObject throws when it is missing and
                // the method then returns null; body is optional, and parseBody runs only after
                // setBody.
                response.setHeader(new ResponseHeader(rootNode.getJSONObject("responseHeader").toString()));
                ResponseHeader header = response.getHeader();
                response.setRspCode(header.rspCode);
                response.setRspMsg(header.rspMsg);
                if (bodyNode != null) {
                    response.setBody(bodyNode.toString());
                    response.parseBody();
                }
            }
            return response;
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;
    }

}
