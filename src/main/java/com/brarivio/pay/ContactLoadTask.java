/*
 * Queries phone-number rows from the contacts provider, ordered by sort key, and turns each one
 * into a ContactEntity. Each entry gets a cleaned number, plus a section letter and a sort token
 * from the activity. The finished list is stored on the activity, and ContactSortTask is posted to
 * the UI thread to sort and show it. A null or empty result only posts a toast. Exceptions are
 * printed and swallowed, and the cursor is closed in finally.
 */
package com.brarivio.pay;

import android.database.Cursor;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.widget.Toast;

import com.brarivio.pay.entity.ContactEntity;

import java.util.ArrayList;

/**
 * 加载contact的线程
 */
final class ContactLoadTask implements Runnable {
	final AtyContacts activity;

	ContactLoadTask(AtyContacts atyState) {
		this.activity = atyState;
	}

	@Override
	public final void run() {
		Cursor cursor = null;
		try {
			// Only display_name, data1 (the phone number for this content URI) and sort_key are
			// read, sorted with localized collation.
			cursor = activity
					.getApplicationContext()
					.getContentResolver()
					.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
							new String[] {
									"display_name",
									"data1",
									"sort_key" },
							null,
							null,
							"sort_key COLLATE LOCALIZED ASC");// 主要获取这3个字段
			// A null cursor or one with zero rows goes to the else branch, which only shows the
			// no-permission-or-no-data toast.
			if (cursor != null && cursor.getCount() != 0) {
				int number = cursor.getColumnIndex("data1");
				int name = cursor.getColumnIndex("display_name");
				int sortKey = cursor.getColumnIndex("sort_key");
				if (cursor.getCount() > 0) {
					ArrayList<ContactEntity> contactList = new ArrayList<ContactEntity>();
					while (cursor.moveToNext()) {
						// Trimming before the empty check skips numbers that are only whitespace.
						// A null data1 throws here, and the catch then ends the whole load.
						String phoneNumber = cursor.getString(number).trim();
						if (TextUtils.isEmpty(phoneNumber))
							continue;
						// Dashes and spaces are stripped, so "12-34 56" becomes "123456".
						phoneNumber = phoneNumber.replace("-", "");// 前一个是要被替换的值
						phoneNumber = phoneNumber.replace(" ", "");
						String nameString = cursor.getString(name);
						String sort_key = cursor.getString(sortKey);
						ContactEntity cItem = new ContactEntity();
						cItem.name = nameString;
						cItem.setPhoneNumber(phoneNumber);
						cItem.sortKey = sort_key;
						// The section letter comes from the sort key first. The display name is
						// used only when the activity returns null for the key.
						String nameSortTitle = activity.getSortLetterBySortKey(sort_key);
						if (nameSortTitle == null)
							nameSortTitle = activity.getSortLetter(nameString);
						cItem.initial = nameSortTitle;
						cItem.sortToken = activity.parseSortToken(sort_key);
						contactList.add(cItem);
					}
					// The activity's list is replaced only after every row has been read, so a
					// failure part way leaves the old list in place.
					activity.contactList = contactList;
				}
				cursor.close();
				// Sorting and display run on the UI thread through ContactSortTask, which reads
				// the list set just above.
				activity.runOnUiThread(new ContactSortTask(this));
			} else {
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						Toast.makeText(activity.getApplicationContext(),
								"未获得读取联系人权限 或 未获得联系人数据", Toast.LENGTH_SHORT)
								.show();
					}
				});
				return;
			}
		} catch (Exception ex) {
			// After an exception nothing more happens: no toast, no list update and no sort task.
			ex.printStackTrace();
		} finally {
			if (cursor != null)
				cursor.close();
		}
	}
}
