package com.brarivio.pay.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * 下拉刷新、上拉加载的容器：刷新头、可刷新的视图、刷新尾竖直排列，
 * 负的上下内边距把头和尾藏起，拉动时滚动整个容器把它们露出来。
 * 下拉松手调用监听器的 onRefreshStart，上拉松手调用 onRefreshEnd。
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    /** 拉动距离与手指移动距离之比 */
    private static final float OFFSET_RATIO = 2.5f;
    private static final int SCROLL_DURATION = 150;

    LoadingLayout headerLayout;
    LoadingLayout footerLayout;
    int headerHeight;
    int footerHeight;

    T refreshableView;
    private FrameLayout wrapper;
    private PullStateListener<T> listener;
    private SmoothScrollRunnable smoothScrollRunnable;

    private boolean pullRefreshEnabled = true;
    private boolean pullLoadEnabled = false;
    private boolean interceptEnabled = true;
    private boolean handledTouch = false;
    private float lastMotionY = -1;
    private final int touchSlop;
    private LoadingLayout.State pullDownState = LoadingLayout.State.NONE;
    private LoadingLayout.State pullUpState = LoadingLayout.State.NONE;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        headerLayout = new HeaderLoadingLayout(context);
        footerLayout = new FooterLoadingLayout(context);
        refreshableView = createRefreshableView(context, attrs);
        wrapper = new FrameLayout(context);
        wrapper.addView(refreshableView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        addView(headerLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        addView(wrapper, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 10));
        addView(footerLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getViewTreeObserver().addOnGlobalLayoutListener(new PullLayoutListener(this));
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /** 可刷新的视图已滚到顶部 */
    protected abstract boolean isReadyForPullDown();

    /** 可刷新的视图已滚到底部 */
    protected abstract boolean isReadyForPullUp();

    public T getRefreshableView() {
        return refreshableView;
    }

    public void setOnRefreshListener(PullStateListener<T> listener) {
        this.listener = listener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    public void setPullLoadEnabled(boolean enabled) {
        pullLoadEnabled = enabled;
    }

    /** 滚动到底部自动加载未使用（调用者都关闭它），上拉加载仍可用 */
    public void setScrollLoadEnabled(boolean enabled) {
    }

    public void setHasMoreData(boolean hasMoreData) {
        if (!hasMoreData) {
            footerLayout.setState(LoadingLayout.State.NO_MORE_DATA);
        }
    }

    public void setLastUpdatedLabel(CharSequence label) {
        headerLayout.setLastUpdatedLabel(label);
        footerLayout.setLastUpdatedLabel(label);
    }

    /** 延时后把刷新头完全拉出并开始刷新 */
    public void doPullRefreshing(boolean smooth, long delayMillis) {
        postDelayed(new ResetScrollRunnable(this, smooth), delayMillis);
    }

    /** 延时后滚动到 -offset 并开始刷新 */
    public void doPullRefreshing(boolean smooth, long delayMillis, int offset) {
        postDelayed(new ScrollByRunnable(this, offset, smooth), delayMillis);
    }

    public void onPullDownRefreshComplete() {
        if (pullDownState == LoadingLayout.State.REFRESHING) {
            pullDownState = LoadingLayout.State.RESET;
            interceptEnabled = false;
            resetHeaderLayout();
            postDelayed(new HeaderProgressRunnable(this), SCROLL_DURATION);
        }
    }

    public void onPullUpRefreshComplete() {
        if (pullUpState == LoadingLayout.State.REFRESHING) {
            pullUpState = LoadingLayout.State.RESET;
            interceptEnabled = false;
            resetFooterLayout();
            postDelayed(new FooterProgressRunnable(this), SCROLL_DURATION);
        }
    }

    /** 刷新结束后恢复触摸拦截，未在刷新的头尾回到初始状态 */
    final void refreshScrollState() {
        interceptEnabled = true;
        if (pullDownState != LoadingLayout.State.REFRESHING) {
            headerLayout.setState(LoadingLayout.State.RESET);
        }
        if (pullUpState != LoadingLayout.State.REFRESHING && footerLayout.getState() != LoadingLayout.State.NO_MORE_DATA) {
            footerLayout.setState(LoadingLayout.State.RESET);
        }
    }

    final void startRefreshing() {
        if (pullDownState == LoadingLayout.State.REFRESHING) {
            return;
        }
        pullDownState = LoadingLayout.State.REFRESHING;
        headerLayout.setState(LoadingLayout.State.REFRESHING);
        // Posted, so the scroll that reveals the header starts before the listener runs.
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onRefreshStart();
                }
            }
        });
    }

    private void startLoading() {
        if (pullUpState == LoadingLayout.State.REFRESHING) {
            return;
        }
        pullUpState = LoadingLayout.State.REFRESHING;
        footerLayout.setState(LoadingLayout.State.REFRESHING);
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onRefreshEnd();
                }
            }
        });
    }

    /** 第一次布局完成后取得头尾高度，并用负内边距把它们藏起 */
    final void onLayoutReady() {
        headerHeight = Math.max(headerLayout.getContentSize(), 0);
        footerHeight = Math.max(footerLayout.getContentSize(), 0);
        int footer = footerLayout.getMeasuredHeight();
        setPadding(getPaddingLeft(), -headerLayout.getMeasuredHeight(), getPaddingRight(),
                -(footer == 0 ? footerHeight : footer));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        onLayoutReady();
        // The list fills exactly the visible height; the header and footer lie outside it.
        ViewGroup.LayoutParams lp = wrapper.getLayoutParams();
        if (lp.height != h) {
            lp.height = h;
            post(new LayoutRunnable(this));
        }
    }

    final void setScrollTo(int y) {
        scrollTo(0, y);
    }

    final int getScrollYValue() {
        return getScrollY();
    }

    final void smoothScrollTo(int newScrollValue, long duration) {
        if (smoothScrollRunnable != null) {
            smoothScrollRunnable.stop();
        }
        int oldScrollValue = getScrollYValue();
        if (oldScrollValue != newScrollValue) {
            smoothScrollRunnable = new SmoothScrollRunnable(this, oldScrollValue, newScrollValue, duration);
            post(smoothScrollRunnable);
        }
    }

    /** 正在刷新时停在刷新头完全露出的位置，否则收起 */
    private void resetHeaderLayout() {
        smoothScrollTo(pullDownState == LoadingLayout.State.REFRESHING ? -headerHeight : 0, SCROLL_DURATION);
    }

    private void resetFooterLayout() {
        smoothScrollTo(pullUpState == LoadingLayout.State.REFRESHING ? footerHeight : 0, SCROLL_DURATION);
    }

    private void pullHeaderLayout(float delta) {
        int oldScrollY = getScrollYValue();
        if (delta < 0 && (oldScrollY - delta) >= 0) {
            setScrollTo(0);
            return;
        }
        scrollBy(0, -(int) delta);
        int scrollY = Math.abs(getScrollYValue());
        if (headerHeight != 0) {
            headerLayout.onPull(Math.min(1f, scrollY / (float) headerHeight));
        }
        if (pullDownState != LoadingLayout.State.REFRESHING) {
            pullDownState = scrollY > headerHeight ? LoadingLayout.State.RELEASE_TO_REFRESH
                    : LoadingLayout.State.PULL_TO_REFRESH;
            headerLayout.setState(pullDownState);
        }
    }

    private void pullFooterLayout(float delta) {
        int oldScrollY = getScrollYValue();
        if (delta > 0 && (oldScrollY - delta) <= 0) {
            setScrollTo(0);
            return;
        }
        scrollBy(0, -(int) delta);
        int scrollY = Math.abs(getScrollYValue());
        if (footerHeight != 0) {
            footerLayout.onPull(Math.min(1f, scrollY / (float) footerHeight));
        }
        if (pullUpState != LoadingLayout.State.REFRESHING) {
            pullUpState = scrollY > footerHeight ? LoadingLayout.State.RELEASE_TO_REFRESH
                    : LoadingLayout.State.PULL_TO_REFRESH;
            footerLayout.setState(pullUpState);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!interceptEnabled || (!pullLoadEnabled && !pullRefreshEnabled)) {
            return false;
        }
        int action = event.getAction();
        if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
            handledTouch = false;
            return false;
        }
        if (action != MotionEvent.ACTION_DOWN && handledTouch) {
            return true;
        }
        if (action == MotionEvent.ACTION_DOWN) {
            lastMotionY = event.getY();
            handledTouch = false;
        } else if (action == MotionEvent.ACTION_MOVE) {
            float deltaY = event.getY() - lastMotionY;
            if (Math.abs(deltaY) > touchSlop) {
                lastMotionY = event.getY();
                int scrollY = getScrollYValue();
                // Down pulls the header while the list is at its top; up pulls the footer while
                // it is at its bottom. A short list is at both, so the direction decides.
                handledTouch = (pullRefreshEnabled && isReadyForPullDown() && (scrollY < 0 || deltaY > 0.5f))
                        || (pullLoadEnabled && isReadyForPullUp() && (scrollY > 0 || deltaY < -0.5f));
            }
        }
        return handledTouch;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean handled = false;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastMotionY = ev.getY();
                handledTouch = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaY = ev.getY() - lastMotionY;
                lastMotionY = ev.getY();
                int scrollY = getScrollYValue();
                if (pullRefreshEnabled && isReadyForPullDown() && (scrollY < 0 || (scrollY == 0 && deltaY > 0))) {
                    pullHeaderLayout(deltaY / OFFSET_RATIO);
                    handled = true;
                } else if (pullLoadEnabled && isReadyForPullUp() && (scrollY > 0 || (scrollY == 0 && deltaY < 0))) {
                    pullFooterLayout(deltaY / OFFSET_RATIO);
                    handled = true;
                } else {
                    handledTouch = false;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                if (handledTouch) {
                    handledTouch = false;
                    if (getScrollYValue() < 0) {
                        if (pullDownState == LoadingLayout.State.RELEASE_TO_REFRESH) {
                            startRefreshing();
                            handled = true;
                        }
                        resetHeaderLayout();
                    } else if (getScrollYValue() > 0) {
                        if (pullUpState == LoadingLayout.State.RELEASE_TO_REFRESH) {
                            startLoading();
                            handled = true;
                        }
                        resetFooterLayout();
                    }
                }
                break;
            default:
                break;
        }
        return handled;
    }
}
