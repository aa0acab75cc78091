/*
 * Queues network work from callers and hands it to one background worker thread. Results come back
 * through a main-looper handler to each caller's callback. Callers add tasks under this object's
 * lock and then notify the worker's monitor, while the worker removes them from the shared lists.
 */
package com.brarivio.pay.async;

import android.annotation.SuppressLint;
import android.os.Handler;

import com.brarivio.pay.http.request.BaseRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class RequestDispatcher {
	boolean running;
	private Runnable worker;
	@SuppressLint("HandlerLeak")
	Handler handler;
	List<MapTask> pendingTasks;
	List<RequestTask> requests;
	List<MapTask> pendingMapTasks;
	private static RequestDispatcher instance = null;
	private static Object lock = new Object();

	/**
	 * The constructor starts the worker thread.
	 */
	public RequestDispatcher() {
		this.running = false;
		this.worker = new DispatchLoop(this);
		this.handler = new ResultHandler(this);
		this.pendingTasks = new ArrayList<MapTask>();
		// These are synchronized lists because callers add from their own threads while the worker
		// removes from its thread.
		this.requests = Collections.synchronizedList(new ArrayList<RequestTask>());
		this.pendingMapTasks = Collections.synchronizedList(new ArrayList<MapTask>());
		// The flag is set true before the thread starts, so the worker loop does not exit on its
		// first check.
		this.running = true;
		(new Thread(this.worker)).start();
	}

	/**
	 * Builds the shared dispatcher, and with it the worker thread, on the first call; later calls
	 * return the same instance.
	 */
	public static RequestDispatcher getInstance() {
		if (instance == null) {
			synchronized (lock) {
				instance = new RequestDispatcher();
			}
		}
		return instance;
	}

	private synchronized void enqueueRequest(BaseRequest request,
			String urlType, Callback callback) {
		RequestTask task = new RequestTask(this);
		task.cancelled = false;
		task.request = request;
		task.callback = callback;
		// Both timeouts are 40 * 1000, that is 40000, for every task queued here.
		task.connectTimeout = 40 * 1000;
		task.readTimeout = 40 * 1000;
		task.tag = urlType;
		this.requests.add(task);
		// wake up the worker thread waiting on itself
		synchronized (this.worker) {
			this.worker.notify();
		}
	}

	private synchronized void enqueueMapTask(String url,
			Map<String, String> params, Callback callback) {
		MapTask task = new MapTask(this);
		task.multipart = false;
		task.url = url;
		task.params = params;
		task.callback = callback;
		task.connectTimeout = 40 * 1000;
		task.readTimeout = 40 * 1000;
		this.pendingMapTasks.add(task);
		synchronized (this.worker) {
			this.worker.notify();
		}
	}

	public final synchronized void execute(BaseRequest request, String urlType,
			Callback callback) {
		enqueueRequest(request, urlType, callback);
	}

	public final synchronized void executeMap(String url, Map<String, String> params,
			Callback callback) {
		enqueueMapTask(url, params, callback);
	}
}
