/*
 * Shows the details of one received transfer, using the same detail_transfer_pay_query2 layout as
 * the transfer-payment screen. onCreate reads the user id, order number and name from the extras.
 * It fills the name, puts the user id into the way row and relabels the amount. It then shows the
 * progress dialog and queries the order through ApiClient, with a TransferAccReceiveQueryCallback
 * built with this activity.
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
 * 转账收款明细
 * 
 */
public class DetailsTransferAccReceiveQueryActivity extends BaseActivity {
	/**
	 * These fields are package-private, so classes in this package, such as the callback, can
	 * reach them.
	 */
	TextView timeView, stateView, typeView, moneyView, dataView,
			otherView, numView;
	ImageView logoView;
	String orderNo, userNo;
	private TextView wayView;
	private String userId;
	private TextView usernameView;
	private String userName;
	private TextView amountLabelView;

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
		usernameView = (TextView) findViewById(R.id.tv_username);
		numView = (TextView) findViewById(R.id.tv_num);
		otherView = (TextView) findViewById(R.id.tv_other);
		amountLabelView = (TextView) findViewById(R.id.tv_amt_label);

		if (extras != null) {
			userId = extras.getString("USRID");
			orderNo = extras.getString("ORDNO");
			userName = extras.getString("USRCNM");
		}

		usernameView.setText(userName);
		// On this screen, the way row shows the user id taken from the extras.
		wayView.setText(userId);
		// The amount label of the shared layout is replaced, so the same layout can serve received
		// transfers.
		amountLabelView.setText(getString(R.string.TV_TRANSFER_AMOUNT_));
		progressDialog.show();
		ApiClient.init();
		ApiClient.queryOrder(orderNo, extras.getString("TRADE_TYPE"),
				new com.brarivio.pay.activity.details.TransferAccReceiveQueryCallback(this, this));

	}

}
