/*
 * Handles the payroll summary fetched by submitWithdraw. In limit mode it only refreshes the
 * activity's labels through showLimits. Otherwise it re-checks the remaining count and amount for
 * salary or bonus and, if both allow the entered amount, hands the popup's password field to the
 * matching submit callback for encryption. Any failed check shows a toast and closes the activity,
 * and a request fault shows the server message.
 */
package com.brarivio.pay.activity.withdraw;

import com.brarivio.pay.R;
import com.brarivio.pay.base.BaseActivity;
import com.brarivio.pay.http.callback.HttpResultCallback;
import com.brarivio.pay.http.response.PayrollSummaryResponse;
import com.brarivio.pay.util.AesCipher;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;

final class WithdrawCallback extends HttpResultCallback<PayrollSummaryResponse> {
	final WithdrawActivity activity;

	/**
	 * Chooses between refreshing the labels and the pre-submit re-check; submitWithdraw passes the
	 * same value as the progress flag.
	 */
	private final boolean isLimitMode;

	WithdrawCallback(WithdrawActivity activity, BaseActivity baseActivity,
			boolean showProgress, boolean isLimitMode) {
		super(baseActivity, showProgress);
		this.activity = activity;
		this.isLimitMode = isLimitMode;
	}

	@Override
	public final void onSuccess(PayrollSummaryResponse payrollSummaryResponse) {
		if (isLimitMode) {
			activity.showLimits(payrollSummaryResponse);
		} else {
			switch (activity.withdrawType) {
			case 1:// 剩余提现金额及次数
				String wcCnt = payrollSummaryResponse.getWcCnt();
				String wcTotCnt = payrollSummaryResponse.getWcTotCnt();
				String empSalAmt;
				String wcAmt = "";
				empSalAmt = "";
				try {
					empSalAmt = AesCipher.decrypt(payrollSummaryResponse
							.getEmpSalAmt());
					wcAmt = AesCipher.decrypt(payrollSummaryResponse.getWcAmt());
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}

				// The salary counts are parsed without a blank check, so a missing count throws
				// NumberFormatException here; the decrypted amounts get no "0" fallback either, so
				// an empty value fails in the BigDecimal constructor.
				int countUsed = Integer.parseInt(wcCnt);
				int countTotal = Integer.parseInt(wcTotCnt);
				int countSurplus = countTotal - countUsed;
				if (countSurplus <= 0) {
					activity.showToastResId(R.string.SARALY_COUNT_0);
					activity.finish();
					return;
				}

				BigDecimal allowed = new BigDecimal(empSalAmt);
				BigDecimal withdrawn = new BigDecimal(wcAmt);
				// Example: allowed 1000, withdrawn 250.50 and entered 800 give 800 > 749.50, so
				// the activity closes; an entered 700 continues to encryption.
				if (new BigDecimal(activity.amount).compareTo(allowed
						.subtract(withdrawn)) > 0) {
					activity.showToastResId(R.string.ERROR_AMOUNT_SALARY_UPLIMIT);
					activity.finish();
					return;
				}

				// Salary submits through PasswordSubmitCallback; bonus below uses
				// AmountSubmitCallback.
				new PasswordSubmitCallback(
						activity,
						activity.context)
						.encryptPassword(activity.passwordInput);
				break;
			case 2:// 剩余提现金额及次数
				// Reuses the locals declared under case 1, which share the switch block's scope;
				// each one is reassigned here before use.
				wcTotCnt = payrollSummaryResponse.getWcBonTotCntOrZero();
				wcCnt = payrollSummaryResponse.getWcBonCntOrZero();
				String empBonAmt = "";
				String wcBonAmt = "";
				try {
					empBonAmt = AesCipher.decrypt(payrollSummaryResponse
							.getEmpBonAmt());
					wcBonAmt = AesCipher.decrypt(payrollSummaryResponse
							.getWcBonAmt());
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}

				countUsed = Integer.parseInt(wcCnt);
				countTotal = Integer.parseInt(wcTotCnt);
				countSurplus = countTotal - countUsed;
				if (countSurplus <= 0) {
					activity.showToastResId(R.string.BONUS_COUNT_0);
					activity.finish();
					return;
				}

				allowed = new BigDecimal(empBonAmt);
				withdrawn = new BigDecimal(wcBonAmt);
				if (new BigDecimal(activity.amount).compareTo(allowed
						.subtract(withdrawn)) > 0) {
					activity.showToastResId(R.string.ERROR_AMOUNT_SALARY_UPLIMIT);
					activity.finish();
					return;
				}

				new AmountSubmitCallback(
						activity,
						activity.context)
						.encryptPassword(activity.passwordInput);
				break;
			// Balance withdrawals get no re-check, and nothing is submitted from here.
			default:
				break;
			}
		}
	}

	/**
	 * Only shows the message; the activity stays open.
	 */
	@Override
	public final void onFault(String errorCode, String msg) {
		activity.showToast(msg);
	}
}
