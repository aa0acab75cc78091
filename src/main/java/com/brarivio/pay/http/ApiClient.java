package com.brarivio.pay.http;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.brarivio.pay.application.AndroidApplication;
import com.brarivio.pay.async.Callback;
import com.brarivio.pay.async.RequestDispatcher;
import com.brarivio.pay.constants.ServiceDomFiles;
import com.brarivio.pay.entity.IdCardInfo;
import com.brarivio.pay.http.request.*;
import com.brarivio.pay.http.response.*;
import com.brarivio.pay.sdk.util.DeviceUuidUtil;
import com.brarivio.pay.util.UserInfoStore;

import org.json.JSONObject;

/**
 * The app's server calls. Each builds its request and queues it on the RequestDispatcher with the
 * response class its callback reads; the callback runs on the main thread. All methods are static;
 * getInstance, init and initialize return the one instance for the callers that call through it.
 */
public final class ApiClient {
    private static final ApiClient instance = new ApiClient();
    /** For the calls whose answer nobody reads. */
    private static final Callback IGNORE = new Callback() {
        public void onResult(Object params) {
        }
    };

    private ApiClient() {
    }

    public static ApiClient getInstance() {
        return instance;
    }

    public static ApiClient init() {
        return instance;
    }

    public static ApiClient initialize() {
        return instance;
    }

    private static void send(BaseRequest request, Class<? extends BaseResponse> response, Callback callback) {
        RequestDispatcher.getInstance().execute(request, response.getName(), callback);
    }

    /** Sends the request under the given login name (the header's LOGIN_NAME). */
    private static BaseRequest as(BaseRequest request, String loginName) {
        request.setLoginName(loginName);
        return request;
    }

    private static String pref(String key) {
        return UserInfoStore.getUserInfo(AndroidApplication.getAppContext(), key);
    }

    /** Asks the server to send an SMS code of the business type to the phone. */
    private static BaseRequest sms(String businessCode, String phone) {
        return new BankCardBindRequest("", businessCode, phone, "", "", "", "", "", "", "", "");
    }

    // Login, keys, device
    public static void queryPublicKey(String loginName, Callback cb) {
        send(as(new BaseRequest(ServiceDomFiles.reqApp4080620In), loginName), PublicKeyResponse.class, cb);
    }

    public static void queryOcxKey(String loginName, Callback cb) {
        send(as(new BaseRequest(ServiceDomFiles.reqApp4080001In), loginName), OcxKeyResponse.class, cb);
    }

    public static void login(String loginName, String password, String logType, Callback cb) {
        send(as(new LogPasswordRequest(password, logType), loginName), UserInfoResponse.class, cb);
    }

    public static void verifyPassword(String password, String logType, Callback cb) {
        send(new LogPasswordRequest(password, logType), BaseResponse.class, cb);
    }

    public static void queryCustomerInfo(Callback cb) {
        send(new BaseRequest(ServiceDomFiles.reqApp4080630In), CustomerInfoResponse.class, cb);
    }

    public static void requestToken(Callback cb) {
        queryCustomerInfo(cb);
    }

    public static void queryVersionUpdate(Callback cb) {
        send(new ClientInfoRequest(), VersionUpdateResponse.class, cb);
    }

    public static void loadWithAccessToken(Context context, String deviceToken) {
        send(new AccessTokenRequest(deviceToken, UserInfoStore.getUserInfo(context, "access_token")),
                BaseResponse.class, IGNORE);
    }

    public static void sendDeviceToken(String deviceToken, String accessToken, Callback cb) {
        send(new AccessTokenRequest(deviceToken, accessToken), BaseResponse.class, cb);
    }

    public static void queryBankCodeList(Callback cb) {
        send(new BaseRequest(ServiceDomFiles.reqApp4080960In), BankCodeListResponse.class, cb);
    }

    public static void queryStatusList(Callback cb) {
        send(new BaseRequest(ServiceDomFiles.reqApp4120010In), ResultMessageResponse.class, cb);
    }

    public static void queryAvatar(String userId, Callback cb) {
        send(new UserIdRequest(userId), AvatarResponse.class, cb);
    }

    // Captcha and SMS
    public static void queryCaptcha(Callback cb) {
        send(new BaseRequest(ServiceDomFiles.reqApp4080005In), CaptchaResponse.class, cb);
    }

