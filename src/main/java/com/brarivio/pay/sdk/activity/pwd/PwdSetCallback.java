/*
 * Runs after the key exchange that FindPwdInputPwdActivity starts, then sends the pay-password
 * reset. On success it stores the token, gathers the verification details that earlier screens put
 * in gestureParams, and calls resetPayPassword with a PwdResetCallback. On failure it only hides
 * the loading dialog.
 */
package com.brarivio.pay.sdk.activity.pwd;

import android.content.Context;

import com.brarivio.pay.sdk.PayConfig;
import com.brarivio.pay.sdk.http.HttpRequests;
import com.brarivio.pay.sdk.secure.KeyExchanger;
import com.brarivio.pay.sdk.util.StringUtil;

final class PwdSetCallback extends KeyExchanger {
	
	final FindPwdInputPwdActivity activity;

	PwdSetCallback(FindPwdInputPwdActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public final void onResult(Boolean success, String token, String keyIndex) {
		activity.loadingDialog.hide();
		if (success) {
			activity.pwdToken = token;

			// The dialog was hidden just above, so it is shown again for the reset request.
			if (!activity.loadingDialog.isShowing()) {
				activity.loadingDialog.show();
			}
			String realName;
			String idNo;
			String cardNo;
			String question;
			String answer;

			// 用户姓名
			if (StringUtil.isBlank(activity.gestureParams.getString("USERNM"))) {
				realName = PayConfig.getInstance().getPayInfo().userName;
			} else {
				realName = activity.gestureParams.getString("USERNM");
			}

			// 身份证号
			if (StringUtil.isBlank(activity.gestureParams.getString("IDNO"))) {
				idNo = PayConfig.getInstance().getPayInfo().idNo;
			} else {
				idNo = activity.gestureParams.getString("IDNO");
			}

			// 银行卡
			if (StringUtil.isBlank(activity.gestureParams.getString("BAKNO"))) {
				cardNo = "";
			} else {
				cardNo = activity.gestureParams.getString("BAKNO");
			}

			// 安全问题
			if (StringUtil.isBlank(activity.gestureParams.getString("PSWQES"))) {
				question = "";
			} else {
				question = activity.gestureParams.getString("PSWQES");
			}

			// 安全问题答案
			if (StringUtil.isBlank(activity.gestureParams.getString("PSWANS"))) {
				answer = "";
			} else {
				answer = activity.gestureParams.getString("PSWANS");
			}

			HttpRequests.getInstance().resetPayPassword(
					activity.gestureParams.getString("RETRIWAY"), realName,
					idNo, cardNo, question, answer, activity.pwdToken,
					new PwdResetCallback(activity, activity));
		}
	}
}
