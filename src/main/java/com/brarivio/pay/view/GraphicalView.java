/*
 * Draws a one-series line chart. setYValueAray stores the values, x labels and percent flag and
 * requests a redraw. onDraw then lays out the axes from the view size and paddings and finds the
 * value range. It draws the shaded area, the line, and a ring with a value popup on the last
 * point, and adds grid lines and labels last. The helpers read origin, steps, range and points
 * from fields set earlier in the same onDraw pass, and onDraw draws nothing while yvalues is null.
 */
package com.brarivio.pay.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.brarivio.pay.R;
import com.brarivio.pay.util.ViewUtils;

import java.text.DecimalFormat;

public class GraphicalView extends View
{
    private Context context;

    private GraphicalPoint origin;

    private GraphicalPoint xEnd;

    private GraphicalPoint yEnd;

    private float yStep, xStep;

    private Paint paint;

    private int lineWidth, textSize;

    boolean visible = true;

    private int backgroundColor = Color.WHITE;

    private int axisColor = Color.LTGRAY;

    private int yAxisColor = Color.LTGRAY;

    private int gridColor = Color.LTGRAY;

    private int labelColor = Color.GRAY;

    private int lineColor = Color.parseColor("#28BDCD");

    private int strokeColor = Color.parseColor("#28BDCD");

    private int shadeColor = Color.parseColor("#50F6D0A7"); // 透明底色

    private Rect bounds = new Rect();// 图表区域

    private int paddingLeft, paddingTop, paddingBottom;

    public double[] yvalues;

    public String[] xdes;

    /**
     * Reset to 0 by setYValueAray and only widened by onDraw, so the range always includes 0.
     */
    private double maxValue, minValue;

    /**
     * Screen positions of yvalues, rebuilt by drawShadeArea and reused by drawLinePath and
     * drawPopup.
     */
    private GraphicalPoint points[];

    private Bitmap popupBitmap; // 弹出框图片

    private Bitmap mirroredPopupBitmap; // 镜像后的弹出框图片

    private int popupWidth; // 弹出的图片宽度

    private int popupHeight; // 弹出图片的高度

    private int pointRadius; // 数据拐点半径

    private int margin; // 一些边距

    private int xCount, yCount;

    private double valueStep; // value值之间的距离

    boolean percentMode = false;

    public GraphicalView(Context context)
    {
        super(context);
        this.context = context;
        initialize();
    }

