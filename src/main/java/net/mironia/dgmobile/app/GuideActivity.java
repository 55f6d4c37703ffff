/*
 * Shows the guide layout and puts itself on ActivityUtil's stack, so its enter button can go to
 * MainActivity through changeActivity. The screen takes itself off the stack in onDestroy.
 */
package net.mironia.dgmobile.app;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import net.mironia.dgmobile.R;
import net.mironia.dgmobile.util.ActivityUtil;

/**
 * 引导页面：首次启动时由 AppStart 打开，点击进入主界面
 */
public class GuideActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.guide);
        // On the activity stack, so changeActivity below starts MainActivity from this screen.
        ActivityUtil.getInstance().addActivity(this);
        findViewById(R.id.btn_guide_enter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 跳转主页面
                ActivityUtil.getInstance().changeActivity(MainActivity.class, true, null);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Taken off the stack here; otherwise ActivityUtil would keep a destroyed activity as
        // current.
        ActivityUtil.getInstance().deleteActivity(this);
    }
}
