/*
 * Feeds a DGListView with pages of rows fetched by POST from a fixed URL, filling one layout per
 * row from JSON fields. The constructor registers the adapter as the list's refresh, load-more and
 * click listener and loads page 1. getData sends only the page number. A reply with "success" true
 * has its "obj" array replace the list on page 1 or appended for later pages, and each request
 * ends by stopping the list's indicators. onRefresh and onLoadMore move the page counter that
 * getData compares replies to and that failures step back.
 */
package net.mironia.dgmobile.extend.dglistview.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.Date;

import net.mironia.dgmobile.extend.dglistview.DGListView;
import net.mironia.dgmobile.http.HttpUtil;
import net.mironia.dgmobile.util.BaseUtil;
import net.mironia.dgmobile.util.DGHttpResponseHandler;
import net.mironia.dgmobile.util.DateUtil;

import org.apache.http.Header;

/**
 * 自定义Adapter
 * 自定义showList
 */
public abstract class DGSearchHttpListAdapter extends DGListAdapter implements DGListView.DGListViewListener, AdapterView.OnItemClickListener{

    private static final String TAG = "DGSearchHttpListAdapter";

    private String url;//访问网址
    private Context context;
    /**
     * Page of the latest request; onLoadMore raises it first, failures lower it back so that page
     * is retried, and onRefresh resets it to 1.
     */
    private int page = 1;//当前页面
    private int layoutID;
    /**
     * Parallel to viewID: a JSON key for text views, or a drawable resource id written as a
     * decimal string for image views.
     */
    private String[] field;//待显示标签的json格式
    private int[] viewID;//标签对应的视图id
    private DGListView listView;
    /**
     * Prefix placed before each value in text views, indexed like viewID, so it must be at least
     * as long as viewID.
     */
    private String[] fieldName;

    public DGSearchHttpListAdapter(Context context, String url, int layoutID, String[] field, int[] viewID, String[] fieldName, DGListView listView){
        this.context = context;
        this.url = url;
        this.layoutID = layoutID;
        this.field = field;
        this.viewID = viewID;
        this.fieldName = fieldName;
        this.listView = listView;
        listView.setDGListViewListener(this);
        listView.setOnItemClickListener(this);
        getData(page);
    }

    @Override
    public int getCount(){
        return list.size();
    }

    @Override
    public Object getItem(int position){
        return list.get(position);
    }

    @Override
    public long getItemId(int position){
        return position;
    }

    /**
     * 获取数据
     * @param currentPage    分页显示
     */
    private <T> void getData(int currentPage){
        // A new RequestParams is built per call, so only the page number is sent.
        RequestParams params = new RequestParams();
        params.put("page", currentPage);
        HttpUtil.post(url, params, new DGHttpResponseHandler(){
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody){
                // A late reply for a page other than the current one (a refresh came in between)
                // is dropped.
                if (statusCode == 200 && currentPage == page){
                    ArrayList<T> data = new ArrayList<>();
                    String s = new String(responseBody);
                    Log.d(TAG, s);
                    JSONObject jo = JSONObject.isValidObject(s) ? JSONObject.parseObject(s) : new JSONObject();
                    // A body that is not a JSON object, or has no "success" key, counts as a
                    // server-side failure.
                    if (jo.getBooleanValue("success")){
                        JSONArray jsonArray = jo.getJSONArray("obj");
                        if (jsonArray.size() > 0){
                            for (int i = 0; i < jsonArray.size(); i++){
                                // Rows are kept as fastjson returns them; getView casts each one
                                // to JSONObject.
                                data.add((T) jsonArray.get(i));
                            }
                        }
                        // Replaces the list on page 1 and appends for later pages.
                        if (page == 1) {
                            setAdapterData(data, listView);
                        } else {
                            addAdapterData(data, listView);
                        }
                    } else {
                        // A server-side failure steps page back like a transport failure, so the
                        // same page is retried next time.
                        if (page > 1) page--;
                        BaseUtil.toastShort("服务器响应异常,请稍后再试");
                        Log.d(TAG, "" + jo.getString("msg"));
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] header, byte[] responseBody, Throwable error){
                super.onFailure(statusCode, header, responseBody, error);
                // Undoes onLoadMore's increment so the next load-more requests the failed page
                // again; page 1 is never lowered.
                if (page > 1){
                    page -- ;
                }
            }

            @Override
            public void onFinish(){
                super.onFinish();
                stopRefreshAndLoadMore();
            }
        });
    }

    /**
     * 停止刷新和加载
     */
    public void stopRefreshAndLoadMore(){
        listView.stopRefresh();//停止刷新
        listView.stopLoadMore();//停止加载
        listView.setRefreshTime(DateUtil.format(new Date(), "HH:mm:ss"));//设置刷新时间
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent){
        // A new row is inflated on every call; convertView is not reused.
        View view = LayoutInflater.from(context).inflate(layoutID, null);
        for (int i = 0; i < viewID.length; i++){
            View contentView = view.findViewById(viewID[i]);
            JSONObject obj = (JSONObject) list.get(position);
            if (obj != null && contentView != null){
                if (contentView instanceof TextView){
                    TextView textView = (TextView) contentView;
                    Object objValue = obj.get(field[i]);
                    if (objValue != null){
                        Log.d(TAG, fieldName[i] + objValue.toString());
                        // Example: fieldName[i] "Price: " and value 12 show "Price: 12"; a missing
                        // value leaves the view's inflated text.
                        textView.setText(fieldName[i] + objValue.toString());
                    }
                } else if (contentView instanceof ImageView){
                    // 图片视图的field直接是资源id
                    ImageView imageView = (ImageView) contentView;
                    // Integer.parseInt throws NumberFormatException if field[i] is not a plain
                    // integer, for example a JSON key.
                    imageView.setBackgroundResource(Integer.parseInt(field[i]));
                }
            }
        }
        return view;
    }

    @Override
    public void onRefresh(){
        page = 1;//刷新是回到第一页
        getData(page);
    }

    @Override
    public void onLoadMore(){
        // Increments before the request so the reply is matched against the new page; a failure
        // lowers it again.
        getData(++page);
        Log.v(TAG, "page" + page);
    }

    @Override
    public abstract void onItemClick(AdapterView<?> parent, View view, int position, long id);
}
