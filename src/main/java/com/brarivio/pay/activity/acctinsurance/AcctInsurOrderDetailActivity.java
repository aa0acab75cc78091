/*
 * Shows the account-insurance order detail screen. It displays the claim date read from the
 * per-user store under the user id plus "ACCOUNT_REC_TIME", which is the key ReceiveSubmitListener
 * writes. It also offers a row that opens the detail page, an underlined protocol link, and a
 * customer-service row. The customer-service row shows a dialog whose OK button dials through
 * DialClientListener. Pressing back finishes with result code 12. AcctInsuranceReceiceActivity and
 * BoF_MainActiviry answer that code by passing it on and finishing too.
 */
package com.brarivio.pay.activity.acctinsurance;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarivio.pay.R;
import com.brarivio.pay.activity.html.HtmlProtocolActivity;
import com.brarivio.pay.base.BaseActivity;
import com.brarivio.pay.entity.ActivityStack;
import com.brarivio.pay.util.UserInfoStore;
import com.brarivio.pay.util.StringUtils2;
import com.brarivio.pay.view.dialog.PromptDialog;

/**
 * 帐户保险订单详情
 */
public class AcctInsurOrderDetailActivity extends BaseActivity implements View.OnClickListener{

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_acct_insur_order_detail);
		ActivityStack.activities.add(this);
		setLeftBackButton();
		setTitleResId(R.string.ACCT_INSURANCE_ORDER_DETAIL);
		
		TextView start = (TextView) findViewById(R.id.tv_start);
		// The store key is the user id with "ACCOUNT_REC_TIME" appended, so user id "u1" reads
		// "u1ACCOUNT_REC_TIME". An empty stored value is replaced with an empty string before it
		// is shown.
		String str = UserInfoStore.getUserInfo(AcctInsurOrderDetailActivity.this, extras.getString("USRID")+"ACCOUNT_REC_TIME");
		if (StringUtils2.isEmpty(str)) {
			str = "";
		}
		start.setText(str);
		
		LinearLayout detail = (LinearLayout) findViewById(R.id.layout_detail);
		TextView protocol = (TextView) findViewById(R.id.tv_protocol);
		protocol.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);  //下划线
		// The colour is set on the paint itself, so it applies together with the underline flag
		// set just above.
		protocol.getPaint().setColor(getResources().getColor(R.color.color_03b6ba));  
		protocol.setText(getResources().getString(R.string.INSURANCE_PROTOCOL));
		
		detail.setOnClickListener(this);
		protocol.setOnClickListener(this);
		
		LinearLayout infoClient = (LinearLayout) findViewById(R.id.layout_client);
		infoClient.setOnClickListener(this);
		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.layout_detail:
			// The same extras bundle is forwarded unchanged, with request code 200.
			openPageForResult(AcctInsurDetailActivity.class, null, extras, 200);
			break;
		case R.id.tv_protocol:
			openPageWithExtras(HtmlProtocolActivity.class, "TO_HTML", 8, false);
			break;
		case R.id.layout_client: {
			String title = getString(R.string.DIALOG_COMMON_TITLE);
			String message = getString(R.string.DIALOG_INSUR_MSG);
			String sure = getString(R.string.sure);
			DialClientListener dialListener = new DialClientListener(this);
			// The dialog is created once and reused on later taps. Title, message and OK button
			// are set again after show() on every tap, so each showing gets fresh text and a new
			// DialClientListener.
			if (messageDialog == null) {
				messageDialog = PromptDialog.create(context);
			}
			messageDialog.show();
			messageDialog.setTitle(title);
			messageDialog.setMessage(message);
			messageDialog.setOkButton(sure, dialListener);
			break;
		}

		default:
			break;
		}
		
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed here rather than passed to the superclass, so the caller always gets
		// result 12 instead of a cancel.
		if(keyCode == KeyEvent.KEYCODE_BACK){
			setResult(12);	//设置结果 ， 通知其他用户界面跳转到主界面
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
