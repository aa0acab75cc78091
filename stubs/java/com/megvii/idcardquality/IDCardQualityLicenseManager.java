/*
 * Stand-in for the megvii ID-card quality licence manager
 * (com.megvii.idcardquality.IDCardQualityLicenseManager), an outside library that no registry
 * serves. No licence is ever granted: checkCachedLicense always answers 0.
 */
package com.megvii.idcardquality;

import android.content.Context;

import com.megvii.licensemanager.ILicenseManager;

public class IDCardQualityLicenseManager implements ILicenseManager {

    public IDCardQualityLicenseManager(Context context) {
    }

    @Override
    public long checkCachedLicense() {
        return 0;
    }
}
