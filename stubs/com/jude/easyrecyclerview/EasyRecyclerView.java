// Stand-in for the easyrecyclerview library (com.jude.easyrecyclerview), which no registry serves:
// only what the app's files call, written from those calls.
package com.jude.easyrecyclerview;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

/**
 * A RecyclerView inside a SwipeRefreshLayout, with a progress, an empty and an error view in its
 * place: the progress view until the adapter's data first changes, then the list, or the empty view
 * while the adapter holds no items.
 */
public class EasyRecyclerView extends FrameLayout {
    private final SwipeRefreshLayout mPtrLayout;
    private final RecyclerView mRecycler;
    private final View mProgressView, mEmptyView, mErrorView;
    private RecyclerView.Adapter mAdapter;

    private final RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            update();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            update();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            update();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            update();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            update();
        }
    };

    public EasyRecyclerView(Context context) {
        this(context, null);
    }

    public EasyRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The attrs go only to FrameLayout. The library reads its progress, empty and error layouts
     * from attributes such as layout_empty, but this stub builds its own fixed views.
     */
    public EasyRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mRecycler = new RecyclerView(context);
        mPtrLayout = new SwipeRefreshLayout(context);
        mPtrLayout.setEnabled(false);
        mPtrLayout.addView(mRecycler, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(mPtrLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mProgressView = new ProgressBar(context);
        addView(mProgressView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        mEmptyView = message(context, "暂无数据");
        mErrorView = message(context, "加载失败，点击重试");
        show(mPtrLayout);
    }

    private TextView message(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return view;
    }

    /** Shows one of the list, the progress, the empty and the error view, and ends a refresh. */
    private void show(View view) {
        mPtrLayout.setRefreshing(false);
        for (View v : new View[]{mPtrLayout, mProgressView, mEmptyView, mErrorView}) {
            v.setVisibility(v == view ? VISIBLE : GONE);
        }
    }

    private void update() {
        int count = mAdapter instanceof RecyclerArrayAdapter ? ((RecyclerArrayAdapter) mAdapter).getCount()
                : mAdapter.getItemCount();
        show(count == 0 ? mEmptyView : mPtrLayout);
    }

    public void setLayoutManager(RecyclerView.LayoutManager manager) {
        mRecycler.setLayoutManager(manager);
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        setAdapterOnly(adapter);
        show(mPtrLayout);
    }

    /** Sets the adapter and shows the progress view until its data changes. */
    public void setAdapterWithProgress(RecyclerView.Adapter adapter) {
        setAdapterOnly(adapter);
        // This shows progress even when the adapter already holds items, whereas the library shows
        // it only while the adapter is empty.
        showProgress();
    }

    private void setAdapterOnly(RecyclerView.Adapter adapter) {
        if (mAdapter != null) mAdapter.unregisterAdapterDataObserver(observer);
        mAdapter = adapter;
        mRecycler.setAdapter(adapter);
        adapter.registerAdapterDataObserver(observer);
    }

    /** Pull-to-refresh calls the listener; the refresh ends when the adapter's data changes. */
    public void setRefreshListener(SwipeRefreshLayout.OnRefreshListener listener) {
        mPtrLayout.setEnabled(true);
        mPtrLayout.setOnRefreshListener(listener);
    }

    public void showProgress() {
        show(mProgressView);
    }

    public void showError() {
        show(mErrorView);
    }

    public View getErrorView() {
        return mErrorView;
    }
}
