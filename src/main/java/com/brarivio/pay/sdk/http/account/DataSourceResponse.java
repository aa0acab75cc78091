/*
 * Parses a reply whose DATA_SOURCE array lists protocol cards, and turns each element into a
 * ProtocolCard that points back to this response.
 */
package com.brarivio.pay.sdk.http.account;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.brarivio.pay.sdk.util.StringUtil;

public class DataSourceResponse extends ResponseBase {

    private ArrayList<ProtocolCard> dataSources;

    /**
     * Leaves dataSources null for a blank body, but creates an empty list when DATA_SOURCE is
     * missing or not an array.
     */
    @Override
    public final void parseBody() throws JSONException {
        String body = this.body;
        if (!StringUtil.isBlank(body)) {
            JSONArray datas = new JSONObject(body).optJSONArray("DATA_SOURCE");
            dataSources = new ArrayList<>();
            if (datas != null) {
                for (int i = 0; i < datas.length(); i++) { // 遍历JSONArray
                    // Each element is reparsed from its text form, so an element that is not an
                    // object still adds a ProtocolCard, with null fields.
                    ProtocolCard card = new ProtocolCard(this, datas.get(i).toString());
                    dataSources.add(card);
                }
            }
        }
    }

    public final ArrayList<ProtocolCard> getDataSources() {
        return dataSources;
    }

}
