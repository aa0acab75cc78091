/*
 * Stores the picked date in the activity and formats the expiry. The 0-based month becomes a
 * two-digit 1-based month, and the year is cut to its last two digits. These are joined as MMYY
 * for the request and as MM/YY for display.
 */
package com.brarivio.pay.sdk.activity.cards;

import android.app.DatePickerDialog.OnDateSetListener;
import android.widget.DatePicker;

final class ExpiryDateSetListener implements OnDateSetListener {

    final AuthBindCardActivity activity;

    ExpiryDateSetListener(AuthBindCardActivity authBindCardActivity) {
        super();
        activity = authBindCardActivity;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
        activity.expiryYear = year;
        String month;
        // Values 0 to 8 are months 1 to 9 and get a leading zero. For example, 2 gives "03", while
        // 11 gives "12".
        if (monthOfYear <= 8) {
            activity.expiryMonth = monthOfYear + 1;
            month = (new StringBuilder("0")).append(activity.expiryMonth).toString();
        } else {
            activity.expiryMonth = monthOfYear + 1;
            month = String.valueOf(activity.expiryMonth);
        }
        if (dayOfMonth <= 9) {
            activity.expiryDay = dayOfMonth;
            (new StringBuilder("0")).append(activity.expiryDay).toString();
        } else {
            activity.expiryDay = dayOfMonth;
            String.valueOf(activity.expiryDay);
        }
        // Keeps the last two characters of the year, so a year ending in 31 gives "31".
        String yearSuffix = String.valueOf(activity.expiryYear).substring(
                String.valueOf(activity.expiryYear).length() - 2, String.valueOf(activity.expiryYear).length());
        // With month "03" and suffix "31", expiry is "0331" and the field shows "03/31".
        activity.expiry = (new StringBuilder(String.valueOf(month))).append(yearSuffix).toString();
        activity.expiryEdit.setText((new StringBuilder(String.valueOf(month))).append("/").append(yearSuffix)
                .toString());
    }
}
