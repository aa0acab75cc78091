/*
 * Downloads an updated app package in the background and shows its progress in a status-bar
 * notification. onStartCommand builds the notification with a custom RemoteViews progress layout
 * under notificationId. It then creates an UpdateHandler and starts a DownloadTask thread, which
 * calls downloadApk to stream the file to disk and refresh that notification in 5% steps.
 * UpdateHandler then replaces the notification with a success or failure one and stops the
 * service, reading appName, notificationManager, notificationId and pendingIntent from these
 * package-visible fields.
 */
package com.brarivio.pay.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.widget.RemoteViews;

import com.brarivio.pay.R;
import com.brarivio.pay.activity.version.AboutUsActivity;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class UpdateApkService extends Service
{
    String appName;

    Notification notification;

    NotificationManager notificationManager;

    RemoteViews notificationView;

    Intent aboutUsIntent;

    // 通知ID
    int notificationId = 0;

    PendingIntent pendingIntent;

    @Override
    public IBinder onBind(Intent intent)
    {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {
        // 通知栏
        appName = getResources().getString(R.string.app_name);
        notificationManager = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
        notification =
                new Notification(R.drawable.ic_launcher,
                        getString(R.string.app_name),
                        System.currentTimeMillis());

        notification.flags = Notification.FLAG_INSISTENT;

        // 通知自定义View
        notificationView =
                new RemoteViews(getPackageName(),
                        R.layout.notification_item);

        notificationView.setTextViewText(R.id.notificationTitle,
                getString(R.string.DIALOG_PROGRESS_DOWNLOAD_MSG));

        notificationView.setTextViewText(R.id.notificationPercent,
                "0%");

        notificationView.setProgressBar(R.id.notificationProgress,
                100,
                0,
                false);

        notification.contentView = notificationView;

        // 点击跳转界面
        aboutUsIntent = new Intent(this, AboutUsActivity.class);
        pendingIntent =
                PendingIntent.getActivity(this,
                        0,
                        aboutUsIntent,
                        PendingIntent.FLAG_IMMUTABLE);

        notification.contentIntent = pendingIntent;

        // downloadApk and UpdateHandler notify with this same id, so each later notify replaces
        // this notification instead of adding another.
        notificationManager.notify(notificationId, notification);

        // 下载更新APP
        Handler handler = new UpdateHandler(this);

        Message message = new Message();

        // UpdateHandler was created on this thread, and its implicit Handler() constructor binds
        // it to this thread's Looper. DownloadTask's result is therefore handled here, not on the
        // new download thread.
        new Thread(new DownloadTask(this, message, handler)).start();

        return START_NOT_STICKY;
    }

    /**
     * Streams urlStr into the file path gsaveFileNmae, overwriting it, and returns the number of
     * bytes written. It runs on DownloadTask's worker thread and updates notificationView and
     * notificationManager, so onStartCommand must have set them first. Any exception reaches the
     * caller once the finally block has closed everything.
     */
    public final long downloadApk(String urlStr, String gsaveFileNmae) throws Exception
    {
        URL url = new URL(urlStr);
        HttpURLConnection conn = (HttpURLConnection)url.openConnection();

        InputStream is = null;
        FileOutputStream fos = null;
        try
        {
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);

            int fileSize = conn.getContentLength();

            int responseCode = conn.getResponseCode();

            // Only a 404 is rejected here. Other error codes reach getInputStream, which throws
            // IOException for HTTP error responses.
            if (responseCode == 404)
            {
                throw new Exception("fail!");
            }
            is = conn.getInputStream();
            fos = new FileOutputStream(gsaveFileNmae, false);

            int readSize = 0;
            int totalReadSize = 0;
            int downloadPrecent = 0;
            byte buf[] = new byte[1024];

            while ((readSize = is.read(buf)) != -1)
            {
                fos.write(buf, 0, readSize);
                totalReadSize += readSize;

                // 每隔5%更新状态栏
                if ((downloadPrecent == 0) || (totalReadSize * 100L / fileSize - 5) >= downloadPrecent)
                {
                    // The first chunk always raises the shown figure to 5%. After that, each chunk
                    // can add one 5% step once the real share reaches the shown value plus 5.
                    // Example: with fileSize 100000, the first chunk shows 5%, and 10% appears
                    // once totalReadSize*100/100000 is at least 10, i.e. at 10000 bytes. The 100L
                    // keeps the product in long arithmetic.
                    downloadPrecent += 5;
                    notificationView.setTextViewText(R.id.notificationPercent,
                            downloadPrecent + "%");

                    notificationView.setProgressBar(R.id.notificationProgress,
                            100,
                            downloadPrecent,
                            false);

                    notificationManager.notify(notificationId, notification);
                }
            }

            return totalReadSize;
        }
        finally
        {
            // Disconnects first, then closes the input stream; the inner finally still closes the
            // file stream if closing the input stream throws.
            if (conn != null)
                conn.disconnect();
            // 关闭stream
            try
            {
                if (is != null)
                    is.close();
            }
            finally
            {
                if (fos != null)
                    fos.close();
            }
        }
    }

}
