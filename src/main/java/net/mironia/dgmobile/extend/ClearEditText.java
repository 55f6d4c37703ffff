/*
 * Uses the drawableRight from XML as the clear icon, or the system clear-cancel icon if none is
 * set. onTextChanged puts the icon into the right slot while there is text and removes it when
 * empty, and onTouchEvent treats a finger lift over that slot as a clear.
 */
package net.mironia.dgmobile.extend;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * An EditText with a clear icon at its right end while it holds text; tapping the icon empties it.
 */
public class ClearEditText extends EditText {

    private Drawable mClearDrawable;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Index 2 of getCompoundDrawables() is the right-hand drawable.
        mClearDrawable = getCompoundDrawables()[2];
        if (mClearDrawable == null) {
            mClearDrawable = getResources().getDrawable(android.R.drawable.ic_menu_close_clear_cancel);
        }
        // setCompoundDrawables draws with the drawable's own bounds, so without these the icon
        // would have no size; a line height of 48 px gives a 48x48 icon.
        mClearDrawable.setBounds(0, 0, getLineHeight(), getLineHeight());
        setClearIconVisible(getText().length() > 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The hit area is the right drawable plus its padding: with width 500, paddingRight 20 and
        // totalPaddingRight 88, a lift at x between 412 and 480 clears the text.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() > getWidth() - getTotalPaddingRight() && event.getX() < getWidth() - getPaddingRight()) {
            // Emptying the text calls onTextChanged, which removes the icon.
            setText("");
            // Consumed, so the TextView does not handle this lift as well.
            return true;
        }
        return super.onTouchEvent(event);
    }

    private void setClearIconVisible(boolean visible) {
        Drawable[] drawables = getCompoundDrawables();
        setCompoundDrawables(drawables[0], drawables[1], visible ? mClearDrawable : null, drawables[3]);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // also called by TextView's constructor, before the icon is set up
        if (mClearDrawable != null) {
            setClearIconVisible(text.length() > 0);
        }
    }
}
