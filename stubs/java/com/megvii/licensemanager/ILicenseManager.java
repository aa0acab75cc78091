/*
 * Stand-in for the megvii licence manager interface (com.megvii.licensemanager.ILicenseManager),
 * an outside library that no registry serves.
 */
package com.megvii.licensemanager;

public interface ILicenseManager {

    /** Seconds of licence left in the cache; 0 when there is none. */
    long checkCachedLicense();
}
