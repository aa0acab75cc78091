/*
 * Lists bills in a pull-to-refresh list. onCreate sets up the list, registers
 * DetailsPagingListener and starts a refresh. requestBills asks ApiClient for one page of 20 bills
 * of a transaction type through a DetailsRequestCallback. showBills turns a page of orders into
 * row maps for the adapter, each with a sign marking month changes. That sign is computed against
 * lastBillDate, which carries over from page to page until a fresh load resets it.
 */
package com.brarivio.pay.activity.details;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.brarivio.pay.R;
import com.brarivio.pay.adapter.BaseListAdapter;
import com.brarivio.pay.adapter.DetailsAdapter2;
import com.brarivio.pay.base.BaseActivity;
import com.brarivio.pay.http.ApiClient;
import com.brarivio.pay.http.response.OrderItem2;
import com.brarivio.pay.http.response.OrderPageResponse;
import com.brarivio.pay.util.DateUtils;
import com.brarivio.pay.util.StringUtils2;
import com.brarivio.pay.view.PullToRefreshListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class DetailsAllActivity extends BaseActivity {
    private PullToRefreshListView pullRefreshView;
    private ListView listView;

    DetailsAdapter2 presenter;

    /**
     * Last page number, per transaction type, whose response held at least one order. Empty pages
     * leave it unchanged.
     */
    HashMap<String, Integer> requestPages = new HashMap<>();

    private SimpleDateFormat timeFormat = new SimpleDateFormat("MM-dd HH:mm");
    /**
     * Converted date of the last order added. A fresh load resets it to "".
     */
    private String lastBillDate;

    // Requests one page of 20 bills for the given transaction type
    static void requestBills(DetailsAllActivity activity, String txnType, int page, BaseListAdapter adapter, boolean isUp) {
        // The page is sent as a string, and the page size "20" matches the short-page test in
        // showBills.
        ApiClient.queryBillList(txnType, "" + page, "20", new DetailsRequestCallback(activity, activity, adapter, isUp, txnType, page));
    }

    /**
     * Completes both the pull-down and the pull-up state, whichever one started the load, then
     * updates the time label.
     */
    final void finishRefresh() {
        pullRefreshView.onPullDownRefreshComplete();
        pullRefreshView.onPullUpRefreshComplete();
        updateRefreshTime();
    }

    private void updateRefreshTime() {
        String time;
        long last = System.currentTimeMillis();
        if (0 == last) {
            time = "";
        } else {
            time = timeFormat.format(new Date(last));
        }
        pullRefreshView.setLastUpdatedLabel(time);
    }

    protected final void showBills(BaseListAdapter baseListAdapter, OrderPageResponse resp, boolean isUp, String txnType, int page) {
        // isUp means a fresh load. Clearing lastBillDate gives the first order of this page sign
        // "2", and the adapter is set on the list again. Otherwise the adapter is only notified,
        // and that happens before this page's rows are added below.
        if (isUp) {
            lastBillDate = "";
            listView.setAdapter(baseListAdapter);
            baseListAdapter.updateData();
        } else {
            baseListAdapter.notifyDataSetChanged();
        }
        ArrayList orders = resp.getOrders();
        // An empty page ends the refresh without touching hasMoreData, requestPages or
        // lastBillDate.
        if (orders.size() != 0) {
            // A page with fewer than 20 orders stops further loading. A full page of 20 orders
            // leaves loading on.
            if (orders.size() < 20) {
                pullRefreshView.setHasMoreData(false);
            }
            requestPages.put(txnType, page);
            for (int j = 0; j < orders.size(); j++) {
                OrderItem2 order = (OrderItem2) orders.get(j);
                Map<String, String> dataMap = new HashMap<>();
                dataMap.put("ORDDT", order.orderTime);
                dataMap.put("TXNAMT", order.money);
                dataMap.put("ORDSTS", order.orderState);
                dataMap.put("ORDNO", order.orderNo);
                dataMap.put("ORDER_STATE_TITLE", order.orderStateTitle);
                dataMap.put("IS_INCREASE", order.isIncrease);
                dataMap.put("REMARK", order.remark);
                dataMap.put("TRADE_TYPE", order.tradeType);
                dataMap.put("IS_CECREASE", order.isDecrease);
                // Orders are compared by this converted value. Example on a fresh load with orders
                // in months A, A, B: the signs become "2", "0", "1". If the next page starts in
                // month B, its first row gets "0", since lastBillDate still holds B.
                String date = DateUtils.convertDateFormat(order.orderTime, "yyyy-MM", "yyyyMMddHHmmss");
                // "2" marks the first month, "1" a new month, "0" the same month as before
                String sign;
                if (StringUtils2.isEmpty(lastBillDate)) {
                    lastBillDate = date;
                    sign = "2";
                } else if (date.equals(lastBillDate)) {
                    sign = "0";
                } else {
                    lastBillDate = date;
                    sign = "1";
                }
                dataMap.put("sign", sign);

                dataMap.put("stateDetails", "");
                dataMap.put("detailsAll", "1");
                baseListAdapter.setData(dataMap);

                if (j == orders.size() - 1) {
                    lastBillDate = date;
                }
            }
            finishRefresh();
        } else {
            finishRefresh();
        }
    }

    public void onActivityResult(int requrestCode, int resultCode, Intent data) {
        super.onActivityResult(requrestCode, resultCode, data);
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details_all);
        setTitleResId(R.string.BILL_DETAIL_);
        setLeftBackButton();
        presenter = new DetailsAdapter2(this, extras);
        pullRefreshView = (PullToRefreshListView) findViewById(R.id.listView);
        // Pull-up loading is on and scroll loading is off, so further pages come only from a
        // pull-up.
        pullRefreshView.setPullLoadEnabled(true);
        pullRefreshView.setScrollLoadEnabled(false);
        listView = pullRefreshView.getRefreshableView();
        // 2 is View.OVER_SCROLL_NEVER.
        listView.setOverScrollMode(2);
        listView.setDividerHeight(0);
        pullRefreshView.setOnRefreshListener(new DetailsPagingListener(this));
        updateRefreshTime();
        pullRefreshView.doPullRefreshing(true, 500);
    }
}
