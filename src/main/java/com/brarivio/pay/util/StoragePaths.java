package com.brarivio.pay.util;

import android.os.Environment;

import java.io.File;

/**
 * Where the update service saves the downloaded package, and where the install intent reads it.
 */
public final class StoragePaths {
	public static File filesDir = new File(Environment.getExternalStorageDirectory(), "update.apk");
}
