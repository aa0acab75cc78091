package com.brarivio.pay.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.brarivio.pay.StyleableIds;

/**
 * 支持侧滑删除的ListView：向左滑动一行露出右侧按钮区，deleteItem 收起该行并通知删除监听器
 */
public class SwipeListView extends ListView {

	/** 是否可以侧滑 */
	private boolean deleteAble = true;

	/** 删除监听器，行收起后调用 */
	OnCompletedListener deleteListener;

	/** 收起动画结束后是否通知删除监听器 */
	boolean closeAfterSwipe;

	/** 是否显示右侧滑出按钮 */
	private boolean rightViewShown;

	/** 滑动区域宽度 */
	private int rightViewWidth;

	/** 当前与上一次触摸的列表项 */
	private View currentItemView, previousItemView;

	/** 按下时的坐标 */
	private float downX, downY;

	/** 水平、垂直滑动，未定时为null */
	private Boolean horizontalSwipe;

	public SwipeListView(Context context) {
		this(context, null);
	}

	public SwipeListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableIds.swipelistviewstyle);
		// Falls back to 200 px when the attribute is absent.
		rightViewWidth = (int) typedArray.getDimension(StyleableIds.swipelistviewstyle_right_width, 200f);
		typedArray.recycle();
	}

	/** 把该行滚动回原位 */
	private void scrollItem(View itemView, int targetX) {
		if (itemView != null) {
			Message msg = new SwipeScrollHandler(this).obtainMessage();
			msg.obj = itemView;
			msg.arg1 = itemView.getScrollX();
			msg.arg2 = targetX;
			msg.sendToTarget();
			rightViewShown = targetX != 0;
		}
	}

	/** 收起被删除的行，结束后通知删除监听器 */
	public void deleteItem(View itemView) {
		closeAfterSwipe = true;
		scrollItem(itemView, 0);
	}

	public int getRightViewWidth() {
		return rightViewWidth;
	}

	public void setDeleteAble(boolean deleteAble) {
		this.deleteAble = deleteAble;
	}

	public void setOnItemDeleteListener(OnCompletedListener listener) {
		this.deleteListener = listener;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (!deleteAble) {
			return false;
		}
		float x = ev.getX();
		float y = ev.getY();
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN: {
			horizontalSwipe = null;
			downX = x;
			downY = y;
			int position = pointToPosition((int) downX, (int) downY);
			if (position >= 0) {
				previousItemView = currentItemView;
				currentItemView = getChildAt(position - getFirstVisiblePosition());
			} else {
				// A touch outside any row keeps the current row and is never a horizontal swipe.
				previousItemView = currentItemView;
				horizontalSwipe = false;
			}
			break;
		}
		case MotionEvent.ACTION_MOVE:
			// Taps are filtered out: both axes must have moved 5 px.
			if (Math.abs(x - downX) >= 5f && Math.abs(y - downY) >= 5f) {
				return true;
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// A touch on another row, or left of the button area, closes the open row.
			if (rightViewShown && (previousItemView != currentItemView || x < getWidth() - rightViewWidth)) {
				scrollItem(previousItemView, 0);
			}
			break;
		default:
			break;
		}
		return super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (!deleteAble || currentItemView == null) {
			return super.onTouchEvent(ev);
		}
		float x = ev.getX();
		float y = ev.getY();
		switch (ev.getAction()) {
		case MotionEvent.ACTION_MOVE: {
			float dX = x - downX;
			float dY = y - downY;
			// The direction locks once an axis passes 30 px and is twice the other.
			if (horizontalSwipe == null && (Math.abs(dX) > 30f || Math.abs(dY) > 30f)) {
				if (Math.abs(dX) > Math.abs(dY) * 2f) {
					horizontalSwipe = true;
				} else if (Math.abs(dY) > Math.abs(dX) * 2f) {
					horizontalSwipe = false;
				}
			}
			if (horizontalSwipe == null) {
				break;
			}
			if (horizontalSwipe) {
				if (rightViewShown && previousItemView != currentItemView) {
					scrollItem(previousItemView, 0);
				}
				// On the row already open, the drag continues from the fully open offset.
				if (rightViewShown && previousItemView == currentItemView) {
					dX -= rightViewWidth;
				}
				if (dX < 0 && dX > -rightViewWidth) {
					currentItemView.scrollTo((int) -dX, 0);
				}
				return true;
			} else if (rightViewShown) {
				scrollItem(previousItemView, 0);
			}
			break;
		}
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			currentItemView.setPressed(false);
			setPressed(false);
			refreshDrawableState();
			if (horizontalSwipe == null || !horizontalSwipe) {
				if (rightViewShown) {
					scrollItem(previousItemView, 0);
				}
				break;
			}
			// Released more than half the button width to the left: the row opens fully.
			closeAfterSwipe = false;
			scrollItem(currentItemView, downX - x > rightViewWidth / 2 ? rightViewWidth : 0);
			// Consumed, so the swipe is not taken as an item click.
			return true;
		default:
			break;
		}
		return super.onTouchEvent(ev);
	}
}
