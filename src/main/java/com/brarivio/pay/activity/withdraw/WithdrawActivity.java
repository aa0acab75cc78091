/*
 * Lets the user withdraw salary, bonus or account balance to a bank card, with withdrawType 1, 2
 * or 3 choosing labels, limits and requests. initViews fills the screen from launch extras and
 * wires watchers, and checkAmount sets the submit button for each entered amount. Before paying,
 * the payroll summary is fetched again: queryLimit and onLimitResult pass the remaining amount and
 * count to WithdrawHandler, which opens a confirmation dialog or the password popup, while
 * submitWithdraw goes through WithdrawCallback. confirmWithdraw sends the card withdrawal and
 * onWithdrawSuccess places the follow-up order or opens the result page. Helper classes read and
 * write this activity's package-private fields directly.
 */
package com.brarivio.pay.activity.withdraw;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.passguard.PassGuardEdit;

import com.brarivio.pay.R;
import com.brarivio.pay.activity.result.ResultPayActivity;
import com.brarivio.pay.base.BaseActivity;
import com.brarivio.pay.entity.ActivityStack;
import com.brarivio.pay.http.ApiClient;
import com.brarivio.pay.http.callback.HttpResultCallback;
import com.brarivio.pay.http.response.PayOrderNoResponse;
import com.brarivio.pay.http.response.PayrollSummaryResponse;
import com.brarivio.pay.util.AesCipher;
import com.brarivio.pay.util.EditTextUtil;
import com.brarivio.pay.util.Money;
import com.brarivio.pay.util.StringUtils2;
import com.brarivio.pay.util.UserInfoStore;
import com.brarivio.pay.view.UnClickedLittleButton;
import com.brarivio.pay.view.dialog.PayPasswordPopup;
import com.umeng.analytics.MobclickAgent;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_withdraw)
public class WithdrawActivity extends BaseActivity implements View.OnTouchListener {
	@ViewById
	LinearLayout rootLayout;
	@ViewById
	TextView limitText;
	@ViewById
	RelativeLayout helpLayout;
	@ViewById
	TextView cardText;
	@ViewById
	TextView warningText;
	@ViewById
	EditText amountInput;
	@ViewById
	ImageView arrowImage;
	@ViewById
	TextView specialLimitText;
	@ViewById
	UnClickedLittleButton submitButton;
	@ViewById
	TextView amountWarnText;
	/**
	 * Replaced with a new instance each time the password popup is shown, whether from
	 * showPasswordPopup, RetryClickListener or WithdrawHandler.
	 */
	PayPasswordPopup passwordPopup;
	/**
	 * Password field of the latest popup; a non-limit WithdrawCallback hands it to the submit
	 * callbacks for encryption, so a popup must have been shown before that callback completes.
	 */
	PassGuardEdit passwordInput;
	/**
	 * 1 uses the salary fields of the payroll summary, 2 the bonus fields and 3 the account
	 * balance; other values skip most type-specific steps.
	 */
	@Extra("WITHDRAW_TYPE")
	int withdrawType;
	/**
	 * Remaining withdrawal count as a decimal string; checkAmount parses it with Integer.parseInt,
	 * and showLimits and WithdrawHandler overwrite it with fresh values.
	 */
	@Extra("WITHDRAW_TIMES")
	String withdrawTimes;
	/**
	 * Remaining withdrawable limit as a decimal string, first taken from the launch intent, later
	 * lowered by WithdrawHandler or recomputed by showLimits.
	 */
	@Extra("WITHDRAW_AMT")
	String withdrawAmount;
	/**
	 * Bank name from the card picker; a blank value keeps submit disabled in checkAmount, and its
	 * last four characters appear in cardText and on the result page.
	 */
	String bankName;
	String cardSuffix;
	String accountType;
	String balance;
	private String bankNo;
	private String cardNo;
	private String cardType;
	private String agreementNo;
	/**
	 * Entered withdrawal amount; WithdrawCallback and WithdrawHandler pass it to new BigDecimal,
	 * so it must be a plain number by then.
	 */
	String amount;
	String token;
	/**
	 * True after checkAmount shows a remaining-limit hint, false after the over-balance warning;
	 * the other branches leave it unchanged.
	 */
	boolean warningShown = false;
	/**
	 * Built while the activity is constructed, so handleMessage runs on the thread that created
	 * the activity; sendLimitMessage posts to it.
	 */
	Handler messageHandler = new WithdrawHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActivityStack.activities.add(this);
	}

	@AfterViews
	final void initViews() {
		// When extras is present, DRW_BAL must hold numeric text, because Double.valueOf throws on
		// null or non-numeric input; the value is then reformatted with scale 2.
		if (extras != null) {
			balance = extras.getString("DRW_BAL");
			double balanceTmp = Double.valueOf(balance);
			balance = StringUtils2.formatScale(balanceTmp, 2);
		}
		setLeftBackButton();
		amountWarnText.setText(Html
				.fromHtml(getString(R.string.TV_WITHDRAW_AMOUNT_WARN)));

		// Salary and bonus show the launch limit and the remaining count and set accountType "2";
		// balance shows only the balance limit, hides the count row and arrow, and sets
		// accountType "0". Any other type leaves the title, these texts and accountType unset.
		switch (withdrawType) {
		case 1:
			setTitleResId(R.string.SARALY_WITHDRAW);
			limitText.setText(getString(R.string.SALARY_LIMIT_VALUE,
					withdrawAmount));
			specialLimitText.setVisibility(View.VISIBLE);
			arrowImage.setVisibility(View.VISIBLE);
			specialLimitText.setText(Html.fromHtml(getString(
					R.string.SPECIAL_WITHDRAW_LIMIT, withdrawTimes)));
			submitButton.setText(R.string.SARALY_WITHDRAW);
			accountType = "2";
			break;
		case 2:
			setTitleResId(R.string.BONUS_WITHDRAW);
			limitText.setText(getString(R.string.BONUS_LIMIT_VALUE,
					withdrawAmount));
			specialLimitText.setVisibility(View.VISIBLE);
			arrowImage.setVisibility(View.VISIBLE);
			specialLimitText.setText(Html.fromHtml(getString(
					R.string.SPECIAL_WITHDRAW_LIMIT, withdrawTimes)));
			submitButton.setText(R.string.BONUS_WITHDRAW);
			accountType = "2";
			break;
		case 3:
			setTitleResId(R.string.TV_WITHDRAW);
			limitText.setText(getString(R.string.BALANCE_LIMIT_VALUE, balance));
			specialLimitText.setVisibility(View.GONE);
			arrowImage.setVisibility(View.GONE);
			submitButton.setText(R.string.TV_WITHDRAW);
			accountType = "0";
			break;

		default:
			break;
		}

		// The amount filter and AmountInputWatcher handle typing, this activity's onTouch handles
		// taps on the amount field, and AmountCheckListener becomes the submit button's callback.
		helpLayout.setOnClickListener(new RechargeClickListener(this));
		EditTextUtil.addAmountFilter(amountInput);
		amountInput.addTextChangedListener(new AmountInputWatcher(this));
		amountInput.setOnTouchListener(this);
		AmountCheckListener amountCheckListener = new AmountCheckListener(this);
		submitButton.setBackgroundResource(R.drawable.selector_btn_long_green);
		submitButton.setCallback(amountCheckListener);
		submitButton.setOnClickListener(submitButton.getOnClickListener());
		// Card selection in onActivityResult sets cardText, which fires this watcher.
		cardText.addTextChangedListener(new ButtonStateWatcher(this));
	}

	/**
	 * 根据输入金额校验余额及额度，显示相应提示并设置提交按钮状态
	 * @param inputAmount
	 */
	void checkAmount(Money inputAmount) {
		// Branches are tried in order and the first match wins: above the fixed 100000 ceiling,
		// above the balance, a remaining-limit hint when the limit exceeds the ceiling and more
		// than one withdrawal remains, a hint when exactly one remains, an exact-limit hint, above
		// the limit, and otherwise enabled whenever a bank name is set. Example with balance 500,
		// limit 300 and one withdrawal left: input 200 shows the hint with 100 remaining, input
		// 300 takes the exact-limit branch, input 400 disables submit.
		Money balanceMoney = new Money(balance);
		Money limitMoney = new Money(withdrawAmount);
		Money maxMoney = new Money(100000);
		if (inputAmount.compareTo(maxMoney) > 0) {
			setSubmitState(false);
			warningText.setText(getString(R.string.SPECIAL_WITHDRAW_LIMIT_WARN));
		} else if (inputAmount.compareTo(balanceMoney) > 0) {
			warningText.setVisibility(View.VISIBLE);
			submitButton.setEnabled(false);
			warningShown = false;
			switch (withdrawType) {
			case 1:
				warningText.setText(getString(R.string.SALARY_WITHDRAW_BALANCE_WARN));
				break;
			case 2:
				warningText.setText(getString(R.string.BONUS_WITHDRAW_BALANCE_WARN));
				break;
			default:
				break;
			}
		} else if (inputAmount.compareTo(maxMoney) <= 0
				&& maxMoney.compareTo(limitMoney) < 0
				&& Integer.parseInt(withdrawTimes) > 1) {
			// Reached only when withdrawTimes parses above 1 and the limit is above 100000; for
			// salary and bonus, submit stays enabled with the hint if a bank is chosen, while for
			// other types only the warning becomes visible.
			Money remaining = limitMoney.subtract(inputAmount);
			warningText.setVisibility(View.VISIBLE);
			switch (withdrawType) {
			case 1:
				warningText.setText(getString(
						R.string.SALARY_WITHDRAW_BALANCE1_WARN,
						remaining.toString()));
				if (StringUtils2.isNotBlank(bankName)) {
					submitButton.setEnabled(true);
				} else {
					submitButton.setEnabled(false);
				}
				warningShown = true;
				break;
			case 2:
				warningText.setText(getString(
						R.string.BONUS_WITHDRAW_BALANCE1_WARN,
						remaining.toString()));
				if (StringUtils2.isNotBlank(bankName)) {
					submitButton.setEnabled(true);
				} else {
					submitButton.setEnabled(false);
				}
				warningShown = true;
				break;
			default:
				break;
			}
		} else if (inputAmount.compareTo(limitMoney) < 0
				&& Integer.parseInt(withdrawTimes) == 1) {
			// Like the previous hint but with the single-remaining message; here the button state
			// and warningShown are set for every type, not only salary and bonus.
			Money remaining = limitMoney.subtract(inputAmount);
			warningText.setVisibility(View.VISIBLE);
			if (StringUtils2.isNotBlank(bankName)) {
				submitButton.setEnabled(true);
			} else {
				submitButton.setEnabled(false);
			}
			warningShown = true;
			switch (withdrawType) {
			case 1:
				warningText.setText(getString(
						R.string.SALARY_WITHDRAW_BALANCE2_WARN,
						remaining.toString()));
				break;
			case 2:
				warningText.setText(getString(
						R.string.BONUS_WITHDRAW_BALANCE2_WARN,
						remaining.toString()));
				break;
			default:
				break;
			}
		} else if (inputAmount.compareTo(limitMoney) == 0
				&& limitMoney.compareTo(maxMoney) <= 0) {
			// Input exactly equal to the limit; the message is filled from the amount field rather
			// than from inputAmount.
			warningText.setVisibility(View.VISIBLE);
			if (StringUtils2.isNotBlank(bankName)) {
				submitButton.setEnabled(true);
			} else {
				submitButton.setEnabled(false);
			}
			warningShown = true;
			switch (withdrawType) {
			case 1:
				warningText.setText(getString(
						R.string.SALARY_WITHDRAW_BALANCE3_WARN, amount));
				break;
			case 2:
				warningText.setText(getString(
						R.string.BONUS_WITHDRAW_BALANCE3_WARN, amount));
				break;
			default:
				break;
			}
		} else if (limitMoney.compareTo(inputAmount) < 0
				&& inputAmount.compareTo(maxMoney) <= 0) {
			// Above the limit but within the ceiling, so submit is blocked for every type, with
			// text set only for salary and bonus.
			setSubmitState(false);
			switch (withdrawType) {
			case 1:
				warningText.setText(getString(R.string.SALARY_WITHDRAW_BALANCE4_WARN));
				break;
			case 2:
				warningText.setText(getString(R.string.BONUS_WITHDRAW_BALANCE4_WARN));
				break;
			default:
				break;
			}
		} else if (StringUtils2.isNotBlank(bankName)) {
			setSubmitState(true);
		} else {
			setSubmitState(false);
		}
	}

	/**
	 * 将结果发送到message
	 */
	private void sendLimitMessage(String wcTotCnt, String wcCnt,
			String empSalAmt, String wcAmt, int what) {
		// All four values must be non-empty; otherwise a data-error toast is shown and nothing is
		// posted, so WithdrawHandler does not run for this request.
		if (StringUtils2.isEmpty(wcCnt) || StringUtils2.isEmpty(wcTotCnt)
				|| StringUtils2.isEmpty(empSalAmt)
				|| StringUtils2.isEmpty(wcAmt)) {
			showToastResId(R.string.ERROR_DATA_WRONG);
			return;
		}

		int surplusCnt = 0;
		int countUsed = Integer.parseInt(wcCnt);
		int countTotal = Integer.parseInt(wcTotCnt);
		empSalAmt = StringUtils2.isEmpty(empSalAmt) ? "0" : empSalAmt;
		wcAmt = StringUtils2.isEmpty(wcAmt) ? "0" : wcAmt;
		BigDecimal wcAmtDecimal = new BigDecimal(wcAmt);
		BigDecimal empSalAmtDecimal = new BigDecimal(empSalAmt);

		// Example: total "3", used "1", allowed "1000.00" and withdrawn "250.50" give a surplus of
		// 2 and a remaining 749.50; a surplus of zero or less, or a remaining amount of zero or
		// less, shows the type's no-count toast instead.
		surplusCnt = countTotal - countUsed;
		if (surplusCnt <= 0 || empSalAmtDecimal.compareTo(wcAmtDecimal) <= 0) {
			switch (withdrawType) {
			case 1:
				showToastResId(R.string.SARALY_COUNT_0);
				break;
			case 2:
				showToastResId(R.string.BONUS_COUNT_0);
				break;

			default:
				break;
			}
			return;
		}

		Message msg = new Message();
		// Only codes 1 and 2 are copied; any other value leaves the new Message at its default 0,
		// which WithdrawHandler ignores after updating the labels.
		switch (what) {
		case 1:
			msg.what = 1;
			break;
		case 2:
			msg.what = 2;
			break;
		}

		// WithdrawHandler expects exactly this pair: the remaining amount first and the remaining
		// count second.
		msg.obj = new String[] { empSalAmtDecimal.subtract(wcAmtDecimal)
				.toString(), String.valueOf(surplusCnt) };
		messageHandler.sendMessage(msg);
	}

	/**
	 * 设置提交按钮状态
	 * @param isEnabled
	 */
	private void setSubmitState(boolean isEnabled) {
		// INVISIBLE rather than GONE keeps the warning's space in the layout, so toggling it does
		// not shift the views below.
		if (isEnabled) {
			warningText.setVisibility(View.INVISIBLE);
			submitButton.setEnabled(true);
		} else {
			warningText.setVisibility(View.VISIBLE);
			submitButton.setEnabled(false);
		}
	}
	
	/**
	 * Starts a payroll summary request for the pre-payment check and hands what to
	 * WithdrawTypeCallback; WithdrawHandler treats 1 as the confirmation dialog path and 2 as
	 * going straight to the password popup.
	 */
	public final void queryLimit(int what) {
		showLoading();

		ApiClient.getInstance().queryPayrollSummary(
				new WithdrawTypeCallback(this, this, what));
	}

	/**
	 * 依据返回的数据显示相应文字
	 * @param payrollSummaryResponse
	 */
	protected final void showLimits(
			PayrollSummaryResponse payrollSummaryResponse) {
		// The salary counts are checked with isNotBlank below before they are parsed.
		String wcCnt = payrollSummaryResponse.getWcCnt();
		String wcTotCnt = payrollSummaryResponse.getWcTotCnt();
		String wcAmt = "";
		String empSalAmt = "";
		String wcBonTotCnt = payrollSummaryResponse.getWcBonTotCntOrZero();
		String wcBonCnt = payrollSummaryResponse.getWcBonCntOrZero();
		String empBonAmt = "";
		String wcBonAmt = "";
		// If decryption throws, amounts not yet decrypted stay empty and are treated as "0" when a
		// count remains.
		try {
			empSalAmt = AesCipher
					.decrypt(payrollSummaryResponse.getEmpSalAmt());
			wcAmt = AesCipher.decrypt(payrollSummaryResponse.getWcAmt());

			empBonAmt = AesCipher.decrypt(payrollSummaryResponse
					.getEmpBonAmt());
			wcBonAmt = AesCipher.decrypt(payrollSummaryResponse.getWcBonAmt());
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		// For each type, a positive remaining count replaces withdrawAmount with allowed minus
		// withdrawn (1000.00 and 250.50 give 749.50) and withdrawTimes with that count; otherwise
		// only withdrawTimes becomes "0" and the old limit is shown again.
		switch (withdrawType) {
		case 1:
			if (StringUtils2.isNotBlank(wcCnt)
					&& StringUtils2.isNotBlank(wcTotCnt)) {
				int surplusCnt = 0;
				int countUsed = Integer.parseInt(wcCnt);
				int countTotal = Integer.parseInt(wcTotCnt);
				surplusCnt = countTotal - countUsed;
				if (surplusCnt > 0) {
					wcAmt = StringUtils2.isEmpty(wcAmt) ? "0" : wcAmt;
					empSalAmt = StringUtils2.isEmpty(empSalAmt) ? "0"
							: empSalAmt;
					BigDecimal withdrawn = new BigDecimal(wcAmt);
					BigDecimal allowed = new BigDecimal(empSalAmt);
					withdrawAmount = allowed.subtract(withdrawn)
							.toString();
					withdrawTimes = String.valueOf(surplusCnt);
				} else {
					withdrawTimes = "0";
				}
				limitText.setText(getString(R.string.SALARY_LIMIT_VALUE,
						withdrawAmount));
				specialLimitText.setText(Html.fromHtml(getString(
						R.string.SPECIAL_WITHDRAW_LIMIT, withdrawTimes)));
			}
			break;
		case 2:
			if (StringUtils2.isNotBlank(wcBonCnt)
					&& StringUtils2.isNotBlank(wcBonTotCnt)) {
				int surplusCnt = 0;
				int countUsed = Integer.parseInt(wcBonCnt);
				int countTotal = Integer.parseInt(wcBonTotCnt);
				surplusCnt = countTotal - countUsed;
				if (surplusCnt > 0) {
					wcBonAmt = StringUtils2.isEmpty(wcBonAmt) ? "0" : wcBonAmt;
					empBonAmt = StringUtils2.isEmpty(empBonAmt) ? "0"
							: empBonAmt;
					BigDecimal wcBonAmtDecimal = new BigDecimal(wcBonAmt);
					BigDecimal empBonAmtDecimal = new BigDecimal(empBonAmt);
					withdrawAmount = empBonAmtDecimal.subtract(
							wcBonAmtDecimal).toString();
					withdrawTimes = String.valueOf(surplusCnt);
				} else {
					withdrawTimes = "0";
				}

				limitText.setText(getString(R.string.BONUS_LIMIT_VALUE,
						withdrawAmount));
				specialLimitText.setText(Html.fromHtml(getString(
						R.string.SPECIAL_WITHDRAW_LIMIT, withdrawTimes)));
			}
			break;
		// Balance withdrawals and any other type reuse the salary fields and the
		// SALARY_LIMIT_VALUE label.
		default:
			if (StringUtils2.isNotBlank(wcCnt)
					&& StringUtils2.isNotBlank(wcTotCnt)) {
				int surplusCnt = 0;
				int countUsed = Integer.parseInt(wcCnt);
				int countTotal = Integer.parseInt(wcTotCnt);
				surplusCnt = countTotal - countUsed;
				if (surplusCnt > 0) {
					wcAmt = StringUtils2.isEmpty(wcAmt) ? "0" : wcAmt;
					empSalAmt = StringUtils2.isEmpty(empSalAmt) ? "0"
							: empSalAmt;
					BigDecimal withdrawn = new BigDecimal(wcAmt);
					BigDecimal allowed = new BigDecimal(empSalAmt);
					withdrawAmount = allowed.subtract(withdrawn)
							.toString();
					withdrawTimes = String.valueOf(surplusCnt);
				} else {
					withdrawTimes = "0";
				}
				limitText.setText(getString(R.string.SALARY_LIMIT_VALUE,
						withdrawAmount));
				specialLimitText.setText(Html.fromHtml(getString(
						R.string.SPECIAL_WITHDRAW_LIMIT, withdrawTimes)));
			}
			break;
		}

		// Clears the entered amount after every refresh, even when the counts were blank and no
		// label changed.
		amountInput.setText("");
	}

	/**
	 * 额度查询操作
	 * @param response
	 */
	protected final void onLimitResult(PayrollSummaryResponse response, int what) {
		// Decrypts the same way as showLimits but only forwards the values; the limit labels
		// change later in WithdrawHandler.
		String wcCnt = response.getWcCnt();
		String wcTotCnt = response.getWcTotCnt();
		String wcAmt = "";
		String empSalAmt = "";
		String wcBonTotCnt = response.getWcBonTotCntOrZero();
		String wcBonCnt = response.getWcBonCntOrZero();
		String empBonAmt = "";
		String wcBonAmt = "";
		try {
			empSalAmt = AesCipher.decrypt(response.getEmpSalAmt());
			wcAmt = AesCipher.decrypt(response.getWcAmt());

			empBonAmt = AesCipher.decrypt(response.getEmpBonAmt());
			wcBonAmt = AesCipher.decrypt(response.getWcBonAmt());
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// Salary and bonus each pass their own count and amount pair; balance withdrawals send
		// nothing, so neither the dialog nor the popup opens from this path.
		switch (withdrawType) {
		case 1:
			sendLimitMessage(wcTotCnt, wcCnt, empSalAmt, wcAmt, what);
			break;
		case 2:
			sendLimitMessage(wcBonTotCnt, wcBonCnt, empBonAmt, wcBonAmt, what);
			break;
		default:
			break;
		}
	}

	/**
	 * 确认提现
	 */
	protected final void confirmWithdraw() {
		// Requires a non-empty token; without one a toast is shown and neither the loading
		// indicator nor the request starts.
		if (StringUtils2.isEmpty(token)) {
			showToast(getString(R.string.ERROR_PWD_NULL));
			return;
		}
		showLoading();
		// appType is "1" for salary, "2" for bonus and empty for balance or any other type, and it
		// also picks the response callback: WithdrawInfoCallback when empty, WithdrawOrderCallback
		// otherwise.
		String appType = "";
		if (withdrawType == 1) {
			appType = "1";
		} else if (withdrawType == 2) {
			appType = "2";
		}
		HttpResultCallback<PayOrderNoResponse> callback = null;
		if (appType.equals("")) {
			callback = new WithdrawInfoCallback(this, this);
		} else if (appType.equals("1") || appType.equals("2")) {
			callback = new WithdrawOrderCallback(this, this);
		}
		// The agreement and card numbers come from the card picker in onActivityResult, and the
		// mobile number comes from user storage under "tempUserMbl".
		ApiClient.getInstance().withdrawByCard(agreementNo, amount, token,
				appType, UserInfoStore.getUserInfo(this, "tempUserMbl"),
				cardNo, callback);
	}

	/**
	 * 提现到结果页
	 * @param payOrderNoResponse
	 */
	protected final void onWithdrawSuccess(PayOrderNoResponse payOrderNoResponse) {
		// Fills extras for the result page: outcome, amount, card label and the order number
		// returned by the withdrawal.
		extras.putString("payResult", "success");
		extras.putString("sumMoney", amount);
		// Takes the last four characters of bankName, so bankName must be at least four characters
		// long.
		extras.putString(
				"CardAndNum",
				bankName.substring(bankName.length() - 4) + cardSuffix);
		extras.putString("ordNo", payOrderNoResponse.getOrderNo());
		// Salary ("05") and bonus ("07") send a second request with the amount and order number,
		// and their callbacks continue the flow; balance ("01") opens the result page directly
		// with request code 20, which onActivityResult handles.
		switch (withdrawType) {
		case 1:
			extras.putString("payType", "05");
			ApiClient.getInstance().submitSalaryOrder(extras.getString("sumMoney"),
					extras.getString("ordNo"),
					new ConfirmRequestCallback(this, this));
			break;
		case 2:
			extras.putString("payType", "07");
			ApiClient.getInstance().payBonus(
					extras.getString("sumMoney"), extras.getString("ordNo"),
					new RefreshRequestCallback(this, this));
			break;
		case 3:
			extras.putString("payType", "01");
			openPageForResult(ResultPayActivity.class, null, extras, 20);
			break;
		}
		
		// Reports an analytics event with the user id and amount only when both are present,
		// passing 220 as the event value.
		if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(amount)) {
			Map<String, String> map = new HashMap<String, String>();
			map.put("UserId", userId);
			map.put("WithdrawNum", "" + amount);
			MobclickAgent.onEventValue(this, "Withdraw", map, 220);
		}
	}
	
	/**
	 * bool sets both the progress flag and isLimitMode of WithdrawCallback: true refreshes the
	 * limit labels through showLimits, while false re-checks the count and amount and then
	 * encrypts the entered password.
	 */
	public final void submitWithdraw(boolean bool) {
		showLoading();
		ApiClient.getInstance().queryPayrollSummary(
				new WithdrawCallback(this, this, bool, bool));
	}

	/**
	 * 弹出支付密码框，确认后由PasswordCheckListener处理
	 */
	final void showPasswordPopup() {
		// Builds a new popup on each call, showing the target card and the formatted amount;
		// WithdrawHandler and RetryClickListener repeat the same steps.
		passwordPopup = new PayPasswordPopup(this);
		passwordPopup.setTitle(getString(R.string.ERROR_PWD_NULL));
		passwordPopup.setMessage(getString(R.string.WITHDRAW_TO) + bankName + cardSuffix);
		passwordPopup.setTransferMoney(StringUtils2.formatAmountOrEmpty(amount) + getString(R.string.yuan));
		passwordInput = passwordPopup.getPasswordEdit();
		passwordPopup.bindCancel();
		passwordPopup.setOkCallback(new PasswordCheckListener(this));
		passwordPopup.showAtLocation(rootLayout, Gravity.CENTER, 0, 0);
	}

	/**
	 * 打开结果页面
	 */
	protected final void openResultPage() {
		// Passes the current remaining count to the result page; with request code 20,
		// onActivityResult reloads the limits when the result page returns 201.
		extras.putString("WITHDRAW_TIMES", withdrawTimes);
		openPageForResult(ResultPayActivity.class, null, extras, 20);
	}

	/**
	 * Result code 12 from a child is forwarded to this activity's caller and closes it; code 201
	 * either applies a picked card (request 17) or refreshes the limits after the result page
	 * (request 20). Other codes are ignored.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == 12) {
			setResult(12, data);
			finish();
		} else if (resultCode == 201) {
			if (requestCode == 17
					&& data != null) {
				// Each missing field becomes an empty string, except cardNo, which is stored as
				// received.
				String crdTyp = data.getStringExtra("CRDTYP");
				cardType = StringUtils2.isEmpty(crdTyp) ? "" : crdTyp;
				String bnkNm = data.getStringExtra("BNKNM");
				bankName = StringUtils2.isEmpty(bnkNm) ? "" : bnkNm;
				String bnkno = data.getStringExtra("BNKNO");
				bankNo = StringUtils2.isEmpty(bnkno) ? "" : bnkno;
				String crdNoLast = data.getStringExtra("CRDNOLAST");
				// With the tail "1234", the suffix is the left bracket resource, then 1234, then
				// the right bracket resource.
				cardSuffix = StringUtils2.isEmpty(crdNoLast) ? "" : getString(R.string.SYMBOL_BRACKET_LEFT_) + crdNoLast
						+ getString(R.string.SYMBOL_BRACKET_RIGHT_);
				String agrno = data.getStringExtra("AGRNO");
				agreementNo = StringUtils2.isEmpty(agrno) ? "" : agrno;
				cardNo = data.getStringExtra("CRDNO");
				extras.putString("CardAndNum", bankName
						+ cardSuffix);
				// The label uses the last four characters of bankName, which must then be at least
				// four long, and the brackets are added even when no tail was returned.
				cardText.setText(StringUtils2.isEmpty(bankName) ? "" : bankName
						.substring(bankName.length() - 4)
						+ getString(R.string.SYMBOL_BRACKET_LEFT_)
						+ (StringUtils2.isEmpty(crdNoLast) ? "" : crdNoLast)
						+ getString(R.string.SYMBOL_BRACKET_RIGHT_));
			}
			// Runs for code 201 only, reloading the limits and clearing the amount field through
			// showLimits.
			if (requestCode == 20) {
				submitWithdraw(true);
			}
		}
	}

	/**
	 * Registered only on amountInput: each touch makes the field focusable and focused and hides
	 * the warning, and returning false lets the field still handle the touch itself, for example
	 * placing the cursor.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		amountInput.setFocusable(true);
		amountInput.setFocusableInTouchMode(true);
		amountInput.requestFocus();
		warningText.setVisibility(View.INVISIBLE);
		return false;
	}
}
