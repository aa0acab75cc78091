/*
 * Sends PAGE_NO, PAGE_NUM and TRADE_TYPE under its own service code, which differs from
 * TradePageRequest's. Values pass through unchanged, and BaseRequest.buildRequestJson adds the
 * header.
 */
package com.brarivio.pay.http.request;

import com.brarivio.pay.constants.ServiceDomFiles;

import org.json.JSONException;
import org.json.JSONObject;

public final class TradeRecordPageRequest extends BaseRequest {
    private String pageNo;
    private String pageNum;
    private String tradeType;

    /**
     * Takes pageNo and pageNum first and trade type last, the reverse of TradePageRequest's order.
     */
    public TradeRecordPageRequest(String pageNo, String pageNum, String tradeType) {
        super(ServiceDomFiles.reqApp4090070In);
        this.pageNo = pageNo;
        this.pageNum = pageNum;
        this.tradeType = tradeType;
    }

    @Override
    protected final JSONObject buildBody() throws JSONException {

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("PAGE_NO", pageNo);
        jsonObject.put("PAGE_NUM", pageNum);
        jsonObject.put("TRADE_TYPE", tradeType);

        return jsonObject;
    }
}
