/*
 * Shows a user's balance records in one list with three tabs: transfers in, transfers out and
 * daily profit. onCreate reads the intent extras, lays out the tabs according to the TYPE extra,
 * then simulates a click on the starting tab. onClick sets recordType and calls loadRecords, and
 * TransferRecordCallback then either passes the response to showRecords or resets the matching
 * adapter. recordType is the state shared by this class, its callback and
 * TransferRecordItemClickListener, so it must be set before each load.
 */
package com.brarivio.pay.activity.balance_of_finance;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.brarivio.pay.R;
import com.brarivio.pay.adapter.EarnDetailsAdapter;
import com.brarivio.pay.adapter.RechargeDetailsAdapter;
import com.brarivio.pay.base.BaseActivity;
import com.brarivio.pay.entity.ActivityStack;
import com.brarivio.pay.http.ApiClient;
import com.brarivio.pay.http.response.ProfitItem;
import com.brarivio.pay.http.response.ProfitListResponse;
import com.brarivio.pay.util.DateUtils;
import com.brarivio.pay.util.StringUtils2;
import com.brarivio.pay.util.ViewUtils;
import com.brarivio.pay.view.PullToRefreshListView;
import com.brarivio.pay.view.TabView;
import com.brarivio.pay.view.TabViewContainer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

@SuppressLint("ResourceAsColor")
public class BoF_TransferRecordActivity extends BaseActivity implements View.OnClickListener{

	/**
	 * Values of the TYPE_KEY extra: onCreate compares it with ONLY_PROFIT and TRANSFER, and other
	 * values such as ALL fall to the three-tab layout.
	 */
	public static String ONLY_PROFIT = "only_profit";
	public static String ALL = "all";
	public static String TRANSFER = "transfer";
	public static String TYPE_KEY = "TYPE";

	/**
	 * Read from the TYPE_KEY extra; it decides which tabs are visible and which one opens first.
	 */
	private String type;
	private String usrNo;

	private LinearLayout infoLayout;
	private TabViewContainer tabContainer;
	/**
	 *  转入明细
	 */
	private TabView tabTransferIn;
	/**
	 *  转出明细
	 */
	private TabView tabTransferOut;
	/**
	 *  每日收益
	 */
	private TabView tabProfit;
	/**
	 * Pull-to-refresh and pull-to-load are both turned off in onCreate, so the list only changes
	 * when a tab is clicked.
	 */
	private PullToRefreshListView pullRefreshListView;

	/**
	 * Package-private so TransferRecordCallback and the item click listener can swap the adapter
	 * attached here.
	 */
	ListView listView;
	/**
	 * There is one adapter per tab and each is kept for the activity's lifetime; only the one
	 * matching recordType is attached to listView.
	 */
	RechargeDetailsAdapter transferInAdapter;
	RechargeDetailsAdapter transferOutAdapter;
	EarnDetailsAdapter profitAdapter;

