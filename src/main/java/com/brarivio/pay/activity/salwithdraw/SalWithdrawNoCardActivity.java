/*
 * Displays the no-card layout and registers the activity in ActivityStack. A tap on the linear
 * container is handled by NoCardClickListener. The activity holds no state of its own, and
 * onDestroy only calls the base class.
 */
package com.brarivio.pay.activity.salwithdraw;

import android.os.Bundle;
import android.widget.LinearLayout;

import com.brarivio.pay.R;
import com.brarivio.pay.base.BaseActivity;
import com.brarivio.pay.entity.ActivityStack;

public class SalWithdrawNoCardActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_salwithdraw_nocard);
        ActivityStack.activities.add(this);
        setTitleResId(R.string.SARALY_WITHDRAW);

        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.linear);
        linearLayout.setOnClickListener(new NoCardClickListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
