/*
 * Closes the payment result screen without setting a result code, unlike PayFinishListener, which
 * sets 12 first.
 */
package com.brarivio.pay.activity.result;

import android.view.View;

final class PayCloseListener
    implements android.view.View.OnClickListener
{

    PayCloseListener(ResultPayActivity resultpayactivity)
    {
        super();
        activity = resultpayactivity;
    }

    @Override
    public final void onClick(View view)
    {
    	activity.finish();
    }

    final ResultPayActivity activity;
}
