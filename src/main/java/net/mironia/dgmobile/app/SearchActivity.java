/*
 * Drives a search screen that keeps a list of past queries and pages results from one HTTP
 * endpoint. The history lives in SPUtils storage: initList loads it into the ListView at start and
 * on every text change, and each search or history tap saves the query at the top. A search resets
 * the inherited page counter to 1, empties the StretchAdapter and posts the query. Reaching the
 * end of the EasyRecyclerView raises page and appends the next batch. Each request remembers the
 * page it asked for, so late replies for an older search are dropped.
 */
package net.mironia.dgmobile.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import net.mironia.dgmobile.R;
import net.mironia.dgmobile.extend.ClearEditText;
import net.mironia.dgmobile.extend.ColorArcProgressBar;
import net.mironia.dgmobile.http.Api;
import net.mironia.dgmobile.http.HttpUtils;
import net.mironia.dgmobile.ui.enterprise.FoodServiceDetailActivity;
import net.mironia.dgmobile.ui.home.entity.keepPromiseEntiry;
import net.mironia.dgmobile.util.BaseUtil;
import net.mironia.dgmobile.util.KeyBoardUtils;
import net.mironia.dgmobile.util.SPUtils;
import net.mironia.dgmobile.util.XRecyclerViewHelper;

import okhttp3.Call;

/**
 * Registered as the history list's item click listener and as the results adapter's load-more
 * listener; page, map and mContext are inherited from BaseActivity.
 */
public class SearchActivity extends BaseActivity implements AdapterView.OnItemClickListener, RecyclerArrayAdapter.OnLoadMoreListener {
    @Bind(R.id.et_search)
    ClearEditText etSearch;
    @Bind(R.id.lv_service)
    ListView lv_service;
    @Bind(R.id.tv_clear)
    TextView tv_clear;
    @Bind(R.id.btn_search)
    TextView btn_search;
    @Bind(R.id.xRecyclerView)
    EasyRecyclerView xRecyclerView;
    @Bind(R.id.ll)
    LinearLayout ll;
    private Myadapter adapter;
    /**
     * Raw list of saved queries; initAutoComplete and saveHistory replace it with whatever
     * SPUtils.loadArray returns, while each Myadapter keeps the list it was built with.
     */
    private List newListArrays = new LinkedList();
    private StretchAdapter mStretchAdapter;
    @Override
    protected int getLayoutResource() {
        return R.layout.search;
    }

