/*
 * Builds the reqSdk4090320In payment body from the payer, merchant, order and password values,
 * plus an optional SMS code. buildBody also adds a fixed BUSINESS_CODE and reads a phone number
 * from UserInfoStore under "tempUserMbl" through the application context. The body therefore
 * depends on what is stored at the moment it is built, not only on the constructor arguments.
 */
package com.brarivio.pay.http.request;

import com.brarivio.pay.application.AndroidApplication;
import com.brarivio.pay.constants.ServiceDomFiles;
import com.brarivio.pay.util.UserInfoStore;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 网银支付交易请求
 */
public final class PaymentRequest extends BaseRequest {
	private String userId;
	private String userNo;
	private String payType;
	private String mercId;
	private String mercOrderNo;
	private String totalAmt;
	private String payPsw; // 支付密码
	private String token;
	private String msgCode; //短信验证码

	public PaymentRequest(String userId, String userNo, String payType,
			String mercId, String mercOrderNo, String totalAmt, String payPsw,
			String token) {
		// The eight-argument form leaves msgCode null, and buildBody then omits it.
		this(userId, userNo,payType,mercId,mercOrderNo,totalAmt,
				payPsw,token,null);
	}
	
	public PaymentRequest(String userId, String userNo, String payType,
			String mercId, String mercOrderNo, String totalAmt, String payPsw,
			String token,String msgCode) {
		super(ServiceDomFiles.reqSdk4090320In);
		this.userId = userId;
		this.userNo = userNo;
		this.payType = payType;
		this.mercId = mercId;
		this.mercOrderNo = mercOrderNo;
		this.totalAmt = totalAmt;
		this.payPsw = payPsw;
		this.token = token;
		this.msgCode = msgCode;
	}

	@Override
	protected final JSONObject buildBody() throws JSONException {
		JSONObject body = new JSONObject();
		body.put("USRID", userId);
		body.put("USRNO", userNo);
		body.put("PAY_TYPE", payType);
		body.put("MERCID", mercId);
		body.put("MERCORDNO", mercOrderNo);
		body.put("TOTAMT", totalAmt);
		body.put("PAYPSW", payPsw);
		body.put("TOKEN", token);
		// putOpt skips the key when the value is null, so MSG_CODE appears only when a code was
		// given.
		body.putOpt("MSG_CODE", msgCode);
		body.putOpt("BUSINESS_CODE", "18");
		// The phone number is read at build time rather than in the constructor, so a number
		// stored after construction still goes out. If the lookup returns null, PHONE_NO is left
		// out.
		String phoneNo = UserInfoStore.getUserInfo(AndroidApplication.getAppContext(), "tempUserMbl");
		body.putOpt("PHONE_NO", phoneNo);
		return body;
	}
}
