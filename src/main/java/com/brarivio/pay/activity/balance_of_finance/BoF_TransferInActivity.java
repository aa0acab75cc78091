/*
 * Collects a transfer-in amount and starts the password step. onCreate reads the withdrawable
 * balance, user id, expected-return date, weekday key and open flag from the intent extras, then
 * fills the balance, limit warning and expected-date views. It attaches TransferInConfirmListener
 * to the next button and TransferInAmountWatcher to the amount box. The btn_next branch of onClick
 * checks the agreement box and the amount, writes TRMONEY and TYPEBYACC into extras, and opens a
 * TransferDialog whose OK callback is a PasswordInputListener over a TransferState. Result code 12
 * from a child page is passed back and this page closes.
 */
package com.brarivio.pay.activity.balance_of_finance;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarivio.pay.R;
import com.brarivio.pay.activity.html.HtmlProtocolActivity;
import com.brarivio.pay.activity.recharge.RechargeInputMoneyActivity;
import com.brarivio.pay.base.BaseActivity;
import com.brarivio.pay.entity.ActivityStack;
import com.brarivio.pay.util.AssetConfigReader;
import com.brarivio.pay.util.Money;
import com.brarivio.pay.util.StringUtils2;
import com.brarivio.pay.util.UserInfoStore;
import com.brarivio.pay.view.UnClickedLittleButton;
import com.brarivio.pay.view.dialog.TransferDialog;

/**
 * Description: 理财中心_转入
 */
public class BoF_TransferInActivity extends BaseActivity implements View.OnClickListener{
	private LinearLayout llMain;
	private LinearLayout layoutProtocal; // 协议_层
	private TextView tvRecharge; // 充值
	UnClickedLittleButton btnNext;
	TextView tvBalance;       // 账户余额
	TextView tvLimitMoney;    // 余额不足提示
	EditText edtAmount;       // 转入金额输入框
	private TextView tvExpectedReturnDate; // 预计收益发放日
	ImageView imgCheckbox;    // CheckBox同意协议
	private TextView protocolOne;   // 协议一
	private TextView protocolTwo;   // 协议二
	private String launchUserId, userAccount, estDate, estWeekday;
	String openFlag;
	String drawBalance, transferAmount;
	private boolean typeByAccount = true;
	/**
	 * Lets other code reach the live page; onDestroy clears it only while it still points at that
	 * page, so a newer instance is not wiped by an older one's teardown.
	 */
	public static BoF_TransferInActivity instance = null;

	// 转入金额超过账户余额且余额可见时显示提示，返回 false
	static boolean checkTransferAmount(BoF_TransferInActivity activity) {
		// Also stores the box text into transferAmount. Example: drawBalance "100.00" and input
		// "150" compare below zero, so with tvBalance visible the warning appears and false is
		// returned. With tvBalance hidden the result is always true. The warning is only ever
		// shown here, never hidden.
		boolean valid = false;
		activity.transferAmount = activity.edtAmount.getText().toString();
		Money amountMoney = new Money(activity.transferAmount);
		if (new Money(activity.drawBalance).compareTo(amountMoney) < 0
				&& activity.tvBalance.getVisibility() == View.VISIBLE) {
			activity.tvLimitMoney.setVisibility(View.VISIBLE);
		} else {
			valid = true;
		}
		return valid;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bof_transfer_in);
		// Registers the page in the shared ActivityStack list.
		ActivityStack.activities.add(this);
		instance = this;
		// 获取数据
		extras = this.getIntent().getExtras();
		// An empty bundle is skipped like a null one, but estDate and drawBalance are still needed
		// further down.
		if (extras != null && !extras.isEmpty()) {
			drawBalance = extras.getString("DRW_BAL");
			launchUserId = extras.getString("USRID");
			//区分平台账号
			userAccount = StringUtils2.isMobileNumber(launchUserId)? launchUserId:
					UserInfoStore.getUserInfo(this, "tempUserMbl");
			estDate = extras.getString("ESTDT");
			estWeekday = extras.getString("ESTWEEKDAY");
			openFlag = extras.getString("OPNFLG");
		}
		// 界面初始化
		setTitleResId(R.string.TV_IN);
		setLeftBackButton();
		llMain = (LinearLayout) findViewById(R.id.ll_main);
		layoutProtocal = (LinearLayout) findViewById(R.id.laytout_protocal);
		tvRecharge = (TextView) findViewById(R.id.tv_recharge);
		btnNext = (UnClickedLittleButton) findViewById(R.id.btn_next);
		tvBalance = (TextView) findViewById(R.id.tv_balance);
		tvLimitMoney = (TextView) findViewById(R.id.tv_limit_money);
		edtAmount = (EditText) findViewById(R.id.edt_amt);
		tvExpectedReturnDate = (TextView) findViewById(R.id.tv_expected_return_date);
		protocolOne = (TextView) findViewById(R.id.protocal_one); // 协议一
		protocolTwo = (TextView) findViewById(R.id.protocal_two); // 协议二
		imgCheckbox = (ImageView) findViewById(R.id.img_checkbox);
		imgCheckbox.setSelected(false);