    public static void fetchCaptcha(Callback cb) {
        queryCaptcha(cb);
    }

    public static void checkCaptcha(String captcha, String kapKey, Callback cb) {
        send(new CaptchaVerifyRequest(captcha, kapKey), BaseResponse.class, cb);
    }

    public static void checkCaptchaOf(String captcha, String kapKey, String loginName, Callback cb) {
        send(as(new CaptchaVerifyRequest(captcha, kapKey), loginName), BaseResponse.class, cb);
    }

    public static void requestSmsCode(String businessCode, String phone, Callback cb) {
        send(sms(businessCode, phone), SmsCodeResponse.class, cb);
    }

    public static void sendSmsCode(String businessCode, String phone, Callback cb) {
        requestSmsCode(businessCode, phone, cb);
    }

    public static void sendSmsCode(String businessCode, String phone, String payPassword, Callback cb) {
        requestSmsCode(businessCode, phone, cb);
    }

    public static void sendSmsCode(String organizeNo, String businessCode, String phone, String cvn2, String idType,
            String idNo, String cardNo, String cardExp, String bankPhone, String cardType, String userName,
            Callback cb) {
        send(new BankCardBindRequest(organizeNo, businessCode, phone, cvn2, idType, idNo, cardNo, cardExp, bankPhone,
                cardType, userName), SmsCodeResponse.class, cb);
    }

    public static void checkSmsCode(String businessCode, String phone, String smsCode, Callback cb) {
        send(new SmsCodeVerifyRequest(businessCode, phone, smsCode), BaseResponse.class, cb);
    }

    public static void verifySmsCode(String businessCode, String phone, String smsCode, Callback cb) {
        checkSmsCode(businessCode, phone, smsCode, cb);
    }

    public static void bindPhone(String phone, String smsCode, String userType, Callback cb) {
        send(new SmsVerifyRequest(phone, smsCode, userType), BaseResponse.class, cb);
    }

    public static void sendActivationMail(String email, Callback cb) {
        send(new KeyValueRequest(ServiceDomFiles.reqApp4080013In, "EMAIL", email), BaseResponse.class, cb);
    }

    // Registration and real-name checks
    public static void register(String phone, String loginPwd, String payPwd, String question, String answer,
            String smsCode, String idNo, String job, String userName, Callback cb) {
        send(as(new RegisterRequest(loginPwd, payPwd, question, answer, smsCode, idNo, job, userName), phone),
                UserNoResponse.class, cb);
    }

    public static void register(String loginName, String loginPwd, String payPwd, String question, String answer,
            String smsCode, Callback cb) {
        send(as(new RegisterRequest(loginPwd, payPwd, question, answer, smsCode), loginName), UserNoResponse.class, cb);
    }

    public static void uploadIdPhotos(String photoFront, String photoBack, Callback cb) {
        send(new IdPhotoUploadRequest(photoFront, photoBack), IdCardInfoResponse.class, cb);
    }

    public static void verifyFace(String idNo, String userName, String delta, String best, String action1,
            String action2, String action3, String phone, String address, Callback cb) {
        send(as(new IdentityVerifyRequest(idNo, userName, delta, best, action1, action2, action3, null), phone),
                ValidityResponse.class, cb);
    }

    public static void checkIdCard(IdCardInfo info, String journalNo, String userNo, Callback cb) {
        BaseRequest request = new IdCardRequest(info, journalNo);
        request.userNo = userNo;
        send(request, BaseResponse.class, cb);
    }

    public static void verifyIdCard(IdCardInfo info, String journalNo, Callback cb) {
        send(new IdCardRequest(info, journalNo), BaseResponse.class, cb);
    }

    public static void submitIdCardInfo(IdCardInfo info, Callback cb) {
        verifyIdCard(info, null, cb);
    }

    // Passwords
    public static void modifyLoginPwd(String oldPwd, String newPwd, Callback cb) {
        send(new ChangeLogPasswordRequest(oldPwd, newPwd), BaseResponse.class, cb);
    }

    public static void modifyPayPwd(String oldPwd, String newPwd, Callback cb) {
        send(new ChangePayPasswordRequest(oldPwd, newPwd), BaseResponse.class, cb);
    }

    public static void checkPassword(String payPwd, Callback cb) {
        send(new PayPasswordVerifyRequest(payPwd), BaseResponse.class, cb);
    }

