/*
 * Fetches paged JSON rows over HTTP into a DGListView and draws each row with one of five layouts.
 * The layout is picked from how many comma-separated parts the row's "imageURL" holds.
 * Construction registers the adapter as the view's refresh, load-more and item-click listener and
 * requests page 1 at once. Replies replace the inherited list on page 1 and append on later pages,
 * and page is shared by onRefresh, onLoadMore and the reply callbacks. Layout index k uses
 * layoutID[k], field[k], viewID[k] and selfDefinedInterface[k] together, and a row is bound by
 * pairing field[k][i] with viewID[k][i].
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
import net.mironia.dgmobile.extend.ratingbar.RatingBar;
import net.mironia.dgmobile.http.HttpUtil;
import net.mironia.dgmobile.util.BaseUtil;
import net.mironia.dgmobile.util.DGHttpResponseHandler;
import net.mironia.dgmobile.util.DateUtil;

import org.apache.http.Header;

/**
 * 多类型Item子项目标签
 *
 */
public abstract class DGMultiTypeAdapter extends DGListAdapter implements DGListView.DGListViewListener, AdapterView.OnItemClickListener {
    private RequestParams params;
    /**
     * Indexed 0 to 4 by the layout chosen in getView. The field, viewID and selfDefinedInterface
     * arrays follow the same indices, so each needs an entry for every index that rows can reach.
     */
    private int[] layoutID;
    private String[][] field;
    private int[][] viewID;
    private DGListView listView;
    private String url;
    /**
     * Page of the latest request, where 1 means refresh. onSuccess compares it with the page a
     * request was sent for.
     */
    private int page = 1;

    private SelfDefinedInterface[] selfDefinedInterface;
    private Context context;
    private String json;
    private static final String TAG = "DGMultiTypeAdapter";


    /**
     * Same setup as the other constructor: it registers both listeners and posts page 1 at once,
     * so listView and params must be non-null.
     */
    public DGMultiTypeAdapter(Context context, String json,SelfDefinedInterface[] selfDefinedInterface, String url, RequestParams params, int[] layoutID, String[][] field, int[][] viewID, DGListView listView) {
        this.context = context;
        this.url = url;
        this.params = params;
        this.selfDefinedInterface = selfDefinedInterface;
        this.layoutID = layoutID;
        this.field = field;
        this.viewID = viewID;
        this.listView = listView;

        listView.setDGListViewListener(this);
        listView.setOnItemClickListener(this);
        getData(page);
    }

    public DGMultiTypeAdapter(Context context,SelfDefinedInterface[] selfDefinedInterface, String url, RequestParams params, int[] layoutID, String[][] field, int[][] viewID, DGListView listView) {
        this.context = context;
        this.url = url;
        this.params = params;
        this.selfDefinedInterface = selfDefinedInterface;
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

    private <T> void getData(int currentPage) {
        // Writes the page into the shared params object, where it stays for later requests.
        params.put("page", currentPage);

        HttpUtil.post(url, params, new DGHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (statusCode == 200) {
                    ArrayList<T> data = new ArrayList<T>();
                    String s = new String(responseBody);
                    // A late reply for a page other than the current one (a refresh came in
                    // between) is dropped.
                    if (!s.startsWith("\r") && currentPage == page) {
                        // A body that is not a JSON object becomes an empty object. It then falls
                        // to the toast below, as does an object without "rows".
                        JSONObject jo = JSONObject.isValidObject(s) ? JSONObject.parseObject(s) : new JSONObject();
                        if (jo.containsKey("rows")) {
                            JSONArray jsonArray = jo.getJSONArray("rows");
                            if (jsonArray.size() > 0) {
                                for (int i = 0; i < jsonArray.size(); i++) {
                                    // getView casts each element to JSONObject, so rows must be
                                    // JSON objects.
                                    data.add((T) jsonArray.get(i));
                                }
                            }
                            // Reads the current page, which equals currentPage here because of the
                            // guard above.
                            if (page == 1) {
                                setAdapterData(data, listView);
                            } else {
                                addAdapterData(data, listView);
                            }
                        } else {
                            BaseUtil.toastShort("服务器响应异常,请稍后再试");
                        }
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] header, byte[] responseBody, Throwable error) {
                super.onFailure(statusCode, header, responseBody, error);
                // Undoes onLoadMore's increment so a failed page is asked for again. For example,
                // page 3 fails, page returns to 2, and the next load-more requests 3.
                if (page > 1) page--;
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Called after both success and failure, so the pull indicators stop and the
                // refresh time is stamped either way.
                stopRefreshAndLoadMore();
            }
        });
    }

