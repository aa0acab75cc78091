/*
 * Click handler for the real-name row. It opens AuthBindCardActivity_ for result with request code
 * 14 and passes along the activity's extras. It returns early when no client is cached, or when
 * interceptIfOffline, given the client's active and photo flags, returns true.
 */
package com.brarivio.pay.activity.account;

import android.view.View;

import com.brarivio.pay.activity.cards.AuthBindCardActivity_;
import com.brarivio.pay.entity.ClientHolder;
import com.brarivio.pay.http.response.CustomerInfoResponse;

final class BindCardClickListener implements View.OnClickListener {
	final AccountManageActivity activity;

	BindCardClickListener(AccountManageActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		CustomerInfoResponse client = ClientHolder.client;
		if (client == null) {
			return;
		}
		if (activity.interceptIfOffline(client.getActiveFlag(), client.getPhotoFlag())) {
			return;
		}
		activity.openPageForResult(AuthBindCardActivity_.class, null, activity.extras, 14);
	}
}
