/*
 * Lets the user move money out of the balance-of-finance account, either to a bank card
 * (transferMode "0") or to the account balance (transferMode "1"). onCreate reads user, limit and
 * balance values from the intent and sets the amount hint from the total balance. When that total
 * is present it also connects the radio group, bank-name and amount listeners. The confirm button,
 * the listeners and the static switchToCard helper all work on this activity's package-private
 * fields. Tapping the card row opens BoF_SelectChengoverTypActivity with request 180. A result of
 * 101 returns the chosen card, and a result of 12 passes the close signal up and finishes.
 */
package com.brarivio.pay.activity.balance_of_finance;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarivio.pay.R;
import com.brarivio.pay.base.BaseActivity;
import com.brarivio.pay.entity.ActivityStack;
import com.brarivio.pay.util.StringUtils2;
import com.brarivio.pay.util.ImageLoader;
import com.brarivio.pay.util.UserInfoStore;
import com.brarivio.pay.view.UnClickedLittleButton;

import java.util.Locale;

@SuppressLint("ResourceAsColor")
public class TransferFromBybActivity extends BaseActivity implements View.OnClickListener {

	private String userNo;
	private String mobileNo;

	private String dayLimit;

	private String totalBalance;
	String remark;
	UnClickedLittleButton sureButton;
	EditText amountEdit;
	String bofBalance;
	boolean cardOpened;
	RadioButton toCardRadio, toAccountRadio;
	private RadioGroup balanceRadioGroup;
	ImageView bankLogo;
	private String agreementNo;
	private String bankNo;
	TextView bankNameText;
	private String bankName;
	FrameLayout occupyingLayout;
	/**
	 * "0" means to a card and "1" means to the account; the value is reset by switchToCard and by
	 * the not-opened branch in onCreate.
	 */
	String transferMode = "0";

	RelativeLayout selectCardLayout;
	private TextView bybText;
	private TextView timesText;
	TextView limitText;

	// Switches to transfer-out-to-card mode if the card is opened, otherwise falls back to the account
	static void switchToCard(TransferFromBybActivity activity) {
		if (activity.cardOpened) {
			activity.limitText.setText(activity.getString(R.string.TV_OUT_CARD_PS));
			activity.selectCardLayout.setVisibility(View.VISIBLE);
			activity.occupyingLayout.setVisibility(View.GONE);
			activity.transferMode = "0";
			activity.amountEdit.setText("");
		} else {
			// When no card is opened the selection is forced back to the account option. These
			// programmatic checks also notify balanceRadioGroup's change listener.
			activity.toCardRadio.setChecked(false);
			activity.toAccountRadio.setChecked(true);
			activity.showToast(activity.getString(R.string.TOAST_NOT_OPEN));
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (resultCode) {
		case 12:
			setResult(12);
			finish();
			break;
		case 101:
			// For code 101 the returned Intent must carry extras holding AGRNO, BNKNO and BNKNM,
			// otherwise these calls throw.
			agreementNo = data.getExtras().getString("AGRNO");
			bankNo = data.getExtras().getString("BNKNO");
			bankName = data.getExtras().getString("BNKNM");

			// The chosen card is copied into extras, so the bundle later sent to the selection
			// page holds the latest choice.
			extras.putString("AGRNO", agreementNo);
			extras.putString("BNKNO", bankNo);
			extras.putString("BNKNM", bankName);

			bankLogo.setVisibility(View.VISIBLE);
			// The bank number is lowercased with Locale.ROOT and used as the image key, so the key
			// does not depend on the device language. bank2_ic is passed to showImage as the
			// drawable argument.
			ImageLoader.getInstance().showImage(bankLogo, bankNo.toLowerCase(Locale.ROOT), R.drawable.bank2_ic);
			bankNameText.setText(bankName);

			break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rl_select_transfar_card:
			// Tags the request as "Out" before opening the selection page with request code 180.
			extras.putString("TYPE", "Out");
			openPageForResult(BoF_SelectChengoverTypActivity.class, "", extras, 180);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_transfer_from_byb);
		ActivityStack.activities.add(this);

		// Reads the extras again from the Intent, replacing the extras field that BaseActivity had
		// set.
		extras = getIntent().getExtras();
		if (extras != null) {
			userNo = extras.getString("USRNO");
			userId = extras.getString("USRID");
			dayLimit = extras.getString("DAYLIMIT");
			bofBalance = extras.getString("BOFBAL");
			totalBalance = extras.getString("mSumBfcBal");
			// A blank userId makes the stored "tempUserMbl" value the mobile number.
			mobileNo = StringUtils2.isNotBlank(userId) ? userId : UserInfoStore.getUserInfo(this, "tempUserMbl");

		}
		sureButton = (UnClickedLittleButton) findViewById(R.id.btn_sure_transfer_out);
		amountEdit = (EditText) findViewById(R.id.edt_transfer_out_amount);
		occupyingLayout = (FrameLayout) findViewById(R.id.fl_transfer_in_occupying);
		bankLogo = (ImageView) findViewById(R.id.iBankLogo);
		balanceRadioGroup = (RadioGroup) findViewById(R.id.rg_transfer_card_balance);

		selectCardLayout = (RelativeLayout) findViewById(R.id.rl_select_transfar_card);
		bybText = (TextView) findViewById(R.id.tv_byb);
		bankNameText = (TextView) findViewById(R.id.tv_bankNM);
		timesText = (TextView) findViewById(R.id.tv_times_of_transfer);
		limitText = (TextView) findViewById(R.id.tv_limit);
		toCardRadio = (RadioButton) findViewById(R.id.rb_transfer_out2card);
		toAccountRadio = (RadioButton) findViewById(R.id.rb_transfer_out2account);

		SureCallback sureCallback = new SureCallback(this);
		sureButton.setCallback(sureCallback);
		sureButton.setOnClickListener(sureButton.getOnClickListener());

		bybText.setText(getString(R.string.TV_OUT));
		timesText.setText(dayLimit);

		// With an empty or missing total balance, no watcher or radio listener is attached and the
		// amount hint keeps its layout default.
		if (!StringUtils2.isEmpty(totalBalance)) {
			// For example, "60000" is over 50000 and gets the upper-limit hint, while "1200"
			// produces the limit text, then "1200", then the yuan suffix.
			if (Double.valueOf(totalBalance) > 50000) {
				amountEdit.setHint(getString(R.string.EDT_OUT_UP_LIMIT));
			} else {
				amountEdit.setHint(getString(R.string.EDT_OUT_LIMIT) + totalBalance + getString(R.string.yuan));
			}
			// Starts in account mode: the account radio is checked, the card selector is hidden
			// and the placeholder layout is shown in its place.
			if (!cardOpened) {
				toAccountRadio.setChecked(true);
				limitText.setText(getString(R.string.TV_OUT_BALANCCE_PS));
				selectCardLayout.setVisibility(View.GONE);
				occupyingLayout.setVisibility(View.VISIBLE);
				transferMode = "1";
				amountEdit.setText("");
			}

			balanceRadioGroup.setOnCheckedChangeListener(new RadioCheckListener(this));
			bankNameText.addTextChangedListener(new BankNameWatcher(this));
			amountEdit.addTextChangedListener(new AmountWatcher(this));
		}
	}
}
