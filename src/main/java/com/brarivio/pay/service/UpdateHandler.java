/*
 * Receives DownloadTask's result on the Looper of the thread that ran onStartCommand. It posts a
 * final notification under the service's notificationId, replacing the progress one, and then
 * stops UpdateApkService. what 0 shows a failure text that opens the existing pendingIntent; what
 * 1 first rebuilds pendingIntent to view the downloaded package; any other value only stops the
 * service.
 */
package com.brarivio.pay.service;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import com.brarivio.pay.R;
import com.brarivio.pay.util.StoragePaths;

final class UpdateHandler extends Handler
{
    final UpdateApkService service;

    UpdateHandler(UpdateApkService service)
    {
        this.service = service;
    }

    public final void handleMessage(Message message)
    {
        switch (message.what)
        {
            // 下载失败
            case 0:
                service.notification = new Notification.Builder(service)
                        .setSmallIcon(R.drawable.ic_launcher)
                        .setContentTitle(service.appName)
                        .setContentText(service.getString(R.string.DIALOG_DOWNLOAD_FAIL_MSG))
                        .setContentIntent(service.pendingIntent).build();
                service.notificationManager.notify(service.notificationId,
                        service.notification);
                service.stopService(new Intent(service, UpdateApkService.class));
                break;

            // 下载成功
            case 1:
                // The data is a file URI for StoragePaths.filesDir, the same path DownloadTask
                // passed as the save target, typed as an Android package archive. Tapping the
                // notification opens whatever activity handles that type.
                Uri uri = Uri.fromFile(StoragePaths.filesDir);
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(uri,
                        "application/vnd.android.package-archive");
                // Overwrites the service's shared pendingIntent, so the notification built next
                // opens the package view instead of AboutUsActivity.
                service.pendingIntent = PendingIntent.getActivity(service,
                        0,
                        intent,
                        PendingIntent.FLAG_IMMUTABLE);
                service.notification = new Notification.Builder(service)
                        .setSmallIcon(R.drawable.ic_launcher)
                        .setContentTitle(service.appName)
                        .setContentText(service.getString(R.string.DIALOG_DOWNLOAD_SUCCEED_MSG))
                        .setContentIntent(service.pendingIntent).build();
                // 如果用户点击了notification是去安装
                service.notificationManager.notify(service.notificationId,
                        service.notification);
                // 结束服务
                service.stopService(new Intent(service, UpdateApkService.class));
                break;

            default:
                service.stopService(new Intent(service, UpdateApkService.class));
                break;
        }
    }
}
