/*
 * Collects the payee account, name and amount for a transfer to an account, and prepares a
 * full-screen confirmation popup. onCreate binds the form and builds the popup with confirm and
 * cancel handlers. It prefills balance, name and account from the launching extras, then wires the
 * contact picker, the money watcher and the next button's callback. Result code 12 from a later
 * screen is passed back up and closes this one, so the transfer chain unwinds together.
 */
package com.brarivio.pay.activity.transfer;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.brarivio.pay.R;
import com.brarivio.pay.base.BaseActivity;
import com.brarivio.pay.base.FinishClickListener;
import com.brarivio.pay.entity.ActivityStack;
import com.brarivio.pay.util.StringUtils2;
import com.brarivio.pay.view.UnClickedLittleButton;

public class TransferToAccountInputActivity extends BaseActivity {

	private ImageView contactButton;
	private TextView backButton;
	private TextView balanceText;
	private EditText nameInput;
	EditText accountInput;
	EditText moneyInput;

	private UnClickedLittleButton nextButton;

	String recipientId;
	String recipientName;
	String account;
	String balance;

	// dialog

	PopupWindow confirmPopup;
	TextView confirmHint;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Result 12 is forwarded with the same data before finishing, so the caller receives it
		// too; other result codes are ignored here.
		if (resultCode == 12) {
			setResult(12, data);
			this.finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_transfer_to_account_input);

		// The activity is added to the shared ActivityStack list together with the other open
		// screens.
		ActivityStack.activities.add(this);

		contactButton = (ImageView) findViewById(R.id.btn_linkman);
		backButton = (TextView) findViewById(R.id.btn_back_main);
		balanceText = (TextView) findViewById(R.id.text_balance);
		nameInput = (EditText) findViewById(R.id.input_transfer_name);
		accountInput = (EditText) findViewById(R.id.input_transfer_account);
		moneyInput = (EditText) findViewById(R.id.input_transfer_money);
		nextButton = (UnClickedLittleButton) findViewById(R.id.btn_transfer_next);

		// The popup fills the screen, and its confirm and cancel buttons get handlers bound to
		// this activity. confirmHint is kept in a field so its text can be set after creation.
		if (confirmPopup == null) {
			View layout = getLayoutInflater().inflate(R.layout.pop_transfer_make_sure, null);
			confirmPopup = new PopupWindow(layout, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			confirmHint = (TextView) layout.findViewById(R.id.tv_transfer_make_sure);
			View confirmButton = layout.findViewById(R.id.btn_transfer_make_sure);
			confirmButton.setOnClickListener(new AccountConfirmClickListener(this));
			View cancelButton = layout.findViewById(R.id.btn_cancel);
			cancelButton.setOnClickListener(new AccountCancelClickListener(this));
		}

		if (extras != null) {
			balance = extras.getString("DRW_BAL");
			// The balance passes through formatAmountOrEmpty before the yuan unit is appended.
			balanceText.setText(StringUtils2.formatAmountOrEmpty(balance) + this.getString(R.string.yuan));
			recipientName = extras.getString("TRNAME");
			account = extras.getString("TRNO");

			accountInput.setText(account);
			nameInput.setText(recipientName);
			// With no account, null or "", focus goes to the account field; otherwise the account
			// is prefilled and focus moves to the amount.
			if ("".equals(account) || account == null) {
				accountInput.requestFocus();
			} else {
				moneyInput.requestFocus();
			}
		}

		// Request code 8 opens the contact list; its result comes back through onActivityResult.
		contactButton.setOnClickListener(new OpenPageClickListener(this, TransferContactsActivity.class, 8));
		backButton.setOnClickListener(new FinishClickListener(this));
		// 监听输入金额
		moneyInput.addTextChangedListener(new MoneyInputWatcher());
		AccountNextCallback callback = new AccountNextCallback(this);
		nextButton.setCallback(callback);
		nextButton.setOnClickListener(nextButton.getOnClickListener());
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The loading dialog is hidden when the screen is destroyed.
		loadingDialog.hide();
	}
}