    public GraphicalView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        this.context = context;
        initialize();
    }

    /**
     * Three decimals, e.g. 2.5 gives 2.500, or 2.500% in percent mode.
     */
    private String formatValue(double value)
    {
        if (percentMode)
            return (new DecimalFormat("0.000").format(value).toString() + "%");
        return new DecimalFormat("0.000").format(value);

    }

    /**
     * Sizes are converted from dp/sp once. paddingLeft is three times the initial 6 sp text size,
     * and onDraw leaves the same gap on the right.
     */
    private void initialize()
    {
        this.popupBitmap =
                BitmapFactory.decodeResource(this.getResources(),
                        R.drawable.popup);
        if (popupBitmap != null)
        {
            popupWidth = popupBitmap.getWidth();
            popupHeight = popupBitmap.getHeight();
        }

        pointRadius =
                ViewUtils.dipToPx(context, 3);
        lineWidth =
                ViewUtils.dipToPx(context, 3);
        margin =
                ViewUtils.dipToPx(context, 1);
        textSize =
                ViewUtils.spToPx(context, 6);

        paddingLeft = textSize * 3;
        paddingTop =
                ViewUtils.dipToPx(context, 30);
        paddingBottom =
                ViewUtils.dipToPx(context, 30);

    }

    /**
     * Each point's x is the origin plus i·xStep plus margin. Its height is (value −
     * minValue)/valueStep bands of yStep, or 0 when valueStep is 0. Example: values {2, 4, 10}
     * give min 0, max 10 and valueStep 2, so 4 sits 2·yStep above the axis.
     */
    private void drawShadeArea(Canvas canvas, Paint paint)
    {
        paint.setAntiAlias(true);// 消除锯齿
        points = new GraphicalPoint[yvalues.length];
        for (int i = 0; i < points.length; i++)
        {
            float x = origin.pointX + i * xStep + margin;
            float hiegth = valueStep == 0 ? 0 :
                    (float)((yvalues[i] - minValue) / valueStep * yStep);
            float y = origin.pointY - hiegth;
            points[i] = new GraphicalPoint(this, x, y);
        }

        paint.setColor(shadeColor);
        paint.setStyle(Style.FILL);
        Path path = new Path();
        path.moveTo(points[0].pointX, points[0].pointY);
        // The outline follows the same points as the line, then runs from the last point down to
        // the x-axis and back to the origin, so the fill covers the area under the line.
        for (int i = 1; i < points.length; i++)
        {
            // The last segment stops pointRadius left of the final point. It ends pointRadius
            // above it when the value fell, below it when it rose, and level with it when equal.
            // The second-last value is read only when there are two or more points.
            if (i == points.length - 1)
            {
                if (yvalues[yvalues.length - 2] > yvalues[yvalues.length - 1])
                    path.lineTo(points[i].pointX - pointRadius,
                            points[i].pointY - pointRadius);
                else if (yvalues[yvalues.length - 2] < yvalues[yvalues.length - 1])
                {
                    path.lineTo(points[i].pointX - pointRadius,
                            points[i].pointY + pointRadius);
                }
                else
                {
                    path.lineTo(points[i].pointX - pointRadius,
                            points[i].pointY);
                }
            }
            else
                path.lineTo(points[i].pointX, points[i].pointY);
        }
        path.lineTo(points[points.length - 1].pointX,
                points[points.length - 1].pointY);
        path.lineTo(points[points.length - 1].pointX, xEnd.pointY);
        path.lineTo(origin.pointX, origin.pointY);
        path.close();
        canvas.drawPath(path, paint);

        // The line and popup are drawn after the fill so they sit on top of it.
        drawLinePath(canvas, paint);

        drawPopup(canvas, paint);

    }

    private void drawPopup(Canvas canvas, Paint paint)
    {
        // 画数据拐点
        paint.setColor(lineColor);
        paint.setStyle(Style.FILL);
        for (int i = 0; i < points.length; i++)
        {
            // Only the last point gets a marker: a circle of pointRadius+5 in lineColor, covered
            // by a pointRadius circle in backgroundColor, which leaves a ring. The shared field
            // pointRadius is changed and then restored around the first circle.
            if (i == points.length - 1)
            {
                float x = points[i].pointX;
                float y = points[i].pointY;
                pointRadius += 5;
                canvas.drawCircle(x, y, pointRadius, paint);
                pointRadius -= 5;
                paint.setColor(backgroundColor);
                canvas.drawCircle(x, y, pointRadius, paint);

                // 画popup
                paint.setColor(lineColor);
                float margin =
                        ViewUtils.dipToPx(context, 2);
                // The popup normally sits above and to the left of the point, with its right edge
                // 2 dp past x. With a single value it moves to the right of the point and uses the
                // mirrored bitmap.
                float left = x - popupWidth + margin;
                float top = y - popupHeight - margin;

                Bitmap shownBitmap = popupBitmap;
                if (yvalues.length == 1)
                {
                    left = (float)(x + margin);

                    if (mirroredPopupBitmap == null)
                    {
                        Bitmap bM = popupBitmap;
                        int newWidth = popupWidth;
                        int newHeight = popupHeight;
                        int width = bM.getWidth();
                        int height = bM.getHeight();
                        Bitmap newbmp =
                                Bitmap.createBitmap(newWidth, newHeight, Config.ARGB_8888);
                        Canvas cv = new Canvas(newbmp);
                        Matrix matrix = new Matrix();
                        // postScale(-1, 1) flips the image horizontally. The flipped copy is drawn
                        // into a new ARGB_8888 bitmap of the same size, which is cached in
                        // mirroredPopupBitmap for later draws.
                        matrix.postScale(-1, 1);
                        bM = Bitmap.createBitmap(bM, 0, 0, newWidth, newHeight, matrix, true);
                        cv.drawBitmap(bM,
                                new Rect(0,
                                        0,
                                        bM.getWidth(),
                                        bM.getHeight()),
                                new Rect(0,
                                        0,
                                        width,
                                        height),
                                null);
                        mirroredPopupBitmap = newbmp;
                    }
                    shownBitmap = mirroredPopupBitmap;
                }

                canvas.drawBitmap(shownBitmap,
                        left,
                        top,
                        null);

                // Overwrites the shared textSize field with 10 sp; drawAxes sets it to 8 sp again
                // later in the same draw.
                textSize = ViewUtils.spToPx(context, 10);
                paint.setTextSize(textSize);
                paint.setColor(backgroundColor);
                String value = formatValue(yvalues[i]);

                // Starts the text 1.5 text sizes left of the popup's midpoint, plus 1 dp, to
                // roughly centre it; the baseline is one text size plus 2 dp below the popup top.
                canvas.drawText(value,
                        (float)(left + (popupWidth / 2) - 1.5 * textSize)
                                + ViewUtils.dipToPx(context, 1),
                        top + textSize + ViewUtils.dipToPx(context, 2),
                        paint);
            }
        }
    }

    private void drawLinePath(Canvas canvas, Paint paint)
    {
        paint.setStrokeWidth(lineWidth);
        paint.setColor(strokeColor);
        paint.setStyle(Style.STROKE);
        Path path = new Path();
        path.moveTo(points[0].pointX, points[0].pointY);
        for (int i = 1; i < points.length; i++)
        {
            if (i == points.length - 1)
            {
                if (yvalues[yvalues.length - 2] > yvalues[yvalues.length - 1])
                    path.lineTo(points[i].pointX - pointRadius,
                            points[i].pointY - pointRadius);
                else if (yvalues[yvalues.length - 2] < yvalues[yvalues.length - 1])
                {
                    path.lineTo(points[i].pointX - pointRadius,
                            points[i].pointY + pointRadius);
                }
                else
                {
                    path.lineTo(points[i].pointX - pointRadius,
                            points[i].pointY);
                }
            }
            else
                path.lineTo(points[i].pointX, points[i].pointY);
        }
        canvas.drawPath(path, paint);
    }

    private void drawAxes(Canvas canvas, Paint paint)
    {
        int strokeWidth = 1;
        paint.setStrokeWidth(strokeWidth);

        textSize = ViewUtils.spToPx(context, 8);
        // Grid lines are drawn at bands 1 to yCount, none at 0 where the x-axis lies. Labels
        // appear only for yIndex 1 and up, each showing minValue + valueStep·yIndex. Example: min
        // 0 and valueStep 2 give labels 2.000 to 10.000, just right of the y-axis and below their
        // lines.
        for (int yIndex = 0; yIndex <= yCount; yIndex++)
        {
            // 绘制纵向网格
            paint.setColor(gridColor);
            if (yIndex != yCount)
                canvas.drawLine(origin.pointX, origin.pointY - (yIndex + 1)
                        * yStep, xEnd.pointX, origin.pointY - (yIndex + 1)
                        * yStep, paint);

            // 绘制纵向对应刻度值
            paint.setTextSize(textSize);
            paint.setColor(labelColor);

            double value = minValue + valueStep * yIndex;
            String text = formatValue(value);
            if (yIndex > 0)
                canvas.drawText(text, origin.pointX + margin * 2, origin.pointY
                        - yIndex * yStep + margin * 2 + textSize, paint);
        }

        // One vertical line at each step 1 to xCount, running from the axis up to yEnd. Each label
        // xdes[i] goes under the axis near point i's x. xCount comes from xdes, not from the
        // number of values.
        for (int xIndex = 0; xIndex < xCount; xIndex++)
        {
            // 绘制横向网格
            paint.setColor(gridColor);
            canvas.drawLine(origin.pointX + (xIndex + 1) * xStep,
                    origin.pointY,
                    origin.pointX + (xIndex + 1) * xStep,
                    yEnd.pointY,
                    paint);

            // 绘制横向对应刻度值
            paint.setTextSize(textSize);
            paint.setColor(labelColor);
            canvas.drawText(xdes[xIndex], origin.pointX + xIndex * xStep
                    + margin * 2, origin.pointY + textSize + margin * 2, paint);
        }

    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);

        if (yvalues != null)
        {
            paint = new Paint();

            int x = bounds.top;
            int y = bounds.left;
            int chartWidth = bounds.width();
            int chartHeight = bounds.height();
            // The origin is paddingLeft in from the left and paddingBottom up from the bottom.
            // xEnd repeats paddingLeft on the right, and yEnd sits paddingTop below the top.
            float viewWidth = this.getMeasuredWidth();
            float viewHeight = this.getMeasuredHeight(); // 控件宽高

            // 原点坐标
            origin =
                    new GraphicalPoint(this, 0 + paddingLeft,
                            0 + viewHeight - paddingBottom);

            // X轴顶点坐标
            xEnd =
                    new GraphicalPoint(this, 0 + viewWidth - paddingLeft,
                            0 + viewHeight - paddingBottom);

            // Y轴顶点坐标
            yEnd = new GraphicalPoint(this, 0 + paddingLeft, 0 + paddingTop);

            // (1) 轴线的绘法
            paint.setStrokeWidth(margin);
            // The axes use a 1 dp stroke (margin) and are drawn before the data check, so they
            // appear whenever yvalues is non-null.
            paint.setColor(axisColor);
            canvas.drawLine(origin.pointX,
                    origin.pointY,
                    xEnd.pointX,
                    xEnd.pointY,
                    paint);
            paint.setColor(yAxisColor);
            canvas.drawLine(origin.pointX,
                    origin.pointY,
                    yEnd.pointX,
                    yEnd.pointY,
                    paint);

            // (2) 网格和刻度的绘法
            if (yvalues != null && yvalues.length != 0 && xdes != null
                    && xdes.length != 0)
            {
                // Example: a 1000 px width with paddingLeft 50 and 5 labels gives xStep 180. The
                // plot height is always split into yCount = 5 bands.
                xCount = xdes.length;
                xStep = (viewWidth - paddingLeft * 2) / xCount;

                yCount = 5; // 纵向划分网格
                yStep = (viewHeight - paddingBottom - paddingTop) / yCount;

                // maxValue and minValue start at 0 from setYValueAray, so all-positive data gets
                // min 0 and all-negative data gets max 0.
                for (int i = 0; i < yvalues.length; i++)
                {
                    if (yvalues[i] > maxValue)
                        maxValue = yvalues[i];
                    if (yvalues[i] < minValue)
                        minValue = yvalues[i];
                }

                // This happens only when every value is 0. valueStep then becomes 0, and
                // drawShadeArea's guard puts every point on the axis.
                if (maxValue - minValue == 0.0)
                {
                    minValue = 0d;
                }
                valueStep = (maxValue - minValue) / yCount;

                // The fill, line and popup are drawn first, so the grid and labels land on top of
                // them.
                drawShadeArea(canvas, paint);
                drawAxes(canvas, paint);

            }

        }

    }

    /**
     * Stores only the colour used for the marker centre and popup text. super is not called, so
     * the view's own background is left as it was.
     */
    @Override
    public void setBackgroundColor(int color)
    {
        backgroundColor = color;
    }

    public void setShadeColor(int shadeColor)
    {
        this.shadeColor = shadeColor;
    }

    /**
     * Resetting max and min lets onDraw rescan the new values, and invalidate schedules that
     * redraw. The arrays are kept as given.
     */
    public void setYValueAray(double[] yvalues, String[] xdes, boolean percent)
    {
        this.yvalues = yvalues;
        this.xdes = xdes;
        this.maxValue = 0;
        this.minValue = 0;
        this.percentMode = percent;
        this.invalidate(); // 重绘
    }

}
