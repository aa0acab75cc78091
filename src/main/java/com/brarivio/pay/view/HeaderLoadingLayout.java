/*
 * Pull-to-refresh header built on LoadingLayout. createView inflates pull_to_refresh_header2, and
 * the constructors look up its arrow, progress bar and texts and build two 150 ms flip animations.
 * The base class's state callbacks then switch between them. The arrow flips up on
 * release-to-refresh and back down on reset, refreshing swaps the arrow for the progress bar, and
 * setLastUpdatedLabel fills the time text.
 */
package com.brarivio.pay.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarivio.pay.R;

public class HeaderLoadingLayout extends LoadingLayout
{
    /** 整体 */
    private RelativeLayout headerContent;

    /** 箭头图片 */
    private ImageView arrowView;

    /** 进度条 */
    private ProgressBar progressBar;

    private TextView timeView;

    /** 下拉刷新 */
    private TextView hintView;

    private TextView lastUpdateView;

    /** 动画 */
    private Animation rotateUp;

    private Animation rotateDown;

    public HeaderLoadingLayout(Context context)
    {
        super(context);
        initViews();
    }

    public HeaderLoadingLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initViews();
    }

    /**
     * Runs after super(), so the lookups only find views the base constructor has already
     * attached.
     */
    private void initViews()
    {
        headerContent = (RelativeLayout)findViewById(R.id.pull_to_refresh_header_content);
        arrowView = (ImageView)findViewById(R.id.pull_to_refresh_header_arrow);
        hintView = (TextView)findViewById(R.id.pull_to_refresh_header_hint_textview);
        progressBar = (ProgressBar)findViewById(R.id.pull_to_refresh_header_progressbar);
        timeView = (TextView)findViewById(R.id.pull_to_refresh_header_time);
        lastUpdateView = (TextView)findViewById(R.id.pull_to_refresh_last_update_time_text);

        // rotateUp turns the arrow from 0° to −180° about its centre, and rotateDown turns it
        // back. setFillAfter keeps the end angle, so the arrow stays flipped until the other
        // animation plays.
        rotateUp =
                new RotateAnimation(0,
                        -180,
                        Animation.RELATIVE_TO_SELF,
                        0.5f,
                        Animation.RELATIVE_TO_SELF,
                        0.5f);
        rotateUp.setDuration(150);
        rotateUp.setFillAfter(true);

        rotateDown =
                new RotateAnimation(-180,
                        0,
                        Animation.RELATIVE_TO_SELF,
                        0.5f,
                        Animation.RELATIVE_TO_SELF,
                        0.5f);
        rotateDown.setDuration(150);
        rotateDown.setFillAfter(true);
    }

    @Override
    protected final View createView(Context context)
    {
        return LayoutInflater.from(context)
                .inflate(R.layout.pull_to_refresh_header2, null);
    }

    @Override
    protected final void onReset()
    {
        // The arrow is turned up only on entering RELEASE_TO_REFRESH, so only a reset from that
        // state needs to flip it back down.
        if (State.RELEASE_TO_REFRESH == getPreState())
        {
            arrowView.clearAnimation();
            arrowView.startAnimation(rotateDown);
        }
        hintView.setText(R.string.pull_to_refresh_header_hint_normal);
    }

    @Override
    protected final void onStateChanged(State curState, State oldState)
    {
        // Every state change first shows the arrow and hides the progress bar, then passes on to
        // the base class; onRefreshing swaps them back.
        arrowView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.INVISIBLE);
        super.onStateChanged(curState, oldState);
    }

    @Override
    protected final void onReleaseToRefresh()
    {
        arrowView.clearAnimation();
        arrowView.startAnimation(rotateUp);
        hintView.setText(R.string.pull_to_refresh_header_hint_ready);
    }

    @Override
    protected final void onRefreshing()
    {
        arrowView.clearAnimation();
        // clearAnimation drops the kept rotation before the arrow is hidden.
        arrowView.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        hintView.setText(R.string.pull_to_refresh_header_hint_loading);
    }

    @Override
    protected final void onNormal()
    {
        arrowView.clearAnimation();
        hintView.setText(R.string.pull_to_refresh_header_hint_normal);
    }

    @Override
    public int getContentSize()
    {
        // The content block's height is 0 before layout; the 60 dp value is used only when the
        // block was not found.
        if (null != headerContent)
        {
            return headerContent.getHeight();
        }

        return (int)(getResources().getDisplayMetrics().density * 60);
    }

    @Override
    public void setLastUpdatedLabel(CharSequence label)
    {
        // An empty or null label hides the caption but keeps its space because INVISIBLE is used;
        // the time text is set either way.
        lastUpdateView.setVisibility(TextUtils.isEmpty(label) ? View.INVISIBLE
                : View.VISIBLE);
        timeView.setText(label);
    }

}