	/**
	 * Set to "0" for transfers in, "1" for transfers out and "3" for profit.
	 * TransferRecordCallback and the item click listener read it when the response or tap arrives,
	 * not when the request was made.
	 */
	String recordType;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bof_transfer_record);
		ActivityStack.activities.add(this);
		setLeftBackButton();
		setTitleTransparent();
		infoLayout = (LinearLayout) findViewById(R.id.ll_info);
		tabContainer = (TabViewContainer) findViewById(R.id.layout_tabcontainer);

		tabProfit = (TabView) findViewById(R.id.tab_profit);
		tabTransferIn = (TabView) findViewById(R.id.tab_tranfer_in);
		tabTransferOut = (TabView) findViewById(R.id.tab_tranfer_out);

		pullRefreshListView = (PullToRefreshListView) findViewById(R.id.listView);
		listView = pullRefreshListView.getRefreshableView();
		listView.setOverScrollMode(View.OVER_SCROLL_NEVER);

		tabProfit.setOnClickListener(this);
		tabTransferIn.setOnClickListener(this);
		tabTransferOut.setOnClickListener(this);

		tabTransferIn.setImageDrwable(R.drawable.selector_bof_transfer_in);
		tabTransferOut.setImageDrwable(R.drawable.selector_bof_transfer_out);
		tabProfit.setImageDrwable(R.drawable.selector_bof_profit);

		tabTransferIn.setText(getString(R.string.TV_BALANCE_IN_RECORD));
		tabTransferOut.setText(getString(R.string.TV_BALANCE_OUT_RECORD));
		tabProfit.setText(getString(R.string.TV_BALANCE_PROFIT_RECORD));

		// The same extras bundle is handed to both RechargeDetailsAdapter instances and is read
		// later by the item click listener.
		extras = getIntent().getExtras();
		if (extras != null) {
			usrNo = extras.getString("USRNO");
			userId = extras.getString("USRID");
			type = extras.getString(TYPE_KEY);
		}

		listView.setDividerHeight(0);
		pullRefreshListView.setPullLoadEnabled(false);
		pullRefreshListView.setPullRefreshEnabled(false);

		transferInAdapter = new RechargeDetailsAdapter(context,extras);
		transferOutAdapter =  new RechargeDetailsAdapter(context,extras);
		profitAdapter = new EarnDetailsAdapter(context);

		listView = pullRefreshListView.getRefreshableView();
		// The listener reads recordType at tap time to pick the adapter and the detail screen.
		listView.setOnItemClickListener(new TransferRecordItemClickListener(this));
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) infoLayout.getLayoutParams();
		// ONLY_PROFIT hides the whole tab bar and shrinks the info area to 44dp. TRANSFER hides
		// only the profit tab and uses 100dp. Other values keep every tab, also at 100dp.
		if(type.equals(ONLY_PROFIT)) {
			tabContainer.setVisibility(View.GONE);
			params.height = ViewUtils.dipToPx(this, 44.0F);
			infoLayout.setLayoutParams(params);
			// performClick goes through onClick, so the title, recordType and first load are set
			// exactly as on a user tap.
			tabProfit.performClick();
		} else if(type.equals(TRANSFER)) {
			tabProfit.setVisibility(View.GONE);
			params.height = ViewUtils.dipToPx(this, 100.0F);
			infoLayout.setLayoutParams(params);
			tabTransferIn.performClick();
		} else {
			params.height = ViewUtils.dipToPx(this, 100.0F);
			infoLayout.setLayoutParams(params);
			tabTransferIn.performClick();
		}
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.tab_profit:
				// Tab positions are 0 for in, 1 for out and 2 for profit, while recordType uses
				// "3" for profit. The title change and reload run only when setSelectedPosition
				// returns true.
				if (tabContainer.setSelectedPosition(2)) {
					setTitleResId(R.string.TV_BALANCE_PROFIT_RECORD);
					recordType = "3";
					// Profit rows are made non-clickable; the two transfer tabs re-enable
					// clicking.
					listView.setClickable(false);
					loadRecords();
				}
				break;
			case R.id.tab_tranfer_in:
				if (tabContainer.setSelectedPosition(0)) {
					setTitleResId(R.string.TV_BALANCE_IN_RECORD);
					recordType = "0";
					listView.setClickable(true);
					loadRecords();
				}
				break;
			case R.id.tab_tranfer_out:
				if (tabContainer.setSelectedPosition(1)) {
					setTitleResId(R.string.TV_BALANCE_OUT_RECORD);
					recordType = "1";		
					listView.setClickable(true);
					loadRecords();
				}
				break;
			default:
				break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A child screen that finishes with result code 12 also closes this screen.
		if(resultCode == 12){
			finish();
		}
	}
	/*加载转入、转出、收益明细的汇总*/
	private void loadRecords() {
		// Shows the loading state and ends any pull-refresh animation, then queries with the fixed
		// arguments "1" and "500" plus the current recordType. The result comes back through
		// TransferRecordCallback.
		showLoading();
		pullRefreshListView.onPullDownRefreshComplete();
		pullRefreshListView.onPullUpRefreshComplete();
		ApiClient.getInstance();
		ApiClient.queryAccount("1", "500", recordType, new TransferRecordCallback(this,this));
	}

	/**
	 * Rebuilds the adapter for the current recordType from the response. With a null or empty item
	 * list the adapter for the current recordType is cleared and shown.
	 */
	protected final void showRecords(ProfitListResponse res) {
		ArrayList<ProfitItem> items;
		items = res.getProfitItems();
		// pre holds the previous row's month key. The first row gets sign "2", a row in the same
		// month as the one before gets "0", and a row starting a new month gets "1"; for example,
		// keys A, A, B give signs 2, 0, 1.
		String pre = "";
		Map<String,String> map;
		if(items != null && items.size()>0){
			// The profit branch empties and attaches profitAdapter before filling it row by row
			// with addItem.
			if("3".equals(recordType)) {
				profitAdapter.clearItems();
				listView.setAdapter(profitAdapter);
				for (ProfitItem Item : items) {
					map = new HashMap<>(2);
					String TRNSERR_TIME = Item.profitDate;  // 每日收益
					String ORDER_TYPE = Item.profitMoney;
					String ORDER_NO = Item.orderNo;
					map.put("CRE_DT",TRNSERR_TIME);
					map.put("TXAMT", ORDER_TYPE);
					map.put("ORDER_NO", ORDER_NO);
					// The month key is the first six characters of profitDate; a shorter string
					// throws StringIndexOutOfBoundsException.
					String month = TRNSERR_TIME.substring(0, 6);
					String sign;
					if (StringUtils2.isEmpty(pre)) {
						pre = month;
						sign = "2";
					} else {
						if (month.equals(pre)) {
							sign = "0";
						} else {
							sign = "1";
							pre = month;
						}
					}
					map.put("sign", sign);
					map.put("stateIncome", getString(R.string.profit));
					// comef marks the source of a row: this screen passes "2", while
					// EarnDetailsCallback passes its tab index, 0 or 1.
					map.put("comef", "2");
					profitAdapter.addItem(map);
				}
			}else {
				// Each transfer branch writes rows into its own adapter.
				if ("0".equals(recordType)) {//转入
					transferInAdapter.updateData();
					listView.setAdapter(transferInAdapter);
					for (ProfitItem profitItem : items) {
						String TX_PAY_AMT = profitItem.payMoney; // 金额
						String TXN_COD = profitItem.tradeType;
						String CRE_DT = profitItem.createDate;
						String TX_STS = profitItem.tradeStatus;
						map = new HashMap<>();
						map.put("TX_STS", TX_STS);
						map.put("TX_PAY_AMT", TX_PAY_AMT);
						map.put("TXN_COD", TXN_COD);
						map.put("CRE_DT", CRE_DT);
						map.put("ORDER_NO", profitItem.orderNo);

						// The month key comes from createDate through convertDateFormat with
						// "yyyy-MM" and "yyyyMMdd"; the sign sequence then follows the same rule
						// as in the profit branch.
						String month = DateUtils.convertDateFormat(CRE_DT, "yyyy-MM", "yyyyMMdd");
						String sign;
						if (StringUtils2.isEmpty(pre)) {
							pre = month;
							sign = "2";
						} else {
							if (month.equals(pre)) {
								sign = "0";
							} else {
								sign = "1";
								pre = month;
							}
						}
						map.put("sign", sign);
						transferInAdapter.setData(map);
					}
				} else if ("1".equals(recordType)) {// 转出
					transferOutAdapter.updateData();
					listView.setAdapter(transferOutAdapter);
					for (ProfitItem profitItem : items) {
						String TX_PAY_AMT = profitItem.payMoney; // 金额
						String TXN_COD = profitItem.tradeType;
						String CRE_DT = profitItem.createDate;
						String TX_STS = profitItem.tradeStatus;
						// Rows for transfers out differ from rows for transfers in only by this
						// TO_ACCOUNT_DATE entry.
						String TO_ACCOUNT_DATE = profitItem.toAccountDate;
						map = new HashMap<>();
						map.put("TX_PAY_AMT", TX_PAY_AMT);
						map.put("TXN_COD", TXN_COD);
						map.put("CRE_DT", CRE_DT);
						map.put("TX_STS", TX_STS);
						map.put("TO_ACCOUNT_DATE", TO_ACCOUNT_DATE);

						map.put("ORDER_NO", profitItem.orderNo);
						String month = DateUtils.convertDateFormat(CRE_DT, "yyyy-MM", "yyyyMMdd");
						String sign;
						if (StringUtils2.isEmpty(pre)) {
							pre = month;
							sign = "2";
						} else {
							if (month.equals(pre)) {
								sign = "0";
							} else {
								sign = "1";
								pre = month;
							}
						}
						map.put("sign", sign);
						transferOutAdapter.setData(map);
					}
				}
			}
		} else if ("3".equals(recordType)) {
			profitAdapter.clearItems();
			listView.setAdapter(profitAdapter);
		} else {
			RechargeDetailsAdapter adapter = "1".equals(recordType) ? transferOutAdapter : transferInAdapter;
			adapter.updateData();
			listView.setAdapter(adapter);
		}

	}

	@Override
	protected void onStop() {
		super.onStop();
	}
}
