/*
 * Lets the user enter a withdraw amount for the card chosen on the previous screen.
 * WithdrawAmountTextWatcher keeps the field in decimal form. The next button's
 * WithdrawInputNextCallback runs validateAndNext, which checks the amount against the balance from
 * PayConfig, stores it in gestureParams and opens WithdrawMsgActivity. A result code of 1 from
 * that screen is passed up and closes this one.
 */
package com.brarivio.pay.sdk.activity.withdraw;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.brarivio.pay.sdk.LayoutIds;
import com.brarivio.pay.sdk.PayConfig;
import com.brarivio.pay.sdk.ResourceIds;
import com.brarivio.pay.sdk.ViewIds;
import com.brarivio.pay.sdk.base.BaseActivity;
import com.brarivio.pay.sdk.entity.ActivityStack;
import com.brarivio.pay.sdk.util.Amount;
import com.brarivio.pay.sdk.util.StringUtil;
import com.brarivio.pay.sdk.view.UnClickedLittleButton;

public class WithdrawInputMoneyActivity extends BaseActivity {
	private TextView backButton;
	private TextView balanceText;;
	private EditText amountInput;
	private UnClickedLittleButton nextButton;
	private String balance;

	private String userNo;
	private String userId;
	private String amount;
	private Amount amountValue;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.bfbpay_activity_withdraw_input);

		ActivityStack.activities.add(this);
		initView();
		setListener();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		if (resultCode == 1) {
			setResult(1, intent);
			this.finish();
		}
	}

	private void initView() {
		backButton = (TextView) findViewById(ViewIds.btn_back_main);
		balanceText = (TextView) findViewById(ViewIds.text_account_bal2);
		amountInput = (EditText) findViewById(ViewIds.input_withdraw_money);
		nextButton = (UnClickedLittleButton) findViewById(ViewIds.btn_withdraw_next);

		// The balance is read only when gestureParams exists. A missing or empty balance returns
		// early and leaves the balance text as laid out.
		if (gestureParams != null) {
			userNo = PayConfig.getInstance().getPayInfo().userNo;
			userId = PayConfig.getInstance().getMerchantNo();
			balance = PayConfig.getInstance().getPayInfo().balance;

			if (balance == null || balance.length() == 0) {
				return;
			}
			balanceText.setText(StringUtil.formatMoney(balance));
		}
	}

	private void setListener() {
		backButton.setOnClickListener(new WithdrawInputBackClickListener(this));
		amountInput.addTextChangedListener(new WithdrawAmountTextWatcher(this));
		nextButton
				.setCallback(new WithdrawInputNextCallback(
						this));
		nextButton.setOnClickListener(nextButton.getOnClickListener());
	}

	/**
	 * The checks run in order: blank, then zero, then larger than the balance. The blank check
	 * must come before the comparison, because amountValue is only built for non-empty text.
	 */
	protected final void validateAndNext() {
		amount = amountInput.getText().toString();
		if (!"".equals(amount) && amount != null) {
			amountValue = new Amount(amount);
		}
		// balance is assigned only in initView, and only when gestureParams is not null.
		Amount totalValue = new Amount(balance);
		if (StringUtil.isBlank(amount)) {
			showToastById(ResourceIds.ERROR_AMOUNT_NULL);
		} else if (StringUtil.isZeroAmount(amount)) {
			showToastById(ResourceIds.ERROR_AMOUNT_0);
		} else if (amountValue.compareTo(totalValue) > 0) {
			showToastById(ResourceIds.ERROR_WITHDRAW_NOT_ENOUGH);
		} else {
			// WithdrawMsgActivity reads the amount back from the WithdrawMoney key.
			gestureParams.putString("WithdrawMoney", amount);
			startActivityForResultWithParams(
					WithdrawMsgActivity.class,
					gestureParams, 8);
		}
	}
}
