package com.brarivio.pay.sdk.util;

import com.brarivio.pay.sdk.app.SdkApplication;
import com.brarivio.pay.sdk.config.Config;
import com.brarivio.pay.sdk.http.CookieHttpClient;
import com.brarivio.pay.sdk.http.HttpSendResult;
import com.brarivio.pay.sdk.http.ResponseParser;
import com.brarivio.pay.sdk.http.account.ResponseBase;
import com.brarivio.pay.sdk.http.request.BaseRequest;
import com.brarivio.pay.sdk.secure.CryptoHelper;
import com.brarivio.pay.sdk.secure.RsaUtil;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.protocol.ClientContext;
import org.apache.http.cookie.Cookie;
import org.apache.http.impl.client.BasicCookieStore;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;
import org.json.XML;

public final class ApiClient {

    // MCA_JSESSIONID
    public static String sessionId = null;
    /**
     * Sent ahead of the session id in the Cookie header of relative-URL posts. This class only
     * reads it, because sendRequest stores reply values on CookieHttpClient.f5Cookie.
     */
    public static String f5Cookie = null;
    /**
     * Cookie name paired with f5Cookie, so a value "a" is sent as "APP_F5_COOKIE=a".
     */
    private static String f5CookieKey = "APP_F5_COOKIE";
    public static String f5CookieGw = null;

    /**
     * Returns null when the request is null, the status is not 200, or sending or reading fails.
     * Otherwise it returns whatever ResponseParser builds for responseClassName. Both timeouts are
     * in milliseconds.
     */
    public static ResponseBase send(BaseRequest baseRequest, String responseClassName, int timeout, int readTimeout) {
        ResponseBase response = null;
        if (baseRequest == null) {
            return response;
        }
        // A null baseUrl throws NullPointerException here, outside the try block, so the exception
        // reaches the caller.
        String url = baseRequest.baseUrl;
        // 绝对地址交由 CookieHttpClient 发送
        if (url.indexOf("http://") == 0 || url.indexOf("https://") == 0) {
            return sendRaw(baseRequest, responseClassName, timeout, readTimeout);
        }
        HttpPost post = new HttpPost(url);
        // With f5Cookie "a" and sessionId "b" the header becomes
        // "APP_F5_COOKIE=a;MCA_JSESSIONID=b". With only sessionId set it becomes
        // "MCA_JSESSIONID=b".
        String cookieParams = "";
        if (f5Cookie != null) {
            cookieParams = f5CookieKey + "=" + f5Cookie;
        }
        if (sessionId != null) {
            if (!StringUtil.isBlank(cookieParams)) {
                cookieParams += ";MCA_JSESSIONID=" + sessionId;
            } else {
                cookieParams = "MCA_JSESSIONID=" + sessionId;
            }
        }

        if (cookieParams != null) {
            post.setHeader("Cookie", cookieParams);
        }

        String responseBodyText = null;
        try {
            // 添加参数
            JSONObject jsonParams = baseRequest.params;
            // Each top-level JSON key becomes one form field. A null params object throws here,
            // the catch below swallows it, and send returns null.
            Iterator<?> keys = jsonParams.keys();
            List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
            while (keys.hasNext()) {
                String key = keys.next().toString();
                params.add(new BasicNameValuePair(key, jsonParams.getString(key)));
            }
            post.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));
            // A fresh cookie store per call means the scan below only sees cookies set by this one
            // response.
            BasicHttpContext httpContext = new BasicHttpContext();
            httpContext.setAttribute(ClientContext.COOKIE_STORE, new BasicCookieStore());

