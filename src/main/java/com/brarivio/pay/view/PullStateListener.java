/*
 * Listener for the start and end of a refresh; its methods do not use the type parameter V.
 */
package com.brarivio.pay.view;

import android.view.View;

/**
 * 刷新状态的监听
 */
public interface PullStateListener<V extends View> {

    void onRefreshStart();

    void onRefreshEnd();
}
