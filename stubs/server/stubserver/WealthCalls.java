/*
 * Part of the payment-server stand-in (see PayServer): the wealth fund and the bills. A fund
 * account per user whose holding earns a daily profit at the day's annual rate from the data
 * file (the "fund" key), transfers between the balance and the fund, the fund's records, and the
 * bills pages and details over Store.records.
 */
package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class WealthCalls {

    private static final DateTimeFormatter DAY = DateTimeFormatter.BASIC_ISO_DATE;
    private static final BigDecimal DAYS = new BigDecimal(365);
    /** Fast transfers out a day, and the most one may move. */
    private static final int FAST_TIMES = 3;

    /** One user's fund: holding, total profit, the day profits were last added, and the records. */
    static final class Fund {
        BigDecimal balance = BigDecimal.ZERO.setScale(2);
        BigDecimal total = BigDecimal.ZERO.setScale(2);
        LocalDate accrued;
        /** TRADE_TYPE "0" in, "1" out, "3" profit; ORDER_NO, PAY_MONEY or PROFIT_MONEY, dates. */
        final List<JSONObject> records = new ArrayList<JSONObject>();
    }

    private WealthCalls() {
    }

    static void register(final PayServer server) {
        final Store store = server.store;
        final Map<String, Fund> funds = new HashMap<String, Fund>();
        final JSONArray rates;
        try {
            // The data file's "fund" key: rates, and holdings seeded days ago.
            JSONObject seed = store.fund;
            rates = seed.getJSONArray("rates");
            JSONArray holdings = seed.getJSONArray("holdings");
            for (int i = 0; i < holdings.length(); i++) {
                JSONObject h = holdings.getJSONObject(i);
                Fund f = new Fund();
                f.balance = new BigDecimal(h.getString("balance")).setScale(2);
                f.accrued = LocalDate.now().minusDays(h.getInt("days") + 1);
                f.records.add(new JSONObject().put("TRADE_TYPE", "0").put("ORDER_NO", "F" + store.next())
                        .put("PAY_MONEY", f.balance.toPlainString()).put("CREATE_DATE", f.accrued.format(DAY))
                        .put("TRADE_STATUS", "S"));
                funds.put(store.find(h.getString("phone")).userNo, f);
            }
        } catch (Exception e) {
            throw new IllegalStateException("bad fund seed", e);
        }

        // Fund summary over a date range (DateRangeRequest -> AccountInfoResponse): the days' rates
        // newest first, rates as fractions.
        server.on("app4090010In", req -> {
            Store.User u = req.user();
            Fund f = fund(funds, rates, u);
            LocalDate beg = LocalDate.parse(req.need("BEG_DT"), DAY);
            LocalDate yesterday = LocalDate.now().minusDays(1);
            JSONArray days = new JSONArray();
            for (LocalDate d = LocalDate.parse(req.need("END_DT"), DAY); !d.isBefore(beg); d = d.minusDays(1)) {
                days.put(new JSONObject().put("NAVDT", d.format(DAY)).put("PRDSEVEN_ROR", seven(rates, d).toPlainString())
                        .put("CNPRDIN", tenThousand(rate(rates, d)).toPlainString()));
            }
            return new JSONObject().put("IS_OPEN", f == null ? "1" : "0")
                    .put("BALANCE", f == null ? "0.00" : f.balance.toPlainString())
                    .put("PROFIT_TOTAL", f == null ? "0.00" : f.total.toPlainString())
                    .put("PROFIT_YESTERDAY", profitOn(f, yesterday).toPlainString())
                    .put("PROFIT_TEN_THOUSAND_TODAY", tenThousand(rate(rates, yesterday)).toPlainString())
                    .put("RATIO_YEAR_SEVEN_DAYS", seven(rates, yesterday).toPlainString())
                    .put("RATIO_YEAR_TODAY", rate(rates, yesterday).toPlainString())
                    .put("PROFIT_DETAIL_SEVEN_DAYS_LIST", days);
        });

        // Before a transfer in (ProductCodeRequest -> EstimateResponse): the product open to
        // transfers in (OPN_FLG 0; 1 would hide the agreement), and the day the first profit shows
        // (T+2), its weekday 1 (Monday) to 7.
        server.on("app4090040In", req -> {
            Fund f = fund(funds, rates, req.user());
            LocalDate shows = LocalDate.now().plusDays(2);
            return new JSONObject().put("OPN_FLG", "0").put("ESTIMATE_DATE", shows.format(DAY))
                    .put("ESTIMATE_WEEK", String.valueOf(shows.getDayOfWeek().getValue()))
                    .put("SUM_BFC_BAL", f == null ? "0.00" : f.balance.toPlainString()).put("SHOW_PROTOCOL", "1");
        });

        // Before a transfer out (ProductInfoRequest -> OutputLimitResponse): fast transfers left
        // today and the day a normal one arrives.
        server.on("app4090020In", req -> {
            Fund f = fund(funds, rates, req.user());
            return new JSONObject().put("OUTPUT_TIMES", String.valueOf(FAST_TIMES - outsToday(f)))
                    .put("MAX_OUTPUT_MONEY", f == null ? "0.00" : f.balance.toPlainString())
                    .put("TO_ACCOUNT_DATE", LocalDate.now().plusDays(1).format(DAY));
        });

        // Transfer in from the balance (TransferInRequest -> ProfitDateResponse).
        server.on("app4090030In", req -> {
            Store.User u = req.user();
            BigDecimal amt = amount(req);
            if (!u.payPwd.equals(req.plain("PAY_PASSWORD"))) {
                throw new Fault(MoneyCalls.PAY_PWD, "支付密码错误");
            }
            if (amt.compareTo(u.balance) > 0) {
                throw new Fault(MoneyCalls.NO_MONEY, "账户余额不足");
            }
            Fund f = fund(funds, rates, u);
            if (f == null) {
                f = new Fund();
                f.accrued = LocalDate.now().minusDays(1);
                funds.put(u.userNo, f);
            }
            u.balance = u.balance.subtract(amt);
            f.balance = f.balance.add(amt);
            String no = "F" + Store.now() + store.next();
            f.records.add(new JSONObject().put("TRADE_TYPE", "0").put("ORDER_NO", no).put("PAY_MONEY", amt.toPlainString())
                    .put("CREATE_DATE", LocalDate.now().format(DAY)).put("TRADE_STATUS", "S"));
            store.record(u, "7", amt, false, no).put("REMARK", "余额理财转入");
            LocalDate profit = LocalDate.now().plusDays(1);
            return new JSONObject().put("PROFIT_DATE", profit.format(DAY))
                    .put("PROFIT_DATE_WEEK", String.valueOf(profit.getDayOfWeek().getValue()));
        });

        // Transfer out to the balance (WithdrawRequest, OUTPUT_TO 1); to a card is not open.
        server.on("app4090050In", req -> {
            Store.User u = req.user();
            BigDecimal amt = amount(req);
            if (!"1".equals(req.str("OUTPUT_TO"))) {
                throw new Fault(Fault.BAD_REQUEST, "暂未开通转出到银行卡");
            }
            if (!u.payPwd.equals(req.plain("PAY_PASSWORD"))) {
                throw new Fault(MoneyCalls.PAY_PWD, "支付密码错误");
            }
            Fund f = fund(funds, rates, u);
            if (f == null || amt.compareTo(f.balance) > 0) {
                throw new Fault(MoneyCalls.NO_MONEY, "转出金额超过理财余额");
            }
            f.balance = f.balance.subtract(amt);
            u.balance = u.balance.add(amt);
            String no = "F" + Store.now() + store.next();
            String today = LocalDate.now().format(DAY);
            f.records.add(new JSONObject().put("TRADE_TYPE", "1").put("ORDER_NO", no).put("PAY_MONEY", amt.toPlainString())
                    .put("CREATE_DATE", today).put("TO_ACCOUNT_DATE", today).put("TRADE_STATUS", "S"));
            store.record(u, "7", amt, true, no).put("REMARK", "余额理财转出");
            return new JSONObject().put("ORDER_NO", no);
        });

        // Fund records, newest first (TradeRecordPageRequest -> ProfitListResponse): TRADE_TYPE 0
        // in, 1 out, 3 profits.
        server.on("app4090070In", req -> {
            Fund f = fund(funds, rates, req.user());
            JSONArray all = new JSONArray();
            for (int i = f == null ? -1 : f.records.size() - 1; i >= 0; i--) {
                if (req.need("TRADE_TYPE").equals(f.records.get(i).getString("TRADE_TYPE"))) {
                    all.put(f.records.get(i));
                }
            }
            return page(req, all);
        });
        // Bills of one trade type ("0" all), newest first (TradePageRequest -> OrderPageResponse).
        server.on("app4080500In", req -> {
            String type = req.need("TRADE_TYPE");
            List<JSONObject> records = store.records(req.user());
            JSONArray all = new JSONArray();
            for (int i = records.size() - 1; i >= 0; i--) {
                JSONObject r = records.get(i);
                if ("0".equals(type) || type.equals(r.getString("TRADE_TYPE"))) {
                    all.put(new JSONObject().put("ORDER_NO", r.getString("ORDER_NO")).put("ORDER_TIME", r.getString("ORDER_TIME"))
                            .put("TRADE_TYPE", r.getString("TRADE_TYPE")).put("MONEY", r.getString("MONEY"))
                            .put("IS_INCREASE", r.getString("IS_INCREASE")).put("IS_CECREASE", "1".equals(r.getString("IS_INCREASE")) ? "0" : "1")
                            .put("ORDER_STATE", state(r)).put("ORDER_STATE_TITLE", "交易成功")
                            .put("REMARK", remark(r)));
                }
            }
            return page(req, all);
        });

        // One bill (OrderQueryRequest -> OrderDetailResponse2); cards go out as AES text.
        server.on("app4080501In", req -> {
            Store.User u = req.user();
            String no = req.need("ORDER_NO");
            for (JSONObject r : store.records(u)) {
                if (no.equals(r.getString("ORDER_NO")) && req.need("TRADE_TYPE").equals(r.getString("TRADE_TYPE"))) {
                    boolean in = "1".equals(r.getString("IS_INCREASE"));
                    String oppoId = r.optString("OPPO_USER_ID");
                    String oppoName = r.optString("OPPO_USER_NAME");
                    return new JSONObject().put("ORDER_NO", no).put("ORDER_TIME", r.getString("ORDER_TIME"))
                            .put("TRADE_TYPE", r.getString("TRADE_TYPE")).put("MONEY", r.getString("MONEY"))
                            .put("PAY_AMT", r.getString("MONEY")).put("IS_INCREASE", r.getString("IS_INCREASE"))
                            .put("IS_CECREASE", in ? "0" : "1").put("ORDER_STATE", state(r))
                            .put("ORDER_STATE_TITLE", "交易成功").put("REMARK", remark(r))
                            .put("BANK_NO", r.optString("BANK_NO")).put("BANK_NAME", r.optString("BANK_NAME"))
                            .put("CARD_NO", r.optString("CARD_NO").isEmpty() ? "" : Store.aes(r.getString("CARD_NO")))
                            .put("DEB_CARD_NO", r.optString("DEB_CARD_NO").isEmpty() ? "" : Store.aes(r.getString("DEB_CARD_NO")))
                            .put("DEB_CARD_CODE", r.optString("DEB_BANK_NO")).put("PAY_TYPE", r.optString("PAY_TYPE", "01"))
                            .put("GOODS_NM", r.optString("MER_NAME") + r.optString("PRODUCT_DESC"))
                            .put("PAY_USER_ID", in ? oppoId : u.loginName).put("PAY_USER_NAME", in ? oppoName : u.name)
                            .put("RECEIVE_USER_ID", in ? u.loginName : oppoId).put("RECEIVE_USER_NAME", in ? u.name : oppoName)
                            .put("REFUND_MONEY", "0.00").put("EXP_TIME", "");
                }
            }
            throw new Fault(Fault.BAD_REQUEST, "订单不存在");
        });
    }

    /** A bill's state as the app's status texts name it: "S" (done) is S1. */
    private static String state(JSONObject r) {
        return "S".equals(r.optString("ORDER_STATE")) ? "S1" : r.optString("ORDER_STATE");
    }

    /** A bill's line of text: its own remark, else what its trade type and counterpart make. */
    private static String remark(JSONObject r) {
        String[] names = {"", "提现", "转账收款", "转账付款", "充值", "消费", "信用卡还款", "其他", "转账到卡"};
        int t = Integer.parseInt(r.optString("TRADE_TYPE", "7"));
        String who = r.optString("OPPO_USER_NAME", r.optString("MER_NAME", r.optString("BANK_NAME")));
        return r.optString("REMARK", (t > 0 && t < names.length ? names[t] : "") + (who.isEmpty() ? "" : "-" + who));
    }

    /** u's fund with the profits of the days up to yesterday added, or null when u has none. */
    private static Fund fund(Map<String, Fund> funds, JSONArray rates, Store.User u) throws Exception {
        Fund f = funds.get(u.userNo);
        for (LocalDate d = f == null ? null : f.accrued.plusDays(1); d != null && d.isBefore(LocalDate.now()); d = d.plusDays(1)) {
            BigDecimal p = f.balance.multiply(rate(rates, d)).divide(DAYS, 2, RoundingMode.DOWN);
            f.accrued = d;
            if (p.signum() > 0) {
                f.balance = f.balance.add(p);
                f.total = f.total.add(p);
                f.records.add(new JSONObject().put("TRADE_TYPE", "3").put("ORDER_NO", "R" + d.format(DAY) + u.userNo)
                        .put("PROFIT_MONEY", p.toPlainString()).put("PROFIT_DATE", d.format(DAY)));
            }
        }
        return f;
    }

    /** The annual rate of day d, a fraction: the data file's rates taken in turn by day. */
    private static BigDecimal rate(JSONArray rates, LocalDate d) {
        return new BigDecimal(rates.optString((int) (d.toEpochDay() % rates.length())));
    }

    /** The mean annual rate of the seven days up to d. */
    private static BigDecimal seven(JSONArray rates, LocalDate d) {
        BigDecimal sum = BigDecimal.ZERO;
        for (int i = 0; i < 7; i++) {
            sum = sum.add(rate(rates, d.minusDays(i)));
        }
        return sum.divide(new BigDecimal(7), 5, RoundingMode.HALF_UP);
    }

    private static BigDecimal tenThousand(BigDecimal rate) {
        return new BigDecimal(10000).multiply(rate).divide(DAYS, 4, RoundingMode.HALF_UP);
    }

    private static BigDecimal profitOn(Fund f, LocalDate d) throws Exception {
        for (int i = f == null ? -1 : f.records.size() - 1; i >= 0; i--) {
            if (d.format(DAY).equals(f.records.get(i).optString("PROFIT_DATE"))) {
                return new BigDecimal(f.records.get(i).getString("PROFIT_MONEY"));
            }
        }
        return BigDecimal.ZERO.setScale(2);
    }

    private static int outsToday(Fund f) {
        int n = 0;
        for (int i = 0; f != null && i < f.records.size(); i++) {
            JSONObject r = f.records.get(i);
            n += "1".equals(r.optString("TRADE_TYPE")) && LocalDate.now().format(DAY).equals(r.optString("CREATE_DATE")) ? 1 : 0;
        }
        return Math.min(n, FAST_TIMES);
    }

    private static BigDecimal amount(Req req) throws Fault {
        try {
            BigDecimal a = new BigDecimal(req.need("MONEY")).setScale(2, RoundingMode.HALF_UP);
            if (a.signum() > 0) {
                return a;
            }
        } catch (NumberFormatException e) {
            // falls through to the fault
        }
        throw new Fault(Fault.BAD_REQUEST, "金额错误");
    }

    /** Page PAGE_NO (from 1) of PAGE_NUM rows of all, as DATA_SOURCE, with the page count. */
    static JSONObject page(Req req, JSONArray all) throws Exception {
        int no = Math.max(1, Integer.parseInt(req.need("PAGE_NO")));
        int size = Math.max(1, Integer.parseInt(req.need("PAGE_NUM")));
        JSONArray list = new JSONArray();
        for (int i = (no - 1) * size; i < Math.min(all.length(), no * size); i++) {
            list.put(all.get(i));
        }
        return new JSONObject().put("DATA_SOURCE", list).put("PAGE_NO", String.valueOf(no)).put("PAGE_NUM", String.valueOf(size))
                .put("TOTAL_PAGE_COUNT", String.valueOf(Math.max(1, (all.length() + size - 1) / size)));
    }
}
