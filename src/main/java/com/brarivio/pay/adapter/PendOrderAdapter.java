package com.brarivio.pay.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarivio.pay.R;
import com.brarivio.pay.entity.PendOrder;

import java.util.ArrayList;
import java.util.List;

/**
 * Pending orders in a SwipeListView: each row shows the merchant and amount, with a delete area
 * of rightWidth pixels beyond the right edge that a swipe reveals. A tap on it goes to
 * onItemSlideListener with the row position as the view's tag.
 */
public final class PendOrderAdapter extends BaseAdapter {
	/** Static, so every PendOrderAdapter shows the same rows. */
	public static List<PendOrder> items = new ArrayList<PendOrder>();
	public View.OnClickListener onItemSlideListener;
	private final Context context;
	private final int rightWidth;

	public PendOrderAdapter(Context context, int rightWidth) {
		this.context = context;
		this.rightWidth = rightWidth;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PendOrder order = items.get(position);
		LinearLayout row = new LinearLayout(context);
		TextView info = new TextView(context);
		info.setText(order.get("MERC_NM") + "  " + order.get("TXNAMT") + context.getString(R.string.yuan));
		row.addView(info, new LinearLayout.LayoutParams(parent.getWidth(), LinearLayout.LayoutParams.WRAP_CONTENT));
		TextView delete = new TextView(context);
		delete.setText(R.string.delete);
		delete.setTag(position);
		delete.setOnClickListener(onItemSlideListener);
		row.addView(delete, new LinearLayout.LayoutParams(rightWidth, LinearLayout.LayoutParams.WRAP_CONTENT));
		return row;
	}
}
