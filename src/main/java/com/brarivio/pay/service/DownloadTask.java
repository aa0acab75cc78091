/*
 * Downloads the update package on a worker thread by calling UpdateApkService.downloadApk with
 * Config.getApkUpdate() plus AboutUsActivity.currentVersion, saving to StoragePaths.filesDir. It
 * then reports back through the single Message it was given, posted to the service's
 * UpdateHandler: what 1 for a positive byte count, and what 0 when the download throws.
 */
package com.brarivio.pay.service;

import android.os.Handler;
import android.os.Message;

import com.brarivio.pay.activity.version.AboutUsActivity;
import com.brarivio.pay.config.Config;
import com.brarivio.pay.util.StoragePaths;

final class DownloadTask implements Runnable
{
    final UpdateApkService service;

    private final Message message;

    private final Handler handler;

    DownloadTask(UpdateApkService service, Message message, Handler handler)
    {
        this.service = service;
        this.message = message;
        this.handler = handler;
    }

    public final void run()
    {
        try
        {
            long downloadCount =
                    this.service.downloadApk(Config.getApkUpdate()
                            + AboutUsActivity.currentVersion,
                            StoragePaths.filesDir.toString());

            // A download that ends with zero bytes sends no message, so the handler never runs and
            // never stops the service in that case.
            if (downloadCount > 0L)
            {
                message.what = 1;
                handler.sendMessage(message);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            message.what = 0;
            handler.sendMessage(message);
        }
    }
}
