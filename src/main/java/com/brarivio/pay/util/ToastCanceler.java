/*
 * Hides the toast shared by ToastUtil; ToastUtil's handler posts it after each display delay.
 */
package com.brarivio.pay.util;

final class ToastCanceler implements Runnable {
	public final void run() {
		ToastUtil.toast.cancel();
	}
}
