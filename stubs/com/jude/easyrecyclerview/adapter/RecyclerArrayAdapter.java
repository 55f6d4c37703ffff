// Stand-in for the easyrecyclerview library (com.jude.easyrecyclerview), which no registry serves:
// only what the app's files call, written from those calls.
package com.jude.easyrecyclerview.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A RecyclerView adapter over a list of items, with an optional footer that asks for the next page
 * when it is shown (setMore) and an error footer (setError) shown while loading more is paused.
 */
public abstract class RecyclerArrayAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    public interface OnErrorListener {
        void onErrorShow();

        void onErrorClick();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private static final int TYPE_MORE = -1001;
    private static final int TYPE_ERROR = -1002;
    /**
     * Nothing here sets STATE_ERROR, so the error footer and onErrorShow never appear. The library
     * shows its error view after pauseMore, which this stub lacks.
     */
    private static final int STATE_MORE = 0, STATE_ERROR = 1, STATE_STOP = 2;

    private final List<T> mObjects = new ArrayList<>();
    protected final Context mContext;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int moreRes, errorRes;
    private OnLoadMoreListener onLoadMoreListener;
    private OnErrorListener onErrorListener;
    private OnItemClickListener onItemClickListener;
    private int footerState = STATE_MORE;

    public RecyclerArrayAdapter(Context context) {
        mContext = context;
    }

    public abstract BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType);

    /** The view type of the item at position; 0 unless overridden. */
    public int getViewType(int position) {
        return 0;
    }

    public void addAll(Collection<? extends T> collection) {
        if (collection == null || collection.isEmpty()) {
            // An empty page means there is nothing more to load.
            footerState = STATE_STOP;
        } else {
            mObjects.addAll(collection);
            footerState = STATE_MORE;
        }
        notifyDataSetChanged();
    }

    public void clear() {
        mObjects.clear();
        footerState = STATE_MORE;
        notifyDataSetChanged();
    }

    public int getCount() {
        return mObjects.size();
    }

    public T getItem(int position) {
        return mObjects.get(position);
    }

    public void setMore(int res, OnLoadMoreListener listener) {
        moreRes = res;
        onLoadMoreListener = listener;
        notifyDataSetChanged();
    }

    public void setError(int res, OnErrorListener listener) {
        errorRes = res;
        onErrorListener = listener;
    }

    /** Brings the load-more footer back, so showing it asks for the next page again. */
    public void resumeMore() {
        footerState = STATE_MORE;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    private int footerType() {
        if (mObjects.isEmpty() || onLoadMoreListener == null) return 0;
        if (footerState == STATE_MORE) return TYPE_MORE;
        if (footerState == STATE_ERROR) return TYPE_ERROR;
        return 0;
    }

    @Override
    public int getItemCount() {
        return mObjects.size() + (footerType() != 0 ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return position < mObjects.size() ? getViewType(position) : footerType();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_MORE || viewType == TYPE_ERROR) {
            int res = viewType == TYPE_MORE ? moreRes : errorRes;
            return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(res, parent, false));
        }
        return OnCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        int type = holder.getItemViewType();
        if (type == TYPE_MORE) {
            // The footer is on screen: ask for the next page (after the layout pass, since the
            // listener may change the data).
            handler.post(onLoadMoreListener::onLoadMore);
        } else if (type == TYPE_ERROR) {
            if (onErrorListener != null) {
                handler.post(onErrorListener::onErrorShow);
                holder.itemView.setOnClickListener(v -> onErrorListener.onErrorClick());
            }
        } else {
            if (onItemClickListener != null) {
                holder.itemView.setOnClickListener(v -> onItemClickListener.onItemClick(holder.getAdapterPosition()));
            }
            holder.setData(getItem(position));
        }
    }
}
