/*
 * Fills the bank card screen's bound and unbound lists when a message with what 0 arrives. All
 * other messages are ignored.
 */
package com.brarivio.pay.activity.cards;

import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.widget.LinearLayout;

import com.brarivio.pay.util.ViewUtils;

final class BankCardsHandler extends Handler {

	final BankCardsActivity activity;

	BankCardsHandler(BankCardsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		if (msg.what == 0) {
			activity.boundCardList.setAdapter(activity.boundAdapter);
			// With no bound cards, the unbound list gets a 15dp top margin converted to pixels.
			// For example, densityDpi 480 gives 480/160*15 = 45 px.
			if (activity.boundAdapter.getCount() == 0) {
				LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) activity.unboundCardList.getLayoutParams();
				DisplayMetrics metrics = new DisplayMetrics();
				activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
				params.topMargin = (int) ((metrics.densityDpi / 160f) * 15);
				activity.unboundCardList.setLayoutParams(params);
			}
			activity.unboundCardList.setAdapter(activity.unboundAdapter);
			// Called after both setAdapter calls, so each list's height is set with its adapter
			// already in place.
			ViewUtils.setListViewHeight(activity.boundCardList);
			ViewUtils.setListViewHeight(activity.unboundCardList);
		}
	}
}
