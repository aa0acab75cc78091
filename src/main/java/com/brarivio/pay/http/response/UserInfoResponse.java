/*
 * Parses a user record from the body into private fields: name, state, number, group, login name,
 * a log flag and an ID. Only the ID, name and number have getters.
 */
package com.brarivio.pay.http.response;

import com.brarivio.pay.util.StringUtils2;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfoResponse extends BaseResponse {
    private String userName;//用户姓名
    private String userState;//用户状态
    private String userNo;//用户编号
    private String userGroup;//用户分组
    private String loginName;//登录名称
    private String logFlag;
    private String userId;

    public final String getUserId() {
        return userId;
    }

    public final String getUserName() {
        return userName;
    }

    public final String getUserNo() {
        return userNo;
    }

    @Override
    public final void parse() throws JSONException {
        String body = this.body;
        // An empty body skips every assignment, so all seven fields stay null.
        if (!StringUtils2.isEmpty(body)) {
            JSONObject json = new JSONObject(body);
            this.userName = json.optString("USER_NAME");
            this.userState = json.optString("USER_STATE");
            this.userNo = json.optString("USER_NO");
            // userGroup comes from USR_GROUP rather than the USER_ prefix of the neighbouring
            // keys, so the key string must follow the server and not the field name.
            this.userGroup = json.optString("USR_GROUP");
            this.loginName = json.optString("LOGIN_NAME");
            this.logFlag = json.optString("LOG_FLAG");
            this.userId = json.optString("USER_ID");
        }
    }

}
