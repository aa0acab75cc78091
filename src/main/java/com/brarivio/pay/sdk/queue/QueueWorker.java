/*
 * Background loop that drains the queue's three pending lists in turn: forms, then text requests,
 * then uploads. Each request is removed from the front of its list, sent through ApiClient, and
 * posted to the queue's handler with what set to 0 for forms and uploads or 1 for text requests,
 * so its callback runs on the handler's thread. After each pass it waits on itself while all three
 * lists are empty, and RequestQueue wakes it by notifying this same object.
 */
package com.brarivio.pay.sdk.queue;

import android.os.Message;

import com.brarivio.pay.sdk.util.ApiClient;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

final class QueueWorker implements Runnable {
	final RequestQueue queue;

	QueueWorker(RequestQueue queue) {
		this.queue = queue;
	}

	@Override
	public final void run() {
		// Loops while the queue's running flag is true; RequestQueue sets it to true before
		// starting this thread.
		while (queue.running) {
			while (queue.pendingForms.size() > 0) {
				// Takes from the front, so requests in one list are sent in the order they were
				// added.
				FormRequest request = queue.pendingForms.remove(0);

				try {
					if (request.useImages) {
						Iterator<String> iterator = request.params.keySet().iterator();
						Map<String, File> files = new HashMap<String, File>();
						String key;
						File file;
						while (iterator.hasNext()) {
							key = iterator.next();
							// Only params whose keys begin with image are read as file paths;
							// files that do not exist are skipped, and the rest are keyed by the
							// current map size, so two existing files become files0 and files1.
							if (key.startsWith("image")) {
								file = new File(String.valueOf(request.params.get(key)));
								if (file.exists()) {
									files.put("files" + files.size(), file);
								}
							}
						}
						request.response = ApiClient.uploadFiles(request.url, request.params, files);
					} else {
						request.response = ApiClient.request(request.url, request.params, request.connectTimeout,
								request.readTimeout, request.cached);
					}
				} catch (Exception e) {
					// Failures are only printed; the request is still posted with its response
					// left unset.
					e.printStackTrace();
				}

				if (queue.handler != null) {
					Message message = queue.handler.obtainMessage();
					message.what = 0;
					message.obj = request;
					queue.handler.sendMessage(message);
				}
			}

			while (queue.pendingTexts.size() > 0) {
				TextRequest request = queue.pendingTexts.remove(0);

				try {
					// A cancelled request skips the network call but is still posted, so its
					// callback receives a null result.
					if (!request.cancelled) {
						request.result = ApiClient.send(request.params, request.responseClassName, request.connectTimeout,
								request.readTimeout);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

				if (queue.handler != null) {
					Message message = queue.handler.obtainMessage();
					message.what = 1;
					message.obj = request;
					queue.handler.sendMessage(message);
				}
			}

			while (queue.pendingUploads.size() > 0) {
				FormRequest request = queue.pendingUploads.remove(0);

				try {
					if (request.useImages) {
						Iterator<String> iterator = request.params.keySet().iterator();
						Map<String, File> files = new HashMap<String, File>();
						String key;
						File file;
						while (iterator.hasNext()) {
							key = iterator.next();
							if (key.startsWith("image")) {
								file = new File(String.valueOf(request.params.get(key)));
								if (file.exists()) {
									files.put("files" + files.size(), file);
								}
							}
						}
						request.response = ApiClient.uploadFiles(request.url, request.params, files);
					} else {
						// Uploads without files go through the SOAP call, which gets only the
						// connect timeout.
						request.response = ApiClient.callSoapService(request.url, request.params,
								request.connectTimeout);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

				if (queue.handler != null) {
					Message message = queue.handler.obtainMessage();
					message.what = 0;
					message.obj = request;
					queue.handler.sendMessage(message);
				}
			}

			// Waits on this worker, the object RequestQueue notifies; the empty check keeps it
			// from sleeping when requests arrived during the pass.
			synchronized (this) {
				try {
					if (queue.pendingForms.size() == 0 && queue.pendingTexts.size() == 0
							&& queue.pendingUploads.size() == 0) {
						wait();
					}
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
	}
}
