/*
 * Part of the payment-server stand-in (see PayServer): transfer to an account or a bank card, the
 * transfer payee lists, the bound-card list, the pay-password check, quick-pay recharge and its
 * order status, withdraw, and the salary and bonus orders. Balances move on Store's users and every
 * move is kept in Store.records.
 */
package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

final class MoneyCalls {

    /** No such payee account: the transfer screen resets the payee. */
    static final String NO_PAYEE = "TAM50011";
    /** Wrong pay password: the pay screens keep the user there to type it again. */
    static final String PAY_PWD = "URM20051";
    /** Balance or withdraw limit too small. */
    static final String NO_MONEY = "URM20052";
    /** Wrong SMS code of a recharge. */
    static final String SMS = "URM20535";

    private MoneyCalls() {
    }

    static void register(final PayServer server) {
        final Store store = server.store;

        // Payee name (SearchRequest -> UserNameResponse); a payee not verified has no name.
        server.on("app4080301In", req -> {
            req.user();
            Store.User p = payee(store, req.need("SEARCH_KEY"));
            return new JSONObject().put("USER_NAME", "02".equals(p.authState) ? p.name : "");
        });

        // Fee of an amount (FeeQueryRequest -> FeeResponse): FEE_TYPE 01 to an account is free,
        // other kinds pay 0.1%, at least 1.00 and at most 25.00.
        server.on("app4080660In", req -> new JSONObject()
                .put("FEE", fee(req.need("FEE_TYPE"), amount(req, "MONEY")).toPlainString()));

        // Bank of a card number (CardNoRequest, AES -> BankCardResponse): by the first six digits
        // of the cards the server knows; CARD_TYPE 00 debit, 01 credit.
        server.on("app4080680In", req -> {
            String no = Store.unaes(req.need("CARD_NO"));
            for (Store.User u : store.users) {
                for (JSONObject c : u.cards) {
                    if (no.length() >= 12 && c.getString("CARD_NO").startsWith(no.substring(0, 6))) {
                        return new JSONObject().put("BANK_NO", c.getString("BANK_NO"))
                                .put("BANK_NAME", c.getString("BANK_NAME")).put("CARD_TYPE", "0" + c.getString("CARD_TYPE"));
                    }
                }
            }
            throw new Fault(Fault.BAD_REQUEST, "暂不支持该银行卡");
        });

        // Transfer from the balance to another account (TransferRequest).
        server.on("app4080310In", req -> {
            Store.User u = req.user();
            Store.User p = payee(store, req.need("RECEIVER_USR_ID"));
            if (p == u) {
                throw new Fault(Fault.BAD_REQUEST, "不能向自己转账");
            }
            BigDecimal amt = amount(req, "MONEY");
            String no = pay(store, req, u, amt, fee("01", amt), "3");
            store.record(u, "3", amt, false, no).put("OPPO_USER_ID", p.loginName).put("OPPO_USER_NAME", p.name);
            p.balance = p.balance.add(amt);
            store.record(p, "2", amt, true, no).put("OPPO_USER_ID", u.loginName).put("OPPO_USER_NAME", u.name);
            return new JSONObject().put("ORDER_NO", no);
        });

        // Transfer from the balance to a bank card in the user's name (CardPaymentRequest).
        server.on("app4080670In", req -> {
            Store.User u = req.user();
            BigDecimal amt = amount(req, "PAY_MONEY");
            String card = Store.unaes(req.need("CARD_NO"));
            String bank = req.need("BANK_NO");
            String no = pay(store, req, u, amt, fee("02", amt), "8");
            store.record(u, "8", amt, false, no).put("CARD_NO", card).put("BANK_NO", bank)
                    .put("BANK_NAME", store.bankName(bank)).put("OPPO_USER_NAME", u.name);
            return new JSONObject().put("ORDER_NO", no);
        });

        // Recent account payees (PageQueryRequest -> PagedRecordResponse).
        server.on("app4080300In", req -> {
            Store.User u = req.user();
            JSONArray list = new JSONArray();
            for (JSONObject r : payees(store, u, "3", "OPPO_USER_ID")) {
                Store.User p = store.find(r.getString("OPPO_USER_ID"));
                list.put(new JSONObject().put("USER_ID", r.getString("OPPO_USER_ID"))
                        .put("USER_NAME", p != null && "02".equals(p.authState) ? p.name : ""));
            }
            return WealthCalls.page(req, list);
        });

        // Recent card payees (PagedListRequest -> CardListResponse), card numbers in AES.
        server.on("app4080690In", req -> {
            Store.User u = req.user();
            JSONArray list = new JSONArray();
            for (JSONObject r : payees(store, u, "8", "CARD_NO")) {
                list.put(new JSONObject().put("USER_ID", u.loginName).put("USER_NAME", r.getString("OPPO_USER_NAME"))
                        .put("CARD_NO", Store.aes(r.getString("CARD_NO"))).put("BANK_NO", r.getString("BANK_NO"))
                        .put("BANK_NAME", r.getString("BANK_NAME")));
            }
            return WealthCalls.page(req, list).put("PAGNO", req.str("PAGE_NO")).put("RECNUM", req.str("PAGE_NUM"));
        });

        // The user's bound cards (CardTypeRequest -> CardProtocolListResponse), card numbers in AES. A two-digit
        // CARD_TYPE (00 debit, 01 credit) asks for the cards of that type; a trade kind (0, 1, 2) gets them all.
        server.on("app4080250In", req -> {
            JSONArray list = new JSONArray();
            String type = req.str("CARD_TYPE");
            for (JSONObject c : req.user().cards) {
                if (type.length() == 2 && !type.equals("0" + c.getString("CARD_TYPE"))) {
                    continue;
                }
                list.put(new JSONObject(c.toString()).put("CARD_NO", Store.aes(c.getString("CARD_NO"))));
            }
            return new JSONObject().put("DATA_SOURCE", list);
        });

        // Pay-password check (PayPasswordVerifyRequest).
        server.on("app4080092In", req -> {
            checkPayPwd(req, req.user());
            return new JSONObject();
        });

        // Quick-pay recharge from a bound card (QuickPayRequest -> OrderNoResponse).
        server.on("app4090260In", req -> {
            Store.User u = req.user();
            checkPayPwd(req, u);
            if (!store.checkSms(req.need("PHONE_NO"), req.str("MSG_CODE"))) {
                throw new Fault(SMS, "短信验证码错误");
            }
            JSONObject card = card(u, req.need("PROTOCOL_NO"));
            BigDecimal amt = amount(req, "MONEY");
            u.balance = u.balance.add(amt);
            String no = "R" + Store.now() + store.next();
            store.record(u, "4", amt, true, no).put("CARD_NO", card.getString("CARD_NO"))
                    .put("BANK_NO", card.getString("BANK_NO")).put("BANK_NAME", card.getString("BANK_NAME"));
            return new JSONObject().put("ORDER_NO", no);
        });

        // Order status (ProtocolOrderRequest -> OrderStatusResponse).
        server.on("app4080631In", req -> new JSONObject(order(store, req.user(), req.need("ORDER_NO")).toString()));

        // Withdraw to a bound card (WithdrawByCardRequest -> PayOrderNoResponse). OUTPUT_TO 1 and 2
        // are salary and bonus withdraws: also within what is left of that pay.
        server.on("app4090060In", req -> {
            Store.User u = req.user();
            JSONObject card = card(u, req.need("PROTOCOL_NO"));
            BigDecimal amt = amount(req, "MONEY");
            String kind = req.str("OUTPUT_TO");
            if (!kind.isEmpty() && amt.compareTo(left(u, "2".equals(kind) ? "bonus" : "salary")) > 0) {
                throw new Fault(NO_MONEY, "超过可提现额度");
            }
            String no = pay(store, req, u, amt, BigDecimal.ZERO, "1");
            store.record(u, "1", amt, false, no).put("CARD_NO", card.getString("CARD_NO"))
                    .put("BANK_NO", card.getString("BANK_NO")).put("BANK_NAME", card.getString("BANK_NAME"))
                    .put("OUTPUT_TO", kind);
            return new JSONObject().put("ORDER_NO", no);
        });

        // Salary and bonus orders after a withdraw (SalaryOrderRequest, BonusPayRequest).
        server.on("saveOrdAndUpdateWdIn", req -> drawn(store, req, "salary", "sal_amt"));
        server.on("saveOrdAndUpdateBonwdIn", req -> drawn(store, req, "bonus", "bonus_amt"));
    }

