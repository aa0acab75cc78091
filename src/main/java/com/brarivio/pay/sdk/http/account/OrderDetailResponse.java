/*
 * Parses an order-detail reply into fifteen public string fields. They cover service and version,
 * merchant, order identity and time, amount and currency, validity period, description and
 * callback values. parseBody fills them all from one JSON object after setBody. Because the fields
 * are public as well as exposed through getters, callers can also overwrite them directly.
 */
package com.brarivio.pay.sdk.http.account;

import org.json.JSONException;
import org.json.JSONObject;

import com.brarivio.pay.sdk.util.StringUtil;

public class OrderDetailResponse extends ResponseBase {

    // 服务的接口名称
    public String service;

    // 接口版本
    public String version;

    // 合作商户号
    public String merId;

    // 商户名称
    public String merName;

    public String reqId;

    public String orderId;

    public String orderTime;

    public String currency;

    /**
     * Kept as the server's amount text; no rounding or unit conversion happens here.
     */
    public String totalAmount;

    public String showUrl;

    // 订单有效期单位
    public String validUnit;

    // 订单有效期单位的个数
    public String validNum;

    // 描述当前订单交易详情
    public String productDesc;

    /**
     * Copied verbatim from BACK_PARAM, and this class does not interpret it.
     */
    public String backParam;

    public String notifyUrl;

    /**
     * Each key is read on its own, so their order does not matter. A missing key gives an empty
     * string. A body that is not a JSON object throws JSONException, and a blank body leaves all
     * fields null.
     */
    @Override
    public final void parseBody() throws JSONException {
        String body = this.body;
        if (!StringUtil.isBlank(body)) {
            JSONObject json = new JSONObject(body);
            backParam = json.optString("BACK_PARAM");
            service = json.optString("SERVICE");
            orderTime = json.optString("ORDER_TIME");
            showUrl = json.optString("SHOW_URL");
            notifyUrl = json.optString("NOTIFY_URL");
            merId = json.optString("MER_ID");
            validNum = json.optString("VALID_NUM");
            merName = json.optString("MER_NAME");
            orderId = json.optString("ORDER_ID");
            reqId = json.optString("REQ_ID");
            currency = json.optString("CURRENCY");
            productDesc = json.optString("PRODUCT_DESC");
            version = json.optString("VERSION");
            validUnit = json.optString("VALID_UNIT");
            totalAmount = json.optString("TOTAL_AMOUNT");
        }
    }

    public final String getService() {
        return service;
    }

    public final String getVersion() {
        return version;
    }

    public final String getMerId() {
        return merId;
    }

    public final String getMerName() {
        return merName;
    }

    public final String getReqId() {
        return reqId;
    }

    public final String getOrderId() {
        return orderId;
    }

    public final String getOrderTime() {
        return orderTime;
    }

    public final String getCurrency() {
        return currency;
    }

    public final String getTotalAmount() {
        return totalAmount;
    }

    public final String getShowUrl() {
        return showUrl;
    }

    public final String getValidUnit() {
        return validUnit;
    }

    public final String getValidNum() {
        return validNum;
    }

    public final String getProductDesc() {
        return productDesc;
    }

    public final String getBackParam() {
        return backParam;
    }

    public final String getNotifyUrl() {
        return notifyUrl;
    }

}
