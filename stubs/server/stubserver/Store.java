/*
 * Part of the payment-server stand-in (see PayServer): the in-memory state, seeded from one data
 * file. Users with their cards and messages, the bank list, carriers by number prefix, top-up
 * products, SMS codes and captchas. Callers hold the store's lock (PayServer does for handlers).
 */
package stubserver;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

public final class Store {

    private static final String CAPTCHA_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";

    public static final class User {
        public String loginName;
        public String phone;
        public String email;
        public String loginPwd;
        public String payPwd;
        public String name;
        public String idType;
        public String idNo;
        /** Security question code, its text and the answer. */
        public String question;
        public String questionText;
        public String answer;
        public String userNo;
        /** "00"/"01" not verified or no card, "02" verified with a card. */
        public String authState;
        public String activeFlag;
        public String photoFlag;
        public String custLevel;
        public String salFlag;
        public String registTime;
        public BigDecimal balance;
        /** The session's access token; null until the user logs in. */
        public String token;
        public String deviceToken;
        /** Cards as the wire names them: CARD_NO, BANK_NO, BANK_NAME, CARD_TYPE, PROTOCOL_NO, PHONE_NO. */
        public final List<JSONObject> cards = new ArrayList<JSONObject>();
        /** Messages: MSG_ID, MSG_TYPE, MSG_TITLE, MSG_CONTENT, MSG_DATE, MSG_TEMP_ID. */
        public final List<JSONObject> messages = new ArrayList<JSONObject>();
        /** Ids of the messages and notices this user has opened. */
        public final Set<String> read = new HashSet<String>();
        /**
         * Payroll as the data file gives it (payDate, salary, salaryDrawn, salaryCnt, salaryTotCnt,
         * bonus, bonusDrawn, bonusCnt, bonusTotCnt; amounts in yuan), or null for no payroll.
         */
        public JSONObject payroll;
        /** Insurance policies as the data file gives them, under the SOAP order list's names (PLY_NO ...). */
        public JSONArray policies = new JSONArray();
    }

    public final List<User> users = new ArrayList<User>();
    /** Seed lists, as the data file gives them. */
    public JSONArray banks;
    public JSONArray carriers;
    public JSONArray products;
    public JSONObject version;
    /** The wealth fund's rates and holdings (WealthCalls). */
    public JSONObject fund;
    /** System messages, shared by all users. */
    public final List<JSONObject> notices = new ArrayList<JSONObject>();

    private final Map<String, String> sms = new HashMap<String, String>();
    private final Map<String, String> captchas = new HashMap<String, String>();
    private String lastCaptcha;
    private int serial = 1000;

