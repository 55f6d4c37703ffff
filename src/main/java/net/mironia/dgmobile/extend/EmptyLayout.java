package net.mironia.dgmobile.extend;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import net.mironia.dgmobile.util.HHEmptyView;

/**
 * HHEmptyView under the names that HttpResponseListener and the screens call: loading, error with
 * a retry click, success.
 */
public class EmptyLayout extends HHEmptyView {

    public EmptyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showLoading() {
        // HHEmptyView adds its loading view first; empty() hides it and loading() does not show it again
        if (getChildCount() > 0) {
            getChildAt(0).setVisibility(View.VISIBLE);
        }
        loading();
    }

    public void showError() {
        empty();
        setVisibility(View.VISIBLE);
    }

    public void showSuccess() {
        success();
    }

    public void setOnButtonClick(final View.OnClickListener listener) {
        setOnBtnClickListener(new OnBtnClickListener() {
            @Override
            public void onBtnClick() {
                listener.onClick(EmptyLayout.this);
            }
        });
    }
}
