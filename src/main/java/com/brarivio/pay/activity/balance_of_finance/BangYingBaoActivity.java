/*
 * Screen for a balance-finance product that shows the holding amount, a profit carousel, and a
 * graph that switches between two profit series. onCreate binds the views, routes most clicks to
 * onClick, reads the user ids from the launch extras (or creates an empty bundle), selects the
 * seven-day tab, and sets the carousel adapter. Every onResume clears both transfer radios and
 * queries the last seven days of profit through ApiClient, with SevenDayProfitHandler receiving
 * the result. The shared extras bundle gathers tab and transfer choices and is passed on to the
 * pages this screen opens.
 */
package com.brarivio.pay.activity.balance_of_finance;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarivio.pay.R;
import com.brarivio.pay.activity.details.DetailsBofEarnActivity;
import com.brarivio.pay.activity.html.HtmlProtocolActivity;
import com.brarivio.pay.base.BaseActivity;
import com.brarivio.pay.entity.ActivityStack;
import com.brarivio.pay.http.ApiClient;
import com.brarivio.pay.view.GraphicalView;
import com.brarivio.pay.view.RiseNumberTextView;
import com.brarivio.pay.view.carousel.Carousel;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * Fields without the private modifier are visible to the package's handler and adapter classes,
 * which are constructed with this activity.
 */
@SuppressLint("ResourceAsColor")
public class BangYingBaoActivity extends BaseActivity implements View.OnClickListener {
    Carousel carousel;
    private TextView helpText;
    TextView amountView;
    TextView sevenDayCountView;
    TextView greatBenefitCountView;

    private RadioButton transferInRadio;
    private RadioButton transferOutRadio;
    private RelativeLayout bybLayout;
    private RelativeLayout sevenDayLayout;
    private RelativeLayout greatBenefitLayout;
    /**
     * The initial capacity of 3 matches the three carousel titles set in onCreate.
     */
    ArrayList<RiseNumberTextView> carouselViews = new ArrayList<RiseNumberTextView>(3);
    private TextView sevenDayLabel;
    private TextView greatBenefitLabel;
    GraphicalView graphicalView;
    double profit;
    double[] sevenDayValues;
    double[] greatBenefitValues;

    // 选中七日收益曲线
    final void selectSevenDayTab() {
        // Highlights the seven-day tab with font_2 and the pressed background, and dims the other
        // tab with font_7 and the normal background, mirroring the rl_greatbenefitr case in
        // onClick.
        sevenDayLabel
                .setTextColor(getResources().getColor(R.color.brarivio_font_2));
        sevenDayCountView.setTextColor(getResources().getColor(
                R.color.brarivio_font_2));
        greatBenefitLabel.setTextColor(getResources().getColor(
                R.color.brarivio_font_7));
        greatBenefitCountView.setTextColor(getResources().getColor(
                R.color.brarivio_font_7));
        sevenDayLayout
                .setBackgroundResource(R.drawable.ratio_graph_bg_press);
        greatBenefitLayout
                .setBackgroundResource(R.drawable.ratio_graph_bg_normal);
        // Records "00" for the seven-day series (the other tab writes "01") in the bundle that the
        // graph click passes to DetailsBofEarnActivity. extras must already be non-null, which
        // onCreate ensures before calling this.
        extras.putString("iv_graph_pic", "00");
    }

    boolean dataLoaded;
    double[] carouselAmounts = new double[3];
    private String startDate;
    private String endDate;
    String[] carouselTitles = new String[3];

