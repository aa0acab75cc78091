/*
 * Confirms a withdrawal and collects the payment password. initView reads the card and amount from
 * gestureParams and queries the fee; the reply goes through onChargeLoaded and message 0 to
 * display the amount. The commit button runs a key exchange on the password field, and a
 * successful result stores the encrypted password and calls submitPassword, which sends
 * withdrawToCard. WithdrawPayCallback then opens ResultPayActivity, and a result code of 1 from it
 * closes this screen and the ones below.
 */
package com.brarivio.pay.sdk.activity.withdraw;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;

import cn.passguard.PassGuardEdit;

import com.brarivio.pay.sdk.LayoutIds;
import com.brarivio.pay.sdk.PayConfig;
import com.brarivio.pay.sdk.ResourceIds;
import com.brarivio.pay.sdk.ViewIds;
import com.brarivio.pay.sdk.activity.common.ResultPayActivity;
import com.brarivio.pay.sdk.base.BaseActivity;
import com.brarivio.pay.sdk.entity.ActivityStack;
import com.brarivio.pay.sdk.http.HttpRequests;
import com.brarivio.pay.sdk.http.account.FeeResponse;
import com.brarivio.pay.sdk.secure.PassGuardHelper;
import com.brarivio.pay.sdk.util.StringUtil;
import com.brarivio.pay.sdk.view.UnClickedLittleButton;

public class WithdrawMsgActivity extends BaseActivity {

	private TextView messageText;
	TextView amountText;
	PassGuardEdit passwordInput;
	private UnClickedLittleButton commitButton;
	private Button cancelButton;

	private String userId;
	private String userNo;
	String amount;
	private String cardNo;

	/**
	 * Encrypted password set by WithdrawMsgVerifyCallback when its key exchange succeeds. It is
	 * null before that.
	 */
	String password;
	private String agreementNo;
	private String charge;

	/**
	 * Bound to the looper of the thread that constructs the activity. Its message 0 fills
	 * amountText.
	 */
	private Handler handler = new WithdrawMsgHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.bfbpay_activity_withdraw_msg);

		ActivityStack.activities.add(this);
		initView();
		setListener();
	}

	protected final void submitPassword() {
		// Stops a submit when no encrypted password has been stored yet.
		if (StringUtil.isBlank(password)) {
			showToast(getString(ResourceIds.ERROR_PWD_NULL));
			return;
		}

		loadingDialog.show();
		// The arguments, in order, are the agreement number from gestureParams, the amount, the
		// encrypted password, an empty string, the account number from PayConfig, and the card
		// number as stored by the card list.
		HttpRequests.getInstance().withdrawToCard(
				gestureParams.getString("AGRNO"),
				amount, 
				password, 
				"", 
				PayConfig.getInstance().getPayInfo().accountNo, 
				cardNo,
				new WithdrawPayCallback(
						this, 
						this));
	}

	// 获取手续费成功
	protected final void onChargeLoaded(FeeResponse feeResponse) {

		charge = String.valueOf(StringUtil.toDouble(feeResponse.getFee()));

		// The view update goes through the handler, which shows the amount rather than the fee.
		handler.sendEmptyMessage(0);
	}

	protected final void showSuccess() {
		// Fills gestureParams for ResultPayActivity with a success flag, the fee, the amount and
		// payType "01". The failure path in WithdrawPayCallback uses payResult "fail" with the
		// same payType.
		gestureParams.putString("payResult", "success");
		gestureParams.putString("charge", charge);
		gestureParams.putString("sumMoney", amount);
		gestureParams.putString("payType", "01");
		startActivityForResultWithParams(
				ResultPayActivity.class,
				gestureParams, 8);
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
		messageText = (TextView) findViewById(ViewIds.tv_PayMsg);

		amountText = (TextView) findViewById(ViewIds.text_withdraw_money2);
		passwordInput = (PassGuardEdit) findViewById(ViewIds.edt_payPwd);
		commitButton = (UnClickedLittleButton) findViewById(ViewIds.btn_commit_pay);
		cancelButton = (Button) findViewById(ViewIds.btn_cancel);

		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInputFromInputMethod(passwordInput.getWindowToken(), 0);

		PassGuardHelper.init(passwordInput, false);

		messageText.setText(getString(ResourceIds.TV_WITHDRAW_AMOUNT));

		// Without gestureParams, amount stays null, and both the fee query and the handler's
		// parseDouble use it.
		if (gestureParams != null) {
			agreementNo = gestureParams.getString("AGRNO");
			userId = gestureParams.getString("USRID");
			userNo = gestureParams.getString("USRNO");
			amount = gestureParams.getString("WithdrawMoney");
			cardNo = gestureParams.getString("CRDNO");
		}

		loadingDialog.show();
		// Sent once per creation with the fixed code "04". The reply reaches onChargeLoaded
		// through WithdrawChargeCallback.
		HttpRequests.getInstance().queryFee(
				amount, 
				"04", 
				new WithdrawChargeCallback(
						this,
						this));
	}

	private void setListener() {
		commitButton
				.setCallback(new WithdrawMsgNextCallback(this));
		commitButton.setOnClickListener(commitButton.getOnClickListener());

		cancelButton.setOnClickListener(new WithdrawMsgCancelClickListener(this));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		this.loadingDialog.hide();
	}
}
