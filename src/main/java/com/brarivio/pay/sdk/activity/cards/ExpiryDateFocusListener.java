/*
 * Opens the expiry picker whenever its field gains focus, hiding the keyboard first. It then
 * adjusts the picker's layout and sets the picker to the stored year, month and day.
 */
package com.brarivio.pay.sdk.activity.cards;

import android.os.IBinder;
import android.view.View;
import android.view.View.OnFocusChangeListener;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;

final class ExpiryDateFocusListener implements OnFocusChangeListener {

    final AuthBindCardActivity activity;

    ExpiryDateFocusListener(AuthBindCardActivity authBindCardActivity) {
        super();
        activity = authBindCardActivity;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            try {
                // Hides the keyboard only when the view has a window token. Any exception is
                // printed, and the dialog still opens.
                InputMethodManager inputmethodmanager = (InputMethodManager) activity.getSystemService("input_method");
                IBinder ibinder = view.getWindowToken();
                if (ibinder != null) {
                    inputmethodmanager.hideSoftInputFromWindow(ibinder, 0);
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            // show runs before the search, so the dialog's views exist when findDatePicker walks
            // its decor view.
            activity.expiryDialog.show();
            DatePicker datepicker = activity.findDatePicker((ViewGroup) activity.expiryDialog.getWindow().getDecorView());
            // Hides (8 is View.GONE) the child at index 2 of the picker's first child, only when
            // the picker and both children exist.
            if (datepicker != null && datepicker.getChildAt(0) != null
                    && ((ViewGroup) datepicker.getChildAt(0)).getChildAt(2) != null) {
                ((ViewGroup) datepicker.getChildAt(0)).getChildAt(2).setVisibility(8);
            }
            // The month is converted back to 0-based. This runs even when no DatePicker was found.
            activity.expiryDialog.onDateChanged(datepicker, activity.expiryYear, activity.expiryMonth - 1, activity.expiryDay);
        }
    }
}
