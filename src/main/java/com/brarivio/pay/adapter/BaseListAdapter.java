/*
 * Abstract list adapter base requiring subclasses to implement a data-refresh hook and a loader
 * that takes a string-to-string map.
 */
package com.brarivio.pay.adapter;

import android.widget.BaseAdapter;

import java.util.Map;

/**
 * 可用于数据的加载、显示和更新数据；
 */
public abstract class BaseListAdapter extends BaseAdapter {

    private final String TAG = "AbsBaseAdapter";

    /**
     * 更新数据
     */
    public abstract void updateData();

    public abstract void setData(Map<String, String> map);

}
