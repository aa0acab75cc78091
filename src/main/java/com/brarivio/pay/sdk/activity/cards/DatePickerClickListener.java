/*
 * Handles a tap on the card-expiry field. It lets the activity react first, shows the expiry
 * dialog, hides one inner child of the dialog's date picker, and then moves the dialog to the
 * activity's stored expiry date.
 */
package com.brarivio.pay.sdk.activity.cards;

import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

final class DatePickerClickListener implements View.OnClickListener {
	
	final AuthBindCardActivity activity;
	
	DatePickerClickListener(
			AuthBindCardActivity activity){
		this.activity = activity;
	}

	public final void onClick(View v) {
		activity.onDatePickerTapped(v);
		activity.expiryDialog.show();
		
		DatePicker dPicker = activity.findDatePicker((ViewGroup)activity.expiryDialog.getWindow().getDecorView());
	    if(dPicker !=null)
		{
	    	// This hides the third child of the picker's first inner group when both exist; the
	    	// null checks let other picker layouts pass unchanged.
	    	if (dPicker.getChildAt(0) != null && ((ViewGroup) dPicker.getChildAt(0)).getChildAt(2) != null) {
	    		((ViewGroup) dPicker.getChildAt(0)).getChildAt(2).setVisibility(View.GONE);
	    	}
		}
		// DatePicker months are zero-based, so a stored expiryMonth of 12 is passed as 11; dPicker
		// can be null here if no picker was found.
		activity.expiryDialog.onDateChanged(dPicker, activity.expiryYear, activity.expiryMonth - 1, activity.expiryDay);
	}
}
