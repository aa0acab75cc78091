/*
 * Handles the finish button on the payment result screen: it sets result code 1 and closes the
 * screen, the same outcome as the back key.
 */
package com.brarivio.pay.sdk.activity.common;

import android.view.View;

final class ResultPayClickListener implements View.OnClickListener{
	
	final ResultPayActivity activity;
	
	ResultPayClickListener(
			ResultPayActivity activity){
		this.activity = activity;
	}
	
	public final void onClick(View v) {
            activity.setResult(1);
            activity.finish();
            return;
	}
}
