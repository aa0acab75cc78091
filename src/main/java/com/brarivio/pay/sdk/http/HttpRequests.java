/*
 * Exposes one static method per server call, each packing its arguments into a request object and
 * handing it to the shared RequestQueue instance with a result class name and a callback. Nothing
 * is returned directly; the outcome reaches the caller through the ResultCallback, whose type
 * parameter matches the class passed alongside. The name comes from getName(), the binary class
 * name that ResponseParser.parse loads with Class.forName to build a response object. Some methods
 * also set the login name and userNo after construction, so those values travel outside the
 * constructor arguments.
 */
package com.brarivio.pay.sdk.http;

import com.brarivio.pay.sdk.constants.ApiConstants;
import com.brarivio.pay.sdk.queue.RequestQueue;
import com.brarivio.pay.sdk.queue.ResultCallback;
import com.brarivio.pay.sdk.http.account.AccountInfoResponse;
import com.brarivio.pay.sdk.http.account.BankCardResponse;
import com.brarivio.pay.sdk.http.account.BankListResponse;
import com.brarivio.pay.sdk.http.account.CaptchaResponse;
import com.brarivio.pay.sdk.http.account.CardRetryResponse;
import com.brarivio.pay.sdk.http.account.DataSourceResponse;
import com.brarivio.pay.sdk.http.account.EmptyBodyResponse;
import com.brarivio.pay.sdk.http.account.EmptyResponse;
import com.brarivio.pay.sdk.http.account.FeeResponse;
import com.brarivio.pay.sdk.http.account.OcxKeyResponse;
import com.brarivio.pay.sdk.http.account.OpenIdResponse;
import com.brarivio.pay.sdk.http.account.OrderDetailResponse;
import com.brarivio.pay.sdk.http.account.OrderNoResponse;
import com.brarivio.pay.sdk.http.account.OrderQueryResponse;
import com.brarivio.pay.sdk.http.account.OrderStatusResponse;
import com.brarivio.pay.sdk.http.account.PasswordRetryResponse;
import com.brarivio.pay.sdk.http.account.PayRequestResponse;
import com.brarivio.pay.sdk.http.account.PinRetryResponse;
import com.brarivio.pay.sdk.http.account.PublicKeyResponse;
import com.brarivio.pay.sdk.http.account.QuestionResponse;
import com.brarivio.pay.sdk.http.account.ResponseBase;
import com.brarivio.pay.sdk.http.account.SmsCodeResponse;
import com.brarivio.pay.sdk.http.account.UserListResponse;
import com.brarivio.pay.sdk.http.request.BaseRequest;
import com.brarivio.pay.sdk.http.request.BindCardRequest;
import com.brarivio.pay.sdk.http.request.BusinessTypeRequest;
import com.brarivio.pay.sdk.http.request.CaptchaRequest;
import com.brarivio.pay.sdk.http.request.CardNoRequest;
import com.brarivio.pay.sdk.http.request.CardTypeRequest;
import com.brarivio.pay.sdk.http.request.CustomerPasswordRequest;
import com.brarivio.pay.sdk.http.request.CustomerVerifyRequest;
import com.brarivio.pay.sdk.http.request.ElevenFieldPayRequest;
import com.brarivio.pay.sdk.http.request.FeeRequest;
import com.brarivio.pay.sdk.http.request.MerchantChannelRequest;
import com.brarivio.pay.sdk.http.request.OrderProtocolRequest;
import com.brarivio.pay.sdk.http.request.PasswordRequest;
import com.brarivio.pay.sdk.http.request.PasswordResetRequest;
import com.brarivio.pay.sdk.http.request.PasswordRetrieveRequest;
import com.brarivio.pay.sdk.http.request.PayRequest;
import com.brarivio.pay.sdk.http.request.ProtocolPayRequest;
import com.brarivio.pay.sdk.http.request.SalaryPayRequest;
import com.brarivio.pay.sdk.http.request.SevenFieldPayRequest;
import com.brarivio.pay.sdk.http.request.SevenFieldQueryRequest;
import com.brarivio.pay.sdk.http.request.SmsCodeRequest;
import com.brarivio.pay.sdk.http.request.TokenRequest;
import com.brarivio.pay.sdk.util.StringUtil;

/**
 * http请求
 *
 */
public class HttpRequests {
    private static HttpRequests instance;
    private static String tag = HttpRequests.class.getSimpleName();

    private HttpRequests() {
    }

