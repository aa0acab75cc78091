/*
 * Drives the home screen of the app. onCreate reads the launch extras, resets the cached avatar,
 * wires the top bar and menu entries, and picks one of two menu styles from the stored
 * MAIN_MENU_STYLE value. Each onResume checks cached and server messages, may open the gesture or
 * login screens, and requests customer info. onUserInfoLoaded then fills the status fields, takes
 * one path among the guide, verify and ad dialogs, and chains the payroll summary and bank list
 * requests. The circle menu uses three parallel lists indexed 0 wealth, 1 find, 2 points and 3
 * payment. initCircleMenu and initMenuAnimParams fill these lists, and startMenuAnimation and
 * onTouch read them by index. The status strings bindStatus, payStatus and authStatus are shared
 * between the response handlers and onClick, which passes them to the page openers.
 */
package com.brarivio.pay.activity.main;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.bsfit.android.fingerprint.FRMS;

import com.brarivio.pay.R;
import com.brarivio.pay.activity.cards.AuthBindCardActivity_;
import com.brarivio.pay.activity.codescan.MipcaActivityCapture;
import com.brarivio.pay.activity.html.HtmlProtocolBtnActivity;
import com.brarivio.pay.activity.login.LoginActivity;
import com.brarivio.pay.activity.msgcenter.MsgCenterListAty;
import com.brarivio.pay.activity.msgcenter.MsgStore;
import com.brarivio.pay.activity.register.RegisterSetGestureActivity;
import com.brarivio.pay.application.AndroidApplication;
import com.brarivio.pay.base.BaseActivity;
import com.brarivio.pay.entity.ActivityStack;
import com.brarivio.pay.entity.ClientHolder;
import com.brarivio.pay.http.ApiClient;
import com.brarivio.pay.http.response.BankCodeListResponse;
import com.brarivio.pay.http.response.CustomerInfoResponse;
import com.brarivio.pay.http.response.MessageItem;
import com.brarivio.pay.http.response.MessageListResponse;
import com.brarivio.pay.http.response.PayrollSummaryResponse;
import com.brarivio.pay.receiver.AppManager;
import com.brarivio.pay.util.AesCipher;
import com.brarivio.pay.util.DateUtils;
import com.brarivio.pay.util.ViewUtils;
import com.brarivio.pay.util.ImageLoader;
import com.brarivio.pay.util.ImageUtil;
import com.brarivio.pay.util.SavedAccounts;
import com.brarivio.pay.util.ScaledBitmapLoader;
import com.brarivio.pay.util.StringUtils2;
import com.brarivio.pay.util.UserInfoStore;
import com.brarivio.pay.view.HeadImageView;
import com.brarivio.pay.view.dialog.AdDialog;
import com.brarivio.pay.view.dialog.AuthorUpgradeDialog;
import com.brarivio.pay.view.dialog.GuideDialog;
import com.umeng.analytics.MobclickAgent;

import java.io.UnsupportedEncodingException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * @desc 首页
 */
