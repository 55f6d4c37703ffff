/*
 * Fetches traffic jam routes page by page and shows them in an EasyRecyclerView. lazyFetchData,
 * pull-to-refresh and the empty view's button all go through onRefresh, which resets the page to
 * 1; onLoadMore advances it. Both then call onInitHttp, which posts the page number and a fixed
 * row count, replaces or appends adapter rows on success, and on failure rolls the page back or
 * falls back to the first page kept in SPUtils. The page counter lives in the base fragment and is
 * the state shared by requests and callbacks; onInitView must have created the adapter before any
 * fetch.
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
import net.mironia.dgmobile.ui.traffic.entity.RoutesEntity;
import net.mironia.dgmobile.util.HHEmptyView;
import net.mironia.dgmobile.util.SPUtils;

import okhttp3.Call;

/**
 * Tab listing traffic jam routes, nine per page, with pull-to-refresh and load-more. The first page
 * is saved and shown again when a refresh fails.
 */
public class TrafficRoutesTab extends BaseScrollableFragment implements RecyclerArrayAdapter.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, HHEmptyView.OnBtnClickListener {
    @Bind(R.id.xRecyclerView)
    EasyRecyclerView xRecyclerView;
    /**
     * Created in onInitView; the request callbacks use it, so no fetch may start before the view
     * is set up.
     */
    private RecyclerArrayAdapter adapter;
    /**
     * Holds the page parsed most recently, either from a reply or from the saved copy.
     */
    private RoutesEntity bean;

    @Override
    protected void lazyFetchData() {
        // The first fetch is a refresh, so it starts from page 1 and replaces any rows.
        onRefresh();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.credit_tour_traffic_routes_tab;
    }

    @Override
    protected void onInitView() {
        xRecyclerView.setLayoutManager(new LinearLayoutManager(getMContext()));
        // The anonymous adapter builds every row through PersonViewHolder.
        xRecyclerView.setAdapterWithProgress(adapter = new RecyclerArrayAdapter(getMContext()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new PersonViewHolder(parent);
            }
        });
        xRecyclerView.setRefreshListener(this);
        // Registers this tab as the load-more listener, with view_more as the footer shown while
        // the next page loads.
        adapter.setMore(R.layout.view_more, this);
        // Both showing and tapping the error footer call resumeMore, so load-more can be tried
        // again.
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
     * IsNext is true for load-more, which appends, and false for refresh, which replaces the rows
     * and updates the saved copy.
     */
    protected void onInitHttp(final boolean IsNext) {
        // A reply or failure for a page that a refresh has since replaced is dropped.
        final int asked = getPage();
        // rows is fixed at 9, matching the page size; tag(this) groups the request under this
        // fragment.
        OkHttpUtils.post().url(Api.xyyTrafficJamController)
                .addParams("page", String.valueOf(getPage()))
                .addParams("rows", "9")
                .tag(this)
                .build()
                .execute(new DGStringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Example: load-more asks for page 3, then a refresh resets the page to 1;
                        // when the page-3 reply or failure arrives, 3 != 1 and it returns without
                        // touching the list.
                        if (asked != getPage()) return;
                        // A failed load-more steps the page back and adds nothing. A failed refresh
                        // shows the saved first page in place of the list, or with none saved the
                        // error view, whose tap starts again from page 1.
                        String response = (String) SPUtils.get(getMContext(),"xyyTrafficJamController","");
                        if (IsNext) {
                            // A failed request for page 3 sets the page back to 2, so the next
                            // load-more asks for page 3 again.
                            setPage(getPage() - 1);
                        } else if (!TextUtils.isEmpty(response)) {
                            bean = JSON.parseObject(response, RoutesEntity.class);
                            adapter.clear();
                            adapter.addAll(bean.getRows());
                        } else {
                            xRecyclerView.showError();
                            // Tapping the error view restarts from page 1; the listener is
                            // replaced on every such failure.
                            xRecyclerView.getErrorView().setOnClickListener(v -> onRefresh());
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (asked != getPage()) return;
                        // Parsing happens before the save below, so a reply that fails to parse is
                        // not saved.
                        bean = JSON.parseObject(response, RoutesEntity.class);
                        // Only the first page is saved, for a failed refresh to show.
                        if (!IsNext) SPUtils.put(getMContext(),"xyyTrafficJamController",response);
                        if (IsNext) {
                            adapter.addAll(bean.getRows());

                        } else {
                            // Clearing before adding makes a refresh replace the list rather than
                            // extend it.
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
        // The page is advanced before the request goes out; a failed request steps it back.
        setPage(getPage() + 1);
        onInitHttp(true);
    }

    @Override
    public void onRefresh() {
        // Resetting the page also makes any reply still pending for a later page fail the asked
        // check and be dropped.
        setPage(1);
        onInitHttp(false);
    }


    @Override
    public void onBtnClick() {
        // The empty view's button behaves exactly like pull-to-refresh.
        onRefresh();
    }

    /**
     * The $ field initializers run after super has inflated the row layout, so the lookups find
     * their views.
     */
    public class PersonViewHolder extends BaseViewHolder<RoutesEntity.RowsBean> {
        private TextView tv_credit_tour_warning_title = $(R.id.tv_credit_tour_traffic_warning_title);
        private TextView tv_credit_tour_traffic_time = $(R.id.tv_credit_tour_traffic_warning_time);
        private TextView tv_travel_warning_details = $(R.id.tv_credit_tour_traffic_warning_details);

        public PersonViewHolder(ViewGroup parent) {
            super(parent, R.layout.list_item_credit_tour_traffic_routes);
        }

        @Override
        public void setData(RoutesEntity.RowsBean jam) {
            // Title, time and details come from the road, the formatted happen time and the jam
            // description.
            tv_credit_tour_warning_title.setText(jam.getRoad());
            tv_credit_tour_traffic_time.setText(jam.getHappenTimeStr());
            tv_travel_warning_details.setText(jam.getJamDescript());
        }
    }
}
