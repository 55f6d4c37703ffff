package net.mironia.dgmobile.ui.home;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.zhy.http.okhttp.OkHttpUtils;

import net.mironia.dgmobile.R;
import net.mironia.dgmobile.app.DGStringCallback;
import net.mironia.dgmobile.app.LFragment;
import net.mironia.dgmobile.extend.CircleImageView;
import net.mironia.dgmobile.http.Api;
import net.mironia.dgmobile.ui.enterprise.RedListDetailActivity;
import net.mironia.dgmobile.ui.home.entity.blackEntity;
import net.mironia.dgmobile.util.ActivityUtil;
import net.mironia.dgmobile.util.ImageUtil;

import okhttp3.Call;

/**
 * Paged list of enterprises from Api.app_balckEnterrise, with pull-to-refresh, load-more at the
 * list end, and the last good first page cached for failures.
 */
public class BlackListTab extends LFragment
        implements
        RecyclerArrayAdapter.OnLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener {
    /**
     * Raw type; rows are added as blackEntity.RowsBean and bound by PersonViewHolder.
     */
    RecyclerArrayAdapter adapter;
    blackEntity bean;
    @Bind(R.id.xRecyclerView)
    EasyRecyclerView xRecyclerView;

    @Override
    protected void lazyFetchData() {
        // The first lazy load goes through refresh, so it resets to page 1 and clears the list.
        onRefresh();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.black_list_tab;
    }

    @Override
    protected void onInitView() {
        xRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        xRecyclerView.setAdapterWithProgress(adapter = new RecyclerArrayAdapter(mContext) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new PersonViewHolder(parent);
            }
        });
        // Reaching the end shows view_more and calls onLoadMore to fetch the next page.
        adapter.setMore(R.layout.view_more, this);
        xRecyclerView.setRefreshListener(this);
        adapter.setError(R.layout.view_error, new RecyclerArrayAdapter.OnErrorListener() {
            @Override
            public void onErrorShow() {
                // Both showing and clicking the error view resume load-more, so paging retries
                // instead of stopping after an error.
                adapter.resumeMore();
            }

            @Override
            public void onErrorClick() {
                adapter.resumeMore();
            }
        });
    }

    /**
     * IsNext true appends the page; false replaces the list. Each request asks for 9 rows of the
     * current page.
     */
    protected void onInitHttp(boolean IsNext) {
        // A reply or failure for a page that a refresh has since replaced is dropped.
        final int asked = page;
        // Tagged with this fragment so the request can be found and cancelled by tag.
        OkHttpUtils.post().url(Api.app_balckEnterrise)
                .addParams("page", String.valueOf(page))
                .addParams("rows", "9")
                .tag(this).build().execute(new DGStringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                if (asked != page) return;
                // Fall back to the last cached response when the request fails
                String cached = mCache.getAsString("app_balckEnterrise");
                // A failed load-more asks for the same page next time and adds nothing; a failed
                // refresh shows the cached first page in place of the list, or with nothing
                // cached the error view, whose tap retries from page 1.
                if (IsNext) {
                    page--;
                } else if (!TextUtils.isEmpty(cached)) {
                    bean = JSON.parseObject(cached, blackEntity.class);
                    adapter.clear();
                    adapter.addAll(bean.getRows());
                } else {
                    xRecyclerView.showError();
                    xRecyclerView.getErrorView().setOnClickListener(v -> onRefresh());
                }
            }

            @Override
            public void onResponse(String response, int id) {
                if (asked != page) return;
                // Only a first page is stored, after it parses, so the cache always holds page 1.
                bean = JSON.parseObject(response, blackEntity.class);
                if (!IsNext) {
                    mCache.put("app_balckEnterrise", response);
                }
                if (IsNext) {
                    adapter.addAll(bean.getRows());
                } else {
                    // Clear only once the response has arrived, so a refresh keeps the old rows
                    // visible until new data is ready.
                    adapter.clear();
                    adapter.addAll(bean.getRows());

                }
            }
        });


    }

    @Override
    public void onLoadMore() {
        // Advanced before the request and rolled back if it fails, so the next load-more asks for
        // the same page again.
        page++;
        onInitHttp(true);
    }

    @Override
    public void onRefresh() {
        // Resets paging so the next load-more asks for page 2.
        page = 1;
        onInitHttp(false);
    }

    public class PersonViewHolder extends BaseViewHolder<blackEntity.RowsBean> {
        private TextView mTv_name;
        private TextView mTv_legal;
        private TextView phone;
        private TextView tv_black_list_enterprise_year;
        private TextView tv_black_list_enterprise_address;
        private CircleImageView iv_black_list_enterprise;
        private LinearLayout ll_home_keep;
        private TextView tv_black_list_enterp;

        public PersonViewHolder(ViewGroup parent) {
            super(parent, R.layout.list_item_home_black_list);
            mTv_name = $(R.id.tv_black_list_enterprise);
            mTv_legal = $(R.id.tv_black_list_enterprise_legal);
            phone = $(R.id.tv_black_list_enterprise_phone);
            tv_black_list_enterprise_year = $(R.id.tv_black_list_enterprise_year);
            tv_black_list_enterprise_address = $(R.id.tv_black_list_enterprise_address);
            iv_black_list_enterprise = $(R.id.iv_black_list_enterprise);
            ll_home_keep = $(R.id.ll_home_keep);
            tv_black_list_enterp = $(R.id.tv_black_list_enterp);
        }

        @Override
        public void setData(blackEntity.RowsBean enterprise) {
            // Empty or null values show "无".
            mTv_name.setText(TextUtils.isEmpty(enterprise.getEnterpriseAllName()) ? "无" : enterprise.getEnterpriseAllName());
            mTv_legal.setText(TextUtils.isEmpty(enterprise.getLegalRepresentative()) ? "无" : enterprise.getLegalRepresentative());
            ImageUtil.loadImg(iv_black_list_enterprise, enterprise.enterpriseLogoStr);
            phone.setText(TextUtils.isEmpty(enterprise.getContactInformation()) ? "无" : enterprise.getContactInformation());
            tv_black_list_enterprise_year.setText(TextUtils.isEmpty(enterprise.getEstablishedTimeStr()) ? "无" : enterprise.getEstablishedTimeStr());
            tv_black_list_enterprise_address.setText(TextUtils.isEmpty(enterprise.getCompanyAddress()) ? "无" : enterprise.getCompanyAddress());
            // A row with no label shows "无", as an empty reason does.
            tv_black_list_enterp.setText(enterprise.getEnterpriseLabel() == null || TextUtils.isEmpty(enterprise.getEnterpriseLabel().getRedReason()) ? "无" : enterprise.getEnterpriseLabel().getRedReason());
            // Opens the detail screen and passes the clicked row.
            ll_home_keep.setOnClickListener(v -> ActivityUtil.getInstance().changeActivity(RedListDetailActivity.class, false, enterprise));
        }

    }
}
