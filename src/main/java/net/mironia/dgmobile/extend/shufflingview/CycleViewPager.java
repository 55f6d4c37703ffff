package net.mironia.dgmobile.extend.shufflingview;

import android.view.View;

import net.mironia.dgmobile.extend.shufflingview.entity.ADInfo;

/**
 * Holds the click callback type of the image carousel; the carousel itself is the banner
 * CustomViewpager.
 */
public class CycleViewPager {

    public interface ImageCycleViewListener {
        /**
         * Called with the tapped picture's ADInfo, its position and the view that shows it.
         */
        void onImageClick(ADInfo info, int position, View imageView);
    }
}
