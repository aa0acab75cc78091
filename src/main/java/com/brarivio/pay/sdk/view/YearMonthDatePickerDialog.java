/*
 * Date picker dialog for choosing only a year and month. The day is fixed at 1, the title shows
 * the year and one-based month and is rebuilt on every date change, and show() finds the
 * DatePicker inside the window and hides its day field after the dialog is displayed.
 */
package com.brarivio.pay.sdk.view;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import com.brarivio.pay.sdk.ResourceIds;
import com.brarivio.pay.sdk.app.SdkApplication;

public final class YearMonthDatePickerDialog extends DatePickerDialog {

	public YearMonthDatePickerDialog(Context context, OnDateSetListener callBack,
			int year, int monthOfYear) {
		
		super(context, callBack, year, monthOfYear, 1);
		// monthOfYear is zero-based, so 2 is shown as 3.
		setTitle(year+ context.getString(ResourceIds.YEAR)
				+ (monthOfYear + 1) + context.getString(ResourceIds.MONTH));
	}
	
	/**
	 * Depth-first search returning the first DatePicker found, or null.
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
	public final void onDateChanged(DatePicker view, int year, int monthOfYear,  
	        int dayOfMonth) {
	    super.onDateChanged(view, year, monthOfYear, dayOfMonth);
	    // Uses the application context for the year and month strings.
	    setTitle(year + SdkApplication.getAppContext().getString(ResourceIds.YEAR)
				+ (monthOfYear + 1) + SdkApplication.getAppContext().getString(ResourceIds.MONTH));

	}

	@Override
	public final void show() {
		  super.show();
		    // 隐藏日选择器
		   
		    ViewGroup root = (ViewGroup) getWindow().getDecorView();  
	        DatePicker datePicker = findDatePicker(root);  
	        if (datePicker != null) {
	         // The day field is looked up by its platform id; the third child of the inner group is
	         // hidden as the day field only when that id is not found.
	         View datePickerSpinner = null;
	         // getIdentifier returns 0 when the platform has no id named day.
	         int dayId = Resources.getSystem().getIdentifier("day", "id", "android");
	         if (dayId != 0)
	             datePickerSpinner = datePicker.findViewById(dayId);
	         if (datePickerSpinner == null) {
	         // The fallback relies on the layout: first child, its first child, then that group's
	         // third child.
	         ViewGroup datePickerViewGroup=(ViewGroup) datePicker.getChildAt(0);
	         ViewGroup spinnerGroup=(ViewGroup)datePickerViewGroup.getChildAt(0);
	         datePickerSpinner=spinnerGroup.getChildAt(2);
	         }
	         // GONE also removes the field's space from the layout.
	         datePickerSpinner.setVisibility(View.GONE);
	        }
	}
}
