/*
 * Single no-argument callback signalling that some work has completed.
 */
package com.brarivio.pay.view;

/**
 * 完成时的处理接口
 */
public interface OnCompletedListener {

    public void onCompleted();
}
