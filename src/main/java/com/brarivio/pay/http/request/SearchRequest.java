/*
 * Sends one search key to reqApp4080301In under SEARCH_KEY.
 */
package com.brarivio.pay.http.request;

import com.brarivio.pay.constants.ServiceDomFiles;

import org.json.JSONException;
import org.json.JSONObject;

/***
 *  按关键字查询的请求
 */
public final class SearchRequest extends BaseRequest {

    private String searchKey;

    public SearchRequest(String searchKey) {
        super(ServiceDomFiles.reqApp4080301In);
        this.searchKey = searchKey;
    }
    
    @Override
    protected final JSONObject buildBody() throws JSONException {
        // The key is sent as given: an empty string is still sent, while null leaves the body
        // empty.
        JSONObject body = new JSONObject();
        body.put("SEARCH_KEY", searchKey);
        return body;
    }
}
