/*
 * Lists the user's recharge orders in a pull-to-refresh list with two tabs: fee records of type
 * "01" and flow records of type "02". init and the tab clicks select a tab and trigger a pull
 * refresh. RechargeRefreshListener then requests a page for the current tabId, and
 * RechargeListCallback passes the response to onRechargeListLoaded, which adds rows marked with a
 * month-grouping sign. The fields tabId, rechargeType, pageIndex, lastMonth and adapter are shared
 * with those helper classes. Tapping a row opens its bill detail through
 * RechargeItemClickListener.
 */
package com.brarivio.pay.activity.mobrecharge;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarivio.pay.R;
import com.brarivio.pay.adapter.MobileRechargeAdapter;
import com.brarivio.pay.base.BaseActivity;
import com.brarivio.pay.http.response.OrderItem;
import com.brarivio.pay.http.response.OrderListResponse;
import com.brarivio.pay.util.DateUtils;
import com.brarivio.pay.util.StringUtils2;
import com.brarivio.pay.view.PullToRefreshListView;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 缴费明细
 */

@EActivity(R.layout.activity_recharge_details)
public class MobRechargeDetailsActivity extends BaseActivity {

    MobileRechargeAdapter adapter;
    /**
     * Page counter for load-more. RechargeRefreshListener increments it before each next-page
     * request, while a refresh asks for page 0 directly.
     */
    int pageIndex;
    String rechargeType;
    /**
     * Layout id of the selected tab. RechargeRefreshListener switches on it to pick the record
     * type, so it must be one of the two tab ids.
     */
    protected int tabId = R.id.rl_recharge_fee;
    /**
     * Month, in yyyy-MM form, of the last row added. It decides each new row's sign and is cleared
     * on a tab switch and on a refresh, so the next row starts a new group.
     */
    private String lastMonth;
    ListView listView;

    @ViewById
    RelativeLayout feeTabLayout, flowTabLayout;

    @ViewById
    ImageView feeIcon, flowIcon;

    @ViewById
    TextView feeText, flowText;

    @ViewById(R.id.lv_mob_details)
    PullToRefreshListView refreshListView;

    /**
     * Index 0 is the fee tab and 1 is the flow tab, matching the list order. Every pair is
     * deselected first so that exactly one pair stays selected. Any other index throws
     * IndexOutOfBoundsException.
     */
    private void selectTab(final int currentTab) {

        final List<ImageView> icons = new ArrayList<ImageView>();
        icons.add(feeIcon);
        icons.add(flowIcon);

        final List<TextView> texts = new ArrayList<TextView>();
        texts.add(feeText);
        texts.add(flowText);

        for (int i = 0; i < icons.size(); i++) {
            icons.get(i).setSelected(false);
            texts.get(i).setSelected(false);
        }

        icons.get(currentTab).setSelected(true);
        texts.get(currentTab).setSelected(true);
    }

    private void updateRefreshTime() {
        String date = DateUtils.formatDateTime(new Date());
        refreshListView.setLastUpdatedLabel(date);
    }

    @Click(R.id.rl_recharge_fee)
    final void onFeeTabClick() {
        lastMonth = "";
        // The refresh is requested before tabId changes below. The refresh listener reads tabId
        // when the refresh starts, so it sees the new tab only if that start comes after this
        // method returns.
        refreshListView.doPullRefreshing(true, 500);
        selectTab(0);
        rechargeType = "01";
        tabId = R.id.rl_recharge_fee;
        setTitleResId(R.string.TAB_DETAIL);
    }

    @Click(R.id.rl_recharge_flow)
    final void onFlowTabClick() {
        lastMonth = "";
        refreshListView.doPullRefreshing(true, 500);
        selectTab(1);
        rechargeType = "02";
        tabId = R.id.rl_recharge_flow;
        setTitleResId(R.string.TAB_DETAIL);
    }

