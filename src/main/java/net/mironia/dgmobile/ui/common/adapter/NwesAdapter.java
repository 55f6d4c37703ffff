/*
 * Displays news rows in a recycler list and picks one of two view holders by position. getViewType
 * marks the first row, and OnCreateViewHolder maps that type to the holder built from
 * item_home_news_one and every other type to the one built from item_home_news. Each holder's
 * setData fills the title, source, time and thumbnail from the row. Tapping a holder's rl_news
 * container opens the row in WebViewActivity with the row's id and title.
 */
package net.mironia.dgmobile.ui.common.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.security.InvalidParameterException;

import net.mironia.dgmobile.R;
import net.mironia.dgmobile.extend.webview.WebViewActivity;
import net.mironia.dgmobile.ui.common.entity.NewsEntity;
import net.mironia.dgmobile.util.ImageUtil;

public class NwesAdapter extends RecyclerArrayAdapter<NewsEntity.RowsBean> {
    /**
     * getViewType returns these values and OnCreateViewHolder switches on them, so a change to one
     * must be matched in the other.
     */
    public static final int TYPE_FIRST = 0;
    public static final int TYPE_OTHER = 1;


    public NwesAdapter(Context context) {
        super(context);
    }

    @Override
    public int getViewType(int position) {
        // Only the first row gets TYPE_FIRST, so it is the single row inflated from
        // item_home_news_one; every later row is TYPE_OTHER.
        return position == 0 ? TYPE_FIRST : TYPE_OTHER;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = null;
        switch (viewType) {
            case TYPE_OTHER:
                holder = new NwesViewHolder(parent);
                break;
            case TYPE_FIRST:
                holder = new NwesViewHolder_one(parent);
                break;
            default:
                // Any view type other than TYPE_FIRST and TYPE_OTHER throws here, so a new type
                // returned from getViewType needs its own case.
                throw new InvalidParameterException();
        }
        return holder;
    }

    public class NwesViewHolder_one extends BaseViewHolder<NewsEntity.RowsBean> {
        private TextView mTv_name;
        private ImageView mImg_face;
        private LinearLayout rl_news;
        private TextView tv_newtime, tv_icon, author;

        public NwesViewHolder_one(ViewGroup parent) {
            super(parent, R.layout.item_home_news_one);
            mTv_name = $(R.id.person_name);
            mImg_face = $(R.id.person_face);
            rl_news = $(R.id.rl_news);
            tv_newtime = $(R.id.tv_newtime);
            author = $(R.id.author);
            tv_icon = $(R.id.tv_icon);
        }

        @Override
        public void setData(final NewsEntity.RowsBean news) {

            mTv_name.setText(news.getTitle());
            author.setText(news.getSource());
            tv_newtime.setText(news.getLastCreateTimeStr());
            // Loads the row's tableImage into the face view, with zw_rdfb as the placeholder
            // drawable.
            ImageUtil.loadImg(mImg_face, news.getTableImage(), R.drawable.zw_rdfb);
            // The badge depends on the holder's adapter position at bind time. The else branch
            // hides it again because a recycled holder keeps the visibility from its previous row.
            if (getAdapterPosition() == 0) {
                tv_icon.setVisibility(View.VISIBLE);
                tv_icon.setText("最新");
                tv_icon.setBackgroundResource(R.color.red);
            } else {
                tv_icon.setVisibility(View.GONE);
            }
            // The listener is set again on every bind, so it captures the row now shown rather
            // than the one the recycled view last held.
            rl_news.setOnClickListener(view ->
                    WebViewActivity.loadUrl(getContext(),news.getId(),news.getTitle())
            );
        }

    }

    public class NwesViewHolder extends BaseViewHolder<NewsEntity.RowsBean> {
        private TextView mTv_name;
        private ImageView mImg_face;
        private LinearLayout rl_news;
        private TextView tv_newtime, tv_icon, author,tv_news;

        public NwesViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_home_news);
            mTv_name = $(R.id.person_name);
            mImg_face = $(R.id.person_face);
            rl_news = $(R.id.rl_news);
            tv_newtime = $(R.id.tv_newtime);
            author = $(R.id.author);
            tv_icon = $(R.id.tv_icon);
            tv_news = $(R.id.tv_news);
        }

        @Override
        public void setData(final NewsEntity.RowsBean news) {

            mTv_name.setText(news.getTitle());
            author.setText(news.getSource());
            tv_newtime.setText(news.getLastCreateTimeStr());
            ImageUtil.loadImg(mImg_face, news.getTableImage(), R.drawable.zw_rdfb);
            // At adapter position 0 this layout also shows the digest, prefixed with two spaces.
            // At other positions both the badge and the digest are hidden, so recycled views don't
            // carry them over.
            if (getAdapterPosition() == 0) {
                tv_icon.setVisibility(View.VISIBLE);
                tv_icon.setText("最新");
                tv_icon.setBackgroundResource(R.color.red);
                tv_news.setVisibility(View.VISIBLE);
                tv_news.setText("  "+news.getDigest());
            } else {
                tv_icon.setVisibility(View.GONE);
                tv_news.setVisibility(View.GONE);
            }
            rl_news.setOnClickListener(view ->
                    WebViewActivity.loadUrl(getContext(),news.getId(),news.getTitle())
            );
        }

    }

}
