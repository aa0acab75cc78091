package com.brarivio.pay.sdk.view;

/**
 * 单击事件回调类
 *
 */
public interface ClickCallback {
	
	/**
	 * 事件回调
	 */
	void onValidClick();
}
