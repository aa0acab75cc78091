/*
 * Keeps the recharge amount screen in step with the amount field after every edit. It reads the
 * amount without spaces into the activity, validates it, and sets the activity's disabled flag and
 * limit hint. It then decides the next button from the amount text, the card field held in
 * cardInput and the card info text.
 */
package com.brarivio.pay.activity.recharge;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.brarivio.pay.R;
import com.brarivio.pay.util.EditTextUtil;
import com.brarivio.pay.util.Money;
import com.brarivio.pay.util.StringUtils2;

final class AmountTextWatcher implements TextWatcher {
	final RechargeInputMoneyActivity activity;
	private final EditText cardInput;

	AmountTextWatcher(final RechargeInputMoneyActivity rechargeinputmoneyactivity, final EditText editText) {
		super();
		activity = rechargeinputmoneyactivity;
		cardInput = editText;
	}

	@Override
	public final void afterTextChanged(final Editable editable) {
		// The amount is re-read from amountEdit, not from editable, so spaces are dropped before
		// the checks below.
		activity.amount = EditTextUtil.getTextNoSpaces(activity.amountEdit);
		EditTextUtil.validateAmount(activity.amountEdit.getText(), activity.amount);
		if (!StringUtils2.isEmpty(activity.amount))
		{
			final Money money = new Money(activity.amount);
			// Amounts above 10000 disable the button and set disabled, leaving the hint as it
			// was. 10000.01 is refused, and 10000 exactly passes.
			if (new Money(10000).compareTo(money) < 0) {
				activity.nextButton.setEnabled(false);
				activity.disabled = true;
			} else if (StringUtils2.isBlankOrZero(activity.amount)) {
				// 0 is View.VISIBLE and 4 is View.INVISIBLE, so the zero-amount message shows only
				// on this path.
				activity.limitMoneyText.setVisibility(0);
				activity.limitMoneyText.setText(activity.getString(R.string.ERROR_AMOUNT_0));
				activity.nextButton.setEnabled(false);
				activity.disabled = true;
			} else {
				activity.limitMoneyText.setVisibility(4);
				activity.disabled = false;
			}
		}
		else
		{
			activity.limitMoneyText.setVisibility(4);
			activity.disabled = false;
		}
		// The button is enabled only when both fields are filled, disabled is false and the card
		// text is not the CHOOSE_CARD prompt. Otherwise it keeps whatever state the amount checks
		// left it in.
		if (StringUtils2.isEmpty(editable.toString())) {
			activity.nextButton.setEnabled(false);
		} else if (StringUtils2.isEmpty(cardInput.getText().toString())) {
			activity.nextButton.setEnabled(false);
		} else if (!activity.disabled && !activity.cardInfoText.getText().toString().equals(activity.getString(R.string.CHOOSE_CARD))) {
			activity.nextButton.setEnabled(true);
		}
	}

	@Override
	public final void beforeTextChanged(final CharSequence charsequence,
			final int i, final int j, final int k) {
	}

	@Override
	public final void onTextChanged(final CharSequence charsequence,
			final int i, final int j, final int k) {
	}
}
