/*
 * Feeds a ViewPager with image pages built from a list of URLs and reports which image was tapped.
 * With two or more URLs the page count is made huge so the pager seems to loop, and every page
 * position is folded back onto the list by modulo. Each page inflates its own layout, loads its
 * image and gets its own click handler.
 */
package net.mironia.dgmobile.extend.banner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

import net.mironia.dgmobile.R;
import net.mironia.dgmobile.util.ImageUtil;

public class CustomViewPageAdapter extends PagerAdapter {

    public List<String> imageUrls;
    int placeholder;
    private Context context;
    private View itemView;
    private IOnItemClickListener itemClickListener;

    public CustomViewPageAdapter(Context context, List<String> imageUrls, int placeholder) {
        this.context = context;
        this.imageUrls = imageUrls;
        this.placeholder = placeholder;
    }


    @Override
    public int getCount() {
        // An empty list gives 0 pages, one URL gives exactly 1 page so a single image cannot be
        // swiped, and more URLs give Integer.MAX_VALUE pages.
        return imageUrls.size() > 0 ? imageUrls.size() == 1 ? imageUrls.size() : Integer.MAX_VALUE : 0;

    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * 初始化item视图 并实现点击事件
     *
     * @param container
     * @param position
     * @return
     */
    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        itemView = View.inflate(context, R.layout.item_viewpage_content, null);
        final ImageView imageView = (ImageView) itemView.findViewById(R.id.image);
        // The position is folded onto the list, e.g. with 3 URLs page 7 shows URL 7 % 3 = 1.
        ImageUtil.loadImg(imageView, imageUrls.get(position % imageUrls.size()), placeholder);
        container.addView(itemView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置监听事件
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    // The listener gets the real list index, not the pager position.
                    itemClickListener.onItemClick(position % imageUrls.size());
                }
            }
        });
        return itemView;
    }

    /**
     * A page leaves the container when the pager lets it go.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // This works because instantiateItem returns the inflated page view itself as the page
        // object.
        container.removeView((View) object);
    }


    /**
     * item的点击事件接口
     */
    public interface IOnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(IOnItemClickListener itemClickListener) {/** 设置监听事件 */
        this.itemClickListener = itemClickListener;
    }

}
