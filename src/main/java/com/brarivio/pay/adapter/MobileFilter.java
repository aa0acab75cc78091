/*
 * Filters AutoEditAdapter's phone entries by the typed prefix. On its first run it snapshots
 * displayedItems into sourceItems, and every later run filters that snapshot, not the narrowed
 * list. publishResults then swaps displayedItems for the matches. Spaces are stripped from both
 * the stored number and the prefix before comparing.
 */
package com.brarivio.pay.adapter;

import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class MobileFilter extends Filter {

	final AutoEditAdapter adapter;

	MobileFilter(AutoEditAdapter adapter) {
		this.adapter = adapter;
	}

	@SuppressWarnings("unchecked")
	@Override
	protected FilterResults performFiltering(CharSequence prefix) {
		FilterResults results = new FilterResults();

		// Takes the snapshot only once, so later filters can widen the results again when the
		// prefix gets shorter.
		if (adapter.sourceItems == null) {
			synchronized (adapter.lock) {
				adapter.sourceItems = new ArrayList<Map<String, String>>(
						adapter.displayedItems);
			}
		}
		final int count = adapter.sourceItems.size();

		final ArrayList<Map<String, String>> newValues = new ArrayList<Map<String, String>>();

		Map<String, String> value;
		String valueText;
		for (int i = 0; i < count; i++) {

			value = adapter.sourceItems.get(i);
			// 去除空格后比较前缀
			valueText = ((String) value.get("num")).replace(" ", "");

			// A null prefix matches nothing and an empty prefix matches every entry; for example,
			// a prefix "138 0" becomes "1380" and matches "138 0012" stored with spaces.
			if (valueText != null && prefix != null
					&& valueText.startsWith(prefix.toString().replace(" ", ""))) {
				newValues.add(value);
			}

		}
		results.values = newValues;
		results.count = newValues.size();

		return results;
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void publishResults(CharSequence constraint, FilterResults results) {
		adapter.displayedItems = (List<Map<String, String>>) results.values;
		// An empty result invalidates the data set instead of just reporting a change.
		if (results.count > 0) {
			adapter.notifyDataSetChanged();
		} else {
			adapter.notifyDataSetInvalidated();
		}
	}
	
}
