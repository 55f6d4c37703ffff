package net.mironia.dgmobile.extend.SwipeBacks.app;

import net.mironia.dgmobile.extend.SwipeBacks.SwipeBackLayout;

public interface SwipeBackActivityBase {
    /**
     * @return the SwipeBackLayout associated with this activity.
     */
    SwipeBackLayout getSwipeBackLayout();

    /**
     * Implementations are expected to close the activity through the swipe-back slide rather than
     * finishing it at once.
     */
    void scrollToFinishActivity();

    void setSwipeBackEnable(boolean enable);

}
