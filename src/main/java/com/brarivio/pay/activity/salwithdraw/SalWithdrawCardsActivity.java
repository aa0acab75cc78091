/*
 * Lists the user's bound debit cards that can be used for salary withdrawal and passes the chosen
 * one to SalWithdrawActivity. onCreate starts a card query whose callback calls onCardListLoaded.
 * That method filters the cards into cardAdapter and posts message 0, so CardsHandler shows the
 * list. A tap runs CardItemClickListener, which copies the card into extras and posts message 2 to
 * open the amount screen. Result code 12 from that screen is passed on to this activity's caller.
 */
package com.brarivio.pay.activity.salwithdraw;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;
import android.widget.TextView;

import com.brarivio.pay.R;
import com.brarivio.pay.adapter.BankCardListAdapter;
import com.brarivio.pay.base.BaseActivity;
import com.brarivio.pay.entity.ActivityStack;
import com.brarivio.pay.http.ApiClient;
import com.brarivio.pay.http.response.CardProtocol;
import com.brarivio.pay.http.response.CardProtocolListResponse;
import com.brarivio.pay.util.AesCipher;
import com.brarivio.pay.util.UserInfoStore;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SalWithdrawCardsActivity extends BaseActivity {
	ListView cardList;
    BankCardListAdapter cardAdapter;
    private TextView noCardHintView;
    /**
     * Map of the tapped card, set by CardItemClickListener.
     */
    Map selectedCard = new HashMap();

    Handler handler;
    private TextView descriptionView;
    private ArrayList<String> boundBanks = new ArrayList<String>();
    
    public SalWithdrawCardsActivity() {
        handler = new CardsHandler(this);
    }

    /**
     * cardType is the filter given when the query was started. Only "0" ever adds items or posts
     * the display message.
     */
    protected final void onCardListLoaded(CardProtocolListResponse response, String cardType) {
        ArrayList<CardProtocol> cards = response.getCards();
        // With no cards, only the hint is set and the list stays without an adapter.
        if (cards == null||cards.size()==0) {
            noCardHintView.setText(getString(R.string.TOAST_NOBIND_DEBIT_CARD));//你还没有绑定借记卡，请先绑定薪资提现的借记卡
            return;
        }

        for (int i = 0; i < cards.size(); i++) {
            CardProtocol cp = cards.get(i);

            Map<String, String> card = new HashMap<String, String>();
            String bankNo = cp.bankNo;
            // A card is kept only if its bank number appears in the comma-separated SAL_BNKLIST
            // user value; the list is split again for each card.
            List<String> bnkBNLIST = Arrays.asList(UserInfoStore.getUserInfo(this, "SAL_BNKLIST").split(","));
            if(bnkBNLIST!=null&&bnkBNLIST.contains(bankNo)){
            	String crdNo = "";
                try {
					crdNo = AesCipher.decrypt(cp.cardNo);
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
                card.put("BNKNO", cp.bankNo);
                // The encrypted card number is stored as CRDNO for the request, while only the
                // last four characters of the decrypted number are kept for display.
                card.put("CRDNO", cp.cardNo);
                card.put("CRDNOLAST", crdNo.substring(crdNo.length() - 4));
                card.put("AGRNO", cp.protocolNo);
                card.put("BNKNM", cp.bankName);
                String crdType = cp.cardType;
                card.put("CRDTYP", crdType);
                // A card is added only when its own type equals the requested type and that type
                // is "0".
                if (cardType.equals(crdType)&&"0".equals(cardType)) {
                    cardAdapter.addItem(card);
                }
            }
        }
        if ("0".equals(cardType)) {
            handler.sendEmptyMessage(0);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 12 from the amount screen is forwarded and this screen finishes too.
        if (resultCode == 12) {
            setResult(12, data);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_card_list);
        ActivityStack.activities.add(this);
        setTitleResId(R.string.SARALY_WITHDRAW);
        //说明布局
        descriptionView = (TextView) findViewById(R.id.tv_descripton);
    	descriptionView.setText(getString(R.string.BIND_SARALY_CRD));
        cardList = (ListView) findViewById(R.id.list);
        /* 初始化数据  */
        cardAdapter = new BankCardListAdapter(context, "0");

        showLoading();
        // Results arrive through CardsQueryCallback with filter "0", the same filter the adapter
        // was built with.
        ApiClient.getInstance().queryCard("2", new CardsQueryCallback(this, this, "0"));
        cardAdapter.clearItems();
        cardList.setOnItemClickListener(new CardItemClickListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