    private static Store.User payee(Store store, String id) throws Fault {
        Store.User p = store.find(id);
        if (p == null) {
            throw new Fault(NO_PAYEE, "收款账户不存在");
        }
        return p;
    }

    private static BigDecimal amount(Req req, String key) throws Fault {
        try {
            BigDecimal a = new BigDecimal(req.need(key)).setScale(2, RoundingMode.HALF_UP);
            if (a.signum() > 0) {
                return a;
            }
        } catch (NumberFormatException e) {
            // falls through to the fault
        }
        throw new Fault(Fault.BAD_REQUEST, "金额错误");
    }

    static BigDecimal fee(String type, BigDecimal amt) {
        if ("01".equals(type)) {
            return BigDecimal.ZERO.setScale(2);
        }
        BigDecimal f = amt.multiply(new BigDecimal("0.001")).setScale(2, RoundingMode.HALF_UP);
        return f.max(new BigDecimal("1.00")).min(new BigDecimal("25.00"));
    }

    private static void checkPayPwd(Req req, Store.User u) throws Fault {
        if (!u.payPwd.equals(req.plain("PAY_PASSWORD"))) {
            throw new Fault(PAY_PWD, "支付密码错误");
        }
    }

    /** Checks the pay password and takes amt + fee from u's balance; returns a new order number. */
    private static String pay(Store store, Req req, Store.User u, BigDecimal amt, BigDecimal fee, String type)
            throws Fault {
        checkPayPwd(req, u);
        BigDecimal total = amt.add(fee);
        if (total.compareTo(u.balance) > 0) {
            throw new Fault(NO_MONEY, "账户余额不足");
        }
        u.balance = u.balance.subtract(total);
        return type + Store.now() + store.next();
    }

