/*
 * Decodes a QR code from the gallery image at the activity's imagePath on a worker thread. It
 * reports back through scanResultHandler: message 300 carries the decoded text, and message 303
 * carries a failure text.
 */
package com.brarivio.pay.activity.codescan;

import android.os.Message;

final class DecodeRunnable implements Runnable {
    final MipcaActivityCapture activity;

    DecodeRunnable(MipcaActivityCapture activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void run() {
        com.google.zxing.Result result;
        if((result = this.activity.decodeImage(this.activity.imagePath)) != null) {
            Message message;
            (message = this.activity.scanResultHandler.obtainMessage()).what = 300;
            message.obj = result.getText();
            this.activity.scanResultHandler.sendMessage(message);
        } else {
            Message message;
            (message = this.activity.scanResultHandler.obtainMessage()).what = 303;
            message.obj = "Scan failed!";
            this.activity.scanResultHandler.sendMessage(message);
        }
    }
}
