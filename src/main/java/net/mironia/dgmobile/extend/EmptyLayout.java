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
        loading();
    }

    /**
     * There is no separate error state here: an error shows HHEmptyView's empty state.
     */
    public void showError() {
        empty();
    }

    public void showSuccess() {
        success();
    }

    public void setOnButtonClick(final View.OnClickListener listener) {
        setOnBtnClickListener(new OnBtnClickListener() {
            @Override
            public void onBtnClick() {
                // The listener receives this whole layout as the clicked view, not the button
                // inside it.
                listener.onClick(EmptyLayout.this);
            }
        });
    }
}
