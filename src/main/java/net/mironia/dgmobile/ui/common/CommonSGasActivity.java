/*
 * Lists gas stations from the server, nine rows per request. Unlike the hospital list, it keeps
 * the rows in data and builds the adapter over that same list, so a load-more grows data and only
 * notifies the adapter. onRefresh resets page to 1, onLoadMore raises it, and both share a
 * callback that drops stale replies, stops both list indicators and caches the first page for
 * offline fallback.
 */
package net.mironia.dgmobile.ui.common;

import android.text.TextUtils;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

import net.mironia.dgmobile.R;
import net.mironia.dgmobile.app.BaseActivity;
import net.mironia.dgmobile.app.DGStringCallback;
import net.mironia.dgmobile.http.Api;
import net.mironia.dgmobile.ui.common.adapter.GasAdapter;
import net.mironia.dgmobile.ui.common.entity.SgasEntity;
import net.mironia.dgmobile.util.HHEmptyView;
import net.mironia.dgmobile.util.LogUtils;
import net.mironia.dgmobile.util.XRecyclerViewHelper;

import okhttp3.Call;

/**
 * 加油站
 */
public class CommonSGasActivity extends BaseActivity implements HHEmptyView.OnBtnClickListener, XRecyclerView.LoadingListener {

    @Bind(R.id.xRecyclerView)
    XRecyclerView xRecyclerView;
    /**
     * The list each GasAdapter is built over; appended rows go here so the adapter sees them.
     */
    List<SgasEntity.RowsBean> data;
    private GasAdapter mGasAdapter;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_common_sgas;
    }

    @Override
    protected void onInitView() {
        getToolbarTitle().setText("加油站");
        xRecyclerView.setLoadingListener(this);
        XRecyclerViewHelper.init().setLinearLayout(mContext, xRecyclerView);
        onInitHttp(false);
        LogUtils.write(mContext, "fwJiaYou");
    }

    protected void onInitHttp(final boolean IsNext) {
        // A reply or failure for a page that a refresh has since replaced is dropped.
        final int asked = page;
        OkHttpUtils.post().url(Api.gasStationController)
                .addParams("page", String.valueOf(page))
                .addParams("rows", "9")
                .tag(this)
                .build()
                .execute(new DGStringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (asked != page) return;
                        // A failed load-more asks for the same page next time and keeps the
                        // list; on a failed refresh the cached first page replaces data and the
                        // adapter over it.
                        xRecyclerView.loadMoreComplete();
                        xRecyclerView.refreshComplete();
                        if (IsNext) {
                            page--;
                        } else if (!TextUtils.isEmpty(mCache.getAsString("gasStationController"))) {
                            SgasEntity bean = JSON.parseObject(mCache.getAsString("gasStationController"), SgasEntity.class);
                            mGasAdapter = new GasAdapter(mContext, data = bean.getRows());
                            xRecyclerView.setAdapter(mGasAdapter);
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (asked != page) return;
                        xRecyclerView.loadMoreComplete();
                        xRecyclerView.refreshComplete();
                        SgasEntity bean = JSON.parseObject(response, SgasEntity.class);
                        // Only page 1 is cached, once it parses, for the fallback to show.
                        if (!IsNext) {
                            mCache.put("gasStationController", response);
                        }
                        if (IsNext) {
                            data.addAll(bean.getRows());

                        } else {
                            // A missing or empty first page keeps the previous data, so the
                            // adapter rebuilt below still shows the old rows.
                            if (bean.getRows() != null && !bean.getRows().isEmpty()) {
                                data = bean.getRows();
                            }
                        }
                        // A first page gets a new adapter over data; a next page, appended to the
                        // same list, only notifies it.
                        if (mGasAdapter == null || !IsNext) {
                            mGasAdapter = new GasAdapter(mContext, data);
                            xRecyclerView.setAdapter(mGasAdapter);
                        } else {
                            mGasAdapter.notifyDataSetChanged();
                        }
                    }

                });
    }

    @Override
    public void onBtnClick() {
        // Reloads as a first page but leaves page unchanged, unlike onRefresh.
        onInitHttp(false);
    }

    @Override
    public void onRefresh() {
        page = 1;
        onInitHttp(false);
    }

    @Override
    public void onLoadMore() {
        // page goes up before the request so the callback captures the new value; onError lowers
        // it again.
        page++;
        onInitHttp(true);
    }
}
