/*
 * Shows a single message. Title and date come from the launch intent extras at creation, and the
 * content is fetched from the server on every resume. MsgDetailCallback returns the result through
 * showMessage.
 */
package com.brarivio.pay.activity.msgcenter;

import android.os.Bundle;
import android.widget.TextView;

import com.brarivio.pay.R;
import com.brarivio.pay.base.BaseActivity;
import com.brarivio.pay.entity.ActivityStack;
import com.brarivio.pay.http.ApiClient;
import com.brarivio.pay.http.response.MessageDetailResponse;
import com.brarivio.pay.util.StringUtils2;

public class MsgCenterDetailAty extends BaseActivity {
	private TextView titleView;
	private TextView dateView;
	private TextView contentView;

	private String msgId;
	private String msgType;
	private String msgDate;
	private String msgTitle;

	protected Bundle launchExtras = null;

	/**
	 * Called by MsgDetailCallback on success. Empty content is shown as an empty string rather
	 * than left as it was.
	 */
	public final void showMessage(MessageDetailResponse resp) {
		String content = resp.getMsgContent();
		contentView.setText(StringUtils2.isEmpty(content) ? "" : content);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_msg_center_detail);
		ActivityStack.activities.add(this);
		// The extras must carry MSG_ID, MSG_TYPE, MSG_DATE and MSG_TITLE. MSG_ID and MSG_TYPE
		// identify the message in the detail query in onResume.
		launchExtras=super.intent.getExtras();	
		msgId=launchExtras.getString("MSG_ID");
		msgType=launchExtras.getString("MSG_TYPE");
		msgDate=launchExtras.getString("MSG_DATE");
		msgTitle=launchExtras.getString("MSG_TITLE");
		setTitleResId(R.string.MSG_CENTER);
		setLeftBackButton();
		
		titleView = (TextView) findViewById(R.id.tv_msg_title);
		dateView = (TextView) findViewById(R.id.tv_date);
		contentView = (TextView) findViewById(R.id.tv_content);
		titleView.setText(msgTitle);
		dateView.setText(msgDate);
	}

	@Override
	protected void onResume() {
		// The detail is requested on every resume, so returning to this screen reloads the
		// content.
		super.onResume();
		ApiClient.getInstance();
		ApiClient.queryMessageDetail(msgType, msgId,
				new MsgDetailCallback(this, context));
	}
	
	
}