    static void markDataLoaded(BangYingBaoActivity activity) {
        activity.dataLoaded = true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_byb:// 传到转入记录页面
                extras.putString("JUMPINTENT", "transfer");
                // Opens the transfer record page for a result with request code 102, carrying the
                // shared extras.
                openPageForResult(TransferRecordOfBybActivity.class, "", extras, 102);
                break;
            case R.id.rb_transfer_in_byb:
                extras.putString("BOFTR", "IN");
                // The progress dialog is shown before the asynchronous transfer-in query starts.
                // The direction "IN" is stored first so that the page opened afterwards can read
                // it from extras.
                progressDialog.show();
                //点转入
                ApiClient.getInstance();
                ApiClient.queryTransferIn(new TransferInHandler(this, this));
                break;
            case R.id.rb_transfer_out_byb:
                // "OUT" overwrites any earlier "IN" under the same BOFTR key.
                extras.putString("BOFTR", "OUT");
                progressDialog.show();
                ApiClient.getInstance();
                // 取出转出账户信息
                ApiClient.queryTransferOut(new TransferOutHandler(this));

                break;
            case R.id.rl_7_day:
                selectSevenDayTab();
                // Redraws the graph with the seven-day series and the shared date labels. The
                // boolean is true here and false for the other series.
                graphicalView.setYValueAray(sevenDayValues,
                        dateLabels, true);
                break;
            case R.id.rl_greatbenefitr:
                // Same highlighting as selectSevenDayTab, with the roles of the two tabs swapped.
                sevenDayLayout
                        .setBackgroundResource(R.drawable.ratio_graph_bg_normal);
                sevenDayLabel.setTextColor(getResources().getColor(
                        R.color.brarivio_font_7));
                sevenDayCountView.setTextColor(getResources().getColor(
                        R.color.brarivio_font_7));
                greatBenefitLayout
                        .setBackgroundResource(R.drawable.ratio_graph_bg_press);
                greatBenefitLabel.setTextColor(getResources().getColor(
                        R.color.brarivio_font_2));
                greatBenefitCountView.setTextColor(getResources().getColor(
                        R.color.brarivio_font_2));
                extras.putString("iv_graph_pic", "01");
                graphicalView.setYValueAray(greatBenefitValues,
                        dateLabels, false);
                break;

            case R.id.tv_byb_help:
                // Opens the protocol HTML page with TO_HTML set to 4.
                openPageWithExtras(HtmlProtocolActivity.class, "TO_HTML",
                        4, false);
                break;

            case R.id.iv_graph_pic:
                // Opens the earnings detail page for request 100. extras carries the current
                // iv_graph_pic tab marker.
                openPageForResult(DetailsBofEarnActivity.class, "", extras, 100);
                break;

            default:
                break;
        }
    }

    String[] dateLabels;
    String tabKey;
    int selectedTab;
    Handler handler = new BangYingBaoHandler(this);

    private String userNo;

    // 返回距今 offset 天的日期，格式为 yyyyMMdd
    private static String formatDate(int offset) {
        // Calendar.add moves across month and year boundaries, so an offset of -6 early in a month
        // lands in the previous month.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, offset);
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so adding 1 gives 1 to 12.
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        String fix = month + "";
        String dayThis = day + "";
        if (month == 0) {
            year = year - 1;
            month = 12;
            fix = "12";
        }
        // Month and day are zero-padded to two digits. For month index 2 and day 5 this gives "03"
        // and "05", and the result is the four-digit year followed by "0305".
        if (month < 10) {
            fix = "0" + month;
        }
        if (day < 10) {
            dayThis = "0" + day;
        }
        return year + "" + fix
                + dayThis;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bangyingbao);
        ActivityStack.activities.add(this);
        extras = getIntent().getExtras();
        // The titles are resolved from resources here, replacing the empty three-slot array, in
        // the order yesterday, total, last month.
        carouselTitles = new String[]{getString(R.string.TV_PROFIT_YESTERDAY),
                getString(R.string.TV_ROFIT_TOTAL),
                getString(R.string.TV_ROFIT_LASTMONTH)};
        carousel = (Carousel) findViewById(R.id.carousel);
        helpText = (TextView) findViewById(R.id.tv_byb_help);
        amountView = (TextView) findViewById(R.id.tv_byb_amount);
        bybLayout = (RelativeLayout) findViewById(R.id.rl_byb);
        transferInRadio = (RadioButton) findViewById(R.id.rb_transfer_in_byb);
        transferOutRadio = (RadioButton) findViewById(R.id.rb_transfer_out_byb);
        sevenDayLayout = (RelativeLayout) findViewById(R.id.rl_7_day);
        sevenDayLabel = (TextView) findViewById(R.id.tv_7_day);
        sevenDayCountView = (TextView) findViewById(R.id.tv_7_day_count);
        greatBenefitLayout = (RelativeLayout) findViewById(R.id.rl_greatbenefitr);
        greatBenefitLabel = (TextView) findViewById(R.id.tv_greatbenefitr);
        greatBenefitCountView = (TextView) findViewById(R.id.tv_greatbenefitr_count);
        graphicalView = (GraphicalView) findViewById(R.id.iv_graph_pic);
        graphicalView.setOnClickListener(this);
        helpText.setOnClickListener(this);
        transferInRadio.setOnClickListener(this);
        transferOutRadio.setOnClickListener(this);
        bybLayout.setOnClickListener(this);
        sevenDayLayout.setOnClickListener(this);
        greatBenefitLayout.setOnClickListener(this);

        carousel.setOnItemClickListener(new CarouselItemClickListener(this));
        extras = getIntent().getExtras();
        // Without launch extras a fresh Bundle is created, because selectSevenDayTab and onClick
        // write into extras unconditionally. The help text is made visible only when extras were
        // supplied.
        if (extras != null) {
            helpText.setVisibility(View.VISIBLE);
            userId = extras.getString("USRID");
            userNo = extras.getString("USRNO");
        } else {
            extras = new Bundle();
        }
        // This call must come after the extras null check, since it writes into the bundle.
        selectSevenDayTab();
        carousel.setGravity(Gravity.CENTER_VERTICAL);
        carousel.setAdapter(new BangYingBaoCarouselAdapter(this, this));
        // The analytics event fires only when a user id is known. It records userNo under "UserId"
        // with a value of 100.
        if (!TextUtils.isEmpty(userId)) {
            Map<String, String> map = new HashMap<String, String>();
            map.put("UserId", userNo);
            MobclickAgent.onEventValue(this, "Within_Finance", map, 100);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both radios are unchecked on every resume, so returning from a transfer page does not
        // leave either one shown as selected.
        transferInRadio.setChecked(false);
        transferOutRadio.setChecked(false);
        progressDialog.show();
        // 查询最近七天的收益
        startDate = BangYingBaoActivity.formatDate(-6);
        endDate = BangYingBaoActivity.formatDate(0);
        ApiClient.getInstance();
        // The progress dialog shown above stays up while this asynchronous query runs.
        ApiClient.querySevenDayProfit(startDate, endDate, new SevenDayProfitHandler(this, this));
    }
}