    public Store(File seedFile) {
        try {
            load(new JSONObject(new String(Files.readAllBytes(seedFile.toPath()), StandardCharsets.UTF_8)));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (JSONException e) {
            throw new IllegalArgumentException("bad seed " + seedFile, e);
        }
    }

    private void load(JSONObject seed) throws JSONException {
        banks = seed.optJSONArray("banks") == null ? new JSONArray() : seed.optJSONArray("banks");
        carriers = seed.optJSONArray("carriers") == null ? new JSONArray() : seed.optJSONArray("carriers");
        products = seed.optJSONArray("products") == null ? new JSONArray() : seed.optJSONArray("products");
        version = seed.optJSONObject("version") == null ? new JSONObject() : seed.optJSONObject("version");
        fund = seed.optJSONObject("fund");
        JSONArray n = seed.optJSONArray("notices");
        for (int i = 0; n != null && i < n.length(); i++) {
            notices.add(message("0", n.getJSONObject(i)));
        }
        JSONArray list = seed.getJSONArray("users");
        for (int i = 0; i < list.length(); i++) {
            JSONObject s = list.getJSONObject(i);
            User u = new User();
            u.phone = s.getString("phone");
            u.loginName = s.optString("loginName", u.phone);
            u.email = s.optString("email");
            u.loginPwd = s.getString("loginPwd");
            u.payPwd = s.getString("payPwd");
            u.name = s.optString("name");
            u.idType = s.optString("idType", "00");
            u.idNo = s.optString("idNo");
            u.question = s.optString("question");
            u.questionText = s.optString("questionText");
            u.answer = s.optString("answer");
            u.userNo = s.optString("userNo", "U" + (++serial));
            u.authState = s.optString("authState", "00");
            u.activeFlag = s.optString("activeFlag", "1");
            u.photoFlag = s.optString("photoFlag", "1");
            u.custLevel = s.optString("custLevel", "1");
            u.salFlag = s.optString("salFlag", "0");
            u.registTime = s.optString("registTime", now());
            u.balance = new BigDecimal(s.optString("balance", "0")).setScale(2);
            u.payroll = s.optJSONObject("payroll");
            if (s.has("policies")) {
                u.policies = s.getJSONArray("policies");
            }
            JSONArray cards = s.optJSONArray("cards");
            for (int c = 0; cards != null && c < cards.length(); c++) {
                JSONObject card = cards.getJSONObject(c);
                addCard(u, card.getString("cardNo"), card.getString("bankNo"),
                        card.optString("cardType", "0"), card.optString("phone", u.phone));
            }
            JSONArray msgs = s.optJSONArray("messages");
            for (int m = 0; msgs != null && m < msgs.length(); m++) {
                u.messages.add(message("1", msgs.getJSONObject(m)));
            }
            users.add(u);
        }
    }

    private JSONObject message(String type, JSONObject s) throws JSONException {
        JSONObject m = new JSONObject();
        m.put("MSG_ID", String.valueOf(++serial));
        m.put("MSG_TYPE", type);
        m.put("MSG_TEMP_ID", s.optString("template"));
        m.put("MSG_TITLE", s.optString("title"));
        m.put("MSG_CONTENT", s.optString("content"));
        m.put("MSG_DATE", s.optString("date", now()));
        return m;
    }

    /** Adds a card with a new protocol number; the bank name comes from the bank list. */
    public JSONObject addCard(User u, String cardNo, String bankNo, String cardType, String phone)
            throws JSONException {
        JSONObject card = new JSONObject();
        card.put("CARD_NO", cardNo);
        card.put("BANK_NO", bankNo);
        card.put("BANK_NAME", bankName(bankNo));
        card.put("CARD_TYPE", cardType);
        card.put("PROTOCOL_NO", "P" + (++serial));
        card.put("PHONE_NO", phone);
        u.cards.add(card);
        return card;
    }

    public String bankName(String bankNo) {
        for (int i = 0; i < banks.length(); i++) {
            JSONObject bank = banks.optJSONObject(i);
            if (bank != null && bankNo.equals(bank.optString("bankNo"))) {
                return bank.optString("bankName");
            }
        }
        return "";
    }

    /** A user by login name, phone or e-mail. */
    public User find(String name) {
        if (name == null || name.isEmpty()) {
            return null;
        }
        for (User u : users) {
            if (name.equals(u.loginName) || name.equals(u.phone) || name.equals(u.email)) {
                return u;
            }
        }
        return null;
    }

    public User byUserNo(String userNo) {
        for (User u : users) {
            if (userNo != null && !userNo.isEmpty() && userNo.equals(u.userNo)) {
                return u;
            }
        }
        return null;
    }

    public User byToken(String token) {
        for (User u : users) {
            if (token.equals(u.token)) {
                return u;
            }
        }
        return null;
    }

    /** A new serial for order and journal numbers. */
    public synchronized int next() {
        return ++serial;
    }

    /** Draws a new four-digit (as every SMS screen checks) code for phone and keeps it. */
    public synchronized String sendSms(String phone) {
        String code = String.format(Locale.US, "%04d", PayServer.RANDOM.nextInt(10000));
        sms.put(phone, code);
        return code;
    }

    public synchronized String lastSms(String phone) {
        return sms.get(phone);
    }

    public synchronized boolean checkSms(String phone, String code) {
        return code != null && !code.isEmpty() && code.equals(sms.get(phone));
    }

    /** A new captcha: returns {key, text}. */
    public synchronized String[] newCaptcha() {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            text.append(CAPTCHA_CHARS.charAt(PayServer.RANDOM.nextInt(CAPTCHA_CHARS.length())));
        }
        String key = randomHex(16);
        captchas.put(key, text.toString());
        lastCaptcha = text.toString();
        return new String[] {key, text.toString()};
    }

    /** The text of the last captcha made, or null (the run's captcha step). */
    public synchronized String lastCaptcha() {
        return lastCaptcha;
    }

    /** Checks (case-insensitively) and uses up a captcha. */
    public synchronized boolean checkCaptcha(String key, String text) {
        String want = captchas.remove(key);
        return want != null && want.equalsIgnoreCase(text == null ? "" : text.trim());
    }