    public static void queryContactInfo(String account, Callback cb) {
        send(as(new AccountQueryRequest(account), account), ContactInfoResponse.class, cb);
    }

    public static void querySecurityQuestion(String loginName, Callback cb) {
        send(as(new BaseRequest(ServiceDomFiles.reqApp4080080In), loginName), QuestionResponse.class, cb);
    }

    public static void checkLoginPwdRetrieveWay(String loginName, String retriWay, String userName, String idNo,
            String question, String answer, Callback cb) {
        send(as(new PasswordRetrieveRequest(retriWay, userName, idNo, question, answer), loginName),
                BaseResponse.class, cb);
    }

    public static void resetLoginPassword(String loginName, String retriWay, String userName, String idNo,
            String question, String answer, String newPwd, Callback cb) {
        send(as(new LoginPasswordResetRequest(retriWay, userName, idNo, question, answer, newPwd), loginName),
                BaseResponse.class, cb);
    }

    public static void checkPayPwdRetrieveWay(String retriWay, String userName, String idNo, String bankCardNo,
            String question, String answer, String newPwd, Callback cb) {
        send(new BankPayPasswordResetRequest(retriWay, userName, idNo, bankCardNo, question, answer, newPwd),
                BaseResponse.class, cb);
    }

    public static void resetPayPassword(String retriWay, String userName, String idNo, String bankCardNo,
            String question, String answer, String newPwd, Callback cb) {
        send(new PayPasswordResetRequest(retriWay, userName, idNo, bankCardNo, question, answer, newPwd),
                BaseResponse.class, cb);
    }

    public static void resetPayPwd(String retriWay, String userName, String idNo, String bankCardNo, String question,
            String answer, String newPwd, Callback cb) {
        resetPayPassword(retriWay, userName, idNo, bankCardNo, question, answer, newPwd, cb);
    }

    // Messages
    public static void syncMessages(String msgType, String timestamp, Callback cb) {
        send(new MessageSyncRequest(msgType, timestamp), MessageListResponse.class, cb);
    }

    public static void queryMessageDetail(String msgType, String msgId, Callback cb) {
        send(new MessageAckRequest(msgType, msgId), MessageDetailResponse.class, cb);
    }

    // Cards
    public static void queryCard(String cardType, Callback cb) {
        send(new CardTypeRequest(cardType), CardProtocolListResponse.class, cb);
    }

    public static void queryCardProtocols(String cardType, Callback cb) {
        queryCard(cardType, cb);
    }

    // The credit-card list asks in the two-digit card-type code (00 debit, 01 credit); the trade lists send their
    // trade kind (0, 1, 2) and keep the cards they use.
    public static void queryCreditCardList(Callback cb) {
        send(new CardTypeRequest("01"), CreditCardListResponse.class, cb);
    }

    public static void queryCardBank(String cardNo, Callback cb) {
        send(new CardNoRequest(cardNo), BankCardResponse.class, cb);
    }

    public static void queryCreditCard(String cardNo, Callback cb) {
        queryCardBank(cardNo, cb);
    }

    public static void queryAllowedBanks(String businessType, Callback cb) {
        send(new BusinessTypeRequest(businessType), BankListResponse.class, cb);
    }

    public static void queryBankList(String businessType, Callback cb) {
        queryAllowedBanks(businessType, cb);
    }

    public static void bindCard(String bankName, String expire, String cardNo, String cardOrg, String cardType,
            String cvn2, String idNo, String idType, String smsCode, String phone, String userName, Callback cb) {
        send(new CreditCardBindRequest(bankName, expire, cardNo, cardOrg, cardType, cvn2, idNo, idType, smsCode,
                phone, userName), BaseResponse.class, cb);
    }

    public static void bindCreditCard(String cardNo, String bankCode, String userName, Callback cb) {
        send(new BankCardProtocolBindRequest(cardNo, bankCode, userName), CardOwnerResponse.class, cb);
    }

    public static void deleteCard(String cardNo, String bankNo, String protocolNo, Callback cb) {
        send(new KeyValueRequest(ServiceDomFiles.reqApp4080216In, "CARD_NO", cardNo, "CARD_BANK", bankNo,
                "PROTOCOL_NO", protocolNo), BaseResponse.class, cb);
    }

    public static void deleteCard(String cardBank, String payPassword, String cardType, String cardNo, Callback cb) {
        send(new CardInfoRequest(cardNo, cardType, cardBank, payPassword), BaseResponse.class, cb);
    }