    private static JSONObject card(Store.User u, String protocolNo) throws Exception {
        for (JSONObject c : u.cards) {
            if (protocolNo.equals(c.getString("PROTOCOL_NO"))) {
                return c;
            }
        }
        throw new Fault(Fault.BAD_REQUEST, "银行卡未绑定");
    }

    private static JSONObject order(Store store, Store.User u, String no) throws Exception {
        for (JSONObject r : store.records(u)) {
            if (no.equals(r.getString("ORDER_NO"))) {
                return new JSONObject().put("ORDER_NO", no).put("ORDER_STATUS", r.getString("ORDER_STATE"));
            }
        }
        throw new Fault(Fault.BAD_REQUEST, "订单不存在");
    }

    /** The newest record of each distinct key among u's records of tradeType, newest first. */
    private static List<JSONObject> payees(Store store, Store.User u, String tradeType, String key) throws Exception {
        List<JSONObject> out = new ArrayList<JSONObject>();
        List<String> seen = new ArrayList<String>();
        List<JSONObject> all = new ArrayList<JSONObject>(store.records(u));
        Collections.reverse(all);
        for (JSONObject r : all) {
            if (tradeType.equals(r.getString("TRADE_TYPE")) && !seen.contains(r.getString(key))) {
                seen.add(r.getString(key));
                out.add(r);
            }
        }
        return out;
    }

    /** What is left of u's salary or bonus this month (zero with no payroll or no times left). */
    private static BigDecimal left(Store.User u, String pay) {
        JSONObject p = u.payroll;
        if (p == null || p.optInt(pay + "Cnt") >= p.optInt(pay + "TotCnt")) {
            return BigDecimal.ZERO;
        }
        return new BigDecimal(p.optString(pay, "0")).subtract(new BigDecimal(p.optString(pay + "Drawn", "0")));
    }

    /** Books a salary or bonus withdraw order once: the drawn amount and the times used grow. */
    private static JSONObject drawn(Store store, Req req, String pay, String amtKey) throws Exception {
        Store.User u = store.byUserNo(req.need("usr_no"));
        if (u == null || u != req.user()) {
            throw new Fault(Fault.BAD_REQUEST, "用户不符");
        }
        BigDecimal amt = new BigDecimal(req.need(amtKey));
        String no = req.need("ord_no");
        for (JSONObject r : store.records(u)) {
            if (no.equals(r.getString("ORDER_NO")) && ("salary".equals(pay) ? "1" : "2").equals(r.optString("OUTPUT_TO"))
                    && amt.compareTo(new BigDecimal(r.getString("MONEY"))) == 0 && !r.has("BOOKED")) {
                if (amt.compareTo(left(u, pay)) > 0) {
                    throw new Fault(NO_MONEY, "超过可提现额度");
                }
                r.put("BOOKED", "1");
                u.payroll.put(pay + "Drawn", new BigDecimal(u.payroll.optString(pay + "Drawn", "0")).add(amt).toPlainString());
                u.payroll.put(pay + "Cnt", u.payroll.optInt(pay + "Cnt") + 1);
                return new JSONObject().put("ORDER_NO", no);
            }
        }
        throw new Fault(Fault.BAD_REQUEST, "订单不存在或已入账");
    }
}
