/*
 * Fills the mobile number field from a picked suggestion row, reading the number stored under the
 * key "num" in that row's map.
 */
package com.brarivio.pay.activity.mobrecharge;

import android.view.View;
import android.widget.AdapterView;

import com.brarivio.pay.util.StringUtils2;

import java.util.HashMap;

/**
 * 手机号选中后填充手机号输入框
 *
 */

final class PhoneSuggestClickListener implements AdapterView.OnItemClickListener {
	
	private final MobileRechargeActivity activity;
	
	PhoneSuggestClickListener(MobileRechargeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		@SuppressWarnings("unchecked")
		HashMap<String, String> result = (HashMap<String, String>) activity.autoAdapter.getItem(position);
		// A null row or a blank "num" leaves the input field as it was.
		if(result != null) {
			if(StringUtils2.isNotBlank(result.get("num"))) {
				activity.mobileInput.setText(result.get("num"));
			}
		}
	}
}
