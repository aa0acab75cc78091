/*
 * Runs the gesture-password screen in a mode chosen by the "Gesture" extra: "0" and "7" show the
 * unlock pad with a lockout count, while "2" and "3" set a new pattern. onCreate and onNewIntent
 * both run initData, initViews, updateGestureMode and bindListeners in that order, because the
 * mode step needs both the views and the gesture value. handleLoginResult and handleRegisterResult
 * turn server responses into forwardExtras, then open MainActivity or restart this screen. Result
 * code 12 from child pages makes this page finish too, and ActivityStack lets it finish the whole
 * chain of stacked pages.
 */
package com.brarivio.pay.activity.register;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.BaseColumns;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import cn.passguard.PassGuardEdit;

import com.brarivio.pay.R;
import com.brarivio.pay.activity.login.LoginActivity;
import com.brarivio.pay.activity.main.MainActivity;
import com.brarivio.pay.application.AndroidApplication;
import com.brarivio.pay.base.BaseActivity;
import com.brarivio.pay.db.AccountStore;
import com.brarivio.pay.entity.ActivityStack;
import com.brarivio.pay.http.ApiClient;
import com.brarivio.pay.http.response.CustomerInfoResponse;
import com.brarivio.pay.http.response.VersionUpdateResponse;
import com.brarivio.pay.http.response.UserInfoResponse;
import com.brarivio.pay.receiver.AppManager;
import com.brarivio.pay.util.AesCipher;
import com.brarivio.pay.util.AppUtils;
import com.brarivio.pay.sdk.util.DeviceUuidUtil;
import com.brarivio.pay.util.StringUtils2;
import com.brarivio.pay.util.UserInfoStore;
import com.brarivio.pay.view.LocusPassWordTitView;
import com.brarivio.pay.view.LocusPassWordView;
import com.brarivio.pay.view.dialog.PayPasswordDialog;

import java.io.UnsupportedEncodingException;
import java.text.DecimalFormat;
import java.util.ArrayList;

