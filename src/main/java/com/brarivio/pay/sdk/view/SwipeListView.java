/*
 * ListView whose rows slide left to reveal a right-hand area of rightViewWidth pixels.
 * onInterceptTouchEvent records where a press lands and which row it hits, then takes over the
 * gesture after 5 px of movement; onTouchEvent decides once whether the drag is horizontal,
 * scrolls the row while dragging, and on release either opens the row or springs it back. Each
 * animation runs through a new DeleteScrollHandler message holding the row, its start scroll and
 * its target scroll. Setting deleteAble to false turns off this swipe handling in both touch
 * methods.
 */
package com.brarivio.pay.sdk.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.brarivio.pay.sdk.Styleables;

/**
 * 支持侧滑删除功能的ListView
 */
public class SwipeListView extends ListView {
	
	private final int maxSwipeDistance = 100;

	private final int minSwipeStep = 10;  

	/** 是否可以删除  */
	private boolean deleteAble = true;

	/** 删除监听器    */
	OnItemDeleteListener deleteListener;

	/** 自动删除标志   */
	boolean autoDelete;
	
	/** 是否显示右侧滑出按钮  */
	private boolean rightViewShown;

	/** 滑动区域宽度   */
	private int rightViewWidth;

	/** 当前与上一次触摸的列表项 */
	private View currentItemView, previousItemView;

	/** 按下时的坐标 */
	private float downX, downY;

	/**水平、垂直滑动  */
	private Boolean horizontalSwipe;

	public SwipeListView(Context context) {
		this(context, null);
	}

	public SwipeListView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public SwipeListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		 TypedArray typedArray = context.obtainStyledAttributes(attrs,  
	                Styleables.sdk_swipelistviewstyle);  
		 // Index 0 of the styleable gives the reveal width, 200 px when the attribute is absent.
		 rightViewWidth = (int)typedArray.getDimension(0, 200f);  
		 typedArray.recycle();
	}


	/**
	 * Animates the given row back to scroll 0; does nothing while no row has been touched.
	 */
	private void closeRightView(View childAt4Position) {
		if (currentItemView != null) {

			// down do anim
			Message msg =  new DeleteScrollHandler(this).obtainMessage();
			//把其添加到消息队列中，达到马上被处理的目标  
			msg.obj = childAt4Position;
			msg.arg1 = childAt4Position.getScrollX();
			msg.arg2 = 0;
			msg.sendToTarget();
			rightViewShown = false;
		}
	}

	public void deleteItem(View itemView) {
		closeRightView(itemView);
	}


	public int getRightViewWidth() {
		return rightViewWidth;
	}

	public boolean isDeleteAble() {
		return deleteAble;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		boolean result = false;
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

			// The adapter position is turned into a child index by subtracting the first visible
			// position.
			int position = pointToPosition((int)downX, (int)downY);
	        // A touch outside any row (negative position) keeps the current row and is never
	        // treated as a horizontal swipe.
	        if (position >= 0) {
	        	int childAt4Position = position - getFirstVisiblePosition();
	        	View touchItemView = getChildAt(childAt4Position);
	        	
	        	previousItemView = currentItemView;
	        	currentItemView = touchItemView;
	        } else {
	        	previousItemView = currentItemView;
	        	horizontalSwipe = false;
	        }

			break;
		}
		case MotionEvent.ACTION_MOVE: {

			float dX = x - downX;
			float dY = y - downY;
			// Intercepts once either axis has moved at least 5 px.
			if (Math.abs(dX) >= 5f || Math.abs(dY) >= 5f) { // 过滤点击操作
				// Claiming the gesture after 5 px lets onTouchEvent receive the rest of the moves.
				return true;
			}
			break;
		}
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL: {
			if (rightViewShown) {
				// A release on another row or left of the revealed area closes the open row; with
				// a 1080 px wide list and width 200, any x below 880 closes it.
				if (previousItemView != currentItemView
						|| (x < this.getWidth() - rightViewWidth)) {
					closeRightView(previousItemView);
				}
			}
			break;
		}

		default:
			break;
		}

		result = super.onInterceptTouchEvent(ev);
		return result;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		boolean result = false;
		if (!deleteAble) {
			return super.onTouchEvent(ev);
		}

		float x = ev.getX();
		float y = ev.getY();

		switch (ev.getAction()) {
		case MotionEvent.ACTION_MOVE: {

			float dX = x - downX;
			float dY = y - downY;

			// Direction is decided once, after 30 px on either axis, and needs one axis to exceed
			// twice the other: dX -60 with dY 20 is horizontal, while dX 40 with dY 30 stays
			// undecided.
			if (horizontalSwipe == null && (Math.abs(dX) > 30f || Math.abs(dY) > 30f)) {
                if (Math.abs(dX) > Math.abs(dY) * 2f) {
                    horizontalSwipe = true;
                } else if (Math.abs(dY) > Math.abs(dX) * 2f) {
                    horizontalSwipe = false;
                }
            }
			if (horizontalSwipe == null) break;
			if (horizontalSwipe) {
				if (rightViewShown && previousItemView != currentItemView) {
					closeRightView(previousItemView);
					rightViewShown = true;
				}

				if (rightViewShown && previousItemView == currentItemView) {
					// Continues from the open position: with width 200, dragging 50 px right makes
					// dX -150, scrolling the row to 150.
					dX -=  rightViewWidth ;
				}


				// Scrolls only strictly between closed and fully open.
				if(dX < 0 && dX > -rightViewWidth){
					currentItemView.scrollTo((int) -dX, 0);
				}
				return true;
			} else {
				if (rightViewShown) {
					closeRightView(previousItemView);
				}
			}
			break;
		}
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL: {
			
			if (currentItemView != null) {
				currentItemView.setPressed(false);
				setPressed(false);
				refreshDrawableState();
			}
			
			if (rightViewShown) {
				closeRightView(previousItemView);
			}
			
			
			if (horizontalSwipe == null || !horizontalSwipe) break;

			// Opens the row when it is dragged left more than half the width, more than 100 px for
			// width 200; otherwise it springs back.
			if (downX - x > rightViewWidth / 2) {
				
				View view = currentItemView;
				
				Message msg = new DeleteScrollHandler(this).obtainMessage();
				//把其添加到消息队列中，达到马上被处理的目标  
				msg.obj = view;
				msg.arg1 = view.getScrollX();
				msg.arg2 =rightViewWidth;
				msg.sendToTarget();
				rightViewShown = true;
				return true;

			} else {
				closeRightView(currentItemView);
				return true;
			}
		}

		default:
			break;
		}

		result = super.onTouchEvent(ev);

		return result;
	}

	public void setDeleteAble(boolean deleteAble) {
		this.deleteAble = deleteAble;
	}


	public void setOnItemDeleteListener(OnItemDeleteListener listener) {
		this.deleteListener = listener;
	}

	public void setRightViewWidth(int rightViewWidth) {
		this.rightViewWidth = rightViewWidth;
	}

}
