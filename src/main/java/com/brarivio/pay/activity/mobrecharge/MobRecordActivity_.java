/*
 * Shows the mobile-recharge record list in a pull-to-refresh list, on top of
 * MobRechargeDetailsActivity, with the same notifier pattern as the recharge screen. onCreate
 * registers this activity on its own notifier around the parent's onCreate, then sets
 * list_refresh_common. That setContentView override triggers onViewChanged, where the list is
 * bound and the adapter is built from the context and extras. Listeners are attached there and a
 * first refresh is started.
 */
package com.brarivio.pay.activity.mobrecharge;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.brarivio.pay.adapter.MobileRechargeAdapter;
import com.brarivio.pay.view.PullToRefreshListView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MobRecordActivity_ extends MobRechargeDetailsActivity
  implements HasViews, OnViewChangedListener
{
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  // HasViews asks for a plain View; Activity's own findViewById is generic.
  @Override
  public View findViewById(int id) {
    return super.findViewById(id);
  }

  @Override
  public final void onCreate(Bundle savedInstanceState)
  {
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    setContentView(com.brarivio.pay.R.layout.list_refresh_common);
  }

  @Override
  public final void onViewChanged(HasViews hasViews)
  {
    // The wrapper is bound first because the inner ListView, the listeners and the refresh below
    // all come from it.
    this.refreshListView = ((PullToRefreshListView)hasViews.findViewById(com.brarivio.pay.R.id.list));
    setTitleResId(com.brarivio.pay.R.string.MOB_RECORD);
    this.adapter = new MobileRechargeAdapter(this.context, this.extras);
    this.adapter.updateData();
    // More records are loaded by pulling, not by scrolling to the end of the list.
    this.refreshListView.setPullLoadEnabled(true);
    this.refreshListView.setScrollLoadEnabled(false);
    // The inner ListView is taken from the pull-to-refresh wrapper so the divider, adapter and
    // item click can be set on it directly.
    this.listView = ((ListView)this.refreshListView.getRefreshableView());
    // A transparent divider with height 20 leaves a 20-pixel gap between records without drawing a
    // line.
    this.listView.setDivider(new ColorDrawable(getResources().getColor(com.brarivio.pay.R.color.transparent)));
    this.listView.setDividerHeight(20);
    this.listView.setAdapter(this.adapter);
    ListView recordListView = this.listView;
    recordListView.setOnItemClickListener(new RechargeItemClickListener(this));
    PullToRefreshListView pullListView = this.refreshListView;
    pullListView.setOnRefreshListener(new RechargeRefreshListener(this));
    // The page index is reset to 0 before the refresh is started.
    this.pageIndex = 0;
    this.refreshListView.doPullRefreshing(true, 500L);
  }

  @Override
  public final void setContentView(int layoutResId)
  {
    // Notifies after the layout is in place, so onViewChanged can find the list.
    super.setContentView(layoutResId);
    this.onViewChangedNotifier_.notifyViewChanged(this);
  }

  @Override
  public final void setContentView(View view)
  {
    super.setContentView(view);
    this.onViewChangedNotifier_.notifyViewChanged(this);
  }

  @Override
  public final void setContentView(View view, ViewGroup.LayoutParams params)
  {
    super.setContentView(view, params);
    this.onViewChangedNotifier_.notifyViewChanged(this);
  }
}
