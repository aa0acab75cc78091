/*
 * Final confirmation step for a transfer to a bank card, built on the same layout and flow as the
 * account confirmation. onCreate initialises the password field and reads user, payee name,
 * amount, bank, card and deal type from the extras. It shows the loading dialog and queries the
 * transfer amount with type "02" instead of "01". BankCardCommitCallback handles the commit
 * button, and result code 12 is passed back and finishes the screen.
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

public class TransferToBankCardMsgActivity extends BaseActivity {

	private UnClickedLittleButton commitButton;
	private Button cancelButton;

	private String userId;
	private String userNo;

	String name;
	String amount;
	PassGuardEdit passwordInput;
	private TextView payMsgText;
	TextView amountText;

	String cardNo;
	String bankNo;
	String dealType;
	String orderNo;
	String extraCode;
	String statusCode;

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

		payMsgText = (TextView) findViewById(R.id.tv_PayMsg);
		amountText = (TextView) findViewById(R.id.text_withdraw_money2);
		passwordInput = (PassGuardEdit) findViewById(R.id.edt_payPwd);
		commitButton = (UnClickedLittleButton) findViewById(R.id.btn_commit_pay);
		cancelButton = (Button) findViewById(R.id.btn_cancel);

		PassGuardHelper.initPassGuard(passwordInput, false);

		payMsgText.setText(getString(R.string.TV_TRANSFER_AMOUNT));

		// The keys read here are NAME, BNKNO and CRDNO, not the TRNAME, TRBNKNO and TRCRDNO read
		// by the input screen; any key the caller leaves out keeps its field null.
		if (extras != null) {
			userId = extras.getString("USRID");
			userNo = extras.getString("USRNO");
			name = extras.getString("NAME");
			amount = extras.getString("TRMONEY");
			bankNo = extras.getString("BNKNO");
			cardNo = extras.getString("CRDNO");
			dealType = extras.getString("DEALTYPE");
		}

		// The extras are read before this query, so amount already holds the TRMONEY value when it
		// is sent.
		loadingDialog.show();
		ApiClient.getInstance();
		ApiClient.queryTransferAmount(amount, "02", new TransferAmountCallback(this, amountText, amount));

		cancelButton.setOnClickListener(new FinishClickListener(this));

		BankCardCommitCallback callback = new BankCardCommitCallback(this);
		commitButton.setCallback(callback);
		commitButton.setOnClickListener(commitButton.getOnClickListener());
	}

	@Override
	protected void onDestroy() {
		// The dialog is hidden before super.onDestroy, matching the account confirmation screen.
		loadingDialog.hide();
		super.onDestroy();
	}

}
