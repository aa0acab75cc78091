/*
 * Fills its measured bounds with an ellipse split horizontally into two halves, the upper one in
 * color_ffd8d6 and the lower one in color_cdf0f1.
 */
package com.brarivio.pay.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.brarivio.pay.R;

public class CircleView extends View
{
    private Context context;

    private Paint paint;

    private int viewHeight; // 控件宽高

    private int viewWidth;

    public CircleView(Context context)
    {
        super(context);
        this.context = context;
    }

    public CircleView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        this.context = context;
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        // The size is read on every draw, so the shape tracks the current measured size, and a
        // non-square view gives an ellipse.
        viewWidth = this.getMeasuredWidth();
        viewHeight = this.getMeasuredHeight();
        paint = new Paint();
        paint.setAntiAlias(true);// 消除锯齿

        paint.setStyle(Paint.Style.FILL);
        RectF oval = new RectF();
        oval.left = 0f;
        oval.top = 0f;
        oval.right = viewWidth;

        oval.bottom = viewHeight;

        paint.setColor(getResources().getColor(R.color.color_ffd8d6));
        // Canvas angles run clockwise from three o'clock, so starting at 180° and sweeping 180°
        // covers the top half. useCenter true closes the arc through the centre into a filled
        // half.
        canvas.drawArc(oval, 180f, 180f, true, paint);

        paint.setColor(getResources().getColor(R.color.color_cdf0f1));
        paint.setStyle(Paint.Style.FILL);
        canvas.drawArc(oval, 0f, 180f, true, paint);

    }
}
