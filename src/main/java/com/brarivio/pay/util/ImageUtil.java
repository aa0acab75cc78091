/*
 * Bitmap helpers for scaling, downloading, decoding, cropping to a circle and fitting resources to
 * image views, plus a lookup from status code to icon for text views. Each method stands alone.
 * The resource-fitting methods decode through the application context and give the view a copy
 * scaled by width.
 */
package com.brarivio.pay.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarivio.pay.R;
import com.brarivio.pay.application.AndroidApplication;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

@SuppressLint("SdCardPath")
public final class ImageUtil {
	public static int getIntTag(ImageView img) {
		// The tag must be an Integer; a null tag makes the unboxing on return throw
		// NullPointerException, and any other type fails the cast.
		Integer tag = (Integer) img.getTag();
		return tag;
	}

	public static Bitmap scaleBitmap(Bitmap bitmap, float scalerate) {
		Matrix matrix = new Matrix();
		matrix.postScale(scalerate, scalerate);
		// Both axes use the same factor, so 0.5 turns a 200x100 bitmap into 100x50; filtering is
		// on.
		Bitmap resizeBmp = Bitmap.createBitmap(bitmap, 0, 0,
				bitmap.getWidth(), bitmap.getHeight(), matrix, true);
		return resizeBmp;
	}

