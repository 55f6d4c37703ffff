package net.mironia.dgmobile.extend.scrollablelayout;

import android.view.View;
import android.view.ViewGroup;

/**
 * Tells the ScrollableLayout whether the current tab's list is scrolled to its top.
 */
public class ScrollableHelper {

    private ScrollableContainer mCurrentScrollableContainer;

    /**
     * The page whose list decides when the header may come back.
     */
    public interface ScrollableContainer {
        View getScrollableView();
    }

    public void setCurrentScrollableContainer(ScrollableContainer scrollableContainer) {
        this.mCurrentScrollableContainer = scrollableContainer;
    }

    /**
     * True when there is no list, or when neither it nor a view inside it can scroll further up.
     */
    public boolean isTop() {
        // With no container set, or a container that returns no view, the list counts as at its
        // top.
        View view = mCurrentScrollableContainer == null ? null : mCurrentScrollableContainer.getScrollableView();
        return view == null || !canScrollUp(view);
    }

    /**
     * Recursive, because a container that cannot scroll itself still counts as able to scroll up
     * when any visible descendant can.
     */
    private boolean canScrollUp(View view) {
        if (view.canScrollVertically(-1)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Only VISIBLE children are checked, so a hidden or gone child never keeps the
                // header from coming back.
                if (group.getChildAt(i).getVisibility() == View.VISIBLE && canScrollUp(group.getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }
}