    @AfterViews
    final void init() {
        setTitleResId(R.string.TAB_DETAIL);
        setLeftBackButton();
        setTitleTransparent();
        selectTab(0);
        rechargeType = "01";

        adapter = new MobileRechargeAdapter(context, extras);
        adapter.updateData();

        // More rows load through the pull-up gesture, not by scrolling to the end of the list.
        refreshListView.setPullLoadEnabled(true);
        refreshListView.setScrollLoadEnabled(false);

        listView = refreshListView.getRefreshableView();
        // 取消拖拽ListView时上下的阴影
        listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // 取消ListView的分割线
        listView.setDivider(new ColorDrawable(getResources().getColor(R.color.transparent)));

        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new RechargeItemClickListener(MobRechargeDetailsActivity.this));

        refreshListView.setOnRefreshListener(new RechargeRefreshListener(MobRechargeDetailsActivity.this));

        updateRefreshTime();
        // The first load goes through the same pull refresh as a tab switch, so the list fills
        // from page 0 of type "01".
        refreshListView.doPullRefreshing(true, 500);
    }

    /**
     * t is the isRefresh flag from RechargeListCallback: true for a page-0 refresh and false for
     * load-more.
     */
    protected final void onRechargeListLoaded(final OrderListResponse result, final boolean t) {
        String totalNum = result.getTotalNum();
        // A missing or zero total stops both indicators and adds no rows. A non-numeric total
        // throws NumberFormatException.
        if (StringUtils2.isEmpty(totalNum) || Integer.parseInt(totalNum) == 0) {
            refreshListView.onPullDownRefreshComplete();
            refreshListView.onPullUpRefreshComplete();
            return;
        }

        // On a refresh, the grouping month is cleared, the adapter is reattached and updateData is
        // called before any rows are added. On load-more nothing is cleared, and new rows follow
        // the existing ones.
        if (t) {
            lastMonth = "";
            listView.setAdapter(adapter);
            adapter.updateData();
        } else {
            adapter.notifyDataSetChanged();
        }

        final ArrayList<OrderItem> list = result.getOrders();

        // A page shorter than 50 rows is treated as the last page and disables further loading.
        // For example, 49 rows stops it and 50 rows keeps it enabled.
        if (list.size() < 50) {
            refreshListView.setHasMoreData(false);
        }

        for (int i = 0; i < list.size(); i++) {

            final OrderItem log = list.get(i);
            final String orderType = log.orderType;

            final HashMap<String, String> data = new HashMap<>();
            data.put("MBL_NO", log.mobileNo);
            data.put("ORD_NO", log.orderNo);
            data.put("CRE_DT", log.createdAt);
            data.put("PAY_AMT", log.payAmount);
            data.put("PROD_PRICE", log.prodPrice);
            data.put("ORD_TYP", orderType);

            // Keeps only the year and month of the yyyyMMddHHmmss creation time, so that rows can
            // be grouped by month.
            final String m = DateUtils.convertDateFormat(log.createdAt, "yyyy-MM", "yyyyMMddHHmmss");

            String sign;

            // Sign "2" marks the first row after a reset, "1" a row whose month differs from the
            // previous row, and "0" a row in the same month. For example, months A, A, B give the
            // signs 2, 0, 1, and on a later page a row in month B gets 0.
            if (StringUtils2.isEmpty(lastMonth)) {
                sign = "2";
                lastMonth = m;
            } else if (m.equals(lastMonth)) {
                sign = "0";
            } else {
                sign = "1";
                lastMonth = m;
            }
            data.put("sign", sign);
            adapter.setData(data);

            if (i == list.size() - 1) {
                lastMonth = m;
            }
        }

        adapter.notifyDataSetChanged();
    }

    /**
     * RechargeListCallback calls this on every outcome. It stops both indicators and stamps the
     * current time as the last update.
     */
    protected final void onRefreshComplete() {
        refreshListView.onPullDownRefreshComplete();
        refreshListView.onPullUpRefreshComplete();
        updateRefreshTime();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }
}
