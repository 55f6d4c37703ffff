/*
 * Shows a paged list of enterprises from the app_creditEnterrise endpoint, nine rows per page,
 * with pull-to-refresh and load-more. A refresh sets the inherited page counter to 1 and replaces
 * the adapter's rows, while a load-more raises the counter and appends. Both go through
 * onInitHttp, which captures the page it asked for and drops any reply once the counter has moved
 * on. The response for a successful first page is kept in the inherited mCache and read back when
 * a refresh fails. Each row is drawn by PersonViewHolder, and tapping a row opens a detail screen
 * for that enterprise.
 */
package net.mironia.dgmobile.ui.home;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.HashMap;
import java.util.Map;

import net.mironia.dgmobile.R;
import net.mironia.dgmobile.app.LFragment;
import net.mironia.dgmobile.extend.CircleImageView;
import net.mironia.dgmobile.extend.ColorArcProgressBar;
import net.mironia.dgmobile.http.Api;
import net.mironia.dgmobile.http.HttpListener;
import net.mironia.dgmobile.http.HttpUtils;
import net.mironia.dgmobile.ui.enterprise.FoodServiceDetailActivity;
import net.mironia.dgmobile.ui.home.entity.keepPromiseEntiry;
import net.mironia.dgmobile.util.ActivityUtil;
import net.mironia.dgmobile.util.ImageUtil;

/**
 * 守信榜单
 */
