/*
 * Called by PhoneNumberWatcher after it has rewritten the number and placed the cursor.
 */
package com.brarivio.pay.util;

public interface FormatCallback {
	void onFormatted();
}
