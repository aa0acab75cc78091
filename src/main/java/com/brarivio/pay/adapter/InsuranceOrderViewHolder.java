/*
 * Caches the five TextViews of one insurance order row and is kept as the row view's tag, so
 * reused rows skip view lookups.
 */
package com.brarivio.pay.adapter;

import android.widget.TextView;

// 使用ViewHolder优化ListView
final class InsuranceOrderViewHolder
{
    TextView textPeople;
    TextView textLastTime;
    TextView textOrderTitle;
    TextView textType;
    TextView textTime;
    
    InsuranceOrderViewHolder(InsuranceOrderAdapter adapter) {
    	this.adapter = adapter;
    }
    
    final InsuranceOrderAdapter adapter;
}
