package com.brarivio.pay.sdk;

/**
 * Trade details filled by PayConfig.loadFrom. owner links back to the PayConfig.
 */
public final class PayInfo {

	public String tradeNo;
	public String tradeAmount;
	public String tradeTime;
	public String tradeSubject;
	String payerName;
	public String payerCard;
	String payerPhone;
	public String payeeName;
	public String payeeCard;
	String remark;

	final PayConfig owner;

	public PayInfo(PayConfig owner) {
		this.owner = owner;
	}
}
