/*
 * Handles a tap in the security-question popup list: it closes the popup if it is showing, then
 * copies the chosen question into the activity's question text.
 */
package com.brarivio.pay.sdk.activity.register;

import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;

/**
 * popupWindow点击监听器
 */
final class PayPasswordQuestionListener implements AdapterView.OnItemClickListener {

    final SetPayPasswordActivity activity;
    private final PopupWindow popupWindow;

    PayPasswordQuestionListener(SetPayPasswordActivity activity, PopupWindow popupWindow) {
        this.activity = activity;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int pos,
                            long id) {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        // pos indexes the shared questions array directly. This only lines up because the popup
        // adapter is filled from that same array, in the same order.
        activity.questionText.setText(SetPayPasswordActivity.questions[pos]);
    }

}
