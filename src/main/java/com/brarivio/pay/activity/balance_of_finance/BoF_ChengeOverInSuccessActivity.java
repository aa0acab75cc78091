/*
 * Shows the confirmation screen after money has been transferred into the balance-of-finance
 * account, using only values passed in the launching extras. onCreate formats the amount and three
 * dates, and adds translated weekday text for two of them. Pressing back returns result code 12.
 * The screens that launched it pass that code on to their own callers and finish, so the whole
 * transfer flow closes together.
 */
package com.brarivio.pay.activity.balance_of_finance;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.TextView;

import com.brarivio.pay.R;
import com.brarivio.pay.base.BaseActivity;
import com.brarivio.pay.util.AssetConfigReader;

public class BoF_ChengeOverInSuccessActivity extends BaseActivity {

	private Button btnNext;
	private TextView todayText, calDateText, estDateText;
	private TextView moneyText;

	private String money;
	private String estDate;
	private String estWeekday;
	
	private String calDate;
	private String calWeekday;
	private String nowTime;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bof_chengeover_in_success);

		// Without extras every field stays null, and the formatting below needs nowTime, calDate
		// and estDate to be non-null.
		if (extras != null) {
			money = extras.getString("MONEY");
			nowTime = extras.getString("NOWTIME");
			estDate = extras.getString("ESTDT");
			estWeekday = extras.getString("ESTWEEKDAY");
			calDate = extras.getString("CALDT");
			calWeekday = extras.getString("CALWEEKDAY");
		}

		btnNext = (Button) findViewById(R.id.btn_next);
		todayText = (TextView) findViewById(R.id.tv_day1);
		calDateText = (TextView) findViewById(R.id.tv_day2);
		estDateText = (TextView) findViewById(R.id.tv_day3);
		moneyText = (TextView) findViewById(R.id.tv_money);

		btnNext.setOnClickListener(new NextClickListener(this));
		moneyText.setText(money + getString(R.string.yuan));
		
		// Each date string is read as at least eight characters: characters 1–4, 5–6 and 7–8 are
		// joined with hyphens, so "YYYYMMDD" becomes "YYYY-MM-DD". Anything after the eighth
		// character is dropped, and a shorter string throws StringIndexOutOfBoundsException.
		todayText.setText(nowTime.substring(0, 4) + "-"
				+ nowTime.substring(4, 6) + "-" + nowTime.substring(6, 8)
				+ getString(R.string.TV_TODAY));
		
		// The weekday extra is a key that AssetConfigReader.readAsset resolves to display text,
		// which is then wrapped in the bracket strings.
		calDateText.setText(calDate.substring(0, 4) + "-"
				+ calDate.substring(4, 6) + "-" + calDate.substring(6, 8)
				+ getString(R.string.SYMBOL_BRACKET_LEFT)
				+ AssetConfigReader.readAsset(context,calWeekday)
				+ getString(R.string.SYMBOL_BRACKET_RIGHT));
		
		estDateText.setText(estDate.substring(0, 4) + "-"
				+ estDate.substring(4, 6) + "-" + estDate.substring(6, 8)
				+ getString(R.string.SYMBOL_BRACKET_LEFT)
				+ AssetConfigReader.readAsset(context,estWeekday)
				+ getString(R.string.SYMBOL_BRACKET_RIGHT));

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Code 12 is the value that BoF_DealMsgActivity and TransferFromBybActivity check in
			// onActivityResult to close themselves as well.
			setResult(12);
			finish();
		}
		// The key event still reaches super after finish(), so the default back handling also
		// runs.
		return super.onKeyDown(keyCode, event);
	}

}
