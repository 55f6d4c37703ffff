/*
 * Loads pages of JSON rows from a URL by POST and shows them in a DGAddHeaderListView with a
 * caller-supplied row layout. The constructor registers the adapter as the list's refresh,
 * load-more and item-click listener and requests page 1 at once. onRefresh and onLoadMore move the
 * page counter and call getData, whose reply replaces the rows for page 1 or appends them for
 * later pages through the base class. getView copies each row's fields into views matched by index
 * in field and viewID, and passes each shown text to the SelfDefinedInterface callback.
 */
package net.mironia.dgmobile.extend.dglistview.adapter;

import android.content.Context;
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

import net.mironia.dgmobile.extend.dglistview.DGAddHeaderListView;
import net.mironia.dgmobile.http.HttpUtil;
import net.mironia.dgmobile.util.BaseUtil;
import net.mironia.dgmobile.util.DGHttpResponseHandler;
import net.mironia.dgmobile.util.DateUtil;

import org.apache.http.Header;

/**
 * 功能描述：ListView的适配器,上面有固定填充的数据，自己定义布局，添加数据，操作数据
 */

public abstract class DGAddHeaderHttpListSelfDefinedAdapter extends DGAddHeaderListAdapter implements DGAddHeaderListView.DGAddHeaderListViewListener, AdapterView.OnItemClickListener {

    private static final String TAG = "DGAddHeaderHttpListSelfDefinedAdapter";
    private DGAddHeaderListView listView;
    private Context context;

    private SelfDefinedInterface selfDefinedInterface;
    private String url;
    private int layoutID;//需要显示数据的layout布局
    private String[] field;//存储需要查询的字段
    private int[] viewID; //存储需要显示数据的控件

    private RequestParams params;

    /**
     * Current page: 1 after construction or a refresh, raised by each load-more and lowered again
     * when a request fails.
     */
    private int page = 1;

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
    public DGAddHeaderHttpListSelfDefinedAdapter(Context context, SelfDefinedInterface selfDefinedInterface, String url, RequestParams params, int layoutID, String[] field, int[] viewID, DGAddHeaderListView listView) {
        this.context = context;
        this.selfDefinedInterface = selfDefinedInterface;
        this.url = url;
        this.params = params;
        this.layoutID = layoutID;
        this.field = field;
        this.viewID = viewID;
        this.listView = listView;
        // listView must not be null; once registered here, pull gestures call back into this
        // adapter, and the first request is sent before the constructor returns.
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
        // The same params object is reused for every request, so this overwrites the previous page
        // value rather than adding a second one.
        params.put("page", page);
        HttpUtil.post(url, params, new DGHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                // A late reply for a page other than the current one (a refresh came in between)
                // is dropped.
                if (statusCode == 200 && page == DGAddHeaderHttpListSelfDefinedAdapter.this.page) {
                    ArrayList<T> data = new ArrayList<>();
                    JSONObject jo = JSONObject.isValidObject(new String(responseBody)) ? JSONObject.parseObject(new String(responseBody)) : new JSONObject();
                    // A body that is not a JSON object, or has no "success", counts as a server
                    // error; a body without "obj" is not handled here.
                    if (jo.getBooleanValue("success")) {
                        JSONArray jsonArray = jo.getJSONArray("obj");
                        if (jsonArray.size() > 0) {
                            for (int i = 0; i < jsonArray.size(); i++) {
                                // Each entry is cast unchecked; getView later casts rows to
                                // JSONObject, so "obj" entries must be JSON objects.
                                data.add((T) jsonArray.get(i));
                            }
                        }
                        // The field equals the page argument here.
                        if (DGAddHeaderHttpListSelfDefinedAdapter.this.page == 1) {
                            setAdapterData(data, listView);
                        } else {
                            // A later page with no rows leaves the list unchanged and turns
                            // load-more off.
                            addAdapterData(data, listView);
                        }
                    } else {
                        BaseUtil.toastShort("服务器响应异常,请稍后再试");
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] header, byte[] responseBody, Throwable error) {
                super.onFailure(statusCode, header, responseBody, error);
                // A failed load-more steps the counter back, e.g. page 3 fails and it returns to
                // 2, so the next pull-up asks for page 3 again; page 1 never goes below 1.
                if (DGAddHeaderHttpListSelfDefinedAdapter.this.page > 1) {
                    DGAddHeaderHttpListSelfDefinedAdapter.this.page--;
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after success or failure, so the pull indicators stop and the refresh time
                // shows the current clock time.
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
        // A fresh view is inflated for every row and convertView is not used, so no state from an
        // earlier row carries over.
        View view = LayoutInflater.from(context).inflate(layoutID, null);
        for (int i = 0; i < viewID.length; i++) {  //获取存放数据的控件
            View contentView = view.findViewById(viewID[i]);
            // Rows must be JSONObject instances; field[i] is the key for viewID[i], so field needs
            // at least as many entries as viewID.
            JSONObject obj = (JSONObject) list.get(position);
            if (obj != null) {
                if (contentView != null) {
                    if (contentView instanceof TextView) {
                        TextView textView = (TextView) contentView;
                        Object objValue = obj.get(field[i]);
                        if (objValue != null) {
                            textView.setText(objValue.toString());
                            selfDefinedInterface.function(textView, viewID[i], objValue.toString());
                        } else {
                            // A missing value shows the key name itself as the text, and the
                            // callback is not called.
                            textView.setText(field[i]);
                        }
                    } else if (contentView instanceof ImageView) {
                        ImageView imageView = (ImageView) contentView;
                        // For images, field[i] is not a row key but a drawable resource id written
                        // as a number, so the same picture appears on every row; a non-numeric
                        // entry throws NumberFormatException.
                        imageView.setBackgroundResource(Integer.parseInt(field[i]));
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
    @Override
    public void onRefresh() {
        // Reset to the first page so the reply replaces the rows and any pending load-more reply
        // is dropped.
        page = 1;
        getData(page);
    }

    /**
     * 上拉加载的时候调用
     */
    @Override
    public void onLoadMore() {
        // Raised before the request; getData's failure handler lowers it again.
        page++;
        getData(page);
    }

    /**
     * 自定义接口，对控件内部对数据进行处理操作
     */
    public interface SelfDefinedInterface {
        /**
         * Called for each TextView that got a value, after its text is set, with the view's id and
         * that text, so the caller can restyle or rewrite it.
         */
        void function(TextView textView, int viewID, String value);
    }
}
