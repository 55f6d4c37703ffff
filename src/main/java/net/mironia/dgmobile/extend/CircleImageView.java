/*
 * Clips the ImageView's normal drawing to a circle centred in the view with radius half the
 * shorter side. For a 200x100 view the circle is centred at (100, 50) with radius 50, so the
 * image's left and right ends are cut away.
 */
package net.mironia.dgmobile.extend;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView drawn inside the largest circle that fits it.
 */
public class CircleImageView extends ImageView {

    /**
     * Reused by every draw so onDraw allocates nothing; it is reset each time because the size can
     * change.
     */
    private final Path mPath = new Path();

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            // clipPath needs software drawing before API 18
            setLayerType(LAYER_TYPE_SOFTWARE, null);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mPath.reset();
        mPath.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        // save and restore confine the clip to this view's own drawing, so later drawing on the
        // canvas is not clipped.
        canvas.save();
        canvas.clipPath(mPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
