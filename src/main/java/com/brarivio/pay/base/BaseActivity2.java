package com.brarivio.pay.base;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.Html;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.brarivio.pay.R;
import com.brarivio.pay.application.AndroidApplication;
import com.brarivio.pay.callback.IBackHandled;
import com.brarivio.pay.entity.ActivityStack;
import com.brarivio.pay.receiver.AppManager;
import com.brarivio.pay.util.LoadingDialogs;
import com.brarivio.pay.view.dialog.DoublePromptDialog;
import com.brarivio.pay.view.dialog.PromptDialog;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

public abstract class BaseActivity2 extends FragmentActivity implements IBackHandled {

    private BaseFragment backHandlingFragment;

    protected int counter = 0;

    // 加载loadingDialog
    public Dialog loadingDialog = null;

    // 启动intent
    protected Intent intent = null;

    // this
    protected Context context = null;

    // 启动intent携带的参数
    protected Bundle intentExtras = null;

    // time of the last back press
    private long lastBackPressTime = 0;

    public static DoublePromptDialog sharedDialog = null;

    // 普通弹出框
    public PromptDialog messageDialog = null;

    protected Html.ImageGetter localImageGetter = new LocalImageGetter(this);
    protected Html.ImageGetter networkImageGetter = new NetworkImageGetter(this);

    protected AppManager screenReceiver;

    @Override
    public void setSelectedFragment(BaseFragment fragment) {
        backHandlingFragment = fragment;
    }

    @Override
    public void onBackPressed() {
        // 查找是否有Fragment 在处理返回键的事件
        if (backHandlingFragment == null || !backHandlingFragment.handleBackPressed()) {

            // 如果没有直接处理则判断Fragment是否都已出栈 如果都已出栈则判断是否快速点击返回键超过2次
            if (getSupportFragmentManager().getBackStackEntryCount() == 0) {

                long time = System.currentTimeMillis();
                if (time - lastBackPressTime < 2000) {

                    for (int i = 0; i < ActivityStack.activities.size(); i++) {
                        if (null != ActivityStack.activities.get(i)) {
                            ActivityStack.activities.get(i).finish();
                        }
                    }

                } else {
                    Toast.makeText(this, getString(R.string.TOAST_TWICE_HOME),
                            Toast.LENGTH_SHORT).show();
                    lastBackPressTime = time;
                }
            } else {
                getSupportFragmentManager().popBackStack();
            }
        }
    }

    public final void dismissLoadingDialog() {
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.hide();
            }
        }
    }

    public final void showLoginPrompt(String message) {
        if (messageDialog == null) {
            messageDialog = PromptDialog.create(this);
        }

        if (!messageDialog.isShowing()) {
            messageDialog.setCancelable(false);
            messageDialog.setTitle(getString(R.string.DIALOG_COMMON_TITLE));
            messageDialog.setMessage(message);
            messageDialog.setOkButton(getString(R.string.sure),
                    new LoginClickListener2(this));
            messageDialog.show();
        }
    }

    public final Dialog createLoadingDialog() {
        return LoadingDialogs.createLoadingDialog(context);
    }

    public final void showRetryLoginPrompt(String message) {
        if (messageDialog == null) {
            messageDialog = PromptDialog.create(this);
        }
        if (!messageDialog.isShowing()) {
            messageDialog.setCancelable(false);
            messageDialog.setTitle(getString(R.string.DIALOG_COMMON_TITLE));
            messageDialog.setMessage(message);
            messageDialog.setOkButton(getString(R.string.sure), new RetryLoginClickListener(this));
            messageDialog.show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        context = this;
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 软键盘默认隐藏
        this.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        loadingDialog = LoadingDialogs.createLoadingDialog(context);

        intent = this.getIntent();
        intentExtras = intent.getExtras();

        screenReceiver = AppManager.getInstance();
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        registerReceiver(screenReceiver, filter); // 注册监听屏幕状态的BroadcastReceiver

        PushAgent.getInstance(context).onAppStart();
    }

    @Override
    protected void onDestroy() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if (messageDialog != null) {
            messageDialog.dismiss();
        }
        unregisterReceiver(screenReceiver);
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        AndroidApplication.resumeTime = System.currentTimeMillis();
        super.onStop();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getClass().getSimpleName());
        MobclickAgent.onResume(this);
    }

}
