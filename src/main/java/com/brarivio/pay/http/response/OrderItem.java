/*
 * One row of a transaction list, built from the JSON text of a single element. It keeps a
 * reference to the OrderListResponse that created it. Its public fields hold the dates, amounts,
 * mobile number and order type exactly as strings from the JSON.
 */
package com.brarivio.pay.http.response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 交易列表，条目数据
 */
public final class OrderItem {
    final OrderListResponse parent;
    public String createdAt;//订单创建时间
    public String orderNo;//订单号
    public String prodPrice;//商品价格
    public String mobileNo;//手机号码
    public String payAmount;//支付金额
    public String payFinishDate;//交易支付完成时间
    public String orderType;

    public OrderItem(OrderListResponse parent, String data) {
        this.parent = parent;

        // optString never throws, so only the JSONObject constructor can fail. A malformed element
        // prints its stack trace and leaves every field null.
        try {
            JSONObject json = new JSONObject(data);
            this.createdAt = json.optString("CRE_DT");
            this.orderNo = json.optString("ORD_NO");
            this.prodPrice = json.optString("PROD_PRICE");
            this.mobileNo = json.optString("MBL_NO");
            this.payAmount = json.optString("PAY_AMT");
            this.payFinishDate = json.optString("PAY_FIN_DT");
            this.orderType = json.optString("ORD_TYP");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
