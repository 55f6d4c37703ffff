/*
 * Draws a credit score from 0 to 1000 as a gauge. A light grey 270-degree track is drawn first,
 * then a coloured arc from the same start whose sweep is in proportion to the score, then the
 * whole score as text centred in the arc's box. The gauge is the largest square that fits inside
 * the padding, centred, and its stroke is a tenth of that square's side. setCurrentValues clamps
 * the score and asks for a redraw.
 */
package net.mironia.dgmobile.extend;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * An arc gauge of a credit score (0 to 1000) with the score written in its middle; the arc is red
 * under 400, orange from 400 and green from 600 points, the bands of the score filter.
 */
public class ColorArcProgressBar extends View {

    private static final float MAX_VALUES = 1000;
    /**
     * Angles run clockwise from three o'clock, so 135 degrees is the lower left; sweeping 270
     * degrees ends at the lower right and leaves the gap at the bottom.
     */
    private static final float START_ANGLE = 135;
    private static final float SWEEP_ANGLE = 270;

    private float currentValues;
    private final Paint mArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();

    public ColorArcProgressBar(Context context) {
        this(context, null);
    }

    public ColorArcProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mArcPaint.setStyle(Paint.Style.STROKE);
        mArcPaint.setStrokeCap(Paint.Cap.ROUND);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setColor(Color.DKGRAY);
    }

    public void setCurrentValues(float currentValues) {
        // Clamped to the gauge's range: 1200 becomes 1000 and -5 becomes 0.
        this.currentValues = Math.max(0, Math.min(MAX_VALUES, currentValues));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Default of 60 dp, used for wrap_content; with density 2 this is 120 px. An exact size
        // from the layout replaces it.
        int size = (int) (60 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Side of the largest square that fits inside the padding; the gauge is centred in
        // whichever direction has room left over.
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom());
        float stroke = size / 10;
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2 + stroke / 2;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2 + stroke / 2;
        // The rect is inset by half the stroke so the stroke stays inside the square: size 120
        // with no padding gives stroke 12 and a rect from 6 to 114.
        mRect.set(left, top, left + size - stroke, top + size - stroke);
        mArcPaint.setStrokeWidth(stroke);
        mArcPaint.setColor(Color.LTGRAY);
        canvas.drawArc(mRect, START_ANGLE, SWEEP_ANGLE, false, mArcPaint);
        // 600 and above is green, 400 to under 600 is orange, below 400 is red; 599.9 is still
        // orange.
        mArcPaint.setColor(currentValues >= 600 ? Color.rgb(0x4C, 0xAF, 0x50) : currentValues >= 400 ? Color.rgb(0xFF, 0x98, 0x00) : Color.rgb(0xF4, 0x43, 0x36));
        // A score of 750 sweeps 270 * 750 / 1000 = 202.5 degrees.
        canvas.drawArc(mRect, START_ANGLE, SWEEP_ANGLE * currentValues / MAX_VALUES, false, mArcPaint);
        mTextPaint.setTextSize(size / 4);
        // The cast truncates, so 999.9 shows as 999. Ascent is negative and descent positive, so
        // subtracting half their sum centres the text vertically on the arc's centre.
        canvas.drawText(String.valueOf((int) currentValues), mRect.centerX(), mRect.centerY() - (mTextPaint.ascent() + mTextPaint.descent()) / 2, mTextPaint);
    }
}
