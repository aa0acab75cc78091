/*
 * Shows earnings history for two metrics, the seven-day annualized rate and the income per ten
 * thousand, with one tab for each. onCreate picks the starting tab from the iv_graph_pic extra,
 * highlights it and loads the data; each tab click repeats the highlight and the load.
 * loadEarnDetails queries trades over a 30-day window and passes the tab index to
 * EarnDetailsCallback, which fills earnAdapter and writes stateIncomeLabel and stateIncomeValue
 * back to this activity.
 */
package com.brarivio.pay.activity.balance_of_finance;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarivio.pay.R;
import com.brarivio.pay.adapter.EarnDetailsAdapter;
import com.brarivio.pay.base.BaseActivity;
import com.brarivio.pay.http.ApiClient;
import com.brarivio.pay.view.PullToRefreshListView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class BofEarnDetailsActivity extends BaseActivity implements View.OnClickListener{
	
	private String usrNo;
	private String graphPic;
	private String startDate;
	private String endDate;

	private RelativeLayout sevenDayLayout;
	private RelativeLayout thousandsLayout;
	private ImageView sevenDayImage;
	private ImageView thousandsImage;
	private TextView sevenDayText;
	private TextView thousandsText;
	private PullToRefreshListView pullRefreshListView;
	ListView earnListView;
	EarnDetailsAdapter earnAdapter;
	/**
	 * Tab index: 0 is the seven-day tab and 1 is the per-ten-thousand tab. onCreate sets it from
	 * the extra before the first load.
	 */
	private int selectedIndex = 0;
	/**
	 * Clears the selected state of both image and text pairs, then marks only idx. idx must be 0
	 * or 1, because any other value throws IndexOutOfBoundsException on the two-element lists.
	 */
	private void selectTab(int idx) {
		List<ImageView> imageViews = new ArrayList<ImageView>();
		imageViews.add(sevenDayImage);
		imageViews.add( thousandsImage );
		List<TextView> textViews = new ArrayList<TextView>();
		textViews.add( sevenDayText );
		textViews.add( thousandsText );
		for (int i = 0; i < imageViews.size(); i++) {
			imageViews.get(i).setSelected(false);
			textViews.get(i).setSelected(false);
		}
		imageViews.get(idx).setSelected(true);
		textViews.get(idx).setSelected(true);
	}
	
	/**
	 * EarnDetailsCallback overwrites these for each row, so after a load they hold the values of
	 * the last row.
	 */
	String stateIncomeLabel;
	String stateIncomeValue;
	/**
	 * Both tabs use the same window, from 29 days ago to today, which is 30 days inclusive. days
	 * only reaches the callback, where it chooses which metric fills each row.
	 */
	private void loadEarnDetails(final int days) {
		showLoading();
		startDate = formatDateOffset(-29);
		endDate = formatDateOffset(0);
		ApiClient.getInstance();
		ApiClient.queryTrade(startDate, endDate, new EarnDetailsCallback(this,this,days));
	}
	
	/**
	 * Calendar.add moves the current date by offset days and handles month and year rollover. The
	 * result is year, month and day joined as yyyyMMdd, with month and day padded to two digits;
	 * for example, month 3 and day 7 become "03" and "07".
	 */
	private static String formatDateOffset(int offset) {
		Calendar calendar = Calendar.getInstance();
		calendar.add(Calendar.DAY_OF_MONTH, offset);
		int year = calendar.get(Calendar.YEAR);
		int month = calendar.get(Calendar.MONTH) + 1;
		int day = calendar.get(Calendar.DAY_OF_MONTH);
		String temp = month+"";
		String tempday = day+ "";
		if(month == 0)
		{
			year = year-1;
			month = 12;
			temp = "12";
		}
		if(month<10)
		{
			temp = "0"+month;			
		}
		if(day<10)
		{
			tempday = "0" + day;			
		}
		return year + temp + tempday;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		// Each tab layout highlights its own tab and reloads with its index as the metric
		// selector.
		case R.id.rl_7_day:
			selectTab(0);
			loadEarnDetails(0);
			break;	
		case R.id.rl_thousands_income:
			selectTab(1);
			loadEarnDetails(1);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_details_bof_earn);
		extras = getIntent().getExtras();
		if (extras != null) {
			usrNo = extras.getString("USRNO");
			graphPic = extras.getString("iv_graph_pic");
		}
		setTitleResId(R.string.INCOME_DETAIL);
		setLeftBackButton();
		setTitleTransparent();
		sevenDayLayout = (RelativeLayout) findViewById(R.id.rl_7_day);
		sevenDayImage = (ImageView) findViewById(R.id.img_7_day);
		sevenDayText = (TextView) findViewById(R.id.tv_7_day);
		thousandsLayout = (RelativeLayout) findViewById(R.id.rl_thousands_income);
		thousandsImage = (ImageView) findViewById(R.id.img_thousands_income);
		thousandsText = (TextView) findViewById(R.id.tv_thousands_income);
		pullRefreshListView = (PullToRefreshListView) findViewById(R.id.ptrl_list);
		sevenDayLayout.setOnClickListener(this);
		thousandsLayout.setOnClickListener(this);
		earnAdapter = new EarnDetailsAdapter(this,extras,selectedIndex);
		pullRefreshListView.setPullRefreshEnabled(false);
		pullRefreshListView.setPullLoadEnabled(false);
		earnListView = pullRefreshListView.getRefreshableView();
		earnListView.setOverScrollMode(View.OVER_SCROLL_NEVER);

		earnListView.setDividerHeight(0);
		// "00" selects the seven-day tab and "01" the per-ten-thousand tab. Another non-null value
		// highlights no tab but still loads with index 0.
		if(graphPic.equals("00"))
		{
			selectedIndex = 0;
			selectTab(selectedIndex);
		}else if(graphPic.equals("01"))
		{
			selectedIndex = 1;
			selectTab(selectedIndex);
		}
		loadEarnDetails(selectedIndex);
	}
}
