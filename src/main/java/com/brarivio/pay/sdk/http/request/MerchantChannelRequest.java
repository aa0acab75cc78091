/*
 * Sends a merchant id and merchant channel to the app4080017RequestKey API as MERC_ID and MERC_CNL
 * in the body.
 */
package com.brarivio.pay.sdk.http.request;

import com.brarivio.pay.sdk.constants.ApiConstants;

import org.json.JSONException;
import org.json.JSONObject;

public final class MerchantChannelRequest extends BaseRequest {
    private String mercId;//商户id
    private String mercChannel;//商户渠道

    public MerchantChannelRequest(String mercId, String mercChannel) {
        super(ApiConstants.app4080017RequestKey);
        this.mercId = mercId;
        this.mercChannel = mercChannel;
    }

    @Override protected final JSONObject buildBody() throws JSONException {
        JSONObject body = new JSONObject();
        body.put("MERC_ID", mercId);
        // The key is the abbreviated MERC_CNL, not the field's full name.
        body.put("MERC_CNL", mercChannel);
        return body;
    }
}
