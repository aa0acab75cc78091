/*
 * Classifies a scanned string on a worker thread and acts on it. A string under the configured
 * code-scan address is fetched over HTTP with a timestamp and an MD5 check value, and the reply
 * body goes to scanResultHandler as message 305. Any other http or https address opens in
 * HtmlProtocolActivity, and any other string is reported as message 306.
 */
package com.brarivio.pay.activity.codescan;

import android.os.Message;
import android.text.TextUtils;

import com.brarivio.pay.R;
import com.brarivio.pay.activity.html.HtmlProtocolActivity;
import com.brarivio.pay.config.Config;
import com.brarivio.pay.encrypt.Md5Utils;
import com.brarivio.pay.http.HttpClientHelper;
import com.brarivio.pay.sdk.http.HttpSendResult;

import java.util.HashMap;

final class ScanDataRunnable implements Runnable {
    final MipcaActivityCapture activity;
    private final String scanData;

    ScanDataRunnable(MipcaActivityCapture activity, String scanData) {
        super();
        this.activity = activity;
        this.scanData = scanData;
    }

    @Override
    public final void run() {
        // The same timestamp goes into the check string and the 'tm' parameter. Example: for a
        // scan ending in '?id=42', the part after the first '=' is '42', so the check string is
        // '42' plus the timestamp plus the salt. With no '=', indexOf gives -1 and the whole scan
        // is used.
        this.activity.timeStamp = String.valueOf(System.currentTimeMillis());
        // 校验串：二维码参数值 + 时间戳 + 签名盐
        String checkSource = (new StringBuilder(String.valueOf(this.scanData.substring(this.scanData.indexOf("=") + 1)))).append(this.activity.timeStamp).append("YOUR_SIGN_SALT").toString();
        String bstring = "bstring=" + checkSource;
        if(isCodeScanUrl(this.scanData, Config.getCodeScanURL(1))) {
            String checkValue = Md5Utils.md5(checkSource);
            HashMap params;
            (params = new HashMap()).put("tm", this.activity.timeStamp);
            params.put("ckv", checkValue);
            HttpClientHelper httpClient = new HttpClientHelper();
            // The request goes to the scanned address itself, with tm and ckv added as parameters;
            // a null result is sent as an empty 305.
            HttpSendResult result = httpClient.get(this.scanData, params);
            if(result == null) {
                // An empty 305 makes the handler show network_not_work on the main thread.
                this.activity.scanResultHandler.sendEmptyMessage(305);
            } else {
                Message message;
                (message = this.activity.scanResultHandler.obtainMessage()).what = 305;
                message.obj = result.getResponseBody();
                this.activity.scanResultHandler.sendMessage(message);
            }
        } else if(!this.scanData.regionMatches(true, 0, "https://", 0, 8) && !this.scanData.regionMatches(true, 0, "http://", 0, 7)) {
            Message message;
            (message = this.activity.scanResultHandler.obtainMessage()).what = 306;
            this.activity.scanResultHandler.sendMessage(message);
        } else {
            // Other web addresses are passed in the activity's extras under TOOUTWEBVIEW.
            this.activity.extras.putString("TOOUTWEBVIEW", this.scanData);
            this.activity.openPageWithData(HtmlProtocolActivity.class, this.activity.extras, false);
        }

    }

    private static boolean isCodeScanUrl(String data, String base) {
        if (TextUtils.isEmpty(base) || !data.startsWith(base)) {
            return false;
        }
        int schemeEnd = base.indexOf("://");
        int hostStart = schemeEnd < 0 ? 0 : schemeEnd + 3;
        if (data.length() == base.length() || base.indexOf('/', hostStart) >= 0) {
            return true;
        }
        char next = data.charAt(base.length());
        return next == '/' || next == '?' || next == '#' || next == ':';
    }
}
