/*
 * Shows one balance bill. Order number, date, amount, transaction code, status, card, bank and
 * user name arrive as intent extras and are copied into fields once the views are bound. From
 * these the screen fills an account line, a deal-info block, and an amount block chosen by
 * txnCode. The status text is set in layers: first an asset lookup, then overrides for specific
 * status codes. For txnCode "2", some statuses show the expected-date layout and attach one of
 * three pre-draw listeners, which read statusImage back from this activity to draw a receipt
 * image.
 */
package com.brarivio.pay.activity.details;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarivio.pay.R;
import com.brarivio.pay.base.BaseActivity;
import com.brarivio.pay.entity.ActivityStack;
import com.brarivio.pay.util.AssetConfigReader;
import com.brarivio.pay.util.DateUtils;
import com.brarivio.pay.util.ImageUtil;
import com.brarivio.pay.util.StringUtils2;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_bill_detail)
public class BillDetailActivity
        extends BaseActivity
{
    @ViewById ImageView balanceIcon;
    @ViewById TextView amountTitle;
    @ViewById TextView amountLabel;
    @ViewById TextView amountValue;
    @ViewById TextView accountLabel;
    @ViewById TextView userName;
    @ViewById TextView cardOrAccount;
    @ViewById TextView dealInfoLabel;
    @ViewById TextView orderNoValue;
    @ViewById TextView dealTypeValue;
    @ViewById TextView dealTimeValue;
    @ViewById TextView statusValue;
    @ViewById ImageView statusImage;
    @ViewById TextView expectedDateValue;
    @ViewById TextView expectedArrivalValue;
    @ViewById LinearLayout expectedLayout;
    private String toAccountDate;
    private String displayDate;
    private String orderNo;
    private String userRealName;
    private String creDate;
    private String txStatus;
    private String amount;
    private String cardNo;
    private String bankName;
    private String txnCode;
    protected final String tag;

    public BillDetailActivity()
    { super();
        this.tag = this.getClass().getSimpleName(); }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    { super.onCreate(savedInstanceState);
        ActivityStack.activities.add(this); }

    @AfterViews final void showBillDetail()
    {
        // Without extras every field becomes an empty string, so no txnCode or status string check
        // below matches, and the amount block is skipped as blank.
        if(this.extras != null)
        { this.extras.toString();
            this.orderNo = this.extras.getString("ORDER_NO"); this.creDate = this.extras.getString("CRE_DT");
            this.amount = this.extras.getString("TX_PAY_AMT"); this.txnCode = this.extras.getString("TXN_COD");
            this.txStatus = this.extras.getString("TX_STS"); this.cardNo = this.extras.getString("CRD_NO");
            this.bankName = this.extras.getString("BNK_NM"); this.userRealName = this.extras.getString("USR_TRUE_NM");
            // displayDate reads the same CRE_DT key as creDate but is kept separately, because the
            // txnCode "2" branch overwrites it with its converted form.
            this.toAccountDate = this.extras.getString("TO_ACCOUNT_DATE"); this.displayDate = this.extras.getString("CRE_DT"); }
        else
        { this.orderNo = ""; this.creDate = ""; this.amount = ""; this.txnCode = ""; this.txStatus = ""; this.cardNo = "";
            this.bankName = ""; this.userRealName = ""; this.toAccountDate = ""; this.displayDate = ""; }
        this.setLeftBackButton();
        this.setTitleResId(R.string.TITLE_OTHER_DETAIL);
        this.orderNoValue.setText(this.getString(R.string.DEAL_NUM)+this.orderNo);
        this.dealTimeValue.setText(this.getString(R.string.DEAL_TIME)+DateUtils.convertDateFormat(this.creDate, "yyyy-MM-dd", "yyyyMMdd"));
        // The status text starts as the asset lookup for txStatus. The "F2" check and the txnCode
        // branches below may replace it, so the last matching assignment is the one shown.
        this.statusValue.setText(AssetConfigReader.readAsset(this.context, this.txStatus));
        if("F2".equals(this.txStatus))
        { this.statusValue.setText(this.getString(R.string.TV_FUND_FAIL)); }
        // Receives the raw txStatus. The W0 and S1 branches below call setStatusIcon again, and
        // their call comes later.
        ImageUtil.setStatusIcon(this, this.txStatus, this.statusValue);
        this.balanceIcon.setImageResource(R.drawable.icon_detail_balance);
        this.accountLabel.setText(R.string.TV_ACCOUNT_INFO);
        this.dealInfoLabel.setText(R.string.DEAL_INFO);
        String str = StringUtils2.maskName(this.userRealName);
        this.userName.setText(str);
        // With no bank name, the raw card number is used. Otherwise the line is the bank's
        // looked-up name, then the TV_CARD_LAST text, the card number and a closing bracket.
        if(StringUtils2.isEmpty(this.bankName))
        { str = this.cardNo; }
        else { str = AssetConfigReader.readAsset(this.context, this.bankName); str = str+this.getString(R.string.TV_CARD_LAST)+this.cardNo+this.getString(R.string.SYMBOL_BRACKET_RIGHT); }
        // If nothing was produced, the USRID extra is the fallback. The result is masked as a
        // phone number or, failing that, as an email, each prefixed by TV_ACCOUNT and a space;
        // text matching neither is shown unchanged.
        if(StringUtils2.isEmpty(str) && this.extras != null)
        { str = this.extras.getString("USRID"); }
        if(StringUtils2.isMobileNumber(str))
        { str = this.getString(R.string.TV_ACCOUNT)+" "+StringUtils2.maskPhone(str); }
        else if(StringUtils2.isEmail(str))
        { str = this.getString(R.string.TV_ACCOUNT)+" "+StringUtils2.maskEmail(str); }
        this.cardOrAccount.setText(str);
        // Runs only for a non-blank amount. The three txnCode checks are separate ifs, but as
        // string equality tests at most one matches. "0" prints the amount with " + ", while "1"
        // and "2" print it with " - ". Any other code leaves the amount and deal-type views as the
        // layout has them.
        if(StringUtils2.isNotBlank(this.amount))
        { if("0".equals(this.txnCode))
        { this.amountTitle.setText(R.string.TV_BALANCE_IN_); this.amountLabel.setText(R.string.TV_IN_AMOUNT_);
            this.amountValue.setText(" + "+StringUtils2.formatScale(Double.valueOf(this.amount), 2));
            this.dealTypeValue.setText(this.getString(R.string.DEAL_TYPE)+this.getString(R.string.TV_BALANCE_IN)); }
            if("1".equals(this.txnCode))
            { this.amountTitle.setText(R.string.TV_BALANCE_OUT_FAST); this.amountLabel.setText(R.string.TV_OUT_AMOUNT_);
                this.amountValue.setText(" - "+StringUtils2.formatScale(Double.valueOf(this.amount), 2));
                this.dealTypeValue.setText(this.getString(R.string.DEAL_TYPE)+this.getString(R.string.TV_BALANCE_OUT_FAST));
                // For code "1", S1 sets ALREADY_ARRIVAL and F1 or F2 sets TRADING_FAIL. Any other
                // status keeps the text chosen earlier.
                if("S1".equals(this.txStatus))
                { this.statusValue.setText(this.getString(R.string.ALREADY_ARRIVAL)); }
                else if("F1".equals(this.txStatus) || "F2".equals(this.txStatus))
                { this.statusValue.setText(this.getString(R.string.TRADING_FAIL)); } }
            if("2".equals(this.txnCode))
            { this.amountTitle.setText(R.string.TV_BALANCE_OUT_NORMAL); this.amountLabel.setText(R.string.TV_OUT_AMOUNT_);
                this.amountValue.setText(" - "+StringUtils2.formatScale(Double.valueOf(this.amount), 2));
                this.dealTypeValue.setText(this.getString(R.string.DEAL_TYPE)+this.getString(R.string.TV_BALANCE_OUT_NORMAL));
                // Both dates are converted only in this branch, since only this branch displays
                // them.
                this.displayDate = DateUtils.convertDateFormat(this.displayDate, "yyyy-MM-dd", "yyyyMMdd");
                this.toAccountDate = DateUtils.convertDateFormat(this.toAccountDate, "yyyy-MM-dd", "yyyyMMdd");
                // U0, W0 and S1 each show expectedLayout with the converted dates, fill the
                // EXPECTED_ARRIVAL format with toAccountDate, set their own status text, and
                // register a listener drawing receipt image 1, 2 or 3. F1 and F2 only replace the
                // text.
                if("U0".equals(this.txStatus))
                { this.expectedLayout.setVisibility(View.VISIBLE);
                    this.expectedDateValue.setText(this.displayDate);
                    this.expectedArrivalValue.setText(String.format(this.getString(R.string.EXPECTED_ARRIVAL), this.toAccountDate));
                    this.statusValue.setText(this.getString(R.string.SUBMIT_APPLICATION));
                    this.statusImage.getViewTreeObserver().addOnPreDrawListener(new ReceiptImage1PreDrawListener(this)); }
                else if("W0".equals(this.txStatus))
                { this.expectedLayout.setVisibility(View.VISIBLE); this.expectedDateValue.setText(this.displayDate);
                    this.expectedArrivalValue.setText(String.format(this.getString(R.string.EXPECTED_ARRIVAL), this.toAccountDate));
                    this.statusValue.setText(this.getString(R.string.PROCESSING));
                    // Calls setStatusIcon again with an empty status, after the earlier call that
                    // passed W0.
                    ImageUtil.setStatusIcon(this, "", this.statusValue);
                    this.statusImage.getViewTreeObserver().addOnPreDrawListener(new ReceiptImage2PreDrawListener(this)); }
                else if("S1".equals(this.txStatus))
                { this.expectedLayout.setVisibility(View.VISIBLE); this.expectedDateValue.setText(this.displayDate);
                    this.expectedArrivalValue.setText(String.format(this.getString(R.string.EXPECTED_ARRIVAL), this.toAccountDate));
                    this.statusValue.setText(this.getString(R.string.ALREADY_ARRIVAL));
                    ImageUtil.setStatusIcon(this, "S1", this.statusValue);
                    this.statusImage.getViewTreeObserver().addOnPreDrawListener(new ReceiptImage3PreDrawListener(this)); }
                else if("F1".equals(this.txStatus) || "F2".equals(this.txStatus))
                { this.statusValue.setText(this.getString(R.string.TRADING_FAIL)); } } }
    }
}
