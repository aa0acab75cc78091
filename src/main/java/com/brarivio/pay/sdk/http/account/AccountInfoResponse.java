/*
 * Decodes the JSON body of an account-information reply into string fields that the getters
 * return. The body must be given through setBody before parseBody runs, and every field stays null
 * until parseBody sees a non-blank body.
 */
package com.brarivio.pay.sdk.http.account;

import org.json.JSONException;
import org.json.JSONObject;

import com.brarivio.pay.sdk.util.StringUtil;

public class AccountInfoResponse extends ResponseBase {

    private String idNo;
    private String authState;
    /**
     * Balance stays the reply's text with no number parsing, so its format is whatever the server
     * sent.
     */
    private String balance;
    private String userName;
    /**
     * Kept as the raw IS_LOCKED string; no conversion to a boolean happens here.
     */
    private String isLocked;
    private String userId;
    private String unreadMsgNum;
    private String bindPhone;
    private String cardNum;
    private String idType;
    private String salFlag;

    /**
     * Each field takes optString's result, so a key missing from the reply gives an empty string
     * rather than null. A body that is not a JSON object makes the JSONObject constructor throw
     * JSONException out of this method.
     */
    @Override
    public final void parseBody() throws JSONException {

        String body = this.body;
        if (!StringUtil.isBlank(body)) {
            JSONObject json = new JSONObject(body);
            idNo = json.optString("ID_NO");
            authState = json.optString("AUTH_STATE");
            balance = json.optString("BALANCE");
            userName = json.optString("USER_NAME");
            isLocked = json.optString("IS_LOCKED");
            userId = json.optString("USER_ID");
            unreadMsgNum = json.optString("UNREAD_MSG_NUM");
            bindPhone = json.optString("BIND_PHONE");
            cardNum = json.optString("CARD_NUM");
            idType = json.optString("ID_TYP");
            salFlag = json.optString("SAL_FLAG");
        }
    }

    public final String getSalFlag() {
        return salFlag;
    }

    public final String getIdNo() {
        return idNo;
    }

    public final String getAuthState() {
        return authState;
    }

    public final String getBalance() {
        return balance;
    }

    public final String getUserName() {
        return userName;
    }

    public final String getIsLocked() {
        return isLocked;
    }

    public final String getUserId() {
        return userId;
    }

    public final String getUnreadMsgNum() {
        return unreadMsgNum;
    }

    public final String getBindPhone() {
        return bindPhone;
    }

    public final String getCardNum() {
        return cardNum;
    }
}
