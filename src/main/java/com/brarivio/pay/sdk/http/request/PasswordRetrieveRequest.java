/*
 * Sends a retrieval way, account, ID number, question and answer to the app4080051RequestKey API;
 * PasswordResetRequest writes the same five keys and adds two.
 */
package com.brarivio.pay.sdk.http.request;

import com.brarivio.pay.sdk.constants.ApiConstants;

import org.json.JSONException;
import org.json.JSONObject;

public final class PasswordRetrieveRequest extends BaseRequest {
    private String retriWay;//找回方式
    private String usrnm;//用户账号
    private String idNo;//身份证号
    private String pswQes;//密码问题
    private String pswAns;//密码回答

    /**
     * Arguments follow the field order, unlike PasswordResetRequest, where the backup contact sits
     * before the question.
     */
    public PasswordRetrieveRequest(String retriWay, String usrnm, String idNo, String pswQes, String pswAns) {
        super(ApiConstants.app4080051RequestKey);
        this.retriWay = retriWay;
        this.usrnm = usrnm;
        this.idNo = idNo;
        this.pswQes = pswQes;
        this.pswAns = pswAns;
    }

    @Override protected final JSONObject buildBody() throws JSONException {
        JSONObject body = new JSONObject();
        // Same underscore-free keys as the reset request.
        body.put("RETRIWAY", retriWay);
        body.put("USRNM", usrnm);
        body.put("IDNO", idNo);
        body.put("PSWQES", pswQes);
        body.put("PSWANS", pswAns);
        return body;
    }
}
