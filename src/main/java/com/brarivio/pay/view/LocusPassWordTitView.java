package com.brarivio.pay.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 手势密码的小预览图：3x3 的点，已选中的点实心显示。
 */
public class LocusPassWordTitView extends View {

	private final List<Integer> checkedNumbers = new ArrayList<Integer>();
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public LocusPassWordTitView(Context context) {
		super(context);
	}

	public LocusPassWordTitView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setCheckedPoint(List<LocusPoint> points) {
		checkedNumbers.clear();
		for (LocusPoint point : points)
			checkedNumbers.add(point.row * 3 + point.column);
		invalidate();
	}

	public void reset() {
		checkedNumbers.clear();
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float cell = Math.min(getWidth(), getHeight()) / 3f;
		paint.setStrokeWidth(cell / 15);
		paint.setColor(Color.parseColor("#28BDCD"));
		for (int i = 0; i < 9; i++) {
			paint.setStyle(checkedNumbers.contains(i) ? Paint.Style.FILL : Paint.Style.STROKE);
			canvas.drawCircle((i % 3 + 0.5f) * cell, (i / 3 + 0.5f) * cell, cell / 4, paint);
		}
	}
}
