package com.brarivio.pay.sdk;

import com.brarivio.pay.sdk.http.account.AccountInfoResponse;

/**
 * Process-wide holder created eagerly when the class loads. getInstance always returns that same
 * object.
 */
public final class PayConfig {

	private static PayConfig instance = new PayConfig();

	public String merchantNo;
	public String orderNo;
	public String signKey;
	public String notifyUrl;
	private PayInfo payInfo;

	/**
	 * The null check always passes, because the constructor runs once, for the static field.
	 */
	private PayConfig() {
		if (payInfo == null) {
			payInfo = new PayInfo(this);
		}
	}

	public static PayConfig getInstance() {
		return instance;
	}

	/**
	 * Overwrites the PayInfo fields from info as the getters return them, with no conversion.
	 * The auth state serves as relFlag and authType, the login id as userId and guardKey, the
	 * bound phone as mobile, phone and accountNo; userNo is the merchantNo sent as USER_NO.
	 * info must be non-null.
	 */
	public final void loadFrom(AccountInfoResponse info) {
		payInfo.idNo = info.getIdNo();
		payInfo.relFlag = payInfo.authType = info.getAuthState();
		payInfo.balance = info.getBalance();
		payInfo.userName = info.getUserName();
		payInfo.isLocked = info.getIsLocked();
		payInfo.userId = payInfo.guardKey = info.getUserId();
		payInfo.unreadMsgNum = info.getUnreadMsgNum();
		payInfo.mobile = payInfo.phone = payInfo.accountNo = info.getBindPhone();
		payInfo.cardNum = info.getCardNum();
		payInfo.salFlag = info.getSalFlag();
		payInfo.userNo = merchantNo;
	}

	public final void setMerchantNo(String merchantNo) {
		this.merchantNo = merchantNo;
	}

	/**
	 * Returns the live object, not a copy.
	 */
	public final PayInfo getPayInfo() {
		return payInfo;
	}

	public final void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public final String getMerchantNo() {
		return merchantNo;
	}

	public final void setSignKey(String signKey) {
		this.signKey = signKey;
	}

	public final String getOrderNo() {
		return orderNo;
	}

	public final void setNotifyUrl(String notifyUrl) {
		this.notifyUrl = notifyUrl;
	}

	public final String getSignKey() {
		return signKey;
	}

	public final String getNotifyUrl() {
		return notifyUrl;
	}
}
