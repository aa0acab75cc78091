/*
 * Asks for the payment password that confirms a transfer into or out of the balance-of-finance
 * account. onCreate reads the transfer details from extras and shows an "in" or "out" label with
 * the amount. The commit button checks that a password was typed, shows the progress dialog and
 * hands the field to PayPasswordVerifier for encryption. The two static helpers send either the
 * plain transfer request or the by-account variant with a given password, and each passes the
 * activity to its callback. A child result of 12 is forwarded with its data so the chain of
 * screens finishes together.
 */
package com.brarivio.pay.activity.balance_of_finance;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.passguard.PassGuardEdit;

import com.brarivio.pay.R;
import com.brarivio.pay.base.BaseActivity;
import com.brarivio.pay.entity.ActivityStack;
import com.brarivio.pay.encrypt.PassGuardHelper;
import com.brarivio.pay.http.ApiClient;
import com.brarivio.pay.util.StringUtils2;
import com.brarivio.pay.view.UnClickedLittleButton;

public class BoF_DealMsgActivity extends BaseActivity {

	private PassGuardEdit passwordEdit;

	private TextView payMsgText;
	private TextView moneyText;
	private String userId;
	private String userNo;
	private String targetUserId;
	private String bankName;
	String transferAmount;
	String transferType;
	String agreementNo;
	String bankNo;
	String payerId;
	String perfFlag;
	
	/**
	 * The default of true is replaced in onCreate by the TYPEBYACC extra, and Bundle.getBoolean
	 * returns false when that key is absent.
	 */
	Boolean isByAccount = true;

	// Sends the transfer request with the performance flag; ignored when password is null
	static void submitTransfer(BoF_DealMsgActivity activity, String password) {
		if (password != null) {
			activity.progressDialog.show();
			ApiClient.getInstance().submitBofTransfer(activity.transferAmount, activity.perfFlag,
					activity.agreementNo, activity.payerId, password, activity.bankNo,
					new TransferCallback(activity, activity));
		}
	}

	// Sends the transfer request flagged by account type; ignored when password is null
	static void submitTransferByAccount(BoF_DealMsgActivity activity, String password) {
		if (password != null) {
			activity.progressDialog.show();
			// isByAccount becomes "1" or "0", and the same flag is sent in two parameter positions
			// of the request.
			ApiClient.getInstance().submitBofTransferByAccount(activity.transferAmount,
					activity.isByAccount ? "1" : "0", activity.agreementNo, activity.payerId, password,
					activity.isByAccount ? "1" : "0", activity.bankNo,
					new TransferByAccountCallback(activity, activity));
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bof_msg);
		
		// Registers this screen in the shared static ActivityStack.activities list.
		ActivityStack.activities.add(this);

		payMsgText = (TextView) findViewById(R.id.tv_PayMsg);
		moneyText = (TextView) findViewById(R.id.text_withdraw_money2);

		passwordEdit = (PassGuardEdit) findViewById(R.id.edt_payPwd);
		// Sets up the secure password field, passing false as the second option.
		PassGuardHelper.initPassGuard(passwordEdit, false);
		
		UnClickedLittleButton btnSure = (UnClickedLittleButton) findViewById(R.id.btn_commit_pay);
		// PayCallback is given to the button first; the button's own listener is then read back
		// from it and installed as its click listener.
		btnSure.setCallback(new PayCallback(this));
		btnSure.setOnClickListener(btnSure.getOnClickListener());
		
		if (extras != null) {
			userId = extras.getString("USRID");
			userNo = extras.getString("USRNO");
			targetUserId = extras.getString("TRUSRID");
			transferAmount = extras.getString("TRMONEY");
			transferType = extras.getString("BOFTR");
			agreementNo = extras.getString("AGRNO");
			bankNo = extras.getString("BNKNO");
			bankName = extras.getString("BNKNM");
			// The payer is always the current user id taken from USRID.
			payerId = userId;
			isByAccount = extras.getBoolean("TYPEBYACC");
			perfFlag = extras.getString("PERFLG");
		}
		
		// Only "OUT" and "IN" fill the label and amount; any other type leaves both views at their
		// layout defaults. The amount is parsed with Double.valueOf, so a null amount throws
		// NullPointerException and a non-numeric one throws NumberFormatException.
		if ("OUT".equals(transferType)) {
			payMsgText.setText(getString(R.string.TV_OUT_AMOUNT));
			moneyText.setText(StringUtils2.formatScale(Double.valueOf(transferAmount), 2)
					+ getString(R.string.yuan));
		} else if ("IN".equals(transferType)) {
			payMsgText.setText(getString(R.string.TV_IN_AMOUNT));
			moneyText.setText(StringUtils2.formatScale(Double.valueOf(transferAmount), 2)
					+ getString(R.string.yuan));
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The returned Intent is passed along unchanged, so the caller above gets the same data.
		if (resultCode == 12) {
			setResult(12,data);
			finish();
		}
		
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_cancel:
			finish();
			break;
		case R.id.btn_commit_pay:
			// A getOutput3() value of 0 is treated as an empty password: a prompt is shown and the
			// field is cleared instead of being encrypted.
			if (passwordEdit.getOutput3() == 0) {
				showToastResId(R.string.login_input_password);
				passwordEdit.clear();
			} else {
				progressDialog.show();
				new PayPasswordVerifier(this, this).encryptPassword(passwordEdit);
			}
			break;
		default:
			break;
		}
	}
	@Override
	protected void onDestroy() {
		// The dialog is hidden before teardown, in case it is still showing from a submit that has
		// not finished.
		progressDialog.hide();
		super.onDestroy();
	}
}
