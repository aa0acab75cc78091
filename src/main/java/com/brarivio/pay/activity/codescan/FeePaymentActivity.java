/*
 * Shows the fee payment screen for a scanned order. It reads the order token from the launch
 * extras and wires the amount field to AmountTextWatcher and the pay button to
 * FeePayClickListener. It also holds the loading dialog those helpers open and close. While alive
 * it is registered on the EventBus, and it finishes itself when an event with key '000000'
 * arrives.
 */
package com.brarivio.pay.activity.codescan;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextWatcher;
import android.widget.EditText;

import com.brarivio.pay.R;
import com.brarivio.pay.base.BaseActivity;
import com.brarivio.pay.entity.ActivityStack;
import com.brarivio.pay.sdk.activity.web.KeyValuePair;
import com.brarivio.pay.view.UnClickedLittleButton;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 支付费用界面
 */
public class FeePaymentActivity extends BaseActivity{


	/**
	 * orderToken stays null when the activity is started without extras; FeePayClickListener then
	 * refuses to pay.
	 */
	String orderToken;
	String amount;

	EditText amountEdit;
	private UnClickedLittleButton payButton;
	private TextWatcher amountWatcher;
	private Bundle launchExtras;
	Dialog payLoadingDialog = null;

	/**
	 * Dismisses and drops the dialog only while it is showing; a created dialog that is not
	 * showing is kept.
	 */
	final void dismissPayLoading() {
		if(payLoadingDialog != null && payLoadingDialog.isShowing()) {
			payLoadingDialog.dismiss();
			payLoadingDialog = null;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fee_payment);
		ActivityStack.activities.add(this);
		EventBus.getDefault().register(this);
		Intent intent = getIntent();
		if(intent != null) {
			launchExtras = intent.getExtras();
			if(launchExtras != null) {
				orderToken = launchExtras.getString("orderToken");
			}

		}
		setTitleResId(R.string.SCANCODE_FRRPAY_TITLE);
		setLeftBackButton();
		amountEdit = (EditText) findViewById(R.id.edt_typeNo);
		payButton  = (UnClickedLittleButton) findViewById(R.id.btn_feepay_pay);
		payButton.setOnClickListener(new FeePayClickListener(this));
		amountWatcher = new AmountTextWatcher(this);
		amountEdit.addTextChangedListener(amountWatcher);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}


	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(KeyValuePair keyValuePair){
		String key = keyValuePair.key;
		String value = keyValuePair.value;
		if("000000".equals(key)){
			finish();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Pausing closes any showing loading dialog, so it does not remain after the screen leaves
		// the foreground.
		dismissPayLoading();
	}

}
