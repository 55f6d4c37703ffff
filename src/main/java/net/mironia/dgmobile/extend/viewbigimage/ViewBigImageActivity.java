/*
 * Shows each string of the "imageuri" intent extra as one page of a ViewPager, loaded through
 * ImageUtil.loadImg, and finishes the activity when any image is tapped.
 */
package net.mironia.dgmobile.extend.viewbigimage;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;

import net.mironia.dgmobile.R;
import net.mironia.dgmobile.util.ImageUtil;

/**
 * 查看大图：左右滑动浏览 "imageuri" 中的图片，点击关闭
 */
public class ViewBigImageActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_big_image);
        // Read once; the extra must be present, since getCount calls size() on it and every page
        // reads from it.
        final ArrayList<String> imageuri = getIntent().getStringArrayListExtra("imageuri");
        ViewPager viewPager = (ViewPager) findViewById(R.id.vp_big_image);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return imageuri.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // The key object returned by instantiateItem is the ImageView itself, so identity
                // decides the match.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Pages are built on demand and destroyItem removes them, so a page the pager
                // rebuilds loads its image again.
                ImageView imageView = new ImageView(ViewBigImageActivity.this);
                ImageUtil.loadImg(imageView, imageuri.get(position));
                imageView.setOnClickListener(v -> finish());
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
    }
}
