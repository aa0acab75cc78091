/*
 * Takes no arguments. The body holds PRD_CD, fixed at "000", and a REQ_JRN_NO from
 * StringUtils2.generateId, and BaseRequest.buildRequestJson adds the header.
 */
package com.brarivio.pay.http.request;

import com.brarivio.pay.constants.ServiceDomFiles;
import com.brarivio.pay.util.StringUtils2;

import org.json.JSONException;
import org.json.JSONObject;

public final class ProductInfoRequest extends BaseRequest {

    public ProductInfoRequest() {
        super(ServiceDomFiles.reqApp4090020In);
    }

    @Override
    protected final JSONObject buildBody() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("PRD_CD", "000");
        // generateId is called on each buildBody call rather than once in the constructor.
        jsonObject.put("REQ_JRN_NO", StringUtils2.generateId());//请求流水号
        return jsonObject;
    }

}