            DefaultHttpClient httpClient = new DefaultHttpClient();
            // Apache connection parameters take milliseconds: CONNECTION_TIMEOUT limits connecting
            // and SO_TIMEOUT limits waiting for data.
            httpClient.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, timeout);
            httpClient.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT, readTimeout);
            HttpResponse resp = httpClient.execute(post, httpContext);
            // On a non-200 status the body is discarded, so the response stays null and sessionId
            // is left unchanged.
            if (resp.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
                responseBodyText = EntityUtils.toString(resp.getEntity());
                // Only the first MCA_JSESSIONID cookie is taken.
                List<Cookie> cookies = ((BasicCookieStore) httpContext.getAttribute(ClientContext.COOKIE_STORE)).getCookies();
                for (int i = 0; i < cookies.size(); i++) {
                    if ("MCA_JSESSIONID".equals(cookies.get(i).getName())) {
                        sessionId = cookies.get(i).getValue();
                        break;
                    }
                }
            } else {
                responseBodyText = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (responseBodyText != null) {
            // A session id in the JSON body is applied after the cookie one, so it wins when both
            // are present.
            Map<String, Object> map = JsonUtil.parseResponse(responseBodyText);
            if (map != null && map.containsKey("MCA_JSESSIONID")) {
                sessionId = (String) map.get("MCA_JSESSIONID");
            }
            response = ResponseParser.parse(responseBodyText, responseClassName);// 从服务器返回数据
        }
        return response;
    }

    /**
     * Returns null for a null or empty apiCode, or when sending or parsing fails. In the old-API
     * branch, extra fields are written into the caller's requestMap itself, not into a copy.
     */
    public static Map<String, Object> request(String apiCode, Map<String, String> requestMap, int connectionTimeout, int readTimeout, boolean useNewApi) {

        Map<String, Object> map = null;

        if (apiCode == null || "".equals(apiCode)) {
            return map;
        }

        if (requestMap == null) {
            // A null map is replaced so the field writes and the form loop below have something to
            // work on.
            requestMap = new HashMap<String, String>();
        }

        String url = apiCode;
        if (useNewApi) {
            // The new API only prefixes the base URL; none of the old-API fields below are added.
            url = Config.getBaseUrlNew(1) + apiCode;
        } else {
            // 互联网流水号
            String nsSerlNo = new StringBuffer().append(System.currentTimeMillis()).append(StringUtil.generateRandomId())
                    .append(
                            StringUtil.generateRandomId()).toString();
            // The serial is the current millisecond count followed by 32 hex characters from two
            // generateRandomId calls. The same value fills SERLNO and SERL_NO, but each is only
            // filled if the caller has not set it.
            if (!requestMap.containsKey("SERLNO")) {
                requestMap.put("SERLNO", nsSerlNo);
            }
            if (!requestMap.containsKey("SERL_NO")) {
                requestMap.put("SERL_NO", nsSerlNo);
            }
            try {
                // The code is the text between the last "/" and the last ".", so "pay/query.do"
                // gives "query". Without a ".", or with "v1.0/pay" where the dot comes before the
                // slash, substring throws; the exception is caught and TXN_CD is left unset.
                requestMap.put("TXN_CD", apiCode.substring(apiCode.lastIndexOf("/") + 1, apiCode.lastIndexOf(".")));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Unlike the serial fields, PLAT, VERSION and CONTTYPE overwrite any value the caller
            // supplied.
            requestMap.put("PLAT", "3");

            requestMap.put("VERSION", AppUtils.getVersionName(SdkApplication.getAppContext()));
            requestMap.put("CONTTYPE", "text/html");
            // An apiCode that is already absolute is used as the URL unchanged.
            if (!apiCode.startsWith("http://") && !apiCode.startsWith("https://")) {
                url = Config.getBaseUrl(1) + apiCode;
            }
        }

        // 绝对地址交由 CookieHttpClient 发送
        if (url.indexOf("http://") == 0 || url.indexOf("https://") == 0) {
            // Absolute URLs go through CookieHttpClient, which handles charset, optional signing
            // and storing the session.
            map = sendRequest(useNewApi, url, requestMap, connectionTimeout, readTimeout);
        } else {
            HttpPost post = new HttpPost(url);
            String cookieParams = "";
            if (f5Cookie != null) {
                cookieParams = f5CookieKey + "=" + f5Cookie;
            }
            if (sessionId != null) {
                if (!StringUtil.isBlank(cookieParams)) {
                    cookieParams += ";MCA_JSESSIONID=" + sessionId;
                } else {
                    cookieParams = "MCA_JSESSIONID=" + sessionId;
                }
            }

            if (cookieParams != null) {
                post.setHeader("Cookie", cookieParams);
            }

            String responseBodyText = null;
            try {
                // 添加参数
                if (requestMap != null) {
                    Set<String> set = requestMap.keySet();
                    if (set != null && set.size() > 0) {
                        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
                        for (String str : set) {
                            // String.valueOf turns a null value into the text "null" rather than
                            // dropping the field.
                            params.add(new BasicNameValuePair(str, String.valueOf(requestMap.get(str))));
                        }
                        post.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));
                    }
                }
                BasicHttpContext httpContext = new BasicHttpContext();
                httpContext.setAttribute(ClientContext.COOKIE_STORE, new BasicCookieStore());

                DefaultHttpClient httpClient = new DefaultHttpClient();
                httpClient.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, connectionTimeout);
                httpClient.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT, readTimeout);
                HttpResponse resp = httpClient.execute(post, httpContext);
                // Same rules as in send: only a 200 reply is read, and only the first
                // MCA_JSESSIONID cookie is stored.
                if (resp.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
                    responseBodyText = EntityUtils.toString(resp.getEntity());
                    List<Cookie> cookies = ((BasicCookieStore) httpContext.getAttribute(ClientContext.COOKIE_STORE)).getCookies();
                    for (int i = 0; i < cookies.size(); i++) {
                        if ("MCA_JSESSIONID".equals(cookies.get(i).getName())) {
                            sessionId = cookies.get(i).getValue();
                            break;
                        }
                    }
                } else {
                    responseBodyText = null;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (responseBodyText != null) {
                // Unlike send, the parsed map itself is returned; it is null if the body is not
                // valid JSON.
                map = JsonUtil.parseResponse(responseBodyText);// 从服务器返回数据
                if (map != null && map.containsKey("MCA_JSESSIONID")) {
                    sessionId = (String) map.get("MCA_JSESSIONID");
                }
            }
        }

        return map;
    }

    /**
     * Builds the multipart body by hand: one text part per params entry, then one part per file,
     * then the closing boundary. params must be non-null, while files may be null. I/O failures
     * are thrown to the caller.
     */
    public static Map<String, Object> uploadFiles(String httpUrl, Map<String, String> params,
                                                  Map<String, File> files) throws IOException {
        String BOUNDARY = UUID.randomUUID().toString(); // 边界标识 随机生成
        String PREFIX = "--", LINE_END = "\r\n";
        String CONTENT_TYPE = "multipart/form-data"; // 内容类型

        // httpUrl is appended to the old-API base URL, so a relative path is expected.
        URL url = new URL(Config.getBaseUrl(1) + httpUrl);
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        // Only a 20-second read timeout is set; the connection attempt uses the HttpURLConnection
        // default.
        conn.setReadTimeout(20000);
        conn.setDoInput(true); // 允许输入流
        conn.setDoOutput(true); // 允许输出流
        conn.setUseCaches(false); // 不允许使用缓存
        conn.setRequestMethod("POST"); // 请求方式
        conn.setRequestProperty("connection", "keep-alive");
        conn.setRequestProperty("Charsert", "UTF-8");
        // The server splits parts on this random boundary, so it must match the delimiters written
        // below.
        conn.setRequestProperty("Content-Type", CONTENT_TYPE + ";boundary=" + BOUNDARY);
        StringBuilder sb = new StringBuilder();

        // Each part is "--boundary", a Content-Disposition line naming the field, Content-Type and
        // transfer-encoding lines, a blank line, then the value and CRLF.
        for (Entry<String, String> entry : params.entrySet()) {// 构建表单字段内容
            sb.append(PREFIX);
            sb.append(BOUNDARY);
            sb.append(LINE_END);
            sb.append("Content-Disposition: form-data; name=\"" + entry.getKey() + "\"" + LINE_END);
            sb.append("Content-Type: text/plain; charset=" + HTTP.UTF_8 + LINE_END);
            sb.append("Content-Transfer-Encoding: 8bit" + LINE_END);
            sb.append(LINE_END);
            sb.append(entry.getValue());
            sb.append(LINE_END);
        }


        DataOutputStream outStream = new DataOutputStream(conn.getOutputStream());
        // String.getBytes() uses the platform default charset, which is UTF-8 on Android.
        outStream.write(sb.toString().getBytes());// 发送表单字段数据

        if (files != null) {
            for (Entry<String, File> file : files.entrySet()) {// 发送文件数据
                // Every file part is named "uploadfile" and carries File.getName(); the map key is
                // not sent.
                String fileHeader = "Content-Disposition: form-data; name=\"uploadfile\"; filename=\"" + file.getValue().getName() + "\"" + LINE_END;
                String filePartHeader = PREFIX + BOUNDARY + LINE_END + fileHeader + "Content-Type: application/octet-stream; charset=" + HTTP.UTF_8 + LINE_END +
                        LINE_END;
                outStream.write(filePartHeader.getBytes());

                InputStream is = new FileInputStream(file.getValue());
                byte[] buffer = new byte[1024];
                int len = 0;

                // Copies the file in 1 KB chunks, so the whole file never has to be held in
                // memory.
                while ((len = is.read(buffer)) != -1) {
                    outStream.write(buffer, 0, len);
                }
                is.close();
                // The CRLF ends the file data before the next boundary line.
                outStream.write(LINE_END.getBytes());
            }
        }

        // 请求结束标志
        byte[] end_data = (PREFIX + BOUNDARY + PREFIX + LINE_END).getBytes();

        // The final "--boundary--" tells the server no more parts follow.
        outStream.write(end_data);
        outStream.flush();

        InputStream in = null;
        StringBuilder responseText = new StringBuilder();
        try {
            // 得到响应码
            int res = conn.getResponseCode();
            in = conn.getInputStream();

            // HttpURLConnection.getInputStream throws for statuses 400 and above, so that
            // IOException reaches the caller. Other non-200 codes leave the text empty, and
            // parseResponse turns empty text into null.
            if (res == 200) {
                int ch;
                InputStreamReader reader = new InputStreamReader(in, "UTF-8");
                while ((ch = reader.read()) != -1) {
                    responseText.append((char) ch);
                }
            }
        } finally {
            if (in != null) {
                in.close();
            }
            outStream.close();
            conn.disconnect();
        }

        // Returns null when the reply is empty or is not valid JSON.
        return JsonUtil.parseResponse(responseText.toString());
    }

    /**
     * Returns null unless url is non-empty and params contains "kuser". Only kuser is sent,
     * XML-escaped inside a fixed envelope. Any failure in posting, decrypting or converting is
     * caught and gives null.
     */
    public static Map<String, Object> callSoapService(String url, Map<String, String> params, int timeout) {
        Map<String, Object> map = null;
        if (url == null || "".equals(url)) {
            return map;
        }
        if (params == null) {
            return null;
        }
        boolean containsKey = params.containsKey("kuser");
        if (!containsKey) {
            return null;
        }
        try {
            new CookieHttpClient();
            StringBuffer soapXML = new StringBuffer();
            soapXML.append(
                    "<soapenv:Envelope  xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www" +
                            ".w3.org/2001/XMLSchema\"  xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" ")
                    .append(" xmlns:ord=\"http://orders.example/services/OrderListByCkService\"> <soapenv:Header/><soapenv:Body><ord:orderListByCk soapenv:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\">")
                    .append("<channel " + "xsi:type=\"xsd:string\">22</channel>")
                    .append("<kuser xsi:type=\"xsd:string\">" + XML.escape(String.valueOf(params.get("kuser"))) + "</kuser>")
                    .append("</ord:orderListByCk>")
                    .append("</soapenv:Body></soapenv:Envelope>");

            String responseBodyText = CookieHttpClient
                    .postSoap(url, soapXML.toString(), timeout, "");
            if (responseBodyText != null) {
                if (!StringUtil.isBlank(responseBodyText)) {
                    // The greedy group takes everything after "orderListByCkReturn=" up to the
                    // last ";" within at most three lines. If nothing matches, the whole body is
                    // decrypted.
                    Pattern p = Pattern.compile("orderListByCkReturn=(.*\\n?.*\\n?.*);");
                    Matcher m = p.matcher(responseBodyText);
                    String rtnString = responseBodyText;
                    if (m.find()) {
                        rtnString = m.group(1);
                    }
                    // Removes every run of spaces, so "AB CD" becomes "ABCD" before it is
                    // decrypted.
                    rtnString = rtnString.replaceAll(" +", "");

                    String dec = CryptoHelper.getInstance().decrypt(rtnString);

                    // org.json's XML conversion can turn numeric-looking text into numbers.
                    // parseLenientJson quotes those numbers again so Gson returns them as strings.
                    JSONObject jObject = XML.toJSONObject(dec);
                    map = JsonUtil.parseLenientJson(jObject.toString());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * Returns null on a non-200 status, a failed signature check, an exception, or a body that is
     * not JSON. The charset for the request comes from the optional "char_set" entry.
     */
    private static Map<String, Object> sendRequest(boolean useNewApi, String url, Map<String, String> requestMap, int timeout, int readTimeout) {
        Map<String, Object> map = null;
        if (url == null || "".equals(url)) {
            return null;
        }

        if (requestMap == null) {
            requestMap = new HashMap<String, String>();
        }
        String responseBodyText = null;
        try {
            CookieHttpClient cl = new CookieHttpClient();
            // 编码: 01 为 GB2312, 02 为 UTF-8, 其余为 GBK
            String charSet = "GBK";
            if (requestMap.containsKey("char_set")) {
                String charSetCode = requestMap.get("char_set");
                if ("01".equals(charSetCode)) {
                    charSet = "GB2312";
                } else if ("02".equals(charSetCode)) {
                    charSet = "UTF-8";
                }
            }
            HttpSendResult httpSendResult = null;
            if (useNewApi) {
                // The new API goes through the signing-capable post; the old API uses a plain
                // post.
                httpSendResult = cl.postWithOptionalSign(useNewApi, url, requestMap, timeout, readTimeout, charSet);
            } else {
                httpSendResult = cl.post(url, requestMap, timeout, readTimeout, charSet);
            }
            // A null result from CookieHttpClient would throw here; the catch below turns that
            // into a null return.
            if (httpSendResult.getStatusCode() == HttpStatus.SC_OK) {
                responseBodyText = httpSendResult.getResponseBody();
            } else {
                return null;
            }
            // Only new-API replies are verified. A blank body skips verification and then parses
            // to null.
            if (useNewApi && !StringUtil.isBlank(responseBodyText)) {
                boolean flag = checkSignature(httpSendResult);
                if (!flag) {
                    return null;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            responseBodyText = null;
        }
        if (responseBodyText != null) {
            map = JsonUtil.parseResponse(responseBodyText);// 从服务器返回数据
            if (map != null) {
                // These values are stored on CookieHttpClient's static fields, not on this class's
                // sessionId and f5Cookie, so the relative-URL paths here do not see them.
                if (map.containsKey("MCA_JSESSIONID")) {
                    CookieHttpClient.sessionId = (String) map.get("MCA_JSESSIONID");
                }
                // 缓存 APP_F5_COOKIE
                if (map.containsKey("APP_F5_COOKIE")) {
                    CookieHttpClient.f5Cookie = (String) map.get("APP_F5_COOKIE");
                }
                // 缓存网关 F5 cookie
                if (map.containsKey("APP_F5_COOKIE_GW")) {
                    CookieHttpClient.f5CookieGw = (String) map.get("APP_F5_COOKIE_GW");
                }
            }
        }
        return map;
    }

    /**
     * Verifies the reply body against the signature CookieHttpClient reported, using RsaUtil. The
     * body must be non-null.
     */
    public static boolean checkSignature(HttpSendResult httpSendResult) {
        boolean flag = false;
        String resString = httpSendResult.getResponseBody();
        // 验签
        String sign = httpSendResult.getSign();
        // Drops anything after the last "}", so "{\"a\":1}\n" is verified as "{\"a\":1}". A body
        // with no "}" becomes the empty string.
        resString = resString.substring(0, resString.lastIndexOf("}") + 1);
        String rsaPublic = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCv92J4LlobXJdh/rTGdqdlHvQj8Q6jozHgzwo8+JxUSGAoh+VbcILZij"
                + "wMootSz+TGUgIaM6zzIES9tur5vJyZaG6zcpG25Ym4Pu+Le2cymO/cjfkAiUh59TdgxsfBpY/0N6yNsMByc+Z0ImIfPxHU+slkDMis/UmMv/4V1e"
                + "8mQQIDAQAB";
        // The "pay.server.key" system property, when set, replaces the built-in public key.
        boolean signResult = RsaUtil.verify(resString, sign, System.getProperty("pay.server.key", rsaPublic));
        if (!signResult) {
            return flag;
        }
        flag = true;
        return flag;
    }

    /**
     * Used by send for absolute URLs. Every non-blank reply must pass checkSignature, or null is
     * returned. The reply's API code and any access token are copied onto the parsed response.
     */
    private static ResponseBase sendRaw(BaseRequest baseRequest, String responseClassName, int timeout, int readTimeout) {
        ResponseBase response = null;
        if (baseRequest == null) {
            return null;
        }
        String responseBodyText = null;
        HttpSendResult httpSendResult = null;
        try {
            CookieHttpClient cl = new CookieHttpClient();
            String charSet = baseRequest.outputCharset;
            // A blank outputCharset on the request falls back to UTF-8.
            charSet = StringUtil.isBlank(charSet) ? "UTF-8" : charSet;
            httpSendResult = cl.postRequest(baseRequest, timeout, readTimeout, charSet);
            if (httpSendResult.getStatusCode() == HttpStatus.SC_OK) {
                responseBodyText = httpSendResult.getResponseBody();
            } else {
                return response;
            }
            if (!StringUtil.isBlank(responseBodyText)) {
                boolean flag = checkSignature(httpSendResult);
                if (!flag) {
                    return response;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            responseBodyText = null;
        }
        if (responseBodyText != null) {
            response = ResponseParser.parse(responseBodyText, responseClassName);// 从服务器返回数据
            // httpSendResult is non-null here because the body text came from it; the ternary only
            // guards against that case.
            response.setApiCode(httpSendResult == null ? "" : httpSendResult.getApiCode());
            if (!StringUtil.isBlank(httpSendResult.getAccessToken())) {
                response.setHeaderAccessToken(httpSendResult.getAccessToken());
            }
        }
        return response;

    }
}
