/*
 * Holds one user from the USR_LIST array, built from that entry's JSON text.
 */
package com.brarivio.pay.sdk.http.account;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * UserListResponse->USR_LIST 用户身份列表
 */
public final class UserItem {

    final UserListResponse owner;

    // 用户编号
    public String userNo;

    // 用户名
    public String userName;

    /**
     * Reads USER_NO and USER_NM. Malformed JSON is caught and printed, which leaves both fields
     * null.
     */
    public UserItem(UserListResponse owner, String json) {
        this.owner = owner;
        try {
            JSONObject user = new JSONObject(json);
            userNo = user.optString("USER_NO");
            userName = user.optString("USER_NM");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
