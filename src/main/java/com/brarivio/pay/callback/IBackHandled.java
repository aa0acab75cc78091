package com.brarivio.pay.callback;

/**
 * fragment 处理返回按键事件的接口
 */
public interface IBackHandled {
}
