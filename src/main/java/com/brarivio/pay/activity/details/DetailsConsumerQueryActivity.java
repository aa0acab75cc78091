/*
 * Shows a consumer transaction record. onCreate binds the views, reads the order and user ids from
 * extras, shows the loading dialog and requests the trade detail by ORDNO and TRADE_TYPE. The
 * response goes to ConsumerQueryCallback and the action button's clicks to
 * ConsumerPayClickListener, and both receive this activity. A child result of 12 is forwarded and
 * closes the screen.
 */
package com.brarivio.pay.activity.details;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarivio.pay.R;
import com.brarivio.pay.base.BaseActivity;
import com.brarivio.pay.entity.ActivityStack;
import com.brarivio.pay.http.ApiClient;

/**
 * 消费记录查询
 */
public class DetailsConsumerQueryActivity extends BaseActivity {

    /**
     * Package-private, so the callback and listener in this package, which get this activity, can
     * reach these fields directly.
     */
    TextView merchantText, timeText, stateText, dateText, moneyText, typeText;

    String merchantId, orderNo, userId, tradeNo, tradeSubject, remark;

    double tradeTotal;

    ImageView statusImage;

    private String creditDate;

    String userNo;

    String tradeNote;

    private Button actionButton;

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
        setContentView(R.layout.detail_consumer_query2);
        ActivityStack.activities.add(this);

        statusImage = (ImageView) findViewById(R.id.imageView2);
        timeText = (TextView) findViewById(R.id.tv_time);
        stateText = (TextView) findViewById(R.id.tv_state);
        typeText = (TextView) findViewById(R.id.tv_type);
        moneyText = (TextView) findViewById(R.id.tv_money);
        dateText = (TextView) findViewById(R.id.tv_data);
        actionButton = (Button) findViewById(R.id.bt_doing);
        merchantText = (TextView) findViewById(R.id.tv_mernm);

        if (extras != null) {
            userId = extras.getString("USRID");
            userNo = extras.getString("USRNO");
            orderNo = extras.getString("ORDNO");
            merchantId = extras.getString("MERC_ID");
            creditDate = extras.getString("CREDT");
            remark = extras.getString("REMARK");

        }
        // The action button gets its label up front. The loading dialog stays shown from here
        // while the detail request is made.
        actionButton.setText(getString(R.string.BTN_PAY_OVER));
        loadingDialog.show();

        // ApiClient is initialized before the query that follows.
        ApiClient.initialize();

        // 消费记录查询.
        ApiClient.queryTradeDetail(orderNo, extras.getString("TRADE_TYPE"), new ConsumerQueryCallback(this, this));

        // The click listener is attached after the request has been sent.
        actionButton.setOnClickListener(new ConsumerPayClickListener(DetailsConsumerQueryActivity.this));

    }

}
