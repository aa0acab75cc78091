package com.brarivio.pay.entity;

/**
 * ClassName: PayInfo <br/>
 * Function: pay information. <br/>
 * 
 */
public final class PayInfo {

	/**
	 * All three fields start as empty strings rather than null.
	 */
	public PayInfo() {
		name = "";
		value = "";
		remark = "";
	}

	public String name;

	public String value;

	public String remark;

}
