/*
 * Part of the payment-server stand-in (see PayServer): registration, real-name verification
 * (ID-card photos, face, ID check), bind phone, and finding, resetting and changing the login and
 * pay passwords. SMS codes, captchas and the activation mail are CoreCalls'.
 */
package stubserver;

import org.json.JSONObject;

import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

final class AccountJobsCalls {

    private AccountJobsCalls() {
    }

    static void register(final PayServer server) {
        final Store store = server.store;
        /** Face-check journal numbers: JRN_NO -> {ID_NO (plain), USER_NM}. */
        final Map<String, JSONObject> journals = new HashMap<String, JSONObject>();

        // ID-card photos (IdPhotoUploadRequest -> IdCardInfoResponse). There is no OCR here: the
        // photos must be images, and every field comes back empty for the user to type.
        server.on("app4080110In", req -> {
            for (String side : new String[] {"ID_PHOTO_FRONT", "ID_PHOTO_BACK"}) {
                byte[] png = Base64.getMimeDecoder().decode(req.need(side));
                if (png.length < 8 || png[1] != 'P' || png[2] != 'N' || png[3] != 'G') {
                    throw new Fault(Fault.BAD_REQUEST, "证件照片无法识别");
                }
            }
            return new JSONObject().put("ID_NO", "").put("USER_NM", "").put("VALID_PERIOD", "")
                    .put("ADDRESS", "").put("ID_PHOTOS", "P" + store.next());
        });

        // Face check (IdentityVerifyRequest -> ValidityResponse): the liveness data must be there;
        // the journal number remembers whose ID was checked.
        server.on("app4080130In", req -> {
            String idNo = Store.unaes(req.need("ID_NO")).toUpperCase();
            String name = req.need("USER_NM");
            req.need("DELTA");
            req.need("BEST_PHOTO");
            if (!idNo.matches("\\d{17}[\\dX]")) {
                throw new Fault(Fault.BAD_REQUEST, "身份证号码有误");
            }
            String jrn = "J" + Store.now() + store.next();
            journals.put(jrn, new JSONObject().put("ID_NO", idNo).put("USER_NM", name));
            return new JSONObject().put("JRN_NO", jrn).put("VALID_STS", "1");
        });

        // Register (RegisterRequest, LOGIN_NAME = phone -> UserNoResponse).
        server.on("app4080020In", req -> {
            String phone = req.head("LOGIN_NAME");
            if (store.find(phone) != null) {
                throw new Fault(Fault.BAD_REQUEST, "该手机号已注册");
            }
            if (!store.checkSms(phone, req.str("SMS_CODE"))) {
                throw new Fault(Fault.SMS, "短信验证码错误");
            }
            Store.User u = new Store.User();
            u.phone = phone;
            u.loginName = phone;
            u.email = "";
            u.loginPwd = req.plain("LOG_PASSWORD");
            u.payPwd = req.plain("PAY_PASSWORD");
            u.question = req.need("PSW_QUESTION_CODE");
            u.questionText = u.question;
            u.answer = req.need("PSW_ANSWER");
            u.name = req.need("USER_NAME");
            u.idType = req.str("ID_TYP");
            u.idNo = Store.unaes(req.need("ID_NO")).toUpperCase();
            u.userNo = "U" + store.next();
            u.authState = "00";
            u.activeFlag = "0";
            u.photoFlag = "0";
            u.custLevel = "1";
            u.salFlag = "0";
            u.registTime = Store.now();
            u.balance = new java.math.BigDecimal("0.00");
            store.users.add(u);
            return new JSONObject().put("USR_NO", u.userNo);
        });

        // ID check (IdCardRequest): of the user in USER_NO just after registration (no session yet),
        // else of the logged-in user. The face journal must be of the same ID and name; without one (salary users) the
        // ID must be the user's own.
        server.on("app4080140In", req -> {
            Store.User u = store.byUserNo(req.head("USER_NO"));
            if (u == null || u.token != null && u != req.current()) {
                u = req.user();
            }
            String idNo = Store.unaes(req.need("ID_NO")).toUpperCase();
            String name = req.need("USER_NM");
            JSONObject jrn = journals.get(req.str("JRN_NO"));
            boolean ok = jrn == null ? "1".equals(u.salFlag) && idNo.equals(u.idNo)
                    : idNo.equals(jrn.getString("ID_NO")) && name.equals(jrn.getString("USER_NM"));
            if (!ok) {
                throw new Fault(Fault.BAD_REQUEST, "身份信息与人脸识别结果不符");
            }
            u.idNo = idNo;
            u.name = name;
            u.activeFlag = "1";
            u.photoFlag = "1";
            u.authState = u.cards.isEmpty() ? "01" : "02";
            return new JSONObject();
        });

        // Bind phone (SmsVerifyRequest, USER_TYPE 19) for the logged-in user.
        server.on("app4080012In", req -> {
            Store.User u = req.user();
            String phone = req.need("PHONE_NO");
            if (!store.checkSms(phone, req.str("SMS_CODE"))) {
                throw new Fault(Fault.SMS, "短信验证码错误");
            }
            if (store.find(phone) != null && store.find(phone) != u) {
                throw new Fault(Fault.BAD_REQUEST, "该手机号已被绑定");
            }
            u.phone = phone;
            return new JSONObject();
        });

        // Contact info of an account (AccountQueryRequest -> ContactInfoResponse).
        server.on("app4080002In", req -> {
            Store.User u = account(store, req.need("ACCOUNT"));
            return new JSONObject().put("EMAIL", u.email).put("MBL_NO", u.phone)
                    .put("ID_FLAG", "00".equals(u.authState) ? "0" : "1");
        });

        // Security question of the account in LOGIN_NAME (QuestionResponse).
        server.on("app4080080In", req -> {
            Store.User u = account(store, req.head("LOGIN_NAME"));
            return new JSONObject().put("QUESTION_CODE", u.question).put("QUESTION", u.questionText);
        });

        // Find the login password: check the way (PasswordRetrieveRequest), then reset it.
        server.on("app4080051In", req -> {
            check(account(store, req.head("LOGIN_NAME")), req, "1", "2", null);
            return new JSONObject();
        });
        server.on("app4080050In", req -> {
            Store.User u = account(store, req.head("LOGIN_NAME"));
            check(u, req, "1", "2", null);
            u.loginPwd = req.plain("NEWLOGPSW");
            u.token = null;
            return new JSONObject();
        });

        // Find the pay password of the logged-in user: check the way, then reset it.
        server.on("app4080091In", req -> {
            check(req.user(), req, "2", "3", "1");
            return new JSONObject();
        });
        server.on("app4080090In", req -> {
            Store.User u = req.user();
            check(u, req, "2", "3", "1");
            u.payPwd = req.plain("NEWPAYPSW");
            return new JSONObject();
        });

        // Change the login or pay password: the old one must be right.
        server.on("app4080075In", req -> {
            Store.User u = req.user();
            if (!u.loginPwd.equals(req.plain("OLD_LOG_PASSWORD"))) {
                throw new Fault(Fault.PASSWORD, "原登录密码错误");
            }
            u.loginPwd = req.plain("LOG_PASSWORD");
            return new JSONObject();
        });
        server.on("app4080070In", req -> {
            Store.User u = req.user();
            if (!u.payPwd.equals(req.plain("OLD_PAY_PASSWORD"))) {
                throw new Fault(Fault.PASSWORD, "原支付密码错误");
            }
            u.payPwd = req.plain("PAY_PASSWORD");
            return new JSONObject();
        });
    }

