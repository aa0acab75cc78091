/*
 * When the popup menu closes, reselects the tab at selectedIndex, so closing without a choice
 * keeps the current highlight.
 */
package com.brarivio.pay.activity.main;

import android.widget.PopupWindow;

final class DetailsMenuDismissListener implements PopupWindow.OnDismissListener {
    final DetailsActivity activity;

    DetailsMenuDismissListener(DetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        activity.selectTab(activity.selectedIndex);
    }
}
