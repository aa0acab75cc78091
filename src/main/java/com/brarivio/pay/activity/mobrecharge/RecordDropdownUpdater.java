/*
 * Runs on the UI thread after RecordLoader fills productList. It puts the last record's number
 * into the mobile input, attaches a new AutoEditAdapter over the whole list, and sizes and styles
 * the dropdown.
 */
package com.brarivio.pay.activity.mobrecharge;

import com.brarivio.pay.R;
import com.brarivio.pay.adapter.AutoEditAdapter;
import com.brarivio.pay.util.ViewUtils;

import java.util.HashMap;

final class RecordDropdownUpdater implements Runnable {
    final RecordLoader loader;

    RecordDropdownUpdater(RecordLoader recordLoader) {
        this.loader = recordLoader;
    }

    @Override
    public final void run() {
        // Reads the last entry, which exists because RecordLoader posts this runnable only when
        // productList is not empty.
        this.loader.activity.mobileInput.setText((CharSequence) ((HashMap) this.loader.activity.productList.get(this.loader.activity.productList.size() - 1)).get("num"));
        this.loader.activity.autoAdapter = new AutoEditAdapter(this.loader.activity, this.loader.activity.productList);
        this.loader.activity.mobileInput.setAdapter(this.loader.activity.autoAdapter);
        int itemHeight = ViewUtils.dipToPx(this.loader.activity.context, 30.0f);
        int borderHeight = ViewUtils.dipToPx(this.loader.activity.context, 1.5f) * 2;
        // The dropdown shows at most three rows of 30dp plus two 1.5dp borders: five records give
        // 90dp + 3dp and two records give 60dp + 3dp, each converted to pixels.
        if (this.loader.activity.productList.size() >= 3) {
            this.loader.activity.mobileInput.setDropDownHeight(itemHeight * 3 + borderHeight);
        } else {
            this.loader.activity.mobileInput.setDropDownHeight(itemHeight * this.loader.activity.productList.size() + borderHeight);
        }
        this.loader.activity.mobileInput.setDropDownBackgroundResource(R.drawable.shape_cyan_rectangle);
        this.loader.activity.mobileInput.setDropDownVerticalOffset(ViewUtils.dipToPx(this.loader.activity.context, 2.0f));
    }
}