    public void stopRefreshAndLoadMore() {
        listView.stopRefresh();
        listView.stopLoadMore();
        listView.setRefreshTime(DateUtil.format(new Date(), "HH:mm:ss"));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {


        View view = null;
        JSONObject obj = (JSONObject) list.get(position);

        // The layout is chosen by the number of comma-separated parts in "imageURL": 1 part uses
        // layout 1, 2 parts layout 2, 4 or more parts layout 4. Rows without the key use layout 0.
        if (obj.containsKey("imageURL")) {
            // Example: "a.jpg,b.jpg,c.jpg" splits into 3 parts and is drawn by getTypeFourView
            // with layoutID[3].
            String[] imageUrls = obj.getString("imageURL").split(",");
            // split drops trailing empty strings, so an "imageURL" of only commas gives length 0
            // and layout 0, while an empty string gives length 1. Five or more parts use layout 4.
            switch (imageUrls.length) {
                case 0:
                    view = getTypeOneView(position,  convertView,parent);
                    break;
                case 1:
                    view = getTypeTwoView(position,  convertView,parent);
                    break;
                case 2:
                    view = getTypeThreeView(position,  convertView,parent);
                    break;
                case 3:
                    view = getTypeFourView(position,  convertView,parent);
                    break;
                case 4:
                default:
                    view = getTypeFiveView(position,  convertView,parent);
                    break;
            }
        }else{
            view = getTypeOneView(position,  convertView,parent);
        }
        return view;
    }

    /**
     * Binds layout 0. Unlike the other four builders, it reads the value before checking the view
     * type and also fills RatingBars. Views whose value is null are left as inflated.
     */
    public View getTypeOneView(int position, View convertView, ViewGroup parent){
        View view = LayoutInflater.from(context).inflate(layoutID[0], null);
        View contentView;
        for (int i = 0; i < viewID[0].length; i++) {
            contentView = view.findViewById(viewID[0][i]);
            JSONObject obj = (JSONObject) list.get(position);
            if (obj != null) {
                if (contentView != null) {
                    Object objValue = obj.get(field[0][i]);
                    if (objValue != null) {
                        if (contentView instanceof TextView) {
                            TextView textView = (TextView) contentView;
                            textView.setText(objValue.toString());
                            // The callback sees the view after its text is set, so it can override
                            // the text or add listeners. It receives the same string that was set.
                            selfDefinedInterface[0].function(textView, viewID[0][i], objValue.toString());
                        }else if (contentView instanceof RatingBar) {
                            RatingBar ratingBar = (RatingBar) contentView;
                            // Stays 0 when the value cannot be parsed as a float. For example,
                            // "4.5" passes 4.5 to setStar, while "n/a" passes 0.
                            float star = 0;
                            try{
                                star = Float.parseFloat(objValue.toString());
                            }catch (Exception e){

                            }
                            ratingBar.setStar(star);
                        } else if (contentView instanceof ImageView) {
                        }
                    }
                }
            }
        }
        return view;
    }
    /**
     * Binds layout 1 with field[1], viewID[1] and selfDefinedInterface[1]. Only TextViews are
     * filled, and a null value leaves the view as inflated.
     */
    public View getTypeTwoView(int position, View convertView, ViewGroup parent){

        View contentView;
        View view = LayoutInflater.from(context).inflate(layoutID[1], null);
        for (int i = 0; i < viewID[1].length; i++) {
            contentView = view.findViewById(viewID[1][i]);
            JSONObject obj = (JSONObject) list.get(position);
            if (obj != null) {
                if (contentView != null) {
                    if (contentView instanceof TextView) {
                        TextView textView = (TextView) contentView;
                        Object objValue = obj.get(field[1][i]);
                        if (objValue != null) {
                            textView.setText(objValue.toString());
                            selfDefinedInterface[1].function(textView, viewID[1][i],objValue.toString());
                        }
                    } else if (contentView instanceof ImageView) {
                    }
                }
            }
        }
        return view;
    }
    /**
     * Same binding as getTypeTwoView, for layout index 2.
     */
    public View getTypeThreeView(int position, View convertView, ViewGroup parent){
        View contentView;
        View view = LayoutInflater.from(context).inflate(layoutID[2], null);
        for (int i = 0; i < viewID[2].length; i++) {
            contentView = view.findViewById(viewID[2][i]);
            JSONObject obj = (JSONObject) list.get(position);
            if (obj != null) {
                if (contentView != null) {
                    if (contentView instanceof TextView) {
                        TextView textView = (TextView) contentView;
                        Object objValue = obj.get(field[2][i]);
                        if (objValue != null) {
                            textView.setText(objValue.toString());
                            selfDefinedInterface[2].function(textView, viewID[2][i],objValue.toString());
                        }
                    } else if (contentView instanceof ImageView) {
                    }
                }
            }
        }
        return view;
    }
    /**
     * Same binding for layout index 3, which is used for imageURL values with three parts.
     */
    public View getTypeFourView(int position, View convertView, ViewGroup parent){
        View contentView;
        View view = LayoutInflater.from(context).inflate(layoutID[3], null);
        for (int i = 0; i < viewID[3].length; i++) {
            contentView = view.findViewById(viewID[3][i]);
            JSONObject obj = (JSONObject) list.get(position);
            if (obj != null) {
                if (contentView != null) {
                    if (contentView instanceof TextView) {
                        TextView textView = (TextView) contentView;
                        Object objValue = obj.get(field[3][i]);
                        if (objValue != null) {
                            textView.setText(objValue.toString());
                            selfDefinedInterface[3].function(textView, viewID[3][i],objValue.toString());
                        }
                    } else if (contentView instanceof ImageView) {
                    }
                }
            }
        }
        return view;
    }
    /**
     * Same binding for layout index 4. Every layout builder inflates a new view and does not use
     * convertView.
     */
    public View getTypeFiveView(int position, View convertView, ViewGroup parent){
        View contentView;
        View view = LayoutInflater.from(context).inflate(layoutID[4], null);
        for (int i = 0; i < viewID[4].length; i++) {
            contentView = view.findViewById(viewID[4][i]);
            JSONObject obj = (JSONObject) list.get(position);
            if (obj != null) {
                if (contentView != null) {
                    if (contentView instanceof TextView) {
                        TextView textView = (TextView) contentView;
                        Object objValue = obj.get(field[4][i]);
                        if (objValue != null) {
                            textView.setText(objValue.toString());
                            selfDefinedInterface[4].function(textView, viewID[4][i],objValue.toString());
                        }
                    } else if (contentView instanceof ImageView) {
                    }
                }
            }
        }
        return view;
    }






    @Override
    public void onRefresh() {
        // Resets to page 1 before sending. The reply then replaces the list, and any older
        // load-more reply is dropped by the page check.
        page = 1;
        getData(page);
    }

    @Override
    public void onLoadMore() {
        // Raised before sending; onFailure steps it back if the request fails.
        page++;
        getData(page);
        Log.v(TAG, "page" + page);
    }

    /**
     * Takes one implementation per layout index. Each one is called for every TextView that
     * received a non-null value.
     */
    public interface SelfDefinedInterface {
        public void function(TextView contentView, int viewId, String value);
    }

    @Override
    public abstract void onItemClick(AdapterView<?> parent, View view, int position, long id);


}