    public static void bindQuickCard(String bankNo, String cardNo, String cvn2, String cardExp, String phone,
            String cardType, String smsCode, String userName, String idType, String idNo, String bankCode,
            Callback cb) {
        send(new KeyValueRequest(ServiceDomFiles.reqApp4080212In, "BANK_NO", bankNo, "CARD_NO", cardNo, "CVN2", cvn2,
                "CARD_EXP", cardExp, "PHONE_NO", phone, "CARD_TYPE", cardType, "MSG_CODE", smsCode, "USER_NAME",
                userName, "ID_TYPE", idType, "ID_NO", idNo, "BANK_CODE", bankCode), BaseResponse.class, cb);
    }

    public static void verifyRealName(String userName, String idType, String idNo, String cardType, String cardNo,
            String bankNo, String cvn2, String cardExp, String phone, Callback cb) {
        send(new KeyValueRequest(ServiceDomFiles.reqApp4080120In, "USER_NAME", userName, "ID_TYPE", idType, "ID_NO",
                idNo, "CARD_TYPE", cardType, "CARD_NO", cardNo, "BANK_NO", bankNo, "CVN2", cvn2, "CARD_EXP", cardExp,
                "PHONE_NO", phone), BaseResponse.class, cb);
    }

    public static void bindCardAndRecharge(String version, String userId, String userNo, String payPassword,
            String userName, String cardNo, String phone, String bankNo, String idType, String idNo, String amount,
            String smsCode, String flag, Callback cb) {
        send(new KeyValueRequest(ServiceDomFiles.reqApp4090261In, "VERSION", version, "USER_ID", userId, "USER_NO",
                userNo, "PAY_PASSWORD", payPassword, "USER_NAME", userName, "CARD_NO", cardNo, "PHONE_NO", phone,
                "BANK_NO", bankNo, "ID_TYPE", idType, "ID_NO", idNo, "MONEY", amount, "MSG_CODE", smsCode, "FLAG",
                flag), BaseResponse.class, cb);
    }

    // Recharge, withdraw, salary and bonus
    public static void recharge(String smsCode, String money, String protocolNo, String corpOrg, String cardType,
            String phone, String payPwd, String businessCode, Callback cb) {
        send(new QuickPayRequest(payPwd, money, protocolNo, corpOrg, cardType, phone, smsCode, businessCode),
                OrderNoResponse.class, cb);
    }

    public static void queryOrderStatus(String orderNo, Callback cb) {
        send(new ProtocolOrderRequest(orderNo), OrderStatusResponse.class, cb);
    }

    public static void queryPayrollSummary(Callback cb) {
        send(new UserNoRequest(pref("tempUserNo")), PayrollSummaryResponse.class, cb);
    }

    public static void withdrawByCard(String protocolNo, String money, String payPwd, String outputTo, String phone,
            String cardNo, Callback cb) {
        send(new WithdrawByCardRequest(money, outputTo, protocolNo, phone, payPwd, cardNo), PayOrderNoResponse.class,
                cb);
    }

    public static void submitSalaryOrder(String amount, String orderNo, Callback cb) {
        send(new SalaryOrderRequest(amount, orderNo, pref("tempUserNo")), BaseResponse.class, cb);
    }

    public static void payBonus(String amount, String orderNo, Callback cb) {
        send(new BonusPayRequest(amount, orderNo, pref("tempUserNo")), BaseResponse.class, cb);
    }

    // Transfer
    public static void queryPayeeName(String payee, Callback cb) {
        send(new SearchRequest(payee), UserNameResponse.class, cb);
    }

    public static void queryReceipt(String money, String feeType, Callback cb) {
        send(new FeeQueryRequest(money, feeType), FeeResponse.class, cb);
    }

    public static void queryTransferAmount(String money, String feeType, Callback cb) {
        queryReceipt(money, feeType, cb);
    }

    public static void queryFee(String money, String feeType, Callback cb) {
        queryReceipt(money, feeType, cb);
    }

    public static void queryServiceCharge(String money, String feeType, Callback cb) {
        queryReceipt(money, feeType, cb);
    }

    public static void transfer(String payee, String money, String payPwd, String tradeType, Callback cb) {
        send(new TransferRequest(payee, money, payPwd, tradeType), BaseResponse.class, cb);
    }

