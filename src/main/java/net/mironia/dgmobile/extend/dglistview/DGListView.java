/*
 * The constructor builds its own refresh header and load-more footer and adds them as
 * non-selectable rows. The header starts at height 0 and grows with the pull, and the footer hint
 * shows only while load-more is enabled. Touches change the header height and a pull-up distance,
 * and onScroll catches a scroll into the end. Both paths lead to startRefresh or startLoadMore,
 * which set a busy flag and call the listener. mPullRefreshing and mPullLoading keep one kind of
 * load from starting while the other runs, and the pull gestures stay inactive during a refresh.
 */
package net.mironia.dgmobile.extend.dglistview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

/**
 * A ListView with pull-to-refresh and load-more for the DGListAdapter family. Pulling the list
 * down at its top and letting go refreshes; scrolling to its end, pulling up there or tapping the
 * footer loads the next page. Load-more stays off until setPullLoadEnable(true), and the listener
 * ends each load with stopRefresh / stopLoadMore.
 */
public class DGListView extends ListView implements AbsListView.OnScrollListener {

    private DGListViewListener mListViewListener;

    private FrameLayout mHeaderView;
    private TextView mHeaderHint;
    private TextView mHeaderTime;
    private int mHeaderContentHeight;
    private boolean mPullRefreshing = false;

    private LinearLayout mFooterView;
    private TextView mFooterHint;
    private boolean mEnablePullLoad = false;
    private boolean mPullLoading = false;

    private View mCustomHeader;
    /**
     * mLastY is -1 between gestures, so a move that arrives without a seen ACTION_DOWN takes its
     * own position as the start.
     */
    private float mLastY = -1;
    /**
     * Sums the upward drag made while the last row is visible, within one gesture.
     */
    private float mPullUp;
    /**
     * Holds the last state from onScrollStateChanged, which onScroll reads.
     */
    private int mScrollState = SCROLL_STATE_IDLE;

    public DGListView(Context context) {
        this(context, null);
    }

    public DGListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // At 50 dp, this is the height the header rests at while refreshing, the pull needed to
        // trigger a refresh or load-more, and the footer's height.
        mHeaderContentHeight = (int) (50 * density);

