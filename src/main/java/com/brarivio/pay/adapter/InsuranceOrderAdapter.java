/*
 * Feeds a list view with one row per string map, filling five TextViews from the INSURANT_NAME,
 * PLY_NO, PRODUCT_NAME, GUARANTEE_STATE and INSURANT_TIME values. Callers hand in a list with
 * setOrders or empty it with clearOrders, and both trigger a redraw. The list is static, so every
 * instance of the adapter reads and changes the same list. getView reuses recycled rows through
 * InsuranceOrderViewHolder and writes an empty string for any missing or empty field.
 */
package com.brarivio.pay.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brarivio.pay.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class InsuranceOrderAdapter extends BaseAdapter {
    private final String TAG = "InsuranceOrderAdapter";
    private int position = 0;
    private Context context;
    /**
     * Holds the caller's list itself rather than a copy, so clearOrders empties the very list that
     * was passed to setOrders.
     */
    private static List<Map<String, String>> orders = new ArrayList<Map<String, String>>();
    private LayoutInflater inflater;
    public InsuranceOrderAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }
    // 清空适配器中的数据并刷新
    public void clearOrders() {
        orders.clear();
        notifyDataSetChanged();
    }
    public void setOrders(List<Map<String, String>> orders) {
        InsuranceOrderAdapter.orders = orders;
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        int result = 0;
        result = InsuranceOrderAdapter.orders.size();
        return result;
    }
    @Override
    public Object getItem(int position) {
        Object result = null;
        result = InsuranceOrderAdapter.orders.get(position);
        return result;
    }
    @Override
    public long getItemId(int position) {
        long result = 0L;
        result = position;
        return result;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        InsuranceOrderViewHolder holder;
        // Every element must be a HashMap, because the item is cast to that type; any other Map
        // type throws ClassCastException here.
        HashMap<String, String> info = (HashMap<String, String>) getItem(position);
        // A missing key gives null. The checks below replace null and empty values with an
        // empty string.
        String peopleName = info.get("INSURANT_NAME");
        String ply = info.get("PLY_NO");
        String orderTitle = info.get("PRODUCT_NAME");
        String orderType = info.get("GUARANTEE_STATE");
        String insurantTime = info.get("INSURANT_TIME");
        // A row view is inflated only when the list has none to recycle; its holder is stored as
        // the view's tag, so later calls reach the TextViews without findViewById.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_insurance_orders, null);
            holder = new InsuranceOrderViewHolder(this);
            holder.textPeople = (TextView) convertView.findViewById(R.id.tv_peo);
            holder.textLastTime = (TextView) convertView
                    .findViewById(R.id.tv_lastTime);
            holder.textOrderTitle = (TextView) convertView
                    .findViewById(R.id.tv_orderTitle);
            holder.textType = (TextView) convertView.findViewById(R.id.tv_type);
            // The text color is set only here, at inflation, and recycled rows keep it.
            holder.textType.setTextColor(Color.argb(255, 254, 204, 150));
            holder.textTime = (TextView) convertView.findViewById(R.id.tv_time);
            convertView.setTag(holder);
        } else {
            holder = (InsuranceOrderViewHolder) convertView.getTag();
        }
        if(TextUtils.isEmpty(peopleName)) peopleName = "";
        if(TextUtils.isEmpty(ply)) ply = "";
        if(TextUtils.isEmpty(orderTitle)) orderTitle = "";
        if(TextUtils.isEmpty(orderType)) orderType = "";
        if(TextUtils.isEmpty(insurantTime)) insurantTime = "";
        holder.textPeople.setText(peopleName);
        // The PLY_NO value goes into the tv_lastTime view.
        holder.textLastTime.setText(ply);
        holder.textOrderTitle.setText(orderTitle);
        holder.textType.setText(orderType);
        holder.textTime.setText(insurantTime);
        return convertView;
    }

}
