package com.brarivio.pay.activity.cards;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;

/**
 * Opens the month picker from the validity field; the choice is kept as MMYY and shown as
 * MM/YY.
 */
final class CardValidityListener implements View.OnClickListener, View.OnFocusChangeListener,
		DatePickerDialog.OnDateSetListener {

	final AddQuickCardActivity activity;

	CardValidityListener(AddQuickCardActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.datePickerHelper.show();
	}

	@Override
	public final void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			activity.datePickerHelper.show();
		}
	}

	@Override
	public final void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		activity.year = year;
		activity.month = monthOfYear + 1;
		String mm = (activity.month < 10 ? "0" : "") + activity.month;
		String yy = String.valueOf(year).substring(2);
		activity.creditTerm = mm + yy;
		activity.cardValidityEdit.setText(mm + "/" + yy);
	}
}
