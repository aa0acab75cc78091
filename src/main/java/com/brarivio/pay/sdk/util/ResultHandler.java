/*
 * Delivers a finished LoadTask on the handler's thread by passing its URL and bitmap to the task's
 * callback.
 */
package com.brarivio.pay.sdk.util;

import android.os.Handler;
import android.os.Message;

final class ResultHandler extends Handler {

    final ImageLoader loader;

    ResultHandler(ImageLoader imageLoader) {
        loader = imageLoader;
    }

    @Override
	public final void handleMessage(Message msg) {
        LoadTask task = (LoadTask)msg.obj;
        task.callback.onBitmapLoaded(task.url, task.bitmap);
    }

}
