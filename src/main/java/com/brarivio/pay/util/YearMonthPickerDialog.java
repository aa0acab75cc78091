/*
 * Date picker dialog limited to year and month: the day is fixed at 1 and the day column is hidden
 * when the dialog is shown. The title is rebuilt as year, the YEAR string, month and the MONTH
 * string when the dialog is created and on each change.
 */
package com.brarivio.pay.util;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import com.brarivio.pay.R;
import com.brarivio.pay.application.AndroidApplication;

public final class YearMonthPickerDialog extends DatePickerDialog {

	public YearMonthPickerDialog(Context context,
			OnDateSetListener callBack, int year,
			int monthOfYear) {
		// Months are zero-based, so a monthOfYear of 0 appears in the title as month 1.
		super(context, callBack, year, monthOfYear, 1);
		setTitle(year + context.getString(R.string.YEAR) + (monthOfYear + 1)
				+ context.getString(R.string.MONTH));
	}

	/**
	 * Searches the view tree depth-first and returns the first DatePicker found, or null.
	 */
	private DatePicker findDatePicker(ViewGroup group) {
		if (group != null) {
			for (int i = 0, j = group.getChildCount(); i < j; i++) {
				View child = group.getChildAt(i);
				if (child instanceof DatePicker) {
					return (DatePicker) child;
				} else if (child instanceof ViewGroup) {
					DatePicker result = findDatePicker((ViewGroup) child);
					if (result != null)
						return result;
				}
			}
		}
		return null;
	}

	@Override
	public final void onDateChanged(DatePicker view, int year, int month, int day) {
		super.onDateChanged(view, year, month, day);
		// Takes the labels from the application context, not from the context passed to the
		// constructor.
		setTitle(year + AndroidApplication.getAppContext().getString(
				R.string.YEAR)
				+ (month + 1)
				+ AndroidApplication.getAppContext().getString(
						R.string.MONTH));
	}

	@Override
	public final void show() {
		super.show();
		// Searched from the window's decor view, which holds the dialog's whole layout.
		DatePicker datePicker = findDatePicker((ViewGroup) this.getWindow()
				.getDecorView());
		if (datePicker != null) {
			// hide the day column so only year and month can be picked
			int dayId = Resources.getSystem().getIdentifier("day", "id", "android");
			// getIdentifier returns 0 when the platform has no such id, and then the lookup is
			// skipped.
			View day = dayId != 0 ? datePicker.findViewById(dayId) : null;
			if (day != null) {
				day.setVisibility(View.GONE);
				return;
			}
			View firstChild = datePicker.getChildAt(0);
			// Without the day id, the third child two levels below the picker is taken as the day
			// column; nothing is hidden if the structure does not match.
			View spinnerGroup = firstChild instanceof ViewGroup ? ((ViewGroup) firstChild).getChildAt(0) : null;
			if (spinnerGroup instanceof ViewGroup && ((ViewGroup) spinnerGroup).getChildCount() > 2)
				((ViewGroup) spinnerGroup).getChildAt(2).setVisibility(View.GONE);
		}
	}

}
