package com.brarivio.pay.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 刷新头、刷新尾的基类：持有当前与上一个状态，状态变化时分发到对应的回调
 */
public abstract class LoadingLayout extends FrameLayout {

    public enum State { NONE, RESET, PULL_TO_REFRESH, RELEASE_TO_REFRESH, REFRESHING, NO_MORE_DATA }

    private State curState = State.NONE;
    private State preState = State.NONE;

    public LoadingLayout(Context context) {
        this(context, null);
    }

    public LoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The inflated content must exist before the subclass constructors look up their views.
        addView(createView(context), new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setState(State state) {
        if (curState != state) {
            preState = curState;
            curState = state;
            onStateChanged(state, preState);
        }
    }

    public State getState() {
        return curState;
    }

    protected State getPreState() {
        return preState;
    }

    protected void onStateChanged(State curState, State oldState) {
        switch (curState) {
            case RESET:
                onReset();
                break;
            case PULL_TO_REFRESH:
                onNormal();
                break;
            case RELEASE_TO_REFRESH:
                onReleaseToRefresh();
                break;
            case REFRESHING:
                onRefreshing();
                break;
            default:
                break;
        }
    }

    /** 拉动的比例，0到1 */
    public void onPull(float scale) {
        onPullProgress(scale);
    }

    protected void onPullProgress(float percent) {
    }

    protected void onReset() {
    }

    protected void onNormal() {
    }

    protected void onReleaseToRefresh() {
    }

    protected void onRefreshing() {
    }

    public void setLastUpdatedLabel(CharSequence label) {
    }

    /** 拉出多少距离后可以刷新 */
    public abstract int getContentSize();

    protected abstract View createView(Context context);
}
