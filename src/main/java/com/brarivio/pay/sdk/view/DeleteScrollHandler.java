package com.brarivio.pay.sdk.view;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.View;

@SuppressLint("HandlerLeak")
final class DeleteScrollHandler extends Handler {
	
	final SwipeListView listView;

	/** 滑动步长  */
	int scrollStep = 0;

	/** 是否正在滚动   */
	private boolean scrolling = false;

	/** 触摸视图   */
	View targetView;
	
	/** 起始x  */
	int currentX;

	int targetX;

	DeleteScrollHandler(SwipeListView listView) {
		this.listView = listView;
	}
	
	private void finishScroll() {
		scrolling = false; 
		scrollStep = 0;
		
		if (this.listView.autoDelete && this.listView.deleteListener != null) {
	        OnItemDeleteListener listener = this.listView.deleteListener;
		}
	}
	
	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		// A zero step means idle, so this message starts a new animation. Otherwise a start message
		// carrying a view is ignored, and an empty message is treated as the next frame.
		if (scrollStep != 0 && msg.obj != null) {
			return;
		}
		if (scrollStep == 0) {
			if (scrolling) {
				return;
			} else {
				scrolling = true;
			}
			targetView = (View) msg.obj;
			currentX = msg.arg1;
			targetX = msg.arg2;
			
			// The step is a tenth of the distance, truncated toward zero, e.g. 0 to 200 gives 20
			// and -25 gives -2.
			scrollStep = (int) ((targetX - currentX) * 10 * 1.0 / 100.0);
			if (scrollStep < 0 && scrollStep >= 0) {
				scrollStep = -1;
			} else if (scrollStep > 0 && scrollStep <= 0) {
				scrollStep = 1;
			}
			// Distances under 10 would truncate to a zero step, so they jump straight to the
			// target.
			if (Math.abs(targetX - currentX) < 10) {
				targetView.scrollTo(targetX, 0);
				finishScroll();
				return;
			}
		}
		
		currentX += scrollStep;
		boolean finished = (scrollStep > 0 && currentX > targetX) || (scrollStep < 0 && currentX < targetX);
		if (finished) {
			// Clamps any overshoot past the target.
			currentX = targetX;
		}
		
		targetView.scrollTo(currentX, 0);
		listView.invalidate();
		
		if (finished) {
			finishScroll();
		} else {
			// The next frame comes 10 ms later, using the stored fields.
			this.sendEmptyMessageDelayed(0, 10);
		}
	}

}
