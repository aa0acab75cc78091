/*
 * Shows the account's bill records under four tabs: recharge, withdrawal, transfer and other
 * bills, where the last two pick a sub-type from a drop-down popup. A tab click, the start extras,
 * onResume or a pull gesture starts a reload; loadRecords asks ApiClient for one page of 20 rows,
 * and showRecords turns each row into a string map for the adapter. lastMonth is shared state
 * across pages, so each row is marked as starting the list, starting a new month or continuing the
 * current one. finishRefresh ends both pull directions and refreshes the "last updated" label.
 */
package com.brarivio.pay.activity.main;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarivio.pay.R;
import com.brarivio.pay.adapter.BaseListAdapter;
import com.brarivio.pay.adapter.DetailsAdapter;
import com.brarivio.pay.adapter.DetailsAdapter2;
import com.brarivio.pay.base.BaseActivity;
import com.brarivio.pay.entity.ActivityStack;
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
import java.util.List;
import java.util.Map;

/**
 * 账单明细：按充值、提现、转账及其他账单分类显示记录。
 */
public class DetailsActivity extends BaseActivity implements View.OnClickListener {

    private RelativeLayout rootLayout;
    private RelativeLayout rechargeLayout, withdrawLayout, transferLayout, otherBillLayout;
    ImageView rechargeImage, withdrawImage, transferImage, otherBillImage;
    TextView rechargeText, withdrawText, transferText,otherBillText;
    PullToRefreshListView refreshListView;
    ListView listView;

    DetailsAdapter2 recordAdapter;
    private DetailsAdapter otherRecordAdapter;

    /**
     * Value of the "details" extra; onCreate maps "0" to transfer-to-card, "1" to account
     * transfer, "2" to withdrawal and "3" to other bills, and null or empty to recharge.
     */
    private String detailsType; // 账单类型
    private String fromWhere; // 来源页面

    /**
     * Tab index 0..3 in the order used by selectTab.
     */
    int selectedIndex = 0;
    /**
     * Keyed by trade type; holds the last page number that returned at least one record, and an
     * empty page leaves it unchanged.
     */
    HashMap<String, Integer> pageIndexMap = new HashMap<String, Integer>();

    private final SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd HH:mm");
    /**
     * Month (yyyy-MM) of the most recently added row; empty means the next row starts the list.
     */
    String lastMonth = "";
    /**
     * Either a tab layout id or a popup item id, such as tv_transfer_card_details, depending on
     * how the tab was chosen.
     */
    int selectedViewId;
    String titleText;
    PopupWindow transferPopup;
    PopupWindow otherBillPopup;

    /**
     * The lists are rebuilt in tab order on each call, so index must be 0..3; anything else throws
     * when the item is selected after all four are cleared.
     */
    void selectTab(int index) {
        List<ImageView> images = new ArrayList<ImageView>();
        images.add(rechargeImage);
        images.add(withdrawImage);
        images.add(transferImage);
        images.add(otherBillImage);
        List<TextView> texts = new ArrayList<TextView>();
        texts.add(rechargeText);
        texts.add(withdrawText);
        texts.add(transferText);
        texts.add(otherBillText);
        for (int i = 0; i < images.size(); i++) {
            images.get(i).setSelected(false);
            texts.get(i).setSelected(false);
        }
        images.get(index).setSelected(true);
        texts.get(index).setSelected(true);
    }

