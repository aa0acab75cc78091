/*
 * On tap, closes the keyboard and opens the activity's date dialog for choosing a month and year.
 * The dialog's picker is then set to the stored year, month and pendingIndex. activity.month is
 * 1-based, so 1 is subtracted for the picker's 0-based month.
 */
package com.brarivio.pay.activity.cards;

import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

final class ExpiryDateClickListener implements View.OnClickListener {

	final AuthBindCardActivity activity;

	ExpiryDateClickListener(AuthBindCardActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.closeKeyboard();
		((AuthBindCardActivity) activity).dateHelper.show();

		// The dialog is shown first, so its window and decor view exist for findDatePicker to
		// search. If no picker is found, onDateChanged still receives null.
		DatePicker dialog_datePicker = activity.findDatePicker((ViewGroup) ((AuthBindCardActivity) activity).dateHelper.getWindow()
				.getDecorView());
		// Hide the day column so only month and year can be chosen
		if (dialog_datePicker != null) {
			// Each child level is null-checked before it is cast, so a missing column is skipped
			// rather than failing.
			if (dialog_datePicker.getChildAt(0) != null) {
				if (((ViewGroup) dialog_datePicker.getChildAt(0)).getChildAt(2) != null) {
					((ViewGroup) dialog_datePicker.getChildAt(0)).getChildAt(2).setVisibility(View.GONE);
				}
			}
		}
		((AuthBindCardActivity) activity).dateHelper.onDateChanged(dialog_datePicker, activity.year, activity.month - 1,
				activity.pendingIndex);
	}
}
