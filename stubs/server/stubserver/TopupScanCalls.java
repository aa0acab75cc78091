/*
 * Part of the payment-server stand-in (see PayServer): mobile and data top-up (carrier by number,
 * products, order, signature, pay token, records and detail; the payment itself is SdkCalls'
 * sdk4090320In) and scan to pay (the scan address answering "k=v&..." for the pay token of an
 * open merchant order, and the amount of a fee order).
 */
package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class TopupScanCalls {

    /** The app's own placeholder salt of the scan check value (ScanDataRunnable), which the server shares. */
    private static final String SCAN_SALT = "YOUR_SIGN_SALT";

    private TopupScanCalls() {
    }

    static void register(final PayServer server) {
        final Store store = server.store;
        final List<JSONObject> topups = store.topups;

        // Carrier and region of a number (PhoneNumberRequest -> CarrierResponse).
        server.on("app4070010In", req -> {
            JSONObject c = carrier(store, req.need("PHONE_NO"));
            return new JSONObject().put("OWNER", c.getString("owner")).put("CARRIER", c.getString("carrier"));
        });

        // The number's carrier's products: call credit ("01") in DATA_SOURCE, data ("02") in DATA.
        server.on("app4070020In", req -> {
            String carrier = carrier(store, req.need("PHONE_NO")).getString("carrier");
            JSONArray credit = new JSONArray();
            JSONArray data = new JSONArray();
            for (int i = 0; i < store.products.length(); i++) {
                JSONObject p = product(store, i);
                if (carrier.equals(p.getString("PROD_CARRIER"))) {
                    ("01".equals(p.getString("PROD_TYP")) ? credit : data).put(p);
                }
            }
            return new JSONObject().put("DATA_SOURCE", credit).put("DATA", data).put("PAGE_NO", "1")
                    .put("PAGE_NUM", String.valueOf(credit.length() + data.length()))
                    .put("TOT_NUM", String.valueOf(credit.length() + data.length()));
        });

        // Order a product for a number (ProductPurchaseRequest -> OrderDetailResponse).
        server.on("app4070030In", req -> {
            Store.User u = req.user();
            String phone = req.need("PHONE_NO");
            JSONObject p = null;
            for (int i = 0; i < store.products.length(); i++) {
                if (req.need("PROD_NO").equals(product(store, i).getString("PROD_NO"))) {
                    p = product(store, i);
                }
            }
            if (p == null || !p.getString("PROD_CARRIER").equals(carrier(store, phone).getString("carrier"))) {
                throw new Fault(Fault.BAD_REQUEST, "该号码不能充值此产品");
            }
            if (new BigDecimal(req.need("PAY_AMT")).compareTo(new BigDecimal(p.getString("PROD_PAY_PRICE"))) != 0) {
                throw new Fault(Fault.BAD_REQUEST, "支付金额不符");
            }
            JSONObject o = new JSONObject().put("ORD_NO", "R" + Store.now() + store.next()).put("USR_NO", u.userNo)
                    .put("MBL_NO", phone).put("ORD_TYP", p.getString("PROD_TYP")).put("PROD_NO", p.getString("PROD_NO"))
                    .put("PROD_NM", p.getString("PROD_NM")).put("PROD_PRICE", p.getString("PROD_PRICE"))
                    .put("PAY_AMT", p.getString("PROD_PAY_PRICE")).put("CRE_DT", Store.now())
                    .put("BACK_PARAM", Store.randomHex(8));
            topups.add(o);
            return new JSONObject().put("ORD_NO", o.get("ORD_NO")).put("ORD_AMT", p.getString("PROD_PRICE"))
                    .put("PAY_AMT", o.get("PAY_AMT")).put("CRT_TM", o.get("CRE_DT")).put("BACK_PARAM", o.get("BACK_PARAM"));
        });

        // Signs the merchant data of one of the user's top-up orders (SourceDataRequest -> SignCertResponse).
        server.on("app4080016In", req -> {
            JSONObject src = req.body.optJSONObject("SRC_DATA");
            if (src == null) {
                throw new Fault(Fault.BAD_REQUEST, "缺少SRC_DATA");
            }
            topup(topups, req.user(), src.optString("req_id"));
            return new JSONObject().put("SIGN", server.sign(src.toString())).put("CERT", server.publicKeyBase64());
        });

        // The pay token of a signed order (sdk4090280In, a code the SDK's account opening shares):
        // SdkCalls hands the requests with REQ_DATA to payToken.

        // The user's top-ups of one type, newest first, PAGE_NUM a page from page 0 (OrderPageRequest -> OrderListResponse).
        server.on("app4070040In", req -> {
            Store.User u = req.user();
            List<JSONObject> mine = new ArrayList<JSONObject>();
            for (int i = topups.size() - 1; i >= 0; i--) {
                JSONObject o = topups.get(i);
                if (u.userNo.equals(o.getString("USR_NO")) && o.getString("ORD_TYP").equals(req.str("ORD_TYP"))) {
                    mine.add(row(store, o));
                }
            }
            int size = Math.max(1, Integer.parseInt(req.str("PAGE_NUM").isEmpty() ? "10" : req.str("PAGE_NUM")));
            int page = Integer.parseInt(req.str("PAGE_NO").isEmpty() ? "0" : req.str("PAGE_NO"));
            JSONArray rows = new JSONArray();
            for (int i = page * size; i < mine.size() && i < (page + 1) * size; i++) {
                rows.put(mine.get(i));
            }
            return new JSONObject().put("DATA_SOURCE", rows).put("PAGE_NO", String.valueOf(page))
                    .put("PAGE_NUM", String.valueOf(size)).put("TOT_NUM", String.valueOf(mine.size()))
                    .put("ORD_TYP", req.str("ORD_TYP"));
        });

        // One top-up (OrderDetailRequest -> FeedbackResult).
        server.on("app4070050In", req -> row(store, topup(topups, req.user(), req.need("ORDER_NO"))));

        // The amount of a fee order, in fen (OrderPayRequest).
        server.on("sdk4090360In", req -> {
            req.user();
            JSONObject o = store.orders.get(req.need("ORD_TOKEN"));
            if (o == null || "1".equals(o.optString("PAID"))) {
                throw new Fault(Fault.BAD_REQUEST, "订单不存在或已支付");
            }
            BigDecimal yuan = new BigDecimal(req.need("ORD_AMT")).divide(new BigDecimal(100), 2, RoundingMode.UNNECESSARY);
            if (yuan.signum() <= 0) {
                throw new Fault(Fault.BAD_REQUEST, "支付金额有误");
            }
            o.put("TOTAL_AMOUNT", yuan.toPlainString());
            return new JSONObject();
        });

        // A scanned code: GET <scan>?token=T&tm=TM&ckv=MD5(T+TM+salt), T the pay token of an open
        // merchant order (Store.newOrder). An order of amount 0 is a fee order ("1": the payer types
        // the amount), any other a fixed one ("0").
        server.page("/scan", x -> {
            Map<String, String> q = new HashMap<String, String>();
            String raw = x.getRequestURI().getRawQuery();
            for (String kv : raw == null ? new String[0] : raw.split("&")) {
                int eq = kv.indexOf('=');
                if (eq > 0) {
                    q.put(kv.substring(0, eq), URLDecoder.decode(kv.substring(eq + 1), "UTF-8"));
                }
            }
            String token = q.getOrDefault("token", "");
            String answer;
            synchronized (store) {
                JSONObject o = store.orders.get(token);
                if (!md5(token + q.getOrDefault("tm", "") + SCAN_SALT).equalsIgnoreCase(q.getOrDefault("ckv", ""))) {
                    answer = "returnCode=SYS00002&returnMsg=校验失败";
                } else if (o == null || "1".equals(o.optString("PAID"))) {
                    answer = "returnCode=SYS00003&returnMsg=无效的二维码";
                } else {
                    String type = new BigDecimal(o.optString("TOTAL_AMOUNT", "0")).signum() == 0 ? "1" : "0";
                    answer = "returnCode=000000&returnMsg=成功&orderType=" + type + "&orderToken=" + token
                            + "&merName=" + o.optString("MER_NAME");
                }
            }
            PayServer.send(x, 200, "text/plain;charset=UTF-8", answer.getBytes(StandardCharsets.UTF_8));
        });
    }

    /**
     * Pay token of a signed top-up order (SignedBusinessRequest -> TokenResponse): the order becomes
     * a merchant order under the token, which sdk4090320In pays.
     */
    static JSONObject payToken(PayServer server, Req req) throws Exception {
        Store store = server.store;
        Store.User u = req.user();
        JSONObject data = req.body.optJSONObject("REQ_DATA");
        if (data == null || !server.sign(data.toString()).equals(req.str("REQ_SIGN"))) {
            throw new Fault(Fault.BAD_REQUEST, "签名验证失败");
        }
        JSONObject o = topup(store.topups, u, data.optString("req_id"));
        if (new BigDecimal(data.optString("total_amount", "0")).compareTo(new BigDecimal(o.getString("PAY_AMT"))) != 0) {
            throw new Fault(Fault.BAD_REQUEST, "订单金额不符");
        }
        String token = store.newOrder(data.optString("mer_id"), data.optString("mer_name"), o.getString("PAY_AMT"),
                data.optString("product_desc"));
        store.orders.get(token).put("ORDER_ID", o.getString("ORD_NO"));
        o.put("TOKEN", token);
        return new JSONObject().put("TOKEN", token).put("MERCORDNO", o.getString("ORD_NO"));
    }

    /** The carrier entry of the data file whose prefixes hold the number's first three digits. */
    private static JSONObject carrier(Store store, String phone) throws Exception {
        String digits = phone.replace(" ", "");
        for (int i = 0; i < store.carriers.length(); i++) {
            JSONObject c = store.carriers.getJSONObject(i);
            JSONArray prefixes = c.getJSONArray("prefixes");
            for (int j = 0; j < prefixes.length() && digits.length() == 11; j++) {
                if (digits.startsWith(prefixes.getString(j))) {
                    return c;
                }
            }
        }
        throw new Fault(Fault.BAD_REQUEST, "无法识别该号码的运营商");
    }

    /** Product i of the data file as the wire names it; type "01" call credit (the default), "02" data. */
    private static JSONObject product(Store store, int i) throws Exception {
        JSONObject s = store.products.getJSONObject(i);
        String type = s.optString("type", "01");
        String face = s.getString("face");
        return new JSONObject().put("PROD_NO", type + String.format("%04d", i)).put("PROD_TYP", type)
                .put("PROD_NM", s.getString("carrier") + ("01".equals(type) ? "话费" + face + "元" : "流量" + face))
                .put("PROD_PRICE", face).put("PROD_PAY_PRICE", s.getString("price")).put("PROD_CNL_PRICE", s.getString("price"))
                .put("PROD_CARRIER", s.getString("carrier")).put("PROD_OWNER", "").put("CORP_ORG", "")
                .put("PROD_CATEGORY", type).put("PROD_UNIT", "02").put("PROD_STS", "1");
    }

    private static JSONObject topup(List<JSONObject> topups, Store.User u, String ordNo) throws Exception {
        for (JSONObject o : topups) {
            if (o.getString("ORD_NO").equals(ordNo) && o.getString("USR_NO").equals(u.userNo)) {
                return o;
            }
        }
        throw new Fault(Fault.BAD_REQUEST, "订单不存在");
    }

    /** A top-up as the records and the detail read it; ORD_STS "S1" once its merchant order is paid, else "00". */
    private static JSONObject row(Store store, JSONObject o) throws Exception {
        JSONObject paid = o.has("TOKEN") ? store.orders.get(o.getString("TOKEN")) : null;
        boolean done = paid != null && "1".equals(paid.optString("PAID"));
        return new JSONObject().put("ORD_NO", o.get("ORD_NO")).put("MBL_NO", o.get("MBL_NO")).put("ORD_TYP", o.get("ORD_TYP"))
                .put("PROD_NM", o.get("PROD_NM")).put("PROD_PRICE", o.get("PROD_PRICE")).put("PAY_AMT", o.get("PAY_AMT"))
                .put("CRE_DT", o.get("CRE_DT")).put("PAY_FIN_DT", done ? o.getString("CRE_DT") : "")
                .put("ORD_STS", done ? "S1" : "00");
    }

    static String md5(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
