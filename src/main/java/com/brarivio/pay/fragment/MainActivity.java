/*
 * Hosts four bottom tabs and checks the session whenever the screen comes back. onCreate reads the
 * login and gesture flags from the launch extras, loads stored user values through PrefUtil and
 * PwdStore, and puts the first tab fragment in place. Each tab click restyles the tab bar, shows
 * the matching fragment with the shared extras bundle and runs refreshUser again. refreshUser may
 * open gesture setup once per user number and sends ApiClient.checkDevice on every call, with the
 * reply parsed by the handler. onResume also measures idle time after a screen lock and, past
 * three minutes, opens the gesture screen or the login screen.
 */
package com.brarivio.pay.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarivio.pay.R;
import com.brarivio.pay.activity.login.LoginActivity;
import com.brarivio.pay.activity.register.RegisterSetGestureActivity;
import com.brarivio.pay.application.AndroidApplication;
import com.brarivio.pay.base.BaseFragment;
import com.brarivio.pay.base.BaseFragmentActivity;
import com.brarivio.pay.entity.ActivityStack;
import com.brarivio.pay.http.ApiClient;
import com.brarivio.pay.http.HttpUtil;
import com.brarivio.pay.util.AmountFormatter;
import com.brarivio.pay.util.PrefUtil;
import com.brarivio.pay.util.PwdStore;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class MainActivity extends BaseFragmentActivity implements View.OnClickListener {
	String cardNo, userId, sessionId;
	String token, idNo, loginName, mobileNo;
	String nickname;// 昵称
	private LinearLayout tfpayLayout, detailLayout, houseLayout, setLayout;
	/** 选项标签 */
	private TextView tfpayText, detailText, houseText, setText;

	private ImageView tfpayIcon, detailIcon, houseIcon, setIcon;

	TfpayFragment tfpayFragment;
	private DetailFragment detailFragment;
	HouseFragment houseFragment;
	private SetFragment setFragment;

	private android.support.v4.app.FragmentTransaction fragmentTransaction;
	String userNo; // 当前账号
	/**
	 * Shared bundle: onCreate replaces it with the launch extras, refreshUser and onResume then
	 * add keys to it, and it is handed to every fragment and opened screen.
	 */
	Bundle extras = new Bundle();
	private String tempUserId;// 当前登录账号

	private long lastPauseTime = 0;
	/**
	 * Saved password entries for tempUserId; onResume reads the key "PWD" followed by that id.
	 */
	private Map<String, String> userPwdMap = new HashMap<String, String>();
	/**
	 * Set only from the launch extras in onCreate; it decides whether refreshUser may prompt for a
	 * gesture.
	 */
	private boolean loggedIn = false; // 登录状态
	/**
	 * True when the launch extras carry setGetsture "1"; then refreshUser only writes setGetsture
	 * "0" into extras.
	 */
	private boolean gestureSet = false; // 是否已设置手势密码

	private String className = MainActivity.class.getSimpleName();

	/**
	 * Resets all four tabs to their line icons and font_7 colour, then marks only the tab with the
	 * matching id with its solid icon and font_2; an unknown id leaves every tab unmarked.
	 */
	private void selectTab(int id) {
		tfpayLayout.setBackgroundResource(R.color.transparent);
		detailLayout.setBackgroundResource(R.color.transparent);
		houseLayout.setBackgroundResource(R.color.transparent);
		setLayout.setBackgroundResource(R.color.transparent);

		tfpayIcon.setBackgroundResource(R.drawable.button_bfb_line);
		tfpayText.setTextColor(getResources().getColor(R.color.brarivio_font_7));

		detailIcon.setBackgroundResource(R.drawable.button_zd_line);
		detailText.setTextColor(getResources().getColor(R.color.brarivio_font_7));

		houseIcon.setBackgroundResource(R.drawable.button_gj_line);
		houseText.setTextColor(getResources().getColor(R.color.brarivio_font_7));

		setIcon.setBackgroundResource(R.drawable.button_sz_line);
		setText.setTextColor(getResources().getColor(R.color.brarivio_font_7));
		switch (id) {
		case R.id.tfpay_linearlayout:
			tfpayIcon.setBackgroundResource(R.drawable.button_bfb_solid);
			tfpayText.setTextColor(getResources().getColor(R.color.brarivio_font_2));
			break;
		case R.id.detail_linearlayout:
			detailIcon.setBackgroundResource(R.drawable.button_zd_solid);
			detailText.setTextColor(getResources().getColor(R.color.brarivio_font_2));
			break;
		case R.id.house_linearlayout:
			houseIcon.setBackgroundResource(R.drawable.button_gj_solid);
			houseText.setTextColor(getResources().getColor(R.color.brarivio_font_2));
			break;
		case R.id.set_linearlayout:
			setIcon.setBackgroundResource(R.drawable.button_sz_solid);
			setText.setTextColor(getResources().getColor(R.color.brarivio_font_2));
			break;
		}
	}

	private void showFragment(BaseFragment fragment, Bundle param) {
	 
		android.support.v4.app.FragmentTransaction transaction = getSupportFragmentManager()
				.a();
	 
		transaction.a(fragment);
		transaction.a();
		// args is set after the transaction calls and only when param is non-null, so a null
		// bundle keeps the fragment's earlier args.
		if (param != null)
			fragment.args = param;
	}

	private void refreshUser() {
		prepare();
		// 获取当前用户号
		userId = PrefUtil.getValue(context, "tempUserId");
		userNo = PrefUtil.getValue(context, "tempUserNo");
		if(loggedIn){
			if(!gestureSet){
				// 判断是否提示设置手势密码
				if (AmountFormatter.isEmpty(PrefUtil.getValue(this, userNo))) {
					// 不再提示,并保存到配置文件中
					PrefUtil.putValue(this, userNo, "0");
					 // These keys go into the shared extras, so they stay there for later tabs and
					 // screens too.
					 extras.putString("COMTO", "2");
					 extras.putString("Gesture", "2");
					Intent intent = new Intent();
					intent.setClass(context, RegisterSetGestureActivity.class);
					if (extras != null) {
						BaseFragmentActivity.attachExtras(intent, extras);
					}
					// Request code 16 is the same one the registration dialog uses when it opens
					// gesture setup.
					startActivityForResult(intent, 16);
				}
			}else{
				extras.putString("setGetsture", "0");
			}
		}

		/**
		 * 检查是否绑定过该设备
		 */
		ApiClient.getInstance();
		// Runs on every refreshUser call, so each tab click and each resume sends another device
		// check.
		ApiClient.checkDevice(new HttpUtil(MainActivity.this)  {

			@Override
			public void onResult() {
				// 结果控制在handler里面
				ApiClient.getInstance();
				ApiClient.parseResponse(response, handler);
			}
		});

	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tfpay_linearlayout:
			selectTab(R.id.tfpay_linearlayout);
			showFragment(tfpayFragment,extras);
			refreshUser();
			break;
		case R.id.detail_linearlayout:
			selectTab(R.id.detail_linearlayout);
			showFragment(detailFragment,extras);
			refreshUser();
			break;
		case R.id.house_linearlayout:
			selectTab(R.id.house_linearlayout);
			showFragment(houseFragment,extras);
			refreshUser();
			break;
		case R.id.set_linearlayout:
			selectTab(R.id.set_linearlayout);
			showFragment(setFragment,extras);
			refreshUser();
			break;
		}
	}

	@SuppressLint("HandlerLeak")
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0: {
				// msg.obj must be the raw JSON text; with RespCode "0000" the four fields are
				// copied in order, and a missing field throws, which leaves the fields before it
				// set and the rest unchanged.
				String re = (String)msg.obj;
				JSONObject responseObject;
				try {
					responseObject = new JSONObject(re);
					String RespCode = responseObject.getString("RespCode");
					if ("0000".equals(RespCode)) {
						token = responseObject.getString("token");
						mobileNo = responseObject.getString("mobileNo");
						idNo = responseObject.getString("idNo");
						loginName = responseObject.getString("loginName");
					}
				} catch (JSONException e) {
					// 返回数据格式错误时不做处理
				}
				break;

			}
			case 300: {
				// A what-300 message carries a string that is shown as is in an alert.
				showAlertDialog("有待你的宝贵建议", (String) msg.obj, false);
				break;
			}
			}

		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// 将activity加入堆栈
		ActivityStack.activities.add(this);

		extras = launchIntent.getExtras();
		// getBoolean returns false for a missing key, so loggedIn becomes true only when login is
		// true.
		if(("true").equals(extras.getBoolean("login")+"")){
			//登录成功
			loggedIn = extras.getBoolean("login");
		}
		// Appending "" turns a missing setGetsture into "null", which fails this check.
		if(("1").equals(extras.getString("setGetsture")+"")){
			//设置手势密码
			gestureSet = true; 
		}
		
		tempUserId = PrefUtil.getValue(context, "tempUserId");

		// 读取保存的用户密码
		userPwdMap = PwdStore.load(context, tempUserId);
		userNo = PrefUtil.getValue(context, "tempUserNo");

		tfpayLayout = (LinearLayout) findViewById(R.id.tfpay_linearlayout);
		tfpayLayout.setOnClickListener(this);
		detailLayout = (LinearLayout) findViewById(R.id.detail_linearlayout);
		detailLayout.setOnClickListener(this);
		houseLayout = (LinearLayout) findViewById(R.id.house_linearlayout);
		houseLayout.setOnClickListener(this);
		setLayout = (LinearLayout) findViewById(R.id.set_linearlayout);
		setLayout.setOnClickListener(this);

		setText = (TextView) findViewById(R.id.tv_set);
		houseText = (TextView) findViewById(R.id.tv_house);
		detailText = (TextView) findViewById(R.id.tv_detail);
		tfpayText = (TextView) findViewById(R.id.tv_brarivio);
		setIcon = (ImageView) findViewById(R.id.iv_set);
		houseIcon = (ImageView) findViewById(R.id.iv_house);
		detailIcon = (ImageView) findViewById(R.id.iv_detail);
		tfpayIcon = (ImageView) findViewById(R.id.iv_brarivio);

		tfpayFragment = new TfpayFragment();
		detailFragment = new DetailFragment();
		houseFragment = new HouseFragment();
		setFragment = new SetFragment();

		// Only the first tab's fragment is placed in fragment_container here; the other tabs are
		// shown through showFragment.
		fragmentTransaction = this.getSupportFragmentManager().a();
		fragmentTransaction.a(R.id.fragment_container, tfpayFragment);
		fragmentTransaction.a();

	}

	@Override
	protected void onPause() {
		super.onPause();
		// The page end uses the same simple class name as onPageStart in onResume, so the two
		// calls pair up.
		MobclickAgent.onPageEnd(getClass().getSimpleName());
		MobclickAgent.onPause(this);
	}



	@Override
	protected void onResume() {
		// 刷新当前用户信息
		refreshUser();
		
		// 检查锁屏超时
		try {
			if (com.brarivio.pay.Receiver.LockState.getInstance().screenLocked) { 
				// 判断锁屏的时候
				AndroidApplication.resumeTime = System.currentTimeMillis();// 返回自1970
																					// 到目前的毫秒数
				idleTime = (int) (AndroidApplication.resumeTime - AndroidApplication.pauseTime);
				if (idleTime >= 180000L) {
					// 超过3min
					com.brarivio.pay.Receiver.LockState.getInstance().screenLocked = false;
					userPwdMap = PwdStore.load(context, tempUserId);
					// With saved passwords, the gesture screen gets Gesture "7" plus the stored
					// PWD entry and both user values; with none, the login screen gets only
					// Gesture "7".
					if (userPwdMap!=null&&!userPwdMap.isEmpty()) {
						extras.putString("Gesture", "7");
						 extras.putString("PWD", userPwdMap.get("PWD" + tempUserId));
						 extras.putString("USRNO", userNo);
						 extras.putString("USRID", userId);
						openActivity(RegisterSetGestureActivity.class, extras);
					} else {
						extras.putString("Gesture", "7");
						openActivity(LoginActivity.class,extras);
					}
				}
			}
		} catch (Exception e) {
			// 异常时不做处理
		}

		super.onResume();
		MobclickAgent.onPageStart(getClass().getSimpleName());
		MobclickAgent.onResume(this);
	}

	/**
	 * super is not called, so no view or fragment state is written to outState.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// 不保存界面状态
	}

}
