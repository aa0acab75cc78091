/*
 * Builds the personal center menu from parallel arrays of titles, info texts and icon resources,
 * one row per title. Each row is inflated fresh on every call, so no reset of recycled state is
 * needed. Each array is bounds-checked on its own, so a shorter array only leaves its field empty
 * on the extra rows. The seventh row can swap its info text for a "new" badge.
 */
package com.brarivio.pay.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarivio.pay.R;

/**
 * 个人中心页面 listview适配器
 */
public final class PersonalCenterAdapter extends BaseAdapter {
	private Context context;

	// 名称
	private String[] titles;

	// 内容
	private String[] infos;

	// 图标
	private int[] icons;

	// 是否需要显示“new”标记
	private boolean showBadge;

	public PersonalCenterAdapter(Context context, String[] titles,
			String[] infos, int[] icons, boolean isNew) {
		this.context = context;
		this.titles = titles;
		this.infos = infos;
		this.icons = icons;
		this.showBadge = isNew;
	}

	@Override
	public int getCount() {
		int count = 0;
		// A null or empty titles array gives zero rows.
		if (titles != null && titles.length > 0) {
			count = titles.length;
		}
		return count;
	}

	@Override
	public Object getItem(int position) {
		String title = null;
		if (titles != null && titles.length > 0) {
			title = titles[position];
		}
		return title;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View rtnView = null;
		// If any of the three arrays is null, getView returns null.
		if (icons != null && titles != null && infos != null) {
			// 直接新建一个view
			rtnView = LayoutInflater.from(context).inflate(
					R.layout.item_personal_center, null);
			// 初始化各控件
			PersonalCenterViewHolder holder = new PersonalCenterViewHolder(this);
			holder.title = (TextView) rtnView.findViewById(R.id.tv_item_title);
			holder.info = (TextView) rtnView.findViewById(R.id.tv_item_info);
			holder.icon = (ImageView) rtnView.findViewById(R.id.img_item);
			holder.markIcon = (ImageView) rtnView.findViewById(R.id.img_biaoji);
			holder.newBadge = (ImageView) rtnView.findViewById(R.id.img_new);
			if (position < titles.length)
				holder.title.setText(titles[position]);
			if (position < infos.length) {
				holder.info.setText(infos[position]);
				// 第7项按需展示“new”标记
				if (position == 6) {
					if (showBadge) {
						holder.info.setVisibility(View.GONE);
						holder.newBadge.setVisibility(View.VISIBLE);
					}
				}
			}
			if (position < icons.length)
				holder.icon.setImageResource(icons[position]);
			rtnView.setTag(holder);
		}
		return rtnView;
	}
}
