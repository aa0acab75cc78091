package com.brarivio.pay.http.request;

import com.brarivio.pay.constants.ServiceDomFiles;

import org.json.JSONException;
import org.json.JSONObject;

public final class UserIdRequest extends BaseRequest {

    private String userId;

    public UserIdRequest(String userId) {
        super(ServiceDomFiles.reqUserIdIn);
        this.userId = userId;
    }

    @Override
    protected final JSONObject buildBody() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("USER_ID", userId);

        return jsonObject;
    }

}
