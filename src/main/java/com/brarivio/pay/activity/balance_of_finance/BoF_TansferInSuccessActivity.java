/*
 * Shows the confirmation screen after a transfer-in succeeds. onCreate reads the amount, three
 * date strings and two weekday keys from the inherited extras bundle. It shows the amount with two
 * decimals and each date as year-month-day, with a bracketed weekday read through
 * AssetConfigReader for the two profit dates. Leaving through the back key calls finishWithResult,
 * which returns result code 12.
 */
package com.brarivio.pay.activity.balance_of_finance;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.TextView;

import com.brarivio.pay.R;
import com.brarivio.pay.base.BaseActivity;
import com.brarivio.pay.util.AssetConfigReader;
import com.brarivio.pay.util.StringUtils2;

/**
 * @Description: 转入成功
 */
public class BoF_TansferInSuccessActivity extends BaseActivity {

	private String money;
	private TextView tvMoney;
	private TextView  tvTransOkDate;
	private TextView  tvStartProfitDate;
	private TextView  tvEndProfitDate;
	private String  estDate;
	private String  estWeekday;
	private String  calDate;
	private String  calWeekday;
	private String  nowTime;
	private Button  btnNext;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bof_trans_in_success);
		// extras comes from BaseActivity; when it is null the fields stay null, and the parsing
		// and substring calls below need all of them present.
		if (extras != null) {
			money = extras.getString("MONEY");
			nowTime = extras.getString("NOWTIME");
			estDate = extras.getString("ESTDT");
			estWeekday = extras.getString("ESTWEEKDAY");
			calDate = extras.getString("CALDT");
			calWeekday = extras.getString("CALWEEKDAY");
		}
		setTitleResId(R.string.TV_IN_SUCCEED);
		setLeftButton(R.drawable.icon_title_back, new SuccessReloadListener(this));
		btnNext = (Button) findViewById(R.id.btn_next);
		tvTransOkDate = (TextView) findViewById(R.id.tv_trans_ok_date);
		tvStartProfitDate = (TextView) findViewById(R.id.tv_start_profit_date);
		tvEndProfitDate = (TextView) findViewById(R.id.tv_end_profit_date);
		tvMoney = (TextView) findViewById(R.id.tv_money);
		btnNext.setOnClickListener(new SuccessCloseListener(this));

		// The raw string is parsed with Double.valueOf and rewritten at scale 2, so it must hold a
		// number.
		money = StringUtils2.formatScale(Double.valueOf(money), 2);
		tvMoney.setText(money + getString(R.string.yuan));
		// The first eight characters are sliced 4-2-2 into year, month and day with dashes between
		// them; a string shorter than eight characters throws StringIndexOutOfBoundsException.
		tvTransOkDate.setText(nowTime.substring(0,4)+"-"+nowTime.substring(4,6)+"-"
				+nowTime.substring(6,8) + getString(R.string.TV_TODAY)  );
		
		// calWeekday is a key, not display text: AssetConfigReader.readAsset turns it into the
		// label placed between the bracket strings.
		tvStartProfitDate.setText(calDate.substring(0,4)+"-"+calDate.substring(4,6)+"-"
				+calDate.substring(6,8)+getString(R.string.SYMBOL_BRACKET_LEFT)
				+AssetConfigReader.readAsset(context, calWeekday)
				+getString(R.string.SYMBOL_BRACKET_RIGHT));
		
		tvEndProfitDate.setText(estDate.substring(0,4)+"-"+estDate.substring(4,6)+"-"
				+estDate.substring(6,8)+getString(R.string.SYMBOL_BRACKET_LEFT)
				+AssetConfigReader.readAsset(context, estWeekday)
				+getString(R.string.SYMBOL_BRACKET_RIGHT));
	}
	
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// 监听返回键
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// The result is set before super handles the key, so the caller receives 12 on the
			// back key as well as on the close button.
			finishWithResult();
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * 带着响应码返回账户首页
	 */
	final void finishWithResult() {
		// 12 is the code BoF_TransferInActivity.onActivityResult matches to finish itself and pass
		// the same code up.
		setResult(12);
		finish();
	}
	
}
