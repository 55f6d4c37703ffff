/*
 * Lists nearby enterprises the first time the tab becomes visible. lazyFetchData reads the last
 * known network location into Configs, puts the coordinates into the shared params, and builds the
 * list adapter, which requests and fills the rows. A tap parses the row's JSON and opens the
 * enterprise detail screen with it. The search box opens FindSearchActivity; on return, onResume
 * reads the term it left in Configs.findstr, adds it to the same params and refreshes the list.
 */
package net.mironia.dgmobile.app.fragment;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.loopj.android.http.RequestParams;

import net.mironia.dgmobile.R;
import net.mironia.dgmobile.app.FindSearchActivity;
import net.mironia.dgmobile.app.LFragment;
import net.mironia.dgmobile.bean.FindBean;
import net.mironia.dgmobile.extend.dglistview.DGListView;
import net.mironia.dgmobile.extend.dglistview.adapter.DGHttpListSelfDefinedAdapter;
import net.mironia.dgmobile.http.Api;
import net.mironia.dgmobile.ui.enterprise.FoodServiceDetailActivity;
import net.mironia.dgmobile.ui.find.FindSelfDefFunction;
import net.mironia.dgmobile.util.ActivityUtil;
import net.mironia.dgmobile.util.Configs;

/**
 * 发现：附近的企业（积分、等级），可按名称搜索，点击进入企业详情
 */
public class FragmentTabFind extends LFragment {

    @Bind(R.id.tv_find_search)
    TextView tvFindSearch;
    @Bind(R.id.dlv_find)
    DGListView dlvFind;
    private DGHttpListSelfDefinedAdapter adapter;
    /**
     * Shared by the first load and each later refresh, so keys stay once put: after one search,
     * enterpriseAllName remains in every following request until it is replaced.
     */
    private RequestParams params = new RequestParams();

    @Override
    protected int getLayoutResource() {
        return R.layout.main_tab_find;
    }

    @Override
    protected void onInitView() {
    }

    @Override
    protected void lazyFetchData() {
        // The last known position, when location is allowed, is what the LBS list is sorted by.
        try {
            // getLastKnownLocation may return null, for example when no network fix exists yet;
            // Configs then keeps the coordinates it already held.
            Location location = ((LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE))
                    .getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            if (location != null) {
                Configs.latitude = String.valueOf(location.getLatitude());
                Configs.longitude = String.valueOf(location.getLongitude());
            }
        } catch (SecurityException e) {
        }
        // Reads Configs, not the local location, so a position saved by an earlier visit is still
        // sent when no fix is available now.
        params.put("latitude", Configs.latitude);
        params.put("longitude", Configs.longitude);
        // The adapter posts to a url relative to Api.BASEURL and loads page 1 at once.
        adapter = new DGHttpListSelfDefinedAdapter(mContext, new FindSelfDefFunction(),
                Api.creditTourManageControllerLBS.substring(Api.BASEURL.length()), params, R.layout.list_item_find,
                new String[]{"enterpriseAllName", "enterpriseRate", "enterpriseRate", "companyAddress"},
                new int[]{R.id.tv_keep_promise_enterprise, R.id.tv_keep_promise_enterprise_score,
                        R.id.tv_keep_promise_enterprise_rating, R.id.tv_keep_promise_enterprise_address}, dlvFind) {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item's toString() is the row's JSON text, parsed here into the shared
                // enterprise row type.
                FindBean.RowsBean row = JSONObject.parseObject(parent.getItemAtPosition(position).toString(), FindBean.RowsBean.class);
                ActivityUtil.getInstance().changeActivity(FoodServiceDetailActivity.class, false, row);
            }
        };
        dlvFind.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // FindSearchActivity leaves the chosen text in Configs.findstr; the list is reloaded with it.
        if (adapter != null && !TextUtils.isEmpty(Configs.findstr)) {
            // Runs only once the adapter exists; a search term set before the first load stays in
            // Configs.findstr until a later resume.
            tvFindSearch.setText(Configs.findstr);
            params.put("enterpriseAllName", Configs.findstr);
            // Cleared so the next onResume does not apply the same search again.
            Configs.findstr = null;
            adapter.onRefresh(params);
        }
    }

    @OnClick(R.id.tv_find_search)
    public void onClick() {
        // Whatever is chosen on that screen comes back through Configs.findstr and is picked up in
        // onResume.
        startActivity(new Intent(mContext, FindSearchActivity.class));
    }
}
