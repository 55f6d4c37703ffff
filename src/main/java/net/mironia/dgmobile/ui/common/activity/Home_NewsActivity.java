/*
 * Shows a paged list of published news items. It reloads from page 1 on pull-to-refresh, on a tab
 * change or from the error view, and appends the next page when the list reaches its end. A shared
 * parameter map carries the chosen day window, page and row count to each post request. The
 * inherited page counter lets the reply handlers tell whether their result is still wanted. The
 * first page's raw reply is cached so that a failed refresh can still show the last good list.
 */
package net.mironia.dgmobile.ui.common.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.HashMap;
import java.util.Map;

import net.mironia.dgmobile.R;
import net.mironia.dgmobile.app.BaseActivity;
import net.mironia.dgmobile.http.Api;
import net.mironia.dgmobile.http.HttpListener;
import net.mironia.dgmobile.http.HttpUtils;
import net.mironia.dgmobile.ui.common.adapter.NwesAdapter;
import net.mironia.dgmobile.ui.common.entity.NewsEntity;
import net.mironia.dgmobile.util.XRecyclerViewHelper;

public class Home_NewsActivity extends BaseActivity implements RecyclerArrayAdapter.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {


    @Bind(R.id.easyrecyclerView)
    EasyRecyclerView easyrecyclerView;
    /**
     * Holds the last parsed reply; each success or cache fallback overwrites it.
     */
    NewsEntity bean;

    @Bind(R.id.rg_new)
    RadioGroup tabRadioGroup;

    RecyclerArrayAdapter adapter;
    /**
     * Shared by every request: the tab listener sets recentDays, and onInitHttp adds page and
     * rows.
     */
    Map<String, String> params = new HashMap<>();

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_home__news;
    }


    @Override
    protected void onInitView() {
        // The adapter is created here and kept in adapter, which refresh and the reply handlers
        // use to clear and append rows.
        easyrecyclerView.setAdapterWithProgress(adapter = new NwesAdapter(mContext));
        // Registers this activity as the load-more listener, with view_more shown at the end of
        // the list.
        adapter.setMore(R.layout.view_more, this);
        XRecyclerViewHelper.init().setLinearLayout(mContext, easyrecyclerView, adapter);
        easyrecyclerView.setRefreshListener(this);
        tabRadioGroup.setOnCheckedChangeListener(new myCheckChangeListener());
        // Sets a 30-day window for the first load, before any tab change.
        params.put("recentDays", "30");
     onRefresh();
    }


    private void onInitHttp() {
        // A reply or failure for a page that a refresh has since replaced is dropped.
        final int asked = page;
        // Nine rows per page; page is written on every call, so the map carries the current
        // counter.
        params.put("page", page + "");
        params.put("rows", "9");
        HttpUtils.okpost(Api.governmentPublish, params, new HttpListener() {
            @Override
            public void onSucceed(String response) {
                if (asked != page) return;

                // Keeps only the first page under this key, once it parses, for the fallback.
                bean = JSON.parseObject(response, NewsEntity.class);
                if (page == 1) {
                    mCache.remove("governmentPublish");
                    mCache.put("governmentPublish", response);
                }
                // Appends, so pages accumulate; onRefresh clears first, so page 1 starts from an
                // empty list.
                adapter.addAll(bean.getRows());
            }

            @Override
            public void onFailed(String response) {
                if (asked != page) return;
                // fall back to the last cached response
                String cached = mCache.getAsString("governmentPublish");
                // A failed load-more asks for the same page next time and adds nothing; on a
                // failed refresh (whose list was cleared) an empty or absent cache entry shows the
                // error view; tapping it restarts from page 1.
                if (page > 1) {
                    page--;
                } else if (!TextUtils.isEmpty(cached)) {
                    bean = JSON.parseObject(cached, NewsEntity.class);
                    adapter.addAll(bean.getRows());
                } else {
                    easyrecyclerView.showError();
                    easyrecyclerView.getErrorView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onRefresh();
                        }
                    });
                }
            }
        });
    }


    @Override
    public void onRefresh() {
        // Reset before the request so it asks for page 1 and any reply still pending for a later
        // page is dropped.
        page = 1;
        adapter.clear();
        onInitHttp();
    }

    @Override
    public void onLoadMore() {
        // Advances before the request; a failed request rolls it back.
        page = page + 1;
        onInitHttp();

    }

    private class myCheckChangeListener implements RadioGroup.OnCheckedChangeListener{

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // Clearing also drops page and rows, which onInitHttp writes back during the refresh
            // below; a checkedId outside the four cases sends no recentDays.
            params.clear();
            switch (checkedId) {
                case R.id.rb_main_tab_home:
                    params.put("recentDays", "7");
                    break;
                case R.id.rb_main_tab_credit_tour:
                    params.put("recentDays", "14");
                    break;
                case R.id.rb_main_tab_find:
                    params.put("recentDays", "30");
                    break;
                case R.id.rb_main_tab_me:
                    params.put("recentDays", "365");
                    break;
            }
            onRefresh();
        }
    }
}
