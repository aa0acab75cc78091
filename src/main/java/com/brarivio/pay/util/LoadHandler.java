/*
 * Receives a finished LoadTask from LoaderThread and calls its callback with the url and bitmap on
 * this handler's thread.
 */
package com.brarivio.pay.util;

import android.os.Handler;
import android.os.Message;

final class LoadHandler extends Handler {
    final ImageLoader loader;

    LoadHandler(ImageLoader _loader) {
        super();
        loader = _loader;
    }

    @Override
    public final void handleMessage(Message msg) {
        LoadTask cur_task = (LoadTask) msg.obj;
        cur_task.callback.onBitmapLoaded(cur_task.url, cur_task.bitmap);
    }
}
