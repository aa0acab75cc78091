/*
 * Shows details for other transaction types. onCreate sets the title, binds the views and reads
 * USRNO and ORDNO from extras. It then shows the loading dialog, initializes ApiClient and queries
 * the trade detail by order number and TRADE_TYPE. OtherBillQueryCallback receives this activity
 * and the package-private view fields it can fill.
 */
package com.brarivio.pay.activity.details;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarivio.pay.R;
import com.brarivio.pay.base.BaseActivity;
import com.brarivio.pay.entity.ActivityStack;
import com.brarivio.pay.http.ApiClient;

/**
 * 其他交易详情查询
 */
public class DetailsOtherBillQueryActivity extends BaseActivity {

    TextView timeText, stateText;

    TextView moneyText, nameText, typeText, dateText, cardText, oppositeText;

    ImageView statusImage;
    String orderNo;

    private String userNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.detail_other_bill_query);
        ActivityStack.activities.add(this);
        // The title is set from a resource rather than taken from the layout.
        setTitleResId(R.string.TITLE_OTHER_DETAIL);

        if (extras != null) {
            userNo = extras.getString("USRNO");
            orderNo = extras.getString("ORDNO");
        }

        moneyText = (TextView) findViewById(R.id.tv_money);
        statusImage = (ImageView) findViewById(R.id.imageView2);
        timeText = (TextView) findViewById(R.id.tv_time);
        stateText = (TextView) findViewById(R.id.tv_state);
        dateText = (TextView) findViewById(R.id.tv_data);

        typeText = (TextView) findViewById(R.id.tv_type);
        nameText = (TextView) findViewById(R.id.tv_name);
        cardText = (TextView) findViewById(R.id.tv_card);
        oppositeText = (TextView) findViewById(R.id.tv_oppo);

        loadingDialog.show();

        ApiClient.initialize();

        // TRADE_TYPE is read straight from extras, so the bundle must be present here.
        ApiClient.queryTradeDetail(orderNo, extras.getString("TRADE_TYPE"), new OtherBillQueryCallback(this, this));
    }

}
