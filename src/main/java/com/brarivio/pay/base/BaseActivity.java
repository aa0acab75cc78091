/*
 * Common base for the app's screens. onCreate captures the launch Intent's extras, user ID and
 * user number, builds a loading dialog and registers a screen-state receiver; onDestroy dismisses
 * the dialogs and unregisters it. Feature entry points first pass the customer's active and photo
 * flags to interceptIfOffline, which may show the face-verification dialog instead, and then pass
 * the auth state to handleAction, which picks a page or SDK call from a status code. Pages are
 * opened through openPageForResult or openPageWithExtras, and both pack one value into the Intent
 * via putExtraValue. onStop records a leave time that onResume measures against, sending a
 * long-idle user to gesture or login verification; the prompt, confirm and loading dialogs live in
 * fields that the small listener classes reach back into.
 */
package com.brarivio.pay.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarivio.pay.R;
import com.brarivio.pay.activity.acctinsurance.AcctInsurOrderDetailActivity;
import com.brarivio.pay.activity.acctinsurance.AcctInsuranceReceiceActivity;
import com.brarivio.pay.activity.html.HtmlProtocolBtnActivity;
import com.brarivio.pay.activity.integral_mall.IntegralMallActivity;
import com.brarivio.pay.activity.login.LoginActivity;
import com.brarivio.pay.activity.register.RegisterSetGestureActivity;
import com.brarivio.pay.activity.withdraw.WithdrawActivity_;
import com.brarivio.pay.activity.withdraw.WithdrawChooseActivity_;
import com.brarivio.pay.application.AndroidApplication;
import com.brarivio.pay.config.Config;
import com.brarivio.pay.constants.StatusFlags;
import com.brarivio.pay.entity.ActivityStack;
import com.brarivio.pay.entity.ClientHolder;
import com.brarivio.pay.http.ApiClient;
import com.brarivio.pay.http.response.CustomerInfoResponse;
import com.brarivio.pay.receiver.AppManager;
import com.brarivio.pay.sdk.PaySdk;
import com.brarivio.pay.util.AppUtils;
import com.brarivio.pay.util.LoadingDialogs;
import com.brarivio.pay.util.SavedAccounts;
import com.brarivio.pay.util.StringUtils2;
import com.brarivio.pay.util.ToastUtil;
import com.brarivio.pay.util.UserInfoStore;
import com.brarivio.pay.view.HeadImageView;
import com.brarivio.pay.view.dialog.AuthorUpgradeDialog;
import com.brarivio.pay.view.dialog.DoublePromptDialog;
import com.brarivio.pay.view.dialog.PromptDialog;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

public abstract class BaseActivity extends Activity {

	/** 读取到的idle时间 */
	public int idleSeconds;

	/**
	 * Simple class name of the concrete page, set in onCreate; checkVersionChanged combines it
	 * with userId to name its preference file and key.
	 */
	public String pageName;

	protected int status = 0;

	/**
	 * Read from the USRNO extra in onCreate and put back into extras when onResume redirects an
	 * idle user to gesture verification.
	 */
	public String userNo;
	
	/** loading框 */
	protected Dialog loadingDialog = null;

	/** 旧页面直接show/hide的加载框 */
	public Dialog progressDialog = null;

	/** 全局Intent对象 */
	protected Intent intent = null;

	/** 当前页面Context对象 */
	public Context context = null;

	/** 全局传递参数 */
	public Bundle extras = null;

	/** 旧页面对extras的叫法 */
	public Bundle params = null;

	/** 登录用户ID */
	public String userId = null;

	/** 单按钮消息框 */
	public PromptDialog messageDialog = null;

	/**
	 * The shared AppManager instance, registered for screen-off and close-system-dialogs
	 * broadcasts in onCreate and unregistered in onDestroy; onResume asks it whether to run the
	 * idle check.
	 */
	protected AppManager screenReceiver;

	/**
	 * Created lazily by showConfirmResId or showConfirmTwoButtons and then reused, so each call
	 * overwrites the previous title, message and button listeners.
	 */
	public DoublePromptDialog confirmDialog = null;
	
	/**
	 * Resolves Html img sources written as numeric drawable resource IDs.
	 */
	protected Html.ImageGetter resourceImageGetter = new ResourceImageGetter(this);
	
	/**
	 * Resolves Html img sources by opening them as URLs, which blocks the thread that parses the
	 * Html until the download ends.
	 */
	protected Html.ImageGetter urlImageGetter = new UrlImageGetter(this);
	
	/** 人脸识别 */
	AuthorUpgradeDialog verifyFaceDialog;
	
	/**
	 * 设置标题栏背景透明
	 */
	protected final void setTitleTransparent() {
		// Precondition: the layout has a RelativeLayout with id title, because the result is used
		// without a null check.
		RelativeLayout l = (RelativeLayout) findViewById(R.id.title);
		l.setBackgroundResource(R.color.transparent);
	}

