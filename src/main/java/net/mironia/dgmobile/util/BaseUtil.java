package net.mironia.dgmobile.util;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import net.mironia.dgmobile.R;
import net.mironia.dgmobile.app.DGApplication;
import net.mironia.dgmobile.ui.common.entity.NewsEntity;
import net.mironia.dgmobile.ui.home.HotNewsDetail;

public class BaseUtil {

    public static void toastShort(String msg) {
        Toast.makeText(DGApplication.getInstance().getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Drops repeated entries, keeping the first of each in its place.
     */
    public static List removeDuplicate(List list) {
        return new ArrayList(new LinkedHashSet(list));
    }

    /**
     * SMS resend countdown: the view is disabled for 60 seconds and shows the seconds left, then
     * gets its text back.
     */
    public static void time(final TextView textView) {
        final CharSequence text = textView.getText();
        textView.setEnabled(false);
        new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                textView.setText(millisUntilFinished / 1000 + "秒后重发");
            }

            @Override
            public void onFinish() {
                textView.setText(text);
                textView.setEnabled(true);
            }
        }.start();
    }

    /**
     * Empties the app's cache folder (the ACache entries among them), so the screens fetch fresh
     * data once per start.
     */
    public static void DataClean(Context context) {
        delete(context.getCacheDir());
    }

    private static void delete(File dir) {
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                delete(f);
                f.delete();
            }
        }
    }

    /**
     * One map per string, under the key "text", for the simple list adapters.
     */
    public static List<Map<String, Object>> getMapList(String[] texts) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (String text : texts) {
            Map<String, Object> map = new HashMap<>();
            map.put("text", text);
            list.add(map);
        }
        return list;
    }

    /**
     * Fills views with one hot-news line per row for the home marquee; a tap opens that row in
     * HotNewsDetail (extra "platform").
     */
    public static void setView(final Context context, List<NewsEntity.RowsBean> data, NewsEntity bean, List<View> views) {
        views.clear();
        for (final NewsEntity.RowsBean row : data) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_hot_news_marquee, null);
            ((TextView) view.findViewById(R.id.tv_hot_news_title)).setText(row.getTitle());
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("platform", row);
                    context.startActivity(new Intent(context, HotNewsDetail.class).putExtras(bundle));
                }
            });
            views.add(view);
        }
    }
}
