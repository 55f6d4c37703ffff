/*
 * Shows image-and-label cells for HoodheadBean.RowsBean items in an EasyRecyclerView array
 * adapter, inflating dggrid_no_border_item for every row. Each bind loads the image, sets the name
 * and resizes the cell's container. Up to three cells split the screen width evenly, and with four
 * or more each cell takes a quarter width less a fixed margin. The activity is kept only to read
 * the screen width.
 */
package net.mironia.dgmobile.Adapter;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import net.mironia.dgmobile.R;
import net.mironia.dgmobile.bean.HoodheadBean;
import net.mironia.dgmobile.util.ImageUtil;

public class BuyItemAdapter extends RecyclerArrayAdapter<HoodheadBean.RowsBean> {
    Activity activity;

    public BuyItemAdapter(Context context,Activity activity) {
        super(context);
        this.activity=activity;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ArticleViewHolder(parent);
    }

    public class ArticleViewHolder extends BaseViewHolder<HoodheadBean.RowsBean> {
        @Bind(R.id.iv_item)
        ImageView ivItem;
        @Bind(R.id.tv_item)
        TextView tvItem;
        @Bind(R.id.rl)
        RelativeLayout rl;

        public ArticleViewHolder(ViewGroup parent) {
            super(parent, R.layout.dggrid_no_border_item);
            // The ButterKnife lookup runs after super, because only then is itemView available.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(HoodheadBean.RowsBean data) {
            super.setData(data);
            ImageUtil.loadImg(ivItem,data.getDictionaryImages());
            tvItem.setText(data.getDetailName());

            // The screen width is read again on every bind, so it follows rotation.
            WindowManager manager = activity.getWindowManager();
            DisplayMetrics outMetrics = new DisplayMetrics();
            manager.getDefaultDisplay().getMetrics(outMetrics);
            int width=outMetrics.widthPixels;
                    // The cast assumes the parent of rl is a LinearLayout; any other container
                    // makes it throw ClassCastException.
                    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) rl.getLayoutParams();
                    // 按条目数量均分屏幕宽度
                    switch (getCount())
                    {
                        case 1:
                            lp.width=width;
                            break;
                        case 2:
                            lp.width=width/2;
                            break;
                        case 3:
                            lp.width=width/3;
                            break;
                        // On a 1080-pixel screen with five items, each cell is 1080/4-53 = 217
                        // pixels wide.
                        default:
                            lp.width=width/4-53;
                            break;
                    }
                    lp.height=ViewGroup.LayoutParams.WRAP_CONTENT;
                    rl.setLayoutParams(lp);


        }
    }
}
