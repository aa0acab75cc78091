/*
 * Connects the gesture pad's PasswordListener events to RegisterSetGestureActivity. onStart routes
 * on the activity's gesture value: 0, 7 and 3 call refreshTempUser, and 2 either goes to
 * MainActivity or falls back to loginByPassword. onError shows the text and resets titleView, and
 * onComplete copies the drawn points onto titleView. onReset deletes the stored account before
 * sending the user to LoginActivity.
 */
package com.brarivio.pay.activity.register;

import com.brarivio.pay.activity.login.LoginActivity;
import com.brarivio.pay.activity.main.MainActivity;
import com.brarivio.pay.receiver.AppManager;
import com.brarivio.pay.db.AccountStore;
import com.brarivio.pay.view.LocusPoint;
import com.brarivio.pay.view.PasswordListener;

import java.util.List;

/**
 * Reacts to gesture drawing; what onStart does depends on the gesture string.
 */
final class GestureEventListener implements PasswordListener {
    final RegisterSetGestureActivity gestureActivity;

    GestureEventListener(RegisterSetGestureActivity activity) {
        gestureActivity = activity;
    }

    @Override
    public final void onStart() {
        // The checks are independent, but gesture equals at most one value, so at most one
        // branch runs.
        if ("0".equals(gestureActivity.gesture)) {
            gestureActivity.refreshTempUser(false);
        }

        if ("7".equals(gestureActivity.gesture)) {
            gestureActivity.refreshTempUser(true);
        }

        if ("2".equals(gestureActivity.gesture)) {
            // hasTempUserId picks the branch: with an id the user goes straight to MainActivity,
            // and without one loginByPassword runs instead.
            if (gestureActivity.hasTempUserId()) {
                gestureActivity.forwardExtras.putString("Gesture", "9");
                gestureActivity.forwardExtras.putString("setGetsture", "1");
                AppManager.getInstance().finishAll();

                gestureActivity.openPageWithData(MainActivity.class, RegisterSetGestureActivity.removeGestureDelete(gestureActivity.forwardExtras), true);
            } else {
                gestureActivity.loginByPassword();
            }
        }

        if ("3".equals(gestureActivity.gesture)) {
            gestureActivity.refreshTempUser(true);
        }
    }

    @Override
    public final void onError(String error) {
        gestureActivity.infoText.setText(error);
        gestureActivity.titleView.reset();
    }

    @Override
    public final void onComplete(List<LocusPoint> drawnPoints) {
        gestureActivity.titleView.setCheckedPoint(drawnPoints);
    }

    @Override
    public final void onReset() {
        // The account row for userId is deleted and the helper is closed before any activities are
        // torn down. The open and close calls bracket the single delete.
        final AccountStore accountStore = new AccountStore(gestureActivity.context);
        accountStore.open();
        accountStore.deleteAccount(gestureActivity.userId);
        accountStore.dbHelper.close();

        RegisterSetGestureActivity.finishAllActivities();
        gestureActivity.extras.putString("USRID", gestureActivity.userId);
        gestureActivity.extras.putString("Gesture", "7");
        // USRID and Gesture=7 are added to extras before LoginActivity is started with request
        // code 16, and 7 is one of the values onStart recognises.
        gestureActivity.openPageForResult(LoginActivity.class, "", gestureActivity.extras, 16);
    }
}
