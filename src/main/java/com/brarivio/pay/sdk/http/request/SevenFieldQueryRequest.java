package com.brarivio.pay.sdk.http.request;

import com.brarivio.pay.sdk.constants.ApiConstants;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Checks a pay-password retrieval way under the app4080091 api code; the SDK side of the app's
 * BankPayPasswordResetRequest. bakNo comes before pswQes and pswAns in the arguments, as there.
 */
public final class SevenFieldQueryRequest extends BaseRequest {
    private String retriWay;//找回方式
    private String usrnm;//用户姓名
    private String idNo;//身份证号
    private String pswQes;//密码问题
    private String pswAns;//密码回答
    private String bakNo;//银行卡号
    private String newPayPsw;//新密码

    public SevenFieldQueryRequest(String retriWay, String usrnm, String idNo, String bakNo, String pswQes, String pswAns,
            String newPayPsw) {
        super(ApiConstants.app4080091RequestKey);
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
