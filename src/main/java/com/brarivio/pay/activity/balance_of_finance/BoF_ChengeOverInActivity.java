/*
 * Transfer-in screen for the balance-finance product. onCreate takes the balance, user ids,
 * expected arrival date and open flag from the launch extras, fills the date and balance views,
 * and wires the confirm callback, amount watcher and agreement links. onActivityResult switches
 * the payment source between account balance (result 100) and a chosen bank card (result 101,
 * whose card fields are copied into extras), and closes on result 12. onClick validates the amount
 * and then hands extras to BoF_DealMsgActivity under request 190.
 */
package com.brarivio.pay.activity.balance_of_finance;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarivio.pay.R;
import com.brarivio.pay.activity.html.HtmlProtocolActivity;
import com.brarivio.pay.base.BaseActivity;
import com.brarivio.pay.util.StringUtils2;
import com.brarivio.pay.util.AssetConfigReader;
import com.brarivio.pay.util.Money;
import com.brarivio.pay.util.ImageLoader;
import com.brarivio.pay.util.UserInfoStore;
import com.brarivio.pay.view.UnClickedLittleButton;

import java.util.Locale;

public class BoF_ChengeOverInActivity extends BaseActivity implements View.OnClickListener {
    /**
     * 转入金额.
     */
    private EditText amountInput;
    /**
     * 支付方式(银行卡).
     */
    private TextView payTypeView;
    /**
     * 银行卡logo.
     */
    private ImageView bankLogo;
    /**
     * 账户余额.
     */
    private TextView accountMoneyView;
    /**
     * 预计到账日期.
     */
    private TextView expectedDateView;
    /**
     * 协议1.
     */
    private LinearLayout agreement1Layout;
    /**
     * 协议2.
     */
    private LinearLayout agreement2Layout;
    /**
     * These two TextViews open the agreement pages; they sit inside the layouts that are hidden
     * when the open flag is "1".
     */
    private TextView agreement1View;
    private TextView agreement2View;
    UnClickedLittleButton confirmButton;

    private String userNo;
    private String userId;
    private String userMobile;
    private String agreementNo;
    private String bankNo;
    private String bankName;
    private String balance;
    private String expectedDate;
    private String expectedWeekday;
    private String openFlag;
    /**
     * Set from the input only when confirm is handled in onClick.
     */
    private String amount;

