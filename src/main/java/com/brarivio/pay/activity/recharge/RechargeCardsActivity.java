/*
 * Lists the user's bound cards so one can be chosen for a recharge. onCreate reads the trade type
 * and requests the cards, with the reply going to CardListCallback. showCardList turns a card list
 * response into adapter rows and then messages RechargeCardsHandler to attach the adapter. Row
 * taps, adding a card and the UnionPay button are handled by separate listener classes.
 */
package com.brarivio.pay.activity.recharge;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.ListView;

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

//在该界面选择充值的卡
public class RechargeCardsActivity extends BaseActivity {
    Map cardMap = new HashMap();
    ListView cardList;
    private Handler handler = new RechargeCardsHandler(this);
    /**
     * 添加借记卡的按钮
     */
    private Button addCardButton;
    private Button chinaUnionPayButton;
    // 银行卡Adapter
    BankCardListAdapter adapter;
    private String tradeType;//充值类型

    private int selectedIndex = -1;

    /**
     * 添加卡数据
     */
    private void addCardRecord(CardProtocol cardProtocol) {
        // Builds one adapter row. The card number is decrypted only to take its last four
        // characters, while CRDNO keeps the value as received; a decrypted number ending in 6789
        // gives CRDNOLAST 6789.
        Map<String, String> map = new HashMap<>();
        String cardNo = "";
        try {
            cardNo = AesCipher.decrypt(cardProtocol.cardNo);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        map.put("BNKNO", cardProtocol.bankNo);
        map.put("CRDNOLAST", cardNo.substring(cardNo.length() - 4));
        map.put("AGRNO", cardProtocol.protocolNo);
        map.put("BNKNM", cardProtocol.bankName);
        map.put("CRDNO", cardProtocol.cardNo);
        map.put("CRDTYP", cardProtocol.cardType);
        adapter.addItem(map);
    }

    /*
     * 查询已绑卡
     */
    private void loadCards() {
        showLoading();
        // Sends the tradeType read in onCreate with the query.
        ApiClient.getInstance().queryCard(tradeType, new CardListCallback(this, this));
    }

    protected final void showCardList(CardProtocolListResponse cardProtocolListResponse) {
        // 已绑定的卡列表
        ArrayList<CardProtocol> cardList = cardProtocolListResponse.getCards();

        if (cardList != null) {
            for (int i = 0; i < cardList.size(); i++) {
                CardProtocol card = cardList.get(i);
                // Only cards whose cardType is "0" are listed. Trade types "0" and "1" accept
                // every such card, "2" accepts those whose bank number is in the comma-separated
                // SAL_BNKLIST, and any other type adds none. With SAL_BNKLIST "0102,0105", a card
                // of bank "0105" is added and one of bank "0308" is skipped.
                if (String.valueOf(0).equals(card.cardType)) {
                    if (tradeType.equals("0") || tradeType.equals("1")) {
                        addCardRecord(card);
                    } else if (tradeType.equals("2")) {
                        String bankNo = card.bankNo;
                        String bnklist = UserInfoStore.getUserInfo(this, "SAL_BNKLIST");
                        List<String> bnkNoList = Arrays.asList(bnklist.split(","));
                        if (bnkNoList != null && bnkNoList.contains(bankNo)) {
                            addCardRecord(card);
                        }
                    }
                }
            }
        }
        // Sent even when no card was added, so the handler still attaches the adapter and sizes
        // the list.
        handler.sendEmptyMessage(0);
    }

    /**
     * 选择银行卡界面返回数据处理
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the result code is checked. 12 passes the data on to this screen's caller and
        // closes it; 201 queries the cards again.
        switch (resultCode) {
            case 12:
                setResult(12, data);
                finish();
                break;
            case 201:
                loadCards();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_select_card);
        ActivityStack.activities.add(this);
        // 设置标题栏
        setTitleResId(R.string.CHOOSE_CARD);
        // 左上角返回
        setLeftBackButton();

        // 添加借记卡按钮
        addCardButton = (Button) findViewById(R.id.tv_add_debit_cards);
        cardList = (ListView) findViewById(R.id.list_debit_card);
        chinaUnionPayButton = (Button) findViewById(R.id.btn_china_union_pay);

        Bundle bundle = extras;
        if (bundle != null) {
            // Must be read before loadCards below, which sends it and against which showCardList
            // filters.
            tradeType = bundle.getString("TRADE_TYP");
        }
        chinaUnionPayButton.setOnClickListener(new RechargeCardsChinaUnionPayClickListener(this));

        adapter = new BankCardListAdapter(context, "0");
        loadCards();
        adapter.clearItems();
        cardList.setOnItemClickListener(new CardItemClickListener(this));
        // 添加借记卡按钮
        addCardButton.setOnClickListener(new BindCardClickListener(this));
    }


}