    private static Store.User account(Store store, String name) throws Fault {
        Store.User u = store.find(name);
        if (u == null) {
            throw new Fault(Fault.BAD_REQUEST, "账户不存在");
        }
        return u;
    }

    /**
     * Checks the retrieve way RETRIWAY: byName is name + ID (USRNM, IDNO), byQuestion the question
     * (code or text) and answer, byCard ID + bank card (IDNO, BAKNO). IDNO and BAKNO are AES text.
     */
    private static void check(Store.User u, Req req, String byName, String byQuestion, String byCard)
            throws Fault {
        String way = req.need("RETRIWAY");
        String idNo = Store.unaes(req.str("IDNO")).toUpperCase();
        boolean ok;
        if (way.equals(byName)) {
            ok = idNo.equals(u.idNo) && req.str("USRNM").trim().equals(u.name);
        } else if (way.equals(byQuestion)) {
            String q = req.str("PSWQES");
            ok = (q.equals(u.question) || q.equals(u.questionText)) && req.str("PSWANS").trim().equals(u.answer);
        } else if (way.equals(byCard)) {
            String card = Store.unaes(req.str("BAKNO"));
            ok = idNo.equals(u.idNo) && u.cards.stream().anyMatch(c -> card.equals(c.optString("CARD_NO")));
        } else {
            throw new Fault(Fault.BAD_REQUEST, "找回方式错误");
        }
        if (!ok) {
            throw new Fault(Fault.BAD_REQUEST, way.equals(byQuestion) ? "安保问题答案错误" : "身份信息不符");
        }
    }
}