    /**
     * Payment by account balance is the default until a child page returns result 101.
     */
    private boolean isByAccount = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bof_chengeover_in);
        extras = getIntent().getExtras();
        // With missing or empty extras every field below stays null.
        if (extras != null && !extras.isEmpty()) {
            balance = extras.getString("DRW_BAL");
            userId = extras.getString("USRID");
            userNo = extras.getString("USRNO");
            // userId doubles as the mobile number when it looks like one; otherwise the stored
            // "tempUserMbl" value is used.
            userMobile = StringUtils2.isMobileNumber(userId) ? userId : UserInfoStore.getUserInfo(this, "tempUserMbl");
            expectedDate = extras.getString("ESTDT");
            expectedWeekday = extras.getString("ESTWEEKDAY");
            openFlag = extras.getString("OPNFLG");
        }

        confirmButton = (UnClickedLittleButton) findViewById(R.id.btn_bof_chengeoverIn);
        amountInput = (EditText) findViewById(R.id.edt_bofrechargeMoney);
        bankLogo = (ImageView) findViewById(R.id.iBankLogo);
        agreement1Layout = (LinearLayout) findViewById(R.id.ly_tv_agreement1);
        agreement2Layout = (LinearLayout) findViewById(R.id.ly_tv_agreement2);
        accountMoneyView = TextView.class
                .cast(findViewById(R.id.tv_accountMoney));
        expectedDateView = TextView.class
                .cast(findViewById(R.id.tv_expected_return_date));
        payTypeView = (TextView) findViewById(R.id.tv_payTyp);
        agreement1View = (TextView) findViewById(R.id.tv_agreement1);
        agreement2View = (TextView) findViewById(R.id.tv_agreement2);
        // expectedDate must be at least 8 characters in yyyyMMdd form; a null or shorter value
        // throws here. The 8 characters are turned into yyyy-MM-dd, followed by the weekday text
        // read from the asset config using the ESTWEEKDAY key.
        expectedDateView.setText(expectedDate.substring(0, 4) + "-"
                + expectedDate.substring(4, 6) + "-" + expectedDate.substring(6, 8) + "(" + AssetConfigReader.readAsset(context, expectedWeekday) + ")");
        // The balance string is shown as passed, with the yuan suffix appended.
        accountMoneyView.setText(balance + getString(R.string.yuan));
        ConfirmButtonCallback callback = new ConfirmButtonCallback(this);
        confirmButton.setCallback(callback);
        confirmButton.setOnClickListener(confirmButton.getOnClickListener());
        amountInput.addTextChangedListener(new AmountTextWatcher(this));
        // Only "1" hides both agreement rows; any other value, including null, leaves them as the
        // layout defines.
        if ("1".equals(openFlag)) {
            agreement1Layout.setVisibility(View.GONE);
            agreement2Layout.setVisibility(View.GONE);
        }
        agreement1View.setOnClickListener(this);
        agreement2View.setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The switch is on resultCode, not requestCode, so any child page returning 100, 12 or 101
        // triggers these branches.
        switch (resultCode) {
            case 100:
                isByAccount = true;
                bankLogo.setVisibility(View.GONE);
                payTypeView.setText(getString(R.string.TV_ACCOUNT_BALANCE));
                accountMoneyView.setVisibility(View.VISIBLE);
                accountMoneyView.setText(balance + getString(R.string.yuan));
                break;
            case 12:
                // Result 12 is passed up to this screen's caller before closing, so a chain of
                // pages can unwind together.
                setResult(12);
                finish();
                break;
            case 101:
                isByAccount = false;
                // Result 101 expects data with extras holding AGRNO, BNKNO and BNKNM. The values
                // are copied into extras so they reach BoF_DealMsgActivity on confirm.
                agreementNo = data.getExtras().getString("AGRNO");
                bankNo = data.getExtras().getString("BNKNO");
                bankName = data.getExtras().getString("BNKNM");
                extras.putString("AGRNO", agreementNo);
                extras.putString("BNKNO", bankNo);
                extras.putString("BNKNM", bankName);
                // 通过此界面选择的是银行卡支付
                bankLogo.setVisibility(View.VISIBLE);
                ImageLoader.getInstance();
                // The bank number is lower-cased with Locale.ROOT so the image key does not depend
                // on the device language.
                ImageLoader.showImage(bankLogo, bankNo.toLowerCase(Locale.ROOT), R.drawable.bank2_ic);
                payTypeView.setText(bankName);
                // INVISIBLE keeps the row's space. It also turns off the balance check in onClick,
                // which only applies while this view is VISIBLE.
                accountMoneyView.setVisibility(View.INVISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_bof_chengeoverIn:
                amount = amountInput.getText().toString();
                // Checks run in order: missing balance, then empty amount, then a zero amount,
                // each with its own toast.
                if (StringUtils2.isEmpty(balance)) {
                    showToast(getString(R.string.ERROR_DATA_WRONG));
                    return;
                }
                if (StringUtils2.isEmpty(amount)) {
                    showToast(getString(R.string.ERROR_AMOUNT_NULL));
                    return;
                }
                if (StringUtils2.isZeroString(amount)) {
                    showToast(getString(R.string.ERROR_AMOUNT_0));
                    return;
                }
                // Both strings are wrapped in Money so the comparison below works on money values
                // rather than text.
                Money tempAmount = new Money(amount);
                Money tempBalance = new Money(balance);
                int toZero = tempBalance.compareTo(tempAmount);
                // The balance limit applies only in account mode. For example, a balance of 50
                // with an amount of 80 gives a negative compareTo and shows the
                // insufficient-balance toast, while card mode skips this check.
                if (toZero < 0 && accountMoneyView.getVisibility() == View.VISIBLE) {
                    showToast(getString(R.string.TOAST_BALANCE_INSUFFICIENT));
                    return;
                }
                // An amount below the value of a no-argument Money is rejected as under the
                // lower limit.
                int downLimit = tempAmount.compareTo(new Money());
                if (downLimit < 0) {
                    showToast(getString(R.string.TOAST_BALANCE_DOWN_LIMIT));
                    return;
                }
                // The amount and payment mode join the shared extras, along with any card fields
                // from result 101, and go to BoF_DealMsgActivity under request 190.
                extras.putString("TRMONEY", amount);
                extras.putBoolean("TYPEBYACC", isByAccount);
                openPageForResult(BoF_DealMsgActivity.class, "", extras, 190);
                break;
            case R.id.tv_agreement1:
                // The two agreement links open the same HTML page with TO_HTML set to 6 and 5.
                openPageWithExtras(HtmlProtocolActivity.class, "TO_HTML", 6, false);
                break;
            case R.id.tv_agreement2:
                openPageWithExtras(HtmlProtocolActivity.class, "TO_HTML", 5, false);
                break;
            default:
                break;
        }
    }
}
