/*
 * Handles the finish button on the payment result screen. It sets result code 12 before closing,
 * while PayCloseListener closes without one.
 */
package com.brarivio.pay.activity.result;

import android.view.View;

final class PayFinishListener
    implements android.view.View.OnClickListener
{

    PayFinishListener(ResultPayActivity resultpayactivity)
    {
        super();
        activity = resultpayactivity;
    }

    @Override
    public final void onClick(View view)
    {
    	activity.setResult(12);
        activity.finish();
    }

    final ResultPayActivity activity;
}
