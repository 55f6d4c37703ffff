/*
 * Renders HireEntity.RowsBean items through the RecyclerArrayAdapter base class and its setData
 * hook. Each holder inflates its own row layout and binds its views with ButterKnife. It then
 * fills the views from the bean, turning the label string into one tag view per label in a flow
 * layout.
 */
package net.mironia.dgmobile.ui.common.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import net.mironia.dgmobile.R;
import net.mironia.dgmobile.extend.FlowLayout;
import net.mironia.dgmobile.ui.common.entity.HireEntity;

public class HireAdapter extends RecyclerArrayAdapter<HireEntity.RowsBean> {

    public HireAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {

        // Every view type gets the same holder; viewType is not used.
        return new ArticleViewHolder(parent);
    }

    public class ArticleViewHolder extends BaseViewHolder<HireEntity.RowsBean> {

        @Bind(R.id.tv_hire_title)
        TextView tvHireTitle;
        @Bind(R.id.fl_hire)
        FlowLayout flHire;
        @Bind(R.id.tv_phone_buy)
        TextView tvPhoneBuy;
        @Bind(R.id.tv_phone_adress)
        TextView tvPhoneAdress;
        @Bind(R.id.tv_jt_buy)
        TextView tvJtBuy;
        @Bind(R.id.tv_desc_buy)
        TextView tvDescBuy;

        public ArticleViewHolder(ViewGroup parent) {
            // The base holder inflates the row layout into parent; binding must follow so the
            // fields are set before setData.
            super(parent, R.layout.list_actvivty_hire);
            ButterKnife.bind(this, itemView);

        }

        @Override
        public void setData(HireEntity.RowsBean bean) {
            LayoutInflater mInflater = LayoutInflater.from(getContext());

            // labels are separated by a full-width comma
            if (!TextUtils.isEmpty(bean.getLableValue())) {
                // Example: "A，B，C" gives three tag views; without a full-width comma the whole
                // value becomes one tag.
                String[] split = bean.getLableValue().toString().split("，");
                flHire.setVisibility(View.VISIBLE);
                // Clears tags left from the holder's previous bean.
                flHire.removeAllViews();
                for (int h = 0; h < split.length; h++) {
                    TextView tv = (TextView) mInflater.inflate(R.layout.app_label_tv, flHire, false);
                    tv.setText(split[h]);
                    flHire.addView(tv);
                }
            } else flHire.setVisibility(View.GONE);

            tvHireTitle.setText(bean.getRentCarName());
            tvPhoneBuy.setText(bean.getPhoneNumber());
            tvPhoneAdress.setText(bean.getAddress());
            tvDescBuy.setText(bean.getIntroduce());
            tvJtBuy.setText(bean.getBusLine());
            // Keeps the bean on the row view for code that has only the view.
            itemView.setTag(bean);

        }
    }
}
