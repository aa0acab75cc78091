package com.brarivio.pay.adapter;

/**
 * 条目被选中时回调的方法
 */
public interface OnItemSelectedListener {
    /**
     * 条目被选中时触发的事件
     *
     * @param position 条目位置
     */
    void onItemSelected(int position);
}
