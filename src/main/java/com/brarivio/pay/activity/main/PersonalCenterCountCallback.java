/*
 * HTTP result callback that adds the size of a CardListResponse's card list to
 * PersonalCenterActivity.bankCount and then rebuilds the menu through refreshMenuList.
 */
package com.brarivio.pay.activity.main;

import android.content.Context;

import com.brarivio.pay.http.callback.HttpResultCallback;
import com.brarivio.pay.http.response.CardItem;
import com.brarivio.pay.http.response.CardListResponse;

import java.util.ArrayList;

final class PersonalCenterCountCallback extends HttpResultCallback {
	final PersonalCenterActivity owner;
	PersonalCenterCountCallback(PersonalCenterActivity activity, Context context) {
		super(context);
		owner = activity;
	}

	@Override
	public final void onSuccess(Object result) {
		ArrayList<CardItem> cards = ((CardListResponse) result).getCards();
		// The count accumulates rather than resets. With bankCount at 2 and three cards returned,
		// it becomes 5, and each further success adds again.
		owner.bankCount=cards.size()+owner.bankCount;
		owner.refreshMenuList();
	}
}
