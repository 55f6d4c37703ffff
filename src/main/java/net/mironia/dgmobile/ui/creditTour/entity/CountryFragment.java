/*
 * Shows a paged list of enterprise rows with pull-to-refresh and load-more. A refresh resets the
 * page to 1 and a load-more raises it by one. Both go through onInitHttp, which posts the page and
 * a fixed row count, parses the reply into a CountryBean, and replaces or extends the adapter's
 * rows. The page counter, the reused params map and bean are shared by all requests, and every
 * callback reads adapter, which onInitView creates. Each row's holder fills in its texts and
 * image, and a tap opens CountryActivity with that row.
 */
package net.mironia.dgmobile.ui.creditTour.entity;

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
import net.mironia.dgmobile.ui.creditTour.activity.CountryActivity;
import net.mironia.dgmobile.util.ImageUtil;

/**
 * Listens both for the swipe gesture, which calls onRefresh, and for the adapter's more footer,
 * which calls onLoadMore.
 */
public class CountryFragment  extends BaseScrollableFragment implements SwipeRefreshLayout.OnRefreshListener, RecyclerArrayAdapter.OnLoadMoreListener {

    @Bind(R.id.easyrecyclerView)
    EasyRecyclerView easyrecyclerView;
    private RecyclerArrayAdapter adapter;
    /**
     * Reused for every request; page and rows are overwritten on each call.
     */
    Map<String, String> refreshParams = new HashMap<>();
    /**
     * Holds the last page parsed from a reply or from the cache.
     */
    CountryBean bean;
    @Override
    protected void lazyFetchData() {
        // The first lazy fetch is a refresh, so it starts at page 1.
        onRefresh();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_country;
    }

    @Override
    protected void onInitView() {
        easyrecyclerView.setLayoutManager(new LinearLayoutManager(getMContext()));
        easyrecyclerView.setAdapterWithProgress(adapter = new RecyclerArrayAdapter<CountryBean.RowsBean>(getContext()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new PersonViewHolder(parent);
            }
        });
        easyrecyclerView.setRefreshListener(this);
        // Registers this fragment as the load-more listener, with view_more as the footer layout.
        adapter.setMore(R.layout.view_more, this);
        // Both error callbacks call resumeMore, handing the footer back to the adapter so another
        // load-more can follow.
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


    protected void onInitHttp(final boolean IsNext ) {
        // A reply or failure for a page that a refresh has since replaced is dropped.
        final int asked = page;
        refreshParams.put("page", String.valueOf(page));
        // After a refresh and two load-mores, page is 3 and the post carries page=3 and rows=9.
        refreshParams.put("rows", "9");
        HttpUtils.okpost(Api.countryTour, refreshParams, new HttpListener() {
            @Override
            public void onSucceed(String response) {
                // For example, a refresh during a load-more for page 3 sets page to 1, so the late
                // page-3 reply sees asked as 3 and is dropped. Two overlapping refreshes both ask
                // for page 1 and are not told apart.
                if (asked != page) return;
                bean = JSON.parseObject(response, CountryBean.class);
                // Only the raw first page is cached, for a failed refresh to show.
                if (!IsNext) getMCache().put("countryTour", response);
                if (IsNext) {
                    adapter.addAll(bean.getRows());
                }else {
                    // The adapter is cleared only once the refresh has its page, so the rows stay
                    // shown while it loads.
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
                String cached =  mCache.getAsString("countryTour");
                if (IsNext) {
                    // If page 4 fails, page drops back to 3 and the next load-more asks for page 4
                    // again.
                    setPage(getPage() - 1);
                } else if (!TextUtils.isEmpty(cached)) {
                    bean = JSON.parseObject(cached, CountryBean.class);
                    adapter.clear();
                    adapter.addAll(bean.getRows());
                } else {
                    easyrecyclerView.showError();
                    easyrecyclerView.getErrorView().setOnClickListener(v -> onRefresh());
                }
            }
        });
    }

    @Override
    public View getScrollableView() {
        return easyrecyclerView;
    }

    @Override
    public void onLoadMore() {
        // The page is incremented before the request is sent, and stepped back if the request
        // fails.
        setPage(getPage() + 1);
        onInitHttp(true);
    }

    @Override
    public void onRefresh() {
        setPage(1);
        onInitHttp(false);
    }

    /**
     * Inner rather than static, so the click handler can reach the fragment's getContext.
     */
    public class PersonViewHolder extends BaseViewHolder<CountryBean.RowsBean> {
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
        @Bind(R.id.tv_lenve_country)
        TextView tv_lenve_country;

        public PersonViewHolder(ViewGroup parent) {
            super(parent, R.layout.list_item_country_tour_visit);
            ButterKnife.bind(this, itemView);
        }


        @Override
        public void setData(CountryBean.RowsBean enterprise) {
            tvTraveName.setText(enterprise.getEnterpriseName());
            // TextUtils.isEmpty counts null as empty, so a missing address shows "地址 :无".
            tvTraveAddress.setText(TextUtils.isEmpty(enterprise.getCompanyAddress())?"地址 :无":"地址 :"+enterprise.getCompanyAddress());
            tvTravePhone.setText(TextUtils.isEmpty(enterprise.getContactInformation())?"联系电话 :无":"联系电话 :"+enterprise.getContactInformation());
            tvTravePeople.setText(TextUtils.isEmpty(enterprise.getLegalRepresentative())?"负责人 :无":"负责人 :"+enterprise.getLegalRepresentative());
            tv_lenve_country.setText(enterprise.getIndustryTypeStr());
            ImageUtil.loadImg(ivTraveIcon, enterprise.getEnterPriseTypeStr(), R.drawable.xcy);
            // Set on every bind, replacing the old listener, so a recycled holder opens the row it
            // now shows.
            llVisit.setOnClickListener(v -> {
                Intent intent=new Intent(getContext(),CountryActivity.class);
                Bundle bundle=new Bundle();
                // putSerializable needs RowsBean to be Serializable; the row is stored under the
                // key "platform".
                bundle.putSerializable("platform",enterprise);
                intent.putExtras(bundle);
                getContext().startActivity(intent);
            });
        }
    }
}