    /**
     * Builds the instance on the first call and returns that same object on every later call.
     */
    public static HttpRequests getInstance() {
        if (instance == null) {
            instance = new HttpRequests();
        }
        return instance;
    }

    /**
     * APP4080005
     */
    public static void requestApp4080005(ResultCallback<CaptchaResponse> callback) {
        // Sends a bare key with no login name or userNo set; the reply is parsed as a
        // CaptchaResponse.
        BaseRequest baseRequest = new BaseRequest(ApiConstants.app4080005RequestKey);
        RequestQueue.getInstance().submit(baseRequest, CaptchaResponse.class.getName(), callback);
    }

    /**
     * The business type is the only input; the reply is read as a BankListResponse.
     */
    public static void queryBankList(String businessType, ResultCallback<BankListResponse> callback) {
        BusinessTypeRequest businessTypeRequest = new BusinessTypeRequest(businessType);
        RequestQueue.getInstance().submit(businessTypeRequest, BankListResponse.class.getName(), callback);
    }

    public static void requestApp4080630(String loginName, String userNo, ResultCallback<AccountInfoResponse> callback) {
        // Uses the Alt key, whose text equals app4080630RequestKey, so the request carries the
        // same key either way; loginName goes through the setter while userNo is written straight
        // to the field.
        BaseRequest baseRequest = new BaseRequest(ApiConstants.app4080630AltRequestKey);
        baseRequest.setLoginName(loginName);
        baseRequest.userNo = userNo;
        RequestQueue.getInstance().submit(baseRequest, AccountInfoResponse.class.getName(), callback);
    }

    public static void checkSmsCode(String businessCode, String phoneNo, String smsCode, ResultCallback<ResponseBase> callback) {
        SmsCodeRequest smsCodeRequest = new SmsCodeRequest(businessCode, phoneNo, smsCode);
        // The result class is plain ResponseBase, so the callback gets only what the base type
        // holds, such as the rspCode and rspMsg that ResponseParser copies from responseHeader.
        RequestQueue.getInstance().submit(smsCodeRequest, ResponseBase.class.getName(), callback);
    }

    public static void verifyCustomer(String custId, String custNm, String idTyp, String idNo, String custAccessToken, ResultCallback<UserListResponse> callback) {
        CustomerVerifyRequest customerVerifyRequest = new CustomerVerifyRequest(custId, custNm, idTyp, idNo, custAccessToken);
        RequestQueue.getInstance().submit(customerVerifyRequest, UserListResponse.class.getName(), callback);
    }

    public static void withdrawToCard(String protocolNo, String money, String payPassword, String salary, String phoneNo, String cardNo, ResultCallback<OrderNoResponse> callback) {
        SalaryPayRequest salaryPayRequest = new SalaryPayRequest(protocolNo, money, payPassword, salary, phoneNo, cardNo);
        RequestQueue.getInstance().submit(salaryPayRequest, OrderNoResponse.class.getName(), callback);
    }

    /**
     * Here bakNo comes after pswAns, but checkPayPwdRetrieveWay takes it before pswQes; each
     * method forwards its values to its own request constructor in its own order, so callers must
     * follow each signature separately.
     */
    public static void resetPayPassword(String retriWay, String usrnm, String idNo, String pswQes, String pswAns, String bakNo, String newPayPsw, ResultCallback<ResponseBase> callback) {
        PasswordResetRequest passwordResetRequest = new PasswordResetRequest(retriWay, usrnm, idNo, pswQes, pswAns, bakNo, newPayPsw);
        RequestQueue.getInstance().submit(passwordResetRequest, ResponseBase.class.getName(), callback);
    }

    /**
     * All eight values are forwarded by position; the reply is an OrderQueryResponse, unlike the
     * OrderNoResponse withdrawToCard receives.
     */
    public static void quickPayRecharge(String payPassword, String money, String protocolNo, String corpOrg, String crdAcTyp, String phoneNo, String msgCode, String businessCode, ResultCallback<OrderQueryResponse> callback) {
        ProtocolPayRequest protocolPayRequest = new ProtocolPayRequest(payPassword, money, protocolNo, corpOrg, crdAcTyp, phoneNo, msgCode, businessCode);
        RequestQueue.getInstance().submit(protocolPayRequest, OrderQueryResponse.class.getName(), callback);
    }

