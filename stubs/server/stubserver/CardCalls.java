/*
 * Part of the payment-server stand-in (see PayServer): bank cards and credit cards. The allowed
 * banks, binding a card with the real-name check and deleting it, binding a credit card to repay,
 * its check and delete, and repaying it from the balance or a debit card. Cards are Store's user
 * cards (MoneyCalls lists them, looks up a number's bank and gives the fee); every repayment is
 * kept in Store.records.
 */
package stubserver;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

final class CardCalls {

    /** Trade type of a credit-card repayment in Store.records. */
    static final String REPAY = "9";

    private CardCalls() {
    }

    static void register(final PayServer server) {
        final Store store = server.store;
        // Credit cards from the data file are the holder's own.
        for (Store.User u : store.users) {
            for (JSONObject c : u.cards) {
                if ("1".equals(c.optString("CARD_TYPE")) && !c.has("CARD_OWN")) {
                    owner(c, "0", name(u.name));
                }
            }
        }

        // Allowed banks (BusinessTypeRequest -> BankListResponse): each bank of the list with each
        // card type it takes, CARD_TYPE 00 debit, 01 credit. A bank with no types is not allowed.
        server.on("app4080201In", req -> {
            req.need("BUSINESS_TYPE");
            JSONArray list = new JSONArray();
            for (int i = 0; i < store.banks.length(); i++) {
                JSONObject b = store.banks.getJSONObject(i);
                JSONArray types = b.optJSONArray("cardTypes");
                for (int t = 0; types != null && t < types.length(); t++) {
                    list.put(new JSONObject().put("BANK_NO", b.getString("bankNo")).put("BANK_NAME", b.getString("bankName"))
                            .put("CARD_TYPE", "0" + types.getString(t)).put("LOGO_URL", ""));
                }
            }
            return new JSONObject().put("BANK_LIST", list);
        });

        // Bind a card (CreditCardBindRequest): SMS code, allowed bank, and the name and ID number
        // must be the user's; the user's real name counts as checked afterwards.
        server.on("app4080213In", req -> {
            Store.User u = req.user();
            String phone = req.need("PHONE_NO");
            if (!store.checkSms(phone, req.str("MSG_CODE"))) {
                throw new Fault(Fault.SMS, "短信验证码错误");
            }
            String no = Store.unaes(req.need("CARD_NO"));
            String type = allowed(store, req.need("CARD_ORG"), req.need("CARD_TYP"));
            if (card(u, no) != null) {
                throw new Fault(Fault.BAD_REQUEST, "该卡已绑定");
            }
            if (!u.name.equals(req.str("USER_NAME").trim()) || !u.idNo.equalsIgnoreCase(Store.unaes(req.str("ID_NO")))) {
                throw new Fault(Fault.BAD_REQUEST, "姓名或身份证号与实名信息不符");
            }
            JSONObject c = store.addCard(u, no, req.need("CARD_ORG"), type, phone);
            if ("1".equals(type)) {
                owner(c, "0", name(u.name));
            }
            u.authState = "02";
            return new JSONObject();
        });

        // Delete a bound card (CardInfoRequest), after the pay password.
        server.on("app4080214In", req -> {
            Store.User u = req.user();
            payPwd(req, u);
            u.cards.remove(mine(u, req.need("CARD_NO")));
            return new JSONObject();
        });

        // Bind a credit card to repay (BankCardProtocolBindRequest -> CardOwnerResponse). USER_NAME
        // is AES over Base64 of the holder's name; CARD_OWN 0 when that is the user, else 1.
        server.on("app4080215In", req -> {
            Store.User u = req.user();
            String no = Store.unaes(req.need("CARD_NO"));
            allowed(store, req.need("CARD_BANK"), "01");
            String holder = new String(Base64.getMimeDecoder().decode(Store.unaes(req.need("USER_NAME"))), StandardCharsets.UTF_8);
            JSONObject c = card(u, no);
            if (c == null) {
                c = store.addCard(u, no, req.need("CARD_BANK"), "1", u.phone);
            }
            owner(c, u.name.equals(holder.trim()) ? "0" : "1", name(holder.trim()));
            return new JSONObject().put("CARD_OWN", c.getString("CARD_OWN"));
        });

        // Delete a credit card (app4080216: CARD_NO in AES, CARD_BANK).
        server.on("app4080216In", req -> {
            Store.User u = req.user();
            JSONObject c = mine(u, req.need("CARD_NO"));
            if (!"1".equals(c.getString("CARD_TYPE"))) {
                throw new Fault(Fault.BAD_REQUEST, "该卡不是信用卡");
            }
            u.cards.remove(c);
            return new JSONObject();
        });

        // Check of the credit card before a repayment (BankCardBindRequest2): bound, credit, holder.
        server.on("app4080681In", req -> {
            credit(req.user(), req.need("CARD_NO"), req.need("CARD_CORP_ORG"));
            req.need("JRN_NO");
            return new JSONObject();
        });

        // Repay (CardPaymentRequest2): PAY_TYPE 02 from the balance, 01 from a bound debit card;
        // the amount plus the 04 fee. The repayment is kept as the user's record.
        server.on("app4080671In", req -> {
            Store.User u = req.user();
            JSONObject c = credit(u, req.need("CRE_CARD_NO"), req.need("CRE_CORP_ORG"));
            BigDecimal amt;
            try {
                amt = new BigDecimal(req.need("MONEY")).setScale(2, RoundingMode.HALF_UP);
            } catch (NumberFormatException e) {
                amt = BigDecimal.ZERO;
            }
            if (amt.signum() <= 0) {
                throw new Fault(Fault.BAD_REQUEST, "金额错误");
            }
            payPwd(req, u);
            BigDecimal total = amt.add(MoneyCalls.fee("04", amt));
            String no = "C" + Store.now() + store.next();
            JSONObject r;
            if ("02".equals(req.str("PAY_TYPE"))) {
                if (total.compareTo(u.balance) > 0) {
                    throw new Fault(MoneyCalls.NO_MONEY, "账户余额不足");
                }
                u.balance = u.balance.subtract(total);
                r = store.record(u, REPAY, total, false, no);
            } else if ("01".equals(req.str("PAY_TYPE"))) {
                JSONObject d = mine(u, req.need("DEB_CARD_NO"));
                if (!"0".equals(d.getString("CARD_TYPE"))) {
                    throw new Fault(Fault.BAD_REQUEST, "请选择借记卡还款");
                }
                r = store.record(u, REPAY, total, false, no).put("DEB_CARD_NO", d.getString("CARD_NO"));
            } else {
                throw new Fault(Fault.BAD_REQUEST, "还款方式错误");
            }
            r.put("CARD_NO", c.getString("CARD_NO")).put("BANK_NO", c.getString("BANK_NO"))
                    .put("BANK_NAME", c.getString("BANK_NAME")).put("OPPO_USER_NAME", req.str("USER_NAME"));
            return new JSONObject().put("ORDER_NO", no);
        });
    }

