/*
 * Detail screen that uses the my_evaluation_details layout and has a single clickable area.
 * Tapping that area posts an empty request through HttpUtil.loginPost, and the screen closes once
 * the reply arrives with status 200. The response body is never read.
 */
package net.mironia.dgmobile.ui.me;

import android.view.View;
import android.widget.LinearLayout;

import com.loopj.android.http.RequestParams;

import net.mironia.dgmobile.R;
import net.mironia.dgmobile.app.BaseActivity;
import net.mironia.dgmobile.http.HttpUtil;
import net.mironia.dgmobile.util.ActivityUtil;
import net.mironia.dgmobile.util.DGHttpResponseHandler;

import org.apache.http.Header;

public class MyComplaintDetailActivity extends BaseActivity implements View.OnClickListener{

    public static String TAG = "MyComplaintDetailActivity";

    public LinearLayout ll_me_complaint_lanucher;

    @Override
    protected int getLayoutResource() {
        return R.layout.my_evaluation_details;
    }

    @Override
    protected void onInitView() {
        initView();
        setListener();
    }

    private void initView() {
        ll_me_complaint_lanucher = (LinearLayout) findViewById(R.id.me_complaint_lanucher);
    }

    private void setListener() {
        ll_me_complaint_lanucher.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.me_complaint_lanucher:
                // No fields are added, so the request carries an empty parameter set.
                RequestParams params = new RequestParams();
                HttpUtil.loginPost("mcustomerInformationAction!add.action", params, new DGHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                        // Closing depends only on the status code. Any 200 reply closes the
                        // screen, whatever its body contains.
                        if (statusCode == 200){
                            ActivityUtil.getInstance().deleteActivity(MyComplaintDetailActivity.this);
                        }
                    }
                });
                break;
        }
    }
}
