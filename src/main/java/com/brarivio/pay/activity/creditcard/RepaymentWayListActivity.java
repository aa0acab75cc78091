/*
 * Lists the ways to fund a repayment: a balance row, shown only when the caller passes
 * isPayForSelf true, and the user's cards from queryCard("0"), keeping only those whose cardType
 * is "0". Each kept card becomes a map with keys BNKNO, CRDNOLAST, CRDNO, AGRNO, BNKNM and CRDTYP,
 * the names NewCreditCardRepaymentActivity reads back from its result intent. loadCardList starts
 * the query, and onCardListLoaded rebuilds the rows from a CardProtocolListResponse and resizes
 * the ListView. A result of 0xc9 from a child page triggers the same reload.
 */
package com.brarivio.pay.activity.creditcard;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarivio.pay.R;
import com.brarivio.pay.adapter.CreditPaywayAdapter;
import com.brarivio.pay.base.BaseActivity;
import com.brarivio.pay.entity.ActivityStack;
import com.brarivio.pay.http.ApiClient;
import com.brarivio.pay.http.response.CardProtocol;
import com.brarivio.pay.http.response.CardProtocolListResponse;
import com.brarivio.pay.util.AesCipher;
import com.brarivio.pay.util.ViewUtils;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/***
 * @description 还款方式列表
 */
public class RepaymentWayListActivity extends BaseActivity {

	/**
	 * This same list instance is handed to the adapter, so onCardListLoaded edits it in place and
	 * must call notifyDataSetChanged afterwards.
	 */
	ArrayList<Map<String, String>> cardList = new ArrayList<Map<String, String>>();
	private ListView listView;
	private CreditPaywayAdapter adapter;
	String balance = "";
	String repayAmount = "";
	BigDecimal balanceDecimal;
	BigDecimal repayDecimal;
	private Button addCardButton;
	private boolean payForSelf;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_credit_repayway_list);
		ActivityStack.activities.add(this);
		setTitleResId(R.string.TITLE_CREDIT_PAYWAY);
		setLeftBackButton();

		if (null != extras) {
			balance = extras.getString("DRW_BAL");
			repayAmount = extras.getString("repayAmt");
			// A caller that omits isPayForSelf gets the balance row, since the default is true.
			payForSelf = extras.getBoolean("isPayForSelf", true);
		}

		RelativeLayout bankLayout = (RelativeLayout) findViewById(R.id.rl_banlance);
		TextView tv_banlance = (TextView) findViewById(R.id.tv_banlance);
		tv_banlance.setText(balance + getString(R.string.yuan));
		listView = (ListView) findViewById(R.id.list);
	    
		if(!payForSelf){
			bankLayout.setVisibility(View.GONE);
		}else{
			bankLayout.setVisibility(View.VISIBLE);
		}
	
		adapter = new CreditPaywayAdapter(this, cardList);
		listView.setAdapter(adapter);
		ViewUtils.setListViewHeight(listView);
		loadCardList();
		bankLayout.setOnClickListener(new RepaymentWayConfirmClickListener(this));
		listView.setOnItemClickListener(new RepaymentWayItemClickListener(this));
		addCardButton = (Button) findViewById(R.id.tv_add_debit_cards);
		addCardButton.setOnClickListener(new AddCardClickListener2(this));
		addCardButton.setVisibility(View.VISIBLE);
		
	}

	private void loadCardList() {
		showLoading();
		ApiClient.getInstance().queryCard("0", new RepaymentWayListCallback(this, this));
	}

	protected final void onCardListLoaded(CardProtocolListResponse response) {
		cardList.clear();
		ArrayList<CardProtocol> cards = response.getCards();
		// The list was already cleared, so even with no cards the adapter must be told and the
		// height recomputed, or the old rows would stay visible.
		if (cards == null || cards.size() == 0) {
			adapter.notifyDataSetChanged();
			ViewUtils.setListViewHeight(listView);
			return;
		}
		for (int i = 0; i < cards.size(); i++) {
			CardProtocol card = cards.get(i);
			// Only cards of type "0" become payment options; other types are skipped.
			if (card.cardType.equals("0")) {

				String cardNo = "";
				try {
					cardNo = AesCipher.decrypt(card.cardNo);
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				Map<String, String> map = new HashMap<String, String>();
				map.put("BNKNO", card.bankNo);
				// Example: a decrypted number ending in 1234 gives CRDNOLAST "1234"; the number
				// needs at least four characters.
				map.put("CRDNOLAST", cardNo.substring(cardNo.length() - 4));
				map.put("CRDNO", cardNo);
				map.put("AGRNO", card.protocolNo);
				map.put("BNKNM", card.bankName);
				map.put("CRDTYP", card.cardType);
				cardList.add(map);
			}
		}
		adapter.notifyDataSetChanged();
		// The height is recomputed after every rebuild because the row count may change.
		ViewUtils.setListViewHeight(listView);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Keys on resultCode, not requestCode: any child page finishing with 0xc9 causes a fresh
		// card query.
		switch (resultCode) {
		case 0xc9:
			loadCardList();// 重新加载银行卡列表
			break;
		}
	}
}
