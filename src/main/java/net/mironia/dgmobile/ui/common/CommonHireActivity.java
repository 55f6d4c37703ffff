/*
 * Shows car rental points from the server in a paged list of nine rows per request. onInitView
 * sets up the list and calls onRefresh, which clears the adapter, resets page to 1 and posts a
 * request; onLoadMore raises page and posts again. Both paths reuse the params map and the
 * inherited page counter, and each callback compares the page it asked for with the current one
 * before touching the list. A parsed first page is cached, so a failed refresh can still show
 * rows.
 */
package net.mironia.dgmobile.ui.common;

import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.HashMap;
import java.util.Map;

import net.mironia.dgmobile.R;
import net.mironia.dgmobile.app.BaseActivity;
import net.mironia.dgmobile.app.DGStringCallback;
import net.mironia.dgmobile.http.Api;
import net.mironia.dgmobile.http.HttpUtils;
import net.mironia.dgmobile.ui.common.adapter.HireAdapter;
import net.mironia.dgmobile.ui.common.entity.HireEntity;
import net.mironia.dgmobile.util.LogUtils;
import net.mironia.dgmobile.util.XRecyclerViewHelper;

import okhttp3.Call;

/**
 * 租车点
 */
public class CommonHireActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, RecyclerArrayAdapter.OnLoadMoreListener {
    @Bind(R.id.easyrecyclerView)
    EasyRecyclerView easyrecyclerView;
    HireAdapter mHireAdapter;
    /**
     * Shared by every request; page and rows are overwritten before each post, so no earlier
     * values remain.
     */
    Map<String, String> params = new HashMap<>();


    @Override
    protected int getLayoutResource() {
        return R.layout.activity_common_hire;
    }

    @Override
    protected void onInitView() {
        getToolbarTitle().setText("租车点");
        mHireAdapter = new HireAdapter(mContext);
        XRecyclerViewHelper.init().XRecyclerViewHelper(mContext, easyrecyclerView, mHireAdapter);
        easyrecyclerView.setAdapterWithProgress(mHireAdapter);
        easyrecyclerView.setRefreshListener(this);
        // Registers this activity as the load-more listener with the view_more footer, which is
        // what triggers onLoadMore.
        mHireAdapter.setMore(R.layout.view_more, this);
        LogUtils.write(mContext, "fwZuChe");
        onRefresh();
    }


    protected void onInitHttp() {
        // A reply or failure for a page that a refresh has since replaced is dropped.
        final int asked = page;
        params.put("page", String.valueOf(page));
        params.put("rows", "9");
        HttpUtils.okpost(Api.fwRentCarController, params, new DGStringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                if (asked != page) return;
                // A failed load-more asks for the same page next time and adds nothing; a failed
                // refresh (whose list was cleared) shows the cached first page.
                if (page > 1) {
                    page--;
                } else if (!TextUtils.isEmpty(mCache.getAsString("fwRentCarController"))) {
                    HireEntity bean = JSON.parseObject(mCache.getAsString("fwRentCarController"), HireEntity.class);
                    mHireAdapter.addAll(bean.getRows());
                } else {
                    easyrecyclerView.showError();
                    easyrecyclerView.getErrorView().setOnClickListener(view -> onRefresh());
                }
            }

            @Override
            public void onResponse(String response, int id) {
                if (asked != page) return;
                // Caches the raw body of page 1, once it parses, under a fixed key for offline use.
                HireEntity bean = JSON.parseObject(response, HireEntity.class);
                if (page == 1) {
                    mCache.put("fwRentCarController", response);
                }
                mHireAdapter.addAll(bean.getRows());
            }
        });
    }

    @Override
    public void onRefresh() {
        // Because the list is cleared before the request, a failed refresh with no cache leaves an
        // empty list and falls through to the error view.
        mHireAdapter.clear();
        // Resetting page makes any pending load-more reply stale: its asked value no longer
        // matches, so that reply is dropped.
        page = 1;
        onInitHttp();
    }

    @Override
    public void onLoadMore() {
        // Incrementing first means the callback captures the new page as asked, and onError lowers
        // it again on failure, e.g. 3 goes back to 2.
        page++;
        onInitHttp();
    }
}
