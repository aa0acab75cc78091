package com.brarivio.pay.sdk.util;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.brarivio.pay.sdk.view.SmsCodeButton;

public final class ViewUtils {  

	/**
	 * Creates a countdown timer bound to the SMS code button
	 * @param smsCodeButton
	 * @param millisInFuture
	 * @return the timer
	 */
	public static CountdownTimer createSmsCodeCountDown(
			SmsCodeButton smsCodeButton, long millisInFuture) {
		// The returned timer is bound to the given button before the caller starts it.
		CountdownTimer timer = new CountdownTimer(millisInFuture);
		timer.setButton(smsCodeButton);
		return timer;
	}
	
	/**
	 * set the ListViewHeight based on children
	 * @param listView
	 */
    public static void setListViewHeight(ListView listView) { 
    	
        // Get list Adapter of listview
        ListAdapter listAdapter = listView.getAdapter(); 
        int totalHeight = 0;  
        // Without an adapter the layout is left untouched.
        if (listAdapter == null) {  
            return;  
        }  
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) {  
            // listAdapter.getCount() is the item conut of listview 
        	
            View listItem = listAdapter.getView(i, null, listView);  
            // Both specs are 0 (UNSPECIFIED), so each row reports its natural height.
            listItem.measure(0, 0);   
            totalHeight += listItem.getMeasuredHeight();   
        }  
  
        // The list must already have layout params, or this dereference fails.
        ViewGroup.LayoutParams params = listView.getLayoutParams();  
        params.height = totalHeight   
                + (listView.getDividerHeight() * Math.max(listAdapter.getCount() - 1, 0));  
        listView.setLayoutParams(params);  
    }  

}
