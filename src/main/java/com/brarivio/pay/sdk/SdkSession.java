/*
 * Process-wide singleton that holds one UserInfo record and an access token for the payment
 * screens. PaymentInfoCallback fills both from an order-detail reply.
 */
package com.brarivio.pay.sdk;

import com.brarivio.pay.sdk.http.account.OrderDetailResponse;

public final class SdkSession {
    private static SdkSession instance = new SdkSession();
    private UserInfo userInfo;
    public String accessToken;

    private SdkSession() {
        // userInfo is always null at this point, so a new record is always created here.
        if (this.userInfo == null) {
            this.userInfo = new UserInfo(this);
        }
    }

    public static SdkSession getInstance() {
        return instance;
    }

    /**
     * Copies the response into UserInfo under different field names; for example, getTotalAmount
     * goes into bankCardNo. Readers of UserInfo must follow this mapping.
     */
    public final void applyPaymentInfo(OrderDetailResponse orderDetailResponse) {
        this.userInfo.orderNo = orderDetailResponse.getBackParam();
        this.userInfo.accountId = orderDetailResponse.getService();
        this.userInfo.merchantName = orderDetailResponse.getOrderTime();
        this.userInfo.bankName = orderDetailResponse.getShowUrl();
        this.userInfo.orderTime = orderDetailResponse.getNotifyUrl();
        this.userInfo.phoneNum = orderDetailResponse.getMerId();
        this.userInfo.cardStatus = orderDetailResponse.getValidNum();
        this.userInfo.custName = orderDetailResponse.getMerName();
        this.userInfo.custAddress = orderDetailResponse.getOrderId();
        this.userInfo.idType = orderDetailResponse.getReqId();
        this.userInfo.merchantId = orderDetailResponse.getCurrency();
        this.userInfo.orderAmount = orderDetailResponse.getProductDesc();
        this.userInfo.idNo = orderDetailResponse.getVersion();
        this.userInfo.cardType = orderDetailResponse.getValidUnit();
        this.userInfo.bankCardNo = orderDetailResponse.getTotalAmount();
    }

    /**
     * The same field is also public, so it can be written without this setter.
     */
    public final void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public final UserInfo getUserInfo() {
        return this.userInfo;
    }

    public final String getAccessToken() {
        return this.accessToken;
    }
}
