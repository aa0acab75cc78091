/*
 * Footer for pull-to-load built on LoadingLayout. createView inflates pull_to_load_footer, and the
 * constructors then look up its icon and animation container and build an endless spin. During a
 * pull, onPull and onPullProgress rotate the icon and scale the container by the pull fraction;
 * onRefreshing replaces that with the spin.
 */
package com.brarivio.pay.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.brarivio.pay.R;

public class FooterLoadingLayout extends LoadingLayout
{
    /** 箭头图片 */
    private ImageView arrowView;
    private FrameLayout animContainer;

    /** 加载动画插值器 */
    static final Interpolator interpolator = new LinearInterpolator();

    /** 加载动画 */
    private Animation rotateAnimation;

    private Context context;

    public FooterLoadingLayout(Context context)
    {
        super(context);
        initViews(context);
    }

    public FooterLoadingLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initViews(context);
    }

    /**
     * Runs after super(), so findViewById only finds views the base constructor has already
     * attached. It finishes by putting the layout into State.RESET.
     */
    private void initViews(Context context)
    {
        this.context = context;
        animContainer = (FrameLayout)findViewById(R.id.layout_anim);
        arrowView = (ImageView)findViewById(R.id.pull_to_refresh_header_arrow);
        arrowView.setScaleType(ImageView.ScaleType.CENTER);
        arrowView.setImageResource(R.drawable.anim_loading_small);

        // Two full turns about the icon's own centre every 1200 ms, linear and repeating forever
        // with RESTART, so the spin shows no pause at each restart.
        rotateAnimation =
                new RotateAnimation(0,
                        720,
                        Animation.RELATIVE_TO_SELF,
                        0.5f,
                        Animation.RELATIVE_TO_SELF,
                        0.5f);
        rotateAnimation.setFillAfter(true);
        rotateAnimation.setInterpolator(interpolator);
        rotateAnimation.setDuration(1200);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setRepeatMode(Animation.RESTART);

        setState(State.RESET);
    }

    @Override
    protected final View createView(Context context)
    {
        return LayoutInflater.from(context)
                .inflate(R.layout.pull_to_load_footer, null);
    }

    @Override
    protected final void onReset()
    {

    }

    @Override
    protected final void onPullProgress(float percent)
    {
        // Example: percent 0.5 turns the icon 90° and scales the container to half size. Scaling
        // applies only while percent is below 1 and the content size is positive, so at a full
        // pull the previous scale remains.
        arrowView.setRotation(180 * percent);
        if ((getContentSize() * percent) < getContentSize()) // 未拉满时按比例缩放
        {
            animContainer.setScaleX(percent);
            animContainer.setScaleY(percent);
        }

    }

    @Override
    public void onPull(float scale)
    {
        arrowView.setRotation(180 * scale);
        // Same as onPullProgress except for <=. A full pull (scale 1) brings the container back to
        // normal size, and a content size of 0 still lets scaling happen.
        if ((getContentSize() * scale) <= getContentSize()) // 按比例缩放，拉满时为原大小
        {
            animContainer.setScaleX(scale);
            animContainer.setScaleY(scale);
        }
    }

    @Override
    protected final void onStateChanged(State curState, State oldState)
    {
        super.onStateChanged(curState, oldState);
    }

    @Override
    protected final void onReleaseToRefresh()
    {
    }

    @Override
    protected final void onRefreshing()
    {
        arrowView.clearAnimation();
        // Resetting rotation to 0 removes the angle left over from the pull, so the spin starts
        // upright.
        arrowView.setRotation(0);
        arrowView.startAnimation(rotateAnimation);
    }

    @Override
    public int getContentSize()
    {
        // The container's height is 0 before layout; the 40 dp value is used only when the
        // container is not found.
        View view = findViewById(R.id.layout_anim);
        if (view != null)
        {
            return view.getHeight();
        }
        return (int)(getResources().getDisplayMetrics().density * 40);
    }

    @Override
    public void setLastUpdatedLabel(CharSequence label)
    {

    }

}
