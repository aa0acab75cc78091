/*
 * Reads the order number from a reply body.
 */
package com.brarivio.pay.sdk.http.account;

import org.json.JSONException;
import org.json.JSONObject;

import com.brarivio.pay.sdk.util.StringUtil;

public class OrderNoResponse extends ResponseBase {

    private String orderNo;

    /**
     * Leaves orderNo null for a blank body, and gives an empty string when the ORDER_NO key is
     * absent.
     */
    @Override
    public final void parseBody() throws JSONException {
        String body = this.body;
        if (!StringUtil.isBlank(body)) {
            JSONObject json = new JSONObject(body);
            orderNo = json.optString("ORDER_NO");
        }
    }

    public String getOrderNo() {
        return orderNo;
    }
}
