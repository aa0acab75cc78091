/*
 * Owns the pending request lists, the result handler and a worker thread started in the
 * constructor. submit wraps its arguments in a TextRequest with both timeouts set to 50000,
 * appends it to pendingTexts and wakes the worker. The worker posts each finished request back
 * through the handler, which calls the request's callback.
 */
package com.brarivio.pay.sdk.queue;

import android.annotation.SuppressLint;
import android.os.Handler;

import com.brarivio.pay.sdk.http.request.BaseRequest;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("HandlerLeak")
public final class RequestQueue {
	List<FormRequest> pendingForms;
	List<FormRequest> pendingUploads;
	List<TextRequest> pendingTexts;

	Handler handler;
	private Runnable worker;
	boolean running = false;

	private static RequestQueue instance = null;
	private static Object lock = new Object();

	/**
	 * Lazily creates the shared queue on first call.
	 */
	public static RequestQueue getInstance() {
		if (instance == null) {
			synchronized (lock) {
				instance = new RequestQueue();
			}
		}
		return instance;
	}

	public RequestQueue() {
		// The no-argument Handler binds to the calling thread's looper, so results are delivered
		// on the thread that built the queue.
		this.handler = new ResultHandler(this);
		this.worker = new QueueWorker(this);

		this.running = true;
		pendingForms = new ArrayList<FormRequest>();
		pendingUploads = new ArrayList<FormRequest>();
		pendingTexts = new ArrayList<TextRequest>();

		// Every constructor call starts its own worker thread.
		Thread thread = new Thread(worker);
		thread.start();
	}

	private synchronized void enqueue(BaseRequest params, String responseClassName, ResultCallback callback) {
		TextRequest request = new TextRequest(this);
		request.cancelled = false;
		request.params = params;
		request.callback = callback;
		request.connectTimeout = 50000;
		request.readTimeout = 50000;
		request.responseClassName = responseClassName;

		pendingTexts.add(request);

		// notify needs the worker's monitor, and the worker waits on that same object.
		synchronized (worker) {
			worker.notify();
		}
	}

	/**
	 * 表单提交
	 * @param params
	 * @param responseClassName 返回数据的类名
	 * @param callback 请求成功会回调，结果 和失败都会，主线程回调
	 */
	public final synchronized void submit(BaseRequest params, String responseClassName, ResultCallback callback) {
		enqueue(params, responseClassName, callback);
	}
}
