/*
 * Builds the about screen. onCreate sets the layout, adds the activity to ActivityStack, records
 * the version name, and attaches listeners to three rows. It then syncs the Umeng feedback agent.
 * checkVersion shows loading and starts the update query, and VersionCallback then chooses which
 * dialog appears.
 */
package com.brarivio.pay.activity.version;

import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarivio.pay.R;
import com.brarivio.pay.application.AndroidApplication;
import com.brarivio.pay.base.BaseActivity;
import com.brarivio.pay.entity.ActivityStack;
import com.brarivio.pay.http.ApiClient;
import com.brarivio.pay.util.AppUtils;
import com.brarivio.pay.view.dialog.PhoneCallDialog;
import com.umeng.fb.FeedbackAgent;

public class AboutUsActivity extends BaseActivity {

	/**
	 * Static, so all instances share it. Each onCreate overwrites it with the version name read
	 * through the application context.
	 */
	public static String currentVersion;

	private RelativeLayout servicePhoneButton;
	private RelativeLayout checkVersionButton;
	private RelativeLayout helpButton;
	/**
	 * Holds the phone-call dialog that each click on the service phone row creates. Each click
	 * replaces the previous dialog.
	 */
	PhoneCallDialog updateDialog;

	 /**
     * 反馈管理
     */
	 private FeedbackAgent feedbackAgent;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about_us);

		ActivityStack.activities.add(this);

		currentVersion = AppUtils.getVersionName(AndroidApplication
				.getAppContext());

		setTitleResId(R.string.TITLE_ABOUT_US);
		setLeftBackButton();
		servicePhoneButton = (RelativeLayout) findViewById(R.id.btn_service_phone_no);
		checkVersionButton = (RelativeLayout) findViewById(R.id.btn_check_ver);
		helpButton = (RelativeLayout) findViewById(R.id.btn_help);

		TextView versionText = (TextView) findViewById(R.id.tv_version);
		// The label adds a "V" prefix, so version name 2.1.0 appears as "V2.1.0".
		versionText.setText("V" + AppUtils.getVersionName(this));

		// The service phone row uses CheckUpdateClickListener, which opens the phone-call dialog.
		servicePhoneButton.setOnClickListener(new CheckUpdateClickListener(this));
		checkVersionButton.setOnClickListener(new CheckVersionClickListener(this));
		helpButton.setOnClickListener(new HelpClickListener(this));
		
		feedbackAgent = new FeedbackAgent(this);
		feedbackAgent.sync();

	}

	public final void checkVersion() {
		// Loading is shown before the request goes out, so the user sees progress until
		// VersionCallback responds.
		showLoading();
		ApiClient.getInstance().queryVersionUpdate(new VersionCallback(this, this));
	}

}
