package com.brarivio.pay.sdk.http.request;

import com.brarivio.pay.sdk.constants.ApiConstants;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Opens the wallet account of a verified customer with a pay password and a security question,
 * under the sdk4090280 api code.
 */
public final class SevenFieldPayRequest extends BaseRequest {
    private String custId;//用户ID
    private String custNm;//用户姓名
    private String idTyp;//证件类型
    private String idNo;//证件号码
    private String payPassword;//支付密码
    private String pswQuestion;//密码问题
    private String pswAnswer;//密码回答

    public SevenFieldPayRequest(String custId, String custNm, String idTyp, String idNo, String payPassword,
            String pswQuestion, String pswAnswer) {
        super(ApiConstants.sdk4090280RequestKey);
        this.custId = custId;
        this.custNm = custNm;
        this.idTyp = idTyp;
        this.idNo = idNo;
        this.payPassword = payPassword;
        this.pswQuestion = pswQuestion;
        this.pswAnswer = pswAnswer;
    }

    @Override protected final JSONObject buildBody() throws JSONException {
        JSONObject body = new JSONObject();
        body.put("CUST_ID", custId);
        body.put("CUST_NM", custNm);
        body.put("ID_TYP", idTyp);
        body.put("ID_NO", idNo);
        body.put("PAY_PASSWORD", payPassword);
        body.put("PSW_QUESTION_CODE", pswQuestion);
        body.put("PSW_ANSWER", pswAnswer);
        return body;
    }
}
