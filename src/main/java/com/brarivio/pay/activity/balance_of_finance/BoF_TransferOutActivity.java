/*
 * Collects a transfer-out amount from the finance balance and submits it. onCreate reads the user
 * id, day limit, arrival date and balance, selects the to-account target and attaches the watchers
 * and mode listener. showPayPopup builds a TransferDialog from extras, taking amount and perFlag
 * from it, with wording for instant or normal arrival. Its PasswordConfirmListener leads to
 * requestTransferOut, which calls ApiClient.bofTransferOut with a TransferOutCallback.
 * startResultPage opens ResultPayActivity. These static helpers share the activity's fields
 * (amount, perFlag, isInstant, agreementNo, bankNo), so showPayPopup must run before
 * requestTransferOut.
 */
package com.brarivio.pay.activity.balance_of_finance;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.passguard.PassGuardEdit;

import com.brarivio.pay.R;
import com.brarivio.pay.activity.result.ResultPayActivity;
import com.brarivio.pay.base.BaseActivity;
import com.brarivio.pay.entity.ActivityStack;
import com.brarivio.pay.http.ApiClient;
import com.brarivio.pay.util.DateUtils;
import com.brarivio.pay.util.ImageLoader;
import com.brarivio.pay.util.Money;
import com.brarivio.pay.util.StringUtils2;
import com.brarivio.pay.util.UserInfoStore;
import com.brarivio.pay.view.UnClickedLittleButton;
import com.brarivio.pay.view.dialog.TransferDialog;

import java.util.Locale;

/**
 * @Description: 转出
 */
@SuppressLint("ResourceAsColor")
public class BoF_TransferOutActivity extends BaseActivity implements View.OnClickListener {

	RelativeLayout mainLayout;
	PassGuardEdit passwordEdit;
	ImageView bankLogo;
	TransferDialog payPopup;
	private TextView tvBalance;       // 账户余额
	RelativeLayout layoutSelectCard;  // 选择卡_层
	TextView tvBankName;     // 转出银行卡名称
	TextView tvLimit;        // 限额
	TextView tvExceedLimit;  // 超限提示
	EditText edtAmount;      // 金额
	private RadioGroup withdrawWayGroup;
	private RadioButton fastWithdrawButton;
	private RadioButton normalWithdrawButton;
	TextWatcher amountWatcher;
	TextView tvTransferTip;
	private ImageView imgToAccount, imgToCard;  // 转到账户，转到银行卡
	private TextView tvToAccount, tvToCard;
	RelativeLayout layoutToAccount, layoutToCard;  // 转到账户_层
	UnClickedLittleButton btnSure;
	String userAccount, balance, dayLimit, agreementNo, bankNo, toAccountDate;
	private String bankName;
	String amount;
	String inputAmount;
	boolean isInstant;
	String  perFlag = "0";

	// 提交转出请求；快速到账且日限额为 0 时只提示
	static void requestTransferOut(BoF_TransferOutActivity activity, String password) {
		// dayLimit is compared as the exact string "0", so a value such as "0.00" does not take
		// this branch.
		if (activity.isInstant && "0".equals(activity.dayLimit)) {
			activity.showToastResId(R.string.BOF_OUT_TOAST);
		} else {
			// The loading state is shown before the request; the callback gets the activity twice,
			// as context and as the owner it reports back to.
			activity.showLoading();
			// The request carries no instant flag; isInstant only picks the result page's payType.
			ApiClient.bofTransferOut(activity.amount, activity.perFlag, activity.agreementNo,
					activity.userAccount, password, activity.bankNo,
					new TransferOutCallback(activity, activity));
		}
	}

	// 弹出支付密码框
	static void showPayPopup(BoF_TransferOutActivity activity) {
		// This overwrites the "1" set when the to-account target is selected; a bundle without
		// PERFLG leaves perFlag null, because Bundle.getString returns null for a missing key.
		activity.perFlag = activity.extras.getString("PERFLG");
		activity.payPopup = new TransferDialog(activity, activity.extras);
		activity.payPopup.setTitleText(activity.getString(R.string.ERROR_PWD_NULL));
		// TRMONEY must already be in extras; amount is what requestTransferOut sends and what
		// startResultPage reports.
		activity.amount = activity.extras.getString("TRMONEY");
		// Instant arrival shows a one-line amount message. Normal arrival shows the amount tip
		// plus a message holding toAccountDate converted between the two given patterns, then
		// adjusts the amount text size.
		if (activity.isInstant) {
			activity.payPopup.hideMessage();
			activity.payPopup.setMessage(activity.getString(R.string.TV_OUT_AMOUNT)
					+ StringUtils2.formatAmountOrEmpty(activity.amount) + activity.getString(R.string.yuan));
		} else {
			activity.payPopup.setAmountText(String.format(
					activity.getString(R.string.NORMAL_TRANSOUT_AMOUNT_TIP), StringUtils2.formatAmountOrEmpty(activity.amount)));
			activity.payPopup.setMessage(String.format(activity.getString(R.string.NORMAL_TRANSOUT_TIP_POP),
					DateUtils.convertDateFormat(activity.toAccountDate, "M\u6708d\u65e5", "yyyyMMdd")));
			activity.payPopup.setAmountTextSize();
		}
		activity.passwordEdit = activity.payPopup.getPasswordEdit();
		activity.payPopup.bindCancelListener();
		activity.payPopup.setOkCallback(new PasswordConfirmListener(activity));
		// 17 is Gravity.CENTER, so the popup is centered over mainLayout.
		activity.payPopup.showAtLocation(activity.mainLayout, 17, 0, 0);
	}

