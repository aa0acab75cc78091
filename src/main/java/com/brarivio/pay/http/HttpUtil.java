package com.brarivio.pay.http;

import android.content.Context;

import com.brarivio.pay.async.Callback;
import com.brarivio.pay.constants.ReturnCodes;
import com.brarivio.pay.http.response.BaseResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The older screens' callback: the answer is kept in response, then onResult() runs on the main
 * thread. By default a successful answer goes to onJsonSucceed.
 */
public class HttpUtil implements Callback<BaseResponse> {
    protected final Context context;
    protected final String type;
    /** The answer, null when none came. */
    protected BaseResponse response;

    public HttpUtil(Context context) {
        this(context, null);
    }

    public HttpUtil(Context context, String type) {
        this.context = context;
        this.type = type;
    }

    @Override
    public final void onResult(BaseResponse response) {
        this.response = response;
        onResult();
    }

    public void onResult() {
        JSONObject json = toJson(response);
        if ("0000".equals(json.optString("RespCode"))) {
            onJsonSucceed(json);
        }
    }

    protected void onJsonSucceed(JSONObject json) {
    }

    /** The older result form: RespCode "0000" on success and "2" otherwise, with RespMsg. */
    static JSONObject toJson(BaseResponse response) {
        JSONObject json = new JSONObject();
        try {
            boolean ok = response != null && ReturnCodes.code000000.equals(response.getData());
            json.put("RespCode", ok ? "0000" : "2");
            json.put("RespMsg", response == null ? "" : response.getExtra());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }
}
