/*
 * Shows the hot-news list inside a fragment. onCreateView inflates the layout, looks up the
 * DGListView, and builds a DGHttpListSelfDefinedAdapter for the datagrid action with empty request
 * parameters, pairing each data key with the view ID at the same index. It then registers a
 * receiver on the host activity for the refresh action. That receiver calls adapter.onRefresh, and
 * onDestroyView unregisters it.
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
 * 政府热点
 */
public class HotNewsTab extends Fragment {

    private View hotNewsTab;
    private DGListView listView;
    private DGHttpListSelfDefinedAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // init reads listView from this inflated view, and the adapter is given listView, so
        // inflation and then init must run before the adapter is built.
        hotNewsTab = inflater.inflate(R.layout.hot_news_tab, container, false);
        //初始化
        init();
        //TODO params请求参数
        RequestParams params = new RequestParams();
        //TODO HotNewsSelfDefFunction自定义方法
        adapter = new DGHttpListSelfDefinedAdapter(DGApplication.getInstance().getApplicationContext(), new HotNewsSelfDefFunction(),
                "enterprise_tableAction!datagrid.action", params, R.layout.list_item_gov_hot_news,
                new String[]{"enterprise_name","reason","exclusive","comments","time","2130837644"},//TODO 2130837644图片
                new int[]{R.id.tv_gov_hot_news_title,R.id.tv_gov_hot_news_details,R.id.tv_hot_news_exclusive,
                        R.id.tv_gov_hot_news_comments,R.id.tv_gov_hot_news_date,R.id.iv_gov_hot_news}, listView) {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The clicked row's string form is parsed by fastjson into a CustomerInformation.
                CustomerInformation information = JSONObject.parseObject(parent.getItemAtPosition(position).toString(),CustomerInformation.class);
            }
        };
        listView.setAdapter(adapter);

        //绑定广播
        IntentFilter intentFilter = new IntentFilter();
        // Must equal the action tested in onReceive, or matching broadcasts arrive but are
        // ignored.
        intentFilter.addAction("action.refreshhotNews");
        //注册广播
        getActivity().registerReceiver(mRefreshBroadcastReceiver, intentFilter);
        return hotNewsTab;
    }

    /**
     * Pairs with the registration in onCreateView. Each new view creation registers again, so this
     * unregister keeps one registration per view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //取消广播
        getActivity().unregisterReceiver(mRefreshBroadcastReceiver);
    }

    /**
     * Created with the fragment itself, so it already exists when onCreateView registers it.
     */
    private BroadcastReceiver mRefreshBroadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("action.refreshhotNews")) {
                adapter.onRefresh();
            }
        }
    };

    private void init() {
        listView = (DGListView) hotNewsTab.findViewById(R.id.ll_gov_hot_news);
    }
}
