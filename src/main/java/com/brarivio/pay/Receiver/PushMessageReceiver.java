/*
 * Listens for Baidu push callbacks and keeps the app's saved bind state in step with them. onBind
 * saves true when errorCode is 0, then calls BaiduBinder.bind whenever the stored
 * "alreadyBindBaidu" value is not "yes". onUnbind saves false on success. The pass-through message
 * and notification-click callbacks parse their custom content as JSON and look up "mykey". The tag
 * callbacks only build a description string.
 */
package com.brarivio.pay.Receiver;

import android.content.Context;
import android.text.TextUtils;

import com.brarivio.pay.utils.BaiduBinder;
import com.brarivio.pay.utils.BindStateSaver;
import com.brarivio.pay.util.UserInfoStore;
import com.baidu.frontia.api.FrontiaPushMessageReceiver;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>
 * 百度推送消息的监听
 * </p>
 */

public class PushMessageReceiver extends FrontiaPushMessageReceiver {

    /**
     * 绑定结果回调，errorCode 为 0 表示绑定成功。
     */
    @Override
    public void onBind(Context context, int errorCode, String appid,
                       String userId, String channelId, String requestId) {
        new StringBuilder("==========================onBind errorCode=").append(errorCode)
                .append(" appid=").append(appid).append(" userId=").append(userId)
                .append(" channelId=").append(channelId).append(" requestId=").append(requestId);

        // Only a successful bind is recorded. A failed bind leaves whatever state BindStateSaver
        // already holds, so it does not clear an earlier success.
        if (errorCode == 0) {
            BindStateSaver.saveBindState(
                    context, true);
        }
        // 尚未绑定过百度时进行绑定
        if (!"yes".equals(UserInfoStore.getUserInfo(context, "alreadyBindBaidu"))) {
            // This check is independent of errorCode, so it runs after failed binds too. Only the
            // exact string "yes" skips it; a null or any other stored value calls BaiduBinder.bind
            // again.
            BaiduBinder.bind(context);
        }
    }

    @Override
    public void onDelTags(Context context, int errorCode, List<String> successTags,
                          List<String> failTags, String requestId) {
        new StringBuilder("onDelTags errorCode=").append(errorCode).append(" sucessTags=")
                .append(successTags).append(" failTags=").append(failTags)
                .append(" requestId=").append(requestId);

    }

    @Override
    public void onListTags(Context context, int errorCode, List<String> tags,
                           String requestId) {
        new StringBuilder("onListTags errorCode=").append(errorCode).append(" tags=").append(tags);

    }

    @Override
    public void onMessage(Context context, String message,
                          String customContentString) {
        new StringBuilder("透传消息 message=\"").append(message)
                .append("\" customContentString=").append(customContentString);

        // TextUtils.isEmpty is true for both null and "", so no JSONObject is built from missing
        // content.
        if (!TextUtils.isEmpty(customContentString)) {
            try {
                // The JSONObject constructor throws JSONException when the text is not a JSON
                // object, for example plain text like "hello". The catch below handles it.
                JSONObject customJson = new JSONObject(customContentString);
                // isNull is true both when "mykey" is absent and when it maps to JSON null. That
                // keeps getString, which throws on a missing key, from being reached in either
                // case.
                if (!customJson.isNull("mykey")) {
                    customJson.getString("mykey");
                }
            } catch (JSONException e) {
                // The parse failure is printed and swallowed, so the push callback still returns
                // normally.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onNotificationClicked(Context context, String title, String description,
                                      String customContent) {
        new StringBuilder("通知点击 title=").append(title).append(" description=")
                .append(description).append(" customContent=").append(customContent);

        // Same guard and parse as onMessage, applied to the customContent of a tapped
        // notification.
        if (!TextUtils.isEmpty(customContent)) {
            try {
                JSONObject customJson = new JSONObject(customContent);
                if (!customJson.isNull("mykey")) {
                    customJson.getString("mykey");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onSetTags(Context context, int errorCode, List<String> successTags,
                          List<String> failTags, String requestId) {
        new StringBuilder("onSetTags errorCode=").append(errorCode).append(" sucessTags=")
                .append(successTags).append(" failTags=").append(failTags)
                .append(" requestId=").append(requestId);

    }

    @Override
    public void onUnbind(Context context, int errorCode, String requestId) {
        new StringBuilder("onUnbind errorCode=").append(errorCode).append(" requestId = ").append(requestId);
        // 记录解绑成功的状态
        if (errorCode == 0) {
            // Only a successful unbind flips the saved state to false; a failed unbind keeps the
            // previous value.
            BindStateSaver.saveBindState(
                    context, false);
        }
    }

}
