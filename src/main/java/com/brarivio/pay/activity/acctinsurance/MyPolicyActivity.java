/*
 * Lists the user's insurance policies in a pull-to-refresh list. loadPolicies posts the user
 * number to the insurance list URL, and PolicyQueryCallback fills the adapter when the reply
 * arrives. PolicyRefreshListener calls loadPolicies again on pull-down, and
 * PolicyItemClickListener opens the tapped order. These helpers reach directly into the
 * package-visible adapter, refreshListView, dateFormat and extras, so onCreate must set those up
 * before loadPolicies first runs.
 */
package com.brarivio.pay.activity.acctinsurance;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.brarivio.pay.R;
import com.brarivio.pay.adapter.InsuranceOrderAdapter;
import com.brarivio.pay.async.RequestDispatcher;
import com.brarivio.pay.base.BaseActivity;
import com.brarivio.pay.config.Config;
import com.brarivio.pay.entity.ActivityStack;
import com.brarivio.pay.view.PullToRefreshListView;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

public class MyPolicyActivity extends BaseActivity {

	private TextView title;
	private ListView listView;
	InsuranceOrderAdapter adapter;
	PullToRefreshListView refreshListView;
	/**
	 * Formats the "last updated" label; for example, the 5th of March at 14:07 becomes "03-05
	 * 14:07".
	 */
	SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd HH:mm");

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mypolicy);
		ActivityStack.activities.add(this);
		// Re-read from the intent because loadPolicies takes "USRNO" from it, and
		// PolicyItemClickListener adds order keys to it.
		extras = getIntent().getExtras();
		title = (TextView) findViewById(R.id.tv_title);
		setLeftBackButton();

		refreshListView = (PullToRefreshListView) findViewById(R.id.lv_myPolicy);
		refreshListView.setPullRefreshEnabled(true);
		listView = refreshListView.getRefreshableView();
		adapter = new InsuranceOrderAdapter(this);
		listView.setAdapter(adapter);
		// Starts the list empty, so nothing is shown until the first reply is applied.
		adapter.clearOrders();
		title.setText("我的保单");

		refreshListView.setOnRefreshListener(new PolicyRefreshListener(this));
		listView.setOnItemClickListener(new PolicyItemClickListener(this));
		loadPolicies();

	}
	
	/**
	 * Shows the loading indicator before sending; PolicyQueryCallback dismisses it. The argument 1
	 * given to getInsuranceListURL is fixed, so every refresh sends the same request.
	 */
	final void loadPolicies() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("kuser", extras.getString("USRNO"));
		showLoading();
		RequestDispatcher.getInstance().executeMap(Config.getInsuranceListURL(1), params, new PolicyQueryCallback(this));
	}

}
