/*
 * Overlay layout that switches between a loading view, an error view and a bound content view.
 * init stacks both inflated views centred inside it. bindView registers the content view, and
 * loading, success and empty then set which of the three views, and the overlay itself, are
 * visible. A tap on the error message text goes to an OnBtnClickListener set by the caller.
 */
package net.mironia.dgmobile.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import net.mironia.dgmobile.R;

public class HHEmptyView extends RelativeLayout implements View.OnClickListener {

    private String mWarnText;
    private String mLoadingText;
    private OnBtnClickListener onBtnClickListener;
    View LoadingView;
    View mWarnview;
    /**
     * The content view is hidden while loading or showing the error and shown on success; it may
     * be null, in which case only the overlay changes.
     */
    View mBindView;

    public HHEmptyView(Context context) {
        super(context);
        init(context, null);
    }

    public HHEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public HHEmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {

        // With the one-argument constructor attrs is null, so both strings read as null and the
        // loading text takes its default.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.HHEmptyView, 0, 0);


        this.mWarnText = typedArray.getString(R.styleable.HHEmptyView_emptyText);
        this.mLoadingText = typedArray.getString(R.styleable.HHEmptyView_loadingText);
        // Recycled right after the two reads, since a TypedArray must not be used once recycled.
        typedArray.recycle();
        if (TextUtils.isEmpty(this.mLoadingText)) {
            this.mLoadingText = "加载中...";
        }

        LoadingView = View.inflate(context, R.layout.loading_view, null);


        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        params.addRule(CENTER_IN_PARENT);

        this.addView(LoadingView, params);

        RelativeLayout.LayoutParams mWarnLp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        mWarnLp.addRule(CENTER_IN_PARENT);

        mWarnview = View.inflate(context, R.layout.neterror, null);

        TextView view = (TextView) mWarnview.findViewById(R.id.tv_msg_error);

        this.addView(this.mWarnview, mWarnLp);

        // Only the message text inside the error layout is clickable, not the whole layout.
        view.setOnClickListener(this);

    }


    public void loading() {
        if (mBindView != null) {
            mBindView.setVisibility(View.GONE);
        }
        // The loading view is shown again, as empty() may have hidden it.
        LoadingView.setVisibility(View.VISIBLE);
        mWarnview.setVisibility(View.GONE);
        this.setVisibility(View.VISIBLE);
    }

    public void success() {
        if (mBindView != null) {
            mBindView.setVisibility(View.VISIBLE);
        }
        // Hiding the overlay also hides its loading and error children.
        this.setVisibility(View.GONE);
    }

    public void empty() {
        if (mBindView != null) {
            mBindView.setVisibility(View.GONE);
        }
        // Only runs when init ran; the layout itself is made visible too, as success() may have
        // hidden it.
        if (LoadingView != null) {
            LoadingView.setVisibility(View.GONE);
            mWarnview.setVisibility(View.VISIBLE);
        }
        this.setVisibility(View.VISIBLE);

    }

    public void bindView(View view) {
        mBindView = view;
    }

    public void setOnBtnClickListener(OnBtnClickListener onBtnClickListener) {
        this.onBtnClickListener = onBtnClickListener;
    }

    @Override
    public void onClick(View v) {
        if (this.onBtnClickListener == null) {
            // A tap before any listener is set throws instead of being ignored.
            throw new IllegalArgumentException("must be set click");
        }
        this.onBtnClickListener.onBtnClick();
    }

    public interface OnBtnClickListener {
        void onBtnClick();
    }


}