public class MainActivity extends BaseActivity implements View.OnClickListener,
		View.OnTouchListener {
	/**
	 * Shared center view for the wealth circle (index 0). It is inflated once in onCreate and
	 * added to menuContainer by initCircleMenu, and it holds salaryText.
	 */
	LinearLayout centerMenuLayout;
	HeadImageView headImage;
	TextView salaryText;
	LinearLayout wealthMenuItem;
	/**
	 * Set only through setCircleMenuReady.
	 */
	boolean circleMenuReady;
	/**
	 * Circle backgrounds, in the order they are added. initCircleMenu adds wealth first, and
	 * addCircleItem adds find, points and payment as 1, 2 and 3.
	 */
	ArrayList<RelativeLayout> menuItemLayouts = new ArrayList<RelativeLayout>();
	/**
	 * Icon-and-text layouts drawn over each circle. Index i here belongs to index i in
	 * menuItemLayouts.
	 */
	ArrayList<LinearLayout> menuCenterLayouts = new ArrayList<LinearLayout>();
	/**
	 * Target scale and offsets per circle, with the same indexes as the two lists above.
	 * initMenuAnimParams fills it.
	 */
	ArrayList<TriFloatHolder> menuAnimParams = new ArrayList<TriFloatHolder>();
	private TextView realAuthText, staffAuthText, safeGroundText;
	private ImageView switchButton, newMsgFlag;
	private LinearLayout normalMenuLayout;
	RelativeLayout menuContainer;
	private LinearLayout rightLayout;
	private MsgStore msgCenterHelper;
	private final int timeoutMillis = 2000;
	private boolean loginFlag = false, setGestureFlag = false;
	SharedPreferences flagPrefs;
	private SharedPreferences userPrefs;
	String lastTime, userName, mobile, balance, idNo, serverTime;
	private String tempUserId, accountRecTime;
	String authStatus, bindStatus, payStatus, userGrade;
	/**
	 * Saved account data for savedUserId. The password is looked up under "PWD" plus that id.
	 */
	private Map<String, String> savedPasswords = new HashMap<String, String>();
	/**
	 * Created lazily by showVerifyFaceDialog and then reused for later prompts.
	 */
	AuthorUpgradeDialog updateDialog;
	String currentUserId, tempUserNo;
	private String savedUserId;
	/**
	 * initMenuAnimParams sizes its offsets from these four values, so they must hold real sizes
	 * before it runs.
	 */
	int screenWidth;
	int itemWidth, itemHeight;
	int screenHeight;
	int intervalTime;
	/**
	 * Messages 0 and 2 are posted here from this class. MainActivityHandler decides what each one
	 * does.
	 */
	Handler handler = new MainActivityHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main_new);
		// 保存当前activity
		ActivityStack.activities.add(this);
		msgCenterHelper = new MsgStore(this);

		// extras is mutated later in this class (IDNO, USRCNM, Gesture, COMTO), and those changes
		// go to the pages opened with it.
		extras = intent.getExtras();

		// The boolean is turned into a String, so the test passes only when the "login" extra is
		// true. An absent extra gives false.
		if ("true".equals(extras.getBoolean("login") + "")) {
			loginFlag = extras.getBoolean("login");
		}

		// Appending "" turns a missing value into "null", so the equals check cannot throw and
		// just fails.
		if ("1".equals(extras.getString("setGetsture") + "")) {
			setGestureFlag = true;
		}

		savedUserId = UserInfoStore.getUserInfo(context, "tempUserId");
		// Loads the saved login data for the last stored user id. onResume reads it again after an
		// idle timeout.
		savedPasswords = SavedAccounts.loadSavedAccount(context, savedUserId);

		tempUserNo = UserInfoStore.getUserInfo(context, "tempUserNo");

		// 清理 缓存
		String imageCacheName = UserInfoStore.getUserInfo(this,
				"HEAD_IMAGE_URL");
		// Evicts the image cached under the last stored avatar URL and then blanks the URL. The
		// next lookup then asks the server instead of using a stale picture.
		ImageLoader.getInstance().removeCache(imageCacheName);
		UserInfoStore.saveUserInfo(context, "HEAD_IMAGE_URL", "");

		String userID = UserInfoStore.getUserInfo(this, "tempUserId");
		// Only ids with the "ab" or "AB" prefix get a server avatar query.
		if (userID.startsWith("ab") || userID.startsWith("AB")) {
			String headImageUrl = UserInfoStore.getUserInfo(this,
					"HEAD_IMAGE_URL");
			// The URL was blanked a few lines above, so this reads the value just written.
			if (StringUtils2.isEmpty(headImageUrl)) {
				// The query takes the first eight characters, so the id must be at least eight
				// characters long.
				String userIdPrefix = userID.substring(0, 8);
				// 发送请求
				ApiClient.getInstance().queryAvatar(userIdPrefix,
						new HeadImageCallback(this, this));
			}
		}

		// topbar
		setTitleTransparent();
		setTitleResId(R.string.TAB_MAIN);
		setLeftButton(R.drawable.icon_title_bill,
				new MainDetailsClickListener(this));
		headImage = (HeadImageView) findViewById(R.id.img_head);
		rightLayout = (LinearLayout) findViewById(R.id.layout_right);
		rightLayout.setVisibility(View.VISIBLE);
		headImage.setVisibility(View.VISIBLE);
		headImage.setImageResource(R.drawable.icon_title_head);

		ImageView bottomImage = (ImageView) findViewById(R.id.imgBottom);
		// Fades the bottom image in from 20% to full opacity over 1.5 seconds.
		ObjectAnimator bottomImageAnimator = ObjectAnimator.ofPropertyValuesHolder(
				bottomImage, PropertyValuesHolder.ofFloat("alpha", 0.2f, 1)
		);

		bottomImageAnimator.setDuration(1500).start();

		// normal menu layout
		normalMenuLayout = (LinearLayout) findViewById(R.id.layoutNormal);

		// common
		RelativeLayout layoutWealth = (RelativeLayout) findViewById(R.id.layout_wealth);
		RelativeLayout layoutFind = (RelativeLayout) findViewById(R.id.layout_find);
		RelativeLayout layoutPayment = (RelativeLayout) findViewById(R.id.layout_payment);
		RelativeLayout layoutPoints = (RelativeLayout) findViewById(R.id.layout_points);
		layoutWealth.setOnClickListener(this);
		layoutFind.setOnClickListener(this);
		layoutPayment.setOnClickListener(this);
		layoutPoints.setOnClickListener(this);
		newMsgFlag = (ImageView) findViewById(R.id.new_msg_flag);

		// circle menu
		centerMenuLayout = (LinearLayout) View.inflate(this,
				R.layout.layout_main_circle_menu_center, null);
		salaryText = (TextView) centerMenuLayout.findViewById(R.id.tv_sal);

		// common widgets
		switchButton = (ImageView) findViewById(R.id.btnSwitch);
		// The tag holds the drawable id of the style that a tap will switch to. showNormalMenu and
		// showCircleMenu overwrite it right below.
		switchButton.setTag(R.drawable.icon_switch_specail);
		switchButton.setOnClickListener(this);
		realAuthText = (TextView) findViewById(R.id.tvRealAuth);
		staffAuthText = (TextView) findViewById(R.id.tvStaffAuth);
		safeGroundText = (TextView) findViewById(R.id.tvSafeGround);
		realAuthText.setOnClickListener(this);
		safeGroundText.setOnClickListener(this);

		menuContainer = (RelativeLayout) findViewById(R.id.container);
		// Any non-blank stored value selects showCircleMenu. showCircleMenu writes "1" and
		// showNormalMenu writes "", so the choice lasts across launches.
		String menuStyle = UserInfoStore.getUserInfo(context, "MAIN_MENU_STYLE");
		if (StringUtils2.isNotBlank(menuStyle)) {
			showCircleMenu();
		} else {
			showNormalMenu();
		}

		// Posted last, after every view above has been found and wired.
		handler.sendEmptyMessage(2);
	}

	/**
	 * Builds one circle and its centered label and appends them to menuItemLayouts and
	 * menuCenterLayouts. Call order therefore fixes each circle's index. Both views start centered
	 * in menuContainer, and startMenuAnimation moves them out later.
	 */
	private void addCircleItem(int layoutBackground, int imageIcon, int textValue) {

		// menu item

		RelativeLayout menuItem = (RelativeLayout) View.inflate(
				this,
				R.layout.layout_main_circle_menu,
				null);
		menuItem.setBackgroundResource(layoutBackground);

		RelativeLayout.LayoutParams menuItemParams = new RelativeLayout.LayoutParams(
				itemWidth,
				itemHeight);
		menuItemParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		menuItem.setLayoutParams(menuItemParams);
		menuContainer.addView(menuItem);
		menuItemLayouts.add(menuItem);

		// center has image & text

		LinearLayout centerLayout = (LinearLayout) View.inflate(
				this,
				R.layout.layout_main_circle_menu_center, null
		);

		ImageView centerImage = (ImageView) centerLayout.findViewById(R.id.img);
		TextView centerText = (TextView) centerLayout.findViewById(R.id.tv);

		centerImage.setImageResource(imageIcon);
		centerText.setText(textValue);

		RelativeLayout.LayoutParams centerParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT
		);
		centerParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		centerLayout.setLayoutParams(centerParams);

		menuContainer.addView(centerLayout);
		menuCenterLayouts.add(centerLayout);
	}

	/**
	 * Opens the target through openPageIfAllowed with code 9, the same code the find entry in
	 * onClick uses.
	 */
	void openProtocolPage(String bind, String pay, Class target, String key,
			String auth) {
		openPageIfAllowed(bind, pay, target, key, 9, auth);
	}

	/**
	 * 圆形菜单的弹出动画及之后的浮动动画
	 */
	void startMenuAnimation(int index) {
		// index must be below the size of all three lists. Otherwise get throws before the switch
		// is reached.
		View menuItem = menuItemLayouts.get(index);
		View centerLayout = menuCenterLayouts.get(index);
		TriFloatHolder params = menuAnimParams.get(index);
		// The circle grows from 1x to params.scale while both views slide from the center to the
		// offset. The label only moves, so its text keeps its normal size.
		PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat("scaleX", 1.0f, params.scale);
		PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat("scaleY", 1.0f, params.scale);
		PropertyValuesHolder moveX = PropertyValuesHolder.ofFloat("translationX", 0.0f, params.offsetX);
		PropertyValuesHolder moveY = PropertyValuesHolder.ofFloat("translationY", 0.0f, params.offsetY);
		// The alpha goes from 0 to 1, so the circle fades in as it grows. AccelerateInterpolator
		// makes it start slowly and end fast.
		ObjectAnimator showAnimator = ObjectAnimator.ofPropertyValuesHolder(menuItem,
				scaleX, scaleY, moveX, moveY,
				PropertyValuesHolder.ofFloat("alpha", 0.0f, 1.0f)).setDuration(1000);
		showAnimator.setInterpolator(new AccelerateInterpolator());
		showAnimator.addListener(new AnimationEndVisibleListener(this, centerLayout));
		ObjectAnimator centerAnimator = ObjectAnimator.ofPropertyValuesHolder(centerLayout,
				moveX, moveY).setDuration(1000);
		AnimatorSet animatorSet = new AnimatorSet();
		// The pop-out and the label move start together, and both last 1000 ms.
		animatorSet.playTogether(showAnimator, centerAnimator);

		ObjectAnimator centerFloatAnimator;
		ObjectAnimator itemFloatAnimator;
		// Each circle bobs 10 px in its own pattern. 0 and 1 move only vertically, and 2 and 3
		// move diagonally. 1 and 3 start at the resting offset and rise, while 0 and 2 start 10 px
		// up. Any other index uses the default branch.
		switch (index) {
		case 1: {
			PropertyValuesHolder floatY = PropertyValuesHolder.ofFloat("translationY",
					params.offsetY, params.offsetY - 10.0f, params.offsetY);
			itemFloatAnimator = ObjectAnimator.ofPropertyValuesHolder(menuItem, floatY).setDuration(2000);
			centerFloatAnimator = ObjectAnimator.ofPropertyValuesHolder(centerLayout, floatY).setDuration(2000);
			break;
		}
		case 2: {
			PropertyValuesHolder floatX = PropertyValuesHolder.ofFloat("translationX",
					params.offsetX - 10.0f, params.offsetX, params.offsetX - 10.0f);
			PropertyValuesHolder floatY = PropertyValuesHolder.ofFloat("translationY",
					params.offsetY - 10.0f, params.offsetY, params.offsetY - 10.0f);
			itemFloatAnimator = ObjectAnimator.ofPropertyValuesHolder(menuItem, floatX, floatY).setDuration(2000);
			centerFloatAnimator = ObjectAnimator.ofPropertyValuesHolder(centerLayout, floatX, floatY).setDuration(2000);
			break;
		}
		case 3: {
			PropertyValuesHolder floatX = PropertyValuesHolder.ofFloat("translationX",
					params.offsetX, params.offsetX - 10.0f, params.offsetX);
			PropertyValuesHolder floatY = PropertyValuesHolder.ofFloat("translationY",
					params.offsetY, params.offsetY - 10.0f, params.offsetY);
			itemFloatAnimator = ObjectAnimator.ofPropertyValuesHolder(menuItem, floatX, floatY).setDuration(2000);
			centerFloatAnimator = ObjectAnimator.ofPropertyValuesHolder(centerLayout, floatX, floatY).setDuration(2000);
			break;
		}
		case 0:
		default: {
			PropertyValuesHolder floatY = PropertyValuesHolder.ofFloat("translationY",
					params.offsetY - 10.0f, params.offsetY, params.offsetY - 10.0f);
			itemFloatAnimator = ObjectAnimator.ofPropertyValuesHolder(menuItem, floatY).setDuration(2000);
			centerFloatAnimator = ObjectAnimator.ofPropertyValuesHolder(centerLayout, floatY).setDuration(2000);
			break;
		}
		}
		// -1 is ValueAnimator.INFINITE, so the bobbing runs until the views are gone.
		itemFloatAnimator.setRepeatCount(-1);
		centerFloatAnimator.setRepeatCount(-1);
		// Both float animators start only after the 1000 ms slide ends, so the bob picks up where
		// the slide stopped.
		animatorSet.play(itemFloatAnimator).after(centerAnimator);
		animatorSet.play(centerFloatAnimator).after(centerAnimator);
		animatorSet.start();
	}

	/**
	 * 计算每个圆形菜单的缩放比例和位移
	 */
	void initMenuAnimParams() {
		// The circle sits at the container center. Moving it by minus half the screen width puts
		// its center on the left edge. Adding half the scaled width (itemWidth × 8.5 / 2) brings
		// its edge back in, and the dip-based margin adds a gap. Example: screenWidth 1080 and
		// itemWidth 60 give -540 + 255 = -285 before the margin. -screenWidth / 2 is integer
		// division.
		float wealthX = -screenWidth / 2 + itemWidth * 8.5f / 2.0f
				+ ViewUtils.dipToPx(this, 10.0f);
		// The vertical offset uses the same rule, so the 8.5x wealth circle ends up toward the
		// top-left corner.
		float wealthY = -screenHeight / 2 + itemHeight * 8.5f / 2.0f
				+ ViewUtils.dipToPx(this, 10.0f);
		TriFloatHolder wealthParams = new TriFloatHolder(this, 8.5f, wealthX, wealthY);
		menuAnimParams.add(wealthParams);
		// Find (6x) moves right by three item widths plus a margin and up by three item heights
		// plus a margin.
		float findX = itemWidth * 6.0f / 2.0f + ViewUtils.dipToPx(this, 50.0f);
		float findY = -itemHeight * 6.0f / 2.0f - ViewUtils.dipToPx(this, 10.0f);
		TriFloatHolder findParams = new TriFloatHolder(this, 6.0f, findX, findY);
		menuAnimParams.add(findParams);
		// Points (4.5x) moves right and down by half its scaled size, with extra horizontal margin
		// only.
		float pointsX = itemWidth * 4.5f / 2.0f + ViewUtils.dipToPx(this, 40.0f);
		float pointsY = itemHeight * 4.5f / 2.0f;
		TriFloatHolder pointsParams = new TriFloatHolder(this, 4.5f, pointsX, pointsY);
		menuAnimParams.add(pointsParams);
		// Payment (6x) moves a fixed margin to the left and down by three item heights plus a
		// margin.
		float paymentX = ViewUtils.dipToPx(this, -55.0f);
		float paymentY = itemHeight * 6.0f / 2.0f + ViewUtils.dipToPx(this, 40.0f);
		TriFloatHolder paymentParams = new TriFloatHolder(this, 6.0f, paymentX, paymentY);
		menuAnimParams.add(paymentParams);
	}

	/**
	 * Must run after onCreate has inflated centerMenuLayout and after itemWidth and itemHeight are
	 * set. It can run only once, because a second call would add centerMenuLayout to a parent
	 * again, which Android rejects.
	 */
	void initCircleMenu() {
		// wealth item
		RelativeLayout wealthItem = (RelativeLayout) View.inflate(this,
				R.layout.layout_main_circle_menu, null);
		wealthItem.setBackgroundResource(R.drawable.shape_circle_pink_trans);
		RelativeLayout.LayoutParams wealthParams = new RelativeLayout.LayoutParams(
				itemWidth, itemHeight);
		wealthParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		wealthItem.setLayoutParams(wealthParams);
		menuContainer.addView(wealthItem);
		menuItemLayouts.add(wealthItem);

		// Taps land on the center views above the wealth circle, so this class listens to them for
		// both clicks and touches. onTouch then repaints circle 0 as pressed.
		wealthMenuItem = (LinearLayout) centerMenuLayout.findViewById(R.id.linear_menu1);
		wealthMenuItem.setOnClickListener(this);
		wealthMenuItem.setOnTouchListener(this);
		ImageView centerImage = (ImageView) centerMenuLayout.findViewById(R.id.img);
		TextView centerText = (TextView) centerMenuLayout.findViewById(R.id.tv);
		centerImage.setImageResource(R.drawable.btn_wealth_special);
		centerText.setText(R.string.WEALTH);
		centerMenuLayout.findViewById(R.id.viewLine).setVisibility(View.VISIBLE);
		// The salary line stays invisible until onSalaryLoaded or onUserInfoLoaded sets its text.
		salaryText.setVisibility(View.INVISIBLE);
		salaryText.setOnClickListener(this);
		salaryText.setOnTouchListener(this);
		RelativeLayout.LayoutParams centerParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		centerParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		centerMenuLayout.setLayoutParams(centerParams);
		menuContainer.addView(centerMenuLayout);
		menuCenterLayouts.add(centerMenuLayout);

		addCircleItem(R.drawable.shape_circle_yellow_selector,
				R.drawable.btn_find_special, R.string.FIND);
		addCircleItem(R.drawable.shape_circle_green_dark_selector,
				R.drawable.btn_points_special, R.string.POINTS);
		addCircleItem(R.drawable.shape_circle_green_light_selector,
				R.drawable.btn_payment_special, R.string.PAYMENT);
		// The get indexes rely on the addCircleItem order above: find is 1, points is 2 and
		// payment is 3.
		menuItemLayouts.get(1).setOnClickListener(new MainHtmlClickListener(this));
		menuItemLayouts.get(2).setOnClickListener(new LoginCheckClickListener(this));
		menuItemLayouts.get(3).setOnClickListener(new LifePaymentClickListener(this));
	}

	void setCircleMenuReady() {
		circleMenuReady = true;
	}

	/**
	 * Marks unread messages of one type for the current user. A message counts as unread when the
	 * user prefs hold 0 (the default) under its msgId. The loop writes FLAG false for each read
	 * message and stops at the first unread one with FLAG true. If the list is null or empty, FLAG
	 * keeps its stored value.
	 */
	private void checkNewMessages(String msgType) {
		tempUserId = UserInfoStore.getUserInfo(this, "tempUserId");
		flagPrefs = msgCenterHelper.getPrefsByType(msgType, tempUserId);
		ArrayList<MessageItem> messageList = msgCenterHelper
				.loadMessages(msgType, tempUserId);
		if (messageList != null) {
			for (int i = 0; i < messageList.size(); i++) {
				MessageItem msg = messageList.get(i);
				String id = msg.msgId;
				userPrefs = msgCenterHelper.getUserPrefs(tempUserId);
				int index = userPrefs.getInt(id, 0);
				if (index == 0) {
					SharedPreferences.Editor update = null;
					update = flagPrefs.edit();
					update.putBoolean("FLAG", true);
					update.commit();
					break;
				} else {
					SharedPreferences.Editor update = null;
					update = flagPrefs.edit();
					update.putBoolean("FLAG", false);
					update.commit();
				}
			}
		}
		// When nothing unread is cached, the server is asked for messages newer than the stored
		// TIME of this type.
		if (flagPrefs.getBoolean("FLAG", false)) {
			newMsgFlag.setVisibility(View.VISIBLE);
		} else {
			lastTime = flagPrefs.getString("TIME", "");
			ApiClient.getInstance().syncMessages(msgType,
					lastTime, new TimestampedCallback(this, this, msgType));
		}
	}

	/**
	 * A prompt is needed when payStatus is "0", or when bindStatus is "0" and the salary flag is
	 * not set. Example: bindStatus "1" with payStatus "0" needs one. With no prompt needed, or one
	 * already shown today, the flow moves on to checkWealthUpdate.
	 */
	final void checkAccountUpdate() {
		boolean needUpdatePrivacy = false;
		final String NORMAL_USER_FLAG = "0", NORMAL_PAY_FLAG = "0";
		if (NORMAL_USER_FLAG.equals(bindStatus) && !StringUtils2.isSalFlagSet(context)) {
			needUpdatePrivacy = true;
		}
		if (NORMAL_PAY_FLAG.equals(payStatus) || needUpdatePrivacy) {
			needUpdatePrivacy = true;
		}

		if (!needUpdatePrivacy) {
			checkWealthUpdate();
		} else {
			boolean refreshVerifyFace = true;

			// The key holds today's date as yyyy-MM-dd per user, so the verify dialog appears at
			// most once a day for each id. It depends on currentUserId, which onResume sets before
			// customer info is requested.
			String key = "accountUpdate" + currentUserId;
			String verifyStatus = UserInfoStore.getUserInfo(context, key);

			if (!StringUtils2.isEmpty(verifyStatus) &&
					DateUtils.formatDate(new Date(), "yyyy-MM-dd").equals(verifyStatus)) {
				refreshVerifyFace = false;
			}
			// Today's date is saved before the dialog opens, so a later resume on the same day
			// goes to checkWealthUpdate instead.
			if (refreshVerifyFace) {
				String keyUpdate = "accountUpdate" + currentUserId;
				UserInfoStore.saveUserInfo(
						context, keyUpdate,
						DateUtils.formatDate(new Date(), "yyyy-MM-dd")
				);
				showVerifyFaceDialog();
			} else {
				checkWealthUpdate();
			}
		}
	}

	/**
	 * Hides normalMenuLayout, shows menuContainer and stores "", so onCreate takes this branch
	 * next time. The tag becomes icon_switch_specail, so the next tap on the switch button calls
	 * showCircleMenu.
	 */
	private void showNormalMenu() {
		switchButton.setImageResource(R.drawable.icon_switch_normal);
		switchButton.setTag(R.drawable.icon_switch_specail);
		normalMenuLayout.setVisibility(View.GONE);
		menuContainer.setVisibility(View.VISIBLE);
		UserInfoStore.saveUserInfo(context, "MAIN_MENU_STYLE", "");
	}

	/**
	 * Shows normalMenuLayout, hides menuContainer and stores "1". The tag becomes
	 * icon_switch_normal, so the next tap goes back to showNormalMenu.
	 */
	private void showCircleMenu() {
		switchButton.setImageResource(R.drawable.icon_switch_specail);
		switchButton.setTag(R.drawable.icon_switch_normal);
		normalMenuLayout.setVisibility(View.VISIBLE);
		menuContainer.setVisibility(View.INVISIBLE);
		UserInfoStore.saveUserInfo(context, "MAIN_MENU_STYLE", "1");
	}

	/**
	 * 检查版本号
	 */
	private void showGuideOrCheck() {
		// The guide and the account-update path are alternatives. DialogCancelRefreshListener
		// takes over when the guide is dismissed.
		if (checkVersionChanged()) {
			GuideDialog dialog = new GuideDialog(this);
			dialog.setBackground(ImageUtil.toDrawable(
					ScaledBitmapLoader.loadScaledBitmap(context, R.drawable.guide_main)));
			dialog.setRootClickListener(new DialogCancelRefreshListener(this,dialog));
			dialog.show();
		} else {
			checkAccountUpdate();
		}
	}

	/**
	 * request handling
	 */
	protected final void onMessageListLoaded(MessageListResponse res, String msgType) {
		// An empty list for type "0" moves the check on to type "1". An empty type "1" list hides
		// the dot. Any returned messages show the dot and are cached for the next checkNewMessages
		// pass.
		ArrayList<MessageItem> msgList = res.getMessages();
		if (msgList.size() == 0) {
			if ("0".equals(msgType)) {
				checkNewMessages("1");
			} else {
				newMsgFlag.setVisibility(View.INVISIBLE);
			}
		} else {
			newMsgFlag.setVisibility(View.VISIBLE);
			msgCenterHelper.saveMessages(msgType, msgList, tempUserId);
		}
	}

	/**
	 * Joins the codes with a trailing comma, so "01" and "02" become "01,02,". SERVER_TIME is
	 * stored only with a non-empty list, so a null or empty reply lets the next onUserInfoLoaded
	 * ask again.
	 */
	protected final void onBankListLoaded(BankCodeListResponse bankCodeRes) {
		ArrayList<String> bankCodes = bankCodeRes.getBankCodes();
		if (bankCodes != null && bankCodes.size() != 0) {
			StringBuffer sbf = new StringBuffer();
			for (int i = 0; i < bankCodes.size(); i++) {
				sbf.append(bankCodes.get(i) + ",");
			}
			UserInfoStore.saveUserInfo(MainActivity.this, "SAL_BNKLIST",
					sbf.toString());
			UserInfoStore.saveUserInfo(MainActivity.this, "SERVER_TIME",
					bankCodeRes.getHeader().serverTime);
		}
	}

	/**
	 * Remaining counts are total minus paid for salary and for bonus. Example: wcCnt "2" and
	 * wcTotCnt "3" leave 1 salary pending, which shows CURRENT_MONTH_SAL. Zero pending for both
	 * shows FINANCIAL_EASIER. If any value is blank, the text is left unchanged. The values must
	 * be integers, or parseInt throws NumberFormatException.
	 */
	protected final void onSalaryLoaded(PayrollSummaryResponse parser) {
		String wcCnt = parser.getWcCnt();
		String wcTotCnt = parser.getWcTotCnt();
		String wcBonCnt = parser.getWcBonCntOrZero();
		String wcBonTotCnt = parser.getWcBonTotCntOrZero();
		if (StringUtils2.isNotBlank(wcCnt)
				&& StringUtils2.isNotBlank(wcTotCnt)
				&& StringUtils2.isNotBlank(wcBonCnt)
				&& StringUtils2.isNotBlank(wcBonTotCnt)) {
			int payedCnt = Integer.parseInt(wcCnt);
			int totalSal = Integer.parseInt(wcTotCnt);
			int payedBon = Integer.parseInt(wcBonCnt);
			int totalBon = Integer.parseInt(wcBonTotCnt);

			int salCnt = totalSal - payedCnt;
			int bonCnt = totalBon - payedBon;
			if (salCnt > 0 || bonCnt > 0) {
				salaryText.setVisibility(View.VISIBLE);
				salaryText.setText(R.string.CURRENT_MONTH_SAL);
			} else {
				salaryText.setVisibility(View.VISIBLE);
				salaryText.setText(R.string.FINANCIAL_EASIER);
			}
		}
	}

	protected final void onUserInfoLoaded(CustomerInfoResponse resObj) {
		idNo = resObj.getIdNo();
		// The bind and photo flags come from the shared ClientHolder.client, not from this
		// response. When that is null, the previous values stay.
		CustomerInfoResponse res = ClientHolder.client;
		if (res != null) {
			bindStatus = res.getActiveFlag();
			payStatus = res.getPhotoFlag();
		}
		try {
			// On UnsupportedEncodingException, idNo keeps the raw value from the response and IDNO
			// is not put into extras.
			idNo = AesCipher.decrypt(resObj.getIdNo());
			extras.putString("IDNO", idNo);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		serverTime = resObj.getHeader().serverTime;
		balance = resObj.getBalance();
		// Formats the balance to two decimals, so "12.5" becomes "12.50". A null or non-numeric
		// balance makes parseDouble throw.
		DecimalFormat df = new DecimalFormat("0.00");
		balance = df.format(Double.parseDouble(balance));
		userName = resObj.getUserName();
		extras.putString("USRCNM", userName);
		authStatus = resObj.getAuthState();
		userGrade = resObj.getCardNum();
		mobile = resObj.getBindPhone();

		String salFlag;
		if (resObj.getSalFlag() == null) {
			salFlag = "";
		} else {
			salFlag = resObj.getSalFlag();
		}

		if (StringUtils2.isEmpty(salFlag) || salFlag.equals("0")) {
			showGuideOrCheck();
		} else {
			showGuideOrCheck();
		}

		// "00" and "01" show the tappable REAL_AUTH0 prompt, and "02" shows the certified title
		// and disables the tap. Any other value leaves the text as it was.
		if ("00".equals(authStatus)
				|| "01".equals(authStatus)) {
			realAuthText.setText(R.string.REAL_AUTH0);
			realAuthText.setEnabled(true);
		} else if ("02".equals(authStatus)) {
			realAuthText.setText(R.string.TITLE_REAL_NM_CERTIFICATE);
			realAuthText.setEnabled(false);
		}

		// 添加实名认证图片
		Drawable drawable = getResources().getDrawable(R.drawable.icon_realauth);
		// setCompoundDrawables draws with the bounds the drawable already has, so the bounds are
		// set to its minimum size first.
		drawable.setBounds(0, 0, drawable.getMinimumWidth(),
				drawable.getMinimumHeight());
		realAuthText.setCompoundDrawables(drawable, null, null, null);

		// The staff line shows only for a non-empty salFlag other than "0".
		if (StringUtils2.isEmpty(salFlag) || salFlag.equals("0")) {
			staffAuthText.setVisibility(View.GONE);
		} else {
			staffAuthText.setVisibility(View.VISIBLE);
		}

		// The label depends on whether a record time is stored for this user under the id followed
		// by ACCOUNT_REC_TIME.
		accountRecTime = UserInfoStore.getUserInfo(this, currentUserId
				+ "ACCOUNT_REC_TIME");
		if (StringUtils2.isEmpty(accountRecTime)) {
			safeGroundText.setText(R.string.SAFE_GET);
		} else {
			safeGroundText.setText(R.string.SAFE_GROUND);
		}
		// 添加安全保障图片
		Drawable safeGroundIcon = getResources().getDrawable(
				R.drawable.icon_safeground);
		safeGroundIcon.setBounds(0, 0, safeGroundIcon.getMinimumWidth(),
				safeGroundIcon.getMinimumHeight());
		safeGroundText.setCompoundDrawables(safeGroundIcon, null, null, null);

		handler.sendEmptyMessage(0);

		// SERVER_TIME is written by onBankListLoaded, so here it records when the bank list was
		// last fetched.
		String isRequestBankList = UserInfoStore.getUserInfo(this,
				"SERVER_TIME");
		UserInfoStore.saveUserInfo(MainActivity.this, "ID_TYP",
				resObj.getIdType());
		UserInfoStore.saveUserInfo(MainActivity.this, "tempUserMbl", mobile);
		UserInfoStore.saveUserInfo(MainActivity.this, "SAL_FLAG", salFlag);

		// AndroidApplication.counter is set to 1 when a payroll summary is requested and to 0
		// otherwise. Without the flag, the fixed FINANCIAL_EASIER text is shown.
		if (StringUtils2.isSalFlagSet(this)) {
			AndroidApplication.counter = 1;
			// 发送请求
			ApiClient.getInstance().queryPayrollSummary(new MainDataCallback(this, this));
		} else {
			AndroidApplication.counter = 0;
			salaryText.setVisibility(View.VISIBLE);
			salaryText.setText(R.string.FINANCIAL_EASIER);
		}

		/**
		 * 每天查询一次
		 */
		if (StringUtils2.isEmpty(isRequestBankList)) {
			ApiClient.getInstance().queryBankCodeList(new MainInfoCallback(this, this));
		} else {
			// The stored time is read as yyyyMMdd and compared with today reduced to the same day
			// format. A stored day D, checked on day D + 1, triggers a new request, while a second
			// check on day D does not. A value that does not parse gives null and also triggers
			// the request.
			Date isRequestBankDate = DateUtils.parseDate(isRequestBankList,
					"yyyyMMdd");
			String nowDateStr = DateUtils.formatDate(new Date(), "yyyyMMdd");
			Date nowDate = DateUtils.parseDate(nowDateStr, "yyyyMMdd");
			if (isRequestBankDate == null
					|| (isRequestBankDate != null && DateUtils.isAfter(
					nowDate, isRequestBankDate))) {
				ApiClient.getInstance().queryBankCodeList(new MainInfoCallback(this, this));
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only request code 1 is handled, and the result's extras are read only when resultCode is
		// RESULT_OK.
		switch (requestCode) {
		case 1:
			// 处理扫描结果
			if (resultCode == RESULT_OK) {
				Bundle bundle = data.getExtras();
				String scanResult = "= " + bundle.getString("result");
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Shows the ad dialog at most once per calendar day per user, keyed "wealthBRHUpdate" plus the
	 * id, and updates currentUserId on the way.
	 */
	public final void checkWealthUpdate() {
		boolean refreshWealth = true;

		currentUserId = UserInfoStore.getUserInfo(context, "tempUserId");

		String key = "wealthBRHUpdate" + currentUserId;
		String bankKey = UserInfoStore.getUserInfo(context, key);

		if (StringUtils2.isEmpty(bankKey)
				|| !DateUtils.formatDate(new Date(), "yyyy-MM-dd").equals(
						bankKey)) {
			refreshWealth = true;
		} else {
			refreshWealth = false;
		}

		if (refreshWealth) {
			// 保存时间
			String keyWealth = "wealthBRHUpdate" + currentUserId;
			// The date is stored before the dialog opens, so a rotation or resume on the same day
			// does not show it again.
			UserInfoStore.saveUserInfo(context, keyWealth,
					DateUtils.formatDate(new Date(), "yyyy-MM-dd"));
			AdDialog dialog = AdDialog.createDialog(this);
			dialog.show();
			// The click listener and image are set through static AdDialog methods after show and
			// apply to the dialog just created.
			AdDialog.setAdClickListener(new DialogDismissListener(this,dialog));
			AdDialog.setAdImage();
			dialog.bindCancelListener();
		}
	}

	@Override
	public final void showVerifyFaceDialog() {
		if (updateDialog == null) {
			updateDialog = new AuthorUpgradeDialog(this);
		}
		// The listeners are attached again on every call, including when the existing dialog is
		// reused.
		updateDialog.setOkListener(new IdVerifyClickListener(this));
		updateDialog.setCancelListener(new MainDismissClickListener(this));
		updateDialog.show();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.layout_payment:
			// Each entry passes the current bind, pay and auth status strings to the base class
			// opener, which decides whether the page may open.
			openPageIfOnline(bindStatus, payStatus, LifePaymentActivity.class,
					authStatus);
			break;

		case R.id.btnScanCd:
			openPageIfOnline(bindStatus, payStatus, MipcaActivityCapture.class,
					authStatus);
			break;

		case R.id.btnMsg:
			openPageWithData(MsgCenterListAty.class, extras, false);
			break;

		case R.id.tvRealAuth:
			// The page opens for result with request code 200 only when interceptIfOffline returns
			// false.
			if (!interceptIfOffline(bindStatus, payStatus)) {
				openPageForResult(AuthBindCardActivity_.class,
						null, extras, 200);
			}
			break;

		case R.id.tvSafeGround:
			openHtmlIfOnline(bindStatus, payStatus, authStatus, 3);
			break;

		// The normal-menu wealth entry, the wealth circle's center and the salary line all open
		// the same page.
		case R.id.layout_wealth:
		case R.id.linear_menu1:
		case R.id.tv_sal:
			openPageIfOnline(bindStatus, payStatus, WealthActivity.class,
					authStatus);
			break;

		case R.id.layout_find:
			openPageIfAllowed(
					bindStatus, payStatus,
					HtmlProtocolBtnActivity.class, "TO_HTML", 9, authStatus);
			break;

		case R.id.layout_points:
			openProtocol();
			break;

		case R.id.imgHead:
		case R.id.layout_right:
			openPageWithData(PersonalCenterActivity.class, extras, false);
			break;

		case R.id.btnSwitch:
			// The tag names the style to switch to, so each tap flips between the two styles.
			switch (ImageUtil.getIntTag(switchButton)) {
			case R.drawable.icon_switch_normal:
				showNormalMenu();
				break;

			case R.drawable.icon_switch_specail:
				showCircleMenu();
				break;
			}
			break;

		default:
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// The result of handleBackPress is returned, so the back key is consumed exactly when
			// it reports true.
			return AndroidApplication.handleBackPress(this);
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(getClass().getSimpleName());
		MobclickAgent.onPause(this);
		// Releases the FRMS instance on every pause. Nothing in this class sets it up again on
		// resume.
		FRMS.getInstance().free();
	}

	@Override
	protected void onResume() {

		// currentUserId and tempUserNo are read again here because the account may have changed
		// while paused. Both keys used later (accountUpdate and the gesture key) depend on them.
		showLoading();
		currentUserId = UserInfoStore.getUserInfo(context, "tempUserId");
		tempUserNo = UserInfoStore.getUserInfo(context, "tempUserNo");

		// Starts the message check with type "0". onMessageListLoaded moves on to type "1" when
		// type "0" returns nothing.
		checkNewMessages("0");

		if (loginFlag) {
			// 登陆后弹出设置手势框,注册后不用设置手势
			if (!setGestureFlag) {
				String gedtureVersion = UserInfoStore.getUserInfo(this,
						tempUserNo);
				// The gesture prompt appears once per user number. The key is tempUserNo itself, and
				// "0" is stored before the screen opens, so later resumes find it non-empty.
				if (StringUtils2.isEmpty(gedtureVersion)) {
					UserInfoStore.saveUserInfo(MainActivity.this, tempUserNo, "0");// 从登陆到设置手势
					extras.putString("COMTO", "2");
					extras.putString("Gesture", "2");// 2从登录到设置手势
					openPageForResult(RegisterSetGestureActivity.class, null,
							extras, 16);
				}
			} else {
				extras.putString("setGetsture", "0");// 回首页时需要变成0
			}
		}

		// Requested on every resume. onUserInfoLoaded continues the whole dialog and request chain
		// from the reply.
		ApiClient.getInstance().queryCustomerInfo(new UserInfoCallback(this, this));

		/*
		 * 判断时间差（手势）
		 */
		try {
			// The gap between resumeTime and now is cast to int, which covers up to about 24.8
			// days (Integer.MAX_VALUE ms).
			if (AppManager.getInstance().shouldCheckIdle()) {
				AndroidApplication.startupTime = System.currentTimeMillis();
				intervalTime = (int) (AndroidApplication.startupTime
						- AndroidApplication.resumeTime);
				// 180000 ms is three minutes. After that, the idle check is cleared and the user
				// must re-authenticate, either by gesture with the saved password or on the login
				// screen.
				if (intervalTime >= 180000L) {
					AppManager.getInstance().clearIdleCheck();
					savedPasswords = SavedAccounts.loadSavedAccount(context,
							savedUserId);
					if (!"".equals(savedPasswords) && savedPasswords != null) {
						/*
						 * 手势
						 */
						extras.putString("Gesture", "7");
						extras.putString("PWD", savedPasswords.get("PWD"
								+ savedUserId));
						extras.putString("USRNO", tempUserNo);
						extras.putString("USRID", currentUserId);
						openPageWithData(RegisterSetGestureActivity.class,
								extras, false);
					} else {
						extras.putString("Gesture", "7");// 7 从登录进入
						openPageWithData(LoginActivity.class, extras, false);
					}
				}
			}

		} catch (Exception e) {
			// Any exception here is printed and swallowed, so super.onResume and the analytics
			// calls below still run.
			e.printStackTrace();
		}

		// super.onResume is called last, after the loading view and the requests have started.
		// Android requires it to be called.
		super.onResume();
		MobclickAgent.onPageStart(getClass().getSimpleName());
		MobclickAgent.onResume(this);
	}

	/**
	 * Gives pressed feedback to the wealth circle when its center view or the salary line is
	 * touched. It swaps the background of index 0 on down and up, so initCircleMenu must have run.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (v.getId()) {
		case R.id.linear_menu1:
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				menuItemLayouts.get(0).setBackgroundResource(
						R.drawable.shape_circle_pink);
				break;

			case MotionEvent.ACTION_UP:
				menuItemLayouts.get(0).setBackgroundResource(
						R.drawable.shape_circle_pink_trans);
				break;
			}
			break;

		case R.id.tv_sal:
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				menuItemLayouts.get(0).setBackgroundResource(
						R.drawable.shape_circle_pink);
				break;

			case MotionEvent.ACTION_UP:
				menuItemLayouts.get(0).setBackgroundResource(
						R.drawable.shape_circle_pink_trans);
				break;
			}
			break;
		}
		// Returning false leaves the event unconsumed, so onClick still fires for these views.
		return false;
	}

}
