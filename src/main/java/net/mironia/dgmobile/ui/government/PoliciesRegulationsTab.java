/*
 * Shows the policies-and-regulations list in a fragment. onCreateView inflates the layout, finds
 * the DGListView, and builds a DGHttpListSelfDefinedAdapter for the datagrid action with empty
 * request parameters. The four data keys map by index onto the title, details, exclusive and
 * comments TextViews. It registers a receiver on the host activity that calls adapter.onRefresh
 * when the refresh action arrives, and onDestroyView removes it.
 */
package net.mironia.dgmobile.ui.government;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.alibaba.fastjson.JSONObject;
import com.loopj.android.http.RequestParams;

import net.mironia.dgmobile.R;
import net.mironia.dgmobile.app.DGApplication;
import net.mironia.dgmobile.extend.dglistview.DGListView;
import net.mironia.dgmobile.extend.dglistview.adapter.DGHttpListSelfDefinedAdapter;
import net.mironia.dgmobile.ui.home.entity.CustomerInformation;

/**
 * 政策法规
 */
public class PoliciesRegulationsTab extends Fragment {

    private View policiesRegulationsTab;
    private DGListView listView;
    private DGHttpListSelfDefinedAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Must come before init, which looks up listView in this view, and init must come before
        // the adapter, which receives listView.
        policiesRegulationsTab = inflater.inflate(R.layout.policies_regulations_tab, container, false);
        //初始化
        init();
        //TODO params请求参数
        RequestParams params = new RequestParams();
        //TODO PoliciesRegulationsSelfDefFunction自定义方法
        adapter = new DGHttpListSelfDefinedAdapter(DGApplication.getInstance().getApplicationContext(), new PoliciesRegulationsSelfDefFunction(),
                "enterprise_tableAction!datagrid.action", params, R.layout.list_item_gov_policy,
                new String[]{"enterprise_name","reason","exclusive","comments"},
                new int[]{R.id.tv_gov_policy_title,R.id.tv_gov_policy_details,R.id.tv_gov_policy_exclusive,R.id.tv_gov_policy_comments}, listView) {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Parses the clicked row's string form into a CustomerInformation with fastjson.
                CustomerInformation information = JSONObject.parseObject(parent.getItemAtPosition(position).toString(),CustomerInformation.class);
            }
        };
        listView.setAdapter(adapter);

        //绑定广播
        IntentFilter intentFilter = new IntentFilter();
        // Has to match the action checked in onReceive; otherwise matching broadcasts arrive but
        // do nothing.
        intentFilter.addAction("action.refreshpoliciesRegulations");
        //注册广播
        getActivity().registerReceiver(mRefreshBroadcastReceiver, intentFilter);
        return policiesRegulationsTab;
    }

    /**
     * Undoes the registration made in onCreateView, keeping one registration per created view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //取消广播
        getActivity().unregisterReceiver(mRefreshBroadcastReceiver);
    }

    /**
     * Initialised with the fragment, so it is ready before onCreateView registers it.
     */
    private BroadcastReceiver mRefreshBroadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("action.refreshpoliciesRegulations")) {
                adapter.onRefresh();
            }
        }
    };

    private void init() {
        listView = (DGListView) policiesRegulationsTab.findViewById(R.id.ll_gov_policies_regulations);
    }
}
