/*
 * Confirmation screen for leaving the app. Tapping the dialog body only shows a hint toast.
 * Touching outside or choosing no removes this screen, and choosing yes removes it and then asks
 * the application object to exit.
 */
package net.mironia.dgmobile.app;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import net.mironia.dgmobile.R;

/**
 * @Description:程序退出类
 */
public class AppExit extends DGActivity {
    private LinearLayout layout;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.appexit);
        layout = (LinearLayout)findViewById(R.id.ll_exit);
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(getApplicationContext(),"提示：点击窗口外部关闭窗口！", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event){
        // Any touch the content views do not consume ends up here, and it always closes the
        // screen.
        DGApplication.getInstance().deleteActivity(this);
        return true;
    }

    public void exitNo(View v) {
        DGApplication.getInstance().deleteActivity(this);
    }

    public void exitYes(View v) {
        DGApplication.getInstance().deleteActivity(this);
        DGApplication.getInstance().exitApp();
    }
}
