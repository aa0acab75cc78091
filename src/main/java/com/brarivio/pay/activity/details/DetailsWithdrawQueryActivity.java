/*
 * Shows the details of one withdrawal. onCreate binds the views, including a back control, and
 * reads the user ids, order number, name and a remark from the extras. It shows the name, wires
 * the back control to a BackClickListener, opens the progress dialog and queries the order through
 * ApiClient. The result goes to a WithdrawQueryCallback built with this activity.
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
 * 提现明细
 * 
 */
public class DetailsWithdrawQueryActivity extends BaseActivity {
	/**
	 * These fields are package-private, so classes in this package, such as the callback, can
	 * reach them.
	 */
	TextView timeView, stateView, moneyView,
			dataView, wayView, numView,typeView;
	/**
	 * There are two logo fields: logoImageView holds the imageView2 ImageView, while logoView
	 * further down is the tv_logo TextView, unlike the other detail screens where logoView is the
	 * image.
	 */
	ImageView logoImageView;
	private TextView usernameView;
	String orderNo, remark;
	private String userNo;
	private String userId;
	private TextView backButton;
	private String userName;
	TextView logoView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.detail_withdraw_query2);
		ActivityStack.activities.add(this);
		logoImageView = (ImageView) findViewById(R.id.imageView2);
		// btn_back_main is cast to a TextView and acts as the back control.
		backButton = (TextView) findViewById(R.id.btn_back_main);
		timeView = (TextView) findViewById(R.id.tv_time);
		stateView = (TextView) findViewById(R.id.tv_state);
		moneyView = (TextView) findViewById(R.id.tv_money);
		dataView = (TextView) findViewById(R.id.tv_data);
		wayView = (TextView) findViewById(R.id.tv_way);
		usernameView = (TextView) findViewById(R.id.tv_username);
		numView = (TextView) findViewById(R.id.tv_num);
		typeView = (TextView) findViewById(R.id.tv_type);
		logoView=(TextView)findViewById(R.id.tv_logo);

		if (extras != null) {
			userId = extras.getString("USRID");
			userNo = extras.getString("USRNO");
			orderNo = extras.getString("ORDNO");
			userName = extras.getString("USRCNM");
			// remark is the one extra read here that the other detail screens do not take.
			remark=extras.getString("REMARK");
		}
		usernameView.setText(userName);
		backButton.setOnClickListener(new BackClickListener(this));
		progressDialog.show();
		ApiClient.init();
		ApiClient.queryOrder(orderNo, extras.getString("TRADE_TYPE"),
				new com.brarivio.pay.activity.details.WithdrawQueryCallback(this, this));
	}
}
