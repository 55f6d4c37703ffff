package net.mironia.dgmobile.extend.banner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A banner ViewPager over a CustomViewPageAdapter: a row of dots at its bottom shows the current
 * picture, and once started it moves on by one picture every three seconds (not while touched).
 */
public class CustomViewpager extends ViewPager implements CustomInterface {

    /**
     * The delay is in milliseconds. It is used both before the first move and between moves.
     */
    private static final int INTERVAL = 3000;

    /**
     * setAdapter only jumps into the endless range if updateIndicatorView has already set this.
     */
    private int mCount;
    private int mPosition;
    private boolean mScrolling;
    private final Paint mDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final Runnable mScrollTask = new Runnable() {
        @Override
        public void run() {
            // With one picture or none the page stays put, but the task still reposts itself until
            // endScorll or detach.
            if (getAdapter() != null && getAdapter().getCount() > 1) {
                setCurrentItem(getCurrentItem() + 1, true);
            }
            postDelayed(this, INTERVAL);
        }
    };

    public CustomViewpager(Context context) {
        this(context, null);
    }

    public CustomViewpager(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (mCount > 0) {
                    // This maps the endless page number to a picture. For example, page 203 of 3
                    // pictures is picture 2.
                    updateIndicatorView(mCount, position % mCount);
                }
            }
        });
    }

    /**
     * The adapter has endless pages when it has two or more pictures: start a hundred rounds in,
     * on the first picture, so that it can be swiped backwards too.
     */
    @Override
    public void setAdapter(PagerAdapter adapter) {
        super.setAdapter(adapter);
        if (adapter != null && mCount > 1 && adapter.getCount() > mCount) {
            // mCount * 100 is a multiple of mCount, so it lands on picture 0. For example, 3
            // pictures start on page 300.
            setCurrentItem(mCount * 100, false);
        }
    }

    @Override
    public void startScorll() {
        mScrolling = true;
        // Removing the task first keeps repeated starts from stacking several timers.
        removeCallbacks(mScrollTask);
        postDelayed(mScrollTask, INTERVAL);
    }

    @Override
    public void endScorll() {
        mScrolling = false;
        removeCallbacks(mScrollTask);
    }

    /**
     * Called as (count, position): the number of pictures, then the one shown.
     */
    @Override
    public void updateIndicatorView(int count, int position) {
        mCount = count;
        mPosition = position;
        invalidate();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Any touch pauses the timer. A full interval starts again once the finger lifts or the
        // gesture is cancelled.
        if (mScrolling) {
            removeCallbacks(mScrollTask);
            if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
                postDelayed(mScrollTask, INTERVAL);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // onDetachedFromWindow removed the task while mScrolling stayed true, so it is reposted
        // here.
        if (mScrolling) {
            removeCallbacks(mScrollTask);
            postDelayed(mScrollTask, INTERVAL);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mScrollTask);
        super.onDetachedFromWindow();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // No dots are drawn for zero or one picture.
        if (mCount < 2) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        float radius = 3 * density;
        float space = 12 * density;
        // getScrollX is added because the pager's canvas is scrolled to the current page. For
        // example, at width 360 and density 1, 3 dots sit at 168, 180 and 192.
        float x = getScrollX() + (getWidth() - space * (mCount - 1)) / 2;
        float y = getHeight() - 10 * density;
        for (int i = 0; i < mCount; i++) {
            // The current dot is opaque white and the others are half transparent.
            mDotPaint.setColor(i == mPosition ? 0xFFFFFFFF : 0x88FFFFFF);
            canvas.drawCircle(x + i * space, y, radius, mDotPaint);
        }
    }
}
