/*
 * Shows the details of one recharge order. onCreate binds the detail views and reads user and
 * order identifiers from the launch extras. It shows the user's name, opens the progress dialog,
 * initialises ApiClient and queries the order by its number and TRADE_TYPE. The result goes to a
 * RechargeQueryCallback built with this activity.
 */
package com.brarivio.pay.activity.details;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarivio.pay.R;
import com.brarivio.pay.base.BaseActivity;
import com.brarivio.pay.entity.ActivityStack;
import com.brarivio.pay.http.ApiClient;

/**
 * 充值明细
 * 
 */
public class DetailsRechargeQueryActivity extends BaseActivity {
	/**
	 * These view fields are package-private, so classes in this package, such as the callback that
	 * is given this activity, can reach them.
	 */
	TextView timeView, stateView, typeView, moneyView, dataView, wayView,
			numView;
	ImageView logoView;
	private TextView usernameView;
	String orderNo;
	private String userNo;
	private String userId;
	private String userName;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.detail_recharge_query2);
		ActivityStack.activities.add(this);

		logoView = (ImageView) findViewById(R.id.imageView2);
		timeView = (TextView) findViewById(R.id.tv_time);
		stateView = (TextView) findViewById(R.id.tv_state);
		typeView = (TextView) findViewById(R.id.tv_type);
		moneyView = (TextView) findViewById(R.id.tv_money);
		dataView = (TextView) findViewById(R.id.tv_data);
		wayView = (TextView) findViewById(R.id.tv_way);
		usernameView = (TextView) findViewById(R.id.tv_username);
		numView = (TextView) findViewById(R.id.tv_num);

		// extras comes from BaseActivity; if it is null, every identifier and the displayed name
		// stay null.
		if (extras != null) {
			userId = extras.getString("USRID");
			userNo = extras.getString("USRNO");
			orderNo = extras.getString("ORDNO");
			new StringBuilder("--------").append(userId);
			new StringBuilder("--------").append(userNo);
			userName = extras.getString("USRCNM");
		}
		// The name is set before the query, so it shows while the order is still loading.
		usernameView.setText(userName);
		// The dialog is shown before the request starts, so it is already up while the query runs.
		progressDialog.show();
		ApiClient.init();
		ApiClient.queryOrder(orderNo, extras.getString("TRADE_TYPE"),
				new com.brarivio.pay.activity.details.RechargeQueryCallback(this, this));
	}
}
