package com.brarivio.pay.http.response;

import com.brarivio.pay.util.StringUtils2;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One top-up order in detail. Type "01" is a phone top-up and "02" a data top-up.
 */
public class FeedbackResult extends BaseResponse {
    private String mobile;
    private String type;
    private String rechargeAmt;
    private String payAmt;
    private String orderNo;
    private String status;
    private String productName;

    public final String getMobile() {
        return mobile;
    }

    public final String getType() {
        return type;
    }

    public final String getRechargeAmt() {
        return rechargeAmt;
    }

    public final String getPayAmt() {
        return payAmt;
    }

    public final String getOrderNo() {
        return orderNo;
    }

    /** S1, S2 paid; F1, F2, E1 failed; anything else waiting. */
    public final String getStatus() {
        return status;
    }

    public final String getProductName() {
        return productName;
    }

    /**
     * An empty body leaves the fields null. Missing keys give empty strings.
     */
    @Override
    public final void parse() throws JSONException {
        String body = this.body;
        if (!StringUtils2.isEmpty(body)) {
            JSONObject json = new JSONObject(body);
            this.mobile = json.optString("MBL_NO");
            this.type = json.optString("ORD_TYP");
            this.rechargeAmt = json.optString("PROD_PRICE");
            this.payAmt = json.optString("PAY_AMT");
            this.orderNo = json.optString("ORD_NO");
            this.status = json.optString("ORD_STS");
            this.productName = json.optString("PROD_NM");
        }
    }

}
