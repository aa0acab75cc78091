/*
 * Stand-in for the megvii liveness screen (com.megvii.demo.LivenessActivity), an outside library
 * that no registry serves. It asks LivenessLicenseManager first; refused, as it always is, it
 * returns at once the extra "result" with resultcode R.string.aufail.
 */
package com.megvii.demo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.megvii.livenessdetection.LivenessLicenseManager;

public class LivenessActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (new LivenessLicenseManager(this).checkCachedLicense() <= 0) {
            setResult(RESULT_OK, new Intent().putExtra("result", "{\"resultcode\":" + R$string.aufail + "}"));
            finish();
        }
    }
}
