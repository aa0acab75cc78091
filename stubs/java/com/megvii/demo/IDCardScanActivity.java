/*
 * Stand-in for the megvii ID-card scanner screen (com.megvii.demo.IDCardScanActivity), an outside
 * library that no registry serves. It asks IDCardQualityLicenseManager first; refused, as it always
 * is, it ends at once, cancelled.
 */
package com.megvii.demo;

import android.app.Activity;
import android.os.Bundle;

import com.megvii.idcardquality.IDCardQualityLicenseManager;

public class IDCardScanActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (new IDCardQualityLicenseManager(this).checkCachedLicense() <= 0) {
            setResult(RESULT_CANCELED);
            finish();
        }
    }
}
