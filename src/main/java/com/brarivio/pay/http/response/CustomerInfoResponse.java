/*
 * Holds a customer profile parsed from the body. parse copies seventeen JSON keys into seventeen
 * string fields. getCustLevelText turns the level code into a label, and isUsable combines the
 * photo and active flags with a setting read through a Context. Every value stays a string, so all
 * tests compare against string codes such as "1".
 */
package com.brarivio.pay.http.response;

import android.content.Context;

import com.brarivio.pay.util.StringUtils2;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomerInfoResponse extends BaseResponse {
    private String userId;//用户编号
    private String idNo;//证件号码
    private String authState;//认证状态
    private String balance;//用户余额
    private String userName;//用户姓名
    private String isLocked;
    private String unreadMsgNum;//未读消息条数
    private String bindPhone;
    private String cardNum;
    private String idType;//证件类型
    private String salFlag;//是否入职
    private String registTime;
    private String photoFlag;//照片验证
    private String custLevel;//客户级别
    private String offlineFlag;//是否线下验证
    private String activeFlag;//是否激活
    private String usrNm;//用户账户名称

    public final String getUserId() {
        return userId;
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

    public final String getBindPhone() {
        return bindPhone;
    }

    public final String getCardNum() {
        return cardNum;
    }

    public final String getIdType() {
        return idType;
    }

    public final String getSalFlag() {
        return salFlag;
    }

    public final String getPhotoFlag() {
        return photoFlag;
    }

    public final String getActiveFlag() {
        return activeFlag;
    }

    public final String getUsrNm() {
        return usrNm;
    }

    public final String getCustLevel() {
        return custLevel;
    }

    /**
     * Maps the level code to a one-character label: "3", "2" and "1" give 高, 中 and 低. Any other
     * value gives an empty string, including null before parse or an empty string from a missing
     * key.
     */
    public final String getCustLevelText() {
        // Putting the literal on the left of equals keeps a null custLevel from throwing.
        if ("3".equals(this.custLevel)) {
            return "高";
        } else if ("2".equals(this.custLevel)) {
            return "中";
        } else if ("1".equals(this.custLevel)) {
            return "低";
        }

        return "";
    }

    /**
     * The branch depends on StringUtils2.isSalFlagSet(context), not on this response's salFlag
     * field. When that call is true, a photo flag of "1" is enough; otherwise the photo and active
     * flags must both be "1". For example, photoFlag "1" with activeFlag "0" is usable only in the
     * first case.
     */
    public final boolean isUsable(Context context) {
        if (StringUtils2.isSalFlagSet(context)) {
            return "1".equals(this.photoFlag);
        } else {
            return "1".equals(this.photoFlag) && "1".equals(this.activeFlag);
        }
    }

    @Override
    public final void parse() throws JSONException {
        String body = this.body;
        if (!StringUtils2.isEmpty(body)) {
            JSONObject json = new JSONObject(body);
            // The keys do not always match the field names: idType reads ID_TYP, and usrNm reads
            // USR_NM, which is separate from userName's USER_NAME.
            this.idNo = json.optString("ID_NO");
            this.authState = json.optString("AUTH_STATE");
            this.balance = json.optString("BALANCE");
            this.userName = json.optString("USER_NAME");
            this.isLocked = json.optString("IS_LOCKED");
            this.userId = json.optString("USER_ID");
            this.unreadMsgNum = json.optString("UNREAD_MSG_NUM");
            this.bindPhone = json.optString("BIND_PHONE");
            this.cardNum = json.optString("CARD_NUM");
            this.idType = json.optString("ID_TYP");
            this.salFlag = json.optString("SAL_FLAG");
            this.registTime = json.optString("REGIST_TIME");
            this.photoFlag = json.optString("PHOTO_FLAG");
            this.custLevel = json.optString("CUST_LEVEL");
            this.offlineFlag = json.optString("OFFLINE_FLAG");
            this.activeFlag = json.optString("ACTIVE_FLAG");
            this.usrNm = json.optString("USR_NM");
        }
    }

}
