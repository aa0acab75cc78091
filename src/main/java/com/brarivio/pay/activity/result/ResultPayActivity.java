/*
 * Shows the outcome of a money operation, chosen by the payType code and the payResult extra.
 * onCreate reads the extras, then sets the title, status text, warning text and button labels and
 * visibility for the fail or success case. It then builds an account line and an amount line and
 * colours parts of both with a span. Clicks go to PayFinishListener, PayCloseListener,
 * PayDetailsListener and this class's onClick; every path except the close button sets a result
 * code before finishing. payType and transferAccount are package-private because
 * PayDetailsListener reads them.
 */
package com.brarivio.pay.activity.result;

import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarivio.pay.R;
import com.brarivio.pay.activity.main.DetailsActivity;
import com.brarivio.pay.base.BaseActivity;
import com.brarivio.pay.entity.ActivityStack;
import com.brarivio.pay.util.DateUtils;
import com.brarivio.pay.util.StringUtils2;

public class ResultPayActivity extends BaseActivity implements View.OnClickListener {
	private ImageView	resultImage;
	private TextView	payResultText, cardMoneyText, cardMoneyAmountText, clickInText, warnText,withdrawContinueText,billText;
	private Button		finishButton, checkBalanceButton;
	private String		payResult, sumMoney;
	/**
	 * Read by PayDetailsListener. For a successful type 00, the value "0" selects the card layout
	 * instead of the recipient-name layout.
	 */
	String transferAccount;
	/**
	 * Recipient name from the "mTransferAccount" extra. It is masked with StringUtils2.maskName
	 * when noRealFlag is exactly "false".
	 */
	private String maskedTransferAccount;
	String payType;
	/**
	 * Stays null when no branch sets it, and a null value skips both the account line and its
	 * highlight.
	 */
	private String	payTypeName,cardAndNum,displayAccount;
	private AnimationDrawable	checkb;
	private LinearLayout specialWithdrawLayout;
	private String phoneNumber;
	private String noRealFlag;
	