    /**
     * 将查询到的记录加入列表，并按月份标记分组
     */
    void showRecords(BaseListAdapter adapter, OrderPageResponse response, boolean refresh, String tradeType,
            int page) {
        // A refresh reattaches the adapter and restarts month grouping, while a page load notifies
        // the adapter before the new rows are added.
        if (refresh) {
            lastMonth = "";
            listView.setAdapter(adapter);
            adapter.updateData();
        } else {
            adapter.notifyDataSetChanged();
        }
        ArrayList<OrderItem2> records = response.getOrders();
        if (records.size() != 0) {
            // A page with fewer than 20 records turns off loading of further pages.
            if (records.size() < 20) {
                refreshListView.setHasMoreData(false);
            }
            // Recorded only for a non-empty page, so the next page to load can follow on from the
            // last page that returned rows.
            pageIndexMap.put(tradeType, page);
            for (int i = 0; i < records.size(); i++) {
                OrderItem2 item = records.get(i);
                Map<String, String> map = new HashMap<String, String>();
                map.put("ORDDT", item.orderTime);
                map.put("TXNAMT", item.money);
                map.put("ORDSTS", item.orderState);
                map.put("ORDNO", item.orderNo);
                map.put("ORDER_STATE_TITLE", item.orderStateTitle);
                map.put("IS_INCREASE", item.isIncrease);
                map.put("REMARK", item.remark);
                String type = item.tradeType;
                map.put("TRADE_TYPE", item.tradeType);
                map.put("IS_CECREASE", item.isDecrease);
                // Even positions store their own index and odd positions store "1": positions 0,
                // 1, 2, 3 give "0", "1", "2", "1".
                if (i % 2 == 0) {
                    map.put("i", String.valueOf(i));
                } else {
                    map.put("i", "1");
                }
                // orderTime is parsed as yyyyMMddHHmmss and reduced to yyyy-MM, so rows are
                // compared by month only and day and time are ignored.
                String month = DateUtils.convertDateFormat(item.orderTime, "yyyy-MM", "yyyyMMddHHmmss");
                String sign;
                // Sign "2" marks the first row after a reset, "1" a row whose month differs from
                // the row before it, and "0" the same month; rows from months A, A, B after a
                // refresh get 2, 0, 1.
                if (StringUtils2.isEmpty(lastMonth)) {
                    lastMonth = month;
                    sign = "2";
                } else if (month.equals(lastMonth)) {
                    sign = "0";
                } else {
                    lastMonth = month;
                    sign = "1";
                }
                map.put("sign", sign);
                map.put("stateDetails", titleText);
                // Trade types "1", "2" and "7" get detailsAll "2", and every other type gets "0".
                if (!type.equals("1") && !type.equals("2") && !type.equals("7")) {
                    map.put("detailsAll", "0");
                } else {
                    map.put("detailsAll", "2");
                }
                adapter.setData(map);
                // lastMonth ends as the last row's month, so the first row of the next page is
                // compared with it and does not open a new month group when the month continues.
                if (i == records.size() - 1) {
                    lastMonth = month;
                }
            }
            finishRefresh();
            return;
        }
        // An empty page leaves hasMoreData and pageIndexMap unchanged and only ends the refresh.
        finishRefresh();
    }

