/*
 * Loads pages of JSON rows for a DGListView and keeps the last good first-page reply for each
 * query in SPUtils storage, so a failed load can still show data. getData posts the page number
 * and caches a usable first-page body under url plus params. parsedata reads the body's "rows"
 * array to replace or extend the list; on a failed first load it parses the cached body instead.
 * getView fills each caller-supplied row layout by view type (text, image URL, rating,
 * comma-separated labels or a score arc), matching viewID to field by index. Refresh, load-more
 * and the query-changing onRefresh(RequestParams) all move the shared page counter before calling
 * getData.
 */
package net.mironia.dgmobile.extend.dglistview.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.Date;

import net.mironia.dgmobile.R;
import net.mironia.dgmobile.extend.ColorArcProgressBar;
import net.mironia.dgmobile.extend.FlowLayout;
import net.mironia.dgmobile.extend.dglistview.DGListView;
import net.mironia.dgmobile.extend.ratingbar.RatingBar;
import net.mironia.dgmobile.http.HttpUtil;
import net.mironia.dgmobile.util.DGHttpResponseHandler;
import net.mironia.dgmobile.util.DateUtil;
import net.mironia.dgmobile.util.ImageUtil;
import net.mironia.dgmobile.util.SPUtils;

import org.apache.http.Header;

/**
 * 功能描述：ListView的适配器,自己定义布局，添加数据，操作数据
 * 获取到的数据按url和参数缓存，请求失败时使用缓存数据
 */

public abstract class DGHttpListSelfDefinedAdapter extends DGListAdapter implements DGListView.DGListViewListener, AdapterView.OnItemClickListener {

    /**
     * This is the same tag string as in DGHttpListAdapter, so both classes' log lines appear under
     * one tag.
     */
    private static final String TAG = "DGHttpListAdapter";
    private DGListView listView;
    private Context context;

    private SelfDefinedInterface selfDefinedInterface;
    /**
     * Set only by the first constructor.
     */
    private String json;
    private String url;
    private int layoutID;//需要显示数据的layout布局
    private String[] field;//存储需要查询的字段
    private int[] viewID; //存储需要显示数据的控件
    private RequestParams params;

    private int page = 1;


    /**
     * Both constructors register the adapter as the list's pull and item-click listener and
     * request page 1 at once; this one also keeps the given json string.
     */
    public DGHttpListSelfDefinedAdapter(Context context, String json, SelfDefinedInterface selfDefinedInterface, String url, RequestParams params, int layoutID, String[] field, int[] viewID, DGListView listView) {
        this.context = context;
        this.selfDefinedInterface = selfDefinedInterface;
        this.json = json;
        this.url = url;
        this.params = params;
        this.layoutID = layoutID;
        this.field = field;
        this.viewID = viewID;
        this.listView = listView;
        listView.setDGListViewListener(this);
        listView.setOnItemClickListener(this);
        getData(page);
    }

