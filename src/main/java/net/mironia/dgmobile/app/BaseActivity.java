package net.mironia.dgmobile.app;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import butterknife.ButterKnife;
import net.mironia.dgmobile.R;
import net.mironia.dgmobile.util.ACache;
import net.mironia.dgmobile.util.ActivityUtil;

/**
 * Base of the app's screens: sets the layout, binds the views, finds the title bar
 * (layout/toolbar.xml, when the layout includes it) and then calls onInitView().
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected Context mContext;
    protected ACache mCache;
    /**
     * Page of the list requests, starting at 1.
     */
    protected int page = 1;
    /**
     * Request parameters for HttpUtils.okpost.
     */
    protected Map<String, String> map = new HashMap<>();
    protected Map<String, String> params = new HashMap<>();
    private TextView toolbarTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getLayoutResource() runs first: some screens prepare the window or read extras in it.
        setContentView(getLayoutResource());
        // Binding follows setContentView, because ButterKnife looks the views up in the layout
        // just set.
        ButterKnife.bind(this);
        mContext = this;
        mCache = ACache.get(this);
        // A layout without layout/toolbar.xml leaves toolbarTitle null and gets no back handler.
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        if (toolbar != null) {
            toolbarTitle = (TextView) toolbar.findViewById(R.id.toolbar_title);
            // The navigation icon closes this screen.
            toolbar.setNavigationOnClickListener(v -> finish());
        }
        // Runs after binding and after mContext and mCache are set, so onInitView may use all
        // three.
        onInitView();
        // On the activity stack, so ActivityUtil's getCurrentActivity() and exitApp() see this
        // screen; MainActivity pushes itself in onInitView, so it is not pushed twice.
        if (ActivityUtil.getInstance().getCurrentActivity() != this) {
            ActivityUtil.getInstance().addActivity(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Taken off the activity stack as it goes away, matching the push in onCreate.
        ActivityUtil.getInstance().deleteActivity(this);
    }

    /**
     * The title TextView of the title bar, or null when the layout has none.
     */
    public TextView getToolbarTitle() {
        return toolbarTitle;
    }

    protected abstract int getLayoutResource();

    protected abstract void onInitView();
}
