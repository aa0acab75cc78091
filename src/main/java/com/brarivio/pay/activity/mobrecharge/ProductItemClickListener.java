/*
 * Handles a tap on a recharge product in the active tab, either the mobile-amount tab or the flow
 * tab. An enabled product becomes the selected one and its pay price is compared with the account
 * balance. The result sets the balance warning and the submit button. A disabled product only
 * triggers a toast. Each tab keeps its own product, limit and short-balance flag on the activity,
 * so switching tabs does not overwrite the other tab's choice.
 */
package com.brarivio.pay.activity.mobrecharge;

import android.view.View;
import android.widget.AdapterView;

import com.brarivio.pay.R;
import com.brarivio.pay.entity.MobileAmount;
import com.brarivio.pay.util.StringUtils2;

import java.math.BigDecimal;

/**
 * 点选金额/流量后选中效果，并充值按钮可用
 *
 */

final class ProductItemClickListener implements AdapterView.OnItemClickListener {
	
	private final MobileRechargeActivity activity;
	
	ProductItemClickListener(MobileRechargeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Read before the branch so either tab decides whether to enable submit from the number
		// currently typed.
		activity.mobileNo = activity.mobileInput.getText().toString();
		if(activity.mobileTab.isSelected()) {
			activity.mobileProduct = (MobileAmount) activity.mobileAdapter.getItem(position);
			if(activity.mobileProduct.enabled) {
				if(activity.mobileInput.hasFocus()) {
					activity.mobileInput.clearFocus();
				}
				activity.mobileAdapter.setSelectedIndex(position);
				activity.mobileAdapter.notifyDataSetChanged();
				// Example: with balance 20 and payPrice 30, compareTo returns a negative value, so
				// the warning shows and submit is disabled. With balance 30 it returns 0, which
				// counts as enough.
				activity.mobileBalanceLimit = new BigDecimal(activity.mobileProduct.payPrice);
				if(activity.balance.compareTo(activity.mobileBalanceLimit) < 0) {
					activity.mobileBalanceShort = true;
					activity.balanceNotEnoughText.setVisibility(View.VISIBLE);
					activity.submitButton.setEnabled(false);
				} else {
					activity.mobileBalanceShort = false;
					activity.balanceNotEnoughText.setVisibility(View.INVISIBLE);
					// This path only ever enables submit. With a blank number the button keeps
					// whatever state it had before.
					if(StringUtils2.isNotBlank(activity.mobileNo) && activity.mobileTab.isSelected()) {
						activity.submitButton.setEnabled(true);
					}
				}
			} else {
				// Tapping a disabled product asks for a number if none is entered, and otherwise
				// asks the user to pick a product. Selection and limits stay unchanged.
				if(StringUtils2.isEmpty(activity.mobileNo)) {
					activity.showToastResId(R.string.MOBRECHARGE_MOB_NULL);
				} else {
					activity.showToastResId(R.string.MOB_RECHARGE_SELECT_PRODUCT);
				}
			}
		} else {
			// Any state where mobileTab is not selected is treated as the flow tab, which uses
			// flowAdapter, flowProduct and flowBalanceLimit.
			activity.flowProduct = (MobileAmount) activity.flowAdapter.getItem(position);
			if(activity.flowProduct.enabled) {
				if(activity.mobileInput.hasFocus()) {
					activity.mobileInput.clearFocus();
				}
				activity.flowAdapter.setSelectedIndex(position);
				activity.flowAdapter.notifyDataSetChanged();
				activity.flowBalanceLimit = new BigDecimal(activity.flowProduct.payPrice);
				if(activity.balance.compareTo(activity.flowBalanceLimit) < 0) {
					activity.flowBalanceShort = true;
					activity.balanceNotEnoughText.setVisibility(View.VISIBLE);
					activity.submitButton.setEnabled(false);
				} else {
					activity.flowBalanceShort = false;
					activity.balanceNotEnoughText.setVisibility(View.INVISIBLE);
					if(StringUtils2.isNotBlank(activity.mobileNo) && activity.flowTab.isSelected()) {
						activity.submitButton.setEnabled(true);
					}
				}
			} else {
				if(StringUtils2.isEmpty(activity.mobileNo)) {
					activity.showToastResId(R.string.MOBRECHARGE_MOB_NULL);
				} else {
					activity.showToastResId(R.string.MOB_RECHARGE_SELECT_PRODUCT);
				}
			}
		}
	}
}
