/*
 * Shows remote images in ImageViews through a soft-reference cache and one background loader
 * thread per instance. displayImage tags the view with the file name and calls loadBitmap, which
 * returns a cached bitmap or queues a LoadTask and wakes LoaderThread. LoaderThread downloads,
 * caches and posts the task to LoadHandler, which runs ImageViewCallback on the thread that built
 * the loader. cache and pendingTasks are synchronized collections shared by both threads.
 */
package com.brarivio.pay.util;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.widget.ImageView;

import com.brarivio.pay.config.Config;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 
 * 图片加载(有缓冲)类
 */
public final class ImageLoader {
    private static ImageLoader instance = null;

    private static Object lock = new Object();

    /**
     * LoaderThread keeps looping while this is true; the constructor sets it before starting the
     * thread.
     */
    boolean running = false;

    /**
     * Built with Handler's no-argument constructor, so callbacks run on the thread that constructs
     * the loader, and that thread needs a Looper.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new LoadHandler(this);

    private Runnable loaderRunnable = new LoaderThread(this);

    // 缓存图片
    Map<String, SoftReference<Bitmap>> cache = Collections.synchronizedMap(new HashMap<String, SoftReference<Bitmap>>());

    // Shared with the loader thread, as the cache is.
    List<LoadTask> pendingTasks = Collections.synchronizedList(new ArrayList<LoadTask>());

    public ImageLoader() {
        if (!running) {
            running = true;
        }

        new Thread(loaderRunnable).start();
    }


    /**
     * 载入图片
     * 
     * @param url
     *            URL
     * @param callback
     *            回调
     * @return 缓存中的图片，没有时返回null
     */
    private Bitmap loadBitmap(String url, BitmapCallback callback) {
        // A soft reference whose bitmap was reclaimed is dropped, so the image is queued for
        // download again.
        if (cache.containsKey(url)) {
            SoftReference<Bitmap> ref = cache.get(url);
            Bitmap bitmap = ref.get();

            if (bitmap != null) {
                String msg = "return image in cache" + url;

                return bitmap;
            } else
                cache.remove(url);
        }

        LoadTask task = new LoadTask(this);
        task.url = url;
        task.callback = callback;
        String msg = "new Task ," + url;

        pendingTasks.add(task);

        // LoaderThread waits on its own monitor, so notifying loaderRunnable here wakes it to
        // drain the queue.
        synchronized (loaderRunnable) {
            loaderRunnable.notify();
        }

        return null;
    }

    /**
     * The first call builds the shared loader and starts its thread; later calls return the same
     * one.
     */
    public static ImageLoader getInstance() {
        if (ImageLoader.instance == null) {
            synchronized (lock) {
                ImageLoader.instance = new ImageLoader();
            }
        }

        return ImageLoader.instance;
    }

    public static void showLocalImage(final ImageView view, final String filePath) {
        Bitmap bitmap = BitmapFactory.decodeFile(filePath);
        view.setImageBitmap(bitmap);
    }
    
    public static void showImage(final ImageView view, final String url,final int defaultResID) {
        if (url == null || "".equals(url)) {
            view.setImageResource(defaultResID);
        } else {
            // Everything from the first dot on is dropped and ".png" appended, so "abc.jpg"
            // becomes getBnkLogo() + "abc.png".
            String bankID = url;
            if (bankID.indexOf(".") >= 0) {
                bankID = bankID.substring(0, bankID.indexOf("."));
            }
            String fileName = Config.getBnkLogo() + bankID + ".png";

            ImageLoader.getInstance().displayImage(view, fileName,
                    defaultResID, false);
        }
    }

    private void displayImage(ImageView view, String fileName, int resID,
            boolean round) {
        // The tag lets ImageViewCallback ignore a download that finishes after the view was given
        // a different file.
        view.setTag(fileName);

        Bitmap cacheBitmap = loadBitmap(fileName, new ImageViewCallback(this,
                view, round, resID));

        if (cacheBitmap == null) {
            view.setImageResource(resID);
        } else {
            if (round)
                cacheBitmap = ImageUtil.toRoundBitmap(cacheBitmap);

            view.setImageBitmap(cacheBitmap);
        }
    }

    public static void showRoundImage(ImageView view, String fileName, int resID) {
        if (StringUtils2.isEmpty(fileName)) {
            view.setImageResource(resID);
        } else {
            ImageLoader.getInstance().displayImage(view, fileName, resID, true);
        }
    }

    /**
     * according to a url ,delete caches
     */
    public final void removeCache(String url){
        if(cache.containsKey(url)){
            cache.remove(url);
        }
    }

    /**
     * Shows the picture at url, with defaultResID until it has loaded.
     */
    public void displayImage(ImageView view, String url, int defaultResID) {
        displayImage(view, url, defaultResID, false);
    }
}
