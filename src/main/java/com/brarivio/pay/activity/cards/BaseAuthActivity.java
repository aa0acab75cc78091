package com.brarivio.pay.activity.cards;

import android.app.DatePickerDialog;
import android.text.Editable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.brarivio.pay.R;
import com.brarivio.pay.base.BaseActivity;
import com.brarivio.pay.callback.TextInputListener;
import com.brarivio.pay.constants.StatusFlags;
import com.brarivio.pay.http.ApiClient;
import com.brarivio.pay.http.response.BankCardResponse;
import com.brarivio.pay.util.AesCipher;
import com.brarivio.pay.util.EditTextUtil;
import com.brarivio.pay.util.ImageLoader;
import com.brarivio.pay.util.StringUtils2;
import com.brarivio.pay.util.YearMonthPickerDialog;
import com.brarivio.pay.view.UnClickedLittleButton;

import java.io.UnsupportedEncodingException;
import java.util.Locale;

/**
 * 实名认证：卡号失去焦点时查询银行，提交时以卡号、户名、证件号和预留手机号认证，成功返回201。
 * RealNameAuthActivity_ binds the views and hands this screen its listeners.
 */
public class BaseAuthActivity extends BaseActivity implements View.OnClickListener,
		View.OnTouchListener, View.OnFocusChangeListener, TextInputListener,
		DatePickerDialog.OnDateSetListener {
	RelativeLayout bankLayout;
	LinearLayout nameLayout;
	LinearLayout bookLayout;
	LinearLayout creditLayout;
	ScrollView mainScroll;
	EditText mobileEdit;
	EditText nameEdit;
	EditText cardNoEdit;
	EditText expDateEdit;
	EditText cvn2Edit;
	EditText idEdit;
	View nameLine;
	View bookLine;
	TextView bankNameText;
	TextView psText;
	ImageView cardImage;
	UnClickedLittleButton submitButton;
	String relFlag;
	String holderName;
	String idNo;
	int year;
	int month;
	YearMonthPickerDialog datePickerHelper;
	String bankNo;
	String cardType;
	String expiryDate = "";

	private String encrypt(String text) {
		try {
			return AesCipher.encrypt(text);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			return "";
		}
	}

	/** The bank of a 12 to 19 digit card number is looked up; shorter input is left alone. */
	private void queryBank() {
		String cardNo = EditTextUtil.getTextNoSpaces(cardNoEdit);
		if (cardNo.length() < 12 || cardNo.length() > 19) {
			showToastResId(R.string.ERROR_CARD_WRONG);
			return;
		}
		ApiClient.queryCardBank(encrypt(cardNo), new AuthBankCallback(this, false));
	}

	final void onBankLoaded(BankCardResponse response) {
		bankNo = response.getBankNo();
		cardType = response.getCardType();
		bankLayout.setVisibility(View.VISIBLE);
		ImageLoader.getInstance().showImage(cardImage, bankNo.toLowerCase(Locale.ROOT), R.drawable.bank2_ic);
		boolean debit = StatusFlags.statusOkAlt.equals(cardType);
		creditLayout.setVisibility(debit ? View.GONE : View.VISIBLE);
		bankNameText.setText(response.getBankName()
				+ getString(debit ? R.string.DEBIT_CRD : R.string.CREDIT_CRD));
	}

	/** Locked name and ID (RELFLG 01/02) are sent as given in extras, not as shown. */
	private void submit() {
		String cardNo = EditTextUtil.getTextNoSpaces(cardNoEdit);
		String name = nameEdit.isEnabled() ? nameEdit.getText().toString().trim() : holderName;
		String id = idEdit.isEnabled() ? idEdit.getText().toString().trim() : idNo;
		String mobile = mobileEdit.getText().toString().trim();
		String cvn2 = cvn2Edit.getText().toString().trim();
		if (StringUtils2.isEmpty(bankNo)) {
			showToastResId(R.string.ERROR_BNK_NM_NULL);
		} else if (StringUtils2.isEmpty(name)) {
			showToastResId(R.string.ERROR_NM_NULL);
		} else if (StringUtils2.isEmpty(id)) {
			showToastResId(R.string.ERROR_ID_ILLEGAL);
		} else if (!StringUtils2.isMobileNumber(mobile)) {
			showToastResId(R.string.ERROR_MOB_ILLEGAL);
		} else if (creditLayout.getVisibility() == View.VISIBLE
				&& (expiryDate.length() != 4 || cvn2.length() != 3)) {
			showToastResId(R.string.ERROR_CREDIT_CNN_ILLEGAL);
		} else {
			showLoading();
			ApiClient.verifyRealName(name, "00", encrypt(id), cardType, encrypt(cardNo), bankNo,
					cvn2, expiryDate, mobile, new AuthBankCallback(this, true));
		}
	}

	@Override
	public void onClick(View v) {
		if (v == submitButton) {
			submit();
		} else {
			closeKeyboard();
			datePickerHelper.show();
		}
	}

	/** Tapping outside the inputs takes the focus, so the card number's focus-loss check runs. */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		v.setFocusable(true);
		v.setFocusableInTouchMode(true);
		v.requestFocus();
		return false;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (v == cardNoEdit && !hasFocus) {
			queryBank();
		} else if (v == expDateEdit && hasFocus) {
			closeKeyboard();
			datePickerHelper.show();
		}
	}

	@Override
	public void onTextChanged(Editable editable) {
		if (editable.length() == 0) {
			bankLayout.setVisibility(View.INVISIBLE);
		}
	}

	/** The expiry is sent as MMYY and shown as MM/YY. */
	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		this.year = year;
		month = monthOfYear + 1;
		String mm = (month < 10 ? "0" : "") + month;
		String yy = String.valueOf(year).substring(2);
		expiryDate = mm + yy;
		expDateEdit.setText(mm + "/" + yy);
	}
}