	// 校验转出金额是否超过快速到账上限或理财余额
	static boolean checkTransferAmount(BoF_TransferOutActivity activity) {
		// Also stores the box text into inputAmount. With balance "30000.00", instant mode and
		// input "60000", the fixed 50000 cap shows the upper-limit text. Normal mode with "40000"
		// shows the balance-exceeded text instead. The warning is only shown here, never hidden.
		boolean valid = false;
		activity.inputAmount = activity.edtAmount.getText().toString();
		Money balanceMoney = new Money(activity.balance);
		Money inputMoney = new Money(activity.inputAmount);
		if (activity.isInstant && new Money(50000).compareTo(inputMoney) < 0) {
			activity.tvExceedLimit.setText(activity.getString(R.string.EDT_OUT_UP_LIMIT_));
			activity.tvExceedLimit.setVisibility(View.VISIBLE);
		} else if (balanceMoney.compareTo(inputMoney) < 0) {
			activity.tvExceedLimit.setText(String.format(activity.getString(R.string.PROFIT_TRANSOUT_EXCEED_LIMIT),
					activity.balance));
			activity.tvExceedLimit.setVisibility(View.VISIBLE);
		} else {
			valid = true;
		}
		return valid;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bof_transfer_out);
		ActivityStack.activities.add(this);
		setTitleResId(R.string.TV_OUT);
		setLeftBackButton();
		setTitleTransparent();
		// 获取上一页面传入的值
		extras = this.getIntent().getExtras();
		if (extras != null) {
			// userId is a field inherited from BaseActivity; it decides userAccount the same way
			// as on the transfer-in page.
			userId = extras.getString("USRID");
			dayLimit = extras.getString("DAYLIMIT");
			toAccountDate = extras.getString("TO_ACCOUNT_DATE");
			balance = extras.getString("BOFBAL");
			userAccount = StringUtils2.isMobileNumber(userId) ? userId :
					UserInfoStore.getUserInfo(this, "tempUserMbl");
		}
		// 获取控件
		tvTransferTip = (TextView) findViewById(R.id.tv_transfer_tip);
		mainLayout = (RelativeLayout) findViewById(R.id.rl_main);
		layoutToAccount = (RelativeLayout) findViewById(R.id.rl_transfer_to_account);
		layoutToCard = (RelativeLayout) findViewById(R.id.rl_transfer_to_card);
		imgToAccount = (ImageView) findViewById(R.id.img_transfer_to_account);
		imgToCard = (ImageView) findViewById(R.id.img_transfer_to_card);
		tvToAccount = (TextView) findViewById(R.id.tv_transfer_to_account);
		tvToCard = (TextView) findViewById(R.id.tv_transfer_to_card);
		layoutToAccount.setOnClickListener(this);
		layoutToCard.setOnClickListener(this);
		layoutSelectCard = (RelativeLayout) findViewById(R.id.rl_select_transfar_card);
		tvBankName = (TextView) findViewById(R.id.tv_bankNM);
		bankLogo = (ImageView) findViewById(R.id.iBankLogo);
		tvBalance = (TextView) findViewById(R.id.tv_balance);
		tvExceedLimit = (TextView) findViewById(R.id.tv_exceed_limit_tip);
		btnSure = (UnClickedLittleButton) findViewById(R.id.btn_sure_transfer_out);
		edtAmount = (EditText) findViewById(R.id.edt_transfer_out_amount);
		tvLimit = (TextView) findViewById(R.id.tv_limit);
		withdrawWayGroup = (RadioGroup) findViewById(R.id.rg_withdraw_way);
		fastWithdrawButton = (RadioButton) findViewById(R.id.rb_fast_withdraw);
		normalWithdrawButton = (RadioButton) findViewById(R.id.rb_normal_withdraw);
		// 按钮可点击
		btnSure.setCallback(new TransferOutConfirmListener(this));
		// The button keeps UnClickedLittleButton's own listener after setCallback; onClick is not
		// registered on it.
		btnSure.setOnClickListener(btnSure.getOnClickListener());
		// 理财余额
		balance = StringUtils2.formatScale(Double.valueOf(balance), 2);
		// balance is now the scale-2 string used in the text, in Money comparisons and in the
		// exceed message.
		tvBalance.setText(String.format(getString(R.string.PROFIT_TRANSOUT_BANLANCE), balance));
		// 编辑框_hint
		if(!StringUtils2.isEmpty(balance)) {
			// 金额
			getString(R.string.hint_input_money);
			// 默认选择转到账户
			layoutToAccount.performClick();
			// 转入至银行卡
			tvBankName.addTextChangedListener(new TransferOutInputWatcher(this));
			// 输入金额
			amountWatcher = new TransferOutAmountWatcher(this);
			// The watchers are added after the default to-account click, so that click's
			// edtAmount.setText("") reaches no amount watcher.
			edtAmount.addTextChangedListener(amountWatcher);
			// 到账方式
			withdrawWayGroup.setOnCheckedChangeListener(new TransferModeListener(this));
			// The mode listener is registered first, so this initial check reaches it whenever it
			// changes the button's state.
			fastWithdrawButton.setChecked(true);
			fastWithdrawButton.setText(Html.fromHtml(getString(R.string.FAST_WITHDRAW)));
			normalWithdrawButton.setText(Html.fromHtml(String.format(getString(R.string.NORMAL_WITHDRAW),
					DateUtils.convertDateFormat(toAccountDate, "M\u6708d\u65e5", "yyyyMMdd"))));
		}
	}

	@Override
	protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
		// Result 12 is passed up unchanged so the whole chain of pages closes.
		super.onActivityResult(requestCode, resultCode, data);
		switch (resultCode) {
			case 12:
				setResult(12);
				finish();
				break;

			case 101: // 选择银行卡返回
				// Result 101 needs a non-null data intent. The card is stored both in fields and
				// in extras, so the dialog built from extras later shows it. The logo key is
				// bankNo lowercased with Locale.ROOT.
				agreementNo = data.getExtras().getString("AGRNO");
				bankNo = data.getExtras().getString("BNKNO");
				bankName = data.getExtras().getString("BNKNM");
				extras.putString("AGRNO", agreementNo);
				extras.putString("BNKNO", bankNo);
				extras.putString("BNKNM", bankName);
				bankLogo.setVisibility(View.VISIBLE);
				ImageLoader.getInstance().showImage(bankLogo, bankNo.toLowerCase(Locale.ROOT), R.drawable.bank2_ic);
				tvBankName.setText(bankName);
				break;

			default:
				break;
		}
}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.rl_transfer_to_account:
				// Runs only on the first selection. It sets perFlag "1", hides the card selector
				// and clears the amount.
				if (!layoutToAccount.isSelected()) {
					layoutToAccount.setSelected(true);
					imgToAccount.setSelected(true);
					imgToCard.setSelected(false);
					tvToAccount.setSelected(true);
					tvToCard.setSelected(false);
					layoutSelectCard.setVisibility(View.GONE);
					perFlag = "1";
					edtAmount.setText("");
				}
				break;

			case R.id.rl_transfer_to_card:
				// The card target is never selected here; tapping it only shows a not-open toast.
				if (!layoutToCard.isSelected()) {
					showToast(getString(R.string.TOAST_NOT_OPEN));
				}
				break;

			case R.id.rl_select_transfar_card:
				// 转出_选择银行卡
				extras.putString("TYPE", "Out");
				// The picker opens with request code 180 and TYPE "Out"; its chosen card comes
				// back as result code 101.
				openPageForResult(BoF_SelectChengoverTypActivity.class, "", extras, 180);
				break;

			default:
				break;
		}
	}

	protected final void startResultPage() {
		// payType "04" marks instant arrival; "08" marks normal arrival and also carries the
		// arrival date. Request code 20 is used, and a returned 12 closes this page through
		// onActivityResult.
		extras.putString("payResult", "success");
		extras.putString("charge", "");
		extras.putString("sumMoney", amount);
		if(isInstant) {
			extras.putString("payType", "04");
		}else {
			extras.putString("payType", "08");
			extras.putString("TO_ACCOUNT_DATE", toAccountDate);
		}
		
		extras.putString("BofTransferAccount", "1");
		openPageForResult(ResultPayActivity.class, null, extras, 20);
	}
}
