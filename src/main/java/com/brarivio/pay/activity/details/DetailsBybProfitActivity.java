/*
 * Shows one earnings entry from the CRE_DT and TXAMT extras: the date as yyyy-mm-dd, the amount
 * with two decimals. The status row is hidden. A child result of 12 is forwarded and closes the
 * screen.
 */
package com.brarivio.pay.activity.details;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarivio.pay.R;
import com.brarivio.pay.base.BaseActivity;
import com.brarivio.pay.entity.ActivityStack;

import java.text.DecimalFormat;

/**
 * 收益明细详情
 * 
 */
public class DetailsBybProfitActivity extends BaseActivity {

    private TextView moneyText, timeText;
    private LinearLayout stateLayout;
    private String amount, date;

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
        setContentView(R.layout.detail_byb_profit);
        ActivityStack.activities.add(this);
        // CRE_DT must be at least 8 characters (yyyymmdd) and is rewritten to yyyy-mm-dd.
        date = extras.getString("CRE_DT"); // 记账日期
        amount = extras.getString("TXAMT");
        date = date.substring(0, 4) + "-" + date.substring(4, 6) + "-" + date.substring(6, 8); // 日期
        // TXAMT must parse as a number: "3" becomes "3.00" followed by the yuan string.
        String tempMoney = new DecimalFormat("0.00").format(Double.parseDouble(amount)) + getString(R.string.yuan);// 金额

        // 金额
        moneyText = (TextView) findViewById(R.id.tv_money);
        // 时间
        timeText = (TextView) findViewById(R.id.tv_time);
        stateLayout = (LinearLayout) findViewById(R.id.ly_state);
        // The status row is removed from the layout, so its space is reclaimed.
        stateLayout.setVisibility(View.GONE);
        timeText.setText(date); // 日期
        // The amount is shown with two decimals, prefixed with "+ ".
        moneyText.setText("+ " + tempMoney); // 金额
    }

}
