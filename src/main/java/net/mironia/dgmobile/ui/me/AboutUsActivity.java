package net.mironia.dgmobile.ui.me;

import net.mironia.dgmobile.R;
import net.mironia.dgmobile.app.BaseActivity;

/**
 * 关于我们: a static page.
 */
public class AboutUsActivity extends BaseActivity {

    @Override
    protected int getLayoutResource() {
        return R.layout.me_about_us;
    }

    @Override
    protected void onInitView() {
        getToolbarTitle().setText("关于我们");
    }
}
