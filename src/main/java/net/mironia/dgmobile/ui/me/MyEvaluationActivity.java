/*
 * Shows the signed-in account's own comments as a paged list. onInitView sets up the empty view
 * and the list, then loads page one. Pull-to-refresh and the empty view's button reset to page one
 * and replace the list, while load-more advances the page and appends to it. Each request's
 * callback ends both list animations. It then either builds a new adapter or notifies the existing
 * one, so data and the adapter share one list.
 */
package net.mironia.dgmobile.ui.me;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

import net.mironia.dgmobile.R;
import net.mironia.dgmobile.app.BaseActivity;
import net.mironia.dgmobile.app.DGStringCallback;
import net.mironia.dgmobile.http.Api;
import net.mironia.dgmobile.ui.me.adapter.MepjAdapter;
import net.mironia.dgmobile.ui.me.entity.MepjEntity;
import net.mironia.dgmobile.util.HHEmptyView;
import net.mironia.dgmobile.util.LogUtils;
import net.mironia.dgmobile.util.SPUtils;
import net.mironia.dgmobile.util.XRecyclerViewHelper;

import okhttp3.Call;

/**
 * 我的评价界面
 */
public class MyEvaluationActivity extends BaseActivity implements HHEmptyView.OnBtnClickListener,XRecyclerView.LoadingListener {

    @Bind(R.id.xRecyclerView)
    XRecyclerView xRecyclerView;
    @Bind(R.id.hhEmptyView)
    HHEmptyView hhEmptyView;
    private MepjAdapter adapter;
    /**
     * Rows currently shown. The adapter holds this same list, so rows appended to it appear after
     * notifyDataSetChanged.
     */
    List<MepjEntity.RowsBean> data;

    @Override
    protected int getLayoutResource() {
        return R.layout.me_my_evaluation;
    }

    @Override
    protected void onInitView() {
        LogUtils.write(this,"woDePL");
        getToolbarTitle().setText("我的评价");
        hhEmptyView.bindView(xRecyclerView);
        hhEmptyView.loading();
        hhEmptyView.setOnBtnClickListener(this);
        xRecyclerView.setLoadingListener(this);
        XRecyclerViewHelper.init().setLinearLayout(mContext, xRecyclerView);

        onInitHttp(false);
    }

    /**
     * IsNext true appends the fetched page to data and false replaces it. The request sends the
     * stored ACCOUNT value, the inherited page counter and a fixed page size of nine rows.
     */
    protected void onInitHttp(final boolean IsNext) {
        OkHttpUtils.post()
                .url(Api.userCommentController)
                .addParams("clickTimuserName", (String) SPUtils.get(mContext,"ACCOUNT",""))
                .addParams("page", page + "")
                .addParams("rows", "9")
                .build()
                .execute(new DGStringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The binder's unbind sets the views to null, so a failure arriving after
                        // that leaves them untouched. Otherwise the empty view shows its empty
                        // state.
                        if(hhEmptyView!=null){
                            hhEmptyView.empty();
                            xRecyclerView.loadMoreComplete();
                            xRecyclerView.refreshComplete();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        hhEmptyView.success();
                        xRecyclerView.loadMoreComplete();
                        xRecyclerView.refreshComplete();
                        MepjEntity bean = JSON.parseObject(response, MepjEntity.class);
                        if(IsNext){
                            data.addAll(bean.getRows());
                        }else{
                            data = bean.getRows();
                        }

                        // A new adapter is built around each first page (a refresh assigns data a
                        // new list); a further page is appended to the list it holds.
                        if(adapter ==null || !IsNext){
                            adapter=new MepjAdapter(mContext,data);
                            xRecyclerView.setAdapter(adapter);
                        }else{
                            adapter.notifyDataSetChanged();
                        }

                    }
                });
    }

    @Override
    public void onBtnClick() {
        onRefresh();
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // Refresh always restarts at page one, so a list that had reached page 3 is replaced by
        // page 1 alone.
        page=1;
        onInitHttp(false);
    }

    /**
     * 上拉加载
     */
    @Override
    public void onLoadMore() {
        // The counter is advanced before the request, so from page 1 this asks for page 2 and
        // appends it.
        page++;
        onInitHttp(true);
    }
}
