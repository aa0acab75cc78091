/*
 * Shows one transaction from the bill list. The order fields arrive as intent extras, a loading
 * state is shown, and ApiClient.queryNotice fetches the order detail for orderNo and tradeType.
 * TransactionDetailCallback passes the reply to showOrderDetail. That method first fills the
 * fields common to all orders, then switches on the numeric trade type to set icon, titles and
 * account lines. Card numbers in the reply are decrypted with AesCipher and shown as their last
 * four digits.
 */
package com.brarivio.pay.activity.details;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarivio.pay.R;
import com.brarivio.pay.base.BaseActivity;
import com.brarivio.pay.entity.ActivityStack;
import com.brarivio.pay.http.ApiClient;
import com.brarivio.pay.http.response.OrderDetailResponse2;
import com.brarivio.pay.util.AesCipher;
import com.brarivio.pay.util.AssetConfigReader;
import com.brarivio.pay.util.DateUtils;
import com.brarivio.pay.util.ImageUtil;
import com.brarivio.pay.util.StringUtils2;

import java.io.UnsupportedEncodingException;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_bill_detail)
public class TransactionDetailActivity
        extends BaseActivity
{
    @ViewById ImageView icon;
    @ViewById TextView titleLabel;
    @ViewById TextView amountTitle;
    @ViewById TextView amountValue;
    @ViewById TextView accountInfoLabel;
    @ViewById TextView accountValue;
    @ViewById TextView amountDetail;
    @ViewById TextView dealInfoLabel;
    @ViewById TextView orderNoValue;
    @ViewById TextView dealTypeValue;
    @ViewById TextView dealTimeValue;
    @ViewById TextView oppoAccountValue;
    @ViewById TextView statusValue;
    /**
     * Filled from extras before the request and read later by showOrderDetail, so they must not
     * change while the request is pending.
     */
    String orderNo;
    String tradeType;
    String userName;
    String orderDate;
    String orderStatus;
    String amount;
    String stateDetails;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    { super.onCreate(savedInstanceState);
        ActivityStack.activities.add(this); }

    @AfterViews final void showTransactionDetail()
    {
        // Without extras every field becomes an empty string. An empty tradeType later maps to -1,
        // so no type-specific view is filled.
        if(this.extras != null)
        { this.orderNo = this.extras.getString("ORDNO"); this.tradeType = this.extras.getString("TRADE_TYPE");
            this.userName = this.extras.getString("USRCNM"); this.orderDate = this.extras.getString("ORDDT");
            this.orderStatus = this.extras.getString("ORDSTS"); this.amount = this.extras.getString("TXNAMT");
            this.stateDetails = this.extras.getString("stateDetails"); }
        else
        { this.orderNo = ""; this.tradeType = ""; this.userName = ""; this.orderDate = ""; this.orderStatus = ""; this.amount = "";
            this.stateDetails = ""; }
        this.setLeftBackButton();
        this.setTitleResId(R.string.TITLE_OTHER_DETAIL);
        // The reply is handled by TransactionDetailCallback, which calls showOrderDetail on
        // success and shows a toast on a fault.
        this.showLoading();
        ApiClient.getInstance().queryNotice(this.orderNo, this.tradeType,
                                            new TransactionDetailCallback(this, this));
    }

    /**
     * Combines the extras kept in the fields with the server's detail. Common lines are filled
     * first, then the switch fills the lines specific to the trade type.
     */
    void showOrderDetail(OrderDetailResponse2 detail)
    { this.amountValue.setText(this.amount);
        this.orderNoValue.setText(this.getString(R.string.DEAL_NUM)+this.orderNo);
        this.dealTimeValue.setText(this.getString(R.string.DEAL_TIME)+DateUtils.convertDateFormat
                (this.orderDate, "yyyy-MM-dd HH:mm:ss", "yyyyMMddHHmmss"));
        this.statusValue.setText(AssetConfigReader.readAsset(this.context, this.orderStatus));
        ImageUtil.setStatusIcon(this, this.orderStatus, this.statusValue);
        // A blank trade type becomes -1 and reaches the default case. Non-numeric text makes
        // Integer.parseInt throw NumberFormatException.
        int tradeTypeValue;
        if(StringUtils2.isNotBlank(this.tradeType))
        { tradeTypeValue = Integer.parseInt(this.tradeType); }
        else { tradeTypeValue = -1; }
        // bankName and cardNo are computed once and reused by cases 1, 4, 6, 7 and 8.
        String bankName = AssetConfigReader.readAsset(this, detail.getBankNo());
        String cardNo = "";
        // Keeps only the last four characters. For example, decrypted "12345678" gives
        // substring(4) = "5678", shown as TV_CARD_LAST + "5678" + closing bracket. Only
        // UnsupportedEncodingException is caught: it prints a stack trace and leaves cardNo empty,
        // so the bank name shows alone.
        try
        { String decrypted = AesCipher.decrypt(detail.getCardNo());
            if(StringUtils2.isNotBlank(decrypted))
            { cardNo = this.getString(R.string.TV_CARD_LAST)+decrypted.substring(decrypted.length()-4)+this.getString(R.string.SYMBOL_BRACKET_RIGHT); }
        }
        catch(UnsupportedEncodingException e)
        { e.printStackTrace(); }
        // Cases 1 to 8 each set the icon and the title, amount, account and deal labels.
        // oppoAccountValue is made visible only in cases 2, 3, 6 and 7.
        switch(tradeTypeValue)
        { case 1: if(this.stateDetails.equals(this.getString(R.string.TV_WITHDRAW_)))
        { this.icon.setImageResource(R.drawable.icon_detail_withdraw); this.titleLabel.setText(R.string.TV_WITHDRAW_);
            this.dealTypeValue.setText(this.getString(R.string.DEAL_TYPE)+this.getString(R.string.TV_ACCOUNT_WITHDRAW)); }
        else
        { this.icon.setImageResource(R.drawable.icon_detail_ab); this.titleLabel.setText(this.stateDetails);
            this.dealTypeValue.setText(this.getString(R.string.DEAL_TYPE)+this.stateDetails); }
            this.amountTitle.setText(R.string.TV_WITHDRAW_AMOUNT_);
            this.accountInfoLabel.setText(R.string.TV_ACCOUNT_INFO); this.accountValue.setText(this.userName);
            this.amountDetail.setText(bankName+cardNo);
            this.dealInfoLabel.setText(R.string.DEAL_INFO); break;
            // The account line shows the receiver's name and masked id. The opposite-account line
            // shows the payer's name with the masked payer id in brackets.
            case 2:
            { this.icon.setImageResource(R.drawable.icon_detail_transfer);
                this.titleLabel.setText(R.string.TRANSFER_GET); this.amountTitle.setText(R.string.TV_TRANSFER_AMOUNT_);
                this.accountInfoLabel.setText(R.string.TV_ACCOUNT_INFO);
                this.accountValue.setText(detail.getReceiveUserName());
                String maskName = detail.getReceiveUserId();
                // The phone and email tests run in sequence on the same variable, so the email
                // test sees the text already masked as a phone number.
                if(StringUtils2.isMobileNumber(maskName))
                { maskName = StringUtils2.maskPhone(maskName); }
                if(StringUtils2.isEmail(maskName))
                { maskName = StringUtils2.maskEmail(maskName); }
                this.amountDetail.setText(maskName);
                this.dealTypeValue.setText(this.getString(R.string.DEAL_TYPE)+this
                        .getString(R.string.TV_ACCOUNT_TRANSFER));
                this.oppoAccountValue.setVisibility(View.VISIBLE);
                maskName = detail.getPayUserId();
                if(StringUtils2.isMobileNumber(maskName))
                { maskName = StringUtils2.maskPhone(maskName); }
                if(StringUtils2.isEmail(maskName))
                { maskName = StringUtils2.maskEmail(maskName); }
                this.oppoAccountValue.setText(this.getString(R.string.OPPO_ACCOUNT)+detail.getPayUserName()+this.getString(R.string
                                                                                                                                                            .SYMBOL_BRACKET_LEFT)+maskName+this.getString(R.string.SYMBOL_BRACKET_RIGHT));
                this.dealInfoLabel.setText(R.string.DEAL_INFO); break; }
            // Mirrors case 2 from the payer's side. The account line shows the user name and the
            // masked payer id, and the opposite-account line names the receiver.
            case 3:
            { this.icon.setImageResource(R.drawable.icon_detail_transfer);
                this.titleLabel.setText(R.string.TRANSFER_PAY); this.amountTitle.setText(R.string.TV_TRANSFER_AMOUNT_);
                this.accountInfoLabel.setText(R.string.TV_ACCOUNT_INFO);
                this.accountValue.setText(this.userName);
                String maskName = detail.getPayUserId();
                if(StringUtils2.isMobileNumber(maskName))
                { maskName = StringUtils2.maskPhone(maskName); }
                if(StringUtils2.isEmail(maskName))
                { maskName = StringUtils2.maskEmail(maskName); }
                this.amountDetail.setText(maskName);
                this.dealTypeValue.setText(this.getString(R.string.DEAL_TYPE)+this
                        .getString(R.string.TV_ACCOUNT_TRANSFER));
                this.oppoAccountValue.setVisibility(View.VISIBLE);
                maskName = detail.getReceiveUserId();
                if(StringUtils2.isMobileNumber(maskName))
                { maskName = StringUtils2.maskPhone(maskName); }
                if(StringUtils2.isEmail(maskName))
                { maskName = StringUtils2.maskEmail(maskName); }
                this.oppoAccountValue.setText(this.getString(R.string.OPPO_ACCOUNT)+detail.getReceiveUserName()+this.getString(R.string
                                                                                                                                                             .SYMBOL_BRACKET_LEFT)+maskName+this.getString(R.string.SYMBOL_BRACKET_RIGHT));
                this.dealInfoLabel.setText(R.string.DEAL_INFO); break; }
            // Shows the order's bank name and masked card together in amountDetail.
            case 4: this.icon.setImageResource(R.drawable.icon_detail_recharge);
                this.titleLabel.setText(R.string.TV_RECHARGE_);
                this.amountTitle.setText(R.string.RECHARGE_AMOUNT);
                this.accountInfoLabel.setText(R.string.TV_ACCOUNT_INFO);
                this.accountValue.setText(this.userName);
                this.amountDetail.setText(bankName+cardNo);
                this.dealTypeValue.setText(this.getString(R.string.DEAL_TYPE)+this
                        .getString(R.string.TV_ACCOUNT_RECHARGE)); this.dealInfoLabel.setText(R.string.DEAL_INFO); break;
            // Shows the goods name in place of account info. amountDetail is not set here.
            case 5: this.icon.setImageResource(R.drawable.icon_detail_consume);
                this.titleLabel.setText(R.string.TV_CONSUME_);
                this.amountTitle.setText(R.string.DEAL_AMOUNT);
                this.accountInfoLabel.setText(R.string.PRODUCT_NM);
                this.accountValue.setText(detail.getGoodsName());
                this.dealTypeValue.setText(this.getString(R.string.DEAL_TYPE)+this.getString(R.string.TV_CONSUME));
                this.dealInfoLabel.setText(R.string.DEAL_INFO); break;
            // Pay type "02" shows the TV_CREDIT_BALANCE_PAY text. Any other pay type shows the
            // debit card's bank and last four digits, decrypted the same way as cardNo. The
            // opposite-account line then shows REPAY_INFO with the order's own bank and card.
            case 6: this.icon.setImageResource(R.drawable.icon_detail_credit);
                this.titleLabel.setText(R.string.TV_CREDIT_);
                this.amountTitle.setText(R.string.TV_REPAY_AMOUNT_);
                this.accountInfoLabel.setText(R.string.TV_ACCOUNT_INFO);
                this.accountValue.setText(this.userName);
                this.dealTypeValue.setText(this.getString(R.string.DEAL_TYPE)+this.getString
                        (R.string.TITLE_CREDIT_PAYMENT));
                if(detail.getPayType().equals("02"))
                { this.amountDetail.setText(this.getString(R.string.TV_CREDIT_BALANCE_PAY)); }
                else
                { String debitBankName = AssetConfigReader.readAsset(this, detail.getDebitCardCode());
                    String debitCardNo = "";
                    try
                    { String decrypted = AesCipher.decrypt(detail.getDebitCardNo());
                        if(StringUtils2.isNotBlank(decrypted))
                        { debitCardNo = this.getString(R.string.TV_CARD_LAST)+decrypted.substring(decrypted.length()-4)+this.getString(R.string.SYMBOL_BRACKET_RIGHT); }
                    }
                    catch(UnsupportedEncodingException e)
                    { e.printStackTrace(); }
                    this.amountDetail.setText(debitBankName+debitCardNo); }
                this.dealInfoLabel.setText(R.string.TITLE_CREDIT_PAYMENT);
                this.oppoAccountValue.setVisibility(View.VISIBLE);
                this.oppoAccountValue.setText(this.getString(R.string.REPAY_INFO)+bankName+cardNo); break;
            // Identical to case 6 except for the icon, the TITLE_CREDIT_PAYMENT title and the
            // OTHER_BILL deal type.
            case 7: this.icon.setImageResource(R.drawable.icon_detail_other);
                this.titleLabel.setText(R.string.TITLE_CREDIT_PAYMENT);
                this.amountTitle.setText(R.string.TV_REPAY_AMOUNT_);
                this.accountInfoLabel.setText(R.string.TV_ACCOUNT_INFO);
                this.accountValue.setText(this.userName);
                this.dealTypeValue.setText(this.getString(R.string.DEAL_TYPE)+this.getString(R.string.OTHER_BILL));
                if(detail.getPayType().equals("02"))
                { this.amountDetail.setText(this.getString(R.string.TV_CREDIT_BALANCE_PAY)); }
                else
                { String debitBankName = AssetConfigReader.readAsset(this, detail.getDebitCardCode());
                    String debitCardNo = "";
                    try
                    { String decrypted = AesCipher.decrypt(detail.getDebitCardNo());
                        if(StringUtils2.isNotBlank(decrypted))
                        { debitCardNo = this.getString(R.string.TV_CARD_LAST)+decrypted.substring(decrypted.length()-4)+this.getString(R.string.SYMBOL_BRACKET_RIGHT); }
                    }
                    catch(UnsupportedEncodingException e)
                    { e.printStackTrace(); }
                    this.amountDetail.setText(debitBankName+debitCardNo); }
                this.dealInfoLabel.setText(R.string.TITLE_CREDIT_PAYMENT);
                this.oppoAccountValue.setVisibility(View.VISIBLE);
                this.oppoAccountValue.setText(this.getString(R.string.REPAY_INFO)+bankName+cardNo); break;
            // Shows the order's bank name and masked card under the TRANSFER_CARD title.
            case 8: this.icon.setImageResource(R.drawable.icon_detail_transfer);
                this.titleLabel.setText(R.string.TRANSFER_CARD); this.amountTitle.setText(R.string.TV_TRANSFER_AMOUNT_);
                this.accountInfoLabel.setText(R.string.TV_ACCOUNT_INFO);
                this.accountValue.setText(this.userName);
                this.amountDetail.setText(bankName+cardNo);
                this.dealTypeValue.setText(this.getString(R.string.DEAL_TYPE)+this
                        .getString(R.string.TV_ACCOUNT_TRANSFER)); this.dealInfoLabel.setText(R.string.DEAL_INFO); break;
            // Other trade types, including -1 from a blank value, leave the type-specific views as
            // the layout sets them.
            default: break; }
    }
}
