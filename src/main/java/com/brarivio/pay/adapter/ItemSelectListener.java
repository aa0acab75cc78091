package com.brarivio.pay.adapter;

/**
 * 银行卡列表项的监听接口
 */
public interface ItemSelectListener {
}
