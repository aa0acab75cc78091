/*
 * Stand-in for the megvii liveness licence manager
 * (com.megvii.livenessdetection.LivenessLicenseManager), an outside library that no registry
 * serves. No licence is ever granted: checkCachedLicense always answers 0.
 */
package com.megvii.livenessdetection;

import android.content.Context;

import com.megvii.licensemanager.ILicenseManager;

public class LivenessLicenseManager implements ILicenseManager {

    public LivenessLicenseManager(Context context) {
    }

    @Override
    public long checkCachedLicense() {
        return 0;
    }
}
