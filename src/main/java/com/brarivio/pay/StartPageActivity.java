/*
 * Runs the launch screen. onCreate configures the analytics agent, finds the animated views and
 * registers LayoutReadyListener for the layout's pre-draw pass. The static helpers push the
 * animated layout below the bottom edge and play a slide-up, spin-and-blink, slide-down sequence,
 * whose end is reported through AnimationEndListener; markAnimationEnded sets a flag. navigateNext
 * picks the next screen: the guide on a first launch or after a version change, the login page
 * when no saved account exists, otherwise the gesture screen with the stored credentials. It then
 * closes this activity.
 */
package com.brarivio.pay;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.brarivio.pay.activity.login.LoginActivity;
import com.brarivio.pay.activity.register.RegisterSetGestureActivity;
import com.brarivio.pay.base.BaseActivity;
import com.brarivio.pay.entity.ActivityStack;
import com.brarivio.pay.util.AppUtils;
import com.brarivio.pay.util.SavedAccounts;
import com.brarivio.pay.util.StringUtils2;
import com.brarivio.pay.util.UserInfoStore;
import com.umeng.analytics.MobclickAgent;

import java.util.Map;

public class StartPageActivity extends BaseActivity {
	LinearLayout layoutAnim;
	ImageView outImage, inImage, scanImage;
	/**
	 * Set to true only by markAnimationEnded.
	 */
	boolean animationEnded;
	private final int repeatCount = 3;
	private final int slideDuration = 500;
	private final int rotateDuration = 800;
	private final int slideOffset = 250;

	/**
	 * 将动画布局放在底部并向下偏移
	 */
	static void setAnimLayoutOffset(StartPageActivity activity, int offset) {
		// The layout is wrapped to its content, aligned to the parent's bottom and centred
		// horizontally. A negative bottom margin pushes it below the edge by offset, so offset 120
		// gives a bottomMargin of -120.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		params.addRule(RelativeLayout.CENTER_HORIZONTAL);
		params.bottomMargin = -offset;
		activity.layoutAnim.setLayoutParams(params);
	}

	/**
	 * 判断是不是首次登录，或者版本更新，用于引导页
	 */
	private Boolean isFirstLaunch() {
		Boolean isFirst;
		// Preference file "isFirst", opened with mode 0 (private).
		SharedPreferences preferences = getSharedPreferences("isFirst", 0);
		int isFirstRun = preferences.getInt("isFirst", 0);
		String versionCode = String.valueOf(AppUtils
				.getVersionCode(StartPageActivity.this));
		// A stored counter of 0 means the app has never run. The counter is set to 1, the current
		// version code is recorded and the result is true.
		if (isFirstRun == 0) {
			SharedPreferences.Editor editor = preferences.edit();
			editor.putInt("isFirst", ++isFirstRun);
			editor.commit();
			UserInfoStore.saveUserInfo(StartPageActivity.this,
					"LOCAL_LAST_VR", versionCode);
			isFirst = true;
		} else {
			String lastVerCode = UserInfoStore.getUserInfo(
					StartPageActivity.this, "LOCAL_LAST_VR");
			// On later runs the result is true only when the recorded version is missing or
			// differs, and the new version is then saved. For example, stored "12" and current
			// "13" saves "13" and returns true, and the next launch returns false.
			if (StringUtils2.isEmpty(lastVerCode)
					|| (StringUtils2.isNotBlank(lastVerCode) && !versionCode
							.equals(lastVerCode))) {
				UserInfoStore.saveUserInfo(StartPageActivity.this,
						"LOCAL_LAST_VR", versionCode);
				isFirst = true;
			} else {
				isFirst = false;
			}
		}
		return isFirst;
	}

