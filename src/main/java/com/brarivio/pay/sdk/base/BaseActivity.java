/*
 * Base for the SDK's screens, giving each one a loading dialog, a reusable prompt dialog for
 * confirmations, toasts, extras packing for started activities and a screen-event receiver.
 * onCreate builds the loading dialog and registers the singleton ScreenReceiver, and onDestroy
 * dismisses the dialogs, unregisters the receiver and drops the activity from ActivityStack.
 * onStop records a time in SdkApplication, and onResume compares it with the current time to
 * decide whether to mark the static gestureParams bundle after a long absence. Result codes 12 and
 * 101 are forwarded to the caller, closing each activity in turn.
 */
package com.brarivio.pay.sdk.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarivio.pay.sdk.AnimRes;
import com.brarivio.pay.sdk.LayoutIds;
import com.brarivio.pay.sdk.ResourceIds;
import com.brarivio.pay.sdk.StyleIds;
import com.brarivio.pay.sdk.ViewIds;
import com.brarivio.pay.sdk.app.SdkApplication;
import com.brarivio.pay.sdk.dialog.BaseDialog;
import com.brarivio.pay.sdk.dialog.PromptDialog;
import com.brarivio.pay.sdk.entity.ActivityStack;
import com.brarivio.pay.sdk.receiver.ScreenReceiver;
import com.brarivio.pay.sdk.util.ToastUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public abstract class BaseActivity extends Activity {
    // 手势密码传递数据
    public static Bundle gestureParams = null;
    public static BaseDialog commonDialogHolder = null;
    /**
     * Set in onCreate to the simple name of the concrete subclass.
     */
    protected String className;
    protected Intent intent = null;
    /**
     * onResume writes the gesture marker on timeout only when this holds a non-empty string.
     */
    protected String gestureKey = null;
    /**
     * Html.fromHtml can take either getter: the local one treats img sources as drawable resource
     * ids, the remote one treats them as URLs.
     */
    protected Html.ImageGetter localImageGetter = new LocalImageGetter(this);
    protected Html.ImageGetter remoteImageGetter = new RemoteImageGetter(this);
    protected ScreenReceiver screenReceiver;
    protected int dialogState = 0;
    /**
     * Holds milliseconds, not seconds: the gap between the last onStop and a resume that followed
     * a recorded leave.
     */
    public int elapsedSeconds;
    /**
     * Set to this in onCreate, and createLoadingDialog and the start helpers rely on it, so they
     * need onCreate to have run.
     */
    public Context activityContext = null;
    /**
     * Created lazily by showConfirmDialog and reused; DialogConfirmListener dismisses it on
     * confirm, and onDestroy dismisses it too.
     */
    public PromptDialog commonDialog = null;
    /**
     * Built in onCreate and kept for the activity's life; hideLoading only hides it so showLoading
     * can show it again.
     */
    public Dialog loadingDialog = null;

    // Bundle传递数据
    @SuppressWarnings({"rawtypes", "unchecked"})
    private static void putExtraByType(Intent intent, Object paras) {
        if (paras != null) {
            if (paras instanceof Integer) {
                intent.putExtra("paras", (Integer) paras);
            } else if (paras instanceof String) {
                intent.putExtra("paras", (String) paras);
            } else if (paras instanceof Boolean) {
                intent.putExtra("paras", (Boolean) paras);
            } else if (paras instanceof Character) {
                intent.putExtra("paras", (Character) paras);
            } else if (paras instanceof Byte) {
                intent.putExtra("paras", (Byte) paras);
            } else if (paras instanceof Double) {
                intent.putExtra("paras", (Double) paras);
            } else if (paras instanceof Float) {
                intent.putExtra("paras", (Float) paras);
            } else if (paras instanceof Long) {
                intent.putExtra("paras", (Long) paras);
            } else if (paras instanceof StringBuffer) {
                intent.putExtra("paras", paras.toString());
            } else if (paras instanceof Bundle) {
                intent.putExtras((Bundle) paras);
            } else if (paras instanceof ArrayList) {
                ArrayList list = (ArrayList) paras;
                if (list != null && list.size() != 0) {
                    // The list type is chosen by the last element only: ["a", 5] goes in as an
                    // Integer list and [5, "a"] as a String list; an empty list adds nothing.
                    if (list.get(list.size() - 1) instanceof Integer) {
                        intent.putIntegerArrayListExtra("paras", (ArrayList) paras);
                    } else {
                        intent.putStringArrayListExtra("paras", (ArrayList) paras);
                    }
                }
            } else if (paras instanceof Map) {
                // Map keys are cast to String, so any other key type throws ClassCastException.
                // Each value is tested against every type and at most one matches, so a Character
                // value is dropped.
                Map map = (Map) paras;
                Iterator it = ((Map) paras).keySet().iterator();
                Bundle bundle = new Bundle();
                while (it.hasNext()) {
                    String key = (String) it.next();
                    Object obj = map.get(key);
                    if (obj instanceof Integer) {
                        bundle.putInt(key, (Integer) obj);
                    }
                    if (obj instanceof String) {
                        bundle.putString(key, (String) obj);
                    }
                    if (obj instanceof Boolean) {
                        bundle.putBoolean(key, (Boolean) obj);
                    }
                    if (obj instanceof Byte) {
                        bundle.putByte(key, (Byte) obj);
                    }
                    if (obj instanceof Double) {
                        bundle.putDouble(key, (Double) obj);
                    }
                    if (obj instanceof Float) {
                        bundle.putFloat(key, (Float) obj);
                    }
                    if (obj instanceof Long) {
                        bundle.putLong(key, (Long) obj);
                    }
                    if (obj instanceof StringBuffer) {
                        bundle.putString(key, obj.toString());
                    }
                    if (obj instanceof ArrayList) {
                        ArrayList list = (ArrayList) obj;
                        // Same last-element rule as for a top-level list; an empty list writes
                        // nothing for that key.
                        if (list != null && list.size() != 0) {
                            if (list.get(list.size() - 1) instanceof Integer) {
                                bundle.putIntegerArrayList(key, list);
                            } else {
                                bundle.putStringArrayList(key, list);
                            }
                        } else {
                            continue;
                        }
                    }
                }
                // All entries go into one Bundle merged into the extras, so a key already present
                // in the intent is replaced.
                intent.putExtras(bundle);
            }
        }
    }

    /**
     * 保存手势参数
     *
     * @param bundle
     */
    public static void setGestureParams(Bundle bundle) {
        // Replaces the static bundle shared by every BaseActivity; onResume reads and rewrites its
        // "Gesture" entry.
        gestureParams = bundle;
    }

    /**
     * Inflates with activityContext, so that field must already be set. The spinner animation
     * starts before the dialog is shown, and the dialog's content is the dialog_view LinearLayout,
     * filling the window.
     */
    private Dialog createLoadingDialog(int dialogId) {

        View v = LayoutInflater.from(activityContext).inflate(dialogId, null);
        LinearLayout layout = (LinearLayout) v.findViewById(ViewIds.dialog_view);
        ImageView loadingImage = (ImageView) v.findViewById(ViewIds.img);
        Animation loadingAnim = AnimationUtils.loadAnimation(activityContext, AnimRes.bfbpay_anim_loading);

        loadingImage.startAnimation(loadingAnim);
        Dialog loadingDialog = new Dialog(activityContext, StyleIds.loading_dialog);// 创建自定义样式dialog
        loadingDialog.setCancelable(false);// 不可以用“返回键”取消
        loadingDialog.setContentView(layout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));// 设置布局

        return loadingDialog;
    }

    /**
     * finish only requests closing, and the onDestroy that follows removes each BaseActivity from
     * ActivityStack.activities.
     */
    public static void finishAllActivities() {
        List<Activity> activitys = ActivityStack.getActivities();
        if (activitys.size() > 0) {
            for (int i = 0; i < activitys.size(); i++) {
                activitys.get(i).finish();
            }
        }
    }

    /**
     * 显示一条 ID 指定的消息 Toast
     *
     * @param resId 消息字符串 res id
     */
    public final void showToastById(final int resId) {
        ToastUtils.showCenteredResId(getApplicationContext(), resId);
    }

    /**
     * activity 跳转
     *
     * @param cls
     */
    public final void startActivityAndFinish(final Class<?> cls) {
        // Starts the next screen, then finishes this one so it leaves the back stack.
        startActivity(new Intent(activityContext, cls));
        finish();
    }

    /**
     * activity 跳转
     *
     * @param cls
     * @param paras
     * @param requestCode
     */
    public final void startActivityForResultWithParams(final Class<?> cls, final Object paras, final int requestCode) {
        Intent intent = new Intent();
        intent.setClass(activityContext, cls);
        // Extras are added only for a non-null paras; putExtraByType decides how each type is
        // stored.
        if (paras != null) {
            putExtraByType(intent, paras);
        }
        startActivityForResult(intent, requestCode);
    }

    /**
     * 显示确认框
     *
     * @param text
     * @param callback
     */
    public final void showConfirmDialog(final String text, final ConfirmCallback callback) {
        // One prompt dialog per activity, reused for later confirmations.
        if (commonDialog == null) {
            commonDialog = PromptDialog.show(this);
        }

        // While the dialog is already showing, the call does nothing, so a second message is
        // dropped, not queued.
        if (!commonDialog.isShowing()) {
            commonDialog.setCancelable(false); // 不可以用“返回键”取消

            // 标题
            commonDialog.setTitle(
                    getString(ResourceIds.DIALOG_COMMON_TITLE));

            // 提示信息
            PromptDialog.setMessage(text);

            // 确定按钮
            PromptDialog.setButton(getString(ResourceIds.sure),
                    new DialogConfirmListener(this, callback));

            // 打开消息提示对话框
            commonDialog.show();
        }
    }

    /**
     * 设置标题
     *
     * @param resId 资源id
     */
    protected final void setTitleById(final int resId) {
        // Must run after setContentView; a layout without tv_title makes this a no-op.
        TextView title = (TextView) findViewById(ViewIds.tv_title);
        if (title != null) {
            title.setText(this.getResources().getString(resId));
        }
    }

    /**
     * 显示一条 Toast 消息, 居中显示
     *
     * @param text 要显示的消息字符串
     */
    @SuppressLint("ShowToast")
    public final void showToast(final String text) {
        ToastUtils.showToast(getApplicationContext(), text, 10000, Gravity.CENTER);
    }

    public final void showLoading() {
        // onCreate already builds the dialog, so this only matters if the field was cleared.
        if (loadingDialog == null) {
            loadingDialog = createLoadingDialog(LayoutIds.bfbpay_activity_loading_common);
        }
        loadingDialog.show();
    }

    public final void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            // hide keeps the dialog for the next showLoading; onDestroy dismisses it for good.
            loadingDialog.hide();
        }
    }

    /* (non-Javadoc)
     * @see android.app.Activity#onActivityResult(int, int, android.content.Intent)
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Codes 12 and 101 are passed back unchanged and this activity finishes, so a chain of
        // BaseActivity screens unwinds one by one. Other codes are left to subclasses.
        if (resultCode == 12) {
            setResult(12, data);
            finish();
        } else if (resultCode == 101) {
            setResult(resultCode, data);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before content is set, so subclasses call super.onCreate
        // before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Assigned before the loading dialog is built, because createLoadingDialog inflates and
        // styles with activityContext.
        activityContext = this;
        loadingDialog = createLoadingDialog(LayoutIds.bfbpay_activity_loading_common);

        // get intent object for new screen
        intent = getIntent();
        // name of the class you inherit
        className = getClass().getSimpleName();

        // 屏幕锁的操作
        screenReceiver = ScreenReceiver.getInstance();
        // 注册广播接收者
        IntentFilter filter = new IntentFilter();

        filter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        // 屏幕灭屏广播
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        // Every instance registers the same singleton for system-dialog-close and screen-off
        // broadcasts; onDestroy unregisters it for this activity.
        registerReceiver(screenReceiver, filter);
    }

    @Override
    protected void onDestroy() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if (commonDialog != null) {
            commonDialog.dismiss();
        }
        // Pairs with registerReceiver in onCreate. The dialogs are dismissed first so no window
        // stays attached to the destroyed activity.
        unregisterReceiver(screenReceiver);
        // Removes only this instance, leaving other screens in ActivityStack for
        // finishAllActivities.
        if (ActivityStack.activities.contains(this)) {
            ActivityStack.activities.remove(this);
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        // 手势密码操作
        if (!(gestureParams != null && gestureParams.containsKey("Gesture") && "2"
                .equals(gestureParams.getString("Gesture")))) {
            // Reached unless the gesture bundle holds "2"; the timeout check needs the receiver to
            // have recorded that the user left.
            if (screenReceiver.isLeaveRecorded()) {
                SdkApplication.resumeTimeMillis = System.currentTimeMillis();
                // 距上次 onStop 的毫秒数
                elapsedSeconds = (int) (SdkApplication.resumeTimeMillis - SdkApplication.stopTimeMillis);
                // 180000 ms is three minutes: a stop at 1000 and a resume at 181000 give 180000.
                // That clears the leave record and, with a non-empty gestureKey, sets "Gesture" to
                // "7" in the shared bundle.
                if (elapsedSeconds >= 180000) {
                    screenReceiver.clearLeaveRecord();
                    if (gestureKey != null && !"".equals(gestureKey)) {
                        gestureParams.putString("Gesture", "7");
                    }
                }
            }
            super.onResume();
        } else {
            super.onResume();
            // A value of "2" skips the timeout check only once: it is reset to an empty string
            // after super.onResume, so the next resume checks again.
            gestureParams.putString("Gesture", "");
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Every BaseActivity writes this same static field, so it holds the time of the most
        // recent onStop on any screen.
        SdkApplication.stopTimeMillis = System.currentTimeMillis();
    }
}
