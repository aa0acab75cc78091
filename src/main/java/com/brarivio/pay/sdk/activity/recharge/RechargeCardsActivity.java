/*
 * Lists the user's bound cards for a recharge and passes the chosen one on. onCreate wires the
 * views and calls loadCards, whose callback feeds showCards, which fills the adapter and posts
 * handler messages to attach and size the list. A tapped card goes to the amount page, the
 * add-card row to the binding page, both with request code 3, and their results return through
 * onActivityResult.
 */
package com.brarivio.pay.sdk.activity.recharge;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.brarivio.pay.sdk.LayoutIds;
import com.brarivio.pay.sdk.PayConfig;
import com.brarivio.pay.sdk.ResourceIds;
import com.brarivio.pay.sdk.ViewIds;
import com.brarivio.pay.sdk.adapter.BankCardAdapter;
import com.brarivio.pay.sdk.base.BaseActivity;
import com.brarivio.pay.sdk.entity.ActivityStack;
import com.brarivio.pay.sdk.http.HttpRequests;
import com.brarivio.pay.sdk.http.account.DataSourceResponse;
import com.brarivio.pay.sdk.http.account.ProtocolCard;
import com.brarivio.pay.sdk.util.AesCipher;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class RechargeCardsActivity extends BaseActivity {

	private TextView myCardText;
	private TextView backText;
	TextView addCardsText;
	
	private ImageView bankIcon;
	ListView cardList;
	BankCardAdapter cardAdapter;
	private Button chinaUnionButton;
	private LinearLayout addCardLayout;

	private String userId, userNo;
	/**
	 * Map of the last tapped card, replaced by CardItemClickListener on each tap.
	 */
	Map selectedCard = new HashMap();
	private int selectedIndex = -1;

	/**
	 * Card flag sent with every query here; showCards only keeps cards when the flag is '1'.
	 */
	private final String cardMode = "1";

	Handler handler = new CardsHandler(this);

	private void loadCards(String cardFlag) {
		loadingDialog.show();
		HttpRequests http = HttpRequests.getInstance();
		http.queryBoundCards(cardFlag, new CardListCallback(this, this, cardFlag));
	}

	protected final void showCards(DataSourceResponse response, String cardFlag) {
		ArrayList<ProtocolCard> cards = response.getDataSources();
		// A null or empty list leaves the adapter untouched and shows the prompt to add a first
		// card.
		if (cards == null || cards.size() == 0) {
			addCardsText.setText(getString(ResourceIds.TV_RECHARGE_CARD));
			myCardText.setText(getString(ResourceIds.TOAST_NOBIND_DEBIT_CARD));
		} else {
			bankIcon.setVisibility(View.GONE);
			addCardsText.setText(getString(ResourceIds.TV_RECHARGE_OTHER_CARD));
			for (int i = 0; i < cards.size(); i++) {
				ProtocolCard card = cards.get(i);
				String cardNumber = "";
				try {
					cardNumber = AesCipher.decrypt(card.cardNo);
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				Map<String, String> paramsMap = new HashMap<String, String>();
				paramsMap.put("BNKNO", card.bankNo);
				// The number arrives encrypted and only its last four characters are kept, e.g. a
				// decrypted '6200001234' gives '1234'.
				paramsMap.put("CRDNOLAST",
						cardNumber.substring(cardNumber.length() - 4));
				paramsMap.put("AGRNO", card.protocolNo);
				paramsMap.put("BNKNM", card.bankName);
				String cardtype = card.cardType;
				paramsMap.put("CRDTYP", cardtype);

				// Only cards of type '0' are listed, and only for flag '1'; a type '1' card is
				// skipped even though its map was built.
				if ("0".equals(cardtype) && "1".equals(cardFlag)) {
					cardAdapter.addEntry(paramsMap);
				}
				// Message 0 is sent once per card, so each pass re-attaches the adapter and
				// recomputes the list height.
				if ("1".equals(cardFlag)) {
					handler.sendEmptyMessage(0);
				}
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Result code 1 from a child page is passed up and this page closes; code 2 clears the
		// list and queries again, e.g. after binding a card.
		if (1 == resultCode) {
			setResult(1, data);
			finish();
		} else if (2 == resultCode) {
			cardAdapter.clear();
			loadCards(cardMode);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.bfbpay_activity_recharge_select_card);

		// A new bundle per creation, so card fields from an earlier visit are not carried over.
		gestureParams = new Bundle();

		ActivityStack.activities.add(this);

		addCardsText = (TextView) findViewById(ViewIds.tv_add_debit_cards);
		myCardText = (TextView) findViewById(ViewIds.text_my_card);

		backText = (TextView) findViewById(ViewIds.btn_back_main);
		cardList = (ListView) findViewById(ViewIds.list_debit_card);
		addCardLayout = (LinearLayout) findViewById(ViewIds.btn_add_debit_cards);
		chinaUnionButton = (Button) findViewById(ViewIds.btn_china_union_pay);
		bankIcon = (ImageView) findViewById(ViewIds.iv_add_bank_card);

		userId = PayConfig.getInstance().getPayInfo().userId;
		userNo = PayConfig.getInstance().getPayInfo().userNo;
		if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(userNo)) {
			showToast("UserId或UserNo为空");
		}
		chinaUnionButton.setOnClickListener(new ChinaPayClickListener(this));
		backText.setOnClickListener(new CloseClickListener(this));
		cardAdapter = new BankCardAdapter(activityContext, "0");
		loadCards(cardMode);
		cardAdapter.clear();
		cardList.setOnItemClickListener(new CardItemClickListener(this));
		addCardLayout.setOnClickListener(new BindCardClickListener(this));
	}
}
