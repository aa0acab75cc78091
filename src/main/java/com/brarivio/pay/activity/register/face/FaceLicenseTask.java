package com.brarivio.pay.activity.register.face;

import com.megvii.licensemanager.Manager;
import com.megvii.livenessdetection.LivenessLicenseManager;

/**
 * Fetches the liveness license for activity.uuid, then checks the cached license.
 */
final class FaceLicenseTask implements Runnable {
    final FaceVerfyActivity activity;

    FaceLicenseTask(FaceVerfyActivity t) {
        activity = t;
    }

    @Override
    public final void run() {
        Manager manager = new Manager(activity);
        LivenessLicenseManager livenessManager = new LivenessLicenseManager(activity);
        manager.registerLicenseManager(livenessManager);
        manager.takeLicenseFromNetwork(activity.uuid);

        // A cached-license value of zero or below shows the network-error toast. Loading is
        // dismissed in both cases, on the UI thread.
        final boolean failed = livenessManager.checkCachedLicense() <= 0;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (failed)
                    activity.showToast("\u521d\u59cb\u5316\u5931\u8d25\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc");
                activity.dismissLoading();
            }
        });
    }
}
