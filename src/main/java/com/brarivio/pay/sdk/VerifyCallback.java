/*
 * Receives the pass or fail flag and message from CertVerifyTask.onPostExecute.
 */
package com.brarivio.pay.sdk;

/**
 * 证书验证回调
 */
public interface VerifyCallback {

	public void onVerifyResult(boolean result, String message);
}