	@SuppressLint("TrulyRandom")
	public static Bitmap downloadBitmap(String urlString) {
		Bitmap bm = null;
		URL url = null;
		HttpURLConnection conn = null;
		try {
			url = new URL(urlString);
			conn = (HttpURLConnection) url.openConnection();
			conn.setDoInput(true);
			conn.connect();
			InputStream is = conn.getInputStream();
			// The stream is closed even if decoding throws; data that is not an image decodes to
			// null.
			try {
				bm = BitmapFactory.decodeStream(is);
			} finally {
				is.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
			bm = null;
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
		return bm;
	}

	public static Bitmap decodeBitmapBytes(byte[] in) {
		InputStream stream = new ByteArrayInputStream(in);
		return BitmapFactory.decodeStream(stream);
	}

	public static Drawable toDrawable(Bitmap bitmap) {
		return new BitmapDrawable(bitmap);
	}

	public static void setStatusIcon(Context ctx, String ret, TextView view) {
		Resources res = ctx.getResources();
		Drawable drawable = null;
		// Codes are compared exactly and case-sensitively. This group gets the success icon, the
		// next group the failure icon, and every other code the waiting icon; a null code throws.
		if (ret.equals("BD") || ret.equals("P2") || ret.equals("RF")
				|| ret.equals("RP") || ret.equals("S1") || ret.equals("S2")
				|| ret.equals("S8") || ret.equals("S9") || ret.equals("03")
				|| ret.equals("04")) {
			drawable = res.getDrawable(R.drawable.icon_success);
		} else if (ret.equals("B3") || ret.equals("B4") || ret.equals("B6")
				|| ret.equals("BE") || ret.equals("BF") || ret.equals("C3")
				|| ret.equals("C4") || ret.equals("D3") || ret.equals("D4")
				|| ret.equals("E1") || ret.equals("F1") || ret.equals("F2")
				|| ret.equals("F8") || ret.equals("H3") || ret.equals("H4")
				|| ret.equals("R7") || ret.equals("R8") || ret.equals("R9")
				|| ret.equals("S3") || ret.equals("S4") || ret.equals("S6")
				|| ret.equals("S7") || ret.equals("F") || ret.equals("01")) {
			drawable = res.getDrawable(R.drawable.icon_fail);
		} else {
			drawable = res.getDrawable(R.drawable.icon_wait);
		}

		// setCompoundDrawables needs bounds to draw, so they are set to the drawable's minimum
		// size; the icon sits to the right of the text.
		drawable.setBounds(0, 0, drawable.getMinimumWidth(),
				drawable.getMinimumHeight());

		view.setCompoundDrawables(null, null, drawable, null);
	}

	public static void fitResourceToWidth(ImageView targetView, int resId) {
		Bitmap bitmap = BitmapFactory.decodeResource(AndroidApplication
				.getAppContext().getResources(), resId);
		if (bitmap != null) {
			DisplayMetrics dm = new DisplayMetrics();
			WindowManager wm = (WindowManager) AndroidApplication
					.getAppContext().getSystemService(Context.WINDOW_SERVICE);
			wm.getDefaultDisplay().getMetrics(dm);
			// Scales to a third of the screen width: a 720-pixel-wide resource on a 1080-pixel
			// screen gets ratio 360/720 = 0.5, and its height is scaled by the same ratio.
			int targetWidth = dm.widthPixels / 3;

			int w = bitmap.getWidth();
			int h = bitmap.getHeight();
			float scaleRatio = (float) targetWidth / w;
			targetView.setAdjustViewBounds(true);
			Matrix matrix = new Matrix();
			matrix.setScale(scaleRatio, scaleRatio);
			Bitmap newBitmap = Bitmap
					.createBitmap(bitmap, 0, 0, w, h, matrix, true);
			if (bitmap != null && bitmap.isRecycled()) {
				bitmap.recycle();
			}
			targetView.setImageBitmap(newBitmap);
		}
	}

	public static Bitmap toRoundBitmap(Bitmap bitmap) {
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		float roundPx;
		float left, right, top, bottom, dst_left, dst_top, dst_right, dst_bottom;
		// Crops a centred square from the longer side: for 200x300, top = 50 and bottom = 250, the
		// output is 200x200, and a radius of 100 makes the rounded rectangle a circle.
		if (width <= height) {
			// Halving uses integer division, so odd sizes round down; a 201-pixel side gives a
			// radius of 100.
			roundPx = width / 2;
			top = (height - width) / 2;
			bottom = top + width;
			left = 0;
			right = width;
			height = width;
			dst_left = 0;
			dst_top = 0;
			dst_right = width;
			dst_bottom = width;
		} else {
			roundPx = height / 2;
			float clip = (width - height) / 2;
			left = clip;
			right = width - clip;
			top = 0;
			bottom = height;
			width = height;
			dst_left = 0;
			dst_top = 0;
			dst_right = height;
			dst_bottom = height;
		}

		// ARGB_4444 keeps an alpha channel, so the area outside the circle stays transparent, at a
		// lower colour depth.
		Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
		Canvas canvas = new Canvas(output);

		final int color = 0xff424242;
		final Paint paint = new Paint();
		final Rect src = new Rect((int) left, (int) top, (int) right, (int) bottom);
		final Rect dst = new Rect((int) dst_left, (int) dst_top, (int) dst_right, (int) dst_bottom);
		final RectF rectF = new RectF(dst);

		paint.setAntiAlias(true);

		canvas.drawARGB(0, 0, 0, 0);
		paint.setColor(color);
		canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

		// SRC_IN keeps source pixels only where the circle was painted, so only the circle's
		// coverage matters, not its colour.
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, src, dst, paint);
		return output;
	}

	public static void scaleResourceToView(ImageView targetView, int resId) {
		Bitmap bitmap = BitmapFactory.decodeResource(AndroidApplication
				.getAppContext().getResources(), resId);
		if (bitmap != null) {
			// getWidth reports the laid-out width, which is 0 before layout.
			int targetWidth = targetView.getWidth();
			Log.e("PicUtil", targetWidth + "");
			int w = bitmap.getWidth();
			Log.e("PicUtil", w + "");
			int h = bitmap.getHeight();
			Log.e("PicUtil", h + "");
			float scaleRatio = (float) targetWidth / w;
			targetView.setAdjustViewBounds(true);
			Matrix matrix = new Matrix();
			matrix.setScale(scaleRatio, scaleRatio);
			Bitmap newBitmap = Bitmap
					.createBitmap(bitmap, 0, 0, w, h, matrix, true);
			// createBitmap can return the source itself when nothing changes, so the source is
			// recycled only when a separate copy exists.
			if (bitmap != null && newBitmap != bitmap && !bitmap.isRecycled()) {
				 bitmap.recycle();
			}
			targetView.setImageBitmap(newBitmap);
		}
	}

}
