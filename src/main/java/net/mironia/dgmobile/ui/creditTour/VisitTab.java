/*
 * Shows visits as a paged list in an EasyRecyclerView with pull-to-refresh and load-more.
 * onInitView builds the adapter and registers this fragment as both the refresh and load-more
 * listener, so it must run before any fetch. onRefresh resets the page to 1 and onLoadMore
 * advances it. Both then go through onInitHttp, which posts the page with a fixed row count of 9,
 * parses the reply into VisitEntity, and either replaces or appends the adapter's rows.
 * PersonViewHolder renders each row and opens VisitDetailActivity with that row when it is tapped.
 */
package net.mironia.dgmobile.ui.creditTour;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import net.mironia.dgmobile.ui.creditTour.entity.VisitEntity;
import net.mironia.dgmobile.ui.enterprise.VisitDetailActivity;
import net.mironia.dgmobile.util.ImageUtil;

import okhttp3.Call;

/**
 * Tab listing visits in a paged list with pull-to-refresh and load-more. The "tourista" cache
 * entry holds the first page.
 */
public class VisitTab extends BaseScrollableFragment implements RecyclerArrayAdapter.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Filled by the view binder and set back to null on unbind.
     */
    @Bind(R.id.xRecyclerView)
    EasyRecyclerView xRecyclerView;
    /**
     * Created in onInitView; onInitHttp and the error listener both use it, so a fetch before
     * onInitView would hit null.
     */
    RecyclerArrayAdapter adapter;
    /**
     * Holds the most recently parsed page, from the network or the cache, and is replaced on each
     * success or cache fallback.
     */
    VisitEntity bean;
    /**
     * The first lazy load is a refresh, so the list always starts from page 1.
     */
    @Override
    protected void lazyFetchData() {
        onRefresh();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.credit_tour_visit_tab;
    }

    @Override
    protected void onInitView() {
        xRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter field is assigned inside the argument, so it is set before the setMore and
        // setError calls below use it.
        xRecyclerView.setAdapterWithProgress(adapter = new RecyclerArrayAdapter(getContext()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new PersonViewHolder(parent);
            }
        });
        xRecyclerView.setRefreshListener(this);
        // Reaching the "more" footer calls onLoadMore on this fragment.
        adapter.setMore(R.layout.view_more, this);
        // Both showing and clicking the error footer resume load-more, so the footer can trigger
        // onLoadMore again.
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
     * IsNext true appends the reply as the next page (load-more); false replaces the whole list
     * (refresh).
     */
    protected void onInitHttp(final  boolean IsNext) {
        // A reply or failure for a page that a refresh has since replaced is dropped.
        final int asked = getPage();
        // The page is read when the request is built and is also captured in asked, so both guards
        // compare against the page this request carried.
        OkHttpUtils.post().url(Api.tourista)
                .addParams("page", String.valueOf(getPage()))
                .addParams("rows", "9")
                .tag(this)
                .build()
                .execute(new DGStringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (asked != getPage()) return;
                        // A failed load-more steps the page back and adds nothing; a failed refresh
                        // shows the cached first page in place of the list.
                        String response = mCache.getAsString("tourista");
                        if (IsNext) {
                            setPage(getPage() - 1);
                        } else if (!TextUtils.isEmpty(response)) {
                            bean = JSON.parseObject(response, VisitEntity.class);
                            adapter.clear();
                            adapter.addAll(bean.getRows());
                        }else {
                            // With no cached first page, the full error view is shown and tapping
                            // it starts a fresh refresh.
                            xRecyclerView.showError();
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
                        bean = JSON.parseObject(response, VisitEntity.class);
                        // The raw string of the first page is cached rather than the parsed bean,
                        // so the error path parses it with the same call.
                        if (!IsNext) mCache.put("tourista", response);
                        // A page with no rows adds nothing, and the list keeps what it already
                        // shows.
                        if (IsNext){
                            adapter.addAll(bean.getRows());

                        }else{
                            adapter.clear();
                            adapter.addAll(bean.getRows());
                        }
                    }
                });
    }

    @Override
    public View getScrollableView() {
        return xRecyclerView;
    }

    /**
     * Called by the adapter when the "more" footer comes into view.
     */
    @Override
    public void onLoadMore() {
        // The page is advanced before the request and rolled back on failure, so the next
        // load-more after an error asks for the same page again.
        setPage(getPage()+1);
        onInitHttp(true);
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 also makes older replies stale. For example, if a load-more asked for
        // page 4 and a refresh then sets page 1, the page-4 reply fails the asked check and is
        // dropped.
        setPage(1);
        onInitHttp(false);
    }

    /**
     * Inflates list_item_credit_tour_visit; its view fields are looked up with $ when the holder
     * is constructed.
     */
    public class PersonViewHolder extends BaseViewHolder<VisitEntity.RowsBean> {
        private TextView tv_credit_tour_visit_attractions = $(R.id.tv_credit_tour_visit_attractions);
        private TextView tv_credit_tour_visit_price = $(R.id.tv_credit_tour_visit_price);
        private TextView tv_credit_tour_visit_details = $(R.id.tv_credit_tour_visit_details);
        private ImageView iv_credit_tour_visit_icon = $(R.id.iv_credit_tour_visit_icon);
        private TextView tv_credit_tour_visit_address = $(R.id.tv_credit_tour_visit_address);
        private LinearLayout ll_visit = $(R.id.ll_visit);
        public PersonViewHolder(ViewGroup parent) {
            super(parent,R.layout.list_item_credit_tour_visit);
        }

        @Override
        public void setData(final VisitEntity.RowsBean scenicSpot) {
            tv_credit_tour_visit_attractions.setText(scenicSpot.getScenicName());
            // The int cast drops any fractional part, so a ticket value of 35.8 shows as "35元起".
            tv_credit_tour_visit_price.setText((int) scenicSpot.getBusyTicket()+"元起");
            tv_credit_tour_visit_details.setText(scenicSpot.getScenicDescript());
            tv_credit_tour_visit_address.setText(scenicSpot.getAddress());
            // zw_you is shown as a placeholder while the image loads or when it cannot be loaded.
            ImageUtil.loadImg(iv_credit_tour_visit_icon,scenicSpot.getScenicImages(),R.drawable.zw_you);
            ll_visit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(),VisitDetailActivity.class);
                    Bundle bundle = new Bundle();
                    // The whole row is passed as a Serializable under "platform", so the detail
                    // screen must read that key.
                    bundle.putSerializable("platform",scenicSpot);
                    intent.putExtras(bundle);
                    getContext().startActivity(intent);

                }
            });
        }
    }
}
