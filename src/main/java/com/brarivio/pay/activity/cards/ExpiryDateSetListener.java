/*
 * Stores the date picked in the dialog on the activity and writes it into the expiry field as
 * MM/YY. These stored values seed the picker on its next opening.
 */
package com.brarivio.pay.activity.cards;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

final class ExpiryDateSetListener implements DatePickerDialog.OnDateSetListener {

	final AuthBindCardActivity activity;

	ExpiryDateSetListener(AuthBindCardActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		activity.year = year;
		String month = "";
		// monthOfYear is 0-based. Values 0 to 8 become "01" to "09" with a leading zero, and 9 to
		// 11 become "10" to "12". activity.month keeps the 1-based value.
		if (monthOfYear <= 8) {
			activity.month = monthOfYear + 1;
			month = "0" + activity.month;
		} else {
			activity.month = monthOfYear + 1;
			month = String.valueOf(activity.month);
		}
		// pendingIndex keeps the chosen day, which the click and focus listeners pass back to the
		// picker.
		if (dayOfMonth <= 9) {
			activity.pendingIndex = dayOfMonth;
			String day = "0" + activity.pendingIndex;
		} else {
			activity.pendingIndex = dayOfMonth;
			String day = String.valueOf(activity.pendingIndex);
		}
		// Takes the year's last two characters, so a four-digit year gives its two-digit form.
		String y = String.valueOf(activity.year).substring(String.valueOf(activity.year).length() - 2,
				String.valueOf(activity.year).length());
		// expiryDate is stored as MMYY with no separator, while the field shows MM/YY. For
		// example, "09" and "31" give "0931" and "09/31".
		activity.expiryDate = month + y;
		activity.expDateInput.setText(month + "/" + y);
	}
}
