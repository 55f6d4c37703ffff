/*
 * Shows the regulatory-disclosure list in a fragment. onCreateView inflates the layout, finds the
 * DGListView and builds a DGHttpListSelfDefinedAdapter for the datagrid action with empty
 * parameters. It reuses the policy list item layout and the same four keys and TextView IDs as
 * PoliciesRegulationsTab. A receiver registered on the host activity calls adapter.onRefresh when
 * the refresh action arrives, and onDestroyView unregisters it.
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
 * 监管信息
 */
public class RegulatoryDisclosureTab extends Fragment {

    private View regulatoryDisclosureTab;
    private DGListView listView;
    private DGHttpListSelfDefinedAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // init looks up listView in this inflated view, and the adapter is handed listView, so
        // inflation and then init must precede building the adapter.
        regulatoryDisclosureTab = inflater.inflate(R.layout.regulatory_disclosure_tab, container, false);
        //初始化
        init();
        //TODO params请求参数
        RequestParams params = new RequestParams();
        //TODO RegulatoryDisclosureSelfDefFunction自定义方法
        adapter = new DGHttpListSelfDefinedAdapter(DGApplication.getInstance().getApplicationContext(), new RegulatoryDisclosureSelfDefFunction(),
                "enterprise_tableAction!datagrid.action", params, R.layout.list_item_gov_policy,
                new String[]{"enterprise_name","reason","exclusive","comments"},
                new int[]{R.id.tv_gov_policy_title,R.id.tv_gov_policy_details,R.id.tv_gov_policy_exclusive,R.id.tv_gov_policy_comments}, listView) {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Turns the clicked row's string form into a CustomerInformation through fastjson.
                CustomerInformation information = JSONObject.parseObject(parent.getItemAtPosition(position).toString(),CustomerInformation.class);
            }
        };
        listView.setAdapter(adapter);

        //绑定广播
        IntentFilter intentFilter = new IntentFilter();
        // Must stay equal to the action compared in onReceive, or broadcasts that pass the filter
        // do nothing.
        intentFilter.addAction("action.refreshregulatoryDisclosure");
        //注册广播
        getActivity().registerReceiver(mRefreshBroadcastReceiver, intentFilter);
        return regulatoryDisclosureTab;
    }

    /**
     * Balances the registration in onCreateView, so each created view leaves exactly one
     * registration behind at most.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //取消广播
        getActivity().unregisterReceiver(mRefreshBroadcastReceiver);
    }

    /**
     * Built together with the fragment, so it exists before onCreateView registers it.
     */
    private BroadcastReceiver mRefreshBroadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("action.refreshregulatoryDisclosure")) {
                adapter.onRefresh();
            }
        }
    };

    private void init() {
        listView = (DGListView) regulatoryDisclosureTab.findViewById(R.id.ll_gov_regulatory_disclosure);
    }
}
