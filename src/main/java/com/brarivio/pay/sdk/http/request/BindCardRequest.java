/*
 * Carries the eleven card-binding values for the app4080030RequestKey API. buildBody writes each
 * one under its upper-case key, and BaseRequest.toJson wraps that body with the shared header.
 */
package com.brarivio.pay.sdk.http.request;

import com.brarivio.pay.sdk.constants.ApiConstants;

import org.json.JSONException;
import org.json.JSONObject;

public final class BindCardRequest extends BaseRequest {
    private String organizeNo;//机构号
    private String businessCode;//业务类型
    private String phoneNo;//手机号码
    private String cvn2;//信用卡 CVV码
    private String idType;//证件类型
    private String idNo;//证件号码
    private String cardNo;//银行卡号
    private String cardExp;//信用卡有效期
    private String bankPhone;//银行预留手机号
    private String cardType;//卡类型
    private String userName;//姓名

    /**
     * All eleven arguments are strings taken by position, so swapping two of them, such as phoneNo
     * and bankPhone, compiles silently and sends each under the other's key.
     */
    public BindCardRequest(String organizeNo, String businessCode, String phoneNo, String cvn2, String idType,
            String idNo, String cardNo, String cardExp, String bankPhone, String cardType, String userName) {
        // The API code is fixed by the type, not chosen by the caller.
        super(ApiConstants.app4080030RequestKey);
        this.organizeNo = organizeNo;
        this.businessCode = businessCode;
        this.phoneNo = phoneNo;
        this.cvn2 = cvn2;
        this.idType = idType;
        this.idNo = idNo;
        this.cardNo = cardNo;
        this.cardExp = cardExp;
        this.bankPhone = bankPhone;
        this.cardType = cardType;
        this.userName = userName;
    }

    /**
     * One entry per field, with values exactly as stored; nothing here checks or formats the card
     * number, CVN2 or expiry.
     */
    @Override protected final JSONObject buildBody() throws JSONException {
        JSONObject body = new JSONObject();
        body.put("ORGANIZE_NO", organizeNo);
        body.put("BUSINESS_CODE", businessCode);
        body.put("PHONE_NO", phoneNo);
        body.put("CVN2", cvn2);
        body.put("ID_TYPE", idType);
        body.put("ID_NO", idNo);
        body.put("CARD_NO", cardNo);
        body.put("CARD_EXP", cardExp);
        body.put("BANK_PHONE", bankPhone);
        body.put("CARD_TYPE", cardType);
        body.put("USER_NAME", userName);
        return body;
    }
}
