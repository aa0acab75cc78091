/*
 * Reapplies the tab selection stored in selectedIndex whenever the popup is dismissed, whether or
 * not an item was chosen.
 */
package com.brarivio.pay.activity.main;

import android.widget.PopupWindow;

final class DetailsPopupDismissListener implements PopupWindow.OnDismissListener {
    final DetailsActivity activity;

    DetailsPopupDismissListener(DetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        activity.selectTab(activity.selectedIndex);
    }
}
