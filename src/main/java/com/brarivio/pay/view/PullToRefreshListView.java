package com.brarivio.pay.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Adapter;
import android.widget.ListView;

/**
 * 可下拉刷新、上拉加载的ListView
 */
public class PullToRefreshListView extends PullToRefreshBase<ListView> {

    public PullToRefreshListView(Context context) {
        super(context);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {
        return new ListView(context);
    }

    @Override
    protected boolean isReadyForPullDown() {
        Adapter adapter = refreshableView.getAdapter();
        if (adapter == null || adapter.isEmpty()) {
            return true;
        }
        View first = refreshableView.getChildAt(0);
        // Ready when the first row is shown with its top edge inside the list.
        return refreshableView.getFirstVisiblePosition() == 0 && (first == null || first.getTop() >= refreshableView.getTop());
    }

    @Override
    protected boolean isReadyForPullUp() {
        Adapter adapter = refreshableView.getAdapter();
        if (adapter == null || adapter.isEmpty()) {
            return true;
        }
        int lastPosition = adapter.getCount() - 1;
        int lastVisible = refreshableView.getLastVisiblePosition();
        View last = refreshableView.getChildAt(lastVisible - refreshableView.getFirstVisiblePosition());
        // Ready when the last row is shown with its bottom edge inside the list.
        return lastVisible >= lastPosition && (last == null || last.getBottom() <= refreshableView.getBottom());
    }
}
