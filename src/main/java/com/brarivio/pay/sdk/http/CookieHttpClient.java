/*
 * Sends HTTP POST requests through Apache Commons HttpClient and carries three cookies between
 * calls in static fields, so every instance shares them. postRequest and postWithOptionalSign
 * build a Cookie header from those fields and attach a body, either signed JSON or form pairs.
 * They then make sure the global https Protocol uses the target port, execute the request and copy
 * the status and body into an HttpSendResult. On status 200 they refresh the cookies from
 * Set-Cookie and read the sign header. postSoap is a separate static path that pulls one element
 * out of an XML reply, and failures are printed, leaving a partly filled result or null.
 */
package com.brarivio.pay.sdk.http;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.brarivio.pay.sdk.PayConfig;
import com.brarivio.pay.sdk.http.request.BaseRequest;
import com.brarivio.pay.sdk.secure.RsaUtil;
import com.brarivio.pay.sdk.util.JsonUtil;
import com.brarivio.pay.sdk.util.StringUtil;

import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.httpclient.Header;
import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.NameValuePair;
import org.apache.commons.httpclient.methods.PostMethod;
import org.apache.commons.httpclient.methods.StringRequestEntity;
import org.apache.commons.httpclient.params.HttpConnectionManagerParams;
import org.apache.commons.httpclient.protocol.Protocol;
import org.apache.commons.io.IOUtils;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class CookieHttpClient {

    /**
     * Cookie values shared by all instances: each post reads them into its Cookie header, and
     * Set-Cookie on 200 replies overwrites them. They are null until first seen, and empty when a
     * Set-Cookie part names the cookie without '='.
     */
    public static String sessionId = null;
    public static String f5Cookie = null;
    public static String f5CookieGw = null;

    /**
     * Ports for which this instance has registered the https Protocol, used as a set because key
     * and value are the same port. Protocol registration itself is global, so another instance can
     * change the https default port that this one checks.
     */
    @SuppressLint("UseSparseArrays")
    private Map<Integer, Integer> registeredPorts = new HashMap<Integer, Integer>();

    /**
     * Registers https globally with SslSocketFactory on port 443 and records 443, so https urls
     * without a port need no re-registration unless the default has changed meanwhile.
     */
    public CookieHttpClient() {
        Protocol.registerProtocol("https", new Protocol("https", new SslSocketFactory(), 443));
        registerPort(443);

    }

    private static Integer parsePort(String url) {
        try {
            URL u = new URL(url);
            int port = u.getPort();
            if (port == -1) {
                return url.indexOf("https://") == 0 ? 443 : 80;
            }
            return port;
        } catch (MalformedURLException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Unsigned form post: it delegates with needSign false, so params go out as name-value pairs
     * to the url unchanged.
     */
    public final HttpSendResult post(String url, Map<String, String> params,
                                     int connectTimeout, int soTimeout, String charSet) {
        return postWithOptionalSign(false, url, params, connectTimeout, soTimeout, charSet);
    }

    /**
     * Signed JSON post of a BaseRequest to its baseUrl. Unlike postWithOptionalSign it sends an
     * access_token header, records the request's apiCode on the result and reads access_token from
     * the reply. charSet is used as given, with no UTF-8 fallback.
     */
    public final HttpSendResult postRequest(BaseRequest request, int connectTimeout,
                                            int soTimeout, String charSet) {

        HttpSendResult result = new HttpSendResult();
        PostMethod post = new PostMethod(request.baseUrl);
        post.getParams().setParameter("http.protocol.content-charset", charSet);
        post.setRequestHeader("Connection", "close");
        // Builds the Cookie value from the stored fields in the order F5, GW, session, separated
        // by ';'. StringUtil.isBlank decides whether a separator is needed.
        String cookie = "";
        if (f5Cookie != null) {
            cookie = "APP_F5_COOKIE=" + f5Cookie;
        }
        if (f5CookieGw != null) {
            if (StringUtil.isBlank(cookie)) {
                cookie = "APP_F5_COOKIE_GW=" + f5CookieGw;
            } else {
                cookie = cookie + ";APP_F5_COOKIE_GW=" + f5CookieGw;
            }
        }
        if (sessionId != null) {
            if (StringUtil.isBlank(cookie)) {
                cookie = "MCA_JSESSIONID=" + sessionId;
            } else {
                cookie = cookie + ";MCA_JSESSIONID=" + sessionId;
            }
        }
        if (cookie != null) {
            post.setRequestHeader("Cookie", cookie);
        }
        String body = request.toJson();

        // An empty or null sign key still sends the header, with an empty value.
        String accessToken = PayConfig.getInstance().getSignKey();
        if (!TextUtils.isEmpty(accessToken)) {
            post.setRequestHeader("access_token", accessToken);
        } else {
            post.setRequestHeader("access_token", "");
        }
        // The signature is computed by RsaUtil.sign over the exact body string set below, so the
        // body must stay the same after this line.
        post.setRequestHeader("sign", RsaUtil.sign(body, "YOUR_RSA_PRIVATE_KEY"));
        post.setRequestHeader("Content-Type",
                "application/x-www-form-urlencoded;charset=UTF-8");
        post.setRequestBody(body);

        // Registration is global: https is registered again when this port is new to this instance
        // or the current https default differs. For example, after a call to port 8443, the next
        // call to 443 registers again.
        Integer port = parsePort(request.baseUrl);
        if (!isPortRegistered(port) || Protocol.getProtocol("https").getDefaultPort() != port) {
            Protocol.registerProtocol("https", new Protocol("https",
                    new SslSocketFactory(), port));
            registerPort(port);
        }
        HttpClient httpClient = new HttpClient();
        HttpConnectionManagerParams params = httpClient
                .getHttpConnectionManager().getParams();
        params.setConnectionTimeout(connectTimeout);
        params.setSoTimeout(soTimeout);
        params.setIntParameter("http.socket.timeout", 50000);
        try {
            // Status, body and apiCode are filled in before the 200 check, so non-200 replies
            // still reach the caller with their body.
            int statusCode = httpClient.executeMethod(post);
            InputStream is = post.getResponseBodyAsStream();
            String resp = IOUtils.toString(is, charSet);
            result.setStatusCode(statusCode);
            result.setApiCode(request.apiCode);
            result.setResponseBody(resp);
            if (statusCode == 200) {
                try {
                    // Remember the session cookies for the following requests
                    Header[] h = post.getResponseHeaders("Set-Cookie");
                    if (h != null && h.length > 0) {
                        for (int i = 0; i < h.length; i++) {
                            // Each Set-Cookie value is split into ';' parts and each part at '=';
                            // names are trimmed and matched exactly. For "MCA_JSESSIONID=abc;
                            // Path=/", sessionId becomes "abc" and Path is ignored.
                            String[] cook = h[i].getValue().split(";");
                            for (int s = 0; s < cook.length; s++) {
                                String[] cks = cook[s].split("=");
                                if ("MCA_JSESSIONID"
                                        .equals(cks[0].trim())) {
                                    sessionId = cks.length > 1 ? cks[1]
                                            .trim() : "";
                                }
                                if ("APP_F5_COOKIE".equals(cks[0].trim())) {
                                    f5Cookie = cks.length > 1 ? cks[1].trim()
                                            : "";
                                }
                                if ("APP_F5_COOKIE_GW".equals(cks[0].trim())) {
                                    f5CookieGw = cks.length > 1 ? cks[1].trim()
                                            : "";
                                }
                            }
                        }
                    }
                    // A reply without a sign header throws here and the catch below swallows it,
                    // so access_token is not read, though the cookies were already stored.
                    result.setSign(post.getResponseHeader("sign").getValue());
                    Header value = post.getResponseHeader("access_token");
                    if (value != null) {
                        result.setAccessToken(StringUtil.isBlank(value.getValue()) ? "" : value.getValue());
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        } catch (Exception e) {
            // Transport or read failures are only printed; the result keeps whatever fields were
            // set before the failure.
            e.printStackTrace();
        } finally {
            post.releaseConnection();
        }

        return result;
    }

    /**
     * Posts a SOAP envelope and returns the text of the first element named orderListByCkReturn,
     * or null when that element is absent or anything fails. It sends no cookies, leaves the https
     * Protocol registration alone and sets only the socket timeout.
     */
    public static String postSoap(String url, String soap, int soTimeout, String charSet) {
        String returnResult = null;
        if (charSet == null || "".equals(charSet)) {
            charSet = "UTF-8";
        }
        PostMethod post = new PostMethod(url);
        post.getParams().setParameter("http.protocol.content-charset", charSet);
        post.setRequestHeader("Content-Type", "text/xml; charset=utf-8");
        post.setRequestHeader("SOAPAction", "");
        post.setRequestHeader("User-Agent", "APP_ANDROID");
        post.setRequestHeader("Accept", "*/*");

        try {
            // The entity encodes soap with charSet, and its length is copied into Content-Length.
            StringRequestEntity entity = new StringRequestEntity(soap, null, charSet);
            post.setRequestEntity(entity);
            post.setRequestHeader("Content-Length", String.valueOf(entity.getContentLength()));
            HttpClient client = new HttpClient();
            client.getParams().setSoTimeout(soTimeout);

            client.executeMethod(post);
            InputStream is = post.getResponseBodyAsStream();
            XmlPullParserFactory xmlPullParserFactory = XmlPullParserFactory.newInstance();
            XmlPullParser xmlPullParser = xmlPullParserFactory.newPullParser();
            xmlPullParser.setInput(is, charSet);
            int eventType;
            eventType = xmlPullParser.getEventType();
            // Walks parser events until the first matching start tag; nextText reads its text and
            // the loop stops, so later matches are ignored.
            while (eventType != XmlPullParser.END_DOCUMENT) {
                if (XmlPullParser.START_TAG == eventType) {
                    if (xmlPullParser.getName().equals("orderListByCkReturn")) {
                        returnResult = xmlPullParser.nextText();
                        break;
                    }
                }
                eventType = xmlPullParser.next();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            post.releaseConnection();
        }

        return returnResult;
    }


    public final HttpSendResult postWithOptionalSign(boolean needSign, String url,
                                                     Map<String, String> params, int connectTimeout, int soTimeout,
                                                     String charSet) {
        if (charSet == null || "".equals(charSet)) {
            charSet = "UTF-8";
        }
        HttpSendResult result = new HttpSendResult();
        PostMethod post;
        if (needSign) {
            // A url without any '/' makes substring throw here, before any request is sent.
            post = new PostMethod(url.substring(0, url.lastIndexOf("/")));
        } else {
            post = new PostMethod(url);
        }

        post.getParams().setParameter("http.protocol.content-charset", charSet);
        post.setRequestHeader("Connection", "close");
        String cookie = "";
        if (f5Cookie != null) {
            cookie = "APP_F5_COOKIE=" + f5Cookie;
        }
        if (f5CookieGw != null) {
            if (StringUtil.isBlank(cookie)) {
                cookie = "APP_F5_COOKIE_GW=" + f5CookieGw;
            } else {
                cookie = cookie + ";APP_F5_COOKIE_GW=" + f5CookieGw;
            }
        }
        if (sessionId != null) {
            if (StringUtil.isBlank(cookie)) {
                cookie = "MCA_JSESSIONID=" + sessionId;
            } else {
                cookie = cookie + ";MCA_JSESSIONID=" + sessionId;
            }
        }
        if (cookie != null) {
            post.setRequestHeader("Cookie", cookie);
        }

        if (needSign) {
            // The last path segment of the url is the api code of the signed request
            String apiCode = url.substring(url.lastIndexOf("/") + 1);
            // The signature on the next line covers reqJson, which is also the exact body sent.
            String reqJson = JsonUtil.buildRequestBody(apiCode, params);
            post.setRequestHeader("sign", RsaUtil.sign(reqJson, "YOUR_RSA_PRIVATE_KEY"));
            post.setRequestHeader("Content-Type",
                    "application/x-www-form-urlencoded;charset=UTF-8");
            post.setRequestBody(reqJson);
        } else {
            // The order of the form pairs follows the map's key iteration.
            post.setRequestBody(toNameValuePairs(params));
        }

        Integer port = parsePort(url);
        if (!isPortRegistered(port) || Protocol.getProtocol("https").getDefaultPort() != port) {
            Protocol.registerProtocol("https", new Protocol("https",
                    new SslSocketFactory(), port));
            registerPort(port);
        }

        HttpClient httpClient = new HttpClient();
        HttpConnectionManagerParams connectionParams = httpClient
                .getHttpConnectionManager().getParams();
        connectionParams.setConnectionTimeout(connectTimeout);
        connectionParams.setSoTimeout(soTimeout);
        connectionParams.setIntParameter("http.socket.timeout", 50000);
        try {
            int statusCode = httpClient.executeMethod(post);
            InputStream is = post.getResponseBodyAsStream();
            String resp = IOUtils.toString(is, charSet);

            result.setStatusCode(statusCode);
            result.setResponseBody(resp);
            if (statusCode == 200) {
                try {
                    // Remember the session cookies for the following requests
                    Header[] h = post.getResponseHeaders("Set-Cookie");
                    if (h != null && h.length > 0) {
                        for (int i = 0; i < h.length; i++) {
                            String[] cook = h[i].getValue().split(";");
                            for (int s = 0; s < cook.length; s++) {
                                String[] cks = cook[s].split("=");
                                if ("MCA_JSESSIONID"
                                        .equals(cks[0].trim())) {
                                    sessionId = cks.length > 1 ? cks[1]
                                            .trim() : "";
                                }
                                if ("APP_F5_COOKIE".equals(cks[0].trim())) {
                                    f5Cookie = cks.length > 1 ? cks[1].trim()
                                            : "";
                                }
                                if ("APP_F5_COOKIE_GW".equals(cks[0].trim())) {
                                    f5CookieGw = cks.length > 1 ? cks[1].trim()
                                            : "";
                                }
                            }
                        }
                    }
                    // Only signed posts read the sign header; a missing one throws and is
                    // swallowed by the catch below, after the cookies were stored.
                    if (needSign) {
                        result.setSign(post.getResponseHeader("sign").getValue());
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            post.releaseConnection();
        }

        return result;
    }

    private boolean isPortRegistered(Integer port) {
        return registeredPorts.get(port) != null;
    }

    private void registerPort(Integer port) {
        registeredPorts.put(port, port);
    }

    /**
     * Builds one pair per map entry in an array sized by the map; a null map throws, and null
     * values are passed on as they are.
     */
    private static NameValuePair[] toNameValuePairs(
            Map<String, String> parameterMap) {
        NameValuePair[] data = new NameValuePair[parameterMap.size()];
        int i = 0;
        for (String key : parameterMap.keySet()) {
            NameValuePair np = new NameValuePair(key, parameterMap.get(key));
            data[i++] = np;
        }
        return data;
    }


}
