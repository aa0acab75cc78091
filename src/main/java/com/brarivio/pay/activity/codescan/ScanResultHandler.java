/*
 * Runs on the capture activity's main thread and turns worker messages into UI actions. Code 300
 * passes a gallery-decoded text to handleScanResult and code 303 shows a failure toast, both after
 * closing the progress dialog. Code 305 carries the service reply, which is parsed into
 * orderParams and leads to the fee payment screen or to SDK payment authentication. Code 306 marks
 * an unsupported code. Each failure path on 305 and 306 restarts the camera preview so scanning
 * can continue.
 */
package com.brarivio.pay.activity.codescan;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.brarivio.pay.R;
import com.brarivio.pay.application.AndroidApplication;
import com.brarivio.pay.entity.ClientHolder;
import com.brarivio.pay.http.response.CustomerInfoResponse;
import com.brarivio.pay.sdk.PaySdk;
import com.brarivio.pay.util.ToastUtil;
import com.brarivio.pay.util.UserInfoStore;

import java.util.HashMap;

final class ScanResultHandler extends Handler {
    final MipcaActivityCapture activity;

    ScanResultHandler(MipcaActivityCapture activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message message) {
        super.handleMessage(message);
        switch(message.what) {
            case 300:
                this.activity.progressDialog.dismiss();
                String scanText = (String)message.obj;
                this.activity.handleScanResult(scanText);
                break;
            case 303:
                this.activity.progressDialog.dismiss();
                // The literal 1 is the duration value of Toast.LENGTH_LONG.
                Toast.makeText(this.activity, (String)message.obj, 1).show();
                break;
            case 305:
                String response;
                // A null or empty body, as sent when the request returned nothing, shows the
                // network error.
                if(TextUtils.isEmpty(response = (String)message.obj)) {
                    this.activity.restartPreview();
                    ToastUtil.showResourceToast(this.activity, R.string.network_not_work);
                } else {
                    // 响应格式为 key=value&key=value
                    String[] pairs;
                    // At least four pairs are needed. Each pair splits only at its first '=', so a
                    // value may contain '='; a pair with no '=' maps to an empty string, and a
                    // repeated key keeps its last value. Example:
                    // 'returnCode=000000&orderType=1&orderToken=a=b&x' gives orderToken 'a=b' and
                    // x ''.
                    if((pairs = response.split("&")).length >= 4) {
                        this.activity.orderParams = new HashMap();

                        for(int index = 0; index < pairs.length; ++index) {
                            String[] pair = pairs[index].split("=", 2);
                            this.activity.orderParams.put(pair[0], pair.length > 1 ? pair[1] : "");
                        }

                        // Only returnCode '000000' counts as success. orderType '1' opens
                        // FeePaymentActivity with the order token so the user can enter an amount,
                        // '0' goes straight to SDK authentication, and any other type does
                        // nothing.
                        if("000000".equals(this.activity.orderParams.get("returnCode"))) {
                            if("1".equals(this.activity.orderParams.get("orderType"))) {
                                Intent intent = new Intent(this.activity, FeePaymentActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("orderToken", this.activity.orderParams.get("orderToken"));
                                intent.putExtras(bundle);
                                this.activity.startActivity(intent);
                            } else if("0".equals(this.activity.orderParams.get("orderType"))) {
                                CustomerInfoResponse client = ClientHolder.client;
                                // This is the same authentication call as
                                // FeePayCallback.onSuccess, but with the token parsed from this
                                // reply.
                                PaySdk.getInstance().authenticateForPayment(this.activity.context, this.activity, UserInfoStore.getUserInfo(AndroidApplication.getAppContext(), "access_token"), client.getUserId(), UserInfoStore.getUserInfo(AndroidApplication.getAppContext(), "tempUserNo"), this.activity.orderParams.get("orderToken"));
                            }
                        } else {
                            this.activity.restartPreview();
                            ToastUtil.showResourceToast(this.activity, R.string.SCANCODE_ERROE);
                        }
                    } else {
                        ToastUtil.showResourceToast(this.activity, R.string.SCANCODE_ERROE);
                        this.activity.restartPreview();
                    }
                }
                break;
            // 306 is the last case, so it needs no break.
            case 306:
                this.activity.restartPreview();
                ToastUtil.showResourceToast(this.activity, R.string.SCANCODE_ERROE);
        }

    }
}
