/*
 * Builds an app4080631RequestKey request whose body holds ORDER_NO and PROTOCOL_NO.
 */
package com.brarivio.pay.sdk.http.request;

import com.brarivio.pay.sdk.constants.ApiConstants;

import org.json.JSONException;
import org.json.JSONObject;

public final class OrderProtocolRequest extends BaseRequest {
    private String orderNo;//订单号
    private String protocolNo;//协议号

    /**
     * Only the order number comes from the caller.
     */
    public OrderProtocolRequest(String orderNo) {
        super(ApiConstants.app4080631RequestKey);
        this.orderNo = orderNo;
    }

    @Override protected final JSONObject buildBody() throws JSONException {
        JSONObject body = new JSONObject();
        body.put("ORDER_NO", orderNo);
        // Written from protocolNo as it stands when toJson calls buildBody.
        body.put("PROTOCOL_NO", protocolNo);
        return body;
    }
}