		// 预计收益发放日
		String expectedDate = estDate.substring(0,4) + "-"
						+ estDate.substring(4,6) + "-"
						+ estDate.substring(6,8)
						+ "(" + AssetConfigReader.readAsset(context, estWeekday) + ")";
		// The resource is a format string; the built date fills its %s, and Html.fromHtml renders
		// any markup the resource holds.
		String shtml = getResources().getString(R.string.PROFIT_TRANSFERIN_tip);
		tvExpectedReturnDate.setText(Html.fromHtml(String.format(shtml, expectedDate)));
		// 账户余额
		drawBalance = StringUtils2.formatScale(Double.valueOf(drawBalance), 2);
		// drawBalance was just replaced by its scale-2 string, so every later Money comparison and
		// message uses this formatted value.
		tvBalance.setText(getString(R.string.TV_ACCOUNT_BALANCE) + drawBalance + getString(R.string.yuan));
		// 无法满足金额提示
		shtml = getResources().getString(R.string.PROFIT_TRANSFERIN_NOENOUGH);
		tvLimitMoney.setText(String.format(shtml, drawBalance));
		btnNext.setCallback(new TransferInConfirmListener(this));
		// btnNext gets UnClickedLittleButton's own listener after setCallback, not this activity;
		// onClick is not registered on it here.
		btnNext.setOnClickListener(btnNext.getOnClickListener());

		// 转入金额 hint 自定义大小
		EditText amountEdit = edtAmount;
		String hint = edtAmount.getHint().toString();
		SpannableString hintSpan = new SpannableString(hint);
		// The size is in pixels because the dip flag is false. 33 is
		// Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, and the span only shrinks the hint, not typed text.
		hintSpan.setSpan(new AbsoluteSizeSpan(getResources().getDimensionPixelOffset(R.dimen.hint_size_10), false), 0,
				hintSpan.length(), 33);
		amountEdit.setHint(new SpannedString(hintSpan));
		edtAmount.addTextChangedListener(new TransferInAmountWatcher(this));

		// 开通理财后，不显示协议
		if("1".equals(openFlag)) {
			// With the layout gone the user cannot reach imgCheckbox, which the btn_next branch
			// requires to be selected.
			layoutProtocal.setVisibility(View.GONE);
		}

		protocolOne.setOnClickListener(this);
		protocolTwo.setOnClickListener(this);
		tvRecharge.setOnClickListener(this);
		imgCheckbox.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {

		switch (view.getId()) {
			case R.id.tv_recharge: // 充值；
				// Request code 200; if the recharge page returns 12, onActivityResult closes this
				// page too.
				openPageForResult(RechargeInputMoneyActivity.class, null, extras, 200);

				break;

			case R.id.btn_next: // 确认_转入
				// 判断金额，弹出密码框
				if (!imgCheckbox.isSelected()) {
					showToast(getString(R.string.ERROR_CHECKBOX_FALSE));
					break;
				}

				transferAmount = edtAmount.getText().toString();
				// Checks run in order: missing balance, empty amount, blank or zero amount, then
				// an amount below a default Money; only the first failure is toasted.
				if (StringUtils2.isEmpty(drawBalance)) {
					showToast(getString(R.string.ERROR_DATA_WRONG));
				} else if (StringUtils2.isEmpty(transferAmount)) {
					showToast(getString(R.string.ERROR_AMOUNT_NULL));
				} else if (StringUtils2.isBlankOrZero(transferAmount)) {
					showToast(getString(R.string.ERROR_AMOUNT_0));
				} else {
					Money amountMoney = new Money(transferAmount);
					new Money(drawBalance);
					if (amountMoney.compareTo(new Money()) < 0) {
						showToast(getString(R.string.TOAST_BALANCE_DOWN_LIMIT));
					} else {
						// These keys go into the shared extras bundle, so later pages opened with
						// extras see the chosen amount.
						extras.putString("TRMONEY", transferAmount);
						extras.putBoolean("TYPEBYACC", typeByAccount);
						// 弹出支付密码框
						TransferState state = new TransferState(this);
						if (state.bundle != null) {
							state.userId = state.bundle.getString("USRID");
							state.userNo = state.bundle.getString("USRNO");
							state.money = state.bundle.getString("TRMONEY");
							state.direction = state.bundle.getString("BOFTR");
							state.accountId = state.bundle.getString("AGRNO");
							state.bankNo = state.bundle.getString("BNKNO");
							state.bankName = state.bundle.getString("BNKNM");
							state.sendFlag = state.bundle.getBoolean("TYPEBYACC");
						}
						// The dialog shows the amount from TRMONEY, labelled by BOFTR "IN".
						state.payPopup = new TransferDialog(this, state.bundle);
						state.payPopup.setTitleText(getString(R.string.ERROR_PWD_NULL));
						state.passwordEdit = state.payPopup.getPasswordEdit();
						state.payPopup.bindCancelListener();
						state.payPopup.setOkCallback(new PasswordInputListener(state));
						// 17 is Gravity.CENTER, so the popup is centered on the window's decor
						// view with no offset.
						state.payPopup.showAtLocation(getWindow().getDecorView(), 17, 0, 0);
					}
				}
				break;

			case R.id.img_checkbox: // CheckBox
				// Unticking always disables the button. Ticking enables it only while the limit
				// warning is hidden and the amount box is not blank.
				if (view.isSelected()) {
					view.setSelected(false);
					btnNext.setEnabled(false);
				} else {
					view.setSelected(true);
					// 金额超过上线时，不添加背景
					if (tvLimitMoney.getVisibility() != View.VISIBLE &&
							StringUtils2.isNotBlank(edtAmount.getText().toString())) {
						btnNext.setEnabled(true);
					}
				}
				break;

			case R.id.protocal_one: // 协议一
				openPageWithExtras(HtmlProtocolActivity.class, "TO_HTML", 6, false);
				break;

			case R.id.protocal_two: // 协议二
				openPageWithExtras(HtmlProtocolActivity.class, "TO_HTML", 5, false);
				break;

			default:
				break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (instance == this) {
			instance = null;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int responseCode, Intent data) {
		// Only 12 is handled; the data intent is forwarded unchanged, and any other code leaves
		// the page open.
		if (responseCode == 12) {
			setResult(12, data);
			finish();
		}
	}
}