    /**
     * The eleven parameters are in alphabetical order, and ElevenFieldPayRequest receives them in
     * that same order.
     */
    public static void bindCard(String cardBankName, String cardExpire, String cardNo, String cardOrg, String cardType, String cvn2, String idNo, String idType, String msgCode, String phoneNo, String userName, ResultCallback<ResponseBase> callback) {
        ElevenFieldPayRequest elevenFieldPayRequest = new ElevenFieldPayRequest(cardBankName, cardExpire, cardNo, cardOrg, cardType, cvn2, idNo, idType, msgCode, phoneNo, userName);
        RequestQueue.getInstance().submit(elevenFieldPayRequest, ResponseBase.class.getName(), callback);
    }

    /**
     * The card type is the only input; the reply is a DataSourceResponse.
     */
    public static void queryBoundCards(String cardType, ResultCallback<DataSourceResponse> callback) {
        CardTypeRequest cardTypeRequest = new CardTypeRequest(cardType);
        RequestQueue.getInstance().submit(cardTypeRequest, DataSourceResponse.class.getName(), callback);
    }

    public static void sendSmsCode(String businessCode, String phoneNo, ResultCallback<SmsCodeResponse> callback) {
        // Reuses BindCardRequest with an empty string in every position except the second and
        // third, which take businessCode and phoneNo, so the constructor's argument order decides
        // which request fields get these two values.
        BindCardRequest bindCardRequest = new BindCardRequest("", businessCode, phoneNo, "", "", "", "", "", "", "", "");
        RequestQueue.getInstance().submit(bindCardRequest, SmsCodeResponse.class.getName(), callback);
    }

    /**
     * Takes both userNo and usrNo: usrNo goes into the constructor with custId and payPassword,
     * while userNo is set on the field afterward together with loginName.
     */
    public static void linkCustomerAccount(String userNo, String loginName, String custId, String usrNo, String payPassword, ResultCallback<EmptyResponse> callback) {
        CustomerPasswordRequest customerPasswordRequest = new CustomerPasswordRequest(custId, usrNo, payPassword);
        customerPasswordRequest.userNo = userNo;
        customerPasswordRequest.setLoginName(loginName);
        RequestQueue.getInstance().submit(customerPasswordRequest, EmptyResponse.class.getName(), callback);
    }

    /**
     * The login name is not a constructor argument, so it is set after the other five values go
     * in.
     */
    public static void checkLoginPwdRetrieveWay(String loginName, String retriWay, String usrnm, String idNo, String pswQes, String pswAns, ResultCallback<PinRetryResponse> callback) {
        PasswordRetrieveRequest passwordRetrieveRequest = new PasswordRetrieveRequest(retriWay, usrnm, idNo, pswQes, pswAns);
        passwordRetrieveRequest.setLoginName(loginName);
        RequestQueue.getInstance().submit(passwordRetrieveRequest, PinRetryResponse.class.getName(), callback);
    }

    public static void checkPayPwdRetrieveWay(String retriWay, String usrnm, String idNo, String bakNo, String pswQes, String pswAns, String newPayPsw, ResultCallback<PasswordRetryResponse> callback) {
        // newPayPsw is sent within this query together with the retrieval details, as in
        // resetPayPassword.
        SevenFieldQueryRequest sevenFieldQueryRequest = new SevenFieldQueryRequest(retriWay, usrnm, idNo, bakNo, pswQes, pswAns, newPayPsw);
        RequestQueue.getInstance().submit(sevenFieldQueryRequest, PasswordRetryResponse.class.getName(), callback);
    }

    public static void openAccount(String userNo, String custId, String custNm, String idTyp, String idNo, String payPassword, String pswQuestion, String pswAnswer, ResultCallback<EmptyBodyResponse> callback) {
        // userNo fills both the userNo field and the login name; the constructor gets the other
        // seven values starting with custId, even though userNo leads the parameter list.
        SevenFieldPayRequest sevenFieldPayRequest = new SevenFieldPayRequest(custId, custNm, idTyp, idNo, payPassword, pswQuestion, pswAnswer);
        sevenFieldPayRequest.userNo = userNo;
        sevenFieldPayRequest.setLoginName(userNo);
        RequestQueue.getInstance().submit(sevenFieldPayRequest, EmptyBodyResponse.class.getName(), callback);
    }

    /**
     * Looks up one order by its number; the reply is read as an OrderStatusResponse.
     */
    public static void queryOrderStatus(String orderNo, ResultCallback<OrderStatusResponse> callback) {
        OrderProtocolRequest orderProtocolRequest = new OrderProtocolRequest(orderNo);
        RequestQueue.getInstance().submit(orderProtocolRequest, OrderStatusResponse.class.getName(), callback);
    }