    /**
     * @param context
     * @param selfDefinedInterface
     * @param url
     * @param params
     * @param layoutID
     * @param field
     * @param viewID
     * @param listView
     */
    public DGHttpListSelfDefinedAdapter(Context context, SelfDefinedInterface selfDefinedInterface, String url, RequestParams params, int layoutID, String[] field, int[] viewID, DGListView listView) {
        this.context = context;
        this.selfDefinedInterface = selfDefinedInterface;
        this.url = url;
        this.params = params;
        this.layoutID = layoutID;
        this.field = field;
        this.viewID = viewID;
        this.listView = listView;
        listView.setDGListViewListener(this);
        listView.setOnItemClickListener(this);
        getData(page);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * 获取网络数据
     *
     * @param page 页
     */
    private <T> void getData(int page) {
        // The page is set on the shared params before sending, and the params' string form is part
        // of the cache key used below.
        params.put("page", page);
        HttpUtil.post(url, params, new DGHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (statusCode == 200) {
                    ArrayList<T> data = new ArrayList<>();
                    // An empty body, e.g. a 200 reply with no content, is ignored here; onFinish
                    // still stops the indicators.
                    String s = new String(responseBody);
                    if (!TextUtils.isEmpty(s)) {
                        // Only a non-empty body that does not begin with a carriage return is
                        // cached under the url and params key and shown; any other body is
                        // dropped without changing the list.
                        if (!s.startsWith("\r")) {
                            // Only a first-page body is cached, before parsing, so a body that
                            // later fails to parse is still stored and reused on failure.
                            if (page == 1) SPUtils.put(context, url + params, s);
                            // A late reply for a page other than the current one (a refresh came
                            // in between) is dropped.
                            if (page == DGHttpListSelfDefinedAdapter.this.page) parsedata(s, data);
                        }
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] header, byte[] responseBody, Throwable error) {
                super.onFailure(statusCode, header, responseBody, error);
                if (DGHttpListSelfDefinedAdapter.this.page > 1) {
                    DGHttpListSelfDefinedAdapter.this.page--;
                }
                // On a failed first load or refresh the last good first page for this query
                // replaces the list; a failed load-more adds nothing; with nothing cached the list
                // is left as it is.
                String s = (String) SPUtils.get(context, url + params, "");
                ArrayList<T> data = new ArrayList<>();
                // Here page is the request's own argument, so only a failed page-1 request falls
                // back to the cache.
                if (page == 1 && !TextUtils.isEmpty(s)) {
                    parsedata(s, data);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                stopRefreshAndLoadMore();
            }
        });
    }

    /**
     * 解析数据并设置数据
     *
     * @param s
     * @param data
     * @param <T>
     */
    public <T> void parsedata(String s, ArrayList<T> data) {
        // A body that is not a JSON object becomes an empty object, which has no "rows", so
        // nothing changes.
        JSONObject jo = JSONObject.isValidObject(s) ? JSONObject.parseObject(s) : new JSONObject();
        // The list is only touched when the body is a JSON object with a "rows" key.
        if (jo.containsKey("rows")) {
            JSONArray jsonArray = jo.getJSONArray("rows");
            if (jsonArray.size() > 0) {
                for (int i = 0; i < jsonArray.size(); i++) {
                    // The cast is unchecked; getView later casts each row to JSONObject.
                    data.add((T) jsonArray.get(i));
                }
            }
            // Replaces the rows on page 1 and appends otherwise, judged by the current page
            // counter rather than by the request's own page.
            if (page == 1) {
                setAdapterData(data, listView);
            } else {
                addAdapterData(data, listView);
            }
        }
    }

    /**
     * 停止刷新，停止加载
     */
    public void stopRefreshAndLoadMore() {
        listView.stopRefresh();
        listView.stopLoadMore();
        listView.setRefreshTime(DateUtil.format(new Date(), "HH:mm:ss"));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new view is made per row and convertView is unused, so FlowLayout labels from an
        // earlier row never pile up.
        View view = LayoutInflater.from(context).inflate(layoutID, null);
        for (int i = 0; i < viewID.length; i++) {  //获取存放数据的控件
            View contentView = view.findViewById(viewID[i]);
            JSONObject obj = (JSONObject) list.get(position);
            if (obj != null && contentView != null) {
                Object objValue = obj.get(field[i]);
                // A missing value leaves that view as the layout made it and skips the callback.
                if (objValue != null) {
                    if (contentView instanceof TextView) { //显示文字
                        TextView textView = (TextView) contentView;
                        textView.setText(objValue.toString());
                        // The callback runs after the text is set, with the view id and the raw
                        // text.
                        selfDefinedInterface.function(textView, viewID[i], objValue.toString());
                    } else if (contentView instanceof ImageView) { //显示图片
                        ImageView imageView = (ImageView) contentView;
                        String picUrl = objValue.toString();
                        // Here the row value is an image URL, unlike the other adapters, where the
                        // ImageView takes a resource id from field.
                        ImageUtil.loadImg(imageView, picUrl);
                    } else if (contentView instanceof RatingBar) { //显示星星
                        RatingBar ratingBar = (RatingBar) contentView;
                        float star = 0;
                        try {
                            // E.g. "4.5" gives 4.5 stars; text that is not a number leaves 0.
                            star = Float.parseFloat(objValue.toString());
                        } catch (Exception e) {

                        }
                        ratingBar.setStar(star);
                    } else if (contentView instanceof FlowLayout) { //显示标签
                        FlowLayout flowLayoutView = (FlowLayout) contentView;
                        LayoutInflater inflater = LayoutInflater.from(context);
                        // E.g. "a,b,c" gives three labels; each is a new R.layout.label inflated
                        // against the FlowLayout for its layout params and then added by hand.
                        String[] split = objValue.toString().split(",");
                        for (int h = 0; h < split.length; h++) {
                            LinearLayout linearLayout = (LinearLayout) inflater.inflate(R.layout.label, flowLayoutView, false);
                            TextView tv = (TextView) linearLayout.findViewById(R.id.tv_label);
                            tv.setText(split[h]);
                            flowLayoutView.addView(linearLayout);
                        }
                    } else if (contentView instanceof ColorArcProgressBar) {  //显示超级进度条
                        ColorArcProgressBar colorArcProgressBar = (ColorArcProgressBar) contentView;
                        // The value must itself be JSON object text; only its "totalScore" is
                        // used, parsed as a float, e.g. {"totalScore":"80"} sets 80.
                        JSONObject jo = JSONObject.parseObject(objValue.toString());
                        if (jo.containsKey("totalScore")) {
                            colorArcProgressBar.setCurrentValues(Float.parseFloat(jo.getString("totalScore")));
                        }

                    }
                }

            }

        }
        return view;
    }

    /**
     * 重写list接口、item的点击事件
     */
    public abstract void onItemClick(AdapterView<?> parent, View view, int position, long id);


    /**
     * 下拉刷新的时候调用
     */
    public void onRefresh(RequestParams rparams) {
        deleteAdapterData();
        // The new params replace the old ones, so later requests and the cache key follow the new
        // query, and paging restarts at 1.
        params = rparams;
        page = 1;
        getData(page);
    }

    /**
     * 下拉刷新的时候调用
     */
    @Override
    public void onRefresh() {
        // Keeps the current params and restarts at page 1, so the reply replaces the rows and is
        // cached again.
        page = 1;
        getData(page);
    }

    public ArrayList getList() {
        // Returns the adapter's live list object, not a copy.
        return list;
    }

    /**
     * 上拉加载的时候调用
     */
    @Override
    public void onLoadMore() {
        // Raised before the request; a failure lowers it again.
        page++;
        getData(page);
        Log.v(TAG, "page" + page);
    }

    /**
     * 自定义接口，对控件内部对数据进行处理操作
     */
    public interface SelfDefinedInterface {
        /**
         * Called for each TextView that received a value, so the caller can adjust its look or
         * text.
         */
        void function(TextView textView, int viewID, String value);
    }

}
