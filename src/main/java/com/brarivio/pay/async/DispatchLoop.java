/*
 * Worker body for the dispatcher's thread. It drains queued request tasks and then map tasks,
 * making each network call on this thread and posting each finished task to the owner's handler.
 * It then waits on itself until an enqueue notifies it. Tasks are removed from index 0, so each
 * queue runs in insertion order.
 */
package com.brarivio.pay.async;

import android.os.Message;

import com.brarivio.pay.util.HttpClientUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

final class DispatchLoop implements Runnable {

	final RequestDispatcher owner;

	DispatchLoop(RequestDispatcher dispatcher) {
		this.owner = dispatcher;
	}

	@Override
	public final void run() {
		while (this.owner.running) {
			Message respMsg;
			while (this.owner.requests.size() > 0) {
				RequestTask task = this.owner.requests.remove(0);
				try {
					if (!task.cancelled) {
						// The response stays null for a cancelled task or when the call throws,
						// yet the task is still posted, so its callback receives null.
						task.response = HttpClientUtils.sendRequest(
								task.request, task.tag, task.connectTimeout,
								task.readTimeout);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				if (this.owner.handler != null) {
					respMsg = this.owner.handler.obtainMessage();
					// The value 1 marks a RequestTask and 0 a MapTask; the handler switches on
					// this value to pick the cast.
					respMsg.what = 1;
					respMsg.obj = task;
					this.owner.handler.sendMessage(respMsg);
				}
			}

			while (this.owner.pendingMapTasks.size() > 0) {
				MapTask pendingMapTask = this.owner.pendingMapTasks.remove(0);
				try {
					if (pendingMapTask.multipart) {
						Iterator<String> paramIterator = pendingMapTask.params
								.keySet().iterator();

						// parameters whose key starts with "image" hold file paths to upload
						Map<String, Object> fileParams = new HashMap<String, Object>();
						while (paramIterator.hasNext()) {
							String key = paramIterator.next();
							if (key.startsWith("image")) {
								File pic = new File(String
										.valueOf(pendingMapTask.params
												.get(key)));
								if (pic.exists()) {
									// Existing files get keys from the map's current size, so the
									// first found is "files0" and the next "files1". Paths that do
									// not exist are skipped and leave no gap.
									fileParams.put("files"
											+ fileParams.size(), pic);
								}
							}
						}
						Map<String, Object> result = HttpClientUtils
								.postMultipart(pendingMapTask.url,
										pendingMapTask.params, fileParams);
						pendingMapTask.result = result;
					} else {
						Map<String, Object> result = HttpClientUtils
								.callSoapService(pendingMapTask.url,
										pendingMapTask.params,
										pendingMapTask.connectTimeout);
						pendingMapTask.result = result;
					}

					Map<String, Object> map = pendingMapTask.result;

				} catch (Exception e) {
					e.printStackTrace();
				}
				if (this.owner.handler != null) {
					respMsg = this.owner.handler.obtainMessage();
					respMsg.what = 0;
					respMsg.obj = pendingMapTask;
					this.owner.handler.sendMessage(respMsg);
				}
			}

			synchronized (this) {
				try {
					// The queues are checked inside the same monitor that enqueue uses for notify.
					// A task added before this check is therefore seen, and one added after it
					// finds the thread already waiting, so no wakeup is lost.
					if (this.owner.pendingTasks.size() == 0
							&& this.owner.requests.size() == 0
							&& this.owner.pendingMapTasks.size() == 0) {
						this.wait();
					}
				} catch (InterruptedException ie) {
					ie.printStackTrace();
				}
			}
		}

	}
}