public class KeepPromiseTab extends LFragment implements RecyclerArrayAdapter.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Filled by KeepPromiseTab$$ViewBinder from the layout's xRecyclerView id; it is null before
     * binding and after unbind.
     */
    @Bind(R.id.xRecyclerView)
    EasyRecyclerView xRecyclerView;
    /**
     * Set in onInitView and used by both request callbacks, so onInitView has to run before any
     * request returns.
     */
    RecyclerArrayAdapter adapter;
    /**
     * Last parsed page, taken from the network or from the cache; only its rows are used.
     */
    keepPromiseEntiry bean;
    /**
     * Shared request parameters; each request overwrites both keys before posting.
     */
    Map<String, String> params = new HashMap<>();

    @Override
    protected void lazyFetchData() {
        // The first load is a refresh, so it asks for page 1 and replaces whatever the list holds.
        onRefresh();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.home_keep_promise_tab;
    }

    @Override
    protected void onInitView() {
        xRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        // Every row, whatever its view type, is drawn by PersonViewHolder.
        xRecyclerView.setAdapterWithProgress(adapter = new RecyclerArrayAdapter(mContext) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new PersonViewHolder(parent);
            }
        });

        xRecyclerView.setRefreshListener(this);

        // Adds view_more as the list footer, and the adapter calls onLoadMore on this fragment
        // when that footer comes into view.
        adapter.setMore(R.layout.view_more, this);
    }

    /**
     * 初始化网络数据请求
     */
    protected void onInitHttp(final boolean IsNext) {
        // A reply or failure for a page that a refresh has since replaced is dropped.
        final int asked = page;
        // The page sent is the counter at call time, so callers set it first: onRefresh to 1,
        // onLoadMore up by one.
        params.put("page", page + "");
        // Page size is fixed at nine rows per request.
        params.put("rows", "9");
        HttpUtils.okpost(Api.app_creditEnterrise, params, new HttpListener() {
            @Override
            public void onSucceed(String response) {
                // Example: a load-more asks for page 3, then a refresh sets page to 1; when the
                // page-3 reply arrives, 3 != 1, so it is ignored and cannot append to the fresh
                // list.
                if (asked != page) return;
                bean = JSON.parseObject(response, keepPromiseEntiry.class);
                // A first page is cached under this key so a later failed refresh can still show
                // it.
                if (!IsNext) {
                    mCache.put("app_creditEnterrise", response);
                }
                // A refresh clears first so the list holds only page 1; a load-more keeps the
                // earlier rows and appends the new ones.
                if (IsNext) {
                    adapter.addAll(bean.getRows());
                } else {
                    adapter.clear();
                    adapter.addAll(bean.getRows());
                }
            }

            @Override
            public void onFailed(String response) {
                if (asked != page) return;
                // A failed load-more asks for the same page next time and adds nothing; a failed
                // refresh shows the cached first page in place of the list.
                String cached = mCache.getAsString("app_creditEnterrise");
                if (IsNext) {
                    // Example: a load-more raised page from 2 to 3; the failure brings it back to
                    // 2, so the next onLoadMore asks for 3 again.
                    page--;
                } else if (!TextUtils.isEmpty(cached)) {
                    bean = JSON.parseObject(cached, keepPromiseEntiry.class);
                    adapter.clear();
                    adapter.addAll(bean.getRows());
                } else {
                    // With no cached first page, the error view replaces the list, and tapping it
                    // retries from page 1.
                    xRecyclerView.showError();
                    xRecyclerView.getErrorView().setOnClickListener(v -> onRefresh());
                }
            }
        });
    }

    @Override
    public void onLoadMore() {
        // The page counter is raised before the request; a failed load-more rolls it back.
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
     * Draws one enterprise row from list_item_home_keep_promise; its views are looked up once in
     * the constructor and reused on each setData.
     */
    public class PersonViewHolder extends BaseViewHolder<keepPromiseEntiry.RowsBean> {
        private TextView mTv_name, mTv_legal, phone, tv_keep_promise_enterprise_year, tv_keep_promise_enterprise_address, tv_keep_promise_enterprise_rating;

        private CircleImageView iv_keep_promise_enterprise;
        private RelativeLayout ll_home_keep;
        private ColorArcProgressBar colorArcProgressBar;

        public PersonViewHolder(ViewGroup parent) {
            super(parent, R.layout.list_item_home_keep_promise);
            mTv_name = $(R.id.tv_keep_promise_enterprise);
            mTv_legal = $(R.id.tv_keep_promise_enterprise_legal);
            phone = $(R.id.tv_keep_promise_enterprise_phone);
            tv_keep_promise_enterprise_year = $(R.id.tv_keep_promise_enterprise_year);
            tv_keep_promise_enterprise_address = $(R.id.tv_keep_promise_enterprise_address);
            iv_keep_promise_enterprise = $(R.id.iv_keep_promise_enterprise);
            tv_keep_promise_enterprise_rating = $(R.id.tv_keep_promise_enterprise_rating);
            ll_home_keep = $(R.id.ll_home_keep);
            colorArcProgressBar = $(R.id.colorArcProgressBar);

        }

        @Override
        public void setData(keepPromiseEntiry.RowsBean enterprise) {
            // Each text field shows "无" when its value is null or empty.
            mTv_name.setText(TextUtils.isEmpty(enterprise.getEnterpriseAllName()) ? "无" : enterprise.getEnterpriseAllName());
            mTv_legal.setText(TextUtils.isEmpty(enterprise.getLegalRepresentative()) ? "无" : enterprise.getLegalRepresentative());
            ImageUtil.loadImg(iv_keep_promise_enterprise, enterprise.getEnterpriseLogoStr());
            phone.setText(TextUtils.isEmpty(enterprise.getContactInformation()) ? "无" : enterprise.getContactInformation());
            tv_keep_promise_enterprise_year.setText(TextUtils.isEmpty(enterprise.getEstablishedTimeStr()) ? "无" : enterprise.getEstablishedTimeStr() + "");
            tv_keep_promise_enterprise_address.setText(TextUtils.isEmpty(enterprise.getCompanyAddress()) ? "无" : enterprise.getCompanyAddress());
            // Without a rating object the rating shows "无" and the arc bar zero.
            if (enterprise.getEnterpriseRate() != null) {
                tv_keep_promise_enterprise_rating.setText(TextUtils.isEmpty(enterprise.getEnterpriseRate().getLevelNumberStr()) ? "无" : enterprise.getEnterpriseRate().getLevelNumberStr());
                // The arc bar shows the rating's total score.
                colorArcProgressBar.setCurrentValues(enterprise.getEnterpriseRate().getTotalScore());
            } else {
                tv_keep_promise_enterprise_rating.setText("无");
                colorArcProgressBar.setCurrentValues(0);
            }

            // Tapping anywhere on the row opens FoodServiceDetailActivity with this row passed
            // along; the listener is set again on each bind, so a reused holder opens its current
            // row.
            ll_home_keep.setOnClickListener(v -> ActivityUtil.getInstance().changeActivity(FoodServiceDetailActivity.class, false, enterprise));
        }
    }

}
