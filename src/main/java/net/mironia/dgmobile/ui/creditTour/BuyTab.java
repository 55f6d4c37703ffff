/*
 * Shows a horizontal strip of shop categories above a paged, pull-to-refresh list of shops, and
 * fills both from HTTP posts with a local cache as fallback. The first fetch loads shop page 1 and
 * the category list. Tapping a category stores its code in the shared request params and
 * refreshes, pulling down reloads page 1, and reaching the footer loads the next page. Every shop
 * request goes through onInitHttp, which reads the shared params and page counter and matches each
 * reply to the params it was sent with.
 */
package net.mironia.dgmobile.ui.creditTour;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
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
import com.socks.library.KLog;

import java.util.HashMap;
import java.util.Map;

import net.mironia.dgmobile.Adapter.BuyItemAdapter;
import net.mironia.dgmobile.R;
import net.mironia.dgmobile.app.DGStringCallback;
import net.mironia.dgmobile.app.LFragment;
import net.mironia.dgmobile.app.fragment.ShakeListener;
import net.mironia.dgmobile.bean.HoodheadBean;
import net.mironia.dgmobile.http.Api;
import net.mironia.dgmobile.http.HttpListener;
import net.mironia.dgmobile.http.HttpUtils;
import net.mironia.dgmobile.ui.common.entity.newShopping;
import net.mironia.dgmobile.ui.creditTour.activity.BuyActivity;
import net.mironia.dgmobile.util.ImageUtil;
import net.mironia.dgmobile.util.XRecyclerViewHelper;

import okhttp3.Call;

/**
 * Acts as its own listener for category clicks, pull-to-refresh and load-more, so all three paths
 * end in onInitHttp.
 */
