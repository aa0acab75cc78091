/*
 * Lets the user pick how to pay for an order and sends the choice back to the caller as a result
 * code. onCreate reads the user, balance, total and a PaymentMix from the intent extras, and greys
 * out the balance row when the balance is below the total. It then starts a card query whose
 * response reaches handleCardList, which fills separate debit and credit lists. In single mode a
 * row click returns a fixed code at once, and a card click returns that card's fields under 11011.
 * In mix mode the balance and UnionPay rows toggle flags and amounts on the shared PaymentMix,
 * which a submit click returns under 91000.
 */
package com.brarivio.pay.activity.mobrecharge;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarivio.pay.R;
import com.brarivio.pay.base.BaseActivity;
import com.brarivio.pay.entity.ActivityStack;
import com.brarivio.pay.entity.PaymentMix;
import com.brarivio.pay.http.ApiClient;
import com.brarivio.pay.http.response.CardProtocol;
import com.brarivio.pay.http.response.CardProtocolListResponse;
import com.brarivio.pay.util.AesCipher;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 点击"选择付款方式"跳转的页面
 */
public class ChoosePaymentMethodActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    private final String tag = "ChoosePaymentMethodActivity";
    // 1: 选择后直接返回, 2: 组合支付
    private final int singlePayMode = 1, mixPayMode = 2;
    /**
     * Starts in singlePayMode; onClick branches on it for both selectable rows, so the mix-pay
     * arithmetic runs only when this equals mixPayMode.
     */
    private int payMode = 1;
    private View dialogView;
    private RelativeLayout paymentAccountLayout, chinaUnionPayLayout;
    ListView debitListView, creditListView;
    private Button debitCardButton, creditCardButton, cancelButton;
    private TextView infoText;
    private PopupWindow cardPopup;
    /**
     * Read from the intent extras in onCreate; totalAmount and drawBalance are decimal strings,
     * parsed for the enable check and the mix-pay amounts.
     */
    private String userId, userNo, totalAmount, drawBalance;
    /**
     * The PaymentMix passed in under "Payment"; mix mode changes it in place, and btn_submit
     * returns it to MobOrderConfirmActivity, which replaces its own copy on code 91000.
     */
    private PaymentMix payment;
    com.brarivio.pay.adapter.BankCardMsgAdapter debitCardAdapter, creditCardAdapter;
    @SuppressLint("HandlerLeak")
    private Handler handler = new ChoosePaymentMethodHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack.activities.add(this);
        setContentView(R.layout.activity_choose_payment_new);
        if (extras != null) {
            userId = extras.getString("USRID");
            userNo = extras.getString("USRNO");
            drawBalance = extras.getString("DRW_BAL");
            // total_amount is present because MobOrderConfirmActivity copies every REQDATA entry
            // into the bundle it passes here.
            totalAmount = extras.getString("total_amount");
            payment = extras.getParcelable("Payment");
        }
        paymentAccountLayout = (RelativeLayout) findViewById(R.id.ry_PaymentAccount);
        chinaUnionPayLayout = (RelativeLayout) findViewById(R.id.ry_ChinaUnionPay);
        infoText = (TextView) findViewById(R.id.tv_PaymentInfo);
        debitListView = (ListView) findViewById(R.id.lv_debit);
        creditListView = (ListView) findViewById(R.id.lv_credit);

        // Both adapters are built here with different status flags; handleCardList routes each
        // card into one of them by its card type.
        debitCardAdapter = new com.brarivio.pay.adapter.BankCardMsgAdapter(context, com.brarivio.pay.constants.StatusFlags.statusOkAlt);
        creditCardAdapter = new com.brarivio.pay.adapter.BankCardMsgAdapter(context, com.brarivio.pay.constants.StatusFlags.statusPending);
        dialogView = getLayoutInflater().inflate(R.layout.dialog_add_cards, null);
        debitCardButton = (Button) dialogView.findViewById(R.id.btn_debitCard);
        creditCardButton = (Button) dialogView.findViewById(R.id.btn_creditCard);
        cancelButton = (Button) dialogView.findViewById(R.id.btn_cancel);
        paymentAccountLayout.setOnClickListener(this);
        chinaUnionPayLayout.setOnClickListener(this);
        creditListView.setOnItemClickListener(this);
        debitListView.setOnItemClickListener(this);
        infoText.setText(drawBalance + getString(R.string.yuan));/* 设置账户可支付额度 */
        // A disabled view delivers no clicks, so with a balance of 50 and a total of 80 the
        // balance row cannot be chosen in either mode; equal amounts leave it enabled.
        if (Double.parseDouble(drawBalance) < Double.parseDouble(totalAmount)) {
            paymentAccountLayout.setEnabled(false);
            paymentAccountLayout.setBackgroundColor(Color.GRAY);
        }
        // The last argument makes the popup focusable so its buttons receive touches; it covers
        // the whole window.
        cardPopup = new PopupWindow(dialogView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, true);
        debitCardButton.setOnClickListener(this);
        creditCardButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        // The loading indicator goes up before the query because the lists are filled later, when
        // the response reaches handleCardList.
        showLoading();
        ApiClient.getInstance().queryCard("0", new ChoosePaymentCallback(this, this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ry_PaymentAccount:
                if (payMode == singlePayMode) {
                    // MobOrderConfirmActivity shows balance payment and sets payMethodCode 10000
                    // for this code.
                    setResult(10000);
                    finish();
                } else if (payMode == mixPayMode) {
                    // Flips the current account selection; the row turns red while selected and
                    // transparent otherwise.
                    boolean selectAccount = payment.getAccChecked() ? false : true;
                    paymentAccountLayout.setBackgroundColor(selectAccount ? getResources().getColor(R.color.red) : getResources().getColor(R.color.transparent));
                    boolean overBalance = com.brarivio.pay.util.StringUtils2.toDouble(totalAmount) > com.brarivio.pay.util.StringUtils2.toDouble(drawBalance);
                    // Any quick or UnionPay part already chosen is reset to the share the balance
                    // cannot cover, e.g. total 100 and balance 60 give "40.0".
                    if (payment.getQuickChecked())
                        payment.setQuickMoney(String.valueOf(com.brarivio.pay.util.StringUtils2.toDouble(totalAmount) - com.brarivio.pay.util.StringUtils2.toDouble(drawBalance)));
                    if (payment.getChinaUnionPayChecked())
                        payment.setChinaUnionPayMoney(String.valueOf(com.brarivio.pay.util.StringUtils2.toDouble(totalAmount) - com.brarivio.pay.util.StringUtils2.toDouble(drawBalance)));
                    // When the balance covers the whole total, clearAll drops every other part,
                    // including the amounts set just above, so the balance pays alone.
                    if (!overBalance)
                        payment.clearAll();
                    payment.setAccChecked(selectAccount);
                    // Total 100 with balance 60 gives an account part of "60"; with balance 150 it
                    // is "100"; deselecting gives "0.00".
                    payment.setAccMoney(selectAccount ? (overBalance ? drawBalance : totalAmount) : "0.00");
                }
                break;
            case R.id.ry_ChinaUnionPay:
                if (payMode == singlePayMode) {
                    setResult(12000);
                    finish();
                } else if (payMode == mixPayMode) {
                    // Flips the current UnionPay selection and recolours the row the same way as
                    // the balance row.
                    boolean selectUnionPay = payment.getChinaUnionPayChecked() ? false : true;
                    chinaUnionPayLayout.setBackgroundColor(selectUnionPay ? getResources().getColor(R.color.red) : getResources().getColor(R.color.transparent));
                    // A quick-pay part is cleared here whether UnionPay is being selected or
                    // deselected, and the account part is set to the full total.
                    if (payment.getQuickChecked()) {
                        payment.setQuickChecked(false);
                        payment.setQuickMoney("0.00");
                        payment.setAccMoney(totalAmount);
                    }
                    payment.setChinaUnionPayChecked(selectUnionPay);
                    // The UnionPay part is total minus balance through String.valueOf, e.g. 100 −
                    // 60 gives "40.0"; deselecting gives "0.00".
                    payment.setChinaUnionPayMoney(selectUnionPay ? String.valueOf(com.brarivio.pay.util.StringUtils2.toDouble(totalAmount) - com.brarivio.pay.util.StringUtils2.toDouble(drawBalance)) : "0.00");
                }
                break;
            case R.id.btn_cancel:
                cardPopup.dismiss();
                break;
            case R.id.btn_submit:
                // Returns the PaymentMix as changed by the mix-mode clicks;
                // MobOrderConfirmActivity takes it from the "Payment" extra.
                setResult(91000, new Intent().putExtra("Payment", payment));
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Codes 11001 and 11010 from a child page are passed unchanged, with their data, to this
        // page's caller, which treats both as quick pay; other codes keep this page open.
        switch (resultCode) {
            case 11001:
                setResult(11001, data);
                finish();
                break;
            case 11010:
                setResult(11010, data);
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Handles the card query response: it stores the server time under SERTM in the shared extras,
     * decrypts each card number to keep only its last four digits, and files the card fields under
     * the keys that onItemClick later returns. A null or empty list leaves both lists as they are
     * and sends no handler messages.
     */
    protected final void handleCardList(CardProtocolListResponse response) {
        extras.putString("SERTM", response.getHeader().serverTime);
        ArrayList<CardProtocol> listcards = response.getCards();
        if (listcards != null && listcards.size() != 0) {
            for (int i = 0; i < listcards.size(); i++) {
                CardProtocol card = listcards.get(i);
                Map<String, String> map = new HashMap<String, String>();

                String tempCardNo = "";
                try {
                    tempCardNo = AesCipher.decrypt(card.cardNo);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

                map.put("BNKNO", card.bankNo);
                map.put("CRDNOLAST", tempCardNo.substring(tempCardNo.length() - 4));
                map.put("AGRNO", card.protocolNo);
                map.put("BNKNM", card.bankName);
                String cardkind = card.cardType;
                map.put("CRDTYP", cardkind);
                // Card type "0" goes to the debit list; every other value goes to credit.
                if (cardkind.equals("0")) {
                    debitCardAdapter.addCard(map);
                } else {
                    creditCardAdapter.addCard(map);
                }
            }

            // Lists with no cards are hidden so that only populated sections show.
            if (debitCardAdapter.getCount() == 0) {
                debitListView.setVisibility(View.GONE);
            } else {
                debitListView.setVisibility(View.VISIBLE);
            }
            if (creditCardAdapter.getCount() == 0) {
                creditListView.setVisibility(View.GONE);
            } else {
                creditListView.setVisibility(View.VISIBLE);
            }
            // Messages 1 and then 0 are queued in that order for ChoosePaymentMethodHandler.
            handler.sendEmptyMessage(1);
            handler.sendEmptyMessage(0);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item is the map built in handleCardList, so the result carries BNKNO, CRDNOLAST,
        // AGRNO, BNKNM and CRDTYP as extras under 11011, which MobOrderConfirmActivity merges into
        // its own extras.
        Map<String, String> map = (Map<String, String>) parent.getAdapter().getItem(position);
        Bundle bd = new Bundle();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            bd.putString(entry.getKey(), entry.getValue());
        }
        setResult(11011, new Intent().putExtras(bd));
        finish();
    }
}