    /**
     * The captcha text and kapKey travel together in one request; the reply is plain ResponseBase.
     */
    public static void checkCaptcha(String captcha, String kapKey, ResultCallback<ResponseBase> callback) {
        CaptchaRequest captchaRequest = new CaptchaRequest(captcha, kapKey);
        RequestQueue.getInstance().submit(captchaRequest, ResponseBase.class.getName(), callback);
    }

    /**
     * All six values, totalAmount included, are strings and are passed through without conversion.
     */
    public static void payOrder(String payType, String mercId, String mercOrderNo, String totalAmount, String payPassword, String token, ResultCallback<PayRequestResponse> callback) {
        PayRequest payRequest = new PayRequest(payType, mercId, mercOrderNo, totalAmount, payPassword, token);
        RequestQueue.getInstance().submit(payRequest, PayRequestResponse.class.getName(), callback);
    }

    public static void queryOcxKey(String userNo, ResultCallback<OcxKeyResponse> callback) {
        BaseRequest baseRequest = new BaseRequest(ApiConstants.app4080001RequestKey);
        // When StringUtil.isNotBlank rejects userNo, both setters are skipped and the request
        // keeps whatever login name and userNo BaseRequest starts with.
        if (StringUtil.isNotBlank(userNo)) {
            baseRequest.setLoginName(userNo);
            baseRequest.userNo = userNo;
        }
        RequestQueue.getInstance().submit(baseRequest, OcxKeyResponse.class.getName(), callback);
    }

    /**
     * money is passed as given, with no parsing or rounding here.
     */
    public static void queryFee(String money, String feeType, ResultCallback<FeeResponse> callback) {
        FeeRequest feeRequest = new FeeRequest(money, feeType);
        RequestQueue.getInstance().submit(feeRequest, FeeResponse.class.getName(), callback);
    }

    /**
     * Sends only the card number; the reply is a BankCardResponse.
     */
    public static void queryCardBank(String cardNo, ResultCallback<BankCardResponse> callback) {
        CardNoRequest cardNoRequest = new CardNoRequest(cardNo);
        RequestQueue.getInstance().submit(cardNoRequest, BankCardResponse.class.getName(), callback);
    }

    /**
     * mercChannel accompanies mercId in the same request; the reply is an OpenIdResponse.
     */
    public static void queryOpenId(String mercId, String mercChannel, ResultCallback<OpenIdResponse> callback) {
        MerchantChannelRequest merchantChannelRequest = new MerchantChannelRequest(mercId, mercChannel);
        RequestQueue.getInstance().submit(merchantChannelRequest, OpenIdResponse.class.getName(), callback);
    }

    public static void querySecurityQuestion(String loginName, ResultCallback<QuestionResponse> callback) {
        // Sets only the login name and leaves userNo unset, unlike queryOcxKey and queryPublicKey.
        BaseRequest baseRequest = new BaseRequest(ApiConstants.app4080080RequestKey);
        baseRequest.setLoginName(loginName);
        RequestQueue.getInstance().submit(baseRequest, QuestionResponse.class.getName(), callback);
    }

    public static void queryPublicKey(String userNo, ResultCallback<PublicKeyResponse> callback) {
        BaseRequest baseRequest = new BaseRequest(ApiConstants.app4080620RequestKey);
        // Same blank check as queryOcxKey.
        if (StringUtil.isNotBlank(userNo)) {
            baseRequest.setLoginName(userNo);
            baseRequest.userNo = userNo;
        }
        RequestQueue.getInstance().submit(baseRequest, PublicKeyResponse.class.getName(), callback);
    }

    /**
     * Only the pay password is sent; the reply type is CardRetryResponse rather than plain
     * ResponseBase.
     */
    public static void verifyPayPassword(String payPassword, ResultCallback<CardRetryResponse> callback) {
        PasswordRequest passwordRequest = new PasswordRequest(payPassword);
        RequestQueue.getInstance().submit(passwordRequest, CardRetryResponse.class.getName(), callback);
    }

    /**
     * The token is the only input, whereas payOrder sends a token together with the payment
     * fields.
     */
    public static void queryOrderByToken(String token, ResultCallback<OrderDetailResponse> callback) {
        TokenRequest tokenRequest = new TokenRequest(token);
        RequestQueue.getInstance().submit(tokenRequest, OrderDetailResponse.class.getName(), callback);
    }


}
