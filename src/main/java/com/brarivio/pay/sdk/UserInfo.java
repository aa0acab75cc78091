/*
 * Plain record of strings that SdkSession fills from an order-detail reply. Its package-private
 * fields can only be written within the SDK package, while a few are public.
 */
package com.brarivio.pay.sdk;

public final class UserInfo {

    final SdkSession owner;
    String accountId;
    String idType;
    String idNo;
    String merchantId;
    public String custName;
    public String custAddress;
    String orderNo;
    String orderAmount;
    String merchantName;
    String orderTime;
    public String phoneNum;
    public String bankCardNo;
    String bankName;
    String cardStatus;
    String cardType;

    public UserInfo(SdkSession sdkSession) {
        super();
        this.owner = sdkSession;
    }
}