    /** Adds the credit-card keys of the list: CARD_OWN and CARD_NAME (AES over Base64 of the name). */
    private static void owner(JSONObject c, String own, String cardName) {
        try {
            c.put("CARD_OWN", own).put("CARD_NAME", cardName);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * CARD_NAME as the app reads it (StringUtils2.decrypt): Base64 of the name under the SDK's
     * AES (sdk/util/AesCipher: ECB, its placeholder hex key, upper-case hex).
     */
    private static String name(String plain) {
        return Store.aesHex(Base64.getEncoder().encodeToString(plain.getBytes(StandardCharsets.UTF_8)));
    }

    /** The allowed bank's card type ("0" or "1") for a wire type 00/01, or the fault the app shows. */
    private static String allowed(Store store, String bankNo, String type) throws Fault {
        for (int i = 0; i < store.banks.length(); i++) {
            JSONObject b = store.banks.optJSONObject(i);
            JSONArray types = b.optJSONArray("cardTypes");
            for (int t = 0; bankNo.equals(b.optString("bankNo")) && types != null && t < types.length(); t++) {
                if (type.equals("0" + types.optString(t))) {
                    return types.optString(t);
                }
            }
        }
        throw new Fault(Fault.BAD_REQUEST, "暂不支持该银行卡");
    }

    private static JSONObject card(Store.User u, String plainNo) {
        for (JSONObject c : u.cards) {
            if (plainNo.equals(c.optString("CARD_NO"))) {
                return c;
            }
        }
        return null;
    }

    /** The user's card of an AES card number, or the fault. */
    private static JSONObject mine(Store.User u, String aesNo) throws Fault {
        JSONObject c = card(u, Store.unaes(aesNo));
        if (c == null) {
            throw new Fault(Fault.BAD_REQUEST, "银行卡未绑定");
        }
        return c;
    }

    private static JSONObject credit(Store.User u, String aesNo, String bankNo) throws Exception {
        JSONObject c = mine(u, aesNo);
        if (!"1".equals(c.getString("CARD_TYPE")) || !bankNo.equals(c.getString("BANK_NO"))) {
            throw new Fault(Fault.BAD_REQUEST, "该卡不是可还款的信用卡");
        }
        return c;
    }

    private static void payPwd(Req req, Store.User u) throws Fault {
        if (!u.payPwd.equals(req.plain("PAY_PASSWORD"))) {
            throw new Fault(MoneyCalls.PAY_PWD, "支付密码错误");
        }
    }
}
