/*
 * Wraps a caller-built JSONObject as the SRC_DATA field of the body, so it is sent as a nested
 * object, not a string. A null srcData leaves SRC_DATA out.
 */
package com.brarivio.pay.http.request;

import com.brarivio.pay.constants.ServiceDomFiles;

import org.json.JSONException;
import org.json.JSONObject;

public final class SourceDataRequest extends BaseRequest {

    private JSONObject srcData;

    public SourceDataRequest(JSONObject srcData) {
        super(ServiceDomFiles.reqApp4080016In);
        this.srcData = srcData;
    }

    @Override
    protected final JSONObject buildBody() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("SRC_DATA", srcData);
        return jsonObject;
    }

}
