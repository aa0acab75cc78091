/*
 * Parses a user-list reply whose STATE value decides what happens. State "1" rebuilds the shared
 * static users list from USR_LIST. State "2" searches USR_LIST for the entry whose USER_NO matches
 * the reply's USER_NO, and passes that entry's values to the PayConfig singleton. Any other state
 * only sets state, userNo and accessToken. Because both branches change shared state, parsing one
 * reply affects later readers of getUsers and PayConfig.
 */
package com.brarivio.pay.sdk.http.account;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import android.text.TextUtils;

import com.brarivio.pay.sdk.PayConfig;

public class UserListResponse extends ResponseBase {

    public String state;
    public String userNo;
    private String accessToken;
    /**
     * This list is static, shared by all instances; each state "1" parse refills it.
     */
    public static List<UserItem> users = new ArrayList<>();

    public static List<UserItem> getUsers() {
        return users;
    }

    /**
     * Uses TextUtils.isEmpty, so a null or empty body skips all parsing. state comes from
     * optString, so it is an empty string, not null, when STATE is missing.
     */
    @Override
    public final void parseBody() throws JSONException {

        String body = this.body;
        if (!TextUtils.isEmpty(body)) {
            JSONObject userListResp = new JSONObject(body);
            state = userListResp.optString("STATE");
            userNo = userListResp.optString("USER_NO");
            accessToken = userListResp.optString("ACCESS_TOKEN");
            if (state.equals("1")) {
                // Clearing first means the list holds only this reply's users. If USR_LIST is
                // missing or empty, the list ends up empty.
                users.clear();
                JSONArray userArray = userListResp.optJSONArray("USR_LIST");
                if (userArray != null && userArray.length() != 0) {
                    for (int i = 0; i < userArray.length(); i++) {
                        UserItem user = new UserItem(this, userArray.get(i).toString());
                        users.add(user);
                    }
                }
            }
            if (state.equals("2")) {
                // Reads the same USER_NO value already stored in userNo.
                String usrNo = userListResp.optString("USER_NO");
                JSONArray userArr = userListResp.optJSONArray("USR_LIST");
                if (userArr != null && userArr.length() != 0) {
                    for (int i = 0; i < userArr.length(); i++) {
                        // Entries that are not objects are skipped. Every matching entry calls the
                        // setters, so when two entries share the USER_NO, the later entry's
                        // USER_NM wins.
                        if (userArr.optJSONObject(i) != null
                                && userArr.optJSONObject(i).optString("USER_NO").equals(usrNo)) {
                            String usrnm = userArr.optJSONObject(i).optString("USER_NM");
                            PayConfig.getInstance().setMerchantNo(usrNo);
                            PayConfig.getInstance().setOrderNo(usrnm);
                        }
                    }
                }
            }
        }
    }

    public final String getState() {
        return state;
    }

    public final String getAccessToken() {
        return accessToken;
    }
}
