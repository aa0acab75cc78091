/*
 * Stand-in for the Umeng push agent (com.umeng.message.PushAgent), an outside library that no
 * registry serves. There is no push service: the agent never registers, and only keeps the
 * handlers and callbacks the app gives it, so a test or the run driver can fetch them and
 * deliver a message (see UmengMessageHandler.handleMessage).
 */
package com.umeng.message;

import android.content.Context;

public class PushAgent {

    private static PushAgent instance;

    private UmengMessageHandler messageHandler;
    private UmengNotificationClickHandler notificationClickHandler;
    private IUmengRegisterCallback registerCallback;
    private IUmengUnregisterCallback unregisterCallback;
    private final TagManager tagManager = new TagManager();

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    public void setDebugMode(boolean debug) {
    }

    public void onAppStart() {
    }

    public void enable(IUmengRegisterCallback callback) {
        registerCallback = callback;
    }

    public void disable(IUmengUnregisterCallback callback) {
        unregisterCallback = callback;
    }

    public boolean isRegistered() {
        return false;
    }

    /** Without a registration there is nothing to bind the alias to. */
    public boolean addAlias(String alias, String type) {
        return false;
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
        registerCallback = callback;
    }

    public IUmengRegisterCallback getRegisterCallback() {
        return registerCallback;
    }

    public void setUnregisterCallback(IUmengUnregisterCallback callback) {
        unregisterCallback = callback;
    }

    public IUmengUnregisterCallback getUnregisterCallback() {
        return unregisterCallback;
    }

    public static class TagManager {

        public void add(String... tags) {
        }
    }
}
