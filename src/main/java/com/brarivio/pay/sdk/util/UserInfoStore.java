/*
 * Reads a string from the app-private "UserInfo" SharedPreferences. The key is lowercased first,
 * so "tempUserId" reads "tempuserid", and a missing entry gives "".
 */
package com.brarivio.pay.sdk.util;

import android.content.Context;
import android.content.SharedPreferences;

public final class UserInfoStore {

    public static String getUserInfo(Context context, String key) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("UserInfo",
                Context.MODE_PRIVATE);
        if (sharedPreferences.contains(key.toLowerCase())) {
            return sharedPreferences.getString(key.toLowerCase(), "");
        } else {
            return "";
        }
    }
}
