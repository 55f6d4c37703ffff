/*
 * Builds one TextView per item given to setTags and lets a click flip that view's selected flag,
 * which is the only checked state kept. onClick flips the flag, repaints the tag through
 * showColor, then passes the tag's text to the listener. Checked tags are painted at once;
 * unchecked ones fade over 300 ms or change at once, depending on the animation flag.
 * getCheckedTagsIndexArrayList reads the flags back by child index, which matches the index in the
 * setTags list as long as no other child views are added.
 */
package net.mironia.dgmobile.extend.tagselection;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.mironia.dgmobile.extend.FlowLayout;

/**
 * Checkable tags on a FlowLayout: a click toggles a tag and reports its text; the checked tags are
 * read back by their index in the list given to setTags.
 */
public class FlowlayoutTags extends FlowLayout implements View.OnClickListener {

    /**
     * Colour of a checked tag's border and text.
     */
    private static final int CHECKED_COLOR = Color.rgb(0xFF, 0x98, 0x00);
    private static final int UNCHECKED_COLOR = Color.GRAY;

    /**
     * Optional; onClick skips the callback while it is null.
     */
    private OnTagClickListener onTagClickListener;
    /**
     * Defaults to true, so unchecking fades unless setTagsUncheckedColorAnimal(false) is called.
     */
    private boolean tagsUncheckedColorAnimal = true;

    public FlowlayoutTags(Context context) {
        super(context);
    }

    public FlowlayoutTags(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnTagClickListener {
        void onTagClick(String tag);
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }

    /**
     * Whether a tag fades back to the unchecked colour (true) or changes at once (false).
     */
    public void setTagsUncheckedColorAnimal(boolean tagsUncheckedColorAnimal) {
        this.tagsUncheckedColorAnimal = tagsUncheckedColorAnimal;
    }

    /**
     * Rebuilds every tag: removeAllViews drops the old views and their selected flags, so all tags
     * start unchecked. Each item is shown through String.valueOf, so a null item shows "null".
     * Sizes in dp are multiplied by density and truncated, e.g. at density 2.0 the 12 dp side
     * padding is 24 px; at 1.5 the 4 dp margin is 6 px.
     */
    public void setTags(List tags) {
        removeAllViews();
        float density = getResources().getDisplayMetrics().density;
        for (Object tag : tags) {
            TextView tv = new TextView(getContext());
            tv.setText(String.valueOf(tag));
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tv.setPadding((int) (12 * density), (int) (6 * density), (int) (12 * density), (int) (6 * density));
            tv.setOnClickListener(this);
            MarginLayoutParams lp = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.setMargins((int) (4 * density), (int) (4 * density), (int) (4 * density), (int) (4 * density));
            addView(tv, lp);
            showColor(tv, UNCHECKED_COLOR);
        }
    }

    /**
     * Indexes come out in ascending child order; the list is empty when nothing is checked or
     * there are no tags.
     */
    public ArrayList<Integer> getCheckedTagsIndexArrayList() {
        ArrayList<Integer> checked = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).isSelected()) {
                checked.add(i);
            }
        }
        return checked;
    }

    @Override
    public void onClick(View v) {
        final TextView tv = (TextView) v;
        // Flip first, so the branches below act on the new state.
        tv.setSelected(!tv.isSelected());
        if (tv.isSelected()) {
            showColor(tv, CHECKED_COLOR);
        } else if (tagsUncheckedColorAnimal) {
            // The fade always starts from the checked colour and ends at the unchecked one; each
            // frame builds a fresh background through showColor.
            ValueAnimator animator = ValueAnimator.ofObject(new ArgbEvaluator(), CHECKED_COLOR, UNCHECKED_COLOR);
            animator.setDuration(300);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    showColor(tv, (Integer) animation.getAnimatedValue());
                }
            });
            animator.start();
        } else {
            showColor(tv, UNCHECKED_COLOR);
        }
        // Called on both check and uncheck with the text only; the listener can read the checked
        // set from getCheckedTagsIndexArrayList.
        if (onTagClickListener != null) {
            onTagClickListener.onTagClick(tv.getText().toString());
        }
    }

    /**
     * Builds a new GradientDrawable on each call: 4 dp corners, a stroke one dp wide truncated to
     * whole pixels (density 1.5 gives 1 px) in the given colour, and a white fill; the text takes
     * the same colour.
     */
    private void showColor(TextView tv, int color) {
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(4 * getResources().getDisplayMetrics().density);
        background.setStroke((int) getResources().getDisplayMetrics().density, color);
        background.setColor(Color.WHITE);
        tv.setBackgroundDrawable(background);
        tv.setTextColor(color);
    }
}
