/*
 * Stand-in for the Umeng push agent (com.umeng.message.PushAgent), an outside library that no
 * registry serves. There is no push service: enable registers at once under the device's
 * registration id (UmengRegistrar) and calls the app back; the agent keeps the handlers the app
 * gives it, so a test or the run driver can fetch them and deliver a message (see
 * UmengMessageHandler.handleMessage).
 */
package com.umeng.message;

import android.content.Context;

public class PushAgent {

    private static PushAgent instance;

    private Context context;
    private boolean registered;

    private UmengMessageHandler messageHandler;
    private UmengNotificationClickHandler notificationClickHandler;
    private final TagManager tagManager = new TagManager();

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        instance.context = context.getApplicationContext();
        return instance;
    }

    public void setDebugMode(boolean debug) {
    }

    public void onAppStart() {
    }

    public void enable(IUmengRegisterCallback callback) {
        registered = true;
        if (callback != null) {
            callback.onRegistered(UmengRegistrar.getRegistrationId(context));
        }
    }

    public void disable(IUmengUnregisterCallback callback) {
        registered = false;
        if (callback != null) {
            callback.onUnregistered(UmengRegistrar.getRegistrationId(context));
        }
    }

    public boolean isRegistered() {
        return registered;
    }

    /** An alias can only be bound while registered. */
    public boolean addAlias(String alias, String type) {
        return registered;
    }

    public TagManager getTagManager() {
        return tagManager;
    }

    public void setMessageHandler(UmengMessageHandler handler) {
        messageHandler = handler;
    }

    public UmengMessageHandler getMessageHandler() {
        return messageHandler;
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        notificationClickHandler = handler;
    }

    public UmengNotificationClickHandler getNotificationClickHandler() {
        return notificationClickHandler;
    }

    public void setRegisterCallback(IUmengRegisterCallback callback) {
    }

    public void setUnregisterCallback(IUmengUnregisterCallback callback) {
    }

    public static class TagManager {

        public void add(String... tags) {
        }
    }
}
