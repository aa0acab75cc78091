/*
 * Looks up a stored account through AccountStore and returns its account, password and saved
 * columns in a map. Each key is the column label with the account name appended, so account u1
 * gives ACCOUNTu1. Returns null when the query finds no rows. The cursor and the store's database
 * are closed before returning.
 */
package com.brarivio.pay.util;

import android.content.Context;
import android.database.Cursor;

import com.brarivio.pay.db.AccountStore;

import java.util.HashMap;
import java.util.Map;

public final class SavedAccounts {
	 public static Map<String, String> loadSavedAccount(Context context,String account) {
		Map<String, String> map = null;
		AccountStore accountStore = new AccountStore(context);
		accountStore.open();
		Cursor cursor = accountStore.queryAccounts(new String[] { "_id",
				"accounts", "pass", "saved" }, new String[] { account });
		if (cursor.getCount() > 0) {
			int accountsIndex = cursor.getColumnIndexOrThrow("accounts");
			int  passIndex= cursor.getColumnIndexOrThrow("pass");
			int  savedIndex= cursor.getColumnIndexOrThrow("saved");
			do {
				 // A new map is made for each row, so only the last row visited is returned.
				 map = new HashMap<String, String>();
				map.put("ACCOUNT" + account, cursor.getString(accountsIndex));
				map.put("PWD" + account, cursor.getString(passIndex));
				   map.put("SAVED" + account, cursor.getString(savedIndex));
			
				   String pass =  cursor.getString(passIndex);
			} while (cursor.moveToNext());
		}
		cursor.close();
		accountStore.database.close();
		return map;

	}

}