public class BuyTab extends LFragment implements RecyclerArrayAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener,
        RecyclerArrayAdapter.OnLoadMoreListener {

    @Bind(R.id.xRecyclerView)
    EasyRecyclerView xRecyclerView;
    @Bind(R.id.easyrecyclerView)
    EasyRecyclerView easyRecyclerView;

    /**
     * Shared request params: onItemClick resets them to hold only the chosen category, and
     * onInitHttp adds page and rows. Each reply compares its own copy against this live map.
     */
    Map<String, String> refreshParams = new HashMap<>();
    private NewsAdapter mNewsAdapter;
    /**
     * Holds the last parsed category list, which onItemClick indexes by the clicked strip
     * position; the positions line up because the strip is filled from these same rows.
     */
    HoodheadBean headbean;
    BuyItemAdapter adapter;
    LinearLayoutManager layoutManager;
    ShakeListener mShakeListener = null;



    private int mIndex = 0;


    @Override
    protected void lazyFetchData() {
        // Loads page 1 of the shop list and, separately, the category strip.
        onRefresh();
        head();

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.app_common_shoping;
    }

    @Override
    protected void onInitView() {
        xRecyclerView.setRefreshListener(this);
        // The progress view shows until the adapter first gets data, and the adapter is kept in
        // mNewsAdapter for the request callbacks.
        xRecyclerView.setAdapterWithProgress(mNewsAdapter = new NewsAdapter(mContext));
        mNewsAdapter.setMore(R.layout.view_more, this);
        XRecyclerViewHelper.init().XRecyclerViewHelper(mContext, xRecyclerView, mNewsAdapter);

        // Uses a horizontal layout for the category strip.
        easyRecyclerView.setLayoutManager(layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        easyRecyclerView.setAdapter(adapter = new BuyItemAdapter(mContext,getActivity()));

        adapter.setOnItemClickListener(this);
    }


    private void head() {

        // On success the raw reply is cached under a fixed key, so a later failed request can
        // still fill the strip; if that cache is empty on failure, the strip is left unchanged.
        HttpUtils.okpost(Api.dictionaryDetailController_buy, new HttpListener() {
            @Override
            public void onSucceed(String response) {
                mCache.put("dictionaryDetailController_buy",response);
                headbean = JSON.parseObject(response, HoodheadBean.class);
                adapter.addAll(headbean.getRows());

            }

            @Override
            public void onFailed(String response) {

                if (TextUtils.isEmpty(mCache.getAsString("dictionaryDetailController_buy"))){
                    return;
                }
                headbean = JSON.parseObject(mCache.getAsString("dictionaryDetailController_buy"), HoodheadBean.class);
                adapter.addAll(headbean.getRows());

            }
        });


    }


    @Override
    public void onItemClick(int position) {
        // Clearing first drops the old category, page and rows, so the new params carry only this
        // category before onRefresh adds page 1.
        refreshParams.clear();
        xRecyclerView.showProgress();
        String enterPriseType = headbean.getRows().get(position).getDetailCode();
        KLog.i(enterPriseType + "1qsdad");
        refreshParams.put("shoppingModuleType", enterPriseType);
        onRefresh();


    }

    @Override
    public void onLoadMore() {
        // Advances the shared page counter before requesting; onInitHttp steps it back if the
        // request fails.
        page++;
        onInitHttp(true);
    }

    /**
     * Requests one page of nine shops: a next page is appended, a first page replaces the list. On
     * error a next page steps back and adds nothing, and a first page shows the category's cached
     * first page instead. A reply is dropped once a refresh or another category has replaced the
     * params it was sent with.
     */
    protected void onInitHttp(boolean IsNext) {

        refreshParams.put("page", String.valueOf(page));
        refreshParams.put("rows", "9");
        // This copy is taken before sending because refreshParams keeps changing, and the
        // callbacks compare against it to spot replies made stale by a newer request.
        final Map<String, String> sent = new HashMap<>(refreshParams);
        // Cache key per category: code A gives app_datagridA, and with no category chosen yet the
        // map holds no code, so the key is app_datagridnull.
        final String key = "app_datagrid" + sent.get("shoppingModuleType");

        HttpUtils.okpost(Api.app_datagrid, refreshParams, new DGStringCallback() {


            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                // Example: page 1 of category A is pending when the user taps B, so refreshParams
                // now holds B and page 1. A's error is then ignored and the page counter is left
                // alone.
                if (!sent.equals(refreshParams)) return;
                String cached = mCache.getAsString(key);
                if (IsNext) {
                    // Steps back so the next load-more asks for the same page again.
                    page--;
                } else if (!TextUtils.isEmpty(cached)) {
                    newShopping bean = JSON.parseObject(cached, newShopping.class);
                    mNewsAdapter.clear();
                    mNewsAdapter.addAll(bean.getRows());

                }


            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                if (!sent.equals(refreshParams)) return;
                // Only the first page is kept under the category's key, so the error fallback
                // shows that page.
                if (!IsNext) {
                    mCache.remove(key);
                    mCache.put(key, response);
                    mNewsAdapter.clear();
                }
                newShopping bean = JSON.parseObject(response, newShopping.class);
                mNewsAdapter.addAll(bean.getRows());

            }
        });
    }


    @Override
    public void onRefresh() {
        // Clears the list and resets page to 1 before requesting, so load-more starts again from
        // page 2.
        mNewsAdapter.clear();
        page = 1;
        onInitHttp(false);
    }


    /**
     * Inner class, so its holders can reach BuyTab.this.mContext to start BuyActivity.
     */
    public class NewsAdapter extends RecyclerArrayAdapter<newShopping.RowsBean> {
        public NewsAdapter(Context context) {
            super(context);
        }

        @Override
        public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
            return new MineProjectViewHolderOne(parent);
        }

        public class MineProjectViewHolderOne extends BaseViewHolder<newShopping.RowsBean> {
            @Bind(R.id.iv_logo_shopping)
            ImageView ivLogoShopping;
            @Bind(R.id.tv_namne_shopping)
            TextView tvNamneShopping;
            @Bind(R.id.tv_lenve_shopping)
            TextView tvLenveShopping;
            @Bind(R.id.tv_address_shopping)
            TextView tvAddressShopping;
            @Bind(R.id.tv_jl_shopping)
            TextView tvJlShopping;
            @Bind(R.id.tv_desc_shopping)
            TextView tvDescShopping;
            @Bind(R.id.ll)
            LinearLayout ll;

            public MineProjectViewHolderOne(ViewGroup parent) {
                super(parent, R.layout.list_item_shopping);
                // Runs after super has inflated list_item_shopping, since the binder looks the
                // views up inside itemView.
                ButterKnife.bind(this, itemView);
            }

            @Override
            public void setData(newShopping.RowsBean data) {
                super.setData(data);

                // An empty name, address or classification shows the placeholder 无, while an empty
                // description shows nothing.
                tvNamneShopping.setText(TextUtils.isEmpty(data.getStoreName()) ? "无" : data.getStoreName());
                tvAddressShopping.setText(TextUtils.isEmpty(data.getAddress()) ? "无" : data.getAddress());
                tvLenveShopping.setText(TextUtils.isEmpty(data.managementClassification) ? "无" : data.managementClassification);

                tvDescShopping.setText(TextUtils.isEmpty(data.getStoreIntroduce()) ? "" : data.getStoreIntroduce());

                ImageUtil.loadImg(ivLogoShopping, data.shoppingImages, R.drawable.zw_gou);
                // set a OnClickListener
                ll.setOnClickListener(view -> {
                    Intent intent = new Intent(BuyTab.this.mContext, BuyActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("buy", data);
                    intent.putExtras(bundle);
                    BuyTab.this.mContext.startActivity(intent);
                });


            }
        }


    }


}
