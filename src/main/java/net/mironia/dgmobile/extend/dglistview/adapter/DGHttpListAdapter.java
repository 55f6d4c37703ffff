/*
 * Follows the same paging flow as the header-list variant, but for a DGListView and with labelled
 * text: each shown value is prefixed by the matching entry of fieldName. getData posts the page
 * number, expects a JSON object with "success" and an "obj" array, and either replaces the rows
 * for page 1 or appends later pages through the inherited setAdapterData and addAdapterData. A
 * refresh resets the counter to 1 and a load-more raises it. Failures step the counter back, and
 * every request ends by stopping the list's pull indicators.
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
 * 功能描述：ListView的适配器
 * 使用说明：只可以显示第一级字段，可同时显示多个字段
 */

public abstract class DGHttpListAdapter extends DGListAdapter implements DGListView.DGListViewListener, AdapterView.OnItemClickListener {

    private static final String TAG = "DGHttpListAdapter";
    private DGListView listView;
    private Context context;
    private String url;
    private int layoutID;//需要显示数据的layout布局
    private String[] field;//存储需要查询的字段
    private int[] viewID; //存储需要显示数据的控件
    /**
     * Labels parallel to field and viewID; fieldName[i] is put before the value of field[i].
     */
    private String[] fieldName;

    private RequestParams params;

    private int page = 1;


    public DGHttpListAdapter(Context context, String url, RequestParams params, int layoutID, String[] field, int[] viewID, String[] fieldName, DGListView listView) {
        this.context = context;
        this.url = url;
        this.params = params;
        this.layoutID = layoutID;
        this.field = field;
        this.viewID = viewID;
        this.fieldName = fieldName;
        this.listView = listView;
        listView.setDGListViewListener(this);
        listView.setOnItemClickListener(this);
        // Page 1 is requested before the constructor returns, so the list gets data without a
        // first pull.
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
        params.put("page", page);
        HttpUtil.post(url, params, new DGHttpResponseHandler() {
            // Replies are matched to the page they asked for; e.g. a refresh during a page-3
            // request sets page to 1, so the page-3 reply is then dropped.
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                // A late reply for a page other than the current one (a refresh came in between)
                // is dropped.
                if (statusCode == 200 && page == DGHttpListAdapter.this.page) {
                    ArrayList<T> data = new ArrayList<>();
                    Log.d(TAG, new String(responseBody));
                    JSONObject jo = JSONObject.isValidObject(new String(responseBody)) ? JSONObject.parseObject(new String(responseBody)) : new JSONObject();
                    if (jo.getBooleanValue("success")) {
                        // Unlike the header-list variant, a successful reply without "obj" is only
                        // logged, and the rows and load-more state stay as they were.
                        if (jo.containsKey("obj")) {
                            JSONArray jsonArray = jo.getJSONArray("obj");
                            for (int i = 0; i < jsonArray.size(); i++) {
                                data.add((T) jsonArray.get(i));
                            }
                            if (DGHttpListAdapter.this.page == 1) {
                                // Page 1 replaces the rows; later pages are appended to them.
                                setAdapterData(data, listView);
                            } else {
                                addAdapterData(data, listView);
                            }
                        } else {
                            Log.d(TAG, "返回JSON数据不合规范");
                        }
                    } else {
                        BaseUtil.toastShort("服务器响应异常,请稍后再试");
                        // Also reached when the body is not a JSON object, because the empty
                        // object has no "success"; "msg" is then null and is logged as the text
                        // "null".
                        Log.d(TAG, "" + jo.getString("msg"));
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] header, byte[] responseBody, Throwable error) {
                super.onFailure(statusCode, header, responseBody, error);
                // A failed load-more is stepped back so the next pull-up retries the same page,
                // e.g. page 3 fails, the counter drops to 2, and the next load asks for 3 again.
                if (DGHttpListAdapter.this.page > 1) {
                    DGHttpListAdapter.this.page--;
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
     * 停止刷新，停止加载
     */
    public void stopRefreshAndLoadMore() {
        listView.stopRefresh();
        listView.stopLoadMore();
        listView.setRefreshTime(DateUtil.format(new Date(), "HH:mm:ss"));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is ignored and a new row view is inflated on each call.
        View view = LayoutInflater.from(context).inflate(layoutID, null);
        for (int i = 0; i < viewID.length; i++) {  //获取存放数据的控件
            View contentView = view.findViewById(viewID[i]);
            JSONObject obj = (JSONObject) list.get(position);
            if (obj != null && contentView != null) {
                if (contentView instanceof TextView) {
                    TextView textView = (TextView) contentView;
                    Object objValue = obj.get(field[i]);
                    if (objValue != null) {
                        Log.d(TAG, fieldName[i] + objValue.toString());
                        // E.g. fieldName[i] "Count: " and value 12 give "Count: 12"; a missing
                        // value leaves the layout's own text.
                        textView.setText(fieldName[i] + objValue.toString());
                    }
                } else if (contentView instanceof ImageView) {
                    ImageView imageView = (ImageView) contentView;
                    // field[i] is parsed as a drawable resource id, not read from the row, so
                    // every row shows the same image; non-numeric text throws.
                    imageView.setBackgroundResource(Integer.parseInt(field[i]));

                }
            }

        }
        return view;
    }

    @Override
    public abstract void onItemClick(AdapterView<?> parent, View view, int position, long id);

    @Override
    public void onRefresh() {
        // Back to page 1 so the next reply replaces all rows.
        page = 1;
        getData(page);
    }

    @Override
    public void onLoadMore() {
        page++;
        getData(page);
        // Logged after the request is sent, showing the page just requested.
        Log.v(TAG, "page" + page);
    }

}
