/*
 * A Runnable that does nothing when run.
 */
package com.brarivio.pay.sdk.activity.web;

final class EmptyRunnable implements Runnable {

    @Override
    public void run() {
        // Do nothing
    }

}
