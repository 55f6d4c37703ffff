/*
 * Shows a paged list of hotel enterprises with two filters: a horizontal strip of enterprise types
 * loaded from a dictionary request, and a popup of score ranges. Both filters write into one
 * shared parameter map, record their choice in enterPriseType and the start and end codes, and
 * then call onRefresh, which resets the page to 1 and reloads. Scrolling to the end calls
 * onLoadMore, which advances the page and appends. Each load posts the map with page and row
 * count, and a first page is saved per filter so it can be shown when a later request fails; the
 * type strip likewise falls back to a cached copy of its last reply.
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
import android.widget.AdapterView;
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
import net.mironia.dgmobile.ui.creditTour.entity.HotelTabEntity;
import net.mironia.dgmobile.ui.enterprise.FoodServiceDetailActivity;
import net.mironia.dgmobile.util.ActivityUtil;
import net.mironia.dgmobile.util.BaseUtil;
import net.mironia.dgmobile.util.SPUtils;

import okhttp3.Call;

public class HotelTab extends LFragment implements SwipeRefreshLayout.OnRefreshListener,
        RecyclerArrayAdapter.OnLoadMoreListener, RecyclerArrayAdapter.OnItemClickListener {
    /**
     * Filled by HotelTab$$ViewBinder: xRecyclerView is the vertical result list and
     * easyRecyclerView is the horizontal type strip.
     */
    @Bind(R.id.easyrecyclerView) EasyRecyclerView xRecyclerView;
    @Bind(R.id.gv_credit_tour_hotel) EasyRecyclerView easyRecyclerView;
    @Bind(R.id.ll_credit_score) LinearLayout ll_credit_score;

    /**
     * Adapter of the result list; its rows are replaced on a first page and appended on later
     * pages.
     */
    private RecyclerArrayAdapter readapter;
    private ListView selectListView;
    private String enterPriseType = "";
    /**
     * -1 in both means no score range; every range choice sets both codes together.
     */
    private int startCode = -1, endCode = -1;
    BuyItemAdapter adapter;
    /**
     * Keeps the last parsed type list so a click in the strip can map its position back to a type
     * code.
     */
    HoodheadBean headbean;

    /**
     * Labels of the score popup; a label's position is what the popup's switch turns into a range.
     */
    private String[] addTexts = {"全部", "600分以上", "600分-400分","400分以下"};




    @Override
    protected void lazyFetchData() {
            // Starts the first result page and the type strip request; the two requests do not
            // depend on each other.
            onRefresh();
            head();

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.credit_tour_hotel_tab;
    }

    @Override
    protected void onInitView() {
        // The type strip scrolls horizontally and reports clicks to onItemClick below.
        easyRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        easyRecyclerView.setAdapter(adapter = new BuyItemAdapter(mContext,getActivity()));
        adapter.setOnItemClickListener(this);
        ll_credit_score.setOnClickListener(new SelectLinearLayoutClickListener());
        xRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The list starts in its progress state, and each row is drawn by PersonViewHolder.
        xRecyclerView.setAdapterWithProgress(readapter = new RecyclerArrayAdapter<HotelTabEntity.RowsBean>(mContext) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new PersonViewHolder(parent);
            }
        });
        xRecyclerView.setRefreshListener(this);
        // Reaching the more footer calls onLoadMore on this fragment.
        readapter.setMore(R.layout.view_more, this);
        // Both showing and clicking the error footer call resumeMore, which puts load-more back so
        // paging can be tried again.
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
    private void head(){

        // Each reply, fresh or cached, is appended to the strip with addAll.
        HttpUtils.okpost(Api.dictionaryDetailController_hotel, new HttpListener() {
            @Override
            public void onSucceed(String response) {
                // The raw text is cached before parsing, so onFailed can replay the last good
                // reply exactly.
                mCache.put("dictionaryDetailController_",response);
                headbean = JSON.parseObject(response,HoodheadBean.class);
                adapter.addAll(headbean.getRows());
            }

            @Override
            public void onFailed(String response) {
               // With nothing cached the strip stays empty and headbean stays unset, so no type
               // can be clicked.
               if (!TextUtils.isEmpty(mCache.getAsString("dictionaryDetailController_"))) {
                   headbean = JSON.parseObject(mCache.getAsString("dictionaryDetailController_"), HoodheadBean.class);
                   adapter.addAll(headbean.getRows());
               }
            }
        });

    }

    /**
     * Shared filter map: the type and range pickers edit it, and onInitHttp adds page and rows
     * before every post, so clearing it here and there loses neither.
     */
    Map<String,String> refreshParams  = new HashMap<String, String>();

    /**
     * Last parsed result page, from the network or from the saved copy.
     */
    HotelTabEntity bean;

    /**
     * Loads one page of nine rows using the current page and filter map. IsNext true appends to
     * the list; false replaces it. If a next page fails, the page steps back and nothing is added;
     * if a first page fails, the filter's saved first page replaces the list, so offline the list
     * shows stale data, or with none saved the error view.
     */
    protected void onInitHttp(final boolean IsNext) {
        // A reply or failure for a page that a refresh has since replaced is dropped.
        final int asked = page;
        refreshParams.put("page", String.valueOf(page));
        refreshParams.put("rows", "9");
        // The save key joins the type and both codes; with no filter it is app_hotelPrise-1-1, and
        // the 600 to 1000 range with no type gives app_hotelPrise6001000.
        final String key = "app_hotelPrise" + enterPriseType + startCode + endCode;
        HttpUtils.okpost(Api.app_hotelPrise ,refreshParams, new DGStringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (asked != page) return;
                String response = (String) SPUtils.get(mContext, key, "");
               if (IsNext) {
                   // Undoes the increment made by onLoadMore, so the next load-more asks for the
                   // same page number again.
                   page--;
               } else if(!TextUtils.isEmpty(response)) {
                   bean = JSON.parseObject(response, HotelTabEntity.class);
                   readapter.clear();
                   readapter.addAll(bean.getRows());
               } else {
                   xRecyclerView.showError();
                   // Clicking the error view retries from page 1.
                   xRecyclerView.getErrorView().setOnClickListener(v -> onRefresh());
               }
            }

            @Override
            public void onResponse(String response, int id) {
                if (asked != page) return;
                // Only a first page is saved, under the key of the filter that produced it, so
                // the fallback in onError replays that filter's first page.
                if (!IsNext) SPUtils.put(mContext, key, response);
                bean = JSON.parseObject(response, HotelTabEntity.class);
                if (IsNext) {
                    readapter.addAll(bean.getRows());
                } else {
                    readapter.clear();
                    readapter.addAll(bean.getRows());
                }
            }
        });
    }



    public class PersonViewHolder extends BaseViewHolder<HotelTabEntity.RowsBean> {

        /**
         * Field initializers run after the super constructor has inflated list_item_credit_tour,
         * so $ can find these views in the row.
         */
        private TextView mTv_name = $(R.id.tv_credit_tour_enterprise_name);
        private TextView mTv_legal = $(R.id.tv_credit_tour_enterprise_legal);
        private TextView phone = $(R.id.tv_credit_tour_enterprise_phone);
        private TextView tv_credit_tour_enterprise_year = $(R.id.tv_credit_tour_enterprise_year);
        private TextView tv_credit_tour_enterprise_address = $(R.id.tv_credit_tour_enterprise_address);
        private TextView tv_credit_tour_enterprise_grade = $(R.id.tv_credit_tour_enterprise_grade);
        private LinearLayout ll_home_keep = $(R.id.ll_home_keep);
        private ColorArcProgressBar colorArcProgressBar = $(R.id.colorArcProgressBar);

        public PersonViewHolder(ViewGroup parent) {
            super(parent, R.layout.list_item_credit_tour);
        }

        @Override
        public void setData(final HotelTabEntity.RowsBean hotel) {
            // Empty or null text values show 无 in their place.
            mTv_name.setText(TextUtils.isEmpty(hotel.getEnterpriseAllName()) ? "无" : hotel.getEnterpriseAllName());
            mTv_legal.setText(TextUtils.isEmpty(hotel.getLegalRepresentative()) ? "无" : hotel.getLegalRepresentative());
            phone.setText(TextUtils.isEmpty(hotel.getContactInformation()) ? "无" : hotel.getContactInformation());
            tv_credit_tour_enterprise_year.setText(TextUtils.isEmpty(hotel.getEstablishedTimeStr()) ? "无" : "" + hotel.getEstablishedTimeStr());
            tv_credit_tour_enterprise_address.setText(TextUtils.isEmpty(hotel.getCompanyAddress()) ? "无" : hotel.getCompanyAddress());
            // Grade text and score arc are set only when the row carries a rate object.
            if (hotel.getEnterpriseRate() != null) {
                tv_credit_tour_enterprise_grade.setText(TextUtils.isEmpty(hotel.getEnterpriseRate().getLevelNumberStr()) ? "无" : hotel.getEnterpriseRate().getLevelNumberStr());
                colorArcProgressBar.setCurrentValues(hotel.getEnterpriseRate().getTotalScore());
            }
            // The listener is set again on every bind so it captures the row now shown; that row
            // goes to FoodServiceDetailActivity as a Serializable extra under platform.
            ll_home_keep.setOnClickListener((view)->{
                Intent intent = new Intent(mContext, FoodServiceDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("platform",hotel);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            });
        }
    }


    @Override
    public void onItemClick(int position) {
        // A type click starts a fresh filter: the map is cleared, the type is set, and the range
        // is added back only if one is active, so after choosing 400 to 600 the map holds the
        // type, 400 and 600.
        xRecyclerView.showProgress();
        refreshParams.clear();
        // The position indexes headbean rows, which are the rows the strip was filled with.
        enterPriseType=headbean.getRows().get(position).getDetailCode();
        refreshParams.put("enterPriseType", enterPriseType);
        if(startCode>-1&&endCode>-1){
            refreshParams.put("startCode", ""+startCode);
            refreshParams.put("endCode", ""+endCode);
        }
        onRefresh();
    }


    @Override
    public void onRefresh() {
        // A refresh always restarts at page 1 and replaces the list.
        page = 1;
        onInitHttp(false);
    }

    @Override
    public void onLoadMore() {
        // Advances before loading; onInitHttp steps it back if that page fails.
        page = page + 1;
        onInitHttp(true);
    }

    public class SelectLinearLayoutClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // The popup content is inflated with the current activity's inflater, and each label
            // in addTexts becomes one row whose text key is shown in item_title.
            View view = ((LayoutInflater) ActivityUtil.getInstance().getCurrentActivity()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.add_popup_dialog,null);
            selectListView = (ListView) view.findViewById(R.id.lv_dgpopupwindow);
            selectListView.setAdapter(new DGListSimpleAdapter(getActivity(),
                    R.layout.list_item_select, BaseUtil.getMapList(addTexts),
                    new String[]{"text"}, new int[]{R.id.item_title}));
            // Shown at ll_credit_score at the end of onClick and closed by the item listener after
            // a choice.
            final DGPopupNoAlphaWindow dgPopupWindow = new DGPopupNoAlphaWindow(ActivityUtil
                    .getInstance().getCurrentActivity(), view);
            selectListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    xRecyclerView.showProgress();
                    // The current type is put back first so a range choice keeps the chosen
                    // category; case 0 then clears it.
                    refreshParams.put("enterPriseType", enterPriseType);
                    switch (position) {
                        // "All" empties the whole map, which drops the type as well as the range.
                        case 0:
                           startCode = -1;endCode=-1;enterPriseType="";
                           refreshParams.clear();
                            break;
                        // Each range case sets both codes and sends them, so the second label
                        // gives startCode 600 and endCode 1000.
                        case 1:
                            startCode = 600;endCode=1000;
                            refreshParams.put("startCode", ""+startCode);
                            refreshParams.put("endCode", ""+endCode);
                            break;
                        case 2:
                            startCode = 400;endCode=600;
                            refreshParams.put("startCode", ""+startCode);
                            refreshParams.put("endCode", ""+endCode);
                            break;
                        case 3:
                            startCode = 0;endCode=400;
                            refreshParams.put("startCode", ""+startCode);
                            refreshParams.put("endCode", ""+endCode);
                            break;
                    }
                    // Reloads page 1 with the new map before closing the popup.
                    onRefresh();
                    dgPopupWindow.dismiss();
                }
            });
            dgPopupWindow.showPopupWindow(ll_credit_score);
        }
    }
}
