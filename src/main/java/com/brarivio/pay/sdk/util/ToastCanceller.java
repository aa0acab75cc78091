/*
 * Cancels the shared toast; ToastUtils posts it after each show's delay.
 */
package com.brarivio.pay.sdk.util;

final class ToastCanceller implements Runnable{
	
	@Override
	public final void run() {
		ToastUtils.currentToast.cancel();
	}
	
}
