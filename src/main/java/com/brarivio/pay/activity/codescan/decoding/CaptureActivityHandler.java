package com.brarivio.pay.activity.codescan.decoding;

import android.os.Handler;

import com.brarivio.pay.activity.codescan.MipcaActivityCapture;
import com.brarivio.pay.activity.codescan.camera.CameraManager;
import com.google.zxing.BarcodeFormat;

import java.util.Vector;

/**
 * Runs the camera preview of the scan page.
 */
public final class CaptureActivityHandler extends Handler {

	private final MipcaActivityCapture activity;

	public CaptureActivityHandler(MipcaActivityCapture activity, Vector<BarcodeFormat> decodeFormats, String characterSet) {
		this.activity = activity;
		restartPreviewAndDecode();
	}

	public void restartPreviewAndDecode() {
		CameraManager.get().startPreview();
		activity.drawViewfinderFrame();
	}

	public void quit() {
		CameraManager.get().stopPreview();
		removeCallbacksAndMessages(null);
	}
}
