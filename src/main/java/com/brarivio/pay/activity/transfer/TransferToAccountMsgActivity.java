/*
 * Final confirmation step for a transfer to an account: it shows the amount, takes the pay
 * password in a PassGuardEdit and commits. onCreate reads the user ids, payee id and amount from
 * the extras, then initialises the password field. It shows the loading dialog and asks the server
 * for the transfer amount with type "01", handing TransferAmountCallback the amount view and the
 * requested amount. The commit button runs AccountCommitCallback, and result 12 is passed back and
 * closes the screen.
 */
package com.brarivio.pay.activity.transfer;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.TextView;

import cn.passguard.PassGuardEdit;

import com.brarivio.pay.R;
import com.brarivio.pay.base.BaseActivity;
import com.brarivio.pay.base.FinishClickListener;
import com.brarivio.pay.entity.ActivityStack;
import com.brarivio.pay.encrypt.PassGuardHelper;
import com.brarivio.pay.http.ApiClient;
import com.brarivio.pay.view.UnClickedLittleButton;

public class TransferToAccountMsgActivity extends BaseActivity {

	private UnClickedLittleButton commitButton;
	private Button cancelButton;

	String userId;
	String recipientId;
	String amount;
	PassGuardEdit passwordInput;
	TextView amountText;
	private TextView payMsgText;
	private String userNo;

	String orderNo;
	String extraCode;
	String statusCode;

	/**
	 * Handler bound to this activity, created together with the instance.
	 */
	Handler handler = new TransferMsgHandler(this);

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == 12) {
			setResult(12, data);
			this.finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_withdraw_msg);

		ActivityStack.activities.add(this);

		if (extras != null) {
			userId = extras.getString("USRID");
			userNo = extras.getString("USRNO");
			recipientId = extras.getString("TRUSRID");
			amount = extras.getString("TRMONEY");
		}

		payMsgText = (TextView) findViewById(R.id.tv_PayMsg);
		amountText = (TextView) findViewById(R.id.text_withdraw_money2);
		passwordInput = (PassGuardEdit) findViewById(R.id.edt_payPwd);
		commitButton = (UnClickedLittleButton) findViewById(R.id.btn_commit_pay);
		cancelButton = (Button) findViewById(R.id.btn_cancel);

		PassGuardHelper.initPassGuard(passwordInput, false);

		payMsgText.setText(getString(R.string.TV_TRANSFER_AMOUNT));

		loadingDialog.show();
		ApiClient.getInstance();
		// If the extras were missing, amount is still null when this query is sent.
		ApiClient.queryTransferAmount(amount, "01", new TransferAmountCallback(this, amountText, amount));

		cancelButton.setOnClickListener(new FinishClickListener(this));

		AccountCommitCallback callback = new AccountCommitCallback(this);
		commitButton.setCallback(callback);
		commitButton.setOnClickListener(commitButton.getOnClickListener());
	}

	@Override
	protected void onDestroy() {
		// Here the dialog is hidden before super.onDestroy, the reverse order of the input
		// screens.
		loadingDialog.hide();
		super.onDestroy();
	}
}
