package com.brarivio.pay.view;

import java.util.List;

/**
 * 密码输入结果回调接口
 */
public interface PasswordListener {

	/**错误回调*/
	public void onError(String flag);
	/**完成回调*/
	public void onComplete(List<LocusPoint> passWord);
	/**设置密码并开始录入*/
	public void onStart();
	/**重置密码*/
	public void onReset();
}
