/*
 * Builds the JSON envelope for one API call. toJson fills a header from session, merchant and
 * device data, asks the subclass's buildBody for the body, and nests both under the apiCode key.
 * Subclasses set apiCode through the constructor and supply only buildBody, so the header rules
 * live here once.
 */
package com.brarivio.pay.sdk.http.request;

import android.text.TextUtils;

import com.brarivio.pay.sdk.PayConfig;
import com.brarivio.pay.sdk.app.SdkApplication;
import com.brarivio.pay.sdk.config.Config;
import com.brarivio.pay.sdk.util.AppUtils;
import com.brarivio.pay.sdk.util.DeviceUuidUtil;
import com.brarivio.pay.sdk.util.StringUtil;
import com.brarivio.pay.sdk.util.UserInfoStore;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseRequest {

    private final String inputCharset = "UTF-8";
    public JSONObject params = new JSONObject();
    public String outputCharset = "UTF-8";
    public String apiCode;
    public String baseUrl;
    public String userNo;
    protected String loginName;

    public BaseRequest(String apiCode) {
        this.apiCode = apiCode;
        // Every request starts from the same base URL; the field is public, so it can be
        // reassigned after construction.
        baseUrl = Config.getBaseUrlNew(1);
    }

    protected JSONObject buildBody() throws JSONException {
        return new JSONObject();
    }

    public final void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public final String toJson() {
        String param = null;
        try {
            JSONObject requestHeader = new JSONObject();
            JSONObject requestObj = new JSONObject();
            // An empty userNo falls back to the PayConfig merchant number, and that in turn to an
            // empty string, so USER_NO is always present.
            if (TextUtils.isEmpty(userNo)) {
                String merchantNo = PayConfig.getInstance().getMerchantNo();
                if (TextUtils.isEmpty(merchantNo)) {
                    requestHeader.put("USER_NO", "");
                } else {
                    requestHeader.put("USER_NO", merchantNo);
                }
            } else {
                requestHeader.put("USER_NO", userNo);
            }
            // LOGIN_NAME follows the same chain with the PayConfig order number as fallback, and a
            // value from setLoginName takes precedence over both.
            if (TextUtils.isEmpty(loginName)) {
                String orderNo = PayConfig.getInstance().getOrderNo();
                if (TextUtils.isEmpty(orderNo)) {
                    requestHeader.put("LOGIN_NAME", "");
                } else {
                    requestHeader.put("LOGIN_NAME", orderNo);
                }
            } else {
                requestHeader.put("LOGIN_NAME", loginName);
            }
            requestHeader.put("PLATFORM", "3");
            requestHeader.put("RANDOM_KEY", UserInfoStore.getUserInfo(SdkApplication.getAppContext(), "RANDOM_KEY"));
            // MCID and DEVICE_ID both take the cached DeviceUuidUtil.deviceUuid, fetching it
            // through the app context only while it is blank.
            requestHeader.put("MCID",
                    StringUtil.isBlank(DeviceUuidUtil.deviceUuid) ? DeviceUuidUtil.getDeviceUuid(
                            SdkApplication.getAppContext()) : DeviceUuidUtil.deviceUuid);
            requestHeader.put("VERSION", AppUtils.getVersionName(SdkApplication.getAppContext()));
            requestHeader.put("DEVICE_NAME", android.os.Build.MODEL);
            requestHeader.put("DEVICE_BRD", android.os.Build.MANUFACTURER);
            requestHeader.put("EMAIL", "");
            requestHeader.put("API_CODE", apiCode);
            requestHeader.put("DEVICE_OS", "Android");
            requestHeader.put("OS_VERSION", android.os.Build.VERSION.RELEASE);
            requestHeader.put("DEVICE_ID",
                    StringUtil.isBlank(DeviceUuidUtil.deviceUuid) ? DeviceUuidUtil.getDeviceUuid(
                            SdkApplication.getAppContext()) : DeviceUuidUtil.deviceUuid);
            requestHeader.put("DEVICE_TYP", android.os.Build.MODEL);
            requestHeader.put("BUS_CNL", "APP");
            // Called after the header is complete; a JSONException thrown by a subclass lands in
            // the catch below.
            JSONObject body = buildBody();
            requestObj.put("requestHeader", requestHeader);
            requestObj.put("body", body);
            JSONObject request = new JSONObject();
            // Example: apiCode "A" gives {"A":{"requestHeader":{...},"body":{...}}}.
            request.put(apiCode, requestObj);
            param = request.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return param;
    }
}
