/*
 * Stores user values as strings in the private SharedPreferences file "UserInfo", lowercasing keys
 * on both read and write so lookups ignore case.
 */
package com.brarivio.pay.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * <p>
 * 用户信息存储
 * </p>
 * 
 * 
 */
public final class UserInfoStore {
    /**
     * <p>
     * 从存储在本地的文件获取用户信息
     * </p>
     */
    public static String getUserInfo(Context context, String key) {
        String ret = "";

        SharedPreferences prefs = context.getSharedPreferences("UserInfo", Context.MODE_PRIVATE);

        // key must be non-null; a missing entry returns "".
        if (prefs.contains(key.toLowerCase())) {
            ret = prefs.getString(key.toLowerCase(), "");
        }
        return ret;
    }

    /**
     * <p>
     * 以键值对的方式保存用户信息
     * </p>
     */
    public static void saveUserInfo(Context context, String key, String value) {
        if (key == null || "".equals(key))
            return;

        SharedPreferences prefs = context.getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
        try {
            // String.valueOf turns a null value into the text "null"; commit writes synchronously
            // before returning.
            prefs.edit().putString(key.toLowerCase(), String.valueOf(value)).commit();  
        } catch (Exception e) {
            
            e.printStackTrace();
        }
    }    
}
