/*
 * Part of the payment-server stand-in (see PayServer): the calls of the home screens. Payroll
 * summary, the banks that take salary withdrawals, the message centre and the avatar address.
 */
package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

final class HomeCalls {

    private HomeCalls() {
    }

    static void register(final PayServer server) {
        final Store store = server.store;

        // Payroll summary (UserNoRequest usr_no -> PayrollSummaryResponse). Amounts are AES text of
        // yuan, counts plain; a user without payroll gets zeros.
        server.on("getUrmtSalwdByUserNoIn", req -> {
            Store.User u = req.user();
            if (!u.userNo.equals(req.str("usr_no"))) {
                throw new Fault(Fault.BAD_REQUEST, "用户编号不符");
            }
            JSONObject p = u.payroll == null ? new JSONObject() : u.payroll;
            return new JSONObject().put("USR_NO", u.userNo).put("PAY_DT", p.optString("payDate"))
                    .put("EMP_SAL_AMT", yuan(p, "salary")).put("WC_AMT", yuan(p, "salaryDrawn"))
                    .put("WC_CNT", p.optString("salaryCnt", "0")).put("WC_TOT_CNT", p.optString("salaryTotCnt", "0"))
                    .put("EMP_BON_AMT", yuan(p, "bonus")).put("WC_BON_AMT", yuan(p, "bonusDrawn"))
                    .put("WC_BON_CNT", p.optString("bonusCnt", "0"))
                    .put("WC_BON_TOT_CNT", p.optString("bonusTotCnt", "0"));
        });

        // Banks whose cards take salary withdrawals (BankCodeListResponse BANK_CD).
        server.on("app4080960In", req -> {
            req.user();
            JSONArray codes = new JSONArray();
            for (int i = 0; i < store.banks.length(); i++) {
                JSONObject bank = store.banks.getJSONObject(i);
                if (bank.optBoolean("salary")) {
                    codes.put(bank.getString("bankNo"));
                }
            }
            return new JSONObject().put("BANK_CD", codes);
        });

        // Messages since TIMESTAMP (yyyyMMddHHmmss, empty for all), newest first: type 0 the
        // notices as SYS_SOURCE, type 1 the user's own as USR_SOURCE (MessageListResponse).
        server.on("app4060010In", req -> {
            Store.User u = req.user();
            String type = req.str("MSG_TYPE");
            String since = req.str("TIMESTAMP");
            List<JSONObject> list = new ArrayList<JSONObject>();
            for (JSONObject m : messages(store, u, type)) {
                if (m.optString("MSG_DATE").compareTo(since) >= 0) {
                    list.add(m);
                }
            }
            list.sort((a, b) -> b.optString("MSG_DATE").compareTo(a.optString("MSG_DATE")));
            return new JSONObject().put("0".equals(type) ? "SYS_SOURCE" : "USR_SOURCE", new JSONArray(list))
                    .put("PAGE_NO", "1").put("PAGE_NUM", String.valueOf(list.size()));
        });

        // One message (MessageAckRequest MSG_TYPE, MSG_ID -> MessageDetailResponse); it is read now.
        server.on("app4060011In", req -> {
            Store.User u = req.user();
            String id = req.need("MSG_ID");
            for (JSONObject m : messages(store, u, req.str("MSG_TYPE"))) {
                if (id.equals(m.optString("MSG_ID"))) {
                    u.read.add(id);
                    return new JSONObject(m.toString());
                }
            }
            throw new Fault(Fault.BAD_REQUEST, "消息不存在");
        });

        // Avatar address of the user whose id starts with USER_ID (the app sends 8 characters).
        server.on("userIdIn", req -> {
            req.user();
            String prefix = req.need("USER_ID");
            for (Store.User u : store.users) {
                if (u.loginName.startsWith(prefix)) {
                    return new JSONObject().put("AVATAR_URL", server.url() + "/avatar/" + u.loginName + ".png");
                }
            }
            throw new Fault(Fault.BAD_REQUEST, "用户不存在");
        });
    }

    private static List<JSONObject> messages(Store store, Store.User u, String type) throws Fault {
        if ("0".equals(type)) {
            return store.notices;
        } else if ("1".equals(type)) {
            return u.messages;
        }
        throw new Fault(Fault.BAD_REQUEST, "消息类型错误");
    }

    static List<JSONObject> concat(List<JSONObject> a, List<JSONObject> b) {
        List<JSONObject> all = new ArrayList<JSONObject>(a);
        all.addAll(b);
        return all;
    }

    private static String yuan(JSONObject p, String key) {
        return Store.aes(new BigDecimal(p.optString(key, "0")).setScale(2, RoundingMode.HALF_UP).toPlainString());
    }
}