    /** The captcha text drawn into a PNG. */
    public static byte[] captchaPng(String text) {
        System.setProperty("java.awt.headless", "true");
        BufferedImage img = new BufferedImage(100, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(new Color(240, 240, 240));
        g.fillRect(0, 0, 100, 40);
        g.setStroke(new BasicStroke(1.5f));
        for (int i = 0; i < 6; i++) {
            g.setColor(new Color(PayServer.RANDOM.nextInt(0xffffff)));
            g.drawLine(PayServer.RANDOM.nextInt(100), PayServer.RANDOM.nextInt(40),
                    PayServer.RANDOM.nextInt(100), PayServer.RANDOM.nextInt(40));
        }
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 26));
        for (int i = 0; i < text.length(); i++) {
            g.setColor(new Color(PayServer.RANDOM.nextInt(150), PayServer.RANDOM.nextInt(150),
                    PayServer.RANDOM.nextInt(150)));
            g.drawString(String.valueOf(text.charAt(i)), 8 + i * 22, 28 + PayServer.RANDOM.nextInt(8) - 4);
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    /** The app's field cipher (its AesCipher over the SDK's): AES/ECB, upper-case hex. */
    public static String aes(String plain) {
        return aesHex(plain);
    }

    /** The reverse of aes; the input is returned unchanged when it is not AES text. */
    public static String unaes(String text) {
        try {
            java.util.HexFormat hex = java.util.HexFormat.of();
            Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
            c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(hex.parseHex("0123456789ABCDEF0123456789ABCDEF"), "AES"));
            return new String(c.doFinal(hex.parseHex(text)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return text;
        }
    }

    public static String now() {
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date());
    }

    static String randomHex(int bytes) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes; i++) {
            sb.append(String.format("%02x", PayServer.RANDOM.nextInt(256)));
        }
        return sb.toString();
    }

    /**
     * Merchant orders by their pay token (added for the SDK calls, SdkCalls): MER_ID, MER_NAME,
     * ORDER_ID, TOTAL_AMOUNT (yuan), PRODUCT_DESC, ORDER_TIME, CURRENCY, and PAID "0" or "1".
     */
    public final Map<String, JSONObject> orders = new HashMap<String, JSONObject>();

    /** A new open merchant order; returns its pay token. */
    public String newOrder(String merId, String merName, String amount, String desc) throws JSONException {
        String token = randomHex(16);
        orders.put(token, new JSONObject().put("MER_ID", merId).put("MER_NAME", merName)
                .put("ORDER_ID", "M" + now() + next()).put("TOTAL_AMOUNT", new BigDecimal(amount).setScale(2).toPlainString())
                .put("PRODUCT_DESC", desc).put("ORDER_TIME", now()).put("CURRENCY", "CNY").put("PAID", "0"));
        return token;
    }

    /**
     * Bills and orders by user number, oldest first (added for the money calls, MoneyCalls). Each is
     * ORDER_NO, ORDER_TIME, TRADE_TYPE (1 withdraw, 2 transfer in, 3 transfer out, 4 recharge, 8 to a
     * card), MONEY (yuan), IS_INCREASE "1"/"0", ORDER_STATE "S", plus the keys of the call that made it
     * (OPPO_USER_ID, OPPO_USER_NAME, CARD_NO plain, BANK_NO, BANK_NAME, OUTPUT_TO).
     */
    public final Map<String, List<JSONObject>> records = new HashMap<String, List<JSONObject>>();

    public List<JSONObject> records(User u) {
        return records.computeIfAbsent(u.userNo, k -> new ArrayList<JSONObject>());
    }

    /** Adds a record for u and returns it, for the caller to add its own keys. */
    public JSONObject record(User u, String tradeType, BigDecimal money, boolean increase, String orderNo)
            throws JSONException {
        JSONObject r = new JSONObject().put("ORDER_NO", orderNo).put("ORDER_TIME", now()).put("TRADE_TYPE", tradeType)
                .put("MONEY", money.setScale(2).toPlainString()).put("IS_INCREASE", increase ? "1" : "0")
                .put("ORDER_STATE", "S");
        records(u).add(r);
        return r;
    }

    /** The text of the unused captcha under key, as a person reads it off the image (tests). */
    public synchronized String captchaText(String key) {
        return captchas.get(key);
    }

    /**
     * Mobile top-up orders, oldest first (added for TopupScanCalls): ORD_NO, USR_NO, MBL_NO, ORD_TYP,
     * PROD_NO, PROD_NM, PROD_PRICE, PAY_AMT, CRE_DT, BACK_PARAM and, once a pay token is given, TOKEN.
     */
    public final List<JSONObject> topups = new ArrayList<JSONObject>();

    /** AES/ECB under the SDK's placeholder key, upper-case hex: how the app's StringUtils2.decrypt reads USR_NM. */
    public static String aesHex(String plain) {
        try {
            java.util.HexFormat hex = java.util.HexFormat.of().withUpperCase();
            Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
            c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(hex.parseHex("0123456789ABCDEF0123456789ABCDEF"), "AES"));
            return hex.formatHex(c.doFinal(plain.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalArgumentException(e);
        }
    }
}
