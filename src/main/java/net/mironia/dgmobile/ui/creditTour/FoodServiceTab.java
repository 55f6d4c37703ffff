/*
 * Shows a paged list of catering enterprises that can be filtered by enterprise type and
 * credit-score band, with a horizontal strip of type categories above it. lazyFetchData starts
 * both loads: head() fills the strip from the dictionary endpoint, while onRefresh and onLoadMore
 * set the inherited page counter and call onInitHttp, which posts refreshParams and fills
 * readapter. Tapping a category or a score band rewrites the shared refreshParams, enterPriseType,
 * startCode and endCode, then reloads from page 1. The category reply is cached whole, and the
 * list caches only first pages, one per filter combination; both fall back to their cache when a
 * request fails.
 */
package net.mironia.dgmobile.ui.creditTour;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.HashMap;
import java.util.Map;

import net.mironia.dgmobile.Adapter.BuyItemAdapter;
import net.mironia.dgmobile.R;
import net.mironia.dgmobile.app.DGStringCallback;
import net.mironia.dgmobile.app.LFragment;
import net.mironia.dgmobile.bean.HoodheadBean;
import net.mironia.dgmobile.extend.ColorArcProgressBar;
import net.mironia.dgmobile.extend.dglistview.adapter.DGListSimpleAdapter;
import net.mironia.dgmobile.extend.popwindow.DGPopupNoAlphaWindow;
import net.mironia.dgmobile.http.Api;
import net.mironia.dgmobile.http.HttpListener;
import net.mironia.dgmobile.http.HttpUtils;
import net.mironia.dgmobile.ui.creditTour.entity.FoodServiceEntity;
import net.mironia.dgmobile.ui.enterprise.FoodServiceDetailActivity;
import net.mironia.dgmobile.util.ActivityUtil;
import net.mironia.dgmobile.util.BaseUtil;

import okhttp3.Call;

/**
 * 餐饮服务
 */
