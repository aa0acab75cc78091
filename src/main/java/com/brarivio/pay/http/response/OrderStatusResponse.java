/*
 * Reads an order number and its status from ORDER_NO and ORDER_STATUS into private fields. An
 * empty body leaves both null, and a missing key gives an empty string.
 */
package com.brarivio.pay.http.response;

import com.brarivio.pay.util.StringUtils2;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderStatusResponse extends BaseResponse {
    private String orderNo;
    private String orderStatus;

    @Override
    public final void parse() throws JSONException {
        String body = this.body;
        if (!StringUtils2.isEmpty(body)) {
            JSONObject json = new JSONObject(body);
            this.orderNo = json.optString("ORDER_NO");
            this.orderStatus = json.optString("ORDER_STATUS");
        }
    }

}
