package net.mironia.dgmobile.extend.scrollablelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * A vertical layout whose first child is a header: an upward drag first scrolls the header away,
 * then the current tab's list scrolls; a downward drag brings the header back once that list is at
 * its top. The children below the header get the layout's whole height.
 */
public class ScrollableLayout extends LinearLayout {

    private final ScrollableHelper mHelper = new ScrollableHelper();
    private final int mTouchSlop;
    /**
     * maxY is the header's measured height, which is the farthest the layout may scroll; it is 0
     * when there is no header.
     */
    private int maxY;
    /**
     * mDownX and mDownY are where the gesture started and decide interception; mLastY is the
     * previous move point that onTouchEvent scrolls from.
     */
    private float mDownX;
    private float mDownY;
    private float mLastY;

    public ScrollableLayout(Context context) {
        this(context, null);
    }

    public ScrollableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public ScrollableHelper getHelper() {
        return mHelper;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View head = getChildAt(0);
        maxY = 0;
        if (head != null) {
            // The header is measured with an UNSPECIFIED height so it takes its full natural
            // height, whatever room the layout was given.
            measureChildWithMargins(head, widthMeasureSpec, 0, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0);
            maxY = head.getMeasuredHeight();
        }
        // The layout is made its given height plus the header's, so the children below still fill
        // the screen once the header has scrolled off. Example: 1000 px given and a 300 px header
        // measures 1300 px.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec) + maxY, MeasureSpec.EXACTLY));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mLastY = mDownY;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = mDownY - ev.getY();
                // A drag is claimed only past the touch slop and only when it is more vertical
                // than horizontal, so taps and sideways paging stay with the children.
                if (Math.abs(dy) > mTouchSlop && Math.abs(dy) > Math.abs(ev.getX() - mDownX)) {
                    // up: while the header shows; down: while it is (partly) hidden and the list is at its top
                    if ((dy > 0 && getScrollY() < maxY) || (dy < 0 && getScrollY() > 0 && mHelper.isTop())) {
                        // Resetting mLastY here makes the first scroll step start from this point
                        // rather than the down point, so the header does not jump by the slop
                        // distance.
                        mLastY = ev.getY();
                        return true;
                    }
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getY();
                // Returning true on down keeps the rest of the gesture coming here when no child
                // took it.
                return true;
            case MotionEvent.ACTION_MOVE:
                // mLastY - y is positive when the finger moves up, which scrolls the header away.
                int y = getScrollY() + (int) (mLastY - ev.getY());
                // Clamped to [0, maxY]. Example: scrollY 100 and a 30 px upward move give 130, but
                // with a 120 px header the layout stops at 120.
                scrollTo(0, Math.max(0, Math.min(maxY, y)));
                mLastY = ev.getY();
                return true;
        }
        return super.onTouchEvent(ev);
    }
}
