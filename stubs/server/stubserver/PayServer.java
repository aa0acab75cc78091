/*
 * Stand-in for the payment server the app and its SDK talk to. It speaks the wire format the
 * client sends (one POST endpoint, {apiCode: {requestHeader, body}}), answers
 * {responseHeader, body} signed with SHA1withRSA under its own key pair, and keeps its state in
 * memory (Store), seeded from stubs/server/seed.json. It does not check the request's sign
 * header: the app signs with the placeholder key its code holds. Test code only.
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.SecureRandom;
import java.security.Signature;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;

public final class PayServer {

    /** One api code's work: reads the request and the state, answers the body or throws Fault. */
    public interface Call {
        JSONObject handle(Req req) throws Exception;
    }

    /** A GET answer under a path prefix (pages, images). */
    public interface Page {
        void serve(HttpExchange exchange) throws IOException;
    }

    public static final String OK = "000000";
    public static final String SUPPORT_VERSION = "1.0";

    static final SecureRandom RANDOM = new SecureRandom();

    public final Store store;
    private final Map<String, Call> calls = new HashMap<String, Call>();
    private final Map<String, Page> pages = new LinkedHashMap<String, Page>();
    private final KeyPair signKeys = newKeyPair();
    final KeyPair guardKeys = newKeyPair();
    private final String f5Cookie = Store.randomHex(16);
    private HttpServer http;

    /** Seeds from the file in the system property pay.server.seed, else stubs/server/seed.json. */
    public PayServer() {
        this(new File(System.getProperty("pay.server.seed", "stubs/server/seed.json")));
    }

    public PayServer(File seed) {
        store = new Store(seed);
        CoreCalls.register(this);
        WealthCalls.register(this);
        CardCalls.register(this);
        TopupScanCalls.register(this);
        AccountJobsCalls.register(this);
        MoneyCalls.register(this);
        HomeCalls.register(this);
        Pages.register(this);
        SdkCalls.register(this);
    }

    /** Routes an api code ("app4080010In", "APP4080010" ...) to a handler. */
    public void on(String apiCode, Call call) {
        calls.put(key(apiCode), call);
    }

    /** Serves GET requests whose path starts with prefix; the longest prefix wins. */
    public void page(String prefix, Page page) {
        pages.put(prefix, page);
    }

    public synchronized PayServer start() throws IOException {
        if (http != null) {
            return this;
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::exchange);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "pay-server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
        System.setProperty("pay.server", url());
        System.setProperty("pay.server.key", publicKeyBase64());
        return this;
    }

    public synchronized void stop() {
        if (http != null) {
            http.stop(0);
            http = null;
        }
    }

    /** "http://127.0.0.1:PORT", the value of the system property pay.server. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** X.509 Base64 of the key that verifies the answers' sign header. */
    public String publicKeyBase64() {
        return Base64.getEncoder().encodeToString(signKeys.getPublic().getEncoded());
    }

    /** The last SMS code sent to phone, or null. */
    public String lastSms(String phone) {
        return store.lastSms(phone);
    }

    private void exchange(HttpExchange x) throws IOException {
        try {
            String path = x.getRequestURI().getPath();
            if ("POST".equals(x.getRequestMethod()) && path.startsWith("/api")) {
                post(x);
                return;
            }
            String best = null;
            for (String prefix : pages.keySet()) {
                if (path.startsWith(prefix) && (best == null || prefix.length() > best.length())) {
                    best = prefix;
                }
            }
            if (best != null) {
                pages.get(best).serve(x);
            } else {
                send(x, 404, "text/plain", ("no page " + path).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(x, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            x.close();
        }
    }

    private void post(HttpExchange x) throws IOException {
        String text = new String(readAll(x.getRequestBody()), StandardCharsets.UTF_8);
        String cookies = x.getRequestHeaders().getFirst("Cookie");
        String token = x.getRequestHeaders().getFirst("access_token");
        Req req = null;
        String code = OK;
        String msg = "成功";
        JSONObject body;
        try {
            req = Req.parse(this, text, token);
            Call call = calls.get(key(req.apiCode));
            if (call == null) {
                throw new Fault(Fault.BAD_REQUEST, "不支持的交易:" + req.apiCode);
            }
            synchronized (store) {
                body = call.handle(req);
            }
        } catch (Fault f) {
            code = f.code;
            msg = f.getMessage();
            body = null;
        } catch (Exception e) {
            e.printStackTrace();
            code = Fault.BAD_REQUEST;
            msg = "处理失败: " + e;
            body = null;
        }
        String answer;
        try {
            JSONObject header = new JSONObject();
            header.put("SUPPORT_VERSION", SUPPORT_VERSION);
            header.put("SERVER_TIME", Store.now());
            header.put("RSP_CD", code);
            header.put("RSP_MSG", msg);
            JSONObject root = new JSONObject();
            root.put("responseHeader", header);
            root.put("body", body == null ? new JSONObject() : body);
            answer = root.toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }

        if (cookies == null || !cookies.contains("MCA_JSESSIONID=")) {
            x.getResponseHeaders().add("Set-Cookie", "MCA_JSESSIONID=" + Store.randomHex(16) + "; Path=/");
        }
        if (cookies == null || !cookies.contains("APP_F5_COOKIE=")) {
            x.getResponseHeaders().add("Set-Cookie", "APP_F5_COOKIE=" + f5Cookie + "; Path=/");
            x.getResponseHeaders().add("Set-Cookie", "APP_F5_COOKIE_GW=" + f5Cookie + "; Path=/");
        }
        Store.User user = req == null ? null : req.current();
        if (user != null && user.token != null) {
            x.getResponseHeaders().add("access_token", user.token);
        }
        x.getResponseHeaders().add("sign", sign(answer));
        send(x, 200, "application/json;charset=UTF-8", answer.getBytes(StandardCharsets.UTF_8));
    }

    /** Base64 SHA1withRSA over the UTF-8 bytes of the whole answer, as the client checks it. */
    String sign(String answer) {
        try {
            Signature s = Signature.getInstance("SHA1withRSA");
            s.initSign(signKeys.getPrivate());
            s.update(answer.getBytes(StandardCharsets.UTF_8));
            return Base64.getEncoder().encodeToString(s.sign());
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void send(HttpExchange x, int status, String type, byte[] data) throws IOException {
        x.getResponseHeaders().set("Content-Type", type);
        x.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        if (data.length > 0) {
            OutputStream out = x.getResponseBody();
            out.write(data);
            out.close();
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** "app4080010In", "APP4080010" and "app4080010" name the same call. */
    private static String key(String apiCode) {
        String k = apiCode == null ? "" : apiCode.toLowerCase(Locale.US);
        return k.endsWith("in") ? k.substring(0, k.length() - 2) : k;
    }

    private static KeyPair newKeyPair() {
        try {
            KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
            g.initialize(1024, RANDOM);
            return g.generateKeyPair();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
