package com.brarivio.pay.async;

import android.os.Handler;
import android.os.Message;

/**
 * Runs on the main Looper, whichever thread built the dispatcher, so callbacks run there and not
 * on the worker.
 */
final class ResultHandler extends Handler {
	   final RequestDispatcher owner;

	   ResultHandler(RequestDispatcher dispatcher) {
	      super(android.os.Looper.getMainLooper());
	      this.owner = dispatcher;
	   }

	   @Override
	   public final void handleMessage(Message msg) {
	      switch(msg.what) {
	      case 0:
	         MapTask mapTask = (MapTask)msg.obj;
	         mapTask.callback.onResult(mapTask.result);
	         return;
	      case 1:
	         RequestTask requestTask = (RequestTask)msg.obj;
	         requestTask.callback.onResult(requestTask.response);
	         return;
	      // Other message codes are ignored.
	      default:
	      }
	   }
	}
