/*
 * Shows the details of one free-transfer payment order. onCreate binds the transfer detail layout,
 * including the optional other-info row and its labels. It then takes the user id, order number
 * and name from the launch extras. Last, it shows the progress dialog, initialises ApiClient and
 * queries the order by number and TRADE_TYPE, passing a TransferAccPayQueryCallback built with
 * this activity.
 */
package com.brarivio.pay.activity.details;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarivio.pay.R;
import com.brarivio.pay.base.BaseActivity;
import com.brarivio.pay.entity.ActivityStack;
import com.brarivio.pay.http.ApiClient;

/**
 * 自由转账支付明细
 * 
 */
public class DetailsTransferAccPayQueryActivity extends BaseActivity {
	/**
	 * These fields are package-private, so classes in this package, such as the callback built
	 * with this activity, can reach the views.
	 */
	TextView timeView, stateView, typeView, moneyView, dataView, wayView,
			otherView, numView, userNameView, iView, amountLabelView;
	LinearLayout otherLayout;
	ImageView logoView;
	String orderNo;
	String tradeInfo;
	String userName;
	String otherInfo;
	private String userId;
	private Bundle extraBundle;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.detail_transfer_pay_query2);
		ActivityStack.activities.add(this);
		logoView = (ImageView) findViewById(R.id.imageView2);
		timeView = (TextView) findViewById(R.id.tv_time);
		stateView = (TextView) findViewById(R.id.tv_state);
		typeView = (TextView) findViewById(R.id.tv_type);
		moneyView = (TextView) findViewById(R.id.tv_money);
		dataView = (TextView) findViewById(R.id.tv_data);
		wayView = (TextView) findViewById(R.id.tv_way);
		userNameView = (TextView) findViewById(R.id.tv_username);
		numView = (TextView) findViewById(R.id.tv_num);
		iView = (TextView) findViewById(R.id.tv_i);
		otherView = (TextView) findViewById(R.id.tv_other);
		amountLabelView = (TextView) findViewById(R.id.tv_amt_label);
		// otherLayout wraps the other-info row, and onCreate leaves it visible, unlike the
		// card-transfer screen.
		otherLayout = (LinearLayout) findViewById(R.id.ly_other);

		if (extras != null) {
			userId = extras.getString("USRID");
			orderNo = extras.getString("ORDNO");
			// userName is only stored here; unlike the recharge and receive screens, onCreate does
			// not write it into userNameView.
			userName = extras.getString("USRCNM");
		}
		extraBundle = new Bundle();
		// The dialog is shown first, so it covers the whole time the query is running.
		progressDialog.show();
		ApiClient.init();
		ApiClient.queryOrder(orderNo, extras.getString("TRADE_TYPE"),
				new com.brarivio.pay.activity.details.TransferAccPayQueryCallback(this, this));

	}

}
