/*
 * Shows a pageable, pull-to-refresh list of entertainment venues, filtered by a category picked
 * from a horizontal strip. lazyFetchData starts both loads: head fills the strip with category
 * rows, and onRefresh resets to page 1 and calls onInitHttp, which posts the shared refreshParams
 * and fills NewsAdapter. Load-more advances the page before posting. Picking a category rebuilds
 * refreshParams with only that type and refreshes. Both requests fall back to responses kept in
 * mCache when they fail, and the list's cache entries are keyed by category.
 */
package net.mironia.dgmobile.ui.creditTour;

import android.content.Context;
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

import net.mironia.dgmobile.Adapter.BuyItemAdapter;
import net.mironia.dgmobile.R;
import net.mironia.dgmobile.app.LFragment;
import net.mironia.dgmobile.bean.HoodheadBean;
import net.mironia.dgmobile.http.Api;
import net.mironia.dgmobile.http.HttpListener;
import net.mironia.dgmobile.http.HttpUtils;
import net.mironia.dgmobile.ui.creditTour.activity.AmuseActivity;
import net.mironia.dgmobile.ui.creditTour.entity.AmuseEntity;
import net.mironia.dgmobile.util.ImageUtil;
import net.mironia.dgmobile.util.XRecyclerViewHelper;

public class AmuseTab extends LFragment implements  RecyclerArrayAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener, RecyclerArrayAdapter.OnLoadMoreListener {

    @Bind(R.id.xRecyclerView)
    EasyRecyclerView xRecyclerView;
    @Bind(R.id.easyrecyclerView)
    EasyRecyclerView easyRecyclerView;

    private NewsAdapter mNewsAdapter;
    BuyItemAdapter adapter;
    HoodheadBean headbean;
    /**
     * Shared by every list request and mutated in place. It holds the category type, if one is
     * picked, plus page and rows.
     */
    Map<String, String> refreshParams = new HashMap<>();
    /**
     * The detail code of the picked category. It is appended to the list cache key and sent as
     * entertainmentType.
     */
    String enterPriseType="";

    @Override
    protected void lazyFetchData() {
        // onRefresh touches mNewsAdapter, which onInitView creates.
        onRefresh();
        head();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_amusetab;
    }

    @Override
    protected void onInitView() {
        xRecyclerView.setRefreshListener(this);
        // The main list gets the refresh callback, a progress view and a load-more footer.
        // Scrolling to the footer calls onLoadMore.
        xRecyclerView.setAdapterWithProgress(mNewsAdapter = new NewsAdapter(mContext));
        mNewsAdapter.setMore(R.layout.view_more, this);
        XRecyclerViewHelper.init().XRecyclerViewHelper(mContext, xRecyclerView, mNewsAdapter);
        // The category strip scrolls horizontally, and its clicks arrive in onItemClick below.
        easyRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        easyRecyclerView.setAdapter(adapter = new BuyItemAdapter(mContext,getActivity()));
        adapter.setOnItemClickListener(this);
    }

    private void head() {
        HttpUtils.okpost(Api.dictionaryDetailController_yu, new HttpListener() {
            @Override
            public void onSucceed(String s) {
                // The raw reply is stored so a later failed fetch can rebuild the strip from it.
                mCache.put("dictionaryDetailController_hotel",s);
                headbean = JSON.parseObject(s,HoodheadBean.class);
                adapter.addAll(headbean.getRows());
            }
            @Override
            public void onFailed(String s) {
                // With nothing cached, a failed fetch leaves the strip as it was and headbean
                // unchanged.
                if (!TextUtils.isEmpty(mCache.getAsString("dictionaryDetailController_hotel"))){
                    headbean = JSON.parseObject(mCache.getAsString("dictionaryDetailController_hotel"),HoodheadBean.class);
                    adapter.addAll(headbean.getRows());
                }
            }

        });
    }

