/*
 * Adapter for a RecyclerView list of KeepPromiseBean.RowsBean entries, inflating
 * list_item_home_keep_promise for each row. Each holder binds its text and layout fields with
 * ButterKnife and finds the logo image itself. onBindViewHolder only loads the enterprise logo for
 * the row's position. The adapter uses the caller's list directly as its backing store.
 */
package net.mironia.dgmobile.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import net.mironia.dgmobile.R;
import net.mironia.dgmobile.bean.KeepPromiseBean;
import net.mironia.dgmobile.util.ImageUtil;

/**
 * 首页守信企业列表
 */
public class KeepPromiseTabAdapter extends RecyclerView.Adapter<KeepPromiseTabAdapter.ViewHodle>
{
    Context context;

    /**
     * The empty initial list is replaced by the constructor argument.
     */
    private List<KeepPromiseBean.RowsBean> list = new ArrayList<KeepPromiseBean.RowsBean>();

    /**
     * The raw List is stored as is, so the caller's later changes show up here once the adapter is
     * notified. A null list makes getItemCount throw NullPointerException.
     */
    public KeepPromiseTabAdapter(Context context, List list)
    {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHodle onCreateViewHolder(ViewGroup parent, int viewType) {

                // Passing false for attachToRoot lets RecyclerView attach the row itself, while
                // the parent still supplies the row's layout params.
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_home_keep_promise, parent, false);
                return new ViewHodle(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHodle holder, int position)
    {
        KeepPromiseBean.RowsBean bean = list.get(position);
        ImageUtil.loadImg(holder.ivKeepPromiseEnterprise,bean.getEnterpriseLogo());

    }

    @Override
    public int getItemCount()
    {
        return list.size();
    }


    public class ViewHodle extends RecyclerView.ViewHolder
    {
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
        ImageView ivKeepPromiseEnterprise;


        public ViewHodle(View itemView)
        {
            super(itemView);
            // The logo view has no @Bind annotation, so it is looked up directly.
            ivKeepPromiseEnterprise= (ImageView) itemView.findViewById(R.id.iv_keep_promise_enterprise);
            ButterKnife.bind(this, itemView);

        }
    }
}
