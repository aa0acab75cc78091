/*
 * Reads an order number from the ORDER_NO key of the body, which getOrderNo returns after parse.
 * An empty body leaves it null.
 */
package com.brarivio.pay.http.response;

import com.brarivio.pay.util.StringUtils2;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderNoResponse extends BaseResponse {
    private String orderNo;

    public final String getOrderNo() {
        return orderNo;
    }

    @Override
    public final void parse() throws JSONException {
        String body = this.body;
        if (!StringUtils2.isEmpty(body)) {
            JSONObject json = new JSONObject(body);
            this.orderNo = json.optString("ORDER_NO");
        }
    }

}
