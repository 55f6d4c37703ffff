/*
 * Shows search results for the text passed in the intent as a paged list with pull-to-refresh and
 * load-more. onInitView reads the text, sets it as the toolbar title and loads the first page;
 * onRefresh resets page to 1 and onLoadMore advances it, and both go through onInitHttp. That
 * method posts the page and the name, then either replaces the list and adapter or appends to the
 * list and notifies the existing adapter. Tapping a row opens FoodServiceDetailActivity with that
 * row's entry.
 */
package net.mironia.dgmobile.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

import net.mironia.dgmobile.R;
import net.mironia.dgmobile.http.Api;
import net.mironia.dgmobile.http.HttpUtils;
import net.mironia.dgmobile.ui.enterprise.FoodServiceDetailActivity;
import net.mironia.dgmobile.ui.home.entity.keepPromiseEntiry;
import net.mironia.dgmobile.util.BaseAdapter.BaseAdapterHelper;
import net.mironia.dgmobile.util.BaseAdapter.CommonRecyclerAdapter;
import net.mironia.dgmobile.util.XRecyclerViewHelper;

import okhttp3.Call;

/**
 * 搜索结果
 */
public class SearchResultsActvivty extends BaseActivity implements XRecyclerView.LoadingListener {

    @Bind(R.id.xRecyclerView)
    XRecyclerView xRecyclerView;
    private StretchAdapter mStretchAdapter;
    String text;
    /**
     * Shared with the adapter: items appended to this list appear after notifyDataSetChanged,
     * while a refresh replaces both the list and the adapter.
     */
    List<keepPromiseEntiry.RowsBean> data;
    @Override
    protected int getLayoutResource() {
        return R.layout.activity_search_results;
    }

    @Override
    protected void onInitView() {
        text = getIntent().getStringExtra("searchresults");
        getToolbarTitle().setText(text);
        xRecyclerView.setLoadingListener(this);
        XRecyclerViewHelper.init().setLinearLayout(mContext, xRecyclerView);
        onInitHttp(false);

    }

    /**
     * IsNext true means the page is appended and a failure undoes the page increment; false means
     * the response replaces everything shown.
     */
    protected void onInitHttp(final boolean IsNext) {
        // A reply or failure for a page that a refresh has since replaced is dropped.
        final int asked = page;
        map.put("page", String.valueOf(page));
        map.put("enterpriseName", text);
        HttpUtils.okpost(Api.app_hotelAndFoodPrise, map, new DGStringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // For example, a load-more for page 3 is in flight when a refresh sets page to 1.
                // Its late failure sees asked 3 against page 1 and returns, so page is not
                // decremented to 0.
                if (asked != page) return;
                if (IsNext) {
                    page--;
                }
                // Both indicators are stopped, since this callback does not track whether a
                // refresh or a load-more started the request.
                xRecyclerView.loadMoreComplete();
                xRecyclerView.refreshComplete();
            }

            @Override
            public void onResponse(String response, int id) {
                if (asked != page) return;
                xRecyclerView.loadMoreComplete();
                xRecyclerView.refreshComplete();
                keepPromiseEntiry bean = JSON.parseObject(response, keepPromiseEntiry.class);
                if (IsNext) {
                    data.addAll(bean.getRows());
                } else {
                    data = bean.getRows();
                }
                // A new adapter is also made when none exists yet, even on an append.
                if (mStretchAdapter == null || !IsNext) {
                    mStretchAdapter = new StretchAdapter(mContext, R.layout.list_item_search_results, data);
                    xRecyclerView.setAdapter(mStretchAdapter);
                } else {
                    mStretchAdapter.notifyDataSetChanged();
                }
            }
        });
    }
    @Override
    public void onRefresh() {
        page = 1;
        onInitHttp(false);
    }

    @Override
    public void onLoadMore() {
        ++page;
        onInitHttp(true);
    }
    public class StretchAdapter  extends CommonRecyclerAdapter<keepPromiseEntiry.RowsBean> {

        public StretchAdapter(Context context,int layoutResId,List<keepPromiseEntiry.RowsBean> data){
            super(context, layoutResId, data);
        }

        @Override
        public void onUpdate(BaseAdapterHelper helper, keepPromiseEntiry.RowsBean item, int position) {
            helper.setText(R.id.tv_red_list_enterprise, item.getEnterpriseName())
                    .setText(R.id.tv_red_list_enterprise_legal, item.getLegalRepresentative())
                    .setText(R.id.tv_red_list_enterprise_phone, item.getContactInformation())
                    .setText(R.id.tv_red_list_enterprise_year, item.getEstablishedTimeStr())
                    .setText(R.id.tv_red_list_enterprise_address, item.getCompanyAddress());
            // The row's item is passed as a Serializable under the key platform, so the detail
            // screen must read it under that key.
            helper.setOnClickListener(R.id.ll , v->{
                //跳转到详情页
                Intent intent = new Intent(mContext , FoodServiceDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("platform",item);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            });
        }
    }
}
