/*
 * Fetches travel warnings page by page into an EasyRecyclerView. lazyFetchData and pull-to-refresh
 * call onRefresh, which resets the page to 1, and onLoadMore advances the page; both hand off to
 * onInitHttp. That method posts the page number and a row count of 9, replaces the rows on a
 * refresh reply and appends them on a load-more reply. On failure a load-more rolls the page back,
 * while a refresh shows the first page kept under the endpoint's key in mCache or the error view
 * when none is kept. The base fragment's page counter is shared by the requests and their
 * callbacks.
 */
package net.mironia.dgmobile.ui.traffic;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.zhy.http.okhttp.OkHttpUtils;

import net.mironia.dgmobile.R;
import net.mironia.dgmobile.app.BaseScrollableFragment;
import net.mironia.dgmobile.app.DGStringCallback;
import net.mironia.dgmobile.http.Api;
import net.mironia.dgmobile.ui.traffic.entity.WarningEntity;

import okhttp3.Call;

/**
 * Tab listing travel warnings, nine per page. It caches the first page through mCache and shows
 * an error view when nothing is cached.
 */
public class TrafficWarningTab extends BaseScrollableFragment implements RecyclerArrayAdapter.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    @Bind(R.id.xRecyclerView)
    EasyRecyclerView xRecyclerView;
    /**
     * Created in onInitView; the callbacks in onInitHttp use it, so the view must be set up before
     * a fetch.
     */
    RecyclerArrayAdapter adapter;
    /**
     * Holds the page parsed most recently, from a reply or from the cached copy.
     */
    WarningEntity bean;

    @Override
    protected void lazyFetchData() {
        // The first fetch is a refresh from page 1.
        onRefresh();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.credit_tour_traffic_warning_tab;
    }

    @Override
    protected void onInitView() {
        xRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Every row comes from PersonViewHolder.
        xRecyclerView.setAdapterWithProgress(adapter = new RecyclerArrayAdapter(getContext()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new PersonViewHolder(parent);
            }
        });
        xRecyclerView.setRefreshListener(this);
        // Reaching the view_more footer calls onLoadMore on this tab.
        adapter.setMore(R.layout.view_more, this);
        // Both showing and tapping the error footer call resumeMore so loading more can be
        // retried.
        adapter.setError(R.layout.view_error, new RecyclerArrayAdapter.OnErrorListener() {
            @Override
            public void onErrorShow() {
                adapter.resumeMore();
            }
            @Override
            public void onErrorClick() {
                adapter.resumeMore();
            }
        });
    }

    /**
     * IsNext true appends the next page; false replaces the list and refreshes the cache.
     */
    protected void onInitHttp(final boolean IsNext) {
        // A reply or failure for a page that a refresh has since replaced is dropped.
        final int asked = getPage();
        // The page is sent as text and the row count is fixed at 9; tag(this) groups the request
        // under this fragment.
        OkHttpUtils.post().url(Api.xyyTravelWarningController)
                .addParams("page", String.valueOf(getPage()))
                .addParams("rows", "9")
                .tag(this)
                .build()
                .execute(new DGStringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Example: a load-more for page 2 is pending when a refresh sets the page
                        // to 1; its later callback sees 2 != 1 and does nothing.
                        if (asked != getPage()) return;
                        // A failed load-more steps the page back and adds nothing; a failed refresh
                        // shows the cached first page in place of the list.
                        String response = mCache.getAsString("xyyTravelWarningController");
                        if (IsNext) {
                            // Failing on page 4 sets the page back to 3, so the next load-more
                            // asks for page 4 again.
                            setPage(getPage() - 1);
                        } else if (!TextUtils.isEmpty(response)) {
                            bean = JSON.parseObject(response, WarningEntity.class);
                            adapter.clear();
                            adapter.addAll(bean.getRows());
                        } else {
                            xRecyclerView.showError();
                            // A tap on the error view restarts from page 1; each such failure
                            // installs a new listener.
                            xRecyclerView.getErrorView().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    onRefresh();
                                }
                            });
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (asked != getPage()) return;
                        // Parsing comes before the cache write, so a reply that fails to parse is
                        // never cached.
                        bean = JSON.parseObject(response, WarningEntity.class);
                        // Only the first page is cached, for a failed refresh to show.
                        if (!IsNext) mCache.put("xyyTravelWarningController",response);
                        if (IsNext) {
                            // A load-more reply extends the current rows.
                            adapter.addAll(bean.getRows());

                        } else {
                            // Clearing first makes a refresh replace the list instead of extending
                            // it.
                            adapter.clear();
                            adapter.addAll(bean.getRows());

                        }
                    }
                });
    }

    @Override
    public View getScrollableView() {
        // Supplies no scrollable view to the base fragment.
        return null;
    }

    @Override
    public void onLoadMore() {
        // The page is incremented before the request and is rolled back on error.
        setPage(getPage() + 1);
        onInitHttp(true);
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 also makes replies still pending for later pages fail the asked check.
        setPage(1);
        onInitHttp(false);
    }

    /**
     * The $ lookups run after super has inflated list_item_credit_tour_traffic_warning, so they
     * find their views.
     */
    public class PersonViewHolder extends BaseViewHolder<WarningEntity.RowsBean> {
        private TextView tv_credit_tour_warning_title = $(R.id.tv_credit_tour_warning_title);
        private TextView tv_credit_tour_traffic_time = $(R.id.tv_credit_tour_traffic_time);
        private TextView tv_travel_warning_details = $(R.id.tv_travel_warning_details);

        public PersonViewHolder(ViewGroup parent) {
            super(parent, R.layout.list_item_credit_tour_traffic_warning);
        }

        @Override
        public void setData(WarningEntity.RowsBean warning) {
            // Title, time and details come from the warning title, its formatted happen time and
            // the warning text.
            tv_credit_tour_warning_title.setText(warning.getWarningTitle());
            tv_credit_tour_traffic_time.setText(warning.getHappenTime_str());
            tv_travel_warning_details.setText(warning.getWarning());
        }
    }


}
