/*
 * Background loop that takes LoadTasks from ImageLoader in queue order, downloads each, caches it
 * and hands it to the loader's handler.
 */
package com.brarivio.pay.util;

import android.os.Message;

import java.lang.ref.SoftReference;

final class LoaderThread implements Runnable {
    final ImageLoader loader;

    LoaderThread(ImageLoader _loader) {
        loader = _loader;
    }

    @Override
    public final void run() {
        while (loader.running) {
            while (loader.pendingTasks.size() > 0) {
                LoadTask cur_task = loader.pendingTasks.remove(0);

                cur_task.bitmap = ImageUtil.downloadBitmap(cur_task.url);

                // A failed download stores a null reference, which loadBitmap later treats as a
                // miss and queues again.
                loader.cache.put(cur_task.url, new SoftReference<>(
                        cur_task.bitmap));

                if (loader.handler != null) {
                    Message message = loader.handler.obtainMessage();
                    message.obj = cur_task;
                    loader.handler.sendMessage(message);
                }
            }

            synchronized (this) {
                try {
                    // Checking the queue while holding the monitor that loadBitmap notifies on
                    // means a task added after the drain is not missed.
                    if (loader.pendingTasks.size() == 0) {
                        wait();
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
