package com.brarivio.pay.activity.register.face;

import com.megvii.idcardquality.IDCardQualityLicenseManager;
import com.megvii.licensemanager.Manager;

final class IDCardLicenseTask implements Runnable {
    final IDVerfyActivity activity;

    IDCardLicenseTask(IDVerfyActivity t) {
        activity = t;
    }

    @Override
    public final void run() {
        Manager manager = new Manager(activity);
        IDCardQualityLicenseManager idCardManager = new IDCardQualityLicenseManager(activity);
        manager.registerLicenseManager(idCardManager);
        manager.takeLicenseFromNetwork(activity.uuid);

        // Same license flow as FaceLicenseTask, but for ID-card quality. Zero or below shows the
        // network-error toast, and loading is always dismissed, on the UI thread.
        final boolean licensed = idCardManager.checkCachedLicense() > 0;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (licensed) {
                    String pageName = activity.pageName;
                } else {
                    String pageName = activity.pageName;
                    activity.showToast("\u521d\u59cb\u5316\u5931\u8d25\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc");
                }
                activity.dismissLoading();
            }
        });
    }
}
