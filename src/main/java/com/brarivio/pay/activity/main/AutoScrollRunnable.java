/*
 * Cycles the banner every five seconds by setting currentPage and posting message 0 for the
 * handler to apply; with three or more images it repeats until the thread is interrupted.
 */
package com.brarivio.pay.activity.main;

final class AutoScrollRunnable implements Runnable {
    final LifePaymentActivity activity;

    AutoScrollRunnable(LifePaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            for (int i = 1; i < activity.bannerImages.size(); i++) {
                if (activity.pageChanging) {
                    i = activity.currentPage;
                    activity.pageChanging = false;
                }
                activity.currentPage = i;
                activity.handler.sendEmptyMessage(0);
                Thread.sleep(5 * 1000);
                // Pages run from 1 to size−2, then i resets to 0 so i++ restarts at 1. With 5
                // images the order is 1, 2, 3, 1.
                if (i == (activity.bannerImages.size() - 2)) {
                    i = 0;
                }
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
