/*
 * Parses a paged transaction list. The page number, page size, total count and a list-level order
 * type come from the body, and each DATA_SOURCE element becomes an OrderItem. Only the total and
 * the list have getters.
 */
package com.brarivio.pay.http.response;

import java.util.ArrayList;

import com.brarivio.pay.util.StringUtils2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderListResponse extends BaseResponse {
    private String pageNo;//当前页
    private String pageNum;//每页条数
    private String totalNum;//总条数
    private String orderType;//交易类型
    private ArrayList<OrderItem> orders;//交易列表

    public final String getTotalNum() {
        return totalNum;
    }

    public final ArrayList<OrderItem> getOrders() {
        return orders;
    }

    @Override
    public final void parse() throws JSONException {
        String body = this.body;
        if (!StringUtils2.isEmpty(body)) {
            JSONObject json = new JSONObject(body);
            // The array is fetched first, but the early return comes after the scalar fields and
            // the list creation. A body without DATA_SOURCE therefore still sets the paging fields
            // and yields an empty list.
            JSONArray array = json.optJSONArray("DATA_SOURCE");

            this.pageNo = json.optString("PAGE_NO");
            this.pageNum = json.optString("PAGE_NUM");
            this.totalNum = json.optString("TOT_NUM");
            // This list-level ORD_TYP is read separately from the ORD_TYP that each OrderItem
            // reads from its own element.
            this.orderType = json.optString("ORD_TYP");
            this.orders = new ArrayList<OrderItem>();
            if (array == null) return;

            for (int i = 0; i < array.length(); i++) {
                OrderItem orderItem = new OrderItem(this, array.get(i).toString());
                this.orders.add(orderItem);
            }
        }
    }

}
