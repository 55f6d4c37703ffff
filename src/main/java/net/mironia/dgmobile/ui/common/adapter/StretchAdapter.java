/*
 * Shows StretchEntity article rows in a recycler list, with a single view holder type. Each holder
 * inflates list_activity_stretch and has ButterKnife fill its @Bind fields. setData then writes
 * the title, text, release time and image. Tapping the row starts StretchActivity with the row's
 * id.
 */
package net.mironia.dgmobile.ui.common.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import net.mironia.dgmobile.R;
import net.mironia.dgmobile.ui.common.activity.StretchActivity;
import net.mironia.dgmobile.ui.common.entity.StretchEntity;
import net.mironia.dgmobile.util.ImageUtil;

/**
 * 文章Adapter
 */
public class StretchAdapter extends RecyclerArrayAdapter<StretchEntity.RowsBean> {

    public StretchAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row uses ArticleViewHolder.
        return new ArticleViewHolder(parent);
    }


    public class ArticleViewHolder extends BaseViewHolder<StretchEntity.RowsBean> {

        @Bind(R.id.tv_stretych_title)
        TextView tvStretychTitle;
        @Bind(R.id.iv_stretch_img)
        ImageView ivStretchImg;
        @Bind(R.id.tv_stretych_desc)
        TextView tvStretychDesc;
        @Bind(R.id.tv_stretych_time)
        TextView tvStretychTime;
        @Bind(R.id.ll)
        LinearLayout ll;

        public ArticleViewHolder(ViewGroup parent) {
            super(parent, R.layout.list_activity_stretch);
            // Binding must follow the super call, because itemView is the layout that call
            // inflates. StretchAdapter$ArticleViewHolder$$ViewBinder assigns the package-private
            // fields directly.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(final StretchEntity.RowsBean data) {
            super.setData(data);
            tvStretychTitle.setText(data.getTitle());
            tvStretychDesc.setText(data.getTextStr());
            tvStretychTime.setText(data.getReleaseTimeStr());
            ImageUtil.loadImg(ivStretchImg, data.getImgUrl(), R.drawable.zw_hd);

            ll.setOnClickListener(v -> {
                // The row's id travels under the extra key "id". The listener is replaced on every
                // bind so a recycled view opens its current row.
                Intent intent= new Intent(getContext(), StretchActivity.class);
                intent.putExtra("id", data.getId());
                getContext().startActivity(intent);
            });
        }
    }
}
