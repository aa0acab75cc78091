/*
 * Reads the order number returned by an order query, from the same ORDER_NO key that
 * OrderNoResponse uses.
 */
package com.brarivio.pay.sdk.http.account;

import org.json.JSONException;
import org.json.JSONObject;

import com.brarivio.pay.sdk.util.StringUtil;

public class OrderQueryResponse extends ResponseBase {

    private String orderNo;

    /**
     * A blank body keeps orderNo null, and a missing key gives an empty string.
     */
    @Override
    public final void parseBody() throws JSONException {
        String body = this.body;
        if (!StringUtil.isBlank(body)) {
            JSONObject json = new JSONObject(body);
            orderNo = json.optString("ORDER_NO");
        }
    }

    /**
     * 获取订单号。
     */
    public final String getOrderNo() {
        return orderNo;
    }
}