    protected void onInitHttp(boolean isNext) {
        // Page and a fixed page size of 9 are written into the same map that carries the category.
        // The snapshot below therefore covers all three values.
        refreshParams.put("page",String.valueOf(page));
        refreshParams.put("rows","9");
        // A reply is dropped once a refresh or another category has replaced the params it was
        // sent with; each category caches its own first page.
        final Map<String, String> sent = new HashMap<>(refreshParams);
        // Built from the category at send time. For a picked code "K1" the key is
        // "fwEntertainmentControllerK1", so each category's first page is cached separately.
        final String key = "fwEntertainmentController" + enterPriseType;

        HttpUtils.okpost(Api.fwEntertainmentController, refreshParams, new HttpListener() {
            @Override
            public void onSucceed(String s) {
                // Example: category A is in flight, the user picks B, and refreshParams now holds
                // B's type. A's snapshot differs from it, so A's reply is ignored.
                if (!sent.equals(refreshParams)) return;
                // Only the first page is cached, so the failure fallback of a refresh shows that
                // page.
                if (!isNext) {
                    // Removing before putting replaces the stored first page with this reply.
                    mCache.remove(key);
                    mCache.put(key,s);
                    // The list is emptied only for a first page; later pages are appended.
                    mNewsAdapter.clear();
                }
                AmuseEntity bean = JSON.parseObject(s,AmuseEntity.class);
                mNewsAdapter.addAll(bean.getRows());
            }
            @Override
            public void onFailed(String s) {
                if (!sent.equals(refreshParams)) return;
                // A failed load-more steps the page back and adds nothing; a failed refresh shows
                // the cached first page in place of the list.
                String cached = mCache.getAsString(key);
                if (isNext) {
                    page--;
                } else if (!TextUtils.isEmpty(cached)){
                    AmuseEntity bean = JSON.parseObject(cached,AmuseEntity.class);
                    mNewsAdapter.clear();
                    mNewsAdapter.addAll(bean.getRows());
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // Empties the list at once, so stale rows are not shown while page 1 loads.
        mNewsAdapter.clear();
        // Resets the counter so the next onLoadMore asks for page 2.
        page = 1;
        onInitHttp(false);
    }

    /**
     * Advances the page before requesting; the page counter is rolled back if the request fails.
     */
    @Override
    public void onLoadMore() {
        page++;
        onInitHttp(true);
    }

    @Override
    public void onItemClick(int position) {
        xRecyclerView.showProgress();
        // Clearing drops the previous type, page and rows, so only the new category filters the
        // list. onRefresh then writes page 1 and rows back in.
        refreshParams.clear();
        // The position is used as an index into headbean's current rows, so headbean must have
        // loaded before a click can resolve.
        enterPriseType = headbean.getRows().get(position).getDetailCode();
        refreshParams.put("entertainmentType", enterPriseType);
        onRefresh();
    }

    /**
     * Has a single row type. Every item is bound by MineProjectViewHolderOne.
     */
    public class NewsAdapter extends RecyclerArrayAdapter<AmuseEntity.RowsBean> {

        public NewsAdapter(Context context) {
            super(context);
        }

        @Override
        public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
            return new MineProjectViewHolderOne(parent);
        }

        public class MineProjectViewHolderOne extends BaseViewHolder<AmuseEntity.RowsBean> {
            @Bind(R.id.iv_logo_shopping)
            ImageView ivLogoShopping;
            @Bind(R.id.tv_namne_shopping)
            TextView tvNamneShopping;
            @Bind(R.id.tv_desc_shopping)
            TextView tvDescShopping;
            @Bind(R.id.tv_amuse_perateType)
            TextView tvAmusePerateType;
            @Bind(R.id.tv_address_shopping)
            TextView tvAddressShopping;
            @Bind(R.id.ll)
            LinearLayout ll;

            /**
             * ButterKnife.bind runs after super has inflated list_item_amuse into itemView, so the
             * generated binder finds all six ids.
             */
            public MineProjectViewHolderOne(ViewGroup parent) {
                super(parent, R.layout.list_item_amuse);
                ButterKnife.bind(this, itemView);
            }

            @Override
            public void setData(AmuseEntity.RowsBean data) {
                super.setData(data);
                tvNamneShopping.setText(data.getEntertainmentName());
                tvAddressShopping.setText(data.getAddress());
                // An empty or null operateType shows a fixed placeholder text instead of a blank
                // field.
                tvAmusePerateType.setText(TextUtils.isEmpty(data.operateType)?"无":data.operateType);
                tvDescShopping.setText(data.getStoreIntroduce());
                // zw_yu is passed to the image loader along with the row's image value.
                ImageUtil.loadImg(ivLogoShopping, data.getImages(), R.drawable.zw_yu);
                ll.setOnClickListener(v -> {
                    Intent intent = new Intent(mContext, AmuseActivity.class);
                    Bundle bundle = new Bundle();
                    // The whole row goes to AmuseActivity under the key "buy". putSerializable
                    // requires RowsBean to be Serializable.
                    bundle.putSerializable("buy", data);
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                });
            }
        }
    }
}
