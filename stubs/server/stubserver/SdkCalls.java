/*
 * Part of the payment-server stand-in (see PayServer): the calls of the merchant pay SDK. Merchant
 * orders by token and their payment, the SDK's withdraw, the open id of the fixed-income page, the
 * customer checks of the web bridge, the cashier certificate check and the fixed-income page itself.
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

final class SdkCalls {

    private SdkCalls() {
    }

    static void register(final PayServer server) {
        final Store store = server.store;
        // Merchant session tokens (MERC_TOKEN) by the wallet user they were given to, and the
        // merchants' customers (CUST_ID) linked to a wallet account.
        final Map<String, Store.User> mercTokens = new HashMap<String, Store.User>();
        final Map<String, Store.User> links = new HashMap<String, Store.User>();
        final byte[] pageKey = Store.randomHex(16).getBytes(StandardCharsets.US_ASCII);

        // Order by its pay token (TokenRequest -> OrderDetailResponse).
        server.on("sdk4090350In", req -> {
            req.user();
            return new JSONObject(order(store, req.need("TOKEN")).toString());
        });

        // Pay a merchant order from the balance (PayRequest -> PayRequestResponse).
        server.on("sdk4090320In", req -> {
            Store.User u = req.user();
            JSONObject o = order(store, req.need("TOKEN"));
            if ("1".equals(o.getString("PAID"))) {
                throw new Fault(Fault.BAD_REQUEST, "订单已支付");
            }
            if (!o.getString("ORDER_ID").equals(req.str("MERCORDNO")) || !o.getString("MER_ID").equals(req.str("MERCID"))
                    || new BigDecimal(req.need("TOTAMT")).compareTo(new BigDecimal(o.getString("TOTAL_AMOUNT"))) != 0) {
                throw new Fault(Fault.BAD_REQUEST, "订单信息不符");
            }
            if (!u.payPwd.equals(req.plain("PAYPSW"))) {
                throw new Fault(MoneyCalls.PAY_PWD, "支付密码错误");
            }
            BigDecimal amount = new BigDecimal(o.getString("TOTAL_AMOUNT"));
            if (u.balance.compareTo(amount) < 0) {
                throw new Fault(MoneyCalls.NO_MONEY, "账户余额不足");
            }
            u.balance = u.balance.subtract(amount);
            o.put("PAID", "1");
            String ordNo = "P" + Store.now() + store.next();
            String time = Store.now();
            store.record(u, "5", amount, false, ordNo).put("MER_ID", o.getString("MER_ID"))
                    .put("MER_NAME", o.getString("MER_NAME")).put("MER_ORDER_NO", o.getString("ORDER_ID"))
                    .put("PRODUCT_DESC", o.getString("PRODUCT_DESC"));
            return new JSONObject().put("ORDNO", ordNo).put("PAYTM", time).put("MERCORDNO", o.getString("ORDER_ID"));
        });

        // The SDK's withdraw to a bound card (SalaryPayRequest -> OrderNoResponse), with the fee
        // the SDK's fee query (FEE_TYPE 04) gave.
        server.on("app4080220In", req -> {
            Store.User u = req.user();
            JSONObject card = null;
            for (JSONObject c : u.cards) {
                card = req.need("PROTOCOL_NO").equals(c.getString("PROTOCOL_NO")) ? c : card;
            }
            if (card == null) {
                throw new Fault(Fault.BAD_REQUEST, "银行卡未绑定");
            }
            BigDecimal amt = new BigDecimal(req.need("MONEY")).setScale(2, java.math.RoundingMode.HALF_UP);
            if (!u.payPwd.equals(req.plain("PAY_PASSWORD"))) {
                throw new Fault(MoneyCalls.PAY_PWD, "支付密码错误");
            }
            BigDecimal total = amt.add(MoneyCalls.fee("04", amt));
            if (amt.signum() <= 0 || total.compareTo(u.balance) > 0) {
                throw new Fault(MoneyCalls.NO_MONEY, "账户余额不足");
            }
            u.balance = u.balance.subtract(total);
            String no = "1" + Store.now() + store.next();
            store.record(u, "1", amt, false, no).put("CARD_NO", card.getString("CARD_NO"))
                    .put("BANK_NO", card.getString("BANK_NO")).put("BANK_NAME", card.getString("BANK_NAME"));
            return new JSONObject().put("ORDER_NO", no);
        });

        // Open id of the user at a merchant and a merchant session token (MerchantChannelRequest -> OpenIdResponse).
        server.on("app4080017In", req -> {
            Store.User u = req.user();
            String merId = req.need("MERC_ID");
            String token = Store.randomHex(16);
            mercTokens.put(token, u);
            return new JSONObject().put("OPEN_ID", "O" + hex(MessageDigest.getInstance("SHA-1")
                    .digest((u.userNo + merId).getBytes(StandardCharsets.UTF_8))).substring(0, 24)).put("MERC_TOKEN", token);
        });

        // A merchant's customer against the wallet (CustomerVerifyRequest -> UserListResponse): state
        // 2 linked (with the account's token), 1 wallet accounts with the same ID number, 0 none.
        server.on("sdk4090180In", req -> {
            if (mercTokens.get(req.str("CUST_ACCESS_TOKEN")) == null) {
                throw new Fault(Fault.AUTH_FAIL, "商户令牌无效");
            }
            String custId = req.need("CUST_ID");
            String idNo = Store.unaes(req.need("ID_NO"));
            Store.User linked = links.get(custId);
            JSONObject answer = new JSONObject();
            if (linked != null) {
                if (linked.token == null) {
                    linked.token = Store.randomHex(16);
                }
                return answer.put("STATE", "2").put("USER_NO", linked.userNo).put("ACCESS_TOKEN", linked.token)
                        .put("USR_LIST", new JSONArray().put(new JSONObject().put("USER_NO", linked.userNo).put("USER_NM", linked.loginName)));
            }
            JSONArray list = new JSONArray();
            for (Store.User u : store.users) {
                if (idNo.equalsIgnoreCase(u.idNo)) {
                    list.put(new JSONObject().put("USER_NO", u.userNo).put("USER_NM", u.loginName));
                }
            }
            if (list.length() == 0) {
                return answer.put("STATE", "0");
            }
            return answer.put("STATE", "1").put("USER_NO", list.getJSONObject(0).getString("USER_NO")).put("USR_LIST", list);
        });

        // Link a merchant's customer to a wallet account by its pay password (CustomerPasswordRequest).
        server.on("sdk4090190In", req -> {
            Store.User u = store.byUserNo(req.need("USR_NO"));
            if (u == null) {
                throw new Fault(Fault.BAD_REQUEST, "账户不存在");
            }
            if (!u.payPwd.equals(req.plain("PAY_PASSWORD"))) {
                throw new Fault(Fault.PASSWORD, "支付密码错误");
            }
            links.put(req.need("CUST_ID"), u);
            return new JSONObject();
        });

        // Open a wallet account for a merchant's customer (SevenFieldPayRequest); the header's
        // LOGIN_NAME is the customer's phone.
        server.on("sdk4090280In", req -> {
            if (req.body.has("REQ_DATA")) return TopupScanCalls.payToken(server, req); // the top-up's SignedBusinessRequest shares the code
            String phone = req.head("LOGIN_NAME");
            if (phone.isEmpty() || store.find(phone) != null) {
                throw new Fault(Fault.BAD_REQUEST, "该手机号已注册");
            }
            Store.User u = new Store.User();
            u.loginName = u.phone = phone;
            u.loginPwd = "";
            u.email = "";
            u.payPwd = req.plain("PAY_PASSWORD");
            u.name = req.need("CUST_NM");
            u.idType = req.need("ID_TYP");
            u.idNo = Store.unaes(req.need("ID_NO"));
            u.questionText = req.need("PSW_QUESTION_CODE");
            u.question = "";
            u.answer = req.need("PSW_ANSWER");
            u.userNo = "U" + store.next();
            u.authState = "01";
            u.activeFlag = "1";
            u.photoFlag = "0";
            u.custLevel = "1";
            u.salFlag = "0";
            u.registTime = Store.now();
            u.balance = BigDecimal.ZERO.setScale(2);
            store.users.add(u);
            links.put(req.need("CUST_ID"), u);
            return new JSONObject();
        });

        // The cashier's merchant check (form POST, answered "returnCode=...&returnMsg=..."): a
        // certificate whose subject names merchantId, or the sign this server gave an order page.
        server.page("/cashier", x -> {
            Map<String, String> p = form(x);
            boolean ok;
            try {
                String cert = p.getOrDefault("merchantCert", "");
                String id = p.getOrDefault("merchantId", "");
                if (!cert.isEmpty()) {
                    X509Certificate c = (X509Certificate) CertificateFactory.getInstance("X.509")
                            .generateCertificate(new ByteArrayInputStream(unhex(cert)));
                    ok = !id.isEmpty() && c.getSubjectX500Principal().getName().contains("CN=" + id);
                } else {
                    ok = !id.isEmpty() && sign(pageKey, id + p.get("orderToken")).equals(p.get("merchantSign"));
                }
            } catch (Exception e) {
                ok = false;
            }
            PayServer.send(x, 200, "text/plain;charset=UTF-8", (ok ? "returnCode=000000&returnMsg=成功"
                    : "returnCode=999999&returnMsg=商户验证失败").getBytes(StandardCharsets.UTF_8));
        });

        // The fixed-income page: the merchant's customer is the wallet user of the token, and the
        // product's order is made with the page. Its script calls the app through the bridge.
        server.page("/html/financial", x -> {
            String query = x.getRequestURI().getQuery();
            Store.User u = null;
            String token = "";
            for (String kv : (query == null ? "" : query).split("&")) {
                if (kv.startsWith("tokenid=")) {
                    token = kv.substring(8);
                    u = mercTokens.get(token);
                }
            }
            if (u == null) {
                PayServer.send(x, 403, "text/plain;charset=UTF-8", "令牌无效".getBytes(StandardCharsets.UTF_8));
                return;
            }
            String merId = "800010000050020";
            String order;
            JSONObject cust;
            try {
                order = store.newOrder(merId, "固定收益", "100.00", "定期理财 30天");
                cust = new JSONObject().put("CUST_ID", "C" + u.userNo).put("CUST_NM", u.name).put("PHONE", u.phone)
                        .put("ID_TYP", u.idType).put("ID_NO", u.idNo).put("token", token);
            } catch (Exception e) {
                throw new IOException(e);
            }
            String sign = "merchantId=" + merId + "&orderToken=" + order + "&merchantSign=" + sign(pageKey, merId + order);
            String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>固定收益</title></head><body>"
                    + "<h3>定期理财 30天 100.00元</h3><button onclick=\"n().BFBSDKCheckUser(c,s)\">开通</button>"
                    + "<button onclick=\"n().BFBSDKPayment({orderToken:'" + order + "',merchantSign:'" + sign + "'},s)\">购买</button>"
                    + "<button onclick=\"n().BFBSDKVerifyPayPassword({},s)\">验证支付密码</button><p id=\"r\"></p><script>"
                    + "var c=" + cust + ";function n(){return window.BFBSDKBridge['native'];}"
                    + "function s(r){document.getElementById('r').textContent=r;}"
                    + "(function w(){if(!window.BFBSDKBridge)return setTimeout(w,50);"
                    + "n().setNavMenu({title:'固定收益'},function(r){document.title=JSON.parse(r).title;});})();"
                    + "</script></body></html>";
            PayServer.send(x, 200, "text/html;charset=UTF-8", page.getBytes(StandardCharsets.UTF_8));
        });
    }

    private static Map<String, String> form(HttpExchange x) throws IOException {
        Map<String, String> p = new HashMap<String, String>();
        String body = new String(x.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String kv : body.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) {
                p.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
            }
        }
        return p;
    }

    private static String sign(byte[] key, String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key, "HmacSHA256"));
            return hex(mac.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] data) {
        StringBuilder sb = new StringBuilder();
        for (byte b : data) {
            sb.append(String.format("%02X", b));
        }
        return sb.toString();
    }

    private static byte[] unhex(String text) {
        byte[] data = new byte[text.length() / 2];
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) Integer.parseInt(text.substring(2 * i, 2 * i + 2), 16);
        }
        return data;
    }

    private static JSONObject order(Store store, String token) throws Fault {
        JSONObject o = store.orders.get(token);
        if (o == null) {
            throw new Fault(Fault.BAD_REQUEST, "订单不存在或已失效");
        }
        return o;
    }
}
