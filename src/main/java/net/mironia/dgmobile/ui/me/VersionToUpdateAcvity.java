/*
 * Shows the me_version_to_update layout as an activity screen and implements View.OnClickListener,
 * with onCreate setting the layout before initView runs.
 */
package net.mironia.dgmobile.ui.me;

import android.os.Bundle;
import android.view.View;

import net.mironia.dgmobile.R;
import net.mironia.dgmobile.app.DGActivity;

/**
 * <p>
 * 版本更新界面
 */
public class VersionToUpdateAcvity extends DGActivity implements
        android.view.View.OnClickListener {

    public static String TAG = "RegistActivity";

    /**
     * standard onCreate method
     *
     * @param savedInstanceState Bundle Type, this is a parameter
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // setContentView must come before initView so that any view lookup made there finds the
        // inflated layout.
        setContentView(R.layout.me_version_to_update);

        initView();

    }

    /**
     * 初始化View
     */
    private void initView() {
    }

    @Override
    public void onClick(View v) {
        // The switch on this id has no cases, so a click changes nothing here.
        int id = v.getId();

        switch (id) {

        }
    }
}
