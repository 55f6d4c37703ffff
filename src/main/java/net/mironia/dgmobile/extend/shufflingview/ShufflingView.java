/*
 * Builds a looping image carousel from a list of image addresses. Each address is wrapped in an
 * ADInfo. ImageUtil then makes one ImageView per address, plus a copy of the last image at the
 * front and a copy of the first at the back. Both lists go to the CycleViewPager, which is then
 * set to cycle, rotate on its own and centre its indicator row.
 */
package net.mironia.dgmobile.extend.shufflingview;

import android.content.Context;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import net.mironia.dgmobile.extend.shufflingview.entity.ADInfo;
import net.mironia.dgmobile.util.ImageUtil;

/**
 * 轮播图
 */
public class ShufflingView {

    /**
     * 获取轮播图，并设置数据
     * @param context
     * @param imageUrls 图片地址
     * @param cycleViewPager
     * @param mAdCycleViewListener
     */
    public static void init(Context context, List<String> imageUrls, CycleViewPager cycleViewPager,CycleViewPager.ImageCycleViewListener mAdCycleViewListener){
        // Holds N+2 views for N addresses: for A, B, C it becomes C, A, B, C, A, so each end shows
        // the image it wraps round to.
        List<ImageView> views = new ArrayList<ImageView>();
        List<ADInfo> infos = new ArrayList<ADInfo>();
        //转换成ADInfo，以便后续使用
        for (int i=0;i<imageUrls.size();i++) {
            ADInfo info = new ADInfo();
            info.setUrl(imageUrls.get(i));
            // Content gets the same address as the URL, because no separate text is supplied.
            info.setContent(imageUrls.get(i));
            infos.add(info);
        }
        // With no image addresses there is nothing to show.
        if (infos.isEmpty()) return;
        // 将最后一个ImageView添加进来
        views.add(ImageUtil.getImageView(context, infos.get(infos.size() -1).getUrl(),-1));
        for (int i = 0; i < infos.size(); i++) {
            views.add(ImageUtil.getImageView(context, infos.get(i).getUrl(),-1));
        }
        // 将第一个ImageView添加进来
        views.add(ImageUtil.getImageView(context, infos.get(0).getUrl(),-1));
        /**设置循环，在调用setData方法前调用*/
        cycleViewPager.setCycle(true);
        /**设置数据**/
        cycleViewPager.setData(views, infos, mAdCycleViewListener);
        /**设置轮播**/
        cycleViewPager.setWheel(true);
        /**设置轮播时间**/
        cycleViewPager.setTime(3000);
        /**设置圆点指示图标组居中显示**/
        cycleViewPager.setIndicatorCenter();
    }

}
