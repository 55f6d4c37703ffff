/*
 * Shows an enterprise list in a fragment. onCreateView inflates the layout, finds the list view,
 * builds an adapter that loads rows from a server action and maps seven row fields onto seven
 * views, then installs it. A receiver registered on the host activity calls the adapter's
 * onRefresh when the refresh action arrives. onDestroyView unregisters it, so each created view
 * pairs one registration with one removal.
 */
package net.mironia.dgmobile.ui.home;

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
import net.mironia.dgmobile.ui.home.entity.Enterprise_table;

/**
 * 失信企业主界面
 */
public class LostPromiseTab extends Fragment{

    private View lostPromiseTab;
    private DGListView listView;
    private DGHttpListSelfDefinedAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        lostPromiseTab = inflater.inflate(R.layout.home_lost_promise_tab, container,
                false);
        // Must run before the adapter is built, because listView is passed into the adapter's
        // constructor and would otherwise still be null.
        init();

        RequestParams myParam = new RequestParams();

        // The field-name and view-id arrays pair up by position, so "enterpriseAllName" fills
        // tv_lost_promise_enterprise and "enterpriseLogoStr" fills the image view; both must keep
        // the same length and order, and the trailing commas add no element.
        adapter = new DGHttpListSelfDefinedAdapter(
                DGApplication.getInstance().getApplicationContext(),
                new LostPromiseSelfDefFunction(),
                "enterprise_tableAction!datagrid.action",
                myParam,
                R.layout.list_item_home_lost_promise,
                new String[]{"enterpriseAllName", "legalPerson",
                        "phone", "establishedTimeStr","address", "losePromises",
                        "enterpriseLogoStr",},
                new int[]{R.id.tv_lost_promise_enterprise,R.id.tv_lost_promise_enterprise_legal,
                        R.id.tv_lost_promise_enterprise_phone,R.id.tv_lost_promise_enterprise_year,
                        R.id.tv_lost_promise_enterprise_address, R.id.tv_lost_promise_suffix_up,
                        R.id.iv_lost_promise_enterprise,}, listView) {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // Rebuilds the clicked row as an Enterprise_table by parsing the row object's
                // toString text with fastjson, so that text must be JSON.
                Enterprise_table enterprise_table = JSONObject.parseObject(parent.getItemAtPosition(position).toString(), Enterprise_table.class);
            }
        };
        listView.setAdapter(adapter);

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("action.refreshLostPromiseList");
        // Registered on this fragment's own activity, which onDestroyView unregisters it from.
        getActivity().registerReceiver(mRefreshBroadcastReceiver, intentFilter);

        return lostPromiseTab;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        getActivity().unregisterReceiver(mRefreshBroadcastReceiver);
    }

    /**
     * Created with the fragment object, before onCreateView runs, so the same instance is
     * registered there and unregistered in onDestroyView.
     */
    private BroadcastReceiver mRefreshBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // adapter is assigned before the receiver is registered, so it is already set whenever
            // a broadcast arrives.
            if (intent.getAction().equals("action.refreshLostPromiseList")) {
                adapter.onRefresh();
            }
        }
    };


    private void init() {
        listView = (DGListView) lostPromiseTab
                .findViewById(R.id.dlv_home_tab_lost_promise);
    }
}
