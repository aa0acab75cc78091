/*
 * Runs on the thread that created the activity and finishes the limit check posted by
 * sendLimitMessage. The message carries the remaining amount and remaining count as strings. The
 * handler lowers the activity's stored limit when the fresh amount is smaller, always shows the
 * fresh count, and then decides by what: 1 opens a two-button confirmation dialog, 2 opens the
 * payment-password popup directly. Both paths need the entered amount to be within the remaining
 * amount and the count to be positive; otherwise a toast shows which limit stopped it.
 */
package com.brarivio.pay.activity.withdraw;

import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.Gravity;

import com.brarivio.pay.R;
import com.brarivio.pay.util.StringUtils2;
import com.brarivio.pay.view.dialog.PayPasswordPopup;

import java.math.BigDecimal;

final class WithdrawHandler extends Handler {
	final WithdrawActivity activity;

	WithdrawHandler(WithdrawActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message message) {
		// obj must be the two-element String array built by sendLimitMessage; an empty amount
		// counts as 0, and a negative one is clamped to 0.
		String[] resultTmp = (String[]) message.obj;
		BigDecimal bigDecimal = new BigDecimal(
				StringUtils2.isEmpty(resultTmp[0]) ? "0" : resultTmp[0]);
		if (bigDecimal.compareTo(new BigDecimal(0)) < 0) {
			bigDecimal = new BigDecimal(0);
		}
		// Example: a stored limit of "1000" and a remaining 749.50 set the limit to 749.50 and
		// store the new count; a remaining amount at or above the stored limit leaves
		// withdrawAmount and withdrawTimes unchanged. The label uses SALARY_LIMIT_VALUE for every
		// type.
		if (bigDecimal.compareTo(new BigDecimal(activity.withdrawAmount)) < 0) {
			// 提现金额及次数有所变动
			activity.withdrawAmount = bigDecimal.toString();
			activity.withdrawTimes = resultTmp[1];

			activity.limitText.setText(activity.getString(
					R.string.SALARY_LIMIT_VALUE, bigDecimal.toString()));
		}
		// Shows the fresh count even when the stored withdrawTimes was not updated.
		activity.specialLimitText.setText(Html.fromHtml(activity.getString(
				R.string.SPECIAL_WITHDRAW_LIMIT, resultTmp[1])));

		switch (message.what) {
		case 1:
			// The entered amount must not exceed the clamped remaining amount; for example, 500
			// against 749.50 passes, while 800 shows the upper-limit toast.
			if (new BigDecimal(activity.amount).compareTo(bigDecimal) <= 0) {
				if (Integer.parseInt(resultTmp[1]) > 0) {

					switch (activity.withdrawType) {
					// Confirm opens the password popup through RetryClickListener, while the other
					// button only dismisses through DismissClickListener; balance withdrawals get
					// no dialog.
					case 1:
						activity.showConfirmTwoButtons(
								activity,
								activity.getString(
										R.string.SARALY_WITHDRAW_AMOUNT,
										StringUtils2
												.formatAmountOrEmpty(activity.amount)),
								activity.getString(R.string.DIALOG_MSG_SALARY_LITTLE),
								activity.getString(R.string.BTN_SALARY_CONFIRM),
								new RetryClickListener(activity), activity.getString(R.string.BTN_SALARY_UPDATE),
								new DismissClickListener(activity));
						break;
					case 2:
						activity.showConfirmTwoButtons(
								activity,
								activity.getString(
										R.string.BONUS_WITHDRAW_AMOUNT,
										StringUtils2
												.formatAmountOrEmpty(activity.amount)),
										activity.getString(R.string.DIALOG_MSG_BONUS_LITTLE),
										activity.getString(R.string.BTN_SALARY_CONFIRM),
										new RetryClickListener(activity), activity.getString(R.string.BTN_SALARY_UPDATE),
										new DismissClickListener(activity));
						break;

					default:
						break;
					}
				} else {
					switch (activity.withdrawType) {
					case 1:
						activity.showToastResId(R.string.SARALY_COUNT_0);
						break;
					case 2:
						activity.showToastResId(R.string.BONUS_COUNT_0);
						break;

					default:
						break;
					}
				}
			} else {
				activity.showToastResId(R.string.ERROR_AMOUNT_SALARY_UPLIMIT);
			}
			break;
		case 2:
			// Uses the same checks as case 1, but opens the password popup directly without the
			// confirmation dialog.
			if (new BigDecimal(activity.amount).compareTo(bigDecimal) <= 0) {
				if (Integer.parseInt(resultTmp[1]) > 0) {
					activity.passwordPopup = new PayPasswordPopup(
							activity);
					activity.passwordPopup.setTitle(activity
							.getString(R.string.ERROR_PWD_NULL));
					activity.passwordPopup.setMessage(activity.getString(R.string.WITHDRAW_TO) + activity.bankName + activity.cardSuffix);
					activity.passwordPopup
							.setTransferMoney(StringUtils2.formatAmountOrEmpty(
									activity.amount) + activity.getString(R.string.yuan));
					// Stored on the activity so WithdrawCallback can encrypt whatever is typed
					// here.
					activity.passwordInput = activity.passwordPopup
							.getPasswordEdit();
					activity.passwordPopup.bindCancel();
					activity.passwordPopup
							.setOkCallback(new PasswordCheckListener(activity));
					activity.passwordPopup.showAtLocation(activity.rootLayout,
							Gravity.CENTER, 0, 0);
				} else {
					switch (activity.withdrawType) {
					case 1:
						activity.showToastResId(R.string.SARALY_COUNT_0);
						break;
					case 2:
						activity.showToastResId(R.string.BONUS_COUNT_0);
						break;

					default:
						break;
					}
				}
			} else {
				activity.showToastResId(R.string.ERROR_AMOUNT_SALARY_UPLIMIT);
			}
			break;
		default:
			break;
		}
	}
}