        LinearLayout headerContent = new LinearLayout(context);
        headerContent.setOrientation(LinearLayout.VERTICAL);
        headerContent.setGravity(Gravity.CENTER);
        mHeaderHint = new TextView(context);
        mHeaderHint.setTextColor(Color.DKGRAY);
        mHeaderHint.setText("下拉刷新");
        mHeaderTime = new TextView(context);
        mHeaderTime.setTextColor(Color.GRAY);
        mHeaderTime.setTextSize(12);
        mHeaderHint.setGravity(Gravity.CENTER);
        mHeaderTime.setGravity(Gravity.CENTER);
        headerContent.addView(mHeaderHint, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        headerContent.addView(mHeaderTime, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mHeaderView = new FrameLayout(context);
        // The content is fixed at the bottom of a frame whose height follows the pull, so as the
        // header grows from 0, the hint is uncovered from its bottom edge upwards.
        mHeaderView.addView(headerContent, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mHeaderContentHeight, Gravity.BOTTOM));
        mHeaderView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        // This header is added first and is not selectable, so getFirstVisiblePosition() == 0 in
        // onTouchEvent means it is on screen.
        addHeaderView(mHeaderView, null, false);

        mFooterView = new LinearLayout(context);
        mFooterHint = new TextView(context);
        mFooterHint.setGravity(Gravity.CENTER);
        mFooterHint.setTextColor(Color.DKGRAY);
        mFooterHint.setText("查看更多");
        mFooterHint.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startLoadMore();
            }
        });
        mFooterView.addView(mFooterHint, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mHeaderContentHeight));
        // The hint starts hidden, and setPullLoadEnable shows it.
        mFooterHint.setVisibility(GONE);
        addFooterView(mFooterView, null, false);

        setOnScrollListener(this);
    }

    /**
     * Adds the given header below the refresh header, in place of one added earlier, and sets the
     * adapter.
     */
    public void setAdapter(ListAdapter adapter, View header) {
        if (mCustomHeader != null) {
            removeHeaderView(mCustomHeader);
        }
        mCustomHeader = header;
        addHeaderView(header, null, false);
        setAdapter(adapter);
    }

    public void setDGListViewListener(DGListViewListener l) {
        mListViewListener = l;
    }

    public void setPullLoadEnable(boolean enable) {
        mEnablePullLoad = enable;
        // Turning load-more off also ends a running load, without telling the listener.
        if (!enable) {
            mPullLoading = false;
            mFooterHint.setText("查看更多");
        }
        mFooterHint.setVisibility(enable ? VISIBLE : GONE);
    }

    public void stopRefresh() {
        if (mPullRefreshing) {
            mPullRefreshing = false;
            // The header collapses back to 0. When no refresh is running, the call does nothing.
            setHeaderHeight(0);
            mHeaderHint.setText("下拉刷新");
        }
    }

    public void stopLoadMore() {
        if (mPullLoading) {
            mPullLoading = false;
            mFooterHint.setText("查看更多");
        }
    }

    public void setRefreshTime(String time) {
        mHeaderTime.setText("最近更新: " + time);
    }

    private int getHeaderHeight() {
        return mHeaderView.getLayoutParams().height;
    }

    private void setHeaderHeight(int height) {
        ViewGroup.LayoutParams lp = mHeaderView.getLayoutParams();
        // The height is clamped at 0 because a negative height would read as MATCH_PARENT or
        // WRAP_CONTENT.
        lp.height = Math.max(0, height);
        mHeaderView.setLayoutParams(lp);
    }

    private void startRefresh() {
        // When a load is running or no listener is set, the header just closes and the pull has no
        // effect.
        if (mPullLoading || mListViewListener == null) {
            setHeaderHeight(0);
            return;
        }
        mPullRefreshing = true;
        setHeaderHeight(mHeaderContentHeight);
        mHeaderHint.setText("正在刷新...");
        mListViewListener.onRefresh();
    }

    private void startLoadMore() {
        // Each guard returns quietly, so repeated calls from onScroll while a load runs start only
        // one load.
        if (!mEnablePullLoad || mPullLoading || mPullRefreshing || mListViewListener == null) {
            return;
        }
        mPullLoading = true;
        mFooterHint.setText("正在加载...");
        mListViewListener.onLoadMore();
    }

    private boolean isAtEnd() {
        // getCount includes the header and footer rows, so this holds once the footer, the last
        // row, is on screen.
        return getCount() > 0 && getLastVisiblePosition() == getCount() - 1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getRawY();
                // Each gesture starts with no upward pull counted.
                mPullUp = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mLastY == -1) {
                    mLastY = ev.getRawY();
                }
                float deltaY = ev.getRawY() - mLastY;
                mLastY = ev.getRawY();
                // The header follows the finger while it is open (moving back up too) or when the
                // finger moves down, but only with the first row on screen and no room to scroll
                // up. The pull is damped by 1.8, so a 90 px drag opens the header by 50 px.
                if (!mPullRefreshing && getFirstVisiblePosition() == 0 && (getHeaderHeight() > 0 || deltaY > 0)
                        && !canScrollVertically(-1)) {
                    // the list is at its top: the pull opens the refresh header
                    setHeaderHeight((int) (getHeaderHeight() + deltaY / 1.8f));
                    // The hint changes once the header passes the 50 dp rest height, the point at
                    // which release starts a refresh.
                    mHeaderHint.setText(getHeaderHeight() > mHeaderContentHeight ? "松开刷新数据" : "下拉刷新");
                    // Keeps the list pinned to its first row while the header grows.
                    setSelection(0);
                } else if (isAtEnd() && deltaY < 0) {
                    // deltaY is negative for an upward move, so mPullUp grows by the distance
                    // moved up.
                    mPullUp -= deltaY;
                }
                break;
            // UP, CANCEL and any other action end the gesture.
            default:
                mLastY = -1;
                // A header opened past the rest height refreshes on release, and a shorter one
                // closes.
                if (!mPullRefreshing && getHeaderHeight() > 0) {
                    if (getHeaderHeight() > mHeaderContentHeight) {
                        startRefresh();
                    } else {
                        setHeaderHeight(0);
                    }
                }
                // Pull-up loading needs a real lift, not a cancel, after more than 50 dp of upward
                // drag with the end still visible.
                if (ev.getAction() == MotionEvent.ACTION_UP && mPullUp > mHeaderContentHeight && isAtEnd()) {
                    startLoadMore();
                }
                mPullUp = 0;
                break;
        }
        // The list still receives every event, so normal scrolling and clicks go on during a pull.
        return super.onTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        mScrollState = scrollState;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // only a scroll by the user (or a smooth scroll) that reaches the end loads more, not a layout pass
        if (mScrollState != SCROLL_STATE_IDLE && totalItemCount > 0
                && firstVisibleItem + visibleItemCount >= totalItemCount && canScrollVertically(-1)) {
            // This fires when the last row is on screen and there is content above it, so a list
            // that fits on one screen never loads more this way.
            startLoadMore();
        }
    }

    /**
     * Called on a pull down (onRefresh) and on reaching the end (onLoadMore).
     */
    public interface DGListViewListener {
        void onRefresh();

        void onLoadMore();
    }
}
