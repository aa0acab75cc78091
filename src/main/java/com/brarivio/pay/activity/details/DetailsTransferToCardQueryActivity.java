/*
 * Shows the details of one transfer to a card, using the shared detail_transfer_pay_query2 layout.
 * onCreate binds the views, hides the other-info row and reads the user and order identifiers from
 * the extras. It relabels the tv_i and amount rows for a card transfer and fills the user name.
 * Only then does it show the progress dialog and query the order through ApiClient. The result
 * goes to a TransferToCardQueryCallback that receives this activity.
 */
package com.brarivio.pay.activity.details;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarivio.pay.R;
import com.brarivio.pay.base.BaseActivity;
import com.brarivio.pay.entity.ActivityStack;
import com.brarivio.pay.http.ApiClient;

/**
 * 转账到卡明细
 * 
 */
public class DetailsTransferToCardQueryActivity extends BaseActivity {

	/**
	 * These fields are package-private, so classes in this package, such as the callback, can
	 * reach them.
	 */
	TextView timeView, stateView, typeView, moneyView, wayView, dataView;

	ImageView logoView;
	String orderNo;
	private Button doingButton;
	private String userNo;
	private Bundle extraBundle;
	private String userId;
	private TextView userNameView;
	private TextView numView;
	private LinearLayout otherLayout;
	private TextView amountLabelView;
	private TextView cardLabelView;
	private String userName;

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
		doingButton = (Button) findViewById(R.id.bt_doing);
		userNameView = (TextView) findViewById(R.id.tv_username);
		numView = (TextView) findViewById(R.id.tv_num);
		otherLayout = (LinearLayout) findViewById(R.id.ly_other);
		amountLabelView = (TextView) findViewById(R.id.tv_amt_label);
		cardLabelView = (TextView) findViewById(R.id.tv_i);
		// The other-info row of the shared layout is hidden before any data arrives, so it never
		// shows on this screen.
		otherLayout.setVisibility(View.GONE);
		if (extras != null) {
			userId = extras.getString("USRID");
			userNo = extras.getString("USRNO");
			orderNo = extras.getString("ORDNO");
			userName = extras.getString("USRCNM");
		}

		// tv_i is the row that the transfer-payment screen leaves alone; here it gets the card
		// label, and together with the amount label this adapts the shared layout to card
		// transfers.
		cardLabelView.setText(getString(R.string.TRANSFER_TO_CRD));
		amountLabelView.setText(getString(R.string.TV_TRANSFER_AMOUNT_));
		userNameView.setText(userName);
		extraBundle = new Bundle();
		// The dialog is shown before the request starts, so it covers the whole query.
		progressDialog.show();
		ApiClient.init();
		ApiClient.queryOrder(orderNo, extras.getString("TRADE_TYPE"),
				new com.brarivio.pay.activity.details.TransferToCardQueryCallback(this, this));

	}

}
