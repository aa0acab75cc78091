/*
 * One typed request job: the worker fills response unless the task is cancelled, then the handler
 * passes it to callback.
 */
package com.brarivio.pay.async;

import com.brarivio.pay.http.request.BaseRequest;
import com.brarivio.pay.http.response.BaseResponse;

final class RequestTask {
   String tag;
   BaseRequest request;
   BaseResponse response;
   Callback callback;
   int connectTimeout;
   int readTimeout;
   boolean cancelled;
   final RequestDispatcher owner;

   RequestTask(RequestDispatcher owner) {
      this.owner = owner;
      this.cancelled = false;
   }

   /**
    * Tasks are equal when the hash codes of request and tag match; timeouts, callback and
    * cancelled are ignored.
    */
   @Override
   public final boolean equals(Object obj) {
      RequestTask task = (RequestTask)obj;
      return task.request.hashCode() == this.request.hashCode() && task.tag.hashCode() == this.tag.hashCode();
   }
}
