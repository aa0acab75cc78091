package com.brarivio.pay.activity.balance_of_finance;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarivio.pay.view.RiseNumberTextView;

/**
 * The three carousel items of BangYingBaoActivity: a title over a rising figure. The figures are
 * kept in carouselViews, in title order, for BangYingBaoHandler.
 */
final class BangYingBaoCarouselAdapter extends BaseAdapter {
	final BangYingBaoActivity activity;
	private final Context context;

	BangYingBaoCarouselAdapter(BangYingBaoActivity activity, Context context) {
		this.activity = activity;
		this.context = context;
	}

	@Override
	public final int getCount() {
		return activity.carouselTitles.length;
	}

	@Override
	public final Object getItem(int position) {
		return activity.carouselTitles[position];
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		while (activity.carouselViews.size() <= position) {
			activity.carouselViews.add(new RiseNumberTextView(context));
		}
		RiseNumberTextView figure = activity.carouselViews.get(position);
		if (figure.getParent() != null) {
			((ViewGroup) figure.getParent()).removeView(figure);
		}
		LinearLayout item = new LinearLayout(context);
		item.setOrientation(LinearLayout.VERTICAL);
		item.setGravity(Gravity.CENTER);
		TextView title = new TextView(context);
		title.setText(activity.carouselTitles[position]);
		item.addView(title);
		item.addView(figure);
		if (activity.dataLoaded) {
			figure.setText(String.valueOf(activity.carouselAmounts[position]));
		}
		return item;
	}
}
