/*
 * Marks the long-pressed row as the adapter's selected index; returning true consumes the long
 * press, so Android does not also deliver an item click for it.
 */
package com.brarivio.pay.activity.creditcard;

import android.view.View;
import android.widget.AdapterView;

/**
 * 银行卡列表长按删除事件
 * 
 */
final class CardItemLongClickListener  implements AdapterView.OnItemLongClickListener {
	
	final ManageCreditCardActivity activity;
	
	CardItemLongClickListener(ManageCreditCardActivity activity){
		this.activity = activity;
	}

	@Override
	public final boolean onItemLongClick(AdapterView<?> parent, View view,
			int position, long id) {
		activity.cardAdapter.setSelectedIndex(position);
		return true;
	}

}
