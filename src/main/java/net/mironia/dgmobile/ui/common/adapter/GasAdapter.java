/*
 * Renders each SgasEntity.RowsBean from a caller-supplied list. Each holder gets one inflated row
 * layout, filled with the title, phone, address, introduction and traffic texts. The label string
 * becomes one inflated tag view per label inside a flow layout. Each row view is tagged with its
 * bean.
 */
package net.mironia.dgmobile.ui.common.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import net.mironia.dgmobile.R;
import net.mironia.dgmobile.extend.FlowLayout;
import net.mironia.dgmobile.ui.common.entity.SgasEntity;

public class GasAdapter extends RecyclerView.Adapter<GasAdapter.ViewHodle> {
    Context context;
    private List<SgasEntity.RowsBean> list = new ArrayList<>();

    /**
     * The passed list replaces the empty default and is kept by reference, so getItemCount and
     * binding read the caller's list.
     */
    public GasAdapter(Context context, List list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHodle onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_actvivty_gas, parent, false);
        return new ViewHodle(v);
    }

    @Override
    public void onBindViewHolder(ViewHodle holder, int position) {
        SgasEntity.RowsBean bean = list.get(position);
        LayoutInflater mInflater = LayoutInflater.from(context);

        // labels are separated by a full-width comma
        if (!TextUtils.isEmpty(bean.getLableValue())) {
            // Example: a label value of "A，B" yields two tag views, while an ASCII comma does not
            // split.
            String[] split = bean.getLableValue().toString().split("，");
            holder.flGas.setVisibility(View.VISIBLE);
            // Removes the tags of the holder's previous row before adding this row's, since
            // holders are reused.
            holder.flGas.removeAllViews();
            for (int h = 0; h < split.length; h++) {
                TextView tv = (TextView) mInflater.inflate(R.layout.app_label_tv, holder.flGas, false);
                tv.setText(split[h]);
                holder.flGas.addView(tv);
            }
        } else holder.flGas.setVisibility(View.GONE);
        holder.tvGasTitle.setText(bean.getGasStationName());
        holder.tvPhoneGas.setText(bean.getTelephone());
        holder.tvAddressGas.setText(bean.getAddress());
        holder.tvDescGas.setText(bean.getIntroduce());
        holder.tvJtGas.setText(bean.getTraffic());
        // Stores the bean on the row view for code that has the view but not the position.
        holder.itemView.setTag(bean);

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHodle extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_gas_title)
        TextView tvGasTitle;
        @Bind(R.id.fl_gas)
        FlowLayout flGas;
        @Bind(R.id.tv_phone_gas)
        TextView tvPhoneGas;
        @Bind(R.id.tv_address_gas)
        TextView tvAddressGas;
        @Bind(R.id.tv_jt_gas)
        TextView tvJtGas;
        @Bind(R.id.tv_desc_gas)
        TextView tvDescGas;

        public ViewHodle(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