public class FoodServiceTab extends LFragment implements SwipeRefreshLayout.OnRefreshListener,
        RecyclerArrayAdapter.OnLoadMoreListener,
        RecyclerArrayAdapter.OnItemClickListener {
    @Bind(R.id.gv_credit_tour_food_service)
    EasyRecyclerView easyRecyclerView;
    @Bind(R.id.ll_credit_score)
    LinearLayout ll_credit_score;
    @Bind(R.id.easyrecyclerView)
    EasyRecyclerView xRecyclerView;
    /**
     * Adapter for the category strip; its rows are headbean's rows in the same order, so a click
     * position indexes headbean.getRows().
     */
    BuyItemAdapter adapter;
    /**
     * Adapter for the enterprise list, created in onInitView; a refresh replaces its rows and a
     * load-more appends to them.
     */
    RecyclerArrayAdapter readapter;
    private ListView selectListView;
    /**
     * Labels for the score popup; positions 0 to 3 match the switch cases in
     * SelectLinearLayoutClickListener.
     */
    private String[] addTexts = new String[]{"全部", "600分以上", "600分-400分", "400分以下"};
    /**
     * Selected category code, empty for none; it is also part of the list cache key.
     */
    private String enterPriseType = "";
    /**
     * Score band bounds; -1 on both means no band, and onItemClick sends the band only when both
     * are at least 0.
     */
    private int startCode = -1, endCode = -1;
    /**
     * Parameters shared by every list request; the filter handlers set enterPriseType, startCode
     * and endCode here, and onInitHttp overwrites page and rows on each call, so a filter stays in
     * force across pages until a handler clears the map.
     */
    Map<String, String> refreshParams = new HashMap<>();
    /**
     * Last parsed category reply, from the network or the cache; onItemClick reads its rows, so a
     * category tap relies on it having loaded.
     */
    HoodheadBean headbean;
    FoodServiceEntity bean;


    @Override
    protected void lazyFetchData() {
        // The list and the category strip load independently; neither waits for the other.
        onRefresh();
        head();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.credit_tour_food_service_tab;
    }

    @Override
    protected void onInitView() {
        // Horizontal strip for the categories; the vertical enterprise list is xRecyclerView.
        easyRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        adapter = new BuyItemAdapter(mContext, getActivity());
        easyRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        ll_credit_score.setOnClickListener(new SelectLinearLayoutClickListener());
        xRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The list starts in its progress state while the first page loads.
        xRecyclerView.setAdapterWithProgress(readapter = new RecyclerArrayAdapter(mContext) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new PersonViewHolder(parent);
            }
        });
        xRecyclerView.setRefreshListener(this);
        // Scrolling to the view_more footer calls onLoadMore on this fragment.
        readapter.setMore(R.layout.view_more, this);
        // Both showing and tapping the error footer resume load-more, so a later scroll can try
        // again.
        readapter.setError(R.layout.view_error, new RecyclerArrayAdapter.OnErrorListener() {
            @Override
            public void onErrorShow() {
                readapter.resumeMore();
            }

            @Override
            public void onErrorClick() {
                readapter.resumeMore();
            }
        });
    }

    //企业类型分类，失败时读取缓存
    private void head() {
        // On success, the reply replaces the cached copy under dictionaryDetailController. On
        // failure, a non-empty cached copy is parsed instead, and with no cache the strip stays
        // empty. In both cases the rows are appended to the strip adapter.
        HttpUtils.okpost(Api.dictionaryDetailController, new HttpListener() {
            @Override
            public void onSucceed(String response) {
                mCache.remove("dictionaryDetailController");
                mCache.put("dictionaryDetailController", response);
                headbean = JSON.parseObject(response, HoodheadBean.class);
                adapter.addAll(headbean.getRows());
            }

            @Override
            public void onFailed(String response) {
                if (!TextUtils.isEmpty(mCache.getAsString("dictionaryDetailController"))) {
                    headbean = JSON.parseObject(mCache.getAsString("dictionaryDetailController"), HoodheadBean.class);
                    adapter.addAll(headbean.getRows());
                }
            }
        });
    }

    //餐饮
    protected void onInitHttp(final boolean IsNext) {
        // A reply or failure for a page that a refresh has since replaced is dropped.
        final int asked = page;
        // page is the inherited counter set by onRefresh or onLoadMore; rows fixes the page size
        // at 9.
        refreshParams.put("page", String.valueOf(this.page));
        refreshParams.put("rows", "9");
        // Each filter caches its own first page.
        final String key = "app_foodPrise" + enterPriseType + startCode + endCode;
        HttpUtils.okpost(Api.app_foodPrise, refreshParams, new DGStringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Example: a load-more for page 3 is pending when onRefresh sets page to 1; its
                // failure arrives with asked equal to 3 and is ignored.
                if (asked != page) return;
                // A failed load-more steps the page back and adds nothing; a failed refresh shows
                // the filter's cached first page in place of the list.
                String response = mCache.getAsString(key);
                if (IsNext) {
                    // Stepping back makes the next onLoadMore request the same page again.
                    page--;
                } else if (!TextUtils.isEmpty(response)) {
                    bean = JSON.parseObject(response, FoodServiceEntity.class);
                    readapter.clear();
                    readapter.addAll(bean.getRows());
                } else {
                    // With no cached copy either, the error view replaces the list, and tapping it
                    // reruns onRefresh from page 1.
                    xRecyclerView.showError();
                    xRecyclerView.getErrorView().setOnClickListener(v -> {
                        onRefresh();
                    });
                }
            }

            @Override
            public void onResponse(String response, int id) {
                if (asked != page) return;
                // Only the first page is cached, so a failed refresh can show it again.
                if (!IsNext) mCache.put(key, response);
                bean = JSON.parseObject(response, FoodServiceEntity.class);
                // Load-more appends; a refresh clears the list first, so rows from an earlier
                // filter never mix with the new ones.
                if (IsNext) {
                    readapter.addAll(bean.getRows());
                } else {
                    readapter.clear();
                    readapter.addAll(bean.getRows());
                }
            }
        });
    }


    @Override
    public void onRefresh() {
        // A refresh always restarts at page 1; onInitHttp uses this value both in the request and
        // to drop stale replies.
        page = 1;
        onInitHttp(false);
    }

    @Override
    public void onLoadMore() {
        // The page advances before the request; onError steps it back if this load fails.
        page++;
        onInitHttp(true);
    }

    @Override
    public void onItemClick(int position) {
        // Example: tapping the second category sends that row's detail code plus any chosen band,
        // such as startCode 400 and endCode 600, and reloads page 1.
        xRecyclerView.showProgress();
        // Clearing drops the old type and band; the band is then put back if one is set, so a
        // chosen score band survives a category change.
        refreshParams.clear();
        enterPriseType = headbean.getRows().get(position).getDetailCode();
        refreshParams.put("enterPriseType", enterPriseType);
        if (startCode > -1 && endCode > -1) {
            refreshParams.put("startCode", startCode + "");
            refreshParams.put("endCode", endCode + "");
        }
        onRefresh();
    }

    /**
     * Binds one enterprise row of list_item_credit_tour and opens that enterprise's detail screen
     * when the row is tapped.
     */
    public class PersonViewHolder extends BaseViewHolder<FoodServiceEntity.RowsBean> {
        private TextView mTv_name, mTv_legal, phone, tv_credit_tour_enterprise_year, tv_credit_tour_enterprise_address, tv_credit_tour_enterprise_grade;
        private LinearLayout ll_home_keep;
        private ColorArcProgressBar colorArcProgressBar;

        public PersonViewHolder(ViewGroup parent) {
            super(parent, R.layout.list_item_credit_tour);
            mTv_name = $(R.id.tv_credit_tour_enterprise_name);
            mTv_legal = $(R.id.tv_credit_tour_enterprise_legal);
            phone = $(R.id.tv_credit_tour_enterprise_phone);
            tv_credit_tour_enterprise_year = $(R.id.tv_credit_tour_enterprise_year);
            tv_credit_tour_enterprise_address = $(R.id.tv_credit_tour_enterprise_address);
            tv_credit_tour_enterprise_grade = $(R.id.tv_credit_tour_enterprise_grade);
            ll_home_keep = $(R.id.ll_home_keep);
            colorArcProgressBar = $(R.id.colorArcProgressBar);
        }

        @Override
        public void setData(final FoodServiceEntity.RowsBean enterprise) {
            // Each text shows 无 when its field is null or empty.
            mTv_name.setText(TextUtils.isEmpty(enterprise.getEnterpriseAllName()) ? "无" : enterprise.getEnterpriseAllName());
            mTv_legal.setText(TextUtils.isEmpty(enterprise.getLegalRepresentative()) ? "无" : enterprise.getLegalRepresentative());
            phone.setText(TextUtils.isEmpty(enterprise.getContactInformation()) ? "无" : enterprise.getContactInformation());
            tv_credit_tour_enterprise_year.setText(TextUtils.isEmpty(enterprise.establishedTimeStr) ? "无" : enterprise.establishedTimeStr);
            tv_credit_tour_enterprise_address.setText(TextUtils.isEmpty(enterprise.getCompanyAddress()) ? "无" : enterprise.getCompanyAddress());
            // The grade text and score arc are set only when a rate object is present.
            if (enterprise.getEnterpriseRate() != null) {
                tv_credit_tour_enterprise_grade.setText(TextUtils.isEmpty(enterprise.getEnterpriseRate().getLevelNumberStr()) ? "无" : enterprise.getEnterpriseRate().getLevelNumberStr());
                colorArcProgressBar.setCurrentValues(enterprise.getEnterpriseRate().getTotalScore());
            }

            // The whole row goes to FoodServiceDetailActivity as a Serializable extra under
            // platform.
            ll_home_keep.setOnClickListener(v -> {
                Intent intent = new Intent(mContext, FoodServiceDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("platform", enterprise);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            });
        }
    }

    //信用分筛选弹窗
    public class SelectLinearLayoutClickListener implements View.OnClickListener {
        /**
         * Builds a popup list of score bands anchored at ll_credit_score; choosing a band sets it,
         * reloads page 1 and closes the popup.
         */
        @Override
        public void onClick(View v) {
            //对浮动窗口中的ListView的点击事件监听
            LayoutInflater inflater = (LayoutInflater) ActivityUtil.getInstance().getCurrentActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);//取得布局服务
            View view = inflater.inflate(R.layout.add_popup_dialog, null);
            selectListView = (ListView) view.findViewById(R.id.lv_dgpopupwindow);
            //适配器
            DGListSimpleAdapter adapter = new DGListSimpleAdapter(FoodServiceTab.this.getActivity(),
                    R.layout.list_item_select,
                    BaseUtil.getMapList(addTexts),//获取数据
                    new String[]{"text"},
                    new int[]{R.id.item_title});
            selectListView.setAdapter(adapter);//为ListView绑定适配器
            DGPopupNoAlphaWindow dgPopupWindow = new DGPopupNoAlphaWindow(ActivityUtil.getInstance().getCurrentActivity(), view);

            selectListView.setOnItemClickListener((parent, row, position, id) -> {
                xRecyclerView.showProgress();
                // The current type is written first so that a band change keeps the category; case
                // 0 then clears the map and resets both type and band.
                refreshParams.put("enterPriseType", enterPriseType);
                switch (position) {
                    case 0:
                        startCode = -1;
                        endCode = -1;
                        enterPriseType = "";
                        refreshParams.clear();
                        break;
                    case 1:
                        // Bands are sent as strings: 600 to 1000, 400 to 600 and 0 to 400; the
                        // same numbers also go into the list cache key.
                        startCode = 600;
                        endCode = 1000;
                        refreshParams.put("startCode", startCode + "");
                        refreshParams.put("endCode", endCode + "");
                        break;
                    case 2:
                        startCode = 400;
                        endCode = 600;
                        refreshParams.put("startCode", startCode + "");
                        refreshParams.put("endCode", endCode + "");
                        break;
                    case 3:
                        startCode = 0;
                        endCode = 400;
                        refreshParams.put("startCode", startCode + "");
                        refreshParams.put("endCode", endCode + "");
                        break;
                    // Any other position keeps the current band and only reloads.
                    default:
                        break;
                }
                onRefresh();
                dgPopupWindow.dismiss();
            });
            dgPopupWindow.showPopupWindow(ll_credit_score);
        }
    }
}
