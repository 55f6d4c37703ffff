package net.mironia.dgmobile.extend.banner;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The home screen's banner: the same banner as CustomViewpager.
 */
public class CustomViewpager_home extends CustomViewpager {

    /**
     * Both constructors only pass through to CustomViewpager. All the behaviour is
     * CustomViewpager's.
     */
    public CustomViewpager_home(Context context) {
        super(context);
    }

    public CustomViewpager_home(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
