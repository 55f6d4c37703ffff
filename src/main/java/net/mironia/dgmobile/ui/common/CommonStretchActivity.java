/*
 * Shows a paged list of activities from the stretch endpoint, filtered by a radio group that picks
 * how many recent days to include. onInitView wires the list, adapter, refresh and load-more
 * listeners, then sends the first request. Refresh resets page to 1 and empties the adapter,
 * load-more increments page, and a filter change sets day and then refreshes. Every request goes
 * through onInitHttp, which reads the shared params map, day and page, and checks each reply
 * against the page it asked for. The first page is cached so it can be shown when a later refresh
 * fails.
 */
package net.mironia.dgmobile.ui.common;

import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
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
import net.mironia.dgmobile.ui.common.adapter.StretchAdapter;
import net.mironia.dgmobile.ui.common.entity.StretchEntity;
import net.mironia.dgmobile.util.LogUtils;
import net.mironia.dgmobile.util.XRecyclerViewHelper;

/**
 * @discription 伸展活动界面
 * @usedclass StretchAdapter   StretchEntity   mStretchAdapter
 */
public class CommonStretchActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, RecyclerArrayAdapter.OnLoadMoreListener {
    @Bind(R.id.easyrecyclerView)
    EasyRecyclerView easyrecyclerView;
    @Bind(R.id.rg_new)
    RadioGroup tabRadioGroup;

    StretchAdapter mStretchAdapter;

    /**
     * Reused for every request, so each call overwrites the same three keys.
     */
    Map<String, String> params = new HashMap<>();
    /**
     * Sent as recentDays; it stays 0 when the checked tab matches none of the three filter ids.
     */
    int day = 0;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_common_stretch;
    }


    @Override
    protected void onInitView() {
        getToolbarTitle().setText("活动");

        mStretchAdapter = new StretchAdapter(mContext);

        XRecyclerViewHelper.init().XRecyclerViewHelper(mContext, easyrecyclerView, mStretchAdapter);

        easyrecyclerView.setAdapterWithProgress(mStretchAdapter);

        easyrecyclerView.setRefreshListener(this);
        // Adds the load-more footer; reaching it calls onLoadMore on this activity.
        mStretchAdapter.setMore(R.layout.view_more, this);
        //初始化监听器
        tabRadioGroup.setOnCheckedChangeListener(new myCheckChangeListener());

        // The first request sends whatever page holds at this point, with day still 0.
        onInitHttp();
        LogUtils.write(mContext, "fwHuoDong");
    }

    protected void onInitHttp() {
        // A reply or failure for a page that a refresh has since replaced is dropped.
        final int asked = page;

        // Each page holds 9 rows; for example, after two load-mores from page 1 this sends page=3.
        params.put("page", String.valueOf(page));
        params.put("rows", "9");
        params.put("recentDays", day + "");


        HttpUtils.okpost(Api.stretchController, params, new HttpListener() {
            @Override
            public void onSucceed(String response) {
                if (asked != page) return;
                // The last good first page is cached under one key for all filters, so a failed
                // refresh shows that page.
                StretchEntity bean = JSON.parseObject(response, StretchEntity.class);
                if (page == 1) {
                    mCache.put("stretchController", response);
                }
                // A refresh has already cleared the adapter, so page 1 replaces the list while
                // later pages append to it.
                mStretchAdapter.addAll(bean.getRows());
            }

            @Override
            public void onFailed(String response) {
                if (asked != page) return;
                // A failed load-more asks for the same page next time and adds nothing.
                if (page > 1) {
                    page--;
                } else if (!TextUtils.isEmpty(mCache.getAsString("stretchController"))) {
                    StretchEntity bean = JSON.parseObject(mCache.getAsString("stretchController"), StretchEntity.class);
                    mStretchAdapter.addAll(bean.getRows());
                } else {
                    // With no reply and no cached page, the error view is shown and a tap on it
                    // retries as a refresh.
                    easyrecyclerView.showError();
                    easyrecyclerView.getErrorView().setOnClickListener(v -> onRefresh());
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // Resetting page before the request also makes replies still pending for higher pages fail
        // the page check and be dropped.
        page = 1;
        mStretchAdapter.clear();
        onInitHttp();
    }

    @Override
    public void onLoadMore() {
        // Incremented before the request; onFailed undoes it.
        page++;
        onInitHttp();
    }

    /**
     * RadioGoup 点击事件
     */
    private class myCheckChangeListener implements RadioGroup.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // Clearing loses nothing, because onInitHttp puts all three keys back.
            params.clear();
            day = 0;
            easyrecyclerView.showProgress();

            // The checked id maps to 7, 14 or 30 days; any other id keeps the 0 set above.
            switch (checkedId) {
                case R.id.rb_main_tab_home:
                    day = 7;
                    break;
                case R.id.rb_main_tab_credit_tour:
                    day = 14;
                    break;
                case R.id.rb_main_tab_find:
                    day = 30;
                    break;
                default:
                    break;
            }
            // Reloads from page 1 under the new day filter, behind the progress view shown above.
            onRefresh();
        }
    }
}
