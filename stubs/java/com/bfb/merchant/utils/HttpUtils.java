/*
 * Stand-in for the merchant HTTP helper (com.bfb.merchant.utils.HttpUtils), an outside library
 * that no registry serves. request POSTs the parameters form-encoded in the given charset and
 * returns the answer text.
 */
package com.bfb.merchant.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

public class HttpUtils {

    public Response request(String url, Map<String, String> params, String encode) throws IOException {
        StringBuilder body = new StringBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            if (body.length() > 0) {
                body.append('&');
            }
            body.append(URLEncoder.encode(param.getKey(), encode)).append('=')
                    .append(URLEncoder.encode(param.getValue(), encode));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(30000);
            connection.setReadTimeout(30000);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=" + encode);
            OutputStream out = connection.getOutputStream();
            out.write(body.toString().getBytes(encode));
            out.close();
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream content = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                content.write(buffer, 0, n);
            }
            in.close();
            return new Response(content.toString(encode));
        } finally {
            connection.disconnect();
        }
    }

    public static class Response {

        private final String content;

        Response(String content) {
            this.content = content;
        }

        public String getContent() {
            return content;
        }
    }
}
