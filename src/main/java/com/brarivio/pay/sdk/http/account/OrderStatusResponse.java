/*
 * Reads an order number and its status code from a reply body.
 */
package com.brarivio.pay.sdk.http.account;

import org.json.JSONException;
import org.json.JSONObject;

import com.brarivio.pay.sdk.util.StringUtil;

public class OrderStatusResponse extends ResponseBase {

    private String orderNo;
    /**
     * Raw ORDER_STATUS text. Its values are not checked or mapped here, so callers compare it
     * against the codes the server sends.
     */
    private String orderStatus;

    @Override
    public final void parseBody() throws JSONException {

        String body = this.body;
        if (!StringUtil.isBlank(body)) {
            JSONObject json = new JSONObject(body);
            orderNo = json.optString("ORDER_NO");
            orderStatus = json.optString("ORDER_STATUS");
        }
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getOrderStatus() {
        return orderStatus;
    }
}
