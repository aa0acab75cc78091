/*
 * Routes the main button on the face-verify screen by the activity's step field. The steps run in
 * order: liveness capture, face-verify submit, then either ID-card submission or the password
 * page.
 */
package com.brarivio.pay.activity.register.face;

import android.content.Intent;
import android.view.View;

import com.megvii.demo.LivenessActivity;

final class FaceVerfyClickListener implements View.OnClickListener {
    final FaceVerfyActivity activity;

    FaceVerfyClickListener(FaceVerfyActivity t) {
        activity = t;
    }

    @Override
    public final void onClick(View view) {
        // Step 0 launches LivenessActivity with request 101, and step 1 submits the face result.
        // Any other step value goes to the ID-card submit when hideNavigate is set.
        if (activity.step == 0)
            activity.startActivityForResult(new Intent(activity, LivenessActivity.class), 101);
        else if (activity.step == 1)
            FaceVerfyActivity.submitFaceVerify(activity);
        else if (activity.hideNavigate) {
            FaceVerfyActivity.submitIdCardVerify(activity);
        } else {
            // Request 200 is the code that RegisterVerifySmsActivity.onActivityResult checks
            // before closing itself.
            activity.openPageForResult(
                    RegisterSetPwdActivity.class,
                    null,
                    activity.extras,
                    200);
        }
    }
}
