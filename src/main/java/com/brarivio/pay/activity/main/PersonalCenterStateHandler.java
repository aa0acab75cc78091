/*
 * Handler that ignores the message content. On every message it copies PersonalCenterActivity's
 * profile fields into the owner's shared extras under fixed keys: server time, ID number,
 * nickname, user number and ID, formatted balance, real-name flag, phone and card number. Later
 * pages opened with those extras can then read them.
 */
package com.brarivio.pay.activity.main;

import android.os.Handler;
import android.os.Message;

final class PersonalCenterStateHandler extends Handler {
	final PersonalCenterActivity owner;

	PersonalCenterStateHandler(PersonalCenterActivity activity) {
		super();
		owner = activity;
	}
	
	public final void handleMessage(Message msg) {
		// Any exception while filling the Bundle is printed and swallowed, and keys written before
		// it stay set.
		try {
			owner.extras.putString("SERTM", owner.serverTime);
			owner.extras.putString("IDNO", owner.idNumber);
			owner.extras.putString("USRCNM", owner.nickname);
			owner.extras.putString("USRNO", owner.tempUserNo);
			owner.extras.putString("USRID", owner.tempUserId);
			owner.extras.putString("DRW_BAL", owner.formattedBalance);
			owner.extras.putString("RELFLG", owner.realNameFlag);
			owner.extras.putString("tempUserMbl", owner.phoneNumber);
			owner.extras.putString("CARDNUM", owner.cardNumber);
		} catch (Exception e) {		
			e.printStackTrace();
		}
	}
}
