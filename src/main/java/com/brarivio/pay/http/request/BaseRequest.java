/*
 * Assembles the JSON text sent for each service call. Subclasses pass a service code to the
 * constructor and override buildBody, and buildRequestJson combines that body with a header built
 * from device data and stored user info. The result has the shape {apiCode: {requestHeader: {...},
 * body: {...}}}. Callers may set userNo or loginName before building; when either is empty, the
 * value saved under a temporary key in UserInfoStore is used instead.
 */
package com.brarivio.pay.http.request;

import android.os.Build;

import com.brarivio.pay.application.AndroidApplication;
import com.brarivio.pay.config.Config;
import com.brarivio.pay.util.AppUtils;
import com.brarivio.pay.sdk.util.DeviceUuidUtil;
import com.brarivio.pay.util.StringUtils2;
import com.brarivio.pay.util.UserInfoStore;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseRequest {

    /**
     * 参数编码字符集
     */


    private final String gbkCharset = "GBK";
    private final String gb2312Charset = "GB2312";
    private final String utf8Charset = "UTF-8";
    /**
     * 请求地址
     */
    public String baseUrl;
    /**
     * 接口服务代码
     */
    public String apiCode;

    public String userNo;

    protected String loginName;

    /**
     * 请求参数
     */
    public JSONObject params = new JSONObject();

    /**
     * 字符编码
     */
    public String charset = utf8Charset;

    public BaseRequest(String apiCode) {
        this.apiCode = apiCode;//接口服务代码
        // Each instance resolves its base URL once, at construction, from Config.
        this.baseUrl = Config.getBaseUrlNew(1);// 加载请求地址

    }

    /**
     * The default body is an empty object, and subclasses override this to supply their fields. It
     * is called from buildRequestJson after the header is filled, and any JSONException it throws
     * is caught there.
     */
    protected JSONObject buildBody() throws JSONException {
        return new JSONObject();
    }

    public final void setLoginName(String loginName) {
        this.loginName = loginName;
    }


    /**
     * 构建请求数据报文,失败时返回null
     */
    public final String buildRequestJson() {
        // Stays null if any step throws, so callers must handle a null return.
        String result = null;
        try {
            JSONObject requestRoot = new JSONObject();
            JSONObject header = new JSONObject();

            header.put("BUS_CNL", "APP");
            header.put("API_CODE", apiCode);
            header.put("VERSION", AppUtils.getVersionName(AndroidApplication.getAppContext()));
            // Uses the cached DeviceUuidUtil.deviceUuid when it is non-empty, and otherwise asks
            // DeviceUuidUtil to compute it from the application context. DEVICE_ID below follows
            // the same rule.
            header.put("MCID", StringUtils2.isEmpty(DeviceUuidUtil.deviceUuid)
                    ? DeviceUuidUtil.getDeviceUuid(AndroidApplication.getAppContext()) : DeviceUuidUtil.deviceUuid);
            if (StringUtils2.isEmpty(loginName)) {
                header.put("LOGIN_NAME",
                        UserInfoStore.getUserInfo(AndroidApplication.getAppContext(), "tempUserId"));
            } else {
                header.put("LOGIN_NAME", loginName);
            }
            if (StringUtils2.isEmpty(userNo)) {
                header.put("USER_NO",
                        UserInfoStore.getUserInfo(AndroidApplication.getAppContext(), "tempUserNo"));
            } else {
                header.put("USER_NO", userNo);
            }
            header.put("EMAIL", "");
            header.put("DEVICE_ID",
                    StringUtils2.isEmpty(DeviceUuidUtil.deviceUuid)
                            ? DeviceUuidUtil.getDeviceUuid(AndroidApplication.getAppContext())
                            : DeviceUuidUtil.deviceUuid);
            header.put("DEVICE_OS", "Android");
            header.put("DEVICE_NAME", Build.MODEL);
            header.put("DEVICE_BRD", Build.MANUFACTURER);
            header.put("DEVICE_TYP", Build.MODEL);
            header.put("PLATFORM", "3");
            header.put("RANDOM_KEY", UserInfoStore.getUserInfo(AndroidApplication.getAppContext(), "RANDOM_KEY"));
            header.put("OS_VERSION", Build.VERSION.RELEASE);

            JSONObject body = buildBody();
            requestRoot.put("requestHeader", header);
            requestRoot.put("body", body);

            JSONObject requestHeader = new JSONObject();
            // The whole request is nested under its service code as the single top-level key. For
            // example, code X gives {"X": {"requestHeader": ..., "body": ...}}.
            requestHeader.put(apiCode, requestRoot);
            result = requestHeader.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
