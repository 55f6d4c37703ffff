/*
 * Draws the web rings and spokes on every pass. When the list has data, it also draws a filled
 * value shape and the axis titles just outside the web. setDataList swaps the list and redraws.
 * onDraw and pentagon share mPath, which pentagon rebuilds before each draw. Only the first five
 * entries are used, and a missing entry puts its point at the centre.
 */
package net.mironia.dgmobile.extend.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

/**
 * A five-axis radar (supervision, service, base condition, social behaviour, business capacity, in
 * the order given): a pentagon web of four rings with the values drawn as a filled shape, scaled
 * to the largest value. With no data only the web is drawn.
 */
public class RadarView extends View {

    private static final int AXES = 5;

    private ArrayList<RadarData> dataList = new ArrayList<>();
    private final Paint mWebPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mValuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();

    public RadarView(Context context) {
        this(context, null);
    }

    public RadarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mWebPaint.setStyle(Paint.Style.STROKE);
        mWebPaint.setColor(Color.LTGRAY);
        mValuePaint.setColor(Color.rgb(0x21, 0x96, 0xF3));
        mTextPaint.setColor(Color.DKGRAY);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setDataList(ArrayList<RadarData> dataList) {
        // A null list becomes an empty one, so onDraw can call isEmpty without a null check.
        this.dataList = dataList == null ? new ArrayList<RadarData>() : dataList;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for a 200 dp square. resolveSize keeps it within an AT_MOST limit and yields to an
        // exact size.
        int size = (int) (200 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The web takes 75% of half the shorter side, leaving room for titles drawn at 115% of
        // that radius.
        float radius = Math.min(getWidth(), getHeight()) / 2f * 0.75f;
        // Rings are drawn at a quarter, a half, three quarters and the full radius.
        for (int ring = 1; ring <= 4; ring++) {
            pentagon(cx, cy, radius * ring / 4, null);
            canvas.drawPath(mPath, mWebPaint);
        }
        for (int i = 0; i < AXES; i++) {
            canvas.drawLine(cx, cy, x(cx, radius, i), y(cy, radius, i), mWebPaint);
        }
        if (dataList.isEmpty()) {
            return;
        }
        double max = 0;
        for (RadarData data : dataList) {
            max = Math.max(max, data.getValue());
        }
        // When every value is zero or below, there is nothing to scale by, so the shape is skipped
        // and only the titles are drawn.
        if (max > 0) {
            pentagon(cx, cy, radius, max);
            mValuePaint.setStyle(Paint.Style.FILL);
            // The shape is filled at half alpha, then the same path is stroked at full alpha as
            // its outline.
            mValuePaint.setAlpha(0x80);
            canvas.drawPath(mPath, mValuePaint);
            mValuePaint.setStyle(Paint.Style.STROKE);
            mValuePaint.setAlpha(0xFF);
            canvas.drawPath(mPath, mValuePaint);
        }
        for (int i = 0; i < AXES && i < dataList.size(); i++) {
            String title = dataList.get(i).getTitle();
            if (title != null && title.length() > 0) {
                // Shifting by half of ascent plus descent centres the text vertically on the label
                // point instead of setting its baseline there.
                canvas.drawText(title, x(cx, radius * 1.15f, i), y(cy, radius * 1.15f, i) - (mTextPaint.ascent() + mTextPaint.descent()) / 2, mTextPaint);
            }
        }
    }

    /**
     * Sets mPath to the pentagon of the given radius, or, with a max, to the shape of the values.
     */
    private void pentagon(float cx, float cy, float radius, Double max) {
        mPath.reset();
        for (int i = 0; i < AXES; i++) {
            float r = radius;
            if (max != null) {
                // A negative value is drawn at the centre. Example: with radius 100 and max 80, a
                // value of 40 gives a point 50 from the centre.
                r = i < dataList.size() ? (float) (radius * Math.max(0, dataList.get(i).getValue()) / max) : 0;
            }
            if (i == 0) {
                mPath.moveTo(x(cx, r, i), y(cy, r, i));
            } else {
                mPath.lineTo(x(cx, r, i), y(cy, r, i));
            }
        }
        mPath.close();
    }

    private float x(float cx, float r, int axis) {
        return cx + (float) (r * Math.cos(angle(axis)));
    }

    private float y(float cy, float r, int axis) {
        return cy + (float) (r * Math.sin(angle(axis)));
    }

    /**
     * Each axis lies 72 degrees from the last. Axis 1 is at -18 degrees, to the right of and
     * slightly above the centre, because screen y grows downwards.
     */
    private double angle(int axis) {
        // the first axis points up, the others follow clockwise
        return -Math.PI / 2 + 2 * Math.PI / AXES * axis;
    }
}