    public static void payByCard(String cardNo, String money, String payPwd, String bankNo, Callback cb) {
        send(new CardPaymentRequest(cardNo, money, payPwd, bankNo), BaseResponse.class, cb);
    }

    public static void queryVerify(String pageNo, String pageNum, Callback cb) {
        send(new PageQueryRequest(pageNo, pageNum), PagedRecordResponse.class, cb);
    }

    public static void queryTransferPayees(String pageNo, String pageNum, Callback cb) {
        queryVerify(pageNo, pageNum, cb);
    }

    public static void queryTransfer(String pageNo, String pageNum, Callback cb) {
        send(new PagedListRequest(pageNo, pageNum), CardListResponse.class, cb);
    }

    public static void queryTransferRecords(String pageNo, String pageNum, Callback cb) {
        queryTransfer(pageNo, pageNum, cb);
    }

    // Credit-card repayment
    public static void checkRepaymentCard(String cardNo, String corpOrg, String userName, String journalNo, Callback cb) {
        send(new BankCardBindRequest2(cardNo, corpOrg, userName, journalNo), BaseResponse.class, cb);
    }

    public static void repayCreditCard(String creCardNo, String creCorpOrg, String debCardNo, String debCorpOrg,
            String money, String payPwd, String userName, String payType, String journalNo, Callback cb) {
        send(new CardPaymentRequest2(creCardNo, creCorpOrg, debCardNo, debCorpOrg, money, payPwd, userName, payType,
                journalNo), BaseResponse.class, cb);
    }

    // Wealth fund
    public static void queryTrade(String begin, String end, Callback cb) {
        send(new DateRangeRequest(begin, end), AccountInfoResponse.class, cb);
    }

    public static void queryEarnings(String begin, String end, Callback cb) {
        queryTrade(begin, end, cb);
    }

    public static void querySevenDayProfit(String begin, String end, Callback cb) {
        queryTrade(begin, end, cb);
    }

    public static void queryAgreement(Callback cb) {
        send(new ProductCodeRequest(), EstimateResponse.class, cb);
    }

    public static void queryTransferIn(Callback cb) {
        queryAgreement(cb);
    }

    public static void querySettings(Callback cb) {
        send(new ProductInfoRequest(), OutputLimitResponse.class, cb);
    }

    public static void queryTransferOut(Callback cb) {
        querySettings(cb);
    }

    public static void transferIn(String money, String inputFrom, String protocolNo, String phone,
            String payPwd, String perFlag, String bankName, String smsCode, Callback cb) {
        send(new TransferInRequest(money, inputFrom, protocolNo, phone, payPwd, perFlag, bankName, smsCode),
                ProfitDateResponse.class, cb);
    }

    public static void submitBofTransferByAccount(String money, String inputFrom, String protocolNo, String phone,
            String payPwd, String perFlag, String bankName, Callback cb) {
        transferIn(money, inputFrom, protocolNo, phone, payPwd, perFlag, bankName, null, cb);
    }

    public static void submitBofTransfer(String money, String perFlag, String protocolNo, String phone, String payPwd,
            String bankName, Callback cb) {
        transferIn(money, perFlag, protocolNo, phone, payPwd, perFlag, bankName, null, cb);
    }

    public static void queryAccount(String pageNo, String pageNum, String tradeType, Callback cb) {
        send(new TradeRecordPageRequest(pageNo, pageNum, tradeType), ProfitListResponse.class, cb);
    }

    public static void queryBofTransferRecords(String pageNo, String pageNum, String tradeType, Callback cb) {
        queryAccount(pageNo, pageNum, tradeType, cb);
    }

    // Bills
    public static void queryBillList(String tradeType, String pageNo, String pageNum, Callback cb) {
        send(new TradePageRequest(tradeType, pageNo, pageNum), OrderPageResponse.class, cb);
    }

    public static void queryNotice(String orderNo, String tradeType, Callback cb) {
        send(new OrderQueryRequest(orderNo, tradeType), OrderDetailResponse2.class, cb);
    }

    public static void queryOrder(String orderNo, String tradeType, Callback cb) {
        queryNotice(orderNo, tradeType, cb);
    }

    public static void queryTradeDetail(String orderNo, String tradeType, Callback cb) {
        queryNotice(orderNo, tradeType, cb);
    }