	/**
	 * Only checked for emptiness: when it holds text, lightCardnumber builds its highlight but
	 * does not apply it.
	 */
	private String bofTransferAccount;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pay_result);
		// Adds this screen to the static ActivityStack.activities list.
		ActivityStack.activities.add(ResultPayActivity.this);
		payResultText = (TextView) findViewById(R.id.text_pay_result);
		cardMoneyText = (TextView) findViewById(R.id.text_card_money);
		cardMoneyAmountText = (TextView) findViewById(R.id.text_card_money_);
		clickInText = (TextView) findViewById(R.id.text_click_in);
		warnText = (TextView) findViewById(R.id.text_warn);
		
		resultImage = (ImageView) findViewById(R.id.image_type);

		finishButton = (Button) findViewById(R.id.btn_finish);
		checkBalanceButton = (Button) findViewById(R.id.btn_check_balance);
		
		specialWithdrawLayout = (LinearLayout) findViewById(R.id.layout_special_withdraw);
		withdrawContinueText = (TextView) findViewById(R.id.tv_withdraw_continue);
		billText = (TextView) findViewById(R.id.tv_bill);
		 
		// The two links of the special withdraw layout are handled in this class's onClick, while
		// the other three controls get dedicated listener objects.
		withdrawContinueText.setOnClickListener(this);
		billText.setOnClickListener(this);
		finishButton.setOnClickListener(new PayFinishListener(ResultPayActivity.this));
		checkBalanceButton.setOnClickListener(new PayCloseListener(ResultPayActivity.this));
		clickInText.setOnClickListener(new PayDetailsListener(ResultPayActivity.this));
		// Without extras the screen keeps the layout's default texts, and no highlighting runs.
		if (null != extras) {
			payResult = extras.getString("payResult");
			// 00代表转账，01代表提现，02代表充值,03代表还款，04代表余额转出，05代表理财收益提现，06代表话费充值，07代表分红收益提现
			payType = extras.getString("payType");
			// 银行卡号+类型
			cardAndNum = extras.getString("CardAndNum");
			// 金额
			sumMoney = extras.getString("sumMoney");
			// 转账类型
			transferAccount = extras.getString("transferAccount");
			maskedTransferAccount = extras.getString("mTransferAccount");
			bofTransferAccount = extras.getString("BofTransferAccount");
			phoneNumber = extras.getString("phoneNum");
			noRealFlag = extras.getString("noReal");
			// An empty or missing payResult returns before any text is filled, so the amount line
			// and highlights are skipped as well.
			if (payResult == null || payResult.length() == 0) {
				return;
			}
			else if (payResult.equals("fail")) {
				resultImage.setImageResource(R.anim.gif_fail);
				if ("00".equals(payType)) {
					//转账失败
					payTypeName = getString(R.string.TV_TRANSFER);
					setTitleResId(R.string.TV_ACCOUNT_TRANSFER);
					payResultText.setText(getString(R.string.TV_TRANSFER_FAIL));
					warnText.setText(getString(R.string.TV_RECHARGE_BANLANCE));
				}
				// These are separate ifs rather than else-ifs, but payType is a single string, so
				// at most one branch matches.
				if ("01".equals(payType)) {
					// 提现失败
					payTypeName = getString(R.string.TV_WITHDRAW);
					setTitleResId(R.string.TV_ACCOUNT_WITHDRAW);
					payResultText.setText(getString(R.string.TV_WITHDRAW_FAIL));
					warnText.setText(Html.fromHtml(getString(R.string.TV_WITHDRAW_AMOUNT_WARN)));
					// For a failed withdrawal the details link is hidden and both buttons get new
					// labels. Their listeners stay the same, so the finish button still sets 12
					// and the other one just closes.
					clickInText.setVisibility(View.GONE);
					finishButton.setText(getString(R.string.try_again));
					checkBalanceButton.setText(getString(R.string.back_main));
				}
				if ("02".equals(payType)) {
					// 充值失败
					payTypeName = getString(R.string.TV_RECHARGE);
					setTitleResId(R.string.TV_ACCOUNT_RECHARGE);
					payResultText.setText(getString(R.string.TV_RECHARGE_FAIL));
					warnText.setText(getString(R.string.TV_RECHARGE_BANLANCE));
					clickInText.setText(Html.fromHtml(getResources().getString(R.string.MONEY_MANAGEMENT)));
					checkBalanceButton.setVisibility(View.GONE);
				}
				// Types 03, 04 and 05 set only the title and status text; payTypeName is not set,
				// and nothing reads it because displayAccount stays null.
				if ("03".equals(payType)) {
					//信用卡还款失败
					setTitleResId(R.string.TITLE_CREDIT_PAYMENT);
					payResultText.setText(getString(R.string.TV_REPAY_FAIL));
				}
				if ("04".equals(payType)) {
					//余额转出失败
					setTitleResId(R.string.TV_BALANCE_OUT);
					payResultText.setText(getString(R.string.TV_BALANCE_OUT_FAIL));
				}
				// Types 06, 07 and 08 have no fail branch; apart from the fail image, they keep
				// the layout's texts.
				if("05".equals(payType)){
					setTitleResId(R.string.SARALY_WITHDRAW);
					payResultText.setText(getString(R.string.TV_SALARY_WITHDRAW_FAIL));
				}
			}
			else if (payResult.equals("success")) {
				resultImage.setImageResource(R.anim.gif_success);
				checkb = (AnimationDrawable) resultImage.getDrawable();
				checkb.start();
				if ("00".equals(payType)) {
					// 转账成功
					payTypeName = getString(R.string.TV_TRANSFER);
					setTitleResId(R.string.TV_TRANSFER_SUCCESS);
					clickInText.setText(Html.fromHtml(getResources().getString(R.string.CHECK_ACCOUNT_BALANCE_)));
					checkBalanceButton.setVisibility(View.GONE);
					// A transferAccount of "0" shows the card and its number. Any other value
					// shows the recipient name after the transfer-to prefix.
					if ("0".equals(transferAccount)) {
						payResultText.setText(getString(R.string.TV_DEAL_ACCEPT));
						displayAccount = cardAndNum;
						warnText.setText(Html.fromHtml(getResources().getString(R.string.REAL_TIME_TRANSFER_)));
					}
					else {
						payResultText.setText(getString(R.string.TV_TRANSFER_ACCEPT));
						// maskName is applied only when noRealFlag equals "false"; any other value
						// shows the name as received.
						if(noRealFlag.equals("false")){
							maskedTransferAccount=StringUtils2.maskName(maskedTransferAccount);
						}
						displayAccount = getString(R.string.TV_TRANSFER_TO)+maskedTransferAccount;
						warnText.setText(getString(R.string.REAL_TIME_TO_ACCOUNT_));
					}
				}
				//提现
				if ("01".equals(payType)) {
					// Withdrawal reuses the card line, shows the details link and hides the close
					// button.
					payTypeName = getString(R.string.TV_WITHDRAW);
					setTitleResId(R.string.TV_ACCOUNT_WITHDRAW);
					payResultText.setText(getString(R.string.TV_WITHDRAW_ACCEPT));
					warnText.setText(Html.fromHtml(getString(R.string.TV_WITHDRAW_AMOUNT_WARN)));
					clickInText.setText(Html.fromHtml(getResources().getString(R.string.CHECK_ACCOUNT_BALANCE_)));
					checkBalanceButton.setVisibility(View.GONE);
					displayAccount = cardAndNum;
				}
				//充值成功
				if ("02".equals(payType)) {
					payTypeName = getString(R.string.TV_RECHARGE);
					setTitleResId(R.string.TV_ACCOUNT_RECHARGE);
					payResultText.setText(getString(R.string.TV_RECHARGE_ACCEPT_));
					warnText.setText(getString(R.string.TV_RECHARGE_BANLANCE));
					clickInText.setText(Html.fromHtml(getResources().getString(R.string.MONEY_MANAGEMENT)));
					checkBalanceButton.setVisibility(View.GONE);
					displayAccount = cardAndNum;
				}
				//信用卡还款
				if ("03".equals(payType)) {
					displayAccount = cardAndNum;
					payTypeName = getString(R.string.TV_REPAY_);
					warnText.setText(Html.fromHtml(getResources().getString(R.string.REAL_TIME_REPAY)));
					setTitleResId(R.string.TITLE_CREDIT_PAYMENT);
					payResultText.setText(getString(R.string.TV_REPAY_ACCEPT));
					checkBalanceButton.setVisibility(View.GONE);
					clickInText.setText(Html.fromHtml(getResources().getString(R.string.CHECK_ACCOUNT_BALANCE_)));
				}
				//余额转出
				if ("04".equals(payType)) {
					setTitleResId(R.string.TV_BALANCE_OUT);
					// Both balance transfer-out types show a fixed destination label in place of a
					// card number.
					displayAccount = getString(R.string.TRANSFER_TO_ACCOUNTz);
					payTypeName = getString(R.string.TV_OUT);
					warnText.setText(getString(R.string.PROFIT_TRANSOUT_TIP_));
					payResultText.setText(getString(R.string.TRANSFER_OUT_SUCCESS));
					clickInText.setText(Html.fromHtml(getResources().getString(R.string.BOF_TRANSFER_ACCOUNT)));
					checkBalanceButton.setVisibility(View.GONE);
				}
				//收益提现
				if("05".equals(payType)) {
					setTitleResId(R.string.SARALY_WITHDRAW);
					payResultText.setText(getString(R.string.TV_WITHDRAW_ACCEPT));
					payTypeName = getString(R.string.TV_WITHDRAW);
					warnText.setText(Html.fromHtml(getString(R.string.TV_WITHDRAW_AMOUNT_WARN)));
					// showWithdrawHint uses the WITHDRAW_TIMES extra to choose between the single
					// details link and the two-link layout.
					showWithdrawHint();
					checkBalanceButton.setVisibility(View.GONE);
					displayAccount = cardAndNum;
				}
				// Type 07 repeats the type 05 success setup with a different title.
				if("07".equals(payType)){
					setTitleResId(R.string.BONUS_WITHDRAW);
					payResultText.setText(getString(R.string.TV_WITHDRAW_ACCEPT));
					payTypeName = getString(R.string.TV_WITHDRAW);
					warnText.setText(Html.fromHtml(getString(R.string.TV_WITHDRAW_AMOUNT_WARN)));
					showWithdrawHint();
					checkBalanceButton.setVisibility(View.GONE);
					displayAccount = cardAndNum;
				}
				//话费充值
				if ("06".equals(payType)) {
					setTitleResId(R.string.MOBILE_RECHARGE0);
					payTypeName = getString(R.string.TV_RECHARGE);
					// An empty phone number leaves displayAccount null, which removes the account
					// line for mobile recharge.
					if(!StringUtils2.isEmpty(phoneNumber)){
						displayAccount = phoneNumber;
					}
					payResultText.setText(getString(R.string.TV_RECHARGE_ACCEPT_));
					warnText.setVisibility(View.GONE);
					clickInText.setVisibility(View.GONE);
					checkBalanceButton.setVisibility(View.GONE);
				}
				//余额调拨
				if ("08".equals(payType)) {
					setTitleResId(R.string.TV_BALANCE_OUT);
					displayAccount = getString(R.string.TRANSFER_TO_ACCOUNTz);
					payTypeName = getString(R.string.TV_OUT);
					// The TO_ACCOUNT_DATE extra is reformatted by DateUtils.convertDateFormat with
					// the yyyyMMdd and M月d日 patterns and inserted into the tip string.
					warnText.setText(String.format(getString(R.string.NORMAL_TRANSOUT_TIP_),DateUtils.convertDateFormat(extras.getString("TO_ACCOUNT_DATE"), "M月d日", "yyyyMMdd")));
					payResultText.setText(getString(R.string.TRANSFER_OUT_SUCCESS));
					clickInText.setText(Html.fromHtml(getResources().getString(R.string.BOF_TRANSFER_ACCOUNT)));
					checkBalanceButton.setVisibility(View.GONE);
				}
			}
			// The account line is displayAccount, a full-width comma, payTypeName and the amount
			// label. Because displayAccount comes first, offsets within it are also valid offsets
			// in this line.
			if (displayAccount != null) {
				cardMoneyText.setText(displayAccount + "，" + payTypeName + getString(R.string.TV_AMOUNT));
			}
			// formatAmountOrEmpty formats sumMoney, and the yuan label is appended to it.
			cardMoneyAmountText.setText(StringUtils2.formatAmountOrEmpty(sumMoney) + getString(R.string.yuan));
			// Highlighting runs only after the text is set, because the span is rebuilt from the
			// TextView's current text.
			if (displayAccount != null) {
				lightCardnumber();
			}
				// Runs for every non-empty payResult, including fail and unmatched types, because
				// the amount line is always filled.
				lightMoneyNumber();
			}
		}
	/**
	 * Reads WITHDRAW_TIMES as a decimal integer, so a non-blank value must be numeric. A value
	 * above 1, such as "2", shows the continue and bill links in place of the details link. A
	 * blank value, "0" or "1" keeps the details link visible.
	 */
	private void showWithdrawHint() {
		String times = extras.getString("WITHDRAW_TIMES");
		if(StringUtils2.isNotBlank(times)&&Integer.parseInt(times)>1){
			withdrawContinueText.setText(Html.fromHtml(getResources().getString(R.string.WITHDRAW_CONTINUE)));
			billText.setText(Html.fromHtml(getResources().getString(R.string.CHECK_ACCOUNT_BALANCE_)));
			specialWithdrawLayout.setVisibility(View.VISIBLE);
			clickInText.setVisibility(View.GONE);
		} else {
			clickInText.setText(Html.fromHtml(getResources().getString(R.string.CHECK_ACCOUNT_BALANCE_)));
			specialWithdrawLayout.setVisibility(View.GONE);
			clickInText.setVisibility(View.VISIBLE);
		}
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Continue-withdraw closes with result 201 without opening any page.
		case R.id.tv_withdraw_continue:
			setResult(201);
			finish();
			break;
		// The bill link opens DetailsActivity with details "2", as types 01, 05 and 07 do in
		// PayDetailsListener, and then closes with result 12.
		case R.id.tv_bill:
			extras.putString("details","2");
			openPageForResult(DetailsActivity.class, null, extras, 200);
			setResult(12);
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back sets result 12 and finishes, then still passes the event on to the superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			setResult(12);
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 *  高亮卡号
	 */
	private void lightCardnumber() {
		SpannableStringBuilder cardStringBuilder = new SpannableStringBuilder(cardMoneyText.getText().toString());
		ForegroundColorSpan cardColorSpan = new ForegroundColorSpan(Color.rgb(3, 183, 186));
		new ForegroundColorSpan(R.color.color_a7a6af);
		// With no phone number, a displayAccount containing "(" is coloured from just after the
		// "(" to one character before its end, so "Card(1234)" colours "1234". Without "(" the
		// colour starts at offset 3, and with a phone number it starts at offset 4.
		if(StringUtils2.isEmpty(phoneNumber)){
			if(displayAccount.contains("(")){
				cardStringBuilder.setSpan(cardColorSpan, displayAccount.indexOf("(")+1, displayAccount.length()-1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
			}else {
				cardStringBuilder.setSpan(cardColorSpan, 3, displayAccount.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
			}
		}else{
			cardStringBuilder.setSpan(cardColorSpan, 4, displayAccount.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
		}
		// The coloured text replaces the plain line only when bofTransferAccount is empty;
		// otherwise the line set in onCreate stays as it is.
		if(StringUtils2.isEmpty(bofTransferAccount)){
			cardMoneyText.setText(cardStringBuilder);
		}
		
	}
	/**
	 *  高亮转账金额
	 */
	private void lightMoneyNumber() {
		// Colours every character except the last; for a 7-character text the span covers indices
		// 0 to 5.
		SpannableStringBuilder moneyStringBuilder = new SpannableStringBuilder(cardMoneyAmountText.getText().toString());
		ForegroundColorSpan moneyColorSpan = new ForegroundColorSpan(Color.rgb(3, 183, 186));
		moneyStringBuilder.setSpan(moneyColorSpan, 0, cardMoneyAmountText.getText().toString().length()-1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
		cardMoneyAmountText.setText(moneyStringBuilder);
	}


}
