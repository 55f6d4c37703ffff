/*
 * Shows a paged list of travel routes in a fragment. The first fetch and each pull-to-refresh set
 * the page to 1 and replace the list, while reaching the list's end moves to the next page and
 * appends its rows. Both paths go through one POST request for nine rows of the page held by the
 * inherited getPage/setPage. A parsed first page is cached, and a failed refresh falls back to
 * that copy before it shows an error view. Each row's holder opens a route detail screen for that
 * row's id.
 */
package net.mironia.dgmobile.ui.creditTour.entity;

import android.content.Intent;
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
import net.mironia.dgmobile.ui.creditTour.activity.RouteActivity;
import net.mironia.dgmobile.util.ImageUtil;

import okhttp3.Call;

public class RouteTab extends BaseScrollableFragment implements RecyclerArrayAdapter.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Must be bound before onInitView runs, because onInitView dereferences it at once.
     */
    @Bind(R.id.xRecyclerView)
    EasyRecyclerView xRecyclerView;
    /**
     * Assigned only in onInitView, so it is null until then, and both HTTP callbacks and the error
     * listeners use it.
     */
    RecyclerArrayAdapter adapter;
    /**
     * The last parsed page, from the network or from the cache. Every success and every cached
     * fallback overwrites it.
     */
    RoutabEntity bean;

    /**
     * Delegates to onRefresh, so the first load takes the same path as pull-to-refresh: page 1,
     * with the list replaced.
     */
    @Override
    protected void lazyFetchData() {
        onRefresh(); //  - 加载数据

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_routetab;
    }

    @Override
    protected void onInitView() {
        xRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        xRecyclerView.setAdapterWithProgress(adapter = new RecyclerArrayAdapter(getActivity()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new PersonViewHolder(parent);
            }

        });

        xRecyclerView.setRefreshListener(this);//刷新
        adapter.setMore(R.layout.view_more, this);//加载

        // Both showing and tapping the view_error footer call resumeMore, which hands control back
        // to the load-more footer for another try.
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
     * IsNext is true for load-more, which appends, and false for refresh, which replaces. For
     * example, after a refresh the page is 1, and a load-more sets it to 2 and asks for page 2
     * with rows=9.
     */
    protected void onInitHttp(final boolean IsNext) {
        // A reply or failure for a page that a refresh has since replaced is dropped.
        final int asked = getPage();
        //  - 请求网络
        OkHttpUtils.post().url(Api.routeController)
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
                        String response = mCache.getAsString("routeController");
                        if (IsNext) {
                            setPage(getPage() - 1);
                        } else if (!TextUtils.isEmpty(response)) {
                            bean = JSON.parseObject(response, RoutabEntity.class);
                            // Cleared first so the cached rows replace the shown list rather than
                            // follow it.
                            adapter.clear();
                            adapter.addAll(bean.getRows());
                        } else {
                            // - 失败加载状态
                            xRecyclerView.showError();
                            // Tapping the error view starts over from page 1.
                            xRecyclerView.getErrorView().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    onRefresh();
                            }
                            });

                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (asked != getPage()) return;
                        bean = JSON.parseObject(response, RoutabEntity.class);
                  // Only a first page that parsed is cached, under the same key the error path
                  // reads back.
                  if (!IsNext) mCache.put("routeController",response);
                        // Load-more appends and keeps earlier pages, while a refresh clears first
                        // so page 1 never appears twice.
                        if (IsNext) {
                            adapter.addAll(bean.getRows());

                        } else {
                            adapter.clear();
                            adapter.addAll(bean.getRows());
                        }
                    }
                });
    }


    //  - 刷新 和 加载更多的需要滑动视图
    @Override
    public View getScrollableView() {
        return xRecyclerView;
    }

    @Override
    public void onLoadMore() {
        // Page advances before the request; a failed request rolls it back, so the next
        // load-more asks for the same page again.
        setPage(getPage()+1);
        onInitHttp(true);
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes a reply still pending for a later page stale. For example, a page-3
        // load-more in flight sees 3 ≠ 1 and is dropped.
        setPage(1);
        onInitHttp(false);
    }
    /**
     * Inflates list_item_routetab and looks up its six views once in the constructor. setData then
     * refills them for whichever row the holder is showing.
     */
    public class PersonViewHolder extends BaseViewHolder<RoutabEntity.RowsBean> {
        private TextView tv_namne_route;
        private TextView tv_address_time;
        private TextView tv_address_route;
        private ImageView iv_logo_route;
        private TextView tv_desc_route;
        private LinearLayout ll_visit;
        public PersonViewHolder(ViewGroup parent) {
            super(parent, R.layout.list_item_routetab);
            tv_namne_route=$(R.id.tv_namne_route);
            tv_address_time=$(R.id.tv_address_time);
            tv_address_route=$(R.id.tv_address_route);
            iv_logo_route=$(R.id.iv_logo_route);
            tv_desc_route=$(R.id.tv_desc_route);
            ll_visit=$(R.id.ll_visit);
        }

        @Override
        public void setData(final RoutabEntity.RowsBean route) {

            tv_namne_route.setText(route.getRouteName());
            // Travel days and attraction count get fixed suffixes by string concatenation, so a
            // travelDays of 3 shows as 3天.
            tv_address_time.setText(route.getTravelDays()+"天");
            tv_address_route.setText(route.getAttractionNum()+"个观光景点");
            tv_desc_route.setText(route.getRouteOverview());
            ImageUtil.loadImg(iv_logo_route,route.getRouteRecommendedImages());
            // A new listener replaces the old one on each bind, so a reused holder opens the route
            // it shows now.
            ll_visit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent=new Intent(getContext(), RouteActivity.class);
                    intent.putExtra("id",route.getId());
                    startActivity(intent);
                }
            });
        }
    }
}
