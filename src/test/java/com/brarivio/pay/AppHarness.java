package com.brarivio.pay;

import android.content.Context;

import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import org.json.JSONObject;
import org.robolectric.shadows.ShadowLooper;

import stubserver.PayServer;

/** Shared by the run driver and the tests: the replacement server, waiting for answers, SMS codes and push. */
public final class AppHarness {

    public static PayServer server;

    private AppHarness() {
    }

    /** Starts the replacement server on a free loopback port; it sets pay.server and pay.server.key. */
    public static PayServer startServer() throws Exception {
        if (server == null) server = new PayServer().start();
        return server;
    }

    /** Idles the main looper for about ms milliseconds while the request thread answers. */
    public static void await(long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        do {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        } while (System.currentTimeMillis() < end);
        ShadowLooper.idleMainLooper();
    }

    public static String lastSms(String phone) {
        return server.lastSms(phone);
    }

    /** Hands a message to the handler that the app gave the push stand-in. */
    public static void push(Context ctx, String json) throws Exception {
        PushAgent.getInstance(ctx).getMessageHandler().handleMessage(ctx, new UMessage(new JSONObject(json)));
    }
}
