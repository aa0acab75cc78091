package com.brarivio.pay.callback;

import com.brarivio.pay.base.BaseFragment;

/**
 * fragment 处理返回按键事件的接口
 */
public interface IBackHandled {
    /** The shown fragment, which gets the back key first. */
    void setSelectedFragment(BaseFragment fragment);
}
