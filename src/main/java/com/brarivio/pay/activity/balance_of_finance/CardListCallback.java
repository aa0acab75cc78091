/*
 * Handles the card-list request for BoF_SelectChengoverTypActivity. A successful response is cast
 * to CardProtocolListResponse and passed to onCardListLoaded together with the card number given
 * at construction. A fault message is shown as a toast, and an error restores the add-card label.
 */
package com.brarivio.pay.activity.balance_of_finance;

import android.content.Context;

import com.brarivio.pay.R;
import com.brarivio.pay.http.callback.HttpResultCallback;
import com.brarivio.pay.http.response.CardProtocolListResponse;

final class CardListCallback extends HttpResultCallback {

	final BoF_SelectChengoverTypActivity activity;
	private final String cardNo;
	
	CardListCallback(final BoF_SelectChengoverTypActivity activity, final Context context, final String cardNo) {
		super(context);
		
		this.activity = activity;
		this.cardNo = cardNo;
	}
	
    @Override
    public final void onError()
    {
        super.onError();
        // The base error handling runs first, and then the recharge-card text goes back onto
        // addCardText.
        activity.addCardText.setText(activity.getString(R.string.TV_RECHARGE_CARD));
    }

    @Override
    public final void onSuccess(final Object obj)
    {
       	final CardProtocolListResponse cardResponse = (CardProtocolListResponse) obj;
       	activity.onCardListLoaded(cardResponse, cardNo);
    }

    @Override
    public final void onFault(final String code, final String msg)
    {
        activity.showToast(msg);
    }
    
}
