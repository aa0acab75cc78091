/*
 * Shows the details of a transfer into or out of the balance wealth product, built only from the
 * launching extras with no network call. The status text is looked up by AssetConfigReader under
 * the status code, and the image comes from StatusImageLoader. Transaction codes 5110001 and
 * 5110011 become in and out labels with a "+" or "-" sign on the amount. The payment line falls
 * back from bank and card, to the card number, to USRID, and is masked when it is a phone number
 * or email. A child result of 12 is forwarded and closes the screen.
 */
package com.brarivio.pay.activity.details;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarivio.pay.R;
import com.brarivio.pay.base.BaseActivity;
import com.brarivio.pay.entity.ActivityStack;
import com.brarivio.pay.util.StringUtils2;
import com.brarivio.pay.util.AssetConfigReader;
import com.brarivio.pay.util.StatusImageLoader;

import java.text.DecimalFormat;

/**
 * 理财转入转出详情
 */
public class DetailsBoFQueryActivity extends BaseActivity {

    private TextView merchantText, timeText;
    private ImageView statusImage;
    private TextView stateText;
    private TextView typeText;
    private TextView moneyText, nameText;
    private TextView dateText;
    private TextView fromToText;

    private String cardNo, bankName;

    private String orderNo;

    /**
     * createDate must hold at least 8 characters (yyyymmdd) and payAmount a parsable number,
     * because both are used without checks.
     */
    private String createDate, createTime, payAmount, status;

    private String transactionCode, trueName;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 12) {
            setResult(12, data);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.detail_bof_query2);
        ActivityStack.activities.add(this);

        statusImage = (ImageView) findViewById(R.id.imageView2);
        timeText = (TextView) findViewById(R.id.tv_time);
        stateText = (TextView) findViewById(R.id.tv_state);
        typeText = (TextView) findViewById(R.id.tv_type);
        moneyText = (TextView) findViewById(R.id.tv_money);
        dateText = (TextView) findViewById(R.id.tv_data);

        merchantText = (TextView) findViewById(R.id.tv_mernm);
        fromToText = (TextView) findViewById(R.id.tv_from_to);
        nameText = (TextView) findViewById(R.id.tv_name);
        orderNo = extras.getString("ORDER_NO");
        createDate = extras.getString("CRE_DT"); // yyyymmdd
        createTime = extras.getString("CRE_TM"); // hhmmss

        payAmount = extras.getString("TX_PAY_AMT");
        transactionCode = extras.getString("TXN_COD");
        status = extras.getString("TX_STS");
        trueName = extras.getString("USR_TRUE_NM");
        cardNo = extras.getString("CRD_NO");
        bankName = extras.getString("BNK_NM");

        stateText.setText(AssetConfigReader.readAsset(this, status));
        StatusImageLoader.loadStatusImage(status, statusImage);

        // 特殊处理下：失败了
        if ("F2".equals(status)) {
            stateText.setText(getString(R.string.TV_FUND_FAIL));
        }

        // Turns yyyymmdd into yyyy-mm-dd by cutting at 4, 6 and 8.
        String tempDate = createDate.substring(0, 4) + "-" + createDate.substring(4, 6) + "-"
                + createDate.substring(6, 8); // 日期
        // Two fixed decimals: "12.5" becomes "12.50" followed by the yuan string.
        String tempMoney = new DecimalFormat("0.00").format(Double.parseDouble(payAmount)) + getString(R.string.yuan);// 金额

        // 判断转入方，以及加减号
        if ("5110001".equals(transactionCode)) {// 转入
            // transactionCode is overwritten with the label, so the next check compares against
            // that label. Any other code keeps its raw value and an unsigned amount.
            transactionCode = getString(R.string.TV_IN);
            tempMoney = " + " + tempMoney;
        }

        if ("5110011".equals(transactionCode)) {// 转出
            transactionCode = getString(R.string.TV_OUT);
            tempMoney = " - " + tempMoney;
        }

        nameText.setText(trueName);
        merchantText.setText(getString(R.string.BALANCE_FINANCIAL) + transactionCode);
        // Only the date is shown. createTime is read but not used here.
        timeText.setText(tempDate + "  " + ""); // 日期
        String ban = "";
        // With a bank name, the text reads as bank display name, card-last text, cardNo, then the
        // closing bracket. Without one it is just cardNo.
        if (bankName != null && !"".equals(bankName))
            ban += AssetConfigReader.readAsset(this.context, bankName) + getString(R.string.TV_CARD_LAST)
                    + cardNo + getString(R.string.SYMBOL_BRACKET_RIGHT);
        else
            ban = cardNo;// 用户的尾号
        if (ban == null || "".equals(ban)) {
            ban = extras.getString("USRID");
        }
        // A phone number or email is shown masked after the account label. Other values are shown
        // as they are.
        if (StringUtils2.isMobileNumber(ban))
            ban = getString(R.string.TV_ACCOUNT) + StringUtils2.maskPhone(ban);
        else if (StringUtils2.isEmail(ban))
            ban = getString(R.string.TV_ACCOUNT) + StringUtils2.maskEmail(ban);
        typeText.setText(ban); // 付款方式
        moneyText.setText(tempMoney); // 金额
        dateText.setText(orderNo); // 订单号
        // Reads as the in or out label followed by the amount label.
        fromToText.setText(transactionCode + getString(R.string.TV_AMOUNT));

    }

}
