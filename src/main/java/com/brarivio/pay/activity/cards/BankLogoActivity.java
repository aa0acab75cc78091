/*
 * Shows a list of banks to pick from. onCreate works out a business type, asks ApiClient for the
 * matching banks through a BankLogoListCallback, and gives the list a BankLogoAdapter and an
 * item-click listener.
 */
package com.brarivio.pay.activity.cards;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.widget.ListView;

import com.brarivio.pay.R;
import com.brarivio.pay.adapter.BankLogoAdapter;
import com.brarivio.pay.base.BaseActivity;
import com.brarivio.pay.entity.ActivityStack;
import com.brarivio.pay.http.ApiClient;
import com.brarivio.pay.util.StringUtils2;

/**
 * 银行卡图标界面
 */
@SuppressLint("DefaultLocale") public class BankLogoActivity extends BaseActivity {
	private ListView bankListView;
	private boolean hasLoaded = false;
	private String comeFrom;
	BankLogoAdapter bankAdapter;
	String selectedBank;
	/**
	 * Stays 2 unless the screen was opened with COME "0", in which case CARDTYPE replaces it.
	 */
	int cardType = 2;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list_grid_bank_logo);
		ActivityStack.activities.add(this);
		extras = this.getIntent().getExtras();
		if (extras != null) {
			comeFrom = extras.getString("COME");
		}
		bankListView = (ListView) findViewById(R.id.gv_bank_debit);

			loadingDialog.show();
			// An explicit BUSINESS_TYPE extra wins; otherwise COME maps "0" to "50", "1" or "4" to
			// "01" and "10" to "14", and any other origin leaves it null or empty.
			String businessType = extras != null ? extras.getString("BUSINESS_TYPE") : null;
			if(StringUtils2.isEmpty(businessType)){
				if("0".equals(comeFrom)){
					businessType = "50";
					cardType = extras.getInt("CARDTYPE");
				}else if("4".equals(comeFrom) || "1".equals(comeFrom)){
					businessType = "01";
				}else if("10".equals(comeFrom)){
					businessType = "14";
				}
			}

			ApiClient.getInstance();
			ApiClient.queryBankList(businessType, new BankLogoListCallback(this, BankLogoActivity.this));

		bankAdapter = new BankLogoAdapter(BankLogoActivity.this);
		bankListView.setAdapter(bankAdapter);
		bankListView.setOnItemClickListener(new BankLogoItemClickListener(this));

	}

}
