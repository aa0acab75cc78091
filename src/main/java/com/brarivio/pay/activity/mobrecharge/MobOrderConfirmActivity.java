/*
 * Shows a merchant order for confirmation, lets the user choose a payment method and submits the
 * payment. onCreate parses the REQDATA JSON from the intent into order fields, copies every entry
 * into the shared extras, fills the order views, posts the password dialog and queries customer
 * info. A click on ry_Payment opens ChoosePaymentMethodActivity with request code 129945, and
 * onActivityResult turns its result code into the displayed method and payMethodCode. paySdkOrder
 * and payQrOrder submit the order; onPayResult packs the response into extras and opens the result
 * page with request code 200.
 */
package com.brarivio.pay.activity.mobrecharge;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.passguard.PassGuardEdit;

import com.brarivio.pay.R;
import com.brarivio.pay.base.BaseActivity;
import com.brarivio.pay.config.Config;
import com.brarivio.pay.encrypt.PassGuardHelper;
import com.brarivio.pay.entity.PaymentMix;
import com.brarivio.pay.http.ApiClient;
import com.brarivio.pay.http.response.CustomerInfoResponse;
import com.brarivio.pay.http.response.PayResponse;
import com.brarivio.pay.http.response.TokenResponse;
import com.brarivio.pay.util.JsonUtils;
import com.brarivio.pay.util.StringUtils2;
import com.brarivio.pay.util.UserInfoStore;
import com.brarivio.pay.view.UnClickedLittleButton;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用于订单提交确认，并选择支付方式
 */
public class MobOrderConfirmActivity extends BaseActivity {
	TextView orderNoText, moneyText;
	private TextView merchantInfoText, merchantNameText, billAmountText, paymentText;
	private String reqId, orderId, orderTime, currency, productDesc, charset, reqData, backParam;
	String reqCert, reqSign, signType, payType, qrToken, merId, totalAmount, userId, userNo, authStatus, accountType, accountLabel, balance;
	private String merName;
	/**
	 * Starts at the balance-payment code; onActivityResult sets it to 10000, 12000, or 11011 for
	 * every quick-pay variant.
	 */
	int payMethodCode = 10000;

	/**
	 * Cleared in onCreate, sent to the chooser inside the extras, and replaced entirely when the
	 * chooser returns 91000.
	 */
	private PaymentMix payment = new PaymentMix();
	ImageView arrowImage;
	Bitmap arrowBitmap;


	PassGuardEdit payPasswordEdit;

	private View passwordDialogView;
	PopupWindow passwordPopup;
	private UnClickedLittleButton payButton;

