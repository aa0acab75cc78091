/*
 * Lets the user pick a funding source: a bound bank card, or for type "In" the account balance
 * row. onCreate reads USRNO, USRID, DRW_BAL and TYPE from the extras and sets the balance row
 * visibility from TYPE. It then requests the card list with usage "0". onCardListLoaded takes that
 * reply and fills BankCardListAdapter, and CardSelectListener handles a tapped card.
 */
package com.brarivio.pay.activity.balance_of_finance;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarivio.pay.R;
import com.brarivio.pay.adapter.BankCardListAdapter;
import com.brarivio.pay.base.BaseActivity;
import com.brarivio.pay.http.ApiClient;
import com.brarivio.pay.http.response.CardProtocol;
import com.brarivio.pay.http.response.CardProtocolListResponse;
import com.brarivio.pay.util.AesCipher;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class BoF_SelectChengoverTypActivity extends BaseActivity {
	private String usrNo;
	ListView cardList;
	TextView addCardText;
	Intent resultIntent = new Intent();
	Map params;
	BankCardListAdapter cardAdapter;
	private String type;
	private String drawBalance;
	private RelativeLayout accountLayout;
	private TextView accountMoney;

	/**
	 * Receives message 0 from onCardListLoaded once per card in the reply.
	 */
	private Handler handler = new SelectChangeHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bof_sel_chengover);

		extras = getIntent().getExtras();
		if (extras != null ) {
			// Values are read only from a non-empty bundle; otherwise all four stay null.
			if(!extras.isEmpty()){
				usrNo = extras.getString("USRNO");
				userId = extras.getString("USRID");
				drawBalance = extras.getString("DRW_BAL");
				type = extras.getString("TYPE");
			}
		}
		cardList = (ListView) findViewById(R.id.list_debit_card);
		accountMoney = (TextView) findViewById(R.id.tv_accountMoney);
		addCardText = (TextView) findViewById(R.id.tv_add_debit_cards);
		accountLayout = (RelativeLayout) findViewById(R.id.ry_account);

		// Any type other than "In" or "Out" leaves the balance row at its layout default
		// visibility.
		if ("In".equals(type)) {
			accountLayout.setVisibility(View.VISIBLE);
		} else if ("Out".equals(type)) {
			accountLayout.setVisibility(View.GONE);
		}

		accountMoney.setText(drawBalance + getString(R.string.yuan));
		// The adapter takes the same usage "0" as the card query and highlights the selected row.
		cardAdapter = new BankCardListAdapter(context, "0");
		cardList.setAdapter(cardAdapter);
		cardAdapter.enableHighlight();
		showLoading();
		ApiClient.getInstance().queryCard("0",
				new CardListCallback(this, this, "0"));
		cardAdapter.clearItems();
		cardList.setOnItemClickListener(new CardSelectListener(this));
	}

	public void onClick(View v) {
		switch (v.getId()) {
		// Choosing the balance row finishes with result code 100 and no data.
		case R.id.ry_account:
			setResult(100);
			finish();
			break;
		}
	}

	protected final void onCardListLoaded(CardProtocolListResponse cardListResp, String cardUsage) {
		ArrayList<CardProtocol> cardList = cardListResp.getCards();
		// A null or empty card list shows the no-card toast and the recharge-card text, and adds
		// nothing.
		if (cardList == null || cardList.size() == 0) {
			showToast(getString(R.string.TOAST_NOBIND_CARD));
			addCardText.setText(getString(R.string.TV_RECHARGE_CARD));
			return;
		}
		addCardText.setText(getString(R.string.TV_RECHARGE_OTHER_CARD));
		for (int i = 0; i < cardList.size(); i++) {
			CardProtocol cardInfo = cardList.get(i);
			Map<String, String> map = new HashMap<String, String>();
    		String cardNo = "";
    		try {
    			// On UnsupportedEncodingException the decrypted number stays the empty string.
    			cardNo = AesCipher.decrypt(cardInfo.cardNo);
    		} catch (UnsupportedEncodingException e) {
    			e.printStackTrace();
    		}
    		// Only the last four characters of the decrypted number are kept for display, so a
    		// number ending "1234" shows "1234".
    		String lastfour = cardNo.substring(cardNo.length() - 4);
			map.put("BNKNO", cardInfo.bankNo);
			map.put("CRDNOLAST", lastfour);
			map.put("AGRNO", cardInfo.protocolNo);
			map.put("BNKNM", cardInfo.bankName);
			String type = cardInfo.cardType;
			map.put("CRDTYP", type);
			// A card is added only when its type equals the usage and the usage is "0". With the
			// usage fixed at "0", only type-"0" cards are listed.
			if (cardUsage.equals(type) && "0".equals(cardUsage)) {
				cardAdapter.addItem(map);
			}
			// Message 0 is sent for every card in the reply, including cards the filter above
			// skipped, so the handler can be called several times per load.
			if ("0".equals(cardUsage)) {
				handler.sendEmptyMessage(0);
			}
		}
	}

}
