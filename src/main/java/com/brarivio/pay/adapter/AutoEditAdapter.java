/*
 * Backs an auto-complete dropdown of phone entries, where each entry is a map holding a "num" and
 * an "nm" string, and supplies a MobileFilter that narrows the entries by number prefix. The
 * filter reads displayedItems and sourceItems directly and replaces displayedItems with its
 * result. getCount, getItem and getView then work on whatever list was published last.
 */
package com.brarivio.pay.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.brarivio.pay.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 手机号码下拉列表适配器
 * 
 */
public final class AutoEditAdapter extends BaseAdapter implements Filterable {

	// 这个list就是用来添加item
	List<Map<String, String>> displayedItems;
	private LayoutInflater inflater;
	private int page = 0;
	// 用以进行内部过滤的列表对象
	List<Map<String, String>> sourceItems;
	private MobileFilter filter = null;
	final Object lock = new Object();

	private Context context;

	public AutoEditAdapter(Context context, List<HashMap<String, String>> list) {
		this.context = context;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The adapter keeps its own ArrayList built from the caller's entries, and that list is
		// what the filter later snapshots.
		displayedItems = new ArrayList<Map<String, String>>(list);
		// A single filter is created per adapter, and getFilter returns this same instance every
		// time.
		filter = new MobileFilter(this);
	}

	@Override
	public int getCount() {
		return displayedItems.size();
	}

	@Override
	public Filter getFilter() {
		return filter;
	}

	@Override
	public Object getItem(int position) {
		return displayedItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		AutoEditViewHolder holder;
		Map<String, String> item = (Map<String, String>) getItem(position);

		if (convertView == null) {
			holder = new AutoEditViewHolder(this);
			convertView = inflater.inflate(R.layout.item_auto_edit, null);
			holder.numberText = (TextView) convertView
					.findViewById(R.id.tv_mob_num);
			holder.nameText = (TextView) convertView
					.findViewById(R.id.tv_mob_nm);

			convertView.setTag(holder);
		} else {
			// A recycled row already carries its holder in the tag, so findViewById is skipped.
			holder = (AutoEditViewHolder) convertView.getTag();
		}

		// 设置信息
		holder.numberText.setText(item.get("num").toString());
		// Every entry must contain both "num" and "nm", because calling toString on a missing
		// key's null value throws.
		holder.nameText.setText(item.get("nm").toString());
		return convertView;
	}

}
