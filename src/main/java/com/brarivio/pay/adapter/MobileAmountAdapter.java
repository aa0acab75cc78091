/*
 * Supplies rows for an AdapterView from a list of MobileAmount items and tracks one selected
 * position. setItems swaps in a new list and redraws. getView styles each row by the item's
 * enabled flag and faceAmount, then picks a selected, waiting or normal background. The selected
 * position is read only in getView, so after setSelectedIndex the caller must trigger a redraw for
 * the change to show.
 */
package com.brarivio.pay.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarivio.pay.R;
import com.brarivio.pay.entity.MobileAmount;

import java.util.ArrayList;
import java.util.List;

public final class MobileAmountAdapter extends BaseAdapter {
    private Context context;
    /**
     * Starts at -1, which matches no position, so no row begins selected.
     */
    private int selectedIndex = -1;
    private List<MobileAmount> items = new ArrayList<MobileAmount>();

    public MobileAmountAdapter(Context context) {
        this.context = context;
    }

    public int getSelectedIndex() {
        return this.selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    /**
     * Takes a raw List and stores that reference; every element must be a MobileAmount, because
     * getView reads each one as that type.
     */
    public void setItems(List items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        int result = 0;
        // A null list and an empty list both count as zero rows.
        if (this.items != null && this.items.size() > 0) {
            result = this.items.size();
        }
        return result;
    }

    @Override
    public Object getItem(int position) {
        Object result = null;
        // Returns null when the list is null or empty; otherwise an out-of-range position throws
        // from List.get.
        if (this.items != null && this.items.size() > 0) {
            result = this.items.get(position);
        }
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
        MobileAmountViewHolder holder;
        MobileAmount item = items.get(position);
        if (convertView == null) {
            holder = new MobileAmountViewHolder(this);
            convertView = LayoutInflater
                    .from(context)
                    .inflate(R.layout.item_mob_amt, null);
            holder.textWaiting = (TextView) convertView.findViewById(R.id.tv_waiting);
            holder.textAmount = (TextView) convertView.findViewById(R.id.tv_amt);
            holder.textCarrier = (TextView) convertView.findViewById(R.id.tv_carr);
            holder.itemLayout = (RelativeLayout) convertView.findViewById(R.id.layout_item);
            holder.saleLayout = (LinearLayout) convertView.findViewById(R.id.layout_sale);
            holder.amountLayout = (LinearLayout) convertView.findViewById(R.id.layout_amt);
            convertView.setTag(holder);
        } else {
            holder = (MobileAmountViewHolder) convertView.getTag();
        }
        // Enabled items show the amount, the sale layout and the carrier name, and their layout
        // stays tappable. Disabled items hide the sale layout, and they also hide the amount when
        // it reads WAITING.
        if (item.enabled) {
            holder.textAmount.setVisibility(View.VISIBLE);
            holder.saleLayout.setVisibility(View.VISIBLE);
            holder.textCarrier.setText(item.carrier);
            holder.itemLayout.setEnabled(true);
        } else {
            holder.saleLayout.setVisibility(View.GONE);
            holder.itemLayout.setEnabled(false);
            // item.faceAmount must not be null, because equals is called on it.
            if (item.faceAmount.equals("WAITING")) {
                holder.textAmount.setVisibility(View.GONE);
            } else {
                holder.textAmount.setVisibility(View.VISIBLE);
            }
        }
        if (position == this.selectedIndex) {
            holder.itemLayout.setBackgroundResource(R.drawable.img_mob_amt_select);
        } else {
            // This check runs for every unselected row, whether enabled or not. Example: an
            // unselected, disabled item whose faceAmount is WAITING gets no amount text, no sale
            // layout and the waiting background.
            if (item.faceAmount.equals("WAITING")) {
                holder.itemLayout.setBackgroundResource(R.drawable.img_mob_amt_waiting);
            } else {
                holder.itemLayout.setBackgroundResource(R.drawable.img_mob_amt_normal);
            }
        }

        holder.textAmount.setText(item.faceAmount);
        return convertView;
    }

}
