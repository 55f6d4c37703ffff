package net.mironia.dgmobile.extend.banner;

import android.support.v4.view.PagerAdapter;

/**
 * Contract for a self-scrolling banner; the indicator update takes the real item index and the
 * total count.
 */
public interface CustomInterface {

    /**
     * 该方法自定义一个方法来实现 使用PagerAdapter(自定义PagerAdapter)
     */
    void setAdapter(PagerAdapter adapter);

    /**
     * 开始滚动
     */
    void startScorll();

    /**
     * 结束滚动
     */
    void endScorll();

    /**
     * 更新小点点的视图
     * position  当前位置
     * count  总的个数
     */
    void updateIndicatorView(int position, int count);
}
