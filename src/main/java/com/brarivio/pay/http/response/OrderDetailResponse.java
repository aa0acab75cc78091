/*
 * Parses an order's details from the body: order number, order amount, pay amount, creation time
 * and a back parameter. Every value stays the string sent in the JSON, so amounts and times are
 * not converted or checked here.
 */
package com.brarivio.pay.http.response;

import com.brarivio.pay.util.StringUtils2;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderDetailResponse extends BaseResponse {
    private String orderNo;//订单号
    private String orderAmount;//订单金额
    private String payAmount;//支付金额
    private String createTime;//创建时间
    private String backParam;//回调参数

    public final String getOrderNo() {
        return orderNo;
    }

    public final String getOrderAmount() {
        return orderAmount;
    }

    public final String getPayAmount() {
        return payAmount;
    }

    public final String getCreateTime() {
        return createTime;
    }

    public final String getBackParam() {
        return backParam;
    }

    @Override
    public final void parse() throws JSONException {
        String body = this.body;
        if (!StringUtils2.isEmpty(body)) {
            JSONObject json = new JSONObject(body);
            // The JSON keys are abbreviated (ORD_NO, ORD_AMT, PAY_AMT, CRT_TM). Renaming a field
            // does not change what is read, but each key string must match the server.
            this.orderNo = json.optString("ORD_NO");
            this.orderAmount = json.optString("ORD_AMT");
            this.payAmount = json.optString("PAY_AMT");
            this.createTime = json.optString("CRT_TM");
            this.backParam = json.optString("BACK_PARAM");
        }
    }

}