    void loadRecords(String tradeType, int page, BaseListAdapter adapter, boolean refresh) {
        ApiClient.init();
        // Page size "20" matches the 20-row threshold in showRecords that stops further paging.
        ApiClient.queryBillList(tradeType, "" + page, "20",
                new DetailsCallback(this, this, adapter, refresh, tradeType, page));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Recharge and withdrawal reload at once; titleText is set afterwards, and showRecords
            // reads it only when rows are added.
            case R.id.rl_recharge_details:
                refreshData();
                titleText = getString(R.string.TV_RECHARGE_);
                selectTab(0);
                selectedIndex = 0;
                selectedViewId = R.id.rl_recharge_details;
                break;

            case R.id.rl_withdraw_details:
                refreshData();
                titleText = getString(R.string.TV_WITHDRAW_);
                selectTab(1);
                selectedIndex = 1;
                selectedViewId = R.id.rl_withdraw_details;
                break;

            case R.id.rl_transfer_details:
                // Transfer does not reload here; the popup's items pick the sub-type.
                selectTab(2);
                // The popup and its item listeners are built once and reused on later clicks.
                if (transferPopup == null) {
                    View popView = getLayoutInflater().inflate(R.layout.pop_transfer_details_choose, null);
                    transferPopup = new PopupWindow(popView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                    popView.findViewById(R.id.tv_transfer_account_details).setOnClickListener(new TransferPayTabListener(this));
                    popView.findViewById(R.id.tv_transfer_card_details).setOnClickListener(new TransferCardTabListener(this));
                    popView.findViewById(R.id.tv_transfer_receive_details).setOnClickListener(new TransferGetTabListener(this));
                }
                transferPopup.setFocusable(true);
                transferPopup.setOutsideTouchable(true);
                // A background drawable is set so that, together with outside-touchable, a touch
                // outside the popup dismisses it on older Android versions.
                transferPopup.setBackgroundDrawable(new BitmapDrawable());
                transferPopup.setOnDismissListener(new DetailsMenuDismissListener(this));
                transferPopup.showAsDropDown(v, 0, 15);
                break;
            //账单详情二级菜单
            case R.id.rl_other_bill_details:

                selectTab(3);
                if (otherBillPopup == null) {
                    View popView = getLayoutInflater().inflate(R.layout.pop_other_bill_choose, null);
                    otherBillPopup = new PopupWindow(popView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                    popView.findViewById(R.id.tv_consume_details).setOnClickListener(new ConsumeTabListener(this));
                    popView.findViewById(R.id.tv_other_bills_details).setOnClickListener(new OtherBillsTabListener(this));
                }
                otherBillPopup.setFocusable(true);
                otherBillPopup.setOutsideTouchable(true);
                otherBillPopup.setBackgroundDrawable(new BitmapDrawable());
                otherBillPopup.setOnDismissListener(new DetailsPopupDismissListener(this));
                // Shifted 50 px left, unlike the transfer popup, which keeps the anchor's left
                // edge.
                otherBillPopup.showAsDropDown(v, -50, 15);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);
        ActivityStack.activities.add(this);
        setTitleResId(R.string.BFB_DETAIL);
        setLeftBackButton();
        setTitleTransparent();
        setRightButton(R.drawable.icon_details_all, new DetailsAllClickListener(this));

        // Both adapters get the activity's extras; refreshData clears only recordAdapter.
        recordAdapter = new DetailsAdapter2(this, extras);
        otherRecordAdapter = new DetailsAdapter(this, extras);

        rootLayout = (RelativeLayout) findViewById(R.id.rl_layout);
        rechargeLayout = (RelativeLayout) findViewById(R.id.rl_recharge_details);
        withdrawLayout = (RelativeLayout) findViewById(R.id.rl_withdraw_details);
        transferLayout = (RelativeLayout) findViewById(R.id.rl_transfer_details);
        otherBillLayout = (RelativeLayout) findViewById(R.id.rl_other_bill_details);
        rechargeImage = (ImageView) findViewById(R.id.img_recharge_details);
        withdrawImage = (ImageView) findViewById(R.id.img_withdraw_details);
        transferImage = (ImageView) findViewById(R.id.img_transfer_details);
        otherBillImage = (ImageView) findViewById(R.id.img_other_bill_details);
        rechargeText = (TextView) findViewById(R.id.tv_recharge_details);
        withdrawText = (TextView) findViewById(R.id.tv_withdraw_details);
        otherBillText = (TextView) findViewById(R.id.tv_other_bill_details);
        transferText = (TextView) findViewById(R.id.tv_transfer_details);
        refreshListView = (PullToRefreshListView) findViewById(R.id.listView);

        // With null extras no tab is selected and titleText stays null; a detailsType other than
        // "0" to "3" also selects no tab.
        if (extras != null) {
            detailsType = extras.getString("details");
            fromWhere = extras.getString("fromWhere");
            if (!StringUtils2.isEmpty(detailsType)) {
                if (detailsType.equals("0")) {
                    transferImage.setBackgroundResource(R.drawable.bg_btn_transfer_card_details);
                    transferText.setText(getString(R.string.TRANSFER_TO_CARD_));
                    selectedIndex = 2;
                    selectTab(2);
                    selectedViewId = R.id.tv_transfer_card_details;
                    titleText = getString(R.string.TRANSFER_CARD);
                } else if (detailsType.equals("1")) {
                    transferImage.setBackgroundResource(R.drawable.bg_btn_transfer_pay_details);
                    transferText.setText(getString(R.string.ACCOUNT_PAY));
                    selectedIndex = 2;
                    selectTab(2);
                    selectedViewId = R.id.tv_transfer_account_details;
                    titleText = getString(R.string.TRANSFER_PAY);
                } else if (detailsType.equals("2")) {
                    selectedIndex = 1;
                    selectTab(1);
                    selectedViewId = R.id.rl_withdraw_details;
                    titleText = getString(R.string.TV_WITHDRAW_);
                } else if (detailsType.equals("3")) {
                    selectedIndex = 3;
                    selectTab(3);
                    // For detailsType "3", a non-empty fromWhere selects the consume sub-type;
                    // otherwise it selects the other-bills sub-type, and each changes the tab's
                    // icon and label to match.
                    if (!TextUtils.isEmpty(fromWhere)) {
                        titleText = getString(R.string.TV_CONSUME_);
                        otherBillImage.setBackgroundResource(R.drawable.bg_btn_consume_details);
                        otherBillText.setText(getString(R.string.CONSUME_RECORD));
                        selectedViewId = R.id.tv_consume_details;
                    } else {
                        titleText = getString(R.string.TITLE_CREDIT_PAYMENT);
                        otherBillImage.setBackgroundResource(R.drawable.bg_btn_other_bill_details);
                        otherBillText.setText(getString(R.string.OTHER_BILL));
                        selectedViewId = R.id.tv_other_bills_details;
                    }
                }
            } else {
                selectedIndex = 0;
                selectTab(0);
                selectedViewId = R.id.rl_recharge_details;
                titleText = getString(R.string.TV_RECHARGE_);
            }
        }
        // Pulling up loads the next page; loading on scroll to the end is off.
        refreshListView.setPullLoadEnabled(true);
        refreshListView.setScrollLoadEnabled(false);
        listView = refreshListView.getRefreshableView();
        listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        listView.setDividerHeight(0);

        rechargeLayout.setOnClickListener(this);
        withdrawLayout.setOnClickListener(this);
        transferLayout.setOnClickListener(this);
        otherBillLayout.setOnClickListener(this);

        refreshListView.setOnRefreshListener(new DetailsListLoader(this));
        updateRefreshTime();
        // Starts the first load; onResume also calls refreshData right after onCreate, so on first
        // launch both run.
        refreshListView.doPullRefreshing(true, 500);

    }

    /**
     * Ends both pull directions, since the same callback serves refresh and load-more.
     */
    final void finishRefresh() {
        refreshListView.onPullDownRefreshComplete();
        refreshListView.onPullUpRefreshComplete();
        updateRefreshTime();
    }

    /**
     * Clearing lastMonth makes the next row get sign "2", so month grouping starts over.
     */
    final void refreshData() {
        lastMonth = "";
        showLoading();
        recordAdapter.updateData();
        refreshListView.doPullRefreshing(false, 500, 0);

    }

    private void updateRefreshTime() {
        long currentTime = System.currentTimeMillis();
        // The label uses the month-day hour:minute format of dateFormat.
        String labelString = 0 == currentTime ? "" : dateFormat.format(new Date(currentTime));
        refreshListView.setLastUpdatedLabel(labelString);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every return to the screen, so the list reflects changes made in other pages.
        refreshData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 退出键
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super.onBackPressed runs first; then at most one popup is closed per press, the transfer
        // popup first.
        if (null != transferPopup && transferPopup.isShowing()) {
            transferPopup.dismiss();
        } else if (null != otherBillPopup && otherBillPopup.isShowing()) {
            otherBillPopup.dismiss();
        }
    }
}
