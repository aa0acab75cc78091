/*
 * Sends a payment for a merchant order to the sdk4090320RequestKey API. It carries the pay type,
 * merchant, order number, total amount, pay password and a token, one body entry each.
 */
package com.brarivio.pay.sdk.http.request;

import com.brarivio.pay.sdk.constants.ApiConstants;

import org.json.JSONException;
import org.json.JSONObject;

public final class PayRequest extends BaseRequest{
    //PAY_TYPE，MERCID，MERCORDNO，TOTAMT，PAYPSW，TOKEN
    private String payType;//支付方式
    private String mercId;//商户号
    private String mercOrderNo;//商户订单号
    private String totalAmount;//金额
    private String payPassword;//支付密码
    private String token;//token

    public PayRequest(String payType, String mercId, String mercOrderNo, String totalAmount, String payPassword,String token) {
        super(ApiConstants.sdk4090320RequestKey);
        this.payType = payType;
        this.mercId = mercId;
        this.mercOrderNo = mercOrderNo;
        this.totalAmount = totalAmount;
        this.payPassword = payPassword;
        this.token = token;
    }

    /**
     * Body keys are abbreviated forms that don't match the field names; for example, totalAmount
     * goes out as TOTAMT and payPassword as PAYPSW.
     */
    @Override protected final JSONObject buildBody() throws JSONException {
        JSONObject body = new JSONObject();
        body.put("PAY_TYPE", payType);
        body.put("MERCID", mercId);
        body.put("MERCORDNO", mercOrderNo);
        body.put("TOTAMT", totalAmount);
        body.put("PAYPSW", payPassword);
        // This token sits in the body; the header's RANDOM_KEY is filled separately by
        // BaseRequest.
        body.put("TOKEN", token);
        return body;
    }

}