    // Mobile top-up and payments
    public static void queryCarrier(String phone, Callback cb) {
        send(new PhoneNumberRequest(phone), CarrierResponse.class, cb);
    }

    public static void queryProducts(String phone, String prodType, Callback cb) {
        send(new ProductQueryRequest(phone, prodType), ProductListResponse.class, cb);
    }

    public static void buyProduct(String prodNo, String phone, String validNum, String validUnit, String mercId,
            String cny, String rcAmt, String payAmt, String payType, String cmitDate, String orderType, Callback cb) {
        send(new ProductPurchaseRequest(prodNo, phone, validNum, validUnit, mercId, cny, rcAmt, payAmt, payType,
                cmitDate, orderType), OrderDetailResponse.class, cb);
    }

    public static void querySignCert(JSONObject srcData, Callback cb) {
        send(new SourceDataRequest(srcData), SignCertResponse.class, cb);
    }

    public static void sendJsonRequest(String userNo, JSONObject reqData, String reqCert, String reqSign,
            String signType, String busChannel, Callback cb) {
        send(new SignedBusinessRequest(userNo, reqData, reqCert, reqSign, signType, busChannel), TokenResponse.class,
                cb);
    }

    public static void submitSdkOrder(String userNo, JSONObject reqData, String reqCert, String reqSign,
            String signType, String busChannel, Callback cb) {
        sendJsonRequest(userNo, reqData, reqCert, reqSign, signType, busChannel, cb);
    }

    public static void submitPayment(String userId, String userNo, String payType, String mercId, String mercOrderNo,
            String totalAmt, String payPwd, String token, String smsCode, Callback cb) {
        send(new PaymentRequest(userId, userNo, payType, mercId, mercOrderNo, totalAmt, payPwd, token, smsCode),
                PayResponse.class, cb);
    }

    public static void submitQrPayment(String userId, String userNo, String payType, String mercId,
            String mercOrderNo, String totalAmt, String payPwd, String token, Callback cb) {
        send(new PaymentRequest(userId, userNo, payType, mercId, mercOrderNo, totalAmt, payPwd, token),
                PayResponse.class, cb);
    }

    public static void loadPageList(int pageNo, String orderType, Callback cb) {
        send(new OrderPageRequest(String.valueOf(pageNo), "10", orderType), OrderListResponse.class, cb);
    }

    public static void queryFeedback(String orderNo, Callback cb) {
        send(new OrderDetailRequest(orderNo), FeedbackResult.class, cb);
    }

    public static void payOrder(String orderToken, String amount, Callback cb) {
        send(new OrderPayRequest(orderToken, amount), BaseResponse.class, cb);
    }

    // The older screens' form: the answer goes to an HttpUtil, which hands it on through parseResponse.
    public static void checkDevice(HttpUtil cb) {
        send(new AccessTokenRequest(DeviceUuidUtil.getDeviceUuid(AndroidApplication.getAppContext()),
                pref("access_token")), BaseResponse.class, cb);
    }

    public static void getCardList(String cardType, HttpUtil cb) {
        send(new CardTypeRequest(cardType), BaseResponse.class, cb);
    }

    public static void sendMobileCode(String money, String businessCode, HttpUtil cb) {
        send(sms(businessCode, pref("tempUserMbl")), BaseResponse.class, cb);
    }

    public static void submitWithdraw(String json, HttpUtil cb) {
        send(new KeyValueRequest(ServiceDomFiles.reqApp4090050In, "REQ_DATA", json), BaseResponse.class, cb);
    }

    /** Posts the answer as message 0: obj is the JSON text, and the data Bundle holds RespCode and RespMsg. */
    public static void parseResponse(BaseResponse response, Handler handler) {
        JSONObject json = HttpUtil.toJson(response);
        Bundle data = new Bundle();
        data.putString("RespCode", json.optString("RespCode"));
        data.putString("RespMsg", json.optString("RespMsg"));
        Message msg = handler.obtainMessage(0, json.toString());
        msg.setData(data);
        handler.sendMessage(msg);
    }

    /** Wealth-fund transfer out (the job of the missing HttpManager.bofTransferOut): fund to balance or card. */
    public static void bofTransferOut(String money, String outputTo, String protocolNo, String phone, String payPwd,
            String bankName, Callback cb) {
        send(new WithdrawRequest(money, outputTo, protocolNo, phone, payPwd, bankName), BaseResponse.class, cb);
    }
}
