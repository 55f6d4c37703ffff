/*
 * Shows a paged list of red-list enterprises from the app_redEnterrise endpoint, nine rows per
 * page, with pull-to-refresh and load-more. onRefresh sets the inherited page counter to 1 and
 * onLoadMore raises it, and both then call onInitHttp. onInitHttp posts through OkHttpUtils and
 * drops any reply or error once the counter no longer matches the page it asked for. A parsed
 * first page replaces the list and is cached, a parsed later page is appended, and a reply that
 * fails to parse is handled like a failed request. Rows are drawn by PersonViewHolder, and tapping
 * one opens a red-list detail screen for that enterprise.
 */
package net.mironia.dgmobile.ui.home;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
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
import net.mironia.dgmobile.ui.home.entity.RedListEntity;
import net.mironia.dgmobile.util.ActivityUtil;
import net.mironia.dgmobile.util.ImageUtil;

import okhttp3.Call;

/**
 * 红榜企业
 */
public class RedListTab extends LFragment implements RecyclerArrayAdapter.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Filled by RedListTab$$ViewBinder from the layout's xRecyclerView id; it is null before
     * binding and after unbind.
     */
    @Bind(R.id.xRecyclerView)
    EasyRecyclerView xRecyclerView;
    /**
     * Set in onInitView and used by both request callbacks, so the view has to be set up before
     * any reply arrives.
     */
    RecyclerArrayAdapter adapter;
    /**
     * Last parsed page, from the network or from the cache; only its rows are used.
     */
    RedListEntity bean;

    @Override
    protected void lazyFetchData() {
        // The first load is a refresh, so it asks for page 1 and replaces the list.
        onRefresh();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.red_list_tab;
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
        // Adds view_more as the footer; the adapter calls onLoadMore on this fragment when that
        // footer comes into view.
        adapter.setMore(R.layout.view_more, this);
        // Whether the error footer is shown or tapped, resumeMore is called, which puts the
        // load-more footer back so paging can go on.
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


        xRecyclerView.setRefreshListener(this);
    }

    /***
     * 初始化网络数据请求
     */
    protected void onInitHttp(final boolean IsNext) {
        // A reply or failure for a page that a refresh has since replaced is dropped.
        final int asked = page;
        // The request is tagged with this fragment, the key OkHttpUtils uses to cancel requests by
        // tag. The page and a fixed row count of nine are sent as form parameters.
        OkHttpUtils
                .post()
                .url(Api.app_redEnterrise)
                .addParams("page", page + "")
                .addParams("rows", "9")
                .tag(this)
                .build()
                .execute(new DGStringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (asked != page) return;
                        // A failed load-more asks for the same page next time and adds nothing;
                        // a failed refresh shows the cached first page in place of the list.
                        String cached = mCache.getAsString("app_redEnterrise");
                        if (IsNext) {
                            // Example: a load-more raised page from 3 to 4; the failure brings it
                            // back to 3, so the next onLoadMore asks for 4 again.
                            page--;
                        } else if (!TextUtils.isEmpty(cached)) {
                            bean = JSON.parseObject(cached, RedListEntity.class);
                            adapter.clear();
                            adapter.addAll(bean.getRows());
                        } else {
                            // With no cached first page, the error view replaces the list, and
                            // tapping it retries from page 1.
                            xRecyclerView.showError();
                            xRecyclerView.getErrorView().setOnClickListener(v -> onRefresh());
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (asked != page) return;
                        // A reply that fails to parse is taken as a failed request; only a first
                        // page that parses is cached, for a later error to fall back to.
                        try {
                            bean = JSON.parseObject(response, RedListEntity.class);
                        } catch (JSONException e) {
                            // onError reads neither its call nor its exception, so null is passed
                            // for the call. For a load-more this also rolls the page back, for
                            // example from 4 to 3 when page 4 returns text that does not parse.
                            onError(null, e, id);
                            return;
                        }
                        if (!IsNext) {
                            mCache.put("app_redEnterrise", response);
                        }
                        // A load-more keeps the earlier rows and appends; a refresh clears first
                        // so only page 1 remains.
                        if (IsNext) {

                            adapter.addAll(bean.getRows());
                        } else {
                            adapter.clear();
                            adapter.addAll(bean.getRows());
                        }

                    }
                });
    }

    @Override
    public void onLoadMore() {
        // The page is raised before the request and lowered again if the request fails.
        page++;
        onInitHttp(true);

    }

    @Override
    public void onRefresh() {
        // Resetting to 1 also makes any reply still pending for a later page stale, so that reply
        // is dropped.
        page = 1;
        onInitHttp(false);

    }

    /**
     * Draws one red-list row from list_item_home_red_list; its views are looked up once in the
     * constructor and reused on each setData.
     */
    public class PersonViewHolder extends BaseViewHolder<RedListEntity.RowsBean> {
        private TextView mTv_name, mTv_legal, phone, tv_red_list_enterprise_year, tv_red_list_enterprise_address, tv_red_list_enterprisetom;
        private CircleImageView iv_red_list_enterprise;
        private LinearLayout ll_home_keep;

        public PersonViewHolder(ViewGroup parent) {
            super(parent, R.layout.list_item_home_red_list);
            mTv_name = $(R.id.tv_red_list_enterprise);
            mTv_legal = $(R.id.tv_red_list_enterprise_legal);
            phone = $(R.id.tv_red_list_enterprise_phone);
            tv_red_list_enterprise_year = $(R.id.tv_red_list_enterprise_year);
            tv_red_list_enterprise_address = $(R.id.tv_red_list_enterprise_address);
            iv_red_list_enterprise = $(R.id.iv_red_list_enterprise);
            ll_home_keep = $(R.id.ll_home_keep);
            tv_red_list_enterprisetom = $(R.id.tv_red_list_enterprisetom);

        }

        @Override
        public void setData(RedListEntity.RowsBean enterprise) {
            // Each text field shows "无" when its value is null or empty.
            mTv_name.setText(TextUtils.isEmpty(enterprise.getEnterpriseAllName()) ? "无" : enterprise.getEnterpriseAllName());
            mTv_legal.setText(TextUtils.isEmpty(enterprise.getLegalRepresentative()) ? "无" : enterprise.getLegalRepresentative());
            ImageUtil.loadImg(iv_red_list_enterprise, enterprise.getEnterpriseLogoStr());
            phone.setText(TextUtils.isEmpty(enterprise.getContactInformation()) ? "无" : enterprise.getContactInformation());
            tv_red_list_enterprise_year.setText(TextUtils.isEmpty(enterprise.getEstablishedTimeStr()) ? "无" : enterprise.getEstablishedTimeStr() + "");
            tv_red_list_enterprise_address.setText(TextUtils.isEmpty(enterprise.getCompanyAddress()) ? "无" : enterprise.getCompanyAddress());
            // A row without a label shows "无", as an empty reason does.
            tv_red_list_enterprisetom.setText(enterprise.getEnterpriseLabel() == null || TextUtils.isEmpty(enterprise.getEnterpriseLabel().getRedReason()) ? "无" : enterprise.getEnterpriseLabel().getRedReason());
            // Tapping the row opens RedListDetailActivity with this row passed along; the listener
            // is set again on each bind, so a reused holder opens its current row.
            ll_home_keep.setOnClickListener(v -> ActivityUtil.getInstance().changeActivity(RedListDetailActivity.class, false, enterprise));


        }
    }

}
