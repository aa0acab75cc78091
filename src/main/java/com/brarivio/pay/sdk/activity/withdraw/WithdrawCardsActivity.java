/*
 * Lists the user's bound debit cards for withdrawal. onCreate builds a fresh gestureParams bundle
 * and an adapter, then queries bound cards of type "0". WithdrawCardsQueryCallback hands the reply
 * to loadCards, which fills the adapter and sends message 0 so WithdrawCardsHandler attaches it to
 * the list. A tapped card is copied into gestureParams and opens the amount screen. A result code
 * of 1 from a child screen closes this screen too.
 */
package com.brarivio.pay.sdk.activity.withdraw;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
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

public class WithdrawCardsActivity extends BaseActivity {
	private TextView emptyText;
	private TextView backButton;
	ListView cardList;
	private LinearLayout confirmButton;
	BankCardAdapter cardAdapter;
	private String userNo;
	private String userId;
	/**
	 * Entry chosen by WithdrawCardItemClickListener, holding the keys built in loadCards.
	 */
	Map selectedCard = new HashMap();
	private ArrayList<String> cardTypeList = new ArrayList<String>();

	/**
	 * Created with the no-argument Handler constructor, so it is bound to the looper of the thread
	 * that constructs the activity.
	 */
	Handler handler = new WithdrawCardsHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.bfbpay_activity_my_withdraw_card);
		// Replaced on each creation, so card fields from an earlier pass through this screen are
		// dropped before new ones are added.
		gestureParams = new Bundle();
		ActivityStack.activities.add(this);
		activityContext = this;

		initView();
		setListener();

		// Built before the query is sent, since loadCards adds its entries to this adapter.
		cardAdapter = new BankCardAdapter(activityContext, "0");
		loadingDialog.show();
		HttpRequests.getInstance().queryBoundCards("0",
				new WithdrawCardsQueryCallback(this, this, "0"));

		cardAdapter.clear();

		cardList.setOnItemClickListener(new WithdrawCardItemClickListener(this));

	}

	/**
	 * Called by WithdrawCardsQueryCallback with the type it was constructed with. It builds one
	 * map per card with keys BNKNO, CRDNO, CRDNOLAST, AGRNO, BNKNM and CRDTYP. A card is added
	 * only when its type equals cardTypeNo and that type is "0".
	 */
	protected final void loadCards(DataSourceResponse response,
			String cardTypeNo) {
		final ArrayList<ProtocolCard> cards = response.getDataSources();

		// A null or empty list only sets the no-debit-card text. The adapter is not attached and
		// message 0 is not sent.
		if (cards == null || cards.size() == 0) {
			emptyText.setText(getString(ResourceIds.TOAST_NOBIND_DEBIT_CARD));
			return;
		}

		for (int i = 0; i < cards.size(); i++) {
			ProtocolCard c = cards.get(i);
			Map<String, String> entry = new HashMap<String, String>();

			String TheCard = "";
			try {
				// If decoding throws, the stack trace is printed and TheCard stays as the empty
				// string.
				TheCard = AesCipher.decrypt(c.cardNo);
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}

			entry.put("BNKNO", c.bankNo);
			// CRDNO stores the card number as received, not the decrypted text.
			entry.put("CRDNO", c.cardNo);
			// Keeps the last four characters of the decrypted number, so a number ending in 6789
			// gives "6789". The decrypted text must be at least four characters long.
			entry.put("CRDNOLAST",
					TheCard.substring(TheCard.length() - 4));
			entry.put("AGRNO", c.protocolNo);
			entry.put("BNKNM", c.bankName);
			String cardType = c.cardType;
			entry.put("CRDTYP", cardType);

			if (cardTypeNo.equals(cardType)) {
				switch (cardTypeNo) {
				case "0":
					cardAdapter.addEntry(entry);// 只有借记卡能提现
					break;
				default:
					break;
				}
			}
		}

		// Message 0 is sent after the loop even when no card matched, and in that case the list is
		// attached empty.
		if ("0".equals(cardTypeNo)) {
			handler.sendEmptyMessage(0);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// Result code 1 from a child screen is passed up with the same intent and this screen
		// finishes, so the withdraw screens close one after another.
		if (resultCode == 1) {
			setResult(1, intent);
			this.finish();
		}
	}

	private void initView() {
		emptyText = (TextView) findViewById(ViewIds.text_my_card);
		backButton = (TextView) findViewById(ViewIds.btn_back_main);
		cardList = (ListView) findViewById(ViewIds.list_card);
		confirmButton = (LinearLayout) findViewById(ViewIds.btn_confirm);

		userNo = PayConfig.getInstance().getPayInfo().userNo;
		userId = PayConfig.getInstance().getMerchantNo();

	}

	private void setListener() {
		confirmButton.setOnClickListener(new WithdrawAddCardClickListener(this));
		backButton.setOnClickListener(new WithdrawCardsBackClickListener(this));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		this.loadingDialog.hide();
	}
}
