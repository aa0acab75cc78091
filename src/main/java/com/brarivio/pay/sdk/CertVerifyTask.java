/*
 * Sends the key=value pairs of queryString to the URL from Config.getCashierUrl() and reports
 * through a VerifyCallback whether the reply holds returnCode=000000. doInBackground runs
 * verifyCertificate on a worker thread, where the request is built and sent. onPostExecute then
 * runs on the UI thread and passes the Boolean on with a fixed message. setCallback must be called
 * before execute(), since onPostExecute uses the callback without a null check.
 */
package com.brarivio.pay.sdk;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.brarivio.pay.sdk.config.Config;
import com.bfb.merchant.utils.HttpUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public final class CertVerifyTask extends AsyncTask {

	private Context context;

	private String queryString;

	private VerifyCallback callback;

	public CertVerifyTask(Context context, String queryString) {
		this.context = context;
		this.queryString = queryString;
	}

	/**
	 * 验证商户证书
	 */
	private Boolean verifyCertificate() {
		// Starts false, so an IOException or a reply without the success pair both end in false.
		boolean verified = false;
		try {
			String merId = queryString;
			String hasUserName = "00";
			String has_sign_method = "02";
			String has_sign = has_sign_method;
			String encode = null;
			// has_sign is fixed at "02", so this chain always picks UTF-8; the "00" and "01"
			// branches would give GBK and GB2312.
			if (hasUserName.equals(has_sign)) {
				encode = "GBK";
			} else if ("01".equals(has_sign)) {
				encode = "GB2312";
			} else if ("02".equals(has_sign)) {
				encode = "UTF-8";
			}

			String[] keyValues = StringUtils.split(merId, "&");
			Map<String, String> params = new HashMap<String, String>();
			for (int i = 0; i < keyValues.length; i++) {
				String keyValue = keyValues[i];
				// Splits each token at its first '=', so "k=a=b" gives key "k" and value "a=b"; a
				// repeated key keeps its last value in the map.
				int index = StringUtils.indexOf(keyValue, '=');
				String key = StringUtils.substring(keyValue, 0, index);
				String value = StringUtils.substring(keyValue, index + 1);
				params.put(key, value);
			}
			String cashierUrl = Config.getCashierUrl();

			HttpUtils util = new HttpUtils();
			String line = util.request(cashierUrl, params, encode).getContent();
			if (!TextUtils.isEmpty(line)) {
				String vals[] = line.split("&");
				for (int i = 0; i < vals.length; i++) {
					String valses[] = vals[i].split("=");
					// verified is never reset to false, so one matching pair anywhere in the reply
					// is enough.
					if (valses[0].equals("returnCode") && valses[1].equals("000000")) {
						verified = true;
					}
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return verified;
	}

	public void setCallback(VerifyCallback callback) {
		this.callback = callback;
	}

	@Override
	protected Object doInBackground(Object... params) {
		return verifyCertificate();
	}

	@Override
	protected void onPostExecute(Object result) {
		boolean f = (Boolean) result;
		if (f) {
			callback.onVerifyResult(true, "商户证书验证成功");
		} else {
			callback.onVerifyResult(false, "商户证书验证失败");
		}
	}

}
