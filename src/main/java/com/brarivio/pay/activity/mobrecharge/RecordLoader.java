package com.brarivio.pay.activity.mobrecharge;

import com.brarivio.pay.util.StringUtils2;
import com.brarivio.pay.util.UserInfoStore;

import java.util.HashMap;

/**
 * Appends this user's saved records to productList, then, if it holds any, updates the dropdown on
 * the UI thread. On any exception the trace is printed and the dropdown is left as it was.
 */
final class RecordLoader implements Runnable {
    final MobileRechargeActivity activity;

    RecordLoader(MobileRechargeActivity mobileRechargeActivity) {
        this.activity = mobileRechargeActivity;
    }

    @Override
    public final void run() {
        try {
            // Stored records are "number,name" pairs separated by ';'
            String[] records = UserInfoStore.getUserInfo(this.activity, this.activity.userId + "MOB_RECORD").split(";");
            for (int i = 0; i < records.length; i++) {
                // Two parts set num and nm. A single non-blank part gets an empty nm. Any other
                // count leaves nm unset.
                String[] parts = records[i].split(",");
                if (records[i].length() == 0) {
                    continue;
                }
                HashMap hashMap = new HashMap();
                hashMap.put("num", records[i].split(",")[0]);
                if (parts.length == 2) {
                    hashMap.put("nm", records[i].split(",")[1]);
                } else if (parts.length == 1 && StringUtils2.isNotBlank(parts[0])) {
                    hashMap.put("nm", "");
                }
                this.activity.productList.add(hashMap);
            }
            if (this.activity.productList.isEmpty()) {
                return;
            }
            // The update touches views, so it must run on the UI thread.
            this.activity.runOnUiThread(new RecordDropdownUpdater(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
