/*
 * A GridView that measures itself tall enough to show every row rather than a scrolling window.
 */
package com.brarivio.pay.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 自定义GridView控件，重写onMeasure方法，使GridView高度自适应
 * 
 */
public class CustomGridView extends GridView
{
	public CustomGridView(Context context)
	{
		super(context);
	}

	public CustomGridView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public CustomGridView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
	}

	/**
	 * Integer.MAX_VALUE >> 2 is the largest size a MeasureSpec can carry, because its top two bits
	 * hold the mode. With AT_MOST the grid takes its full content height up to that limit.
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		// 高度取最大值，使全部行都显示出来
		int heightSpec = MeasureSpec.makeMeasureSpec(
				Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		// 将两个值传入，自身会调用onMeasure方法重新绘制
		super.onMeasure(widthMeasureSpec, heightSpec);
	}
}
