/*
 * Draws five star paths in equal square cells: each star first in grey, then clipped to its filled
 * share in amber. A score of 3.5 fills three stars and the left half of the fourth. setStar clamps
 * the score and redraws. onTouchEvent turns the touch x into a cell number and goes through
 * setStar before calling the listener. Without a listener, touches go to the default View
 * handling.
 */
package net.mironia.dgmobile.extend.ratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A row of five stars showing a score (fractions fill part of a star). Once a rating listener is
 * set, a tap or drag on the stars picks a whole-star score and reports it.
 */
public class RatingBar extends View {

    private static final int STAR_COUNT = 5;

    private float star;
    private OnRatingChangeListener onRatingChangeListener;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mStarPath = new Path();

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnRatingChangeListener {
        void onRatingChange(float RatingCount);
    }

    public void setOnRatingChangeListener(OnRatingChangeListener onRatingChangeListener) {
        this.onRatingChangeListener = onRatingChangeListener;
        // The view is clickable only while a listener is set.
        setClickable(onRatingChangeListener != null);
    }

    public void setStar(float star) {
        // Clamps to 0..5: for example, 7 becomes 5 and -1 becomes 0.
        this.star = Math.max(0, Math.min(STAR_COUNT, star));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The default size is five 20 dp cells in a row, plus padding.
        int size = (int) (20 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size * STAR_COUNT + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(size + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (onRatingChangeListener == null || !isEnabled()) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                float cell = starSize();
                // The cell number is counted from 1. With 40 px cells and no padding, x = 90 gives
                // 90 / 40 = 2, so 3 stars. The clamp keeps touches left of the first cell at 1 and
                // past the last cell at 5.
                int count = cell <= 0 ? 0 : (int) ((event.getX() - getPaddingLeft()) / cell) + 1;
                count = Math.max(1, Math.min(STAR_COUNT, count));
                // The listener hears only changes, so a drag within one star reports once. The
                // whole count is compared with the float score.
                if (count != star) {
                    setStar(count);
                    onRatingChangeListener.onRatingChange(star);
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Because the event is consumed here, calling performClick on lift keeps click
                    // listeners and accessibility informed.
                    performClick();
                }
                return true;
        }
        // Other actions, such as CANCEL, fall through to the default handling.
        return super.onTouchEvent(event);
    }

    private float starSize() {
        // A cell is square: a fifth of the inner width or the inner height, whichever is smaller,
        // so the stars keep their shape in any box.
        return Math.min((getWidth() - getPaddingLeft() - getPaddingRight()) / (float) STAR_COUNT,
                getHeight() - getPaddingTop() - getPaddingBottom());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = starSize();
        // Nothing is drawn when the padding leaves no room.
        if (cell <= 0) {
            return;
        }
        for (int i = 0; i < STAR_COUNT; i++) {
            float left = getPaddingLeft() + i * cell;
            starPath(left, getPaddingTop(), cell);
            mPaint.setColor(Color.LTGRAY);
            canvas.drawPath(mStarPath, mPaint);
            // This is the share of star i to fill. With a score of 3.5, index 3 gets 0.5 and index
            // 4 gets 0, clamped from -0.5.
            float fill = Math.max(0, Math.min(1, star - i));
            if (fill > 0) {
                canvas.save();
                // Clipping to the left part of the cell draws the same path partly filled.
                canvas.clipRect(left, getPaddingTop(), left + cell * fill, getPaddingTop() + cell);
                mPaint.setColor(Color.rgb(0xFF, 0xB3, 0x00));
                canvas.drawPath(mStarPath, mPaint);
                canvas.restore();
            }
        }
    }

    /**
     * A five-pointed star inside the square at (left, top) of the given side.
     */
    private void starPath(float left, float top, float side) {
        float cx = left + side / 2;
        float cy = top + side / 2;
        // 0.48 of the side leaves a small margin in the cell, and the inner radius is 0.4 of the
        // outer one.
        float outer = side * 0.48f;
        float inner = outer * 0.4f;
        mStarPath.reset();
        for (int k = 0; k < 10; k++) {
            // Ten points are placed 36 degrees apart, starting straight up. Even k are the tips,
            // and odd k are the inner corners.
            double angle = Math.PI / 5 * k - Math.PI / 2;
            float r = k % 2 == 0 ? outer : inner;
            float x = cx + (float) (r * Math.cos(angle));
            // Every point is shifted down by 5% of the side.
            float y = cy + (float) (r * Math.sin(angle)) + side * 0.05f;
            if (k == 0) {
                mStarPath.moveTo(x, y);
            } else {
                mStarPath.lineTo(x, y);
            }
        }
        mStarPath.close();
    }
}
