/*
 * Lists hospitals from the server, nine rows per request, in an XRecyclerView. Pull-to-refresh and
 * the empty-view button go through onRefresh, which resets page to 1 and requests with IsNext
 * false. Scrolling to the end calls onLoadMore, which raises page and requests with IsNext true. A
 * first page builds and attaches a new StretchAdapter, and a later page appends to the current
 * one. Every callback that is not dropped ends both the refresh and the load-more indicators,
 * because the same code serves both gestures.
 */
package net.mironia.dgmobile.ui.common;

import android.content.Context;
import android.text.TextUtils;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

import net.mironia.dgmobile.R;
import net.mironia.dgmobile.app.BaseActivity;
import net.mironia.dgmobile.app.DGStringCallback;
import net.mironia.dgmobile.http.Api;
import net.mironia.dgmobile.ui.common.entity.MedicalEntity;
import net.mironia.dgmobile.util.BaseAdapter.BaseAdapterHelper;
import net.mironia.dgmobile.util.BaseAdapter.CommonRecyclerAdapter;
import net.mironia.dgmobile.util.HHEmptyView;
import net.mironia.dgmobile.util.LogUtils;
import net.mironia.dgmobile.util.XRecyclerViewHelper;

import okhttp3.Call;

/**
 * 医疗
 */
public class CommonMedicalActivity extends BaseActivity implements HHEmptyView.OnBtnClickListener, XRecyclerView.LoadingListener {
    @Bind(R.id.xRecyclerView)
    XRecyclerView xRecyclerView;
    /**
     * Replaced on every first page; load-more appends to whichever instance is current.
     */
    StretchAdapter mStretchAdapter;

    @Override
    protected int getLayoutResource() {
        return R.layout.app_common_medical;
    }

    @Override
    protected void onInitView() {
        getToolbarTitle().setText("医疗");
        xRecyclerView.setLoadingListener(this);
        XRecyclerViewHelper.init().setLinearLayout(mContext, xRecyclerView);
        // The first load uses page as it stands and does not reset it the way onRefresh does.
        onInitHttp(false);
        LogUtils.write(mContext, "fwYiYuan");
    }

    /**
     * IsNext true appends the reply to the current adapter and lowers page again on failure;
     * IsNext false replaces the adapter and caches the reply.
     */
    protected void onInitHttp(final boolean IsNext) {
        // A reply or failure for a page that a refresh has since replaced is dropped.
        final int asked = page;
        OkHttpUtils.post().url(Api.fwHospitalController)
                .addParams("page", String.valueOf(page))
                .addParams("rows", "9")
                .build()
                .execute(new DGStringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (asked != page) return;
                        // A failed load-more asks for the same page next time and keeps the
                        // list; a failed refresh shows the cached first page in a fresh adapter.
                        xRecyclerView.loadMoreComplete();
                        xRecyclerView.refreshComplete();
                        if (IsNext) {
                            page--;
                        } else if (!TextUtils.isEmpty(mCache.getAsString("fwHospitalController"))) {
                            MedicalEntity bean = JSON.parseObject(mCache.getAsString("fwHospitalController"), MedicalEntity.class);
                            mStretchAdapter = new StretchAdapter(mContext, R.layout.list_item_medical, bean.getRows());
                            xRecyclerView.setAdapter(mStretchAdapter);
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (asked != page) return;
                        xRecyclerView.loadMoreComplete();
                        xRecyclerView.refreshComplete();
                        MedicalEntity bean = JSON.parseObject(response, MedicalEntity.class);
                        // Only page 1 is cached, once it parses, for the fallback to show.
                        if (!IsNext) {
                            mCache.put("fwHospitalController", response);
                        }
                        if (IsNext) {
                            // Depends on an earlier first page having created mStretchAdapter.
                            mStretchAdapter.addAll(bean.getRows());
                        } else {
                            mStretchAdapter = new StretchAdapter(mContext, R.layout.list_item_medical, bean.getRows());
                            xRecyclerView.setAdapter(mStretchAdapter);
                        }
                    }
                });
    }

    @Override
    public void onBtnClick() {
        onRefresh();
    }

    @Override
    public void onRefresh() {
        page = 1;
        onInitHttp(false);
    }

    @Override
    public void onLoadMore() {
        page++;
        onInitHttp(true);
    }

    /**
     * Binds each hospital row's name, phone, address, bus line and detail into the views of
     * list_item_medical.
     */
    public class StretchAdapter extends CommonRecyclerAdapter<MedicalEntity.RowsBean> {


        public StretchAdapter(Context context, int layoutResId, List<MedicalEntity.RowsBean> data) {
            super(context, layoutResId, data);
        }

        @Override
        public void onUpdate(BaseAdapterHelper helper, MedicalEntity.RowsBean item, int position) {
            helper.setText(R.id.tv_medical_title, item.getHospitalName())
                    .setText(R.id.tv_medical_phone, item.getPhoneNumber())
                    .setText(R.id.tv_medical_address, item.getAddress())
                    .setText(R.id.tv_medical_transportation, item.getBusLine())
                    .setText(R.id.tv_medical_tradingArea, item.getHospitalDetail());

        }

    }
}
