/*
 * Binds a paged JSON list fetched over HTTP to a DGListView. The constructor registers the adapter
 * as the view's refresh, load-more and item-click listener and posts the first request at once.
 * Each reply's "rows" array replaces the inherited list on page 1 and is appended on later pages.
 * getView inflates one row per item and copies field[i] of the row into the view with id
 * viewID[i]. The page counter is shared by onRefresh, onLoadMore and the reply callbacks, which
 * compare it with the page a request was sent for; subclasses supply onItemClick.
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

import net.mironia.dgmobile.extend.dglistview.DGListView;
import net.mironia.dgmobile.http.HttpUtil;
import net.mironia.dgmobile.util.BaseUtil;
import net.mironia.dgmobile.util.DGHttpResponseHandler;
import net.mironia.dgmobile.util.DateUtil;
import net.mironia.dgmobile.util.ImageUtil;

import org.apache.http.Header;

/**
 * 自定义分类标签
 * 1,需要分页带有刷新功能的列表
 * 2,根据field和viewID取得TextView，可对该对象操作或设置监听事件
 * 3,实现DGHttpListSelfDefinedTypeAdapter.SelfDefinedInterface接口的public void function(TextView contentView, int viewId, String value)方法,
 * 4,在public void onItemClick(AdapterView<?> parent, View view, int position, long id)方法中监听事件
 */
public abstract class DGHttpListSelfDefinedTypeAdapter extends DGListAdapter implements DGListView.DGListViewListener,AdapterView.OnItemClickListener{
    private RequestParams params;
    private int layoutID;
    private String[] field;
    private int[] viewID;
    private DGListView listView;
    private String url;
    /**
     * Page of the latest request, where 1 means refresh mode. onRefresh resets it, onLoadMore
     * raises it, and a failed load-more lowers it back.
     */
    private int page = 1;

    /**
     * Called for each TextView that got a non-null value in getView, after its text is set, so it
     * can restyle the view or attach listeners.
     */
    private SelfDefinedInterface selfDefinedInterface;
    private Context context;
    private String json;
    private static final String TAG = "DGHttpListSelfDefinedTypeAdapter";


    /**
     * field and viewID are paired by index, so field needs at least viewID.length entries. The
     * first request is sent with params as given, and no "page" key is added for it.
     */
    public DGHttpListSelfDefinedTypeAdapter(Context context, SelfDefinedInterface selfDefinedInterface, String url, RequestParams params, int layoutID, String[] field, int[] viewID, DGListView listView) {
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
        getData(params);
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
     * Posts params to url and feeds the "rows" array into the list. page decides the mode: 1
     * replaces the list, anything higher appends to it; a late reply for a page other than the
     * current one is dropped.
     */
    private <T> void getData(RequestParams params) {
        // Captured at send time and compared in onSuccess with page at reply time. Example: a
        // load-more for page 3 is in flight, the user refreshes so page becomes 1, then the page-3
        // reply arrives; 3 != 1, so it is dropped.
        final int currentPage = page;

        HttpUtil.post(url, params, new DGHttpResponseHandler(){
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (statusCode == 200) {
                    ArrayList<T> data = new ArrayList<T>();
                    String s = new String(responseBody);
                    // A body that starts with a carriage return is ignored, and no toast is shown.
                    if (!s.startsWith("\r") && currentPage == page) {
                        JSONObject jo = JSONObject.isValidObject(s) ? JSONObject.parseObject(s) : new JSONObject();
                        // An empty or non-JSON body, or an object without "rows", is treated as a
                        // server error and only a toast is shown; an empty "rows" array empties
                        // the list on page 1 and ends load-more on a later page.
                        if (jo.containsKey("rows")) {
                            JSONArray jsonArray = jo.getJSONArray("rows");
                            if (jsonArray.size() > 0) {
                                for (int i = 0; i < jsonArray.size(); i++) {
                                    // Elements are kept as fastjson returns them. getView casts
                                    // each one to JSONObject, so rows must be JSON objects.
                                    data.add((T) jsonArray.get(i));
                                }
                            }
                            if (page ==1) {
                                setAdapterData(data, listView);
                            }else{
                                addAdapterData(data, listView);
                            }
                        }else{
                            BaseUtil.toastShort("服务器响应异常,请稍后再试");
                        }
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] header, byte[] responseBody, Throwable error) {
                super.onFailure(statusCode, header, responseBody, error);
                // Undoes onLoadMore's increment so the next load-more asks for the same page
                // again. For example, page 2 fails, page goes back to 1, and the next load-more
                // requests 2.
                if (page>1)page--;
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after both success and failure, so the pull indicators stop and the refresh
                // time is stamped either way.
                stopRefreshAndLoadMore();
            }
        });
    }
    public void stopRefreshAndLoadMore(){
        listView.stopRefresh();
        listView.stopLoadMore();
        listView.setRefreshTime(DateUtil.format(new Date(),"HH:mm:ss"));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on each call, and convertView is not used.
        View view = LayoutInflater.from(context).inflate(layoutID,null);
        View contentView;
        for (int i = 0; i < viewID.length; i++) {
            contentView = view.findViewById(viewID[i]);
            JSONObject obj = (JSONObject) list.get(position);
            if (obj !=null){
                if (contentView != null) {
                    // TextView subclasses also take this branch. Only ImageViews get picture
                    // loading, and a null value leaves the view as inflated.
                    if (contentView instanceof TextView) {
                        TextView textView = (TextView) contentView;
                        Object objValue = obj.get(field[i]);
                        if (objValue != null) {
                            textView.setText(objValue.toString());
                            selfDefinedInterface.function(textView, viewID[i],objValue.toString());
                        }
                    } else if (contentView instanceof ImageView) {
                        ImageView imageView = (ImageView) contentView;
                        Object objValue = obj.get(field[i]);
                        if (objValue != null) {
                            String picUrl = objValue.toString();
                            ImageUtil.loadImg(imageView,picUrl);
                        }
                    }
                }
            }
        }
        return view;
    }



    /**
     * Writes the reset page number into the params passed in, which need not be the params given
     * to the constructor, then posts them.
     */
    public void onRefresh(RequestParams params) {
        page =1;
        params.put("page",page);
        getData(params);
    }

    public void onLoadMore(RequestParams params) {
        // Raised before sending; onFailure steps it back if the request fails.
        page++;
        params.put("page",page);
        getData(params);
    }

    public interface SelfDefinedInterface {
        public void  function(TextView contentView,int viewId,String value);
    }

    /**
     * Left abstract so each subclass handles clicks. The constructor registered this adapter as
     * the list's item-click listener.
     */
    @Override
    public abstract void onItemClick(AdapterView<?> parent, View view, int position, long id);


}
