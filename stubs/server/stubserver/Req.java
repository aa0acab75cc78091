/*
 * Part of the payment-server stand-in (see PayServer): one parsed request,
 * {apiCode: {requestHeader: {...}, body: {...}}}, with the user it belongs to.
 */
package stubserver;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Iterator;

import javax.crypto.Cipher;

public final class Req {

    public final PayServer server;
    public final String apiCode;
    public final JSONObject header;
    public final JSONObject body;
    /** The access_token HTTP header, or null. */
    public final String token;
    private Store.User user;

    private Req(PayServer server, String apiCode, JSONObject header, JSONObject body, String token) {
        this.server = server;
        this.apiCode = apiCode;
        this.header = header;
        this.body = body;
        this.token = token;
    }

    static Req parse(PayServer server, String text, String token) throws Fault {
        int start = text.indexOf('{');
        try {
            JSONObject root = new JSONObject(start < 0 ? "" : text.substring(start));
            Iterator<String> keys = root.keys();
            if (!keys.hasNext()) {
                throw new Fault(Fault.BAD_REQUEST, "请求为空");
            }
            String apiCode = keys.next();
            JSONObject inner = root.getJSONObject(apiCode);
            JSONObject header = inner.optJSONObject("requestHeader");
            JSONObject body = inner.optJSONObject("body");
            return new Req(server, apiCode, header == null ? new JSONObject() : header,
                    body == null ? new JSONObject() : body, token);
        } catch (JSONException e) {
            throw new Fault(Fault.BAD_REQUEST, "报文格式错误");
        }
    }

    /** A body field, "" when absent. */
    public String str(String key) {
        return body.optString(key, "");
    }

    /** A body field that must not be empty. */
    public String need(String key) throws Fault {
        String v = str(key).trim();
        if (v.isEmpty()) {
            throw new Fault(Fault.BAD_REQUEST, "缺少" + key);
        }
        return v;
    }

    /** A requestHeader field, "" when absent. */
    public String head(String key) {
        return header.optString(key, "");
    }

    /** A PassGuard field: Base64 RSA/ECB/PKCS1Padding under the key queryPassword gave out. */
    public String plain(String key) throws Fault {
        try {
            Cipher c = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            c.init(Cipher.DECRYPT_MODE, server.guardKeys.getPrivate());
            return new String(c.doFinal(Base64.getMimeDecoder().decode(need(key))), StandardCharsets.UTF_8);
        } catch (Fault f) {
            throw f;
        } catch (Exception e) {
            throw new Fault(Fault.BAD_REQUEST, "密码密文无法解密");
        }
    }

    /** Makes u the user of this request (after a login). */
    public void login(Store.User u) {
        user = u;
    }

    /**
     * The logged-in user: by the access_token header, else by the header's LOGIN_NAME or USER_NO
     * if that user has a session. Null when there is none.
     */
    public Store.User current() {
        if (user == null && token != null && !token.isEmpty()) {
            user = server.store.byToken(token);
        }
        if (user == null) {
            Store.User u = server.store.find(head("LOGIN_NAME"));
            if (u == null) {
                u = server.store.byUserNo(head("USER_NO"));
            }
            if (u != null && u.token != null) {
                user = u;
            }
        }
        return user;
    }

    /** The logged-in user, or the fault that sends the app to its login prompt. */
    public Store.User user() throws Fault {
        Store.User u = current();
        if (u == null) {
            throw new Fault(Fault.AUTH_FAIL, "请先登录");
        }
        return u;
    }
}
