/*
 * Loads bank logos by URL into ImageViews and keeps the bitmaps in a soft-reference cache. display
 * builds the URL and tags the view. loadBitmap answers from the cache, or queues a LoadTask and
 * wakes the LoadWorker thread, which downloads, caches and posts the task to ResultHandler for the
 * ImageViewCallback. The cache and the queue are synchronized collections because that thread and
 * callers share them.
 */
package com.brarivio.pay.sdk.util;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Handler;
import android.widget.ImageView;

import com.brarivio.pay.sdk.config.Config;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ImageLoader {

    private static Object instanceLock = new Object();
    
    private static ImageLoader instance = null;

    public static ImageLoader getInstance(){
        if (instance == null) {
        	synchronized (instanceLock) {
        		instance = new ImageLoader();
            }
        }
        return instance;
    }
    
    public static void display(ImageView imageView, String logocode, int defaultDrawableId) {
        if ((logocode==null) || "".equals(logocode)) {
            imageView.setImageResource(defaultDrawableId);
            return;
        }
        // Everything from the first dot on is dropped before .png is appended, so logo.gif becomes
        // logo.png and a.b.png becomes a.png.
        int extSplitter = logocode.indexOf(".");
		if(extSplitter>=0){
			logocode = logocode.substring(0, logocode.indexOf("."));
		}
        String urlString = Config.getBnkLogo() + logocode + ".png";
        ImageLoader imageLoader = getInstance();
        // The tag records which URL the view now expects; ImageViewCallback compares against it
        // when the download completes.
        imageView.setTag(urlString);
        Bitmap bitmap = imageLoader.loadBitmap(urlString, new ImageViewCallback(imageLoader, imageView, defaultDrawableId));
        if (bitmap == null) {
            imageView.setImageResource(defaultDrawableId);
        } else {
            imageView.setImageBitmap(bitmap);
        }
    }

    boolean running = false;

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the loader, so
     * that thread runs the callbacks.
     */
    @SuppressLint("HandlerLeak")
	Handler handler = new ResultHandler(this);
    private Runnable workerRunnable = new LoadWorker(this);

    // Both are shared with the worker thread.
    Map<String, SoftReference<Bitmap>> cache = Collections.synchronizedMap(new HashMap<String, SoftReference<Bitmap>>());
    List<LoadTask> taskQueue = Collections.synchronizedList(new ArrayList<LoadTask>());

    public ImageLoader() {
        if (!running) {
            running = true;
        }
        Thread worker = new Thread(workerRunnable);
        worker.start();
    }

    private Bitmap loadBitmap(String url, BitmapCallback callback) {
        if (cache.containsKey(url)) {
            SoftReference<Bitmap> reference = cache.get(url);
            // A cleared soft reference, or the null stored after a failed download, drops the
            // entry so the URL is fetched again.
            Bitmap bitmap = reference.get();
            if (bitmap != null) {
                String debugString = "return image in cache" + url;
            	return bitmap;
            } else {
                //bitmap is gc'ed.
                cache.remove(url);
            }
        }
        LoadTask task = new LoadTask(this);
        task.url = url;
        task.callback = callback;
        String debugString = "new Task ," + url;
        taskQueue.add(task);
        // The notify uses the monitor the worker waits on, which is the LoadWorker instance
        // itself.
        synchronized (workerRunnable) {
            workerRunnable.notify();
        }
        return null;
    }

}
