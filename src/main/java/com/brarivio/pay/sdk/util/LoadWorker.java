/*
 * Runs the background loop of the image loader. It drains the task queue, downloading each URL,
 * caching a soft reference and handing the task to the loader's handler, then sleeps until
 * notified.
 */
package com.brarivio.pay.sdk.util;

import android.graphics.Bitmap;
import android.os.Message;

import java.lang.ref.SoftReference;

final class LoadWorker implements Runnable {

    final ImageLoader loader;

    LoadWorker(ImageLoader worker) {
        loader = worker;
    }

    @Override
	public final void run() {
        while (loader.running) {
            while (loader.taskQueue.size() > 0) {
                LoadTask task = loader.taskQueue.remove(0);
                task.bitmap = BitmapDownloader.downloadBitmap(task.url);
                SoftReference<Bitmap> reference = new SoftReference<Bitmap>(task.bitmap);
                loader.cache.put(task.url, reference);

                if (loader.handler != null) {
                    Message msg = loader.handler.obtainMessage();
                    msg.obj = task;
                    loader.handler.sendMessage(msg);
                }
            }

            // The queue is checked while this monitor is held. A task added after the drain is
            // then either seen here, or its notify waits until wait releases the lock, so no
            // wakeup is lost.
            synchronized (this) {
                try {
                    if (loader.taskQueue.size() == 0) {
                        wait();
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

}
