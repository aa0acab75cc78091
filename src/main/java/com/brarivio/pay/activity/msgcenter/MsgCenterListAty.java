/*
 * Message center list screen with two tabs: announcements (type "0") and reminders (type "1").
 * Switching tabs clears the list, starts a pull refresh, highlights the tab and sets msgType.
 * ListRefreshListener uses msgType to pick the preferences file and to sync, and MsgListCallback
 * fills the adapter and calls finishRefresh. The fields lastTime, prefs, store and tempUserId are
 * shared with both of those classes.
 */
package com.brarivio.pay.activity.msgcenter;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarivio.pay.R;
import com.brarivio.pay.adapter.MsgCenterAdapter;
import com.brarivio.pay.base.BaseActivity;
import com.brarivio.pay.entity.ActivityStack;
import com.brarivio.pay.util.UserInfoStore;
import com.brarivio.pay.util.ViewUtils;
import com.brarivio.pay.view.PullToRefreshListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class MsgCenterListAty extends BaseActivity implements View.OnClickListener {
	MsgCenterAdapter adapter;
	private PullToRefreshListView refreshView;
	private ListView listView;

	/**
	 * Pattern for the "last updated" label, month-day and hour:minute, with no year.
	 */
	private SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd HH:mm");

	private RelativeLayout announcementLayout;
	private RelativeLayout remindLayout;
	private ImageView announcementIcon;
	private ImageView remindIcon;
	private TextView announcementText;
	private TextView remindText;
	private HashMap<String, Integer> tabIndexes = new HashMap<String, Integer>();

	/**
	 * Stamp of the last sync for the current type. ListRefreshListener reads it from prefs and
	 * MsgListCallback overwrites it.
	 */
	String lastTime;
	SharedPreferences prefs;
	MsgStore store;
	String tempUserId;

	/**
	 * "0" selects the msgsys preferences file and "1" selects msguser in MsgStore.getPrefsByType.
	 */
	String msgType = "0";

	/**
	 * Deselects every icon and text, then selects the one at resIndex. Index 0 is the announcement
	 * tab and 1 is the reminder tab; any other index throws.
	 */
	private void selectTab(int resIndex) {
		List<ImageView> icons = new ArrayList<ImageView>();
		icons.add(announcementIcon);
		icons.add(remindIcon);

		List<TextView> texts = new ArrayList<TextView>();
		texts.add(announcementText);
		texts.add(remindText);

		for(int i = 0; i < icons.size(); i++) {
			icons.get(i).setSelected(false);
			texts.get(i).setSelected(false);
		}
		icons.get(resIndex).setSelected(true);
		texts.get(resIndex).setSelected(true);
	}

	/**
	 * Ends both the pull-down and the pull-up animation, then sets the label to the current time.
	 * It is called on success, error, fault and finish of a list request.
	 */
	final void finishRefresh() {
		refreshView.onPullDownRefreshComplete();
		refreshView.onPullUpRefreshComplete();
		long updated = System.currentTimeMillis();
		String lastUpdateTime = 0 == updated ? "" : dateFormat.format(new Date(updated));
		refreshView.setLastUpdatedLabel(lastUpdateTime);
	}

	@Override
    public void onClick(View v) {
	    switch (v.getId()) {
        case R.id.rl_announcement_msg:
        	// Clearing first means the refresh that follows shows only the new type's messages.
        	adapter.clearMessages();
        	refreshView.doPullRefreshing(true, 500);
            selectTab(0);
            msgType = "0";
            break;
        case R.id.rl_remind_msg:
        	adapter.clearMessages();
        	refreshView.doPullRefreshing(true, 500);
            selectTab(1);
            msgType = "1";
            break;

        default:
            break;
        }
    }

	
	/**
	 * Registers the activity and wires the tab click handlers. It configures the list for
	 * pull-down and pull-up loading with scroll loading off and no "more data", uses transparent
	 * 10 dp dividers, then starts an initial refresh on the announcement tab.
	 */
	protected void onCreate(android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_msgcenter_list);
		ActivityStack.activities.add(this);
		setTitleResId(R.string.MSG_CENTER);
		setLeftBackButton();
		setTitleTransparent();
		
		announcementLayout = (RelativeLayout) findViewById(R.id.rl_announcement_msg);
		remindLayout = (RelativeLayout) findViewById(R.id.rl_remind_msg);
		remindLayout.setOnClickListener(this);
		announcementLayout.setOnClickListener(this);
		announcementIcon = (ImageView) findViewById(R.id.img_announcement_msg);
		remindIcon = (ImageView) findViewById(R.id.img_remind_msg);
		announcementText = (TextView) findViewById(R.id.tv_announcement_msg);
		remindText = (TextView) findViewById(R.id.tv_remind_msg);
		
		refreshView = (PullToRefreshListView) findViewById(R.id.list);
		adapter = new MsgCenterAdapter(this);
		refreshView.setPullLoadEnabled(true);
		refreshView.setScrollLoadEnabled(false);
		refreshView.setHasMoreData(false);
		listView = refreshView.getRefreshableView();

		// 添加divider
		int dp = ViewUtils.dipToPx(getApplicationContext(), 10);
		listView.setDivider(new ColorDrawable(Color.TRANSPARENT));
		listView.setDividerHeight(dp);

		listView.setAdapter(adapter);

		refreshView.setOnRefreshListener(new ListRefreshListener(this));

		refreshView.doPullRefreshing(true, 500);
		
		selectTab(0);
		// store and tempUserId are read by ListRefreshListener when a refresh starts.
		store = new MsgStore(this);
		tempUserId = UserInfoStore.getUserInfo(MsgCenterListAty.this, "tempUserId");
		
	};
}
