package net.mironia.dgmobile.ui.me;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.loopj.android.http.RequestParams;

import net.mironia.dgmobile.R;
import net.mironia.dgmobile.app.BaseActivity;
import net.mironia.dgmobile.extend.dglistview.DGListView;
import net.mironia.dgmobile.extend.dglistview.adapter.DGHttpListSelfDefinedAdapter;
import net.mironia.dgmobile.ui.creditTour.HotelSelfDefFunction;
import net.mironia.dgmobile.util.SPUtils;

/**
 * 我的投诉: the logged-in user's complaints, the way to file a new one and to a complaint's detail.
 */
public class MyComplaintActivity extends BaseActivity implements View.OnClickListener {

    private DGListView listView;

    @Override
    protected int getLayoutResource() {
        return R.layout.me_my_complaint;
    }

    @Override
    protected void onInitView() {
        getToolbarTitle().setText("我的投诉");
        listView = (DGListView) findViewById(R.id.dlv_my_complaint);
        findViewById(R.id.ll_my_complaint_add).setOnClickListener(this);
    }

    /**
     * The list is loaded on every return, so a complaint filed on the add screen shows at once.
     */
    @Override
    protected void onResume() {
        super.onResume();
        RequestParams requestParams = new RequestParams();
        requestParams.put("clickTimuserName", SPUtils.get(mContext, "ACCOUNT", ""));
        listView.setAdapter(new DGHttpListSelfDefinedAdapter(mContext, new HotelSelfDefFunction(), "userComplaintController/app_datagrid_user.form",
                requestParams, R.layout.list_item_my_complaint,
                new String[]{"enterpriseName", "complaintTime_str", "complaint"},
                new int[]{R.id.tv_my_complaint_name, R.id.tv_my_complaint_time, R.id.tv_my_complaint_content}, listView) {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                startActivity(new Intent(mContext, MyComplaintDetailActivity.class));
            }
        });
    }

    @Override
    public void onClick(View v) {
        startActivity(new Intent(mContext, MyComplaintAddActivity.class));
    }
}
