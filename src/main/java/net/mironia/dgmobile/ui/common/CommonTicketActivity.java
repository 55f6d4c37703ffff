/*
 * Loads a paged list of tickets from the ticket endpoint into an XRecyclerView, using an inner
 * adapter that fills one row per ticket. Pull-to-refresh, the empty view's button and the first
 * load all request page 1 with IsNext false, which builds a new adapter from the rows. Load-more
 * increments page and requests with IsNext true, which appends to the current adapter. Each reply
 * is checked against the page it asked for, and the cached first page stands in when a refresh
 * fails.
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
import net.mironia.dgmobile.ui.common.entity.TicketEntity;
import net.mironia.dgmobile.util.BaseAdapter.BaseAdapterHelper;
import net.mironia.dgmobile.util.BaseAdapter.CommonRecyclerAdapter;
import net.mironia.dgmobile.util.HHEmptyView;
import net.mironia.dgmobile.util.LogUtils;
import net.mironia.dgmobile.util.XRecyclerViewHelper;

import okhttp3.Call;

/**
 * @discription 服务中的票务
 * @usedclass TicketEntity
 */
public class CommonTicketActivity extends BaseActivity implements HHEmptyView.OnBtnClickListener, XRecyclerView.LoadingListener {
    @Bind(R.id.xRecyclerView)
    XRecyclerView xRecyclerView;
    /**
     * Replaced by a new instance on each first-page result; later pages append to whichever
     * instance is current.
     */
    private StretchAdapter mStretchAdapter;

    @Override
    protected int getLayoutResource() {
        return R.layout.app_common_ticket;
    }

    @Override
    protected void onInitView() {
        getToolbarTitle().setText("票务");
        // Pull-down calls onRefresh and scrolling to the end calls onLoadMore.
        xRecyclerView.setLoadingListener(this);
        XRecyclerViewHelper.init().setLinearLayout(mContext, xRecyclerView);
        // False here builds the list from scratch rather than appending.
        onInitHttp(false);
        LogUtils.write(mContext, "fwPiaoWu");
    }

    @Override
    public void onBtnClick() {
        // The empty view's button reloads from page 1, the same as a pull-down.
        onRefresh();
    }

    /**
     * IsNext is true only when onLoadMore asks for the next page.
     */
    protected void onInitHttp(final boolean IsNext) {
        // A reply or failure for a page that a refresh has since replaced is dropped.
        final int asked = page;
        OkHttpUtils
                .post()
                .url(Api.fwTicketController)
                .addParams("page",page + "")
                .addParams("rows", "9")
                .build()
                .execute(new DGStringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (asked != page) return;
                        // A failed load-more asks for the same page next time and keeps the
                        // list; a failed refresh shows the cached first page in its place.
                        xRecyclerView.loadMoreComplete();
                        xRecyclerView.refreshComplete();
                        // For example, if page 3 fails, page drops back to 2 and the next scroll
                        // asks for page 3 again.
                        if (IsNext) {
                            page--;
                        } else if (!TextUtils.isEmpty(mCache.getAsString("fwTicketController"))) {
                            TicketEntity bean = JSON.parseObject(mCache.getAsString("fwTicketController"), TicketEntity.class);
                            // The cached page is shown through a fresh adapter, as a successful
                            // refresh would.
                            mStretchAdapter = new StretchAdapter(mContext, R.layout.list_item_ticket, bean.getRows());
                            xRecyclerView.setAdapter(mStretchAdapter);
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (asked != page) return;
                        xRecyclerView.loadMoreComplete();
                        xRecyclerView.refreshComplete();

                        // Only page 1 is cached, once it parses, for the fallback to show.
                        TicketEntity bean = JSON.parseObject(response, TicketEntity.class);
                        // Load-more replies are not cached, so the cache always holds a first
                        // page.
                        if (!IsNext) {
                            mCache.put("fwTicketController", response);
                        }


                        // Appending keeps the rows already shown; a first page replaces the
                        // adapter, so refresh needs no clear.
                        if(IsNext){
                            mStretchAdapter.addAll(bean.getRows());
                        }else{
                            mStretchAdapter = new StretchAdapter(mContext, R.layout.list_item_ticket, bean.getRows());
                            xRecyclerView.setAdapter(mStretchAdapter);
                        }

                    }
                });
    }


    @Override
    public void onRefresh() {
        // Unlike load-more, a refresh does not undo page on failure; it stays at 1.
        page = 1;
        onInitHttp(false);
    }

    @Override
    public void onLoadMore() {
        // Incremented before the request; onError undoes it if this page fails.
        page++;
        onInitHttp(true);
    }

    /**
     * Fills one ticket row per item from the ticket entity's fields.
     */
    public class StretchAdapter extends CommonRecyclerAdapter<TicketEntity.RowsBean> {

        public StretchAdapter(Context context, int layoutResId, List<TicketEntity.RowsBean> data) {
            super(context, layoutResId, data);

        }

        @Override
        public void onUpdate(BaseAdapterHelper helper, TicketEntity.RowsBean item, int position) {
            // Name, bus line and address are set as given, without any empty-value check.
            helper
                    .setText(R.id.tv_my_common_ticket_ads, item.getRailwayTIcketName())
                    .setText(R.id.tv_my_common_ticket_transportation, item.getBusLine())
                    .setText(R.id.tv_my_common_ticket_address, item.getAddress());

            // TextUtils.isEmpty is true for both null and empty text, so a missing phone number
            // shows "无".
            if(!TextUtils.isEmpty(item.getPhoneNumber())){
                helper.setText(R.id.tv_my_common_ticket_phone, item.getPhoneNumber());
            }else{
                helper.setText(R.id.tv_my_common_ticket_phone, "无");
            }

            // A missing description shows the same "无" placeholder as a missing phone number.
            if(!TextUtils.isEmpty(item.getTicketDescription())){
                helper.setText(R.id.tv_my_common_ticket_business, item.getTicketDescription());
            }else{
                helper.setText(R.id.tv_my_common_ticket_business, "无");
            }

        }
    }
}
