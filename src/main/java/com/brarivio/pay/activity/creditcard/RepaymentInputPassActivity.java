/*
 * Shows the credit card repayment password screen. onCreate reads the payer, bank and amount
 * details from the launching extras, shows the repayment amount and fee, and picks the first
 * payment source from REPAY_WAY: balance, or the first card in bnkInfos. Tapping the card row goes
 * through CardLayoutClickListener; a picked card returns with result code 101 and overwrites the
 * card fields and label. The PassGuard password watcher, the confirm callback and the cancel
 * listener each receive this activity or its confirm button. A child result of 12 is passed up and
 * closes this screen too.
 */
package com.brarivio.pay.activity.creditcard;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.passguard.PassGuardEdit;

import com.brarivio.pay.R;
import com.brarivio.pay.base.BaseActivity;
import com.brarivio.pay.encrypt.PassGuardHelper;
import com.brarivio.pay.entity.ActivityStack;
import com.brarivio.pay.util.StringUtils2;
import com.brarivio.pay.view.UnClickedLittleButton;

import java.util.ArrayList;
import java.util.Map;

/**
 * 信用卡还款-输入密码
 */
public class RepaymentInputPassActivity extends BaseActivity {

    private TextView moneyText, feeText;

    PassGuardEdit passwordEdit;

    TextView cardText; // 点击查看支付方式

    /**
     * Filled from a string resource in onCreate and shown when REPAY_WAY is 0.
     */
    private String balancePayLabel = ""; // 余额付款卡-Label

    String userId;

    String userName;

    String bankSimpleName = "";

    private String bankName = "";

    String bankNo = "";

    private String userNo;

    private ArrayList<Map<String, String>> bankInfos;

    String paymentAmount = "";// 还款金额

    String feeAmount = "";// 还款手续费

    // 付款银行卡信息
    String bankNumber = "", cardNumber = "";
    /**
     * The chosen payment card. It is set from the first bnkInfos entry when REPAY_WAY is 1, or
     * from a result code of 101. It stays empty while the balance is the only source picked at
     * start.
     */
    private String cardBankName = "", cardLastDigits = "", agreementNo = "";

    String drawableBalance = "";// 可提现余额.

    String pendingValue;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result 101 carries the picked source. The card fields are written before the PAIDTYP
        // check, so they keep whatever the picker sent even when the balance label is shown.
        if (resultCode == 101) {// 选择付款银行卡

            bankNumber = data.getStringExtra("BNKNO");
            cardBankName = data.getStringExtra("BNKNM");
            cardLastDigits = data.getStringExtra("CRDNOLAST");
            cardNumber = data.getStringExtra("CRDNO");
            agreementNo = data.getStringExtra("AGRNO");

            // When PAIDTYP is "01", the label is built as bank name, last-digits text, last digits
            // and pay suffix. Any other value shows the balance label.
            if (data.getStringExtra("PAIDTYP").equals("01")) {
                cardText.setText(data.getStringExtra("BNKNM") + getString(R.string.TV_CREDIT_CARD_LAST)
                        + data.getStringExtra("CRDNOLAST") + getString(R.string.TV_CREDIT_CARD_LAST_PAY));
            } else {
                cardText.setText(getString(R.string.TV_CREDIT_BALANCE_PAY));
            }

        } else if (resultCode == 12) {
            // Result 12 is forwarded with the same data so each screen in the chain closes back to
            // its caller.
            setResult(12, data);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_creditcard_repayment_pwd);
        ActivityStack.activities.add(this);
        balancePayLabel = getString(R.string.TV_CREDIT_BALANCE_PAY);

        // When extras is null, every field keeps its initializer: "" for most strings, null for
        // userId, userNo and userName.
        if (extras != null) {
            userId = extras.getString("USRID");
            userNo = extras.getString("USRNO");
            userName = extras.getString("UsrNM");
            bankSimpleName = extras.getString("bankSimple");
            bankName = extras.getString("bankNM");
            bankNo = extras.getString("bankNo");

            paymentAmount = extras.getString("payment");// 还款金额

            feeAmount = extras.getString("mFee");
            drawableBalance = extras.getString("DRW_BAL");
        }

        moneyText = (TextView) findViewById(R.id.tv_money);
        feeText = (TextView) findViewById(R.id.tv_fee);// 手续费展示
        RelativeLayout cardLayout = (RelativeLayout) findViewById(R.id.rl_check);
        cardText = (TextView) findViewById(R.id.tv_card);

        // Each map is keyed BNKNO, BNKNM, CRDNOLAST, CRDNO and AGRNO, the same keys the 101 result
        // uses.
        bankInfos = (ArrayList<Map<String, String>>) extras.getSerializable("bnkInfos");
        int type = extras.getInt("REPAY_WAY");
        // A REPAY_WAY of 0 shows the balance label and 1 takes card index 0. Any other value
        // leaves the layout's text and empty card fields.
        switch (type) {
            case 0: // 余额
                cardText.setText(balancePayLabel);
                break;
            case 1: // 银行卡，取第一张
                Map<String, String> tempMap = bankInfos.get(0);
                cardText.setText(tempMap.get("BNKNM") + getString(R.string.TV_CREDIT_CARD_LAST)
                        + tempMap.get("CRDNOLAST") + getString(R.string.TV_CREDIT_CARD_LAST_PAY));
                bankNumber = tempMap.get("BNKNO");
                cardBankName = tempMap.get("BNKNM");
                cardLastDigits = tempMap.get("CRDNOLAST");
                cardNumber = tempMap.get("CRDNO");
                agreementNo = tempMap.get("AGRNO");

                break;
        }

        passwordEdit = (PassGuardEdit) findViewById(R.id.pay_password);// 密码控件.

        final UnClickedLittleButton confirmButton = (UnClickedLittleButton) findViewById(R.id.btn_confirm);// 提交
        Button cancelButton = (Button) findViewById(R.id.btn_cancel); // 取消

        // Shown as label, formatted amount, then the yuan string. formatAmountOrEmpty handles the
        // empty default when extras were missing.
        moneyText.setText(getString(R.string.TV_REPAY_AMOUNT) + StringUtils2.formatAmountOrEmpty(paymentAmount)
                + getString(R.string.yuan));
        feeText.setText(getString(R.string.TV_FEE_AMOUNT) + StringUtils2.formatAmountOrEmpty(feeAmount)
                + getString(R.string.yuan));

        // The watcher holds the confirm button so it can change the button's state as the password
        // is typed.
        passwordEdit.addTextChangedListener(new PasswordWatcher(RepaymentInputPassActivity.this, confirmButton));

        cardLayout.setOnClickListener(new CardLayoutClickListener(this));

        // The callback is attached first. The button's own click listener is then set back on it,
        // so a click goes through the button and on to ConfirmCallback.
        confirmButton.setCallback(new ConfirmCallback(this));
        confirmButton.setOnClickListener(confirmButton.getOnClickListener());

        cancelButton.setOnClickListener(new CancelClickListener(this));

        // Runs after the watcher is attached, as the last setup step of the password field.
        PassGuardHelper.initPassGuard(passwordEdit, false);

    }

    @Override
    protected void onDestroy() {
        // The loading dialog is hidden before the base class tears the activity down.
        loadingDialog.hide();
        super.onDestroy();
    }

}
