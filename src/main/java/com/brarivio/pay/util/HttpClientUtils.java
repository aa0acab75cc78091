package com.brarivio.pay.util;

import com.brarivio.pay.application.AndroidApplication;
import com.brarivio.pay.http.request.BaseRequest;
import com.brarivio.pay.http.response.BaseResponse;
import com.brarivio.pay.http.response.ResponseHeader;
import com.brarivio.pay.sdk.http.CookieHttpClient;
import com.brarivio.pay.sdk.http.HttpSendResult;
import com.brarivio.pay.sdk.secure.RsaUtil;

import org.apache.commons.httpclient.Header;
import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.methods.PostMethod;
import org.apache.commons.httpclient.methods.StringRequestEntity;
import org.apache.commons.httpclient.methods.multipart.FilePart;
import org.apache.commons.httpclient.methods.multipart.MultipartRequestEntity;
import org.apache.commons.httpclient.methods.multipart.Part;
import org.apache.commons.httpclient.methods.multipart.StringPart;
import org.apache.commons.httpclient.params.HttpConnectionManagerParams;
import org.apache.commons.io.IOUtils;
import org.json.JSONObject;

import java.io.File;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The app's transport, run on the dispatcher's worker thread. A request goes out the way the SDK
 * sends its own (sdk/http/CookieHttpClient.postRequest, checked by sdk/util/ApiClient.sendRaw):
 * the JSON text as the raw body, with the session cookies the SDK keeps and the access_token and
 * sign headers. An answer whose sign header does not verify counts as no answer.
 */
public final class HttpClientUtils {

    /**
     * Returns the answer parsed into the response class named by tag, or null when no valid
     * answer came.
     */
    public static BaseResponse sendRequest(BaseRequest request, String tag, int connectTimeout,
            int soTimeout) throws Exception {
        String body = request.buildRequestJson();
        PostMethod post = new PostMethod(request.baseUrl);
        post.setRequestHeader("Connection", "close");
        StringBuilder cookie = new StringBuilder();
        String[][] cookies = {{"APP_F5_COOKIE", CookieHttpClient.f5Cookie},
                {"APP_F5_COOKIE_GW", CookieHttpClient.f5CookieGw}, {"MCA_JSESSIONID", CookieHttpClient.sessionId}};
        for (String[] c : cookies) {
            if (c[1] != null) {
                cookie.append(cookie.length() > 0 ? ";" : "").append(c[0]).append('=').append(c[1]);
            }
        }
        if (cookie.length() > 0) {
            post.setRequestHeader("Cookie", cookie.toString());
        }
        String accessToken = UserInfoStore.getUserInfo(AndroidApplication.getAppContext(), "access_token");
        post.setRequestHeader("access_token", accessToken == null ? "" : accessToken);
        // The key is the SDK's placeholder, so there may be no signature.
        String sign = RsaUtil.sign(body, "YOUR_RSA_PRIVATE_KEY");
        if (sign != null) {
            post.setRequestHeader("sign", sign);
        }
        post.setRequestEntity(new StringRequestEntity(body, "application/x-www-form-urlencoded", "UTF-8"));
        HttpClient client = new HttpClient();
        HttpConnectionManagerParams params = client.getHttpConnectionManager().getParams();
        params.setConnectionTimeout(connectTimeout);
        params.setSoTimeout(soTimeout);
        try {
            if (client.executeMethod(post) != 200) {
                return null;
            }
            String text = IOUtils.toString(post.getResponseBodyAsStream(), "UTF-8");
            for (Header h : post.getResponseHeaders("Set-Cookie")) {
                for (String c : h.getValue().split(";")) {
                    String[] kv = c.split("=", 2);
                    String key = kv[0].trim(), value = kv.length > 1 ? kv[1].trim() : "";
                    if ("MCA_JSESSIONID".equals(key)) {
                        CookieHttpClient.sessionId = value;
                    } else if ("APP_F5_COOKIE".equals(key)) {
                        CookieHttpClient.f5Cookie = value;
                    } else if ("APP_F5_COOKIE_GW".equals(key)) {
                        CookieHttpClient.f5CookieGw = value;
                    }
                }
            }
            HttpSendResult result = new HttpSendResult();
            result.setResponseBody(text);
            result.setSign(headerValue(post, "sign"));
            if (StringUtils2.isEmpty(text) || text.indexOf('{') < 0
                    || !com.brarivio.pay.sdk.util.ApiClient.checkSignature(result)) {
                return null;
            }
            return parse(text.substring(text.indexOf('{')), tag, request.apiCode, headerValue(post, "access_token"));
        } finally {
            post.releaseConnection();
        }
    }

    private static String headerValue(PostMethod post, String name) {
        Header header = post.getResponseHeader(name);
        return header == null ? null : header.getValue();
    }

    /**
     * As sdk/http/ResponseParser: data is RSP_CD, extra RSP_MSG, message the api code and code the
     * access_token the server answered with.
     */
    private static BaseResponse parse(String text, String tag, String apiCode, String accessToken)
            throws Exception {
        JSONObject root = new JSONObject(text);
        Constructor<?> cons = Class.forName(tag).getDeclaredConstructor();
        cons.setAccessible(true);
        BaseResponse response = (BaseResponse) cons.newInstance();
        JSONObject headerJson = root.optJSONObject("responseHeader");
        ResponseHeader header = new ResponseHeader(headerJson == null ? "{}" : headerJson.toString());
        response.setHeader(header);
        response.setData(header.responseCode);
        response.setExtra(header.responseMessage);
        response.setMessage(apiCode);
        response.setCode(accessToken);
        JSONObject body = root.optJSONObject("body");
        if (body != null) {
            response.setBody(body.toString());
        }
        response.parse();
        return response;
    }

    /** The insurance-list SOAP call, as the SDK makes it. */
    public static Map<String, Object> callSoapService(String url, Map<String, String> params, int timeout) {
        return com.brarivio.pay.sdk.util.ApiClient.callSoapService(url, params, timeout);
    }

    /** A multipart POST of the fields and files; the answer is read as JSON. */
    public static Map<String, Object> postMultipart(String url, Map<String, String> params,
            Map<String, Object> files) throws Exception {
        PostMethod post = new PostMethod(url);
        List<Part> parts = new ArrayList<Part>();
        for (Map.Entry<String, String> e : params.entrySet()) {
            parts.add(new StringPart(e.getKey(), String.valueOf(e.getValue()), "UTF-8"));
        }
        for (Map.Entry<String, Object> e : files.entrySet()) {
            parts.add(new FilePart(e.getKey(), (File) e.getValue()));
        }
        post.setRequestEntity(new MultipartRequestEntity(parts.toArray(new Part[parts.size()]), post.getParams()));
        try {
            return new HttpClient().executeMethod(post) == 200
                    ? JsonUtils.parseMap(post.getResponseBodyAsString()) : null;
        } finally {
            post.releaseConnection();
        }
    }
}
