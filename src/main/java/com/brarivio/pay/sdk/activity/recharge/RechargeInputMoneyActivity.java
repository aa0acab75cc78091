/*
 * Takes the recharge amount and pay password for one chosen card and drives the payment through a
 * chain of callbacks. onCreate reads the card fields from gestureParams and shows them; Next runs
 * NextClickListener, then the key exchange, password check, SMS popup, code check and recharge
 * request follow in turn, each callback storing its output on this activity's package fields for
 * the next. onPaySuccess queries the order, and ResultPageCallback then opens the result page.
 */
package com.brarivio.pay.sdk.activity.recharge;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.passguard.PassGuardEdit;

import com.brarivio.pay.sdk.DrawableRes;
import com.brarivio.pay.sdk.LayoutIds;
import com.brarivio.pay.sdk.PayConfig;
import com.brarivio.pay.sdk.ResourceIds;
import com.brarivio.pay.sdk.ViewIds;
import com.brarivio.pay.sdk.http.account.OrderQueryResponse;
import com.brarivio.pay.sdk.activity.common.ResultPayActivity;
import com.brarivio.pay.sdk.base.BaseActivity;
import com.brarivio.pay.sdk.entity.ActivityStack;
import com.brarivio.pay.sdk.http.HttpRequests;
import com.brarivio.pay.sdk.secure.PassGuardHelper;
import com.brarivio.pay.sdk.util.DecimalTextWatcher;
import com.brarivio.pay.sdk.util.ImageLoader;
import com.brarivio.pay.sdk.util.StringUtil;
import com.brarivio.pay.sdk.view.ClickCallback;
import com.brarivio.pay.sdk.view.UnClickedLittleButton;

import java.util.Locale;

public class RechargeInputMoneyActivity extends BaseActivity {

	View popupView; // 短信弹出窗
	PopupWindow popupWindow;
	boolean popupShowing = false;
	Button sendCodeButton; // 获取短信
	View smsCodeView;
	/**
	 * Countdown started by SmsRequestCallback; null until a code is requested, hence the null
	 * checks wherever it is cancelled.
	 */
	RechargeCountDownTimer smsTimer;
	/**
	 * Count of failed SMS code checks with the retry error code; SmsCallback closes the popup when
	 * it reaches 3 and resets it to 0.
	 */
	int retryCount;

	private ImageView bankImage; // 银行图标
	private TextView bankNameText; // 银行卡名称
	private TextView cardNoText; // 卡号
	private TextView quotaText; // 额度
	EditText amountEdit; // 充值金额
	PassGuardEdit passwordEdit; // 支付密码
	private UnClickedLittleButton nextButton; // 下一步

	String bankCode; // 银行代码
	private String bankName; // 银行名称
	private String cardLast; // 卡号后四位
	String cardType; // 卡类型
	String agreementNo; // 协议号
	String amount; // 充值金额
	String phone; // 手机号
	String smsCode; // 短信验证码
	/**
	 * Token from the password key exchange, set by PassGuardCallback and sent with both the
	 * password check and the recharge.
	 */
	String token;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Result code 1 from the result page is passed up to the caller and this page closes;
		// other codes keep the page open.
		if (resultCode == 1) {
			setResult(1, data);
			finish();
		}
	}

	protected final void openResultPage() {
		// Request code 3 is the same one the card page uses for its child pages.
		startActivityForResultWithParams(ResultPayActivity.class, gestureParams,
				3);
	}

	protected final void onPaySuccess(OrderQueryResponse payResponse) {
		// These values are written into gestureParams before the status query so the result page
		// opened afterwards receives them.
		gestureParams.putString("payResult", "success");
		gestureParams.putString("sumMoney", amount);
		gestureParams.putString("payType", "02");
		String orderNo = payResponse.getOrderNo();
		loadingDialog.show();
		HttpRequests http = HttpRequests.getInstance();
		http.queryOrderStatus(orderNo, new ResultPageCallback(this, this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.bfbpay_activity_recharge_input);
		ActivityStack.activities.add(this);

		// 获取卡信息
		if (gestureParams != null) {
			cardType = StringUtil.toStringSafe(gestureParams
					.getString("CRDTYP"));
			// A one-character card type is padded to two, e.g. '0' becomes '00'; longer values are
			// kept as they are.
			if (cardType.length() == 1) {
				cardType = "0" + cardType;
			}
			agreementNo = StringUtil.toStringSafe(gestureParams
					.getString("AGRNO"));
			cardLast = StringUtil.toStringSafe(gestureParams
					.getString("CRDNOLAST"));
			bankName = StringUtil.toStringSafe(gestureParams
					.getString("BNKNM"));
			gestureKey = StringUtil.toStringSafe(gestureParams
					.getString("USRID"));
			// Stored upper-case here and lower-cased again as the key for the bank logo.
			bankCode = StringUtil.toStringSafe(gestureParams.getString("BNKNO")
					.toUpperCase());
		}

		phone = PayConfig.getInstance().getPayInfo().phone;

		setTitleById(ResourceIds.TV_ACCOUNT_RECHARGE);

		bankImage = (ImageView) findViewById(ViewIds.img_bank);
		bankNameText = (TextView) findViewById(ViewIds.tv_bank);
		cardNoText = (TextView) findViewById(ViewIds.tv_crdno);
		amountEdit = (EditText) findViewById(ViewIds.edt_amt);
		passwordEdit = (PassGuardEdit) findViewById(ViewIds.edt_pass);
		PassGuardHelper.init(passwordEdit, false);
		nextButton = (UnClickedLittleButton) findViewById(ViewIds.btn_next);
		quotaText = (TextView) findViewById(ViewIds.tv_quato);

		quotaText.setText(Html.fromHtml(getResources().getString(
				ResourceIds.TV_RECHARGE_QUATO)));
		quotaText.setOnClickListener(new QuotaClickListener(this));

		// 设置银行logo
		ImageLoader.getInstance().display(bankImage, bankCode.toLowerCase(Locale.ROOT),
				DrawableRes.bfbpay_bank2_ic);

		bankNameText.setText(bankName + getString(ResourceIds.DEBIT_CRD1));
		cardNoText.setText(getString(ResourceIds.TV_CARD_LAST1) + cardLast
				+ getString(ResourceIds.SYMBOL_BRACKET_RIGHT));

		amountEdit.addTextChangedListener(new DecimalTextWatcher());

		ClickCallback nextCallback = new NextClickListener(this);
		nextButton.setCallback(nextCallback);
		nextButton.setOnClickListener(nextButton.getOnClickListener());
	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}

	@Override
	protected void onStop() {
		// A dialog still showing from an unfinished request is hidden when the page leaves the
		// screen.
		if (loadingDialog.isShowing()) {
			loadingDialog.hide();
		}
		super.onStop();
	}
}
