/*
 * Sends a pay password reset to the app4080090RequestKey API. The body holds the same five keys
 * that PasswordRetrieveRequest writes, plus a backup contact and the new pay password.
 */
package com.brarivio.pay.sdk.http.request;

import com.brarivio.pay.sdk.constants.ApiConstants;

import org.json.JSONException;
import org.json.JSONObject;

public final class PasswordResetRequest extends BaseRequest {
    private String retriWay;//找回方式
    private String usrnm;//用户账号
    private String idNo;//身份证号
    private String pswQes;//密码问题
    private String pswAns;//密码回答
    private String bakNo;//备用联系方式
    private String newPayPsw;//新密码

    /**
     * Argument order differs from field order. bakNo is the fourth argument, before pswQes and
     * pswAns, so a call like (w, u, id, b, q, a, p) sends b as BAKNO.
     */
    public PasswordResetRequest(String retriWay, String usrnm, String idNo, String bakNo, String pswQes, String pswAns,
            String newPayPsw) {
        super(ApiConstants.app4080090RequestKey);
        this.retriWay = retriWay;
        this.usrnm = usrnm;
        this.idNo = idNo;
        this.pswQes = pswQes;
        this.pswAns = pswAns;
        this.bakNo = bakNo;
        this.newPayPsw = newPayPsw;
    }

    @Override protected final JSONObject buildBody() throws JSONException {
        JSONObject body = new JSONObject();
        // Keys drop underscores, as in RETRIWAY and NEWPAYPSW, unlike most other request bodies.
        body.put("RETRIWAY", retriWay);
        body.put("USRNM", usrnm);
        body.put("IDNO", idNo);
        body.put("PSWQES", pswQes);
        body.put("PSWANS", pswAns);
        body.put("BAKNO", bakNo);
        body.put("NEWPAYPSW", newPayPsw);
        return body;
    }
}