	Handler handler = new OrderConfirmHandler(this);

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lmixpaymainactvity);
		setTitleResId(R.string.BTN_CONFIRM_PAY);
		if (extras != null) {
			charset = extras.getString("CHARSET");
			reqData = extras.getString("REQDATA");
			reqCert = extras.getString("REQCERT");
			reqSign = extras.getString("REQSIGN");
			signType = extras.getString("SIGNTYPE");
			backParam = extras.getString("backParam");
			if (reqData != null) {
				// Each value is cast to String, so REQDATA must map its keys to strings or the
				// cast throws.
				Map<String, Object> mapData = JsonUtils.parseMap(reqData);
				reqId = (String) mapData.get("req_id");
				merId = (String) mapData.get("mer_id");
				merName = (String) mapData.get("mer_name");
				orderId = (String) mapData.get("order_id");
				orderTime = (String) mapData.get("order_time");
				totalAmount = (String) mapData.get("total_amount");
				currency = (String) mapData.get("currency");
				productDesc = (String) mapData.get("product_desc");
				for (Map.Entry<String, Object> entry : mapData.entrySet()) {
					// Every REQDATA entry goes into the shared extras, which is how the chooser
					// and later pages find keys such as total_amount.
					extras.putString(entry.getKey(), (String) entry.getValue());
				}
			}
		}
		orderNoText = (TextView) findViewById(R.id.tv_orderNo);
		merchantInfoText = (TextView) findViewById(R.id.tv_MerchantInfo);
		merchantNameText = (TextView) findViewById(R.id.tv_MerchantName);
		billAmountText = (TextView) findViewById(R.id.tv_BillAmount);
		paymentText = (TextView) findViewById(R.id.tv_Payment);
		moneyText = (TextView) findViewById(R.id.tv_Money);
		arrowImage = (ImageView) findViewById(R.id.img_arrow);
		RelativeLayout clickLayout = (RelativeLayout) findViewById(R.id.layout_click);
		LinearLayout orderInfoLayout = (LinearLayout) findViewById(R.id.layout_order_info);
		arrowBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_arrow_down);
		clickLayout.setOnClickListener(new BitmapFlipClickListener(this, orderInfoLayout));
		payButton = (UnClickedLittleButton) findViewById(R.id.btn_toPay);
		PaymentResultListener buttonCallback = new PaymentResultListener(this);
		payButton.setCallback(buttonCallback);
		payButton.setOnClickListener(payButton.getOnClickListener());
		orderNoText.setText(orderId);
		merchantInfoText.setText(merId);
		merchantNameText.setText(merName);
		billAmountText.setText(totalAmount);
        // Resets any selection so the first chooser visit starts with no payment parts.
        payment.clearAll();
        // The popup needs the window's token, which the window has once it is attached.
        getWindow().getDecorView().post(new Runnable() {
            @Override public void run() {
                showPasswordDialog();
            }
        });
		userId = extras.getString("USRID");
		userNo = extras.getString("USRNO");
		ApiClient.getInstance().queryCustomerInfo(new OrderInfoCallback(this, this));
	}

	/**
	 * Inflates a new view and PopupWindow on each call, shows it centred over the whole window,
	 * and shows the total as a two-decimal amount.
	 */
	final void showPasswordDialog() {
		passwordDialogView = getLayoutInflater().inflate(R.layout.pay_pass_dialog, null);
		Button cancelButton = (Button) passwordDialogView.findViewById(R.id.btn_cancel);
		UnClickedLittleButton button = (UnClickedLittleButton) passwordDialogView.findViewById(R.id.btn_ok);
		button.setText(getString(R.string.BTN_CONFIRM_PAY));
		payPasswordEdit = (PassGuardEdit) passwordDialogView.findViewById(R.id.pay_password);
		TextView msgText = (TextView) passwordDialogView.findViewById(R.id.tv_msg);
		msgText.setText(StringUtils2.formatTwoDecimals(totalAmount) + getString(R.string.yuan));
		PassGuardHelper.initPassGuard(payPasswordEdit, false);
		passwordPopup = new PopupWindow(passwordDialogView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, true);
		passwordPopup.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
		cancelButton.setOnClickListener(new PasswordDialogCancelListener(this));
		button.setCallback(new PasswordConfirmListener(this));
		button.setOnClickListener(button.getOnClickListener());
	}

	/**
	 * Builds the SDK order body. service, version and currency are fixed, whatever currency
	 * REQDATA held, and user_id and usrid both come from the stored tempUserId. JSONObject.put
	 * with a null value removes the key, so an absent backParam or merName leaves that field out.
	 * A JSONException stops the filling, and the partly filled object is still returned.
	 */
	final JSONObject buildOrderJson() {
		JSONObject json = new JSONObject();
		try {
			json.put("back_param", backParam);
			json.put("mer_name", merName);
			json.put("req_id", reqId);
			json.put("notify_url", Config.getMobNotifyUrl(1));
			json.put("version", "1.0");
			json.put("total_amount", totalAmount);
			json.put("exter_invoke_ip", "");
			json.put("user_id", UserInfoStore.getUserInfo(this, "tempUserId"));
			json.put("mer_id", merId);
			json.put("valid_num", "1");
			json.put("show_url", Config.getMobileUrl());
			json.put("order_id", orderId);
			json.put("order_time", orderTime);
			json.put("service", "ADDirectPayment");
			json.put("usrid", UserInfoStore.getUserInfo(this, "tempUserId"));
			json.put("valid_unit", "02");
			json.put("currency", "CNY");
			json.put("product_desc", productDesc);
			json.put("usrno", UserInfoStore.getUserInfo(this, "tempUserNo"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json;
	}

	/**
	 * Shows the password dialog again, then submits the order JSON with the request cert, sign and
	 * sign type under the channel "SDK".
	 */
	static void paySdkOrder(MobOrderConfirmActivity activity) {
		activity.showPasswordDialog();
		ApiClient.getInstance().submitSdkOrder(activity.userNo, activity.buildOrderJson(), activity.reqCert, activity.reqSign,
				activity.signType, "SDK", new OrderStatusCallback(activity, activity));
	}

	/**
	 * Reads the order number from orderNoText and the token from qrToken, both set by
	 * onQrOrderResult, so it must run after that response has arrived.
	 */
	static void payQrOrder(MobOrderConfirmActivity activity) {
		activity.showPasswordDialog();
		ApiClient.getInstance().submitQrPayment(activity.userId, activity.userNo, "1", activity.merId,
				activity.orderNoText.getText().toString(), String.valueOf(activity.totalAmount), activity.authStatus,
				activity.qrToken, new PayConfirmCallback(activity, activity));
	}

	/**
	 * Builds the result page's extras. The response code goes under error_code, STATUS is set to
	 * SUCCESS, and the amount is stored both as a double and as a two-decimal string.
	 */
	final protected void onPayResult(PayResponse response) {
		/* 支付结果 */
		String errorCode = response.getHeader().responseCode;
		// 不可重复提交订单
		extras.putString("tempAction", "no_again");
		extras.putString("RSP_MSG", response.getHeader().responseMessage);
		extras.putString("error_code", errorCode);/* 错误码 */
		extras.putDouble("price", StringUtils2.toDouble(totalAmount));
		String char_set = response.getCharSet();
		String ret_data = response.getRetData();
		String serverCert = response.getServerCert();
		String sign_data = response.getSignData();
		String sign_type = response.getSignType();
		// The signed return data is copied only when ret_data is non-empty; otherwise those five
		// keys keep whatever the extras already held.
		if (!(ret_data == null || ret_data.length() == 0)) {
			extras.putString("char_set", char_set);
			extras.putString("ret_data", ret_data);/* 返回数据 */
			extras.putString("sign_data", sign_data);
			extras.putString("server_cert", serverCert);
			extras.putString("sign_type", sign_type);/* 签名类型 */
		}
		extras.putString("STATUS", "SUCCESS");/* 状态为成功 */
		extras.putString("ORDER_NO", response.getOrderNo());/* 订单号 */
		extras.putString("PAY_AMT", StringUtils2.formatTwoDecimals(totalAmount));/* 支付金额 */
		// Request code 200; a result code of 12 from any child is passed back to this page's
		// caller.
		openPageForResult(MobRechargeResultActivity_.class, null, extras, 200);
	}

	/**
	 * Keeps the QR token and merchant order number in the extras and fields, and shows that order
	 * number in place of the one from REQDATA.
	 */
	protected final void onQrOrderResult(TokenResponse response) {
		String serverTime = response.getHeader().serverTime;
		extras.putString("SERTM", serverTime);
		qrToken = response.getToken();
		extras.putString("qr_token", qrToken);
		String merchantOrderNo = response.getMerchantOrderNo();
		extras.putString("qr_mercordno", merchantOrderNo);
		orderNoText.setText(merchantOrderNo);
	}

	/**
	 * Hands the response to a new OrderInfoThread and starts it, so the work runs off the UI
	 * thread.
	 */
	final protected void onNetworkError(CustomerInfoResponse response) {
		OrderInfoThread thread = new OrderInfoThread(this, response);
		thread.start();
	}

	@Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Checked before the request code, so result 12 from any child finishes this page.
		if (resultCode == 12) {
			setResult(12, data);
			finish();
		} else if (129945 == requestCode) {
			switch (resultCode) {
				case 10000:
					paymentText.setText(R.string.BFB_ACCOUNT_PAY);
					String account = payType.equals("02") ? accountLabel : userId;
					merchantInfoText.setText(getString(R.string.TV_ACCOUNT) + account);
					moneyText.setText(getString(R.string.ACCT_INSURANCE_PAY_MARK) + totalAmount + getString(R.string.yuan));
					moneyText.setVisibility(View.VISIBLE);
					payMethodCode = 10000;
					break;
				case 11001:/* 快捷支付 */
					paymentText.setText(R.string.BFB_QUICK_PAY);
					ArrayList<String> curList = new ArrayList<>(extras.keySet());
					for (int i = 0; i < curList.size(); i++) {
						String logMsg = " doBind -_-! : " + curList.get(i).toString() + "  :  " + extras.get((String) curList.get(i));
					}
					// Merges the child's result into the shared extras so the selected card's
					// fields travel with later requests.
					Bundle childExtras = data.getExtras();
					extras.putAll(childExtras);
					ArrayList<String> curList1 = new ArrayList<>(extras.keySet());
					for (int i = 0; i < curList1.size(); i++) {
						String logMsg = " doBind -_-! : " + curList1.get(i).toString() + "  :  " + extras.get((String) curList1.get(i));
					}
					String cardNo = extras.getString("BNKCRDNO");
					String cardTail = !StringUtils2.isEmpty(cardNo) ? cardNo.length() > 4 ? cardNo.substring(cardNo.length() - 4) : "" : "";
					String cardLog = " onActivityResult -_-! : " + cardTail + "    " + cardTail;

					moneyText.setText(getString(R.string.ACCT_INSURANCE_PAY_MARK) + totalAmount + getString(R.string.yuan));
					moneyText.setVisibility(View.VISIBLE);
					// Every quick-pay variant, 11001, 11010 or 11011, ends with the same
					// payMethodCode of 11011.
					payMethodCode = 11011;
					break;
				case 12000:
					paymentText.setText(R.string.TOAST_CHINA_PAY);
					// UnionPay shows no amount line, unlike the balance and quick-pay choices.
					moneyText.setVisibility(View.GONE);
					payMethodCode = 12000;
					break;
					
				case 11010:/* 快捷支付 */
					paymentText.setText(R.string.BFB_QUICK_PAY);
					ArrayList<String> curList3 = new ArrayList<>(extras.keySet());
					for (int i = 0; i < curList3.size(); i++) {
						String logMsg = " doBind -_-! : " + curList3.get(i).toString() + "  :  " + extras.get((String) curList3.get(i));
					}
					Bundle result = data.getExtras();
					extras.putAll(result);
					ArrayList<String> curList2 = new ArrayList<>(extras.keySet());
					for (int i = 0; i < curList2.size(); i++) {
						String logMsg = " doBind -_-! : " + curList2.get(i).toString() + "  :  " + extras.get((String) curList2.get(i));
					}
					moneyText.setText(getString(R.string.ACCT_INSURANCE_PAY_MARK) + totalAmount + getString(R.string.yuan));
					moneyText.setVisibility(View.VISIBLE);
					payMethodCode = 11011;
					break;
				case 11011:
					/* 快捷支付 */
					paymentText.setText(R.string.BFB_QUICK_PAY);
					moneyText.setText(getString(R.string.ACCT_INSURANCE_PAY_MARK) + totalAmount + getString(R.string.yuan));
					moneyText.setVisibility(View.VISIBLE);
					extras.putAll(data.getExtras());
					payMethodCode = 11011;
					break;
				case 91000:
					// The chooser's mixed-payment result replaces the local PaymentMix as a whole.
					payment = data.getParcelableExtra("Payment");
					String paymentLog = " onActivityResult -_-! : " + payment.toString();
					break;
					default:
						break;
			}
		}
	}
	
	/**
	 * Puts the current total on the payment before passing it, so the chooser receives it inside
	 * the "Payment" parcelable; the request code 129945 is the one onActivityResult matches.
	 */
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ry_Payment:
			payment.setOrderTotalMoney(totalAmount);
			extras.putParcelable("Payment", payment);
			openPageForResult(ChoosePaymentMethodActivity.class, "", extras, 129945);
			break;
		default:
			break;
		}
	}

}