	/**
	 * 动画布局上滑，图标旋转、扫描闪烁，然后滑回
	 */
	static void startLoadingAnimation(StartPageActivity activity, int offset) {
		AnimatorSet set = new AnimatorSet();
		ObjectAnimator slideUp = ObjectAnimator.ofFloat(activity.layoutAnim,
				"translationY", 0.0F, -100.0F - offset);
		slideUp.setDuration(500L);
		set.play(slideUp);
		ObjectAnimator outRotate = ObjectAnimator.ofFloat(activity.outImage,
				"rotation", 0.0F, 360.0F);
		outRotate.setInterpolator(new LinearInterpolator());
		// A repeat count of 3 means four turns of 800 ms each, 3200 ms in total. The inner image
		// turns the other way with the same timing.
		outRotate.setRepeatCount(3);
		outRotate.setDuration(800L);
		ObjectAnimator inRotate = ObjectAnimator.ofFloat(activity.inImage,
				"rotation", 360.0F, 0.0F);
		inRotate.setInterpolator(new LinearInterpolator());
		inRotate.setRepeatCount(3);
		inRotate.setDuration(800L);
		ObjectAnimator scanBlink = ObjectAnimator.ofFloat(activity.scanImage,
				"alpha", 1.0F, 0.0F, 1.0F);
		// The scan image blinks without end in 250 ms cycles.
		scanBlink.setRepeatCount(ObjectAnimator.INFINITE);
		scanBlink.setDuration(250L);
		// The two rotations and the blink all start when the 500 ms slide-up finishes.
		set.play(outRotate).after(slideUp);
		set.play(inRotate).after(slideUp);
		set.play(scanBlink).after(slideUp);
		ObjectAnimator slideDown = ObjectAnimator.ofFloat(activity.layoutAnim,
				"translationY", -100.0F - offset, 0.0F);
		slideDown.setDuration(500L);
		// The slide-down follows the outer rotation, starting at about 3700 ms and ending at about
		// 4200 ms.
		set.play(slideDown).after(outRotate);
		set.start();
		// The end listener sits on slideDown rather than on the set, because the set also holds
		// the endless blink and would never report an end. Adding it after start still works,
		// since slideDown has not begun yet.
		slideDown.addListener(new AnimationEndListener(activity));
	}

	static void markAnimationEnded(StartPageActivity activity) {
		activity.animationEnded = true;
	}

	public final void navigateNext() {
		// isFirstLaunch writes preferences as a side effect, so it is called only once per
		// navigation.
		if (isFirstLaunch()) {
			intent = new Intent(StartPageActivity.this, StartGuideActivity.class);
		} else {
			String userId = UserInfoStore.getUserInfo(context, "tempUserId");
			Map<String, String> userInfo = SavedAccounts.loadSavedAccount(
					context, userId);
			// The login page is used when there is no stored user id or no saved account for it.
			if (StringUtils2.isEmpty(userId) || userInfo == null) {
				intent = new Intent(StartPageActivity.this, LoginActivity.class);
			} else {
				// extras may be null when the activity was started without any, so a new Bundle is
				// created.
				if (extras == null)
					extras = new Bundle();
				extras.putString("USRID", userId);
				extras.putString("Gesture", "0");
				// The password is stored under "PWD" followed by the user id, so user "u1" reads
				// the key "PWDu1".
				extras.putString("PWD", userInfo.get("PWD" + userId));

				intent = new Intent(StartPageActivity.this, RegisterSetGestureActivity.class);
				intent.putExtras(extras);
			}
		}
		startActivity(intent);
		overridePendingTransition(R.anim.slide_right_enter_normal,
				R.anim.slide_left_exit_normal);
		// Finishing removes the launch screen, so Back from the next screen does not return to it.
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_start);

		ActivityStack.activities.add(this);
		// Turns on the analytics agent's debug mode and turns off its automatic per-activity
		// duration tracking.
		MobclickAgent.setDebugMode(true);
		MobclickAgent.openActivityDurationTrack(false);

		MobclickAgent.setAutoLocation(true);
		MobclickAgent.updateOnlineConfig(StartPageActivity.this);
		layoutAnim = (LinearLayout) findViewById(R.id.layout_anim);
		outImage = (ImageView) findViewById(R.id.img_out);
		inImage = (ImageView) findViewById(R.id.img_in);
		scanImage = (ImageView) findViewById(R.id.img_scans);

		// Setup waits for the pre-draw pass, when the layout has already been measured.
		layoutAnim.getViewTreeObserver().addOnPreDrawListener(
				new LayoutReadyListener(this));
	}
}
