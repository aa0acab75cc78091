/*
 * Re-checks the transfer amount after every edit and updates the TransferActivity's limit label,
 * payee placeholder and next button to match. It copies the amount field into activity.amount,
 * compares it with activity.balance, and stores the result in payeeButtonLocked.
 * TransferCheckCallback reads that flag too before it enables the button. Here the button is
 * enabled only while that flag is clear and inputLocked, which a successful payee check sets, is
 * true.
 */
package com.brarivio.pay.activity.transfer;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.brarivio.pay.R;
import com.brarivio.pay.util.EditTextUtil;
import com.brarivio.pay.util.Money;
import com.brarivio.pay.util.StringUtils2;

final class AmountTextWatcher2 implements TextWatcher {

	final TransferActivity activity;

	/**
	 * When this is 1, each amount edit resets the payee head image and name to the placeholder
	 * unless activity.dialogShown is true.
	 */
	private final int mode;
	/**
	 * A second field that must be non-empty before this watcher leaves the next button enabled.
	 */
	private final EditText editText;

	AmountTextWatcher2(TransferActivity activity, int mode,  EditText editText) {
		this.activity = activity;
		this.mode = mode;
		this.editText = editText;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void afterTextChanged(Editable s) {

		// Reads amountEdit directly rather than the Editable passed in, so the balance check
		// always applies to the amount field.
		activity.amount = activity.amountEdit.getText().toString();
		EditTextUtil.validateAmount(activity.amountEdit.getText(),
				activity.amount);
		if (!StringUtils2.isEmpty(activity.amount)) {
			Money amount = new Money(activity.amount);
			// With a blank balance the whole comparison is skipped, and the label and
			// payeeButtonLocked keep their previous state.
			if (StringUtils2.isNotBlank(activity.balance)) {
				// Example: balance "100" and amount "150" shows the over-limit text with 100 in it
				// and locks the button; amount "0" against that balance falls to the zero-amount
				// branch below.
				if (new Money(activity.balance).compareTo(amount) < 0) {
					activity.limitLabel.setVisibility(View.VISIBLE);
					activity.limitLabel
							.setText(activity
									.getString(R.string.TRANSFER_OUT_LIMIT)
									+ activity.balance
									+ activity.getString(R.string.yuan)
									+ activity
											.getString(R.string.PLEASE_RECHARGE));
					activity.nextButton.setEnabled(false);
					activity.payeeButtonLocked = true;
				} else if (!StringUtils2.isBlankOrZero(activity.amount)) {
					activity.limitLabel.setVisibility(View.INVISIBLE);
					activity.payeeButtonLocked = false;

				} else {
					activity.limitLabel.setVisibility(View.VISIBLE);
					activity.limitLabel
							.setText(activity.getString(R.string.ERROR_AMOUNT_0));
					activity.nextButton.setEnabled(false);
					activity.payeeButtonLocked = true;
				}
			}
		}

		// 模式 1 下输入框改变时，收款人显示要重置
		if (mode == 1) {
			if (!activity.dialogShown) {
				activity.headImage
						.setImageResource(R.drawable.img_head_little);
				activity.unidentifiedView
						.setText(activity.getString(R.string.UNIDENTIFIED));
			}
		}

		if (StringUtils2.isEmpty(activity.amountEdit.getText()
				.toString())) {
			activity.limitLabel.setVisibility(View.INVISIBLE);
		}
		if (StringUtils2.isEmpty(activity.payeeEdit.getText()
				.toString())) {
			activity.unidentifiedView
					.setText(activity.getString(R.string.UNIDENTIFIED));
			activity.headImage
					.setImageResource(R.drawable.img_head_little);
		}

		// Either empty field disables the button. When neither is empty and one of the two flags
		// blocks, the button stays as set above.
		if (StringUtils2.isEmpty(s.toString())) {
			activity.nextButton.setEnabled(false);
		} else if (StringUtils2.isEmpty(editText
					.getText().toString())) {
			activity.nextButton.setEnabled(false);
		} else if (!activity.payeeButtonLocked
				&& activity.inputLocked) {
			activity.nextButton.setEnabled(true);
		}
	}
	
}
