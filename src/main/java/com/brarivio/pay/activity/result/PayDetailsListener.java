/*
 * Handles the details link on the payment result screen. It picks a follow-up page from the
 * activity's payType and may write a "details" value into the activity's extras bundle. It opens
 * that page for result with request code 200, then finishes the result screen with result code 12.
 */
package com.brarivio.pay.activity.result;

import android.view.View;

import com.brarivio.pay.activity.balance_of_finance.BoF_MainActiviry;
import com.brarivio.pay.activity.main.DetailsActivity;

final class PayDetailsListener
    implements android.view.View.OnClickListener
{

    PayDetailsListener(ResultPayActivity resultpayactivity)
    {
        super();
    	activity = resultpayactivity;
    }

    @Override
    public final void onClick(View view)
    {
        //余额理财订单列表
        if("02".equals(activity.payType)){
        	// Types 02, 04 and 08 all open BoF_MainActiviry with the extras as they are, without
        	// adding a "details" value.
        	activity.openPageForResult(BoF_MainActiviry.class, null, activity.extras, 200);
        }else if(("04".equals(activity.payType))
        		||"08".equals(activity.payType)){
        	activity.openPageForResult(BoF_MainActiviry.class, null, activity.extras, 200);
        }else if ("03".endsWith(activity.payType)) {
        	activity.extras.putString("details", "3");
        	activity.openPageForResult(DetailsActivity.class, null, activity.extras, 200);
        }else if(("01".endsWith(activity.payType))||("05".endsWith(activity.payType))
        		||("07".endsWith(activity.payType))){
        	activity.extras.putString("details", "2");
			activity.openPageForResult(DetailsActivity.class, null, activity.extras,
					200);
        }//转账交易详情
        else{
        	// Any type not matched above, 00 or 06 for example, passes transferAccount itself as
        	// the "details" value to DetailsActivity.
        	activity.extras.putString("details", activity.transferAccount);
			activity.openPageForResult(DetailsActivity.class, null, activity.extras,
					200);
        }
        activity.setResult(12);
        activity.finish();
    }

    final ResultPayActivity activity;
}