	/**
	 * 设置左上返回按钮
	 */
	protected final void setLeftBackButton() {
		// A layout without btn_left is left untouched, so pages without the standard title bar can
		// still call this.
		ImageButton btnLeft = (ImageButton) findViewById(R.id.btn_left);
		if (btnLeft != null) {
			btnLeft.setVisibility(View.VISIBLE);
			btnLeft.setImageResource(R.drawable.icon_title_back);
			btnLeft.setOnClickListener(new FinishClickListener(this));
		}
	}

	/**
	 * 设置左上按钮
	 * 
	 * @param resId
	 *            按钮图标
	 */
	protected final void setLeftButton(int resId, View.OnClickListener listener) {
		ImageButton bt = (ImageButton) findViewById(R.id.btn_left);
		if (bt != null) {
			bt.setVisibility(View.VISIBLE);
			bt.setImageResource(resId);
			bt.setOnClickListener(listener);
		}
	}

	// 子页面返回特定结果码时，一并关闭当前页面并回传结果
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Result codes 12 and 201 travel up the stack: the child's code and data become this
		// page's result and this page finishes, so a chain of BaseActivity pages unwinds together.
		// Any other code is left to subclasses.
		if (resultCode == 12) {
			setResult(12, data);
			finish();
		}
		if (resultCode == 201) {
			setResult(resultCode, data);
			finish();
		}

	}

	/**
	 * 设置右上按钮
	 * 
	 * @param resId
	 *            按钮图标
	 */
	protected final void setRightButton(int resId, View.OnClickListener listener) {
		ImageButton bt = (ImageButton) findViewById(R.id.btn_right);
		if (bt != null) {
			bt.setVisibility(View.VISIBLE);
			bt.setImageResource(resId);
			bt.setOnClickListener(listener);
		}
	}
	
	  
	/**
	 * Shows the second right-hand title button with the fixed bill icon; only the listener varies
	 * between callers.
	 */
	protected final void setRightSecondButton(View.OnClickListener listener) {
		ImageButton rightSecondButton = (ImageButton) findViewById(R.id.btn_right2);
		if (rightSecondButton != null) {
			rightSecondButton.setVisibility(View.VISIBLE);
			rightSecondButton.setImageResource(R.drawable.icon_title_bill);
			rightSecondButton.setOnClickListener(listener);
		}
	}
	
	/**
	 * 设置右上头像按钮
	 */
	protected final void setRightHeadButton(View.OnClickListener listener) {
		HeadImageView bt = (HeadImageView) findViewById(R.id.img_head);
		LinearLayout right_Layout = (LinearLayout) findViewById(R.id.layout_right);
		// This runs before the null check on the head image, so layout_right must exist; the click
		// is bound to the whole right layout, not to the image.
		right_Layout.setVisibility(View.VISIBLE);
		if (bt != null) {
			bt.setVisibility(View.VISIBLE);
			bt.setImageResource(R.drawable.icon_title_head);
			bt.setResId(R.drawable.icon_title_head);
			bt.setView();
			right_Layout.setOnClickListener(listener);
		}
	}

	/**
	 * 设置标题
	 * 
	 * @param resId
	 *            标题文字资源ID
	 */
	protected final void setTitleResId(int resId) {
		TextView t = (TextView) findViewById(R.id.tv_title);
		if (t != null)
			t.setText(getResources().getString(resId));
	}

	/**
	 * 显示toast弹出框
	 */
	@SuppressLint("ShowToast")
	public final void showToast(String msg) {

		// Shows a centered toast through ToastUtil with 10000 as the duration argument; showError
		// only forwards here.
		ToastUtil.showToast(getApplicationContext(), msg, 10000, Gravity.CENTER);
	}

	/** 显示错误信息 */
	public final void showError(String msg) {
		showToast(msg);
	}

	/**
	 * 显示资源文字的toast
	 */
	public final void showToastResId(int resId) {
		ToastUtil.showResourceToast(getApplicationContext(), resId);
	}

	/**
	 * 仅仅确认框
	 * 
	 * @param context
	 * @param resId
	 */
	public final void showConfirmResId(Context context, int resId, View.OnClickListener onClickLt) {
		// The dialog is built with the context passed in on first use and reused afterward; show()
		// runs before the texts are set, so they update the dialog that is already visible.
		if (confirmDialog == null) {
			confirmDialog = DoublePromptDialog.create(context);
		}
		confirmDialog.show();
		confirmDialog.setTitle(getResources().getString(R.string.DIALOG_COMMON_TITLE));
		confirmDialog.setMessage(getResources().getString(resId));
		confirmDialog.setOkButton(getResources().getString(R.string.sure), onClickLt);
		// Only the OK listener comes from the caller; the cancel side is wired by bindCancel.
		confirmDialog.bindCancel();
	}

	/**
	 * 显示2个确认框的dialog
	 * 
	 * @param context
	 * @param title
	 * @param message
	 * @param btnLeft
	 * @param onClickLeft
	 * @param btnRight
	 * @param onClicklRight
	 */
	public final void showConfirmTwoButtons(Context context, String title, String message, String btnLeft,
			View.OnClickListener onClickLeft, String btnRight, View.OnClickListener onClicklRight) {
		if (confirmDialog == null) {
			confirmDialog = DoublePromptDialog.create(context);
		}

		confirmDialog.show();
		confirmDialog.setTitle(title);
		confirmDialog.setMessage(message);
		// The right-hand text and listener go to the OK button, the left-hand ones to the cancel
		// button.
		confirmDialog.setOkButton(btnRight, onClicklRight);
		confirmDialog.setCancelButton(btnLeft, onClickLeft);
	}

	
	/**
	 * 打开协议页面
	 */
	public final void openProtocol() {

		// With no customer info the defaults are active 0, photo 0 and auth 00: the user sees the
		// face-verification dialog, or, when the sal flag is set, the real-name prompt.
		CustomerInfoResponse customerInfoResponse = ClientHolder.client;
		String activeFlag = "0";
		String photoFlag = "0";
		String authState = "00";
		if (customerInfoResponse != null) {
			activeFlag = customerInfoResponse.getActiveFlag();
			photoFlag = customerInfoResponse.getPhotoFlag();
			authState = customerInfoResponse.getAuthState();
		}

		// Puts TO_HTML=14 into extras; status 0 then reaches the default branch, which opens
		// HtmlProtocolBtnActivity for result 200 when the auth state is 02.
		openPageIfAllowed(activeFlag, photoFlag, HtmlProtocolBtnActivity.class, "TO_HTML",
				14, authState);
	}
	
	/**
	 *  理财推荐入口
	 * 
	 */
	public final void openOrderProtocol() {

		CustomerInfoResponse customerInfoResponse = ClientHolder.client;
		String activeFlag = "0";
		String photoFlag = "0";
		String authState = "00";
		if (customerInfoResponse != null) {
			activeFlag = customerInfoResponse.getActiveFlag();
			photoFlag = customerInfoResponse.getPhotoFlag();
			authState = customerInfoResponse.getAuthState();
		}
		// Status 5 leads to the wealth-recommendation branch. TO_HTML is set to 11 because a key
		// name is passed, but that branch calls the SDK or shows a prompt rather than opening the
		// given class.
		if (!interceptIfOffline(activeFlag, photoFlag)) {
			handleAction(HtmlProtocolBtnActivity.class, "TO_HTML",
					11,authState, 5);
		}
	}
	

	public final void openPageIfOnline(String activeFlag,String photoFlag,Class<?> classForName, String flag) {
		
		// No key name is passed, so TO_HTML is not written; status 0 reaches the default branch,
		// which opens classForName for result 200 when flag is 02.
		if (!interceptIfOffline(activeFlag, photoFlag)) {
			handleAction(classForName, null, 0, flag, 0);
		}
	}

	/**
	 * 打开指定页面 <br/>
	 * 
	 * @param activeFlag
	 *            激活标识
	 * @param photoFlag
	 *            图片更新标识
	 * @param classForName
	 *            打开页面的class对象
	 *            @param Key
	 *            @param Integer
	 *            @param flag
	 *            认证标志
	 * 
	 */
	public final void openPageIfAllowed(String activeFlag, String photoFlag, Class<?> classForName,
			String Key, int Integer, String flag) {

		// Status 0 sends an 02 auth state to the default branch, which opens classForName for
		// result 200 after TO_HTML is stored when Key is non-empty.
		if (!interceptIfOffline(activeFlag, photoFlag)) {
			handleAction(classForName, Key, Integer, flag, 0);
		}

	}
	
	/**
	 * 按状态打开对应功能 <br/>
	 * 
	 * @param activeFlag
	 *            激活标识
	 * @param photoFlag
	 *            图片更新标识
	 * @param flag
	 *            认证标志
	 * @param status
	 *            功能类型
	 */
	public final void openHtmlIfOnline(String activeFlag, String photoFlag, String flag, int status) {
		
		// Passes a null target class, so the destination must come from one of the status branches
		// 1 to 5 in handleAction.
		if (!interceptIfOffline(activeFlag, photoFlag)) {
			handleAction(null, null, 0, flag, status);
		}
		
	}
	
	/**
	 * 监听是否离线
	 * 
	 * @param activeFlag
	 *            获取激活标示
	 * @param photoFlag
	 *            获取头像或照片标志
	 * @return
	 */
	public final boolean interceptIfOffline(String activeFlag, String photoFlag) {
		// Either flag equal to "0" triggers the check, while a null flag does not. A set sal flag
		// lets the user through anyway. Returns true only when the face dialog was shown, and
		// every caller then stops. Example: active "1", photo "0", flag unset gives the dialog and
		// true.
		if ("0".equals(activeFlag) || "0".equals(photoFlag)) {
			if (!StringUtils2.isSalFlagSet(context)) {
				showVerifyFaceDialog();
				return true;
			}

		}
		return false;
	}
	
	
	/**
	 * 处理相关操作
	 * @param targetClass  将要打开的class 对象
	 * @param INDEX
	 * @param TO_HTML
	 * @param authState    认证标记
	 */
	private void handleAction(Class<?> targetClass,String INDEX ,int TO_HTML,String authState,int status) {

		// Auth state 00 or 01 shows the real-name prompt, whose OK button opens the bind-card
		// page; 02 runs the status switch; any other value, null included, does nothing.
		if ("00".equals(authState) || "01".equals(authState)) {
			//实名认证(提示未绑卡或者未实名认证)
			showConfirmResId(this, R.string.REAL_AUTH, new AuthBindCardClickListener(this));

		} else if ("02".equals(authState)) {
			
			//需要传THML进去
			if(!StringUtils2.isEmpty(INDEX)){
				// The key written is always the literal TO_HTML, whatever text INDEX holds. extras
				// is created when the page was launched without one, and params is kept pointing
				// at the same Bundle.
				if (extras == null) {
					params = extras = new Bundle();
				}
				extras.putInt("TO_HTML", TO_HTML);
			}
			
			CustomerInfoResponse customerInfoResponse = ClientHolder.client;
			// Status 0, or any value not listed, falls to the default branch and opens targetClass
			// for result 200.
			switch (status) {
		
			case 1:
			// 积分商城			
				String idType = UserInfoStore.getUserInfo(this, "ID_TYP");
				// Only a stored ID_TYP equal to StatusFlags.statusOk opens the integral mall, with
				// request code 31; any other value shows the BALANCE_FOREIGNER toast.
				if(StatusFlags.statusOk.equals(idType)){
					openPageForResult(IntegralMallActivity.class, null, extras, 31);
				}else {
					showToastResId(R.string.BALANCE_FOREIGNER);
				}
			break;

			case 2:
			// 余额提现	
				boolean set = StringUtils2.isSalFlagSet(context);
				// With the sal flag set the user first picks a withdraw method; otherwise
				// WithdrawActivity_ opens directly with WITHDRAW_TYPE 3.
				if (set) {
					openPageForResult(WithdrawChooseActivity_.class, null, extras, 200);
				} else {
					extras.putInt("WITHDRAW_TYPE", 3);
					openPageForResult(WithdrawActivity_.class, null, extras, 200);
				}
				
			break;

			case 3://account		
			// 账户保险		
				String accountData = UserInfoStore.getUserInfo(this, userId + "ACCOUNT_REC_TIME");
				// The key is userId joined with ACCOUNT_REC_TIME, so each user has their own
				// entry. A stored value opens the order detail page and keeps this page; an empty
				// one opens the receive page for result 200.
				if (!StringUtils2.isEmpty(accountData)) {
					openPageWithData(AcctInsurOrderDetailActivity.class, extras, 
									   false);
				} else {
					openPageForResult(AcctInsuranceReceiceActivity.class, null, extras,
							  200);
	              }
	          break;
	        
			case 4://积分商城

			String integralMallUrlSDK = Config.getIntegralMallUrlSDK();

			//第三方跳转积分商城的项目
			PaySdk sdk = PaySdk.getInstance();
			// Hands the stored access token, the customer's user ID, the stored tempUserNo and the
			// configured mall URL to PaySdk; no page of this app is opened here.
			sdk.authenticateAccount(this,
						   UserInfoStore.getUserInfo(AndroidApplication.getAppContext(), 
						   "access_token"),
						   customerInfoResponse.getUserId(),
						   UserInfoStore.getUserInfo(this, "tempUserNo"),integralMallUrlSDK);
			break;
			
			case 5:
			// 理财推荐
			if ("3".equals(customerInfoResponse.getCustLevel())) {
				//可以理财
				String financialRecommendationURL = Config.getFinancialRecommendationURL();
				//理财主页跳转sdk
				PaySdk paySdk = PaySdk.getInstance();
				// Only customer level "3" reaches the SDK with the recommendation URL; any other
				// level gets a prompt whose button just closes it.
				paySdk.authenticateUser(this,
									  UserInfoStore.getUserInfo(AndroidApplication.getAppContext(),
									  "access_token"),
									  customerInfoResponse.getUserId(),
									  UserInfoStore.getUserInfo(this, "tempUserNo"),
									  financialRecommendationURL);
				 
				} else {
					showConfirmMessage(getResources().
													  getString(R.string.DIALOG_COMMON_TITLE), 
													  getResources().
													  getString(R.string.ACCOUNT_BRH_TIP), 
													  getResources().getString(R.string.sure),
													  new DismissMessageClickListener(this));
				}	
			break;
				
			default:
				openPageForResult(targetClass, null, extras, 200);
			}
		}
	}
	
	/**
	 * 显示实名认证（人脸识别）弹框
	 */
	
	public void showVerifyFaceDialog() {

		// The dialog is created once and reused, while the OK listener is attached again on every
		// call.
		if (verifyFaceDialog == null) {
			verifyFaceDialog = new AuthorUpgradeDialog(this);
		}

		verifyFaceDialog.setOkListener(new VerifyFaceClickListener(this));
		verifyFaceDialog.bindCancelListener();
		verifyFaceDialog.show();
	}
	
	/**
	 * 创建不可取消的进度框
	 */
	public final ProgressDialog createProgressDialog(String message) {
		// The local variable hides the loadingDialog field, which stays untouched. The dialog is
		// built on the context field, so onCreate must have run. The caller shows it, and
		// setCancelable(false) stops back from closing it.
		ProgressDialog loadingDialog = new ProgressDialog(context);
		loadingDialog.setMessage(message);
		loadingDialog.setCancelable(false);
		return loadingDialog;
	}
	
	
	/**
	 * 弹出消息框 <br/>
	 * <br/>
	 * 点击按钮默认进行登录页跳转<br/>
	 * 
	 * @param msg
	 *            消息内容
	 */
	public final void showLoginPrompt(String msg) {
		// Does nothing while the shared message dialog is already showing, so a second call cannot
		// replace its text. OK closes it and opens login unless the current page is the login
		// page.
		if (messageDialog == null) {
			messageDialog = PromptDialog.create(this);
		}

		if (!messageDialog.isShowing()) {
			messageDialog.setCancelable(false);
			messageDialog.setTitle(getString(R.string.DIALOG_COMMON_TITLE));
			messageDialog.setMessage(msg);
			messageDialog.setOkButton(getString(R.string.sure), new LoginRedirectClickListener(this));
			messageDialog.show();
		}
	}
	
	
	/**
	 * 显示消息
	 * 
	 * @param title
	 * @param msg
	 * @param after
	 * @param onClickLt
	 */
	public final void showMessageDialog(String title, String msg, String after, View.OnClickListener onClickLt) {

		// Unlike the login prompts, this shows and overwrites the shared dialog even while it is
		// visible.
		if (messageDialog == null) {
			messageDialog = PromptDialog.create(this);
		}

		if (messageDialog != null) {
			messageDialog.show();
			messageDialog.setCancelable(false);
			messageDialog.setTitle(title);
			messageDialog.setMessage(msg);
			messageDialog.setOkButton(after, onClickLt);

		}
	}
	/**
	 * 显示消息提示框
	 * 
	 * @param title
	 * @param msg
	 * @param after
	 * @param onClickLt
	 */
	public final void showConfirmMessage(String title, String msg, String after, View.OnClickListener onClickLt) {
		
		showMessageDialog(title,msg,after,onClickLt);
	}

	/**
	 * 显示提示框，点击确定关闭
	 * 
	 * @param title
	 * @param msg
	 * @param cancelable
	 */
	public final Dialog showAlertDialog(String title, String msg, boolean cancelable) {
		// The OK button only closes the dialog; afterwards the caller's cancelable choice replaces
		// the false set in showMessageDialog.
		showMessageDialog(title, msg, getString(R.string.sure), new DismissMessageClickListener(this));
		messageDialog.setCancelable(cancelable);
		return messageDialog;
	}

	/**
	 * The two-argument form leaves the dialog cancelable.
	 */
	public final Dialog showAlertDialog(String title, String msg) {
		return showAlertDialog(title, msg, true);
	}

	/**
	 * 弹出消息框 <br/>
	 * <br/>
	 * 点击按钮默认进行登录页跳转<br/>
	 * 
	 * @param msg
	 *            消息内容
	 */
	public final void showLoginDialog(String msg) {
		// Same flow as showLoginPrompt, but LoginClickListener opens the login page even from the
		// login page itself.
		if (messageDialog == null) {
			messageDialog = PromptDialog.create(this);
		}

		if (!messageDialog.isShowing()) {
			messageDialog.setCancelable(false);
			messageDialog.setTitle(getString(R.string.DIALOG_COMMON_TITLE));
			messageDialog.setMessage(msg);
			messageDialog.setOkButton(getString(R.string.sure), new LoginClickListener(this));
			messageDialog.show();
		}
	}

	/**
	 * 打开指定页面<br/>
	 * 
	 * @param className
	 *            指定页面的class类对象
	 */
	public final void openPageForResult(Class<?> className, String dodata, Object objs, int id) {
		// id is the request code that comes back in onActivityResult; a null objs leaves the
		// Intent without extras, and a null dodata puts the value under the key paras.
		Intent myIntent = new Intent();
		myIntent.setClass(context, className);
		if (objs != null) {
			putExtraValue(myIntent, dodata, objs);
		}
		startActivityForResult(myIntent, id);
	}

	/**
	 * 打开指定页面 <br/>
	 * 
	 * @param className
	 *            指定页面的class类对象
	 * @param dodata
	 *            参数键名
	 * @param objs
	 *            参数值
	 * @param finishCurrent
	 *            是否关闭当前页面
	 */
	public final void openPageWithExtras(Class<?> className, String dodata, Object objs, boolean finishCurrent) {
		// A Bundle objs is merged into the Intent's extras as it stands. With finishCurrent this
		// page finishes right after starting the next one.
		Intent myIntent = new Intent(context, className);
		if (objs != null) {
			putExtraValue(myIntent, dodata, objs);
		}
		startActivity(myIntent);
		if (finishCurrent) {
			BaseActivity.this.finish();
		}
	}

	/**
	 * 将传递的参数接收到Intent中<br/>
	 * 其中无具体键名则引用默认键名
	 * 
	 * @param myIntent
	 *            Intent对象
	 * @param dodata
	 *            参数键名
	 * @param objs
	 *            参数值
	 */
	private static void putExtraValue(Intent myIntent, String dodata, Object objs) {
		// Picks the Intent setter from the value's runtime type, and a null key becomes paras. A
		// type not listed here, such as Short or any other object, is not written at all.
		if (objs != null) {
			if (dodata == null) {
				dodata = "paras";
			}
			if (objs instanceof Integer) {
				myIntent.putExtra(dodata, (Integer) objs);
			} else if (objs instanceof String) {
				myIntent.putExtra(dodata, (String) objs);
			} else if (objs instanceof Boolean) {
				myIntent.putExtra(dodata, (Boolean) objs);
			} else if (objs instanceof Character) {
				myIntent.putExtra(dodata, (Character) objs);
			} else if (objs instanceof Byte) {
				myIntent.putExtra(dodata, (Byte) objs);
			} else if (objs instanceof Double) {
				myIntent.putExtra(dodata, (Double) objs);
			} else if (objs instanceof Float) {
				myIntent.putExtra(dodata, (Float) objs);
			} else if (objs instanceof Long) {
				myIntent.putExtra(dodata, (Long) objs);
			} else if (objs instanceof StringBuffer) {
				myIntent.putExtra(dodata, ((StringBuffer) objs).toString());
			} else if (objs instanceof Bundle) {
				// The key is ignored for a Bundle; its entries are copied in as top-level extras.
				myIntent.putExtras((Bundle) objs);
			} else if (objs instanceof ArrayList) {
				ArrayList list = (ArrayList) objs;
				if (list == null || list.size() == 0) {
					return;
				}
				// The list type is judged from the last element only: [1, 2, 3] goes out as an
				// Integer list and anything else as a String list, while an empty list adds
				// nothing.
				Object ob = list.get(list.size() - 1);
				if (ob instanceof Integer) {
					myIntent.putIntegerArrayListExtra(dodata, list);
				} else {
					myIntent.putStringArrayListExtra(dodata, (ArrayList<String>) objs);
				}

			} else if (objs instanceof Map) {
				// Each map value is put into a Bundle by its type. Character and null values are
				// not written, and an empty list is skipped through continue.
				Map<String, Object> map = (Map<String, Object>) objs;
				Iterator<String> iterator = map.keySet().iterator();
				Bundle bundleParas = new Bundle();
				while (iterator.hasNext()) {
					String key = iterator.next();
					Object ob = map.get(key);
					if (ob instanceof Integer) {
						bundleParas.putInt(key, (Integer) ob);
					}
					if (ob instanceof String) {
						bundleParas.putString(key, (String) ob);
					}
					if (ob instanceof Boolean) {
						bundleParas.putBoolean(key, (Boolean) ob);
					}
					if (ob instanceof Byte) {
						bundleParas.putByte(key, (Byte) ob);
					}
					if (ob instanceof Double) {
						bundleParas.putDouble(key, (Double) ob);
					}
					if (ob instanceof Float) {
						bundleParas.putFloat(key, (Float) ob);
					}
					if (ob instanceof Long) {
						bundleParas.putLong(key, (Long) ob);
					}
					if (ob instanceof StringBuffer) {
						bundleParas.putString(key, ((StringBuffer) ob).toString());
					}
					if (ob instanceof ArrayList) {
						ArrayList list = ((ArrayList) ob);
						if (list == null || list.size() == 0) {
							continue;
						}
						Object obItem = list.get(list.size() - 1);
						if (obItem instanceof Integer) {
							bundleParas.putIntegerArrayList(key, list);
						} else {
							bundleParas.putStringArrayList(key, (ArrayList<String>) list);
						}
					}
				}
				// Merged as top-level extras, so each map key becomes an extra key directly.
				myIntent.putExtras(bundleParas);
			}
		}
	}

	/**
	 * 打开指定页面 <br/>
	 * 
	 * @param className
	 *            指定页面的class类对象
	 */
	public final void openPage(Class<?> className) {
		// Starts the page with no extras and finishes this one.
		openPageWithExtras(className, null, null, true);
	}

	/**
	 * 打开指定页面 <br/>
	 * 
	 * @param className
	 *            指定页面的class类对象
	 * @param objs
	 *            参数值
	 * @param finishCurrent
	 *            是否关闭当前页面
	 */
	public final void openPageWithData(Class<?> className, Object objs, boolean finishCurrent) {
		openPageWithExtras(className, null, objs, finishCurrent);
	}

	/**
	 * 隐藏软键盘
	 * 
	 * @param v
	 */
	public void hiddenKeyBoard(View v) {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// hideSoftInputFromWindow uses the window token of v to find the window whose keyboard to
		// hide.
		if (imm.isActive()) {
			imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
		}
	}

	// 关闭加载框
	public final void dismissLoading() {
		// Clearing the field after dismiss makes the next showLoading build a new dialog; a dialog
		// that exists but is hidden is kept as it is.
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
			loadingDialog = null;
		}
	}
	
	/**
	 * 创建加载框
	 * @return
	 */
	public final Dialog createLoadingDialog() {
		return LoadingDialogs.createLoadingDialog(context);
	}

	public final void showLoading() {
		// Reuses the dialog built in onCreate until dismissLoading clears it, and a dialog already
		// showing is not shown again.
		if (loadingDialog == null) {
			loadingDialog = LoadingDialogs.createLoadingDialog(context);
		}

		if (!loadingDialog.isShowing()) {
			loadingDialog.show();
		}

	}
	
	/**
	 * 关闭软键盘
	 */
	public final void closeKeyboard() {
		InputMethodManager inputmanger = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// Nothing is hidden when no view has focus.
		View focus = getCurrentFocus();
		if (focus != null) {
			inputmanger.hideSoftInputFromWindow(focus.getWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	/**
	 * Returns the same Bundle this page edits, not a copy.
	 */
	public final Bundle getExtrasBundle() {
		return extras;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 去除默认的title
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// 默认隐藏软键盘
		this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		// context, intent and extras are set before anything that uses them; params and
		// progressDialog are aliases of extras and loadingDialog.
		context = this;
		intent = getIntent();
		params = extras = intent.getExtras();
		progressDialog = loadingDialog = createLoadingDialog();
		// Without extras, userId and userNo stay null; with extras, a missing key gives an empty
		// string.
		if (extras != null) {
			userId = extras.containsKey("USRID") ? (String) extras.getString("USRID") : "";
			userNo = extras.containsKey("USRNO") ? (String) extras.getString("USRNO") : "";
		}
		pageName = this.getClass().getSimpleName();
		/** 全局接收屏幕状态的变化 */
		screenReceiver = AppManager.getInstance();
		IntentFilter screenFilter = new IntentFilter();
		screenFilter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
		screenFilter.addAction(Intent.ACTION_SCREEN_OFF);
		// Every BaseActivity registers the same AppManager instance, and onDestroy unregisters it,
		// so the two calls must stay paired.
		registerReceiver(screenReceiver, screenFilter);
		PushAgent.getInstance(context).onAppStart();
	}

	@Override
	protected void onDestroy() {
		// 当进行加载时，将loadingDialog置为空
		if (loadingDialog != null) {
			loadingDialog.dismiss();
			loadingDialog = null;
		}
		// 关闭消息框和确认框
		if (messageDialog != null) {
			messageDialog.dismiss();
		}
		if (confirmDialog != null) {
			confirmDialog.dismiss();
		}

		// Unregisters the receiver from onCreate, then removes this page from
		// ActivityStack.activities, the list onResume inspects for the idle redirect.
		unregisterReceiver(screenReceiver);
		if (ActivityStack.activities.contains(this)) {
			ActivityStack.activities.remove(this);
		}
		super.onDestroy();
	}

	/**
	 * <p>
	 * 是否版本有变化<br/>
	 * 用于判断是否首次打开以及版本是否更新。
	 * 
	 * @return
	 * @see {@link Boolean}
	 */
	public final Boolean checkVersionChanged() {
		// The preference file and its key are both userId plus pageName, for example
		// u1MainActivity. A count of 0 marks this user's first visit to this page: it is set to 1,
		// the current version code is stored as LOCAL_LAST_VR, and the method returns true.
		Boolean isChanged = false;
		SharedPreferences preference = this.getSharedPreferences(userId + pageName, MODE_PRIVATE);
		int isfirstrun = preference.getInt(userId + pageName, 0);
		String version = String.valueOf(AppUtils.getVersionCode(this));
		if (isfirstrun == 0) {
			SharedPreferences.Editor editor = preference.edit();
			editor.putInt(userId + pageName, ++isfirstrun);
			editor.commit();
			UserInfoStore.saveUserInfo(this, "LOCAL_LAST_VR", version);
			isChanged = true;
		} else {
			String lastVersion = UserInfoStore.getUserInfo(this, "LOCAL_LAST_VR");
			// Later visits return true only when LOCAL_LAST_VR is empty or differs from the
			// current version code, and then store the new one. The key is shared by all pages, so
			// only the first page to see a new version reports the change.
			if (StringUtils2.isEmpty(lastVersion) || (StringUtils2.isNotBlank(lastVersion) && !lastVersion.equals(version))) {
				UserInfoStore.saveUserInfo(this, "LOCAL_LAST_VR", version);
				isChanged = true;
			}
		}
		return isChanged;
	}

	/**
	 * 加载信用卡列表
	 */
	
	public final void loadCreditCards() {

		// Shows the loading dialog, then CreditCardHttpCallback opens the bind-card page for an
		// empty list or the management page otherwise.
		showLoading();
		ApiClient.getInstance().queryCreditCardList(new CreditCardHttpCallback(this, this));

	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// Paired with onPageStart and onResume in onResume under the same simple class name; a
		// resume with Gesture set to "2" skips that pair.
		MobclickAgent.onPageEnd(getClass().getSimpleName());
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		// When the Gesture extra is "2", this resume skips the idle check and the analytics start.
		// The flag is then cleared, so only one resume is skipped.
		if (extras != null && extras.containsKey("Gesture") && "2".equals(extras.getString("Gesture"))) {
			super.onResume();
			extras.putString("Gesture", "");
		} else {
			if (screenReceiver.shouldCheckIdle()) {
				AndroidApplication.startupTime = System.currentTimeMillis();
				// The value is in milliseconds since onStop last set resumeTime: resumeTime
				// 1000000 and now 1185000 give 185000, which passes the 180000 limit (three
				// minutes) and triggers re-verification.
				idleSeconds = (int) (AndroidApplication.startupTime - AndroidApplication.resumeTime);
				// 长时间没有操作，则要重新验证
				if (idleSeconds >= 180000L) {
					screenReceiver.clearIdleCheck();
					// There is no redirect without a known user ID.
					if (userId != null && !"".equals(userId)) {
						// 加载手机记忆的账户密码
						Map<String, String> savedAccount = SavedAccounts.loadSavedAccount(context, userId);
						// With saved credentials the user goes to gesture verification with USRID,
						// USRNO and the saved PWD plus userId entry; without them the login page
						// opens unless this page is the login page.
						if (!"".equals(savedAccount) && savedAccount != null) {
							// 获取本地账户保存记录
							extras.putString("USRID", userId);
							extras.putString("USRNO", userNo);
							ArrayList<Activity> activities = (ArrayList<Activity>) ActivityStack.activities;
							// When more than one page is open and the newest ActivityStack entry
							// is the login page, Gesture is "0" and this page finishes; otherwise
							// Gesture is "7" and this page stays underneath.
							if (activities.size() > 1
									&& activities.get(activities.size() - 1) instanceof LoginActivity) {
								extras.putString("Gesture", "0");
								extras.putString("PWD", savedAccount.get("PWD" + userId));
								openPageWithData(RegisterSetGestureActivity.class, extras, true);
							} else {
								extras.putString("Gesture", "7");
								extras.putString("PWD", savedAccount.get("PWD" + userId));
								openPageWithData(RegisterSetGestureActivity.class, extras, false);
							}
						} else {
							extras.putString("Gesture", "7");
							if (!(this instanceof LoginActivity)) {
								openPageWithData(LoginActivity.class, extras, false);
							}
						}
					}
				}
			}
			super.onResume();
			MobclickAgent.onPageStart(getClass().getSimpleName());
			MobclickAgent.onResume(this);
		}
	}

	/*
	 * 设置全局变量记录上次在后台的当前时间
	 * 
	 * @see android.app.Activity#onStop()
	 */
	@Override
	protected void onStop() {
		// After the superclass stop, the application-wide resumeTime takes the current time, and
		// onResume later subtracts it to measure idle time.
		super.onStop();
		// 记录离开界面的时间，用于判断空闲时长
		AndroidApplication.resumeTime = System.currentTimeMillis();
	}

}
