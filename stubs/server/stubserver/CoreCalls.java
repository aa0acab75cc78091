/*
 * Part of the payment-server stand-in (see PayServer): the calls every screen needs first. Key
 * exchange, version check, login and session, customer info, push token, SMS codes, the
 * activation mail and captchas.
 */
package stubserver;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

final class CoreCalls {

    private CoreCalls() {
    }

    static void register(final PayServer server) {
        final Store store = server.store;

        // PassGuard public key (PublicKeyResponse).
        server.on("app4080620In", req -> new JSONObject().put("PUBKEY",
                Base64.getEncoder().encodeToString(server.guardKeys.getPublic().getEncoded())));

        // PassGuard cipher key and the random key the app sends back in every header (OcxKeyResponse).
        server.on("app4080001In", req -> new JSONObject()
                .put("OCX_KEY", Store.randomHex(16)).put("RANDOM_KEY", Store.randomHex(8)));

        // Version check (ClientInfoRequest -> VersionUpdateResponse): 00 none, 01 optional, 02 forced.
        server.on("app4120093In", req -> {
            String mine = req.head("VERSION");
            String latest = store.version.optString("latest", "1.0");
            String flag = "00";
            if (!mine.isEmpty() && compare(mine, store.version.optString("minimum", "0")) < 0) {
                flag = "02";
            } else if (!mine.isEmpty() && compare(mine, latest) < 0) {
                flag = "01";
            }
            return new JSONObject().put("UPD_FLG", flag).put("LATEST_VERSION", latest)
                    .put("UPD_DESC", store.version.optString("desc"));
        });

        // Login (LogPasswordRequest -> UserInfoResponse). LOG_TYPE 0 from the login screen, 1 from
        // the gesture screen; both check the login password. The token goes out as access_token.
        server.on("app4080010In", req -> {
            String name = req.str("LOGIN_NAME").isEmpty() ? req.head("LOGIN_NAME") : req.str("LOGIN_NAME");
            Store.User u = store.find(name);
            String type = req.str("LOG_TYPE");
            if (!"0".equals(type) && !"1".equals(type)) {
                throw new Fault(Fault.BAD_REQUEST, "登录类型错误");
            }
            if (u == null || !u.loginPwd.equals(req.plain("LOG_PASSWORD"))) {
                throw new Fault(Fault.PASSWORD, "用户名或密码错误");
            }
            // A password check (type 1) keeps the session's token: some callers do not save a new one.
            if ("0".equals(type) || u.token == null) {
                u.token = Store.randomHex(16);
            }
            req.login(u);
            return new JSONObject().put("USER_ID", u.loginName).put("LOGIN_NAME", u.loginName)
                    .put("USER_NAME", u.name).put("USER_NO", u.userNo).put("USER_STATE", "0")
                    .put("LOG_FLAG", type).put("USR_GROUP", u.salFlag);
        });

        // Device or push token of the session (AccessTokenRequest).
        server.on("app4080015In", req -> {
            Store.User u = req.str("ACCESS_TOKEN").isEmpty() ? null : store.byToken(req.str("ACCESS_TOKEN"));
            if (u == null) {
                u = req.user();
            }
            u.deviceToken = req.need("DEVICE_TOKEN");
            return new JSONObject();
        });

        // Customer info (CustomerInfoResponse). ID_NO and USR_NM are AES text, as the app decrypts them.
        server.on("app4080630In", req -> {
            Store.User u = req.user();
            int unread = 0;
            for (JSONObject m : HomeCalls.concat(u.messages, store.notices)) {
                unread += u.read.contains(m.optString("MSG_ID")) ? 0 : 1;
            }
            return new JSONObject().put("USER_ID", u.loginName)
                    .put("USR_NM", Store.aesHex(Base64.getEncoder().encodeToString(u.name.getBytes(StandardCharsets.UTF_8))))
                    .put("USER_NAME", u.name).put("ID_TYP", u.idType)
                    .put("ID_NO", u.idNo.isEmpty() ? "" : Store.aes(u.idNo))
                    .put("AUTH_STATE", u.authState).put("ACTIVE_FLAG", u.activeFlag)
                    .put("PHOTO_FLAG", u.photoFlag).put("OFFLINE_FLAG", "0").put("IS_LOCKED", "0")
                    .put("BALANCE", u.balance.toPlainString()).put("BIND_PHONE", u.phone)
                    .put("CARD_NUM", String.valueOf(u.cards.size())).put("CUST_LEVEL", u.custLevel)
                    .put("SAL_FLAG", u.salFlag).put("REGIST_TIME", u.registTime)
                    .put("UNREAD_MSG_NUM", String.valueOf(unread));
        });

        // Send an SMS code (BUSINESS_CODE, PHONE_NO -> SmsCodeResponse). Business 1 is registration.
        server.on("app4080030In", req -> {
            String phone = req.need("PHONE_NO");
            if ("1".equals(req.str("BUSINESS_CODE")) && store.find(phone) != null) {
                throw new Fault(Fault.BAD_REQUEST, "该手机号已注册");
            }
            store.sendSms(phone);
            return new JSONObject().put("RESEND_TIME", "60").put("SMS_CHANNEL", "1");
        });

        // Activation mail of the group-employee registration (EMAIL). The code it carries is kept
        // like an SMS code, under the address.
        server.on("app4080013In", req -> {
            String email = req.need("EMAIL");
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                throw new Fault(Fault.BAD_REQUEST, "邮箱格式错误");
            }
            if (store.find(email) != null) {
                throw new Fault(Fault.BAD_REQUEST, "该邮箱已注册");
            }
            store.sendSms(email);
            return new JSONObject();
        });

        // Check an SMS code (SmsCodeVerifyRequest).
        server.on("app4080040In", req -> {
            if (!store.checkSms(req.need("PHONE_NO"), req.str("SMS_CODE"))) {
                throw new Fault(Fault.SMS, "短信验证码错误");
            }
            return new JSONObject();
        });

        // Image captcha (CaptchaResponse: Base64 PNG and its key) and its check (CaptchaVerifyRequest).
        server.on("app4080005In", req -> {
            String[] c = store.newCaptcha();
            return new JSONObject().put("KAP_KEY", c[0])
                    .put("CAPTCHA", Base64.getEncoder().encodeToString(Store.captchaPng(c[1])));
        });
        server.on("app4080006In", req -> {
            if (!store.checkCaptcha(req.str("KAP_KEY"), req.str("CAPTCHA"))) {
                throw new Fault(Fault.CAPTCHA, "图形验证码错误");
            }
            return new JSONObject();
        });
    }

    /** Compares dotted versions numerically ("1.10" > "1.9"). */
    static int compare(String a, String b) {
        String[] x = a.split("\\D+");
        String[] y = b.split("\\D+");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            long p = i < x.length && !x[i].isEmpty() ? Long.parseLong(x[i]) : 0;
            long q = i < y.length && !y[i].isEmpty() ? Long.parseLong(y[i]) : 0;
            if (p != q) {
                return p < q ? -1 : 1;
            }
        }
        return 0;
    }
}
