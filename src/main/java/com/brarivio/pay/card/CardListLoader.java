package com.brarivio.pay.card;

import android.content.Context;

import com.brarivio.pay.http.ApiClient;
import com.brarivio.pay.http.callback.HttpResultCallback;
import com.brarivio.pay.http.response.CardProtocol;
import com.brarivio.pay.http.response.CardProtocolListResponse;
import com.brarivio.pay.util.AesCipher;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Loads the user's bank cards of one type into cardList, one map per card; PAN holds the
 * decrypted card number.
 */
public final class CardListLoader extends HttpResultCallback<CardProtocolListResponse> {
	public final ArrayList<Map<String, String>> cardList = new ArrayList<Map<String, String>>();
	private final String cardType;

	public CardListLoader(Context context, String cardType) {
		super(context);
		this.cardType = cardType;
	}

	public void load() {
		ApiClient.queryCard(cardType, this);
	}

	@Override
	public void onSuccess(CardProtocolListResponse response) {
		cardList.clear();
		for (CardProtocol card : response.getCards()) {
			Map<String, String> map = new HashMap<String, String>();
			try {
				map.put("PAN", AesCipher.decrypt(card.cardNo));
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			map.put("BNKNM", card.bankName);
			cardList.add(map);
		}
	}
}