    @Override
    protected void onInitView() {
        // The adapter must exist before the helper and the recycler view receive it; setMore
        // registers this activity, so onLoadMore runs when the view_more footer is reached.
        mStretchAdapter = new StretchAdapter(this);
        XRecyclerViewHelper.init().XRecyclerViewHelper(mContext, xRecyclerView, mStretchAdapter);
        xRecyclerView.setAdapterWithProgress(mStretchAdapter);
        mStretchAdapter.setMore(R.layout.view_more, this);
        initList();
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                // Every edit rebuilds the history list from storage with a new adapter; the typed
                // text is not used to filter it.
                initList();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        lv_service.setOnItemClickListener(this);
        // Opens the keyboard on the search field 500 ms after onInitView, through a Handler on the
        // current thread's looper.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                KeyBoardUtils.openKeybord(etSearch, mContext);
            }
        }, 500);
    }

    /**
     * Sends the current page and the trimmed query. A failed further page (IsNext) gives its page
     * back; a reply for a page that a new search has since replaced is dropped.
     */
    private void onInitHttp(boolean IsNext) {
        // asked holds the page this request was sent for, and the callbacks compare it with the
        // live page. Example: page 2 is requested, then a new search sets page to 1, and the late
        // page-2 reply is dropped because 2 != 1.
        final int asked = page;
        map.put("page", String.valueOf(page));
        // Only outer whitespace is trimmed here, while the search button strips every space before
        // saving history: typing " ab c " sends "ab c" but stores "abc".
        map.put("enterpriseAllName", etSearch.getText().toString().trim());
        // A failed request shows a toast and adds nothing, so the result list keeps whatever it
        // already showed.
        HttpUtils.okpost(Api.app_hotelAndFoodPrise, map, new DGStringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                BaseUtil.toastShort("网络不给力哦");
                // Only a failed further page whose number is still current is given back; a failed
                // first page leaves page at 1.
                if (IsNext && asked == page) {
                    page--;
                }
            }

            @Override
            public void onResponse(String response, int id) {
                if (asked != page) {
                    return;
                }
                // The reply is parsed into keepPromiseEntiry and its rows are appended after the
                // rows already shown, which is why each new search clears the adapter first.
                keepPromiseEntiry bean = JSON.parseObject(response, keepPromiseEntiry.class);
                mStretchAdapter.addAll(bean.getRows());
            }
        });
    }

    private void initList() {
        initAutoComplete();
        adapter = new Myadapter(mContext, newListArrays);
        lv_service.setAdapter(adapter);
    }

    private void initAutoComplete() {
        newListArrays = SPUtils.loadArray(newListArrays, mContext);
        // Removes every empty-string entry, not only the first, before the size check, so a
        // history that holds only blanks hides the clear button.
        newListArrays.removeAll(Collections.singleton(""));
        if (newListArrays.size() > 0) {
            tv_clear.setVisibility(View.VISIBLE);
        } else {
            tv_clear.setVisibility(View.GONE);
        }
    }

    /**
     * Adds the query at the top, removes duplicates (the newest is kept) and saves.
     */
    private void saveHistory(String text) {
        newListArrays = SPUtils.loadArray(newListArrays, mContext);
        newListArrays.add(0, text);
        newListArrays = BaseUtil.removeDuplicate(newListArrays);
        SPUtils.saveArray(newListArrays, mContext);
    }

    /**
     * One handler for three views, told apart by id; SearchActivity$$ViewBinder calls it through
     * debouncing listeners.
     */
    @OnClick({R.id.tv_clear, R.id.app_return, R.id.btn_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.app_return:
                KeyBoardUtils.hideSoftInput(etSearch);
                finish();
                break;
            case R.id.tv_clear:
                adapter.clera();
                break;
            case R.id.btn_search:
                // Every space is removed before the empty check, so input made only of spaces
                // counts as empty and shows a toast instead of searching.
                String text = etSearch.getText().toString().trim().replaceAll(" ", "");
                if (TextUtils.isEmpty(text)) {
                    BaseUtil.toastShort("请输入搜索文字");
                } else {
                    KeyBoardUtils.hideSoftInput(etSearch);
                    saveHistory(text);
                    ll.setVisibility(View.GONE);
                    // page must be 1 before onInitHttp reads it, and clearing first keeps old rows
                    // out of the new results; the reset also makes any reply still pending for an
                    // older page be dropped.
                    page = 1;
                    mStretchAdapter.clear();
                    onInitHttp(false);
                }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        KeyBoardUtils.hideSoftInput(etSearch);
        // setText fires the TextWatcher, so the history list is rebuilt here, before saveHistory
        // stores this entry at the top.
        etSearch.setText("" + newListArrays.get(position));
        saveHistory(etSearch.getText().toString());
        ll.setVisibility(View.GONE);
        page = 1;
        mStretchAdapter.clear();
        onInitHttp(false);
    }

    @Override
    public void onLoadMore() {
        // page advances before the request; a failed load gives it back, so the next attempt asks
        // for the same page.
        page++;
        onInitHttp(true);
    }

    /**
     * ListView adapter over one history list; each row shows an entry and a delete view that
     * removes that entry from storage.
     */
    private class Myadapter extends BaseAdapter {
        List newListArrays;
        Context context;
        private LayoutInflater layoutInflater;

        public Myadapter(Context context, List newListArrays) {
            this.newListArrays = newListArrays;
            this.context = context;
            layoutInflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return newListArrays.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View view = layoutInflater.inflate(R.layout.imte_find_log, null);
            final TextView tv_find_log = (TextView) view.findViewById(R.id.tv_find_log);
            tv_find_log.setText((CharSequence) newListArrays.get(position));
            View iv_del = view.findViewById(R.id.iv_del);

            // The delete click removes the entry at the position captured when this row was drawn,
            // saves the shortened list and redraws through the activity's adapter field.
            iv_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    newListArrays.remove(position);
                    SPUtils.saveArray(newListArrays, mContext);
                    adapter.notifyDataSetChanged();
                }
            });
            return view;
        }

        /**
         * Empties this adapter's list and saves it empty, so the history stays cleared on the next
         * load; then it refreshes the list and hides the clear button.
         */
        public void clera() {
            newListArrays.clear();
            SPUtils.saveArray(newListArrays, mContext);
            adapter.notifyDataSetChanged();
            tv_clear.setVisibility(View.GONE);
        }
    }

    /**
     * Result adapter for parsed rows; every view type gets the same ArticleViewHolder.
     */
    public class StretchAdapter extends RecyclerArrayAdapter<keepPromiseEntiry.RowsBean> {
        public StretchAdapter(Context context) {
            super(context);
        }

        @Override
        public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
            return new ArticleViewHolder(parent);
        }

        public class ArticleViewHolder extends BaseViewHolder<keepPromiseEntiry.RowsBean> {

            @Bind(R.id.iv_keep_promise_enterprise)
            ImageView ivKeepPromiseEnterprise;
            @Bind(R.id.tv_keep_promise_enterprise_rating)
            TextView tvKeepPromiseEnterpriseRating;
            @Bind(R.id.tv_keep_promise_enterprise_rating_r)
            TextView tvKeepPromiseEnterpriseRatingR;
            @Bind(R.id.ll_keep_promise_enterprise_rating)
            LinearLayout llKeepPromiseEnterpriseRating;
            @Bind(R.id.tv_keep_promise_enterprise)
            TextView tvKeepPromiseEnterprise;
            @Bind(R.id.tv_keep_promise_enterprise_legal)
            TextView tvKeepPromiseEnterpriseLegal;
            @Bind(R.id.tv_keep_promise_enterprise_phone)
            TextView tvKeepPromiseEnterprisePhone;
            @Bind(R.id.tv_keep_promise_enterprise_year)
            TextView tvKeepPromiseEnterpriseYear;
            @Bind(R.id.tv_keep_promise_enterprise_address)
            TextView tvKeepPromiseEnterpriseAddress;
            @Bind(R.id.ll_keep_promise_forebody)
            LinearLayout llKeepPromiseForebody;
            @Bind(R.id.colorArcProgressBar)
            ColorArcProgressBar colorArcProgressBar;
            @Bind(R.id.ll_home_keep)
            RelativeLayout llHomeKeep;

            public ArticleViewHolder(ViewGroup parent) {
                // The base holder inflates list_item_search_list into parent; ButterKnife.bind
                // then fills the @Bind fields from that itemView.
                super(parent, R.layout.list_item_search_list);
                ButterKnife.bind(this,itemView);
            }

            @Override
            public void setData(final keepPromiseEntiry.RowsBean data) {
                // Every text field and the rating are set on each call, so a recycled holder keeps
                // no text from an earlier row.
                super.setData(data);
                tvKeepPromiseEnterprise.setText(data.getEnterpriseName());
                tvKeepPromiseEnterpriseLegal.setText(data.getLegalRepresentative());
                tvKeepPromiseEnterprisePhone.setText(data.getContactInformation());
                tvKeepPromiseEnterpriseYear.setText(data.getEstablishedTimeStr());
                tvKeepPromiseEnterpriseAddress.setText(data.getCompanyAddress());
                // Without a rate object the rating shows "无" and the arc 0, not a recycled
                // holder's values.
                if (data.getEnterpriseRate() != null) {
                    tvKeepPromiseEnterpriseRating.setText(TextUtils
                            .isEmpty(data.getEnterpriseRate().getLevelNumberStr()) ? "无"
                            : data.getEnterpriseRate().getLevelNumberStr());
                    colorArcProgressBar.setCurrentValues(TextUtils.isEmpty("" + data
                            .getEnterpriseRate().getBaseCondition()) ? 0
                            : data.getEnterpriseRate().getBaseCondition());
                } else {
                    tvKeepPromiseEnterpriseRating.setText("无");
                    colorArcProgressBar.setCurrentValues(0);
                }
                // The listener is replaced on each bind, so a recycled holder opens the row it
                // shows now; the row travels as a Serializable extra under the key "platform".
                llHomeKeep.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Intent intent = new Intent(mContext, FoodServiceDetailActivity.class);
                                Bundle bundle=new Bundle();
                                bundle.putSerializable("platform", data);
                                intent.putExtras(bundle);
                                mContext.startActivity(intent);
                            }
                        });
                    }
                }
            }
        }
