/*
 * Loads a raw image resource downsampled to roughly 480x800, then re-encodes it as JPEG until it
 * fits about 300 KB. loadScaledBitmap reads the size, picks a sample size and decodes;
 * compressToLimit does the JPEG pass.
 */
package com.brarivio.pay.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class ScaledBitmapLoader {
	static ByteArrayOutputStream compressBuffer;

	private static InputStream resourceStream;

	public static Bitmap loadScaledBitmap(Context context, int mBgImgId) {
		resourceStream = context.getResources().openRawResource(mBgImgId);
		BitmapFactory.Options options = new BitmapFactory.Options();
		// This first decode fills options with the dimensions only and returns no pixels.
		options.inJustDecodeBounds = true;
		Bitmap bitmap = BitmapFactory.decodeStream(resourceStream, null,
				options);
		try {
			resourceStream.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		options.inJustDecodeBounds = false;
		int be = 1;
		float wmax = 480;
		float hmax = 800;
		// A landscape image divides its width by 480 and a portrait image its height by 800,
		// truncated: 1920x1080 gives 4 and 1080x1920 gives 2. Square and small images keep 1.
		if (options.outWidth > options.outHeight && options.outWidth > wmax) {
			be = (int) (options.outWidth / wmax);
		} else if (options.outWidth < options.outHeight
				&& options.outHeight > hmax) {
			be = (int) (options.outHeight / hmax);
		}
		if (be <= 0)
			be = 1;
		options.inSampleSize = be;

		// Reopened because the bounds pass consumed the first stream.
		resourceStream = context.getResources().openRawResource(mBgImgId);
		bitmap = BitmapFactory.decodeStream(resourceStream, null, options);
		try {
			resourceStream.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		bitmap = compressToLimit(bitmap);
		return bitmap;
	}

	private static Bitmap compressToLimit(Bitmap bitmap) {
		int options = 100;
		compressBuffer = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, options, compressBuffer);
		// Integer division lets up to 307,199 bytes pass; each pass lowers quality by 10.
		while (compressBuffer.toByteArray().length / 1024 > 300) {
			compressBuffer.reset();
			bitmap.compress(Bitmap.CompressFormat.JPEG, options, compressBuffer);
			options -= 10;
		}
		ByteArrayInputStream isBm = new ByteArrayInputStream(
				compressBuffer.toByteArray());
		return BitmapFactory.decodeStream(isBm, null, null);
	}
}
