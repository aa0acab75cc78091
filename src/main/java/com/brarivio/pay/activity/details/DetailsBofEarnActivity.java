/*
 * Lists the exclusive account earnings for the last 30 days under two tabs, the seven-day annual
 * rate and daily income. onCreate computes the date range, starts queryEarnings with
 * EarnQueryCallback and selects the starting tab from the iv_graph_pic extra ("00" or "01").
 * showEarnList fills both EarnAdapters from one response, so switching tabs only swaps the adapter
 * and needs no new query. tabType is the shared state: the tab methods set it, and showEarnList
 * reads it to pick which adapter to attach.
 */
package com.brarivio.pay.activity.details;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarivio.pay.R;
import com.brarivio.pay.adapter.EarnAdapter;
import com.brarivio.pay.base.BaseActivity;
import com.brarivio.pay.http.ApiClient;
import com.brarivio.pay.http.response.AccountInfoResponse;
import com.brarivio.pay.http.response.ProfitDetailItem;
import com.brarivio.pay.view.PullToRefreshListView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * 专属账户收益明细
 */
public class DetailsBofEarnActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Tab buttons. Their clicks reach onClick through their view ids.
     */
    private RelativeLayout sevenDayLayout, greatBenefitLayout; // 7天按钮. 德宝财富按钮
    private TextView sevenDayText, greatBenefitText;// 德宝财富 7日

    private PullToRefreshListView mPRLV;
    ListView listView;
    EarnAdapter sevenDayAdapter, greatBenefitAdapter;
    /**
     * "00" selects the seven-day tab and "01" daily income. Any other value selects neither.
     */
    String tabType;// 00 7日年化 01德宝财富

    private String endDate;

    private String startDate;

    private String userNo;

    /**
     * 取相对今天偏移若干天的日期
     * 
     * @param Offset 天数偏移
     * @return yyyymmdd
     */
    private static String formatDateOffset(int Offset) {
        // Shifts today by Offset days, and Calendar rolls month and year as needed. The result is
        // the year, then the month (1–12), then the day, with the last two zero-padded. Month 3
        // and day 7 give the year followed by "0307".
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, Offset);

        int year = calendar.get(Calendar.YEAR);
        int month = (calendar.get(Calendar.MONTH) + 1);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        String monthString = month + "";
        String dayString = day + "";
        int oldyear = year;

        if (month == 0) {
            oldyear = year - 1;
            month = 12;
            monthString = "12";
        }

        if (month < 10)
            monthString = "0" + month;
        if (day < 10)
            dayString = "0" + day;

        String yearString = oldyear + "";
        String returnDate = yearString + monthString + dayString;

        return returnDate;
    }

    private void selectSevenDayTab() {
        sevenDayLayout.setBackgroundResource(R.drawable.ratio_graph_bg_press);
        sevenDayText.setTextColor(getResources().getColor(R.color.brarivio_font_2));
        greatBenefitLayout.setBackgroundResource(R.drawable.ratio_graph_bg_normal);
        greatBenefitText.setTextColor(getResources().getColor(R.color.brarivio_font_7));
        tabType = "00";
        listView.setAdapter(sevenDayAdapter);
    }

    /**
     * 填充收益列表，每个月份的第一条记录带分组头
     */
    static void showEarnList(DetailsBofEarnActivity activity, AccountInfoResponse response) {
        ArrayList<ProfitDetailItem> items = response.getProfitDetailItems();
        // Both adapters are cleared first so a repeated response replaces the list rather than
        // appending to it.
        activity.sevenDayAdapter.clear();
        activity.greatBenefitAdapter.clear();
        // The adapter for the current tab is reattached before rows are added.
        if (activity.tabType.equals("00")) {
            activity.listView.setAdapter(activity.sevenDayAdapter);
        } else if (activity.tabType.equals("01")) {
            activity.listView.setAdapter(activity.greatBenefitAdapter);
        }
        // Holds the yyyymm of the previous item so a header is added only when the month changes.
        String lastMonth = "";
        // Items are used in response order. With months A, A, B, A the rows get headers at the
        // 1st, 3rd and 4th items, so grouping relies on the response being sorted.
        for (ProfitDetailItem item : items) {
            Map<String, String> sevenDayMap = new HashMap<String, String>(2);
            Map<String, String> greatBenefitMap = new HashMap<String, String>(2);
            String navDate = item.navDate;
            sevenDayMap.put("NAVDT", navDate);
            sevenDayMap.put("TXAMT", item.sevenDayRate);
            greatBenefitMap.put("NAVDT", navDate);
            greatBenefitMap.put("TXAMT", item.dailyIncome);
            // The first 6 characters of navDate, yyyymm. navDate must have at least 6 characters.
            String month = navDate.substring(0, 6);
            if (!lastMonth.equals(month)) {
                // The first item of a month goes in with an empty header map. The continue keeps
                // it from being added a second time as a plain row.
                activity.sevenDayAdapter.addWithHeader(new HashMap(0), sevenDayMap);
                activity.greatBenefitAdapter.addWithHeader(new HashMap(0), greatBenefitMap);
                lastMonth = month;
                continue;
            }
            activity.sevenDayAdapter.addItem(sevenDayMap);
            activity.greatBenefitAdapter.addItem(greatBenefitMap);
        }
    }

    private void selectGreatBenefitTab() {
        sevenDayLayout.setBackgroundResource(R.drawable.ratio_graph_bg_normal);
        sevenDayText.setTextColor(getResources().getColor(R.color.brarivio_font_7));
        greatBenefitLayout.setBackgroundResource(R.drawable.ratio_graph_bg_press);
        greatBenefitText.setTextColor(getResources().getColor(R.color.brarivio_font_2));
        tabType = "01";
        listView.setAdapter(greatBenefitAdapter);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_7_day:// 七日年化
                selectSevenDayTab();
                break;
            case R.id.rl_greatbenefitr:// 德宝财富
                selectGreatBenefitTab();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bof_earn_details);

        // extras is reread from the intent here, so a missing bundle leaves userNo and tabType
        // null.
        extras = this.getIntent().getExtras();
        if (extras != null) {
            userNo = extras.getString("USRNO");
            tabType = extras.getString("iv_graph_pic"); // 00 7日年化 01 德宝财富
        }
        // 初始化控件
        sevenDayLayout = (RelativeLayout) findViewById(R.id.rl_7_day); // 7日年化
        sevenDayText = (TextView) findViewById(R.id.tv_7_day); // 7日年化
        greatBenefitLayout = (RelativeLayout) findViewById(R.id.rl_greatbenefitr); // 德宝财富
        greatBenefitText = (TextView) findViewById(R.id.tv_greatbenefitr);
        mPRLV = (PullToRefreshListView) findViewById(R.id.ptrl_list);
        // Both adapters get the same extras and differ only by the mode number passed.
        greatBenefitAdapter = new EarnAdapter(this, extras, 2);
        sevenDayAdapter = new EarnAdapter(this, extras, 1);
        // 设置模式：推拉都不可以
        mPRLV.setPullRefreshEnabled(false);
        mPRLV.setPullLoadEnabled(false);
        listView = (ListView) mPRLV.getRefreshableView();

        loadingDialog.show();

        // 查询区间：29天前到今天
        startDate = formatDateOffset(-29);
        endDate = formatDateOffset(0);

        ApiClient.initialize();
        ApiClient.queryEarnings(startDate, endDate, new EarnQueryCallback(this, this));

        // Sets the tab and its adapter after the query is started.
        if (tabType.equals("00")) {
            selectSevenDayTab();
        } else if (tabType.equals("01")) {
            selectGreatBenefitTab();
        }

    }

}
