/*
 * Binds one news row into the home news item: title, source, time and image. The first row gets a
 * red label and shows its text, other rows get a different label and hide the text, and tapping
 * the row opens a web view with the row's text string and title.
 */
package net.mironia.dgmobile.ui.common.entity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;

import net.mironia.dgmobile.R;
import net.mironia.dgmobile.extend.webview.WebViewActivity;
import net.mironia.dgmobile.util.ImageUtil;

public class NwesViewHolder extends BaseViewHolder<NewsEntity.RowsBean> {


    private TextView   mTv_name;
    private ImageView  mImg_face;
    private TextView   tv_newtime;
    private TextView   tv_icon;
    private TextView   tv_news;
    private TextView author;
    private LinearLayout rl_news;

    public NwesViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_home_news);
        mTv_name=$(R.id.person_name);
        mImg_face=$(R.id.person_face);
        rl_news=$(R.id.rl_news);
        tv_newtime  =$(R.id.tv_newtime);
        author=$(R.id.author);
        tv_icon =$(R.id.tv_icon);
        tv_news =$(R.id.tv_news);
    }

    @Override
    public void setData(final NewsEntity.RowsBean news) {
        mTv_name.setText(news.getTitle());
        author.setText(news.getSource());
        tv_newtime.setText(news.getLastCreateTimeStr());
        ImageUtil.loadImg(mImg_face,news.getTableImage());
        // The style is chosen by the holder's current layout position, not by the data. Recycled
        // holders switch between the two branches, so each branch must set the label text, the
        // background and the visibility, or the previous row's state stays on screen.
        if (getLayoutPosition()==0){
            tv_icon.setText("最新");
            tv_icon.setBackgroundResource(R.color.red);
            tv_news.setVisibility(View.VISIBLE);
            tv_news.setText(news.getText());
        }else {
            tv_icon.setText("独家");
            tv_icon.setBackgroundResource(R.color.banner);
            tv_news.setVisibility(View.GONE);
        }
        // The listener is set again on every bind so that it captures the row now shown rather
        // than the one a recycled holder showed before.
        rl_news.setOnClickListener(v-> WebViewActivity.loadUrl(getContext(),news.getTextStr(),news.getTitle()));
    }




}
