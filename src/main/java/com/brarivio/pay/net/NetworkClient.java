package com.brarivio.pay.net;

import android.os.Handler;
import android.os.Looper;

import com.brarivio.pay.async.Callback;
import com.brarivio.pay.sdk.util.ApiClient;

import java.util.Map;

/**
 * The older form-post client of the pending-order screens. Each call posts the map to the address
 * on its own thread and hands the parsed answer map (null on failure) to the callback on the main
 * thread.
 */
public final class NetworkClient {
    private static final NetworkClient instance = new NetworkClient();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static NetworkClient getInstance() {
        return instance;
    }

    public void post(final String url, final Map<String, String> params, final Callback callback) {
        new Thread() {
            @Override
            public void run() {
                final Map<String, Object> result = ApiClient.request(url, params, 40 * 1000, 40 * 1000, false);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onResult(result);
                    }
                });
            }
        }.start();
    }

    public void request(String url, Map<String, String> params, Callback callback) {
        post(url, params, callback);
    }
}