public class RegisterSetGestureActivity extends BaseActivity implements
		View.OnClickListener {

	private LocusPassWordView gestureView;

	LocusPassWordTitView titleView;

	TextView infoText;

	private TextView resetBtn;

	private TextView forgetPwdText;

	private String tempUserId;

	/**
	 * Mode code from the "Gesture" extra; only "0", "2", "3" and "7" change the layout, and other
	 * values keep the layout defaults.
	 */
	String gesture;

	/**
	 * Held for loginByPassword; initData fills it from "LOG_PSWD" only while it is still empty.
	 */
	String loginPwd;

	/**
	 * When true, the next login result deletes the stored account row and reopens this screen with
	 * Gesture "2" instead of going to MainActivity; it is reset after that redirect.
	 */
	public boolean pendingLogin = false;

	/**
	 * Bundle carried to the next page; onCreate replaces it with the launch intent's extras, which
	 * may be null, and initData checks for that.
	 */
	Bundle forwardExtras = new Bundle();

	/**
	 * Mutates and returns the same bundle, so a caller passing forwardExtras loses "GestureDelete"
	 * from it for good.
	 */
	static Bundle removeGestureDelete(final Bundle bundle) {

		bundle.remove("GestureDelete");

		return bundle;

	}

	private String idNum;

	private String serialTime;

	private String balance;

	private String usrcnm;

	private String authState;

	private String CARDNUM;

	private String loginUserNo;
	String loginUserId;

	// 01：可稍后更新；02：只能立即更新
	static void showUpdateDialog(RegisterSetGestureActivity activity,
			VersionUpdateResponse info) {
		// A flag other than "01" or "02" shows no dialog at all.
		if ("01".equals(info.getUpdateFlag())) {
			activity.showConfirmTwoButtons(activity.context,
					activity.getString(R.string.DIALOG_UPDATE_TITLE)
							+ info.getLatestVersion(), info.getUpdateDesc(),
					activity.getString(R.string.Update_later),
					new VerifySaveClickListener(activity, info),
					activity.getString(R.string.Update_now),
					new ApkUpdateOkListener(activity));
		} else if ("02".equals(info.getUpdateFlag())) {
			Context context = activity.context;
			activity.showMessageDialog(
					activity.getString(R.string.DIALOG_UPDATE_TITLE)
							+ info.getLatestVersion(), info.getUpdateDesc(),
					activity.getString(R.string.Update_now),
					new ApkUpdateCancelListener(activity));
		}
	}

	/**
	 * Removes the stored account row for loginUserId and blanks the three temp user keys before
	 * finishing the stacked activities. Entries are finished but not removed from ActivityStack.
	 */
	static void clearTempUser(RegisterSetGestureActivity activity) {
		AccountStore store = new AccountStore(activity.context);
		store.open();
		store.deleteAccount(activity.loginUserId);
		store.dbHelper.close();
		UserInfoStore.saveUserInfo(activity.context, "tempUserId", "");
		UserInfoStore.saveUserInfo(activity.context, "tempUserMbl", "");
		UserInfoStore.saveUserInfo(activity.context, "tempUserNo", "");
		// 保留最后一个页面
		for (int i = 0; i < ActivityStack.activities.size() - 1; i++) {
			if (ActivityStack.activities.get(i) != null) {
				ActivityStack.activities.get(i).finish();
				String.valueOf(i);
			}
		}
	}

	/**
	 * Finishes every non-null entry, the last one included, but leaves all of them in
	 * ActivityStack.
	 */
	public static void finishAllActivities() {
		for (int i = 0; i < ActivityStack.activities.size(); i++) {
			if (ActivityStack.activities.get(i) != null) {
				ActivityStack.activities.get(i).finish();
				String.valueOf(i);
			}
		}
	}

	private void initData() {
		if (forwardExtras != null) {
			ArrayList<String> keys = new ArrayList<String>(intent.getExtras()
					.keySet());
			for (int i = 0; i < keys.size(); i++) {
				String line = "onNewIntent Line 129 -_-! : " + keys.get(i)
						+ "    " + extras.get(keys.get(i).toString());
			}

			loginUserId = forwardExtras.getString("USRID");
			// Falls back to an empty string when "USRNO" is missing from the extras.
			loginUserNo = extras.containsKey("USRNO") ? extras.getString("USRNO")
					: "";
			// A password already held in the field, for example one kept from an earlier intent,
			// is not overwritten by the extra.
			if (StringUtils2.isEmpty(loginPwd)) {
				loginPwd = forwardExtras.getString("LOG_PSWD");
			}
			gesture = forwardExtras.getString("Gesture");

			String line = "initData Line 134 -_-! : " + gesture + "    "
					+ loginUserId + "    " + loginUserNo;
		}
	}

	private void initViews() {
		setTitleResId(R.string.GESTURE_PWD);
		setTitleTransparent();
		gestureView = (LocusPassWordView) findViewById(R.id.nine_con);
		titleView = (LocusPassWordTitView) findViewById(R.id.nine_con_tit);
		infoText = (TextView) findViewById(R.id.show_set_info);
		resetBtn = (TextView) findViewById(R.id.reset_btn);
		forgetPwdText = (TextView) findViewById(R.id.forget_pwd);
	}

	private void updateGestureMode() {

		String line = " initView -_-! : " + gesture;
		// Unlock modes: the reset button offers another-account login and the pad gets mode 1 with
		// a lockout count of 5.
		if ("0".equals(gesture) || "7".equals(gesture)) {
			resetBtn.setText(getString(R.string.TV_OTHER_ACCOUNT_LOGIN));
			gestureView.setGesturenMode(1);
			gestureView.setLockoutCount(5);

		} else if ("2".equals(gesture)) {

			// Mode "2" offers a skip button and hides forget-password; mode "3" below hides both,
			// leaving the back key as the only way out.
			resetBtn.setText(getString(R.string.TV_IGNORE_GESTURE));
			forgetPwdText.setVisibility(4);
			gestureView.setGesturenMode(0);
			gestureView.setClearCache(true);
		} else if ("3".equals(gesture)) {
			gestureView.setGesturenMode(0);
			gestureView.setClearCache(true);
			resetBtn.setVisibility(4);
			forgetPwdText.setVisibility(4);
		}
	}

	/**
	 * Both gesture listeners receive this activity, so they can call back into its package-visible
	 * fields and methods.
	 */
	private void bindListeners() {
		resetBtn.setOnClickListener(this);
		forgetPwdText.setOnClickListener(this);
		gestureView
				.setAccessPasswordListener(new GesturePasswordProvider(this));
		gestureView
				.setGesturenInformationListener(new GestureEventListener(this));
	}

	/**
	 * Logs in with the held loginUserId and loginPwd. The loading view stays up until the callback
	 * answers.
	 */
	final void loginByPassword() {
		showLoading();
		ApiClient.getInstance().login(loginUserId, loginPwd, "1",
				new LogoutCallback(this, this));
	}

	/**
	 * Stores the returned user id and number in forwardExtras and under the temp keys, so
	 * hasTempUserId answers true on later clicks.
	 */
	protected final void handleLoginResult(UserInfoResponse status) {
		loginUserId = status.getUserId();
		String userNo = status.getUserNo();
		forwardExtras.putString("SERTM", status.getHeader().serverTime);
		forwardExtras.putString("USRCNM", status.getUserName());
		forwardExtras.putString("USRID", loginUserId);
		forwardExtras.putString("USRNO", userNo);
		UserInfoStore.saveUserInfo(this.context, "tempUserId", loginUserId);
		UserInfoStore.saveUserInfo(this.context, "tempUserNo", userNo);
		String.valueOf(pendingLogin);

		if (pendingLogin) {
			// Calls deleteAccount with the same user key that saveGesturePassword stores rows
			// under, before gesture setup restarts.
			AccountStore store = new AccountStore(this.context);
			store.open();
			store.deleteAccount(loginUserId);
			store.dbHelper.close();
			// 获取新手势
			forwardExtras.putString("Gesture", "2");
			new ArrayList<String>(forwardExtras.keySet());
			forwardExtras.putString("LOG_PSWD", loginPwd);

			// Reopens this activity with Gesture "2" and the login password, so updateGestureMode
			// shows the set-pattern layout.
			openPageWithData(RegisterSetGestureActivity.class, forwardExtras, true);

			pendingLogin = false;

		} else {
			// The access token is saved only when the response code is non-empty; otherwise any
			// earlier value stays.
			if (!StringUtils2.isEmpty(status.getCode())) {
				UserInfoStore.saveUserInfo(
						AndroidApplication.getAppContext(), "access_token",
						status.getCode());
			}
			ApiClient.loadWithAccessToken(this,
					DeviceUuidUtil.getDeviceUuid(this));
			forwardExtras.putString("Gesture", "9");
			AppManager.getInstance().clearIdleCheck();

			forwardExtras.putString("setGetsture", "1");

			// Push registration runs on its own thread while MainActivity opens with Gesture "9"
			// and setGetsture "1".
			new Thread(new PushRegisterRunnable(this)).start();
			openPageWithData(MainActivity.class, forwardExtras, true);

		}
	}

	/**
	 * When returnToCaller is true, the method only reports RESULT_OK and finishes; otherwise the
	 * customer info is copied into forwardExtras for MainActivity.
	 */
	protected final void handleRegisterResult(CustomerInfoResponse status,
			boolean returnToCaller) {
		if (returnToCaller) {
			setResult(RESULT_OK);
			finish();
		} else {

			idNum = status.getIdNo();
			// If decryption throws UnsupportedEncodingException, idNum keeps the raw value from
			// the response.
			try {
				idNum = AesCipher.decrypt(status.getIdNo());

			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}

			serialTime = status.getHeader().serverTime;

			String rawBalance = status.getBalance();
			DecimalFormat balanceFormat = new DecimalFormat("0.00");
			// Formats to two fixed decimals, so "12.5" becomes "12.50"; a null or non-numeric
			// balance makes parseDouble throw.
			balance = balanceFormat.format(Double.parseDouble(rawBalance));

			usrcnm = status.getUserName();

			authState = status.getAuthState();

			CARDNUM = status.getCardNum();
			UserInfoStore.saveUserInfo(this, "ID_TYP", status.getIdType());
			forwardExtras.putString("USRID", loginUserId);
			forwardExtras.putString("SERTM", serialTime);
			forwardExtras.putString("DRW_BAL", balance);
			forwardExtras.putString("IDNO", idNum);
			forwardExtras.putString("USRCNM", usrcnm);
			// MBLNO is filled with loginUserId, the same value as USRID.
			forwardExtras.putString("MBLNO", loginUserId);
			forwardExtras.putString("RELFLG", authState);
			forwardExtras.putString("USRNO", loginUserNo);
			forwardExtras.putString("CARDNUM", CARDNUM);
			forwardExtras.putBoolean("login", true);
			forwardExtras.putString("setGetsture", "1");
			openPageWithData(MainActivity.class, forwardExtras, true);
		}
	}

	/**
	 * 保存手势密码
	 */
	public final void saveGesturePassword(String password) {
		// Marks the pattern as set under loginUserId + "PassGesture", so user "u1" gets the key
		// "u1PassGesture". It then inserts or updates the ABpay row whose accounts column matches
		// the user.
		UserInfoStore.saveUserInfo(this, loginUserId + "PassGesture", "true");
		Context context = this.context;
		String accounts = loginUserId;
		AccountStore store = new AccountStore(context);
		store.open();
		Cursor cur = store.queryAccounts(new String[] { BaseColumns._ID },
				new String[] { accounts });
		// An existing row changes only pass and saved, matched by its _id; otherwise a new row is
		// inserted with the account name. Both branches close the cursor before writing and the
		// helper after.
		if (cur.getCount() > 0) {
			int _id = cur
					.getInt(cur.getColumnIndexOrThrow(BaseColumns._ID));
			cur.close();
			ContentValues channel = new ContentValues();
			channel.put("pass", password);
			channel.put("saved", "true");
			store.database.update("ABpay", channel,
					BaseColumns._ID + "=" + _id, null);
			store.dbHelper.close();
		} else {
			cur.close();
			ContentValues channel = new ContentValues();
			channel.put("accounts", accounts);
			channel.put("pass", password);
			channel.put("saved", "true");
			store.database.insert("ABpay", null, channel);
			store.dbHelper.close();
		}
	}

	/**
	 * Reloads loginUserId and loginUserNo from the temp keys before the request, so the callback sees
	 * the current temp user.
	 */
	public final void refreshTempUser(final boolean returnToCaller) {
		String pageName = this.pageName;
		showLoading();
		loginUserId = UserInfoStore.getUserInfo(this.context, "tempUserId");
		loginUserNo = UserInfoStore.getUserInfo(this.context, "tempUserNo");
		ApiClient.getInstance().queryCustomerInfo(
				new LoginRedirectCallback(this, this, returnToCaller));
	}

	/**
	 * Re-reads tempUserId from storage on each call; null and empty both count as no temp user.
	 */
	public final boolean hasTempUserId() {
		tempUserId = UserInfoStore.getUserInfo(this.context, "tempUserId");
		return tempUserId != null && !"".equals(tempUserId);
	}

	PayPasswordDialog securityDialog;
	PassGuardEdit pwdPt;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.reset_btn:
			// From an unlock mode, the reset button stops push, logs out and opens LoginActivity
			// with request code 16.
			if ("7".equals(gesture) || "0".equals(gesture)) {
				AndroidApplication.stopPush();
				AppUtils.logout(this, 1);
				openPageForResult(LoginActivity.class, "", extras, 16);
			}
			// Skipping writes "true" under the same PassGesture key that saveGesturePassword uses.
			// It then goes straight to MainActivity when a temp user exists, or logs in with the
			// password first.
			if ("2".equals(gesture)) {
				// 跳过手势密码
				UserInfoStore.saveUserInfo(this, loginUserId + "PassGesture",
						"true");
				if (this.hasTempUserId()) {
					openPageWithData(MainActivity.class,
							removeGestureDelete(forwardExtras), true);
				} else {
					loginByPassword();
				}
			}

			break;
		case R.id.forget_pwd:
			// The dialog's password field is kept in the package-visible pwdPt, next to
			// securityDialog.
			securityDialog = new PayPasswordDialog(this);
			pwdPt = securityDialog.getPasswordEdit();
			securityDialog.setOkListener(new GestureSetClickListener(this));
			securityDialog
					.setCancelListener(new GestureClearClickListener(this));
			securityDialog.show();
			break;
		default:
			break;
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent resultIntent) {

		super.onActivityResult(requestCode, resultCode, resultIntent);

		// Result 12 from a child page is passed up with its data and this page finishes, unwinding
		// the chain.
		if (resultCode == 12) {
			setResult(12, resultIntent);
			finish();
		}

		// Runs on every result, whatever the code.
		this.forgetPwdText.setClickable(true);
		// Result 29 finishes this page and opens a fresh one in mode "3" with Logout true, so a
		// back press there finishes every stacked activity.
		if (resultCode == 29) {
			finish();
			forwardExtras.putString("Gesture", "3");
			if (!forwardExtras.containsKey("Logout")) {
				forwardExtras.putBoolean("Logout", true);
			}
			openPageWithData(RegisterSetGestureActivity.class, forwardExtras, true);
		}

	}

	@Override
	protected void onNewIntent(Intent intent) {

		// 在onNewIntent中调用setIntent(intent)，用最新的intent替换原来的intent
		super.onNewIntent(intent);


		ArrayList<String> keys = new ArrayList<String>(intent.getExtras()
				.keySet());
		for (int i = 0; i < keys.size(); i++) {
			String keyLine = "onNewIntent Line 109 -_-! : " + keys.get(i)
					+ "    " + extras.get(keys.get(i).toString());

		}

		// setIntent replaces the stored intent before the init chain runs again.
		this.setIntent(intent);
		initData();
		initViews();
		updateGestureMode();
		bindListeners();

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register_gesture);
		// Registering here lets clearTempUser and finishAllActivities finish this page later.
		ActivityStack.activities.add(this);
		forwardExtras = intent.getExtras();
		initData();
		initViews();

		updateGestureMode();
		bindListeners();

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			// Unlock modes hand the back key to AndroidApplication.handleBackPress and return its
			// answer without calling super.
			if ("7".equals(gesture) || "0".equals(gesture)) {
				return AndroidApplication.handleBackPress(this);
			}
			if ("2".equals(gesture)) {
				// Reports result 12, which the registration pages that started this one pass up
				// and finish on.
				setResult(12);
				finish();
			}
			if ("3".equals(gesture)) {

				// In mode "3", the Logout flag decides between finishing every stacked activity
				// and finishing only this one. Every mode except "0" and "7" still reaches
				// super.onKeyDown.
				if (forwardExtras.containsKey("Logout")
						&& forwardExtras.getBoolean("Logout")) {
					finishAllActivities();

				} else {

					finish();
				}

			}
		}

		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The version check runs only in unlock modes, on every resume.
		if ("7".equals(gesture) || "0".equals(gesture)) {
			ApiClient.getInstance().queryVersionUpdate(
					new VerifyCheckCallback(this, this));
		}
	}

}
