/*
 * Shows a pending-payment order using the consumer detail layout. onCreate binds the views, reads
 * the user and order keys from extras and posts a PEND_ORDER_QUERY request through the
 * NetworkClient singleton. PendOrdersQueryCallback receives this activity to fill its
 * package-private fields. The pay button and back text get their own listeners, each given this
 * activity. A child result of 12 is forwarded and closes the screen, and onDestroy hides the
 * loading dialog.
 */
package com.brarivio.pay.activity.details;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarivio.pay.R;
import com.brarivio.pay.base.BaseActivity;
import com.brarivio.pay.config.ApiUrls;
import com.brarivio.pay.entity.ActivityStack;
import com.brarivio.pay.net.NetworkClient;

import java.util.HashMap;
import java.util.Map;

/**
 * 待付款订单查询
 * 
 */
public class DetailsPendOrdersQueryActivity extends BaseActivity {
    /**
     * Fields without a value in onCreate, such as paidType, lastOrderNo and refundAmount, stay at
     * their defaults here. Being package-private or protected, they are open to the callback and
     * listeners in this package.
     */
    protected String payerName;
    TextView merchantText, timeText, stateText, dateText, moneyText, typeText;
    protected String tradeTypeName;
    String merchantId, orderNo, createDateTime, userId, paidType, lastOrderNo;
    Button payButton;
    ImageView statusImage;
    private TextView backText;
    private String creditDate;
    String userNo;
    LinearLayout continueLayout;
    double refundAmount;
    String relFlag;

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
        // Reuses the consumer query layout, so the same view ids are bound.
        setContentView(R.layout.detail_consumer_query2);
        ActivityStack.activities.add(this);

        timeText = (TextView) findViewById(R.id.tv_time);
        stateText = (TextView) findViewById(R.id.tv_state);
        typeText = (TextView) findViewById(R.id.tv_type);
        moneyText = (TextView) findViewById(R.id.tv_money);
        dateText = (TextView) findViewById(R.id.tv_data);
        merchantText = (TextView) findViewById(R.id.tv_mernm);
        payButton = (Button) findViewById(R.id.bt_doing);
        backText = (TextView) findViewById(R.id.btn_back_main);
        statusImage = (ImageView) findViewById(R.id.imageView2);
        continueLayout = (LinearLayout) findViewById(R.id.ly_Continue2pay);

        if (extras != null) {

            userId = extras.getString("USRID");
            userNo = extras.getString("USRNO");

            orderNo = extras.getString("ORDNO");
            merchantId = extras.getString("MERC_ID");
            creditDate = extras.getString("CREDT");
            relFlag = extras.getString("RELFLG");

        }
        // The pay button gets its label before the query is sent. The loading dialog stays shown
        // during the request.
        payButton.setText(getString(R.string.TV_PAY));
        loadingDialog.show();

        // When extras is null, USRNO, USRID, ORDNO and CREDT go into the request as null.
        // REG_EMAIL is always sent as an empty string.
        Map<String, String> data = new HashMap<String, String>(); // 请求参数.
        data.put("USRNO", userNo);
        data.put("USRID", userId);
        data.put("REG_EMAIL", "");
        data.put("ORDNO", orderNo);
        data.put("CREDT", creditDate);

        NetworkClient.getInstance().request(ApiUrls.PEND_ORDER_QUERY, data, new PendOrdersQueryCallback(
                this));

        payButton.setOnClickListener(new PendOrdersPayClickListener(DetailsPendOrdersQueryActivity.this));

        backText.setOnClickListener(new PendOrdersBackClickListener(DetailsPendOrdersQueryActivity.this));

    }

    @Override
    protected void onDestroy() {
        // Unlike the repayment screen, the dialog is hidden after the base class's onDestroy has
        // run.
        super.onDestroy();
        loadingDialog.hide();
    }

}
