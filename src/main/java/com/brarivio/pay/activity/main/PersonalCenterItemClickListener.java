/*
 * Maps taps on PersonalCenterActivity's menu list, by row position 0 to 7, to page openings; any
 * other position does nothing. Most rows go through openPageIfOnline with the owner's account
 * number, token and real-name flag. The message center row opens directly for a result, and so
 * does the settings row. Values written into owner.extras stay in that shared Bundle, so they also
 * travel with later navigations from the same activity.
 */
package com.brarivio.pay.activity.main;

import android.view.View;
import android.widget.AdapterView;

import com.brarivio.pay.activity.balance_of_finance.BoF_MainActiviry;
import com.brarivio.pay.activity.cards.BankCardsActivity;
import com.brarivio.pay.activity.msgcenter.MsgCenterListAty;
import com.brarivio.pay.activity.transfer.TransferContactsActivity;
import com.brarivio.pay.view.UnClickedLittleButton;

final class PersonalCenterItemClickListener implements AdapterView.OnItemClickListener {
	final PersonalCenterActivity owner;

	PersonalCenterItemClickListener(PersonalCenterActivity activity) {
		owner = activity;
	}
	
	public final void onItemClick(AdapterView<?> parent, View view1, int position, long id) {
		switch (position) {
		case 0:{
			owner.openPageIfOnline(owner.accountNo, owner.accountToken, BoF_MainActiviry.class, owner.realNameFlag);
			break;
		}
		case 1:{
			if (!UnClickedLittleButton.isFastClick())
				owner.openOrderProtocol();
			break;
		}
		case 2:{
			// Search type "00" and bind flag "0" are put into the extras before the bank cards
			// page is opened with them.
			owner.extras.putString("searchType", "00");
			owner.extras.putString("BindFlg", "0");
			owner.openPageIfOnline(owner.accountNo, owner.accountToken, BankCardsActivity.class, owner.realNameFlag);
			break;
			}
		case 3:{
			owner.openHtmlIfOnline(owner.accountNo, owner.accountToken, owner.realNameFlag, 3);
			break;
			}
		case 4:{
			owner.openPageIfOnline(owner.accountNo, owner.accountToken, DetailsActivity.class, owner.realNameFlag);
			break;
			}
		case 5:{
			owner.openPageForResult(MsgCenterListAty.class, null, owner.extras, 200);
			break;
			}
		case 6:{ // 转账
			owner.extras.putString("personalCenter", "1");
			owner.openPageIfOnline(owner.accountNo, owner.accountToken, TransferContactsActivity.class, owner.realNameFlag);
			break;
			}
		case 7:{
			// Settings uses request code 2, while the message center row uses 200.
			owner.openPageForResult(SettingActivity.class, null, owner.extras, 2);
			break;
			}
		}
	}
}
