/*
 * Runnable for a background thread that sleeps five seconds and then posts the owner's fadeOutTask
 * to its UI-thread handler.
 */
package com.brarivio.pay.activity.main;

final class WealthDelayTask implements Runnable {
	final WealthActivity owner;

	WealthDelayTask(WealthActivity activity) {
		owner = activity;
	}

	public final void run() {
		try {				
			Thread.sleep(5000);
			owner.handler.post(owner.fadeOutTask);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
}
