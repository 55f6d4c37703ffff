/*
 * Loads a paged shopping list from the server into an XRecyclerView with a header row, and uses an
 * HHEmptyView for the loading, success and empty states. onInitView requests the first page.
 * Refresh and the empty-view button reset page to 1 and reload it, while load-more raises page and
 * appends. No reply is cached, there is no check for stale replies, and every reply ends both list
 * indicators.
 */
package net.mironia.dgmobile.ui.common;

import android.content.Context;
import android.view.View;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

import net.mironia.dgmobile.R;
import net.mironia.dgmobile.app.BaseActivity;
import net.mironia.dgmobile.app.DGStringCallback;
import net.mironia.dgmobile.http.Api;
import net.mironia.dgmobile.ui.common.entity.newShopping;
import net.mironia.dgmobile.util.BaseAdapter.BaseAdapterHelper;
import net.mironia.dgmobile.util.BaseAdapter.CommonRecyclerAdapter;
import net.mironia.dgmobile.util.HHEmptyView;
import net.mironia.dgmobile.util.XRecyclerViewHelper;

import okhttp3.Call;

/**
 * 购物
 */
public class CommonShopingActivity extends BaseActivity implements XRecyclerView.LoadingListener, HHEmptyView.OnBtnClickListener {

    @Bind(R.id.xRecyclerView)
    XRecyclerView xRecyclerView;
    /**
     * The list the current NewsAdapter is built over; later pages are appended to it in place.
     */
    List<newShopping.RowsBean> data;
    private NewsAdapter mNewsAdapter;
    @Bind(R.id.hhEmptyView)
    HHEmptyView hhEmptyView;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_common_shoping;
    }

    @Override
    protected void onInitView() {
        initView();
        // The first request uses the current page value and does not reset it.
        initHttp(true);
    }

    private void initView() {
        // Links the empty view to the list; the callbacks later switch it with empty() or
        // success().
        hhEmptyView.bindView(xRecyclerView);
        hhEmptyView.loading();
        hhEmptyView.setOnBtnClickListener(this);
        XRecyclerViewHelper.init().setLinearLayout(mContext, xRecyclerView);

        // Passing a null parent leaves the header unattached until addHeaderView places it in the
        // list.
        View head = View.inflate(this, R.layout.activity_headview, null);
        xRecyclerView.addHeaderView(head);
        xRecyclerView.setLoadingListener(this);
    }

    /**
     * isFirstPage true replaces data and the adapter; false appends to both.
     */
    private void initHttp(final boolean isFirstPage) {
        OkHttpUtils.post().url(Api.app_datagrid)
                .addParams("page", String.valueOf(page))
                .addParams("rows", "9")
                .build()
                .execute(new DGStringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Every failure, whether on a first or a later page, switches the view to
                        // its empty state.
                        hhEmptyView.empty();
                        xRecyclerView.loadMoreComplete();
                        xRecyclerView.refreshComplete();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        hhEmptyView.success();
                        xRecyclerView.loadMoreComplete();
                        xRecyclerView.refreshComplete();
                        newShopping bean = JSON.parseObject(response, newShopping.class);
                        if (isFirstPage) {
                            // A first page replaces both the list and the adapter, so rows from
                            // earlier pages are discarded.
                            data = bean.getRows();
                            mNewsAdapter = new NewsAdapter(mContext, R.layout.list_item_shopping, data);
                            xRecyclerView.setAdapter(mNewsAdapter);
                        } else {
                            // Appends to the same list the adapter holds, so a notify is enough to
                            // show the new rows.
                            data.addAll(bean.getRows());
                            mNewsAdapter.notifyDataSetChanged();

                        }
                    }
                });
    }

    @Override
    public void onRefresh() {
        page = 1;
        initHttp(true);
    }

    @Override
    public void onLoadMore() {
        page++;
        initHttp(false);
    }

    @Override
    public void onBtnClick() {
        onRefresh();
    }

    /**
     * Row adapter over data that uses the list_item_shopping layout.
     */
    private class NewsAdapter extends CommonRecyclerAdapter<newShopping.RowsBean> {


        public NewsAdapter(Context context, int layoutResId, List<newShopping.RowsBean> data) {
            super(context, layoutResId, data);
        }

        @Override
        public void onUpdate(BaseAdapterHelper helper, newShopping.RowsBean item, int position) {

        }
    }
}
