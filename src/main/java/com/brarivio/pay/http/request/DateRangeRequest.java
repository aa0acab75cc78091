/*
 * Sends the caller's begin and end dates plus two more fields: PRD_CD, fixed at "000", and TX_DT,
 * the device's current date formatted as yyyyMMdd. BaseRequest.buildRequestJson adds the header.
 */
package com.brarivio.pay.http.request;

import java.util.Date;

import com.brarivio.pay.constants.ServiceDomFiles;
import com.brarivio.pay.util.DateUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class DateRangeRequest extends BaseRequest {
    /* body部分参数 */
    private String begDt;// 起始日期
    private String endDt;

    public DateRangeRequest(String begDt, String endDt) {
        super(ServiceDomFiles.reqApp4090010In);
        this.begDt = begDt;
        this.endDt = endDt;
    }

    @Override
    protected final JSONObject buildBody() throws JSONException {

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("PRD_CD", "000");
        // TX_DT is computed each time buildBody runs, so it reflects when the JSON is built, not
        // when the request was constructed.
        jsonObject.put("TX_DT", DateUtils.formatDate(new Date(), "yyyyMMdd"));
        jsonObject.put("BEG_DT", begDt);
        jsonObject.put("END_DT", endDt);

        return jsonObject;
    }

}
