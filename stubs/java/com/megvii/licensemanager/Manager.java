/*
 * Stand-in for the megvii licence fetcher (com.megvii.licensemanager.Manager), an outside library
 * that no registry serves. It stands in for an unreachable licence server: no licence is ever
 * obtained, so the registered managers keep refusing.
 */
package com.megvii.licensemanager;

import android.content.Context;

public class Manager {

    public Manager(Context context) {
    }

    public void registerLicenseManager(ILicenseManager licenseManager) {
    }

    public void takeLicenseFromNetwork(String uuid) {
    }
}
