/*
 * Runs on the UI thread, where it sorts the activity's contact list in place with the activity's
 * comparator and hands the sorted list to the adapter. It reaches the activity through the load
 * task that posted it.
 */
package com.brarivio.pay;

import java.util.Collections;

/**
 * 排列通讯录线程
 */
final class ContactSortTask implements Runnable {
	final ContactLoadTask loadTask;

	ContactSortTask(ContactLoadTask contactLoadTask) {
		this.loadTask = contactLoadTask;
	}

	@Override
	public final void run() {
		// 应该根据首字母进行拍下序
		Collections.sort(loadTask.activity.contactList, loadTask.activity.contactComparator);
		// 展示
		loadTask.activity.adapter.setContacts(loadTask.activity.contactList);
	}
}
