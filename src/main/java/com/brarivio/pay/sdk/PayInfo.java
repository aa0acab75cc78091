package com.brarivio.pay.sdk;

/**
 * Account details filled by PayConfig.loadFrom. owner links back to the PayConfig.
 */
public final class PayInfo {

	public String idNo;
	public String relFlag;
	public String authType;
	public String balance;
	public String userName;
	String isLocked;
	public String userId;
	public String guardKey;
	String unreadMsgNum;
	public String mobile;
	public String phone;
	public String accountNo;
	String cardNum;
	String salFlag;
	public String userNo;

	final PayConfig owner;

	public PayInfo(PayConfig owner) {
		this.owner = owner;
	}
}
