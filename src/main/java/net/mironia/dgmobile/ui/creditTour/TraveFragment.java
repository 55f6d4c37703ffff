/*
 * Shows travel agencies in a paged list with pull-to-refresh and load-more. The first lazy fetch
 * and every pull call onRefresh, which resets the page counter to 1 and reloads. Reaching the list
 * footer calls onLoadMore, which advances the counter and appends. Both go through onInitHttp,
 * which posts the counter with a page size, then replaces or extends the adapter's rows and caches
 * page 1 for fallback. PersonViewHolder renders each agency row and opens its detail screen on
 * tap.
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
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.HashMap;
import java.util.Map;

import net.mironia.dgmobile.R;
import net.mironia.dgmobile.app.BaseScrollableFragment;
import net.mironia.dgmobile.http.Api;
import net.mironia.dgmobile.http.HttpListener;
import net.mironia.dgmobile.http.HttpUtils;
import net.mironia.dgmobile.ui.creditTour.activity.TravelActivity;
import net.mironia.dgmobile.ui.creditTour.entity.TraveBean;
import net.mironia.dgmobile.util.ImageUtil;

/**
 * 旅行社
 */
public class TraveFragment extends BaseScrollableFragment implements SwipeRefreshLayout.OnRefreshListener, RecyclerArrayAdapter.OnLoadMoreListener {
    @Bind(R.id.easyrecyclerView)
    EasyRecyclerView easyrecyclerView;
    /**
     * Holds the rows shown: onInitHttp clears it on a refresh and adds to it on a load-more.
     */
    private RecyclerArrayAdapter adapter;
    /**
     * Reused across requests, so page and rows are overwritten on each call rather than piling up.
     */
    Map<String, String> refreshParams = new HashMap<>();//请求参数
    /**
     * The most recently parsed page, whether it came from the network or from the cache.
     */
    TraveBean bean;

    @Override
    protected void lazyFetchData() {
        //加载数据
        onRefresh();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_travel;
    }

    @Override
    protected void onInitView() {
        easyrecyclerView.setLayoutManager(new LinearLayoutManager(getMContext()));
        // setAdapterWithProgress shows the list's progress view until the adapter gets data. The
        // anonymous adapter builds a PersonViewHolder for every view type.
        easyrecyclerView.setAdapterWithProgress(adapter = new RecyclerArrayAdapter(getContext()) {

            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new PersonViewHolder(parent);
            }
        });

        easyrecyclerView.setRefreshListener(this);
        // The view_more footer calls onLoadMore when the list is scrolled to its end.
        adapter.setMore(R.layout.view_more, this);
        // Both callbacks of the error footer hand the footer back to its load-more state, so
        // loading can be attempted again.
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
     * IsNext true appends the current page to the list; false replaces the list with page 1.
     */
    protected void onInitHttp(boolean IsNext) {
        // A reply or failure for a page that a refresh has since replaced is dropped.
        final int asked = page;
        refreshParams.put("page", String.valueOf(page));
        // Each request asks for nine rows.
        refreshParams.put("rows", "9");
        HttpUtils.okpost(Api.app_travelAgency, refreshParams, new HttpListener() {
            @Override
            public void onSucceed(String response) {
                if (asked != page) return;
                bean = JSON.parseObject(response, TraveBean.class);
                // Only the first page is kept under this key; a failed refresh falls back to it.
                if (!IsNext) getMCache().put("app_travelAgency", response);
                if (IsNext) {
                    adapter.addAll(bean.getRows());
                } else {
                    // Clearing before adding keeps a refresh from stacking page 1 on top of rows
                    // already shown.
                    adapter.clear();
                    adapter.addAll(bean.getRows());
                }
            }

            @Override
            public void onFailed(String response) {
                if (asked != page) return;
                // A failed load-more steps the page back and adds nothing. A failed refresh shows
                // the cached first page in place of the list, or with none cached the error view,
                // whose tap starts again from page 1.
                String cached = mCache.getAsString("app_travelAgency");
                if (IsNext) {
                    // Example: page 3 fails and the counter goes back to 2, so the next load-more
                    // asks for page 3 again.
                    setPage(getPage() - 1);
                } else if (!TextUtils.isEmpty(cached)) {
                    bean = JSON.parseObject(cached, TraveBean.class);
                    adapter.clear();
                    adapter.addAll(bean.getRows());
                } else {
                    easyrecyclerView.showError();
                    // The listener is set each time this branch runs, and replaces any earlier one
                    // on the same view.
                    easyrecyclerView.getErrorView().setOnClickListener(v -> onRefresh());
                }
            }
        });
    }

    @Override
    public View getScrollableView() {
        return easyrecyclerView;
    }

    //加载更多
    @Override
    public void onLoadMore() {
        setPage(getPage() + 1);
        onInitHttp(true);
    }

    //刷新
    @Override
    public void onRefresh() {
        setPage(1);
        onInitHttp(false);
    }

    /**
     * One agency row, built from list_item_trave_tour_visit. Its fields are bound in the
     * constructor, and setData refills them each time the adapter reuses the holder.
     */
    public class PersonViewHolder extends BaseViewHolder<TraveBean.RowsBean> {
        @Bind(R.id.iv_trave_icon)
        ImageView ivTraveIcon;
        @Bind(R.id.tv_trave_name)
        TextView tvTraveName;
        @Bind(R.id.tv_trave_address)
        TextView tvTraveAddress;
        @Bind(R.id.tv_trave_phone)
        TextView tvTravePhone;
        @Bind(R.id.tv_trave_people)
        TextView tvTravePeople;
        @Bind(R.id.ll_visit)
        LinearLayout llVisit;

        public PersonViewHolder(ViewGroup parent) {
            super(parent, R.layout.list_item_trave_tour_visit);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(TraveBean.RowsBean agency) {
            tvTraveName.setText(agency.getEnterpriseName());
            tvTraveAddress.setText(TextUtils.isEmpty(agency.getCompanyAddress()) ? "地址 :无" : "地址 :" + agency.getCompanyAddress());
            tvTravePhone.setText(TextUtils.isEmpty(agency.getMobilePhoneNum()) ? "联系电话 :无" : "联系电话 :" + agency.getMobilePhoneNum());
            tvTravePeople.setText(TextUtils.isEmpty(agency.getPersonInCharge()) ? "负责人 :无" : "负责人 :" + agency.getPersonInCharge());
            // The logo is loaded from enterpriseLogoStr, with lxs passed as the default drawable.
            ImageUtil.loadImg(ivTraveIcon, agency.enterpriseLogoStr, R.drawable.lxs);
            // The listener is replaced on every bind, so a recycled row opens the agency it now
            // shows. The row travels to TravelActivity under the extra key platform, so RowsBean
            // has to stay Serializable.
            llVisit.setOnClickListener(view -> {
                Intent intent = new Intent(getContext(), TravelActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("platform", agency);
                intent.putExtras(bundle);
                getContext().startActivity(intent);
            });
        }


    }
}
