/*
 * Runs main-screen UI work on the handler's thread, chosen by message code. Code 0 copies the user
 * fields into extras, 1 resets the head images and 2 schedules the circle menu layout; other codes
 * are ignored.
 */
package com.brarivio.pay.activity.main;

import android.os.Handler;
import android.os.Message;

import com.brarivio.pay.R;
import com.brarivio.pay.view.HeadImageView;

final class MainActivityHandler extends Handler {
    final MainActivity activity;

    MainActivityHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                // Any exception while filling extras, such as extras being null, is printed and
                // swallowed, and the keys written before it stay in place.
                try {
                    activity.extras.putString("SERTM", activity.serverTime);
                    activity.extras.putString("IDNO", activity.idNo);
                    activity.extras.putString("USRCNM", activity.userName);
                    activity.extras.putString("USRNO", activity.userNo);
                    activity.extras.putString("USRID", activity.userId);
                    activity.extras.putString("DRW_BAL", activity.balance); // 提现余额
                    activity.extras.putString("RELFLG", activity.authStatus);
                    activity.extras.putString("tempUserMbl", activity.mobile);
                    activity.extras.putString("CARDNUM", activity.userGrade);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 1:
                // The title head view and the imgHead view each get their default drawable before
                // setView redraws them.
                activity.headImage.setResId(R.drawable.icon_title_head);
                activity.headImage.setView();
                HeadImageView dialogImage = (HeadImageView) activity.findViewById(R.id.imgHead);
                dialogImage.setResId(R.drawable.img_head_big);
                dialogImage.setView();
                break;
            case 2:
                // Each message 2 adds a new pre-draw listener. The listeners check
                // circleMenuReady, so after setup finishes any extra ones do nothing.
                activity.menuContainer.getViewTreeObserver().addOnPreDrawListener(new MainLayoutPreDrawListener(this));
                break;
        }
    }

}
