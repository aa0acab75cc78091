/*
 * Handler that turns worker messages back into callbacks: what 0 carries a FormRequest and passes
 * its response map, what 1 carries a TextRequest and passes its result, and any other code is
 * ignored.
 */
package com.brarivio.pay.sdk.queue;

import android.os.Handler;
import android.os.Message;

final class ResultHandler extends Handler {
	final RequestQueue queue;

	ResultHandler(RequestQueue queue) {
		super();
		this.queue = queue;
	}

	@Override
	public final void handleMessage(Message message) {
		switch (message.what) {
			case 0:
				FormRequest form = (FormRequest) message.obj;
				form.callback.onResult(form.response);
				break;
			case 1:
				TextRequest text = (TextRequest) message.obj;
				text.callback.onResult(text.result);
				break;
			default:
				break;
		}
	}
}
