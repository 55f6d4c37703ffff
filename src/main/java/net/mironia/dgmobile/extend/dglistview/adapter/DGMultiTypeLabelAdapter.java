/*
 * Feeds a DGListView from a paged HTTP endpoint and picks one of five row layouts per item by how
 * many comma-separated entries its "commemt" value holds. A constructor registers the adapter as
 * the list's refresh, load-more and click listener and requests page 1 at once. getData posts the
 * caller's params with a page number. A successful reply's "rows" replace the list on page 1 or
 * are appended for later pages, and every request ends by stopping the list's indicators.
 * onRefresh and onLoadMore move the page counter that getData checks replies against, and each row
 * type reads its own slot of the parallel layoutID, field, viewID and selfDefinedInterface arrays.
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
import net.mironia.dgmobile.util.DGHttpResponseHandler;
import net.mironia.dgmobile.util.DateUtil;

import org.apache.http.Header;

/**
 * 自定义标签Adapter
 * 自定义showList
 */
public abstract class DGMultiTypeLabelAdapter extends DGListAdapter implements DGListView.DGListViewListener, AdapterView.OnItemClickListener{

    private static final String TAG = "DGMultiTypeLabelAdapter";

    private String json;//存储json
    private String url;//访问网址
    private Context context;
    /**
     * Supplied by the caller and reused for every request; getData overwrites its "page" entry
     * each time, so the caller's object is changed.
     */
    private RequestParams params;
    /**
     * Page of the latest request, starting at 1. onLoadMore raises it before requesting, failures
     * lower it back, and onRefresh resets it; a reply is used only while its page still matches.
     */
    private int page = 1;//当前页面
    /**
     * Indexed like layoutID: slot k is called by the type k+1 row builder for each TextView it
     * fills, so none of the slots in use may be null.
     */
    private SelfDefinedLabelInterface[] selfDefinedInterface;//某些特定的标签需要进行一些特殊处理
    /**
     * Layout per row type, from index 0 for type one up to index 4 for type five, so five entries
     * are needed once every type can occur.
     */
    private int[] layoutID;
    /**
     * field[k][i] is the JSON key whose value goes into the view viewID[k][i]; each field[k] must
     * be at least as long as viewID[k].
     */
    private String[][] field;//待显示标签的json格式
    private int[][] viewID;//标签对应的视图id
    private DGListView listView;

    /**
     * Wires this adapter into listView and starts loading page 1 before returning, so every array
     * argument must already be complete.
     */
    public DGMultiTypeLabelAdapter(Context context, String json, SelfDefinedLabelInterface[] selfDefinedInterface, String url, RequestParams params, int[] layoutID, String[][] field, int[][] viewID, DGListView listView){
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

    /**
     * Same wiring and first request as the other constructor, without the json argument.
     */
    public DGMultiTypeLabelAdapter(Context context, SelfDefinedLabelInterface[] selfDefinedInterface, String url, RequestParams params, int[] layoutID, String[][] field, int[][] viewID, DGListView listView){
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
    public int getCount(){
        // Counts the inherited list that setAdapterData and addAdapterData fill from server
        // replies.
        return list.size();
    }

    @Override
    public Object getItem(int position){
        return list.get(position);
    }

    @Override
    public long getItemId(int position){
        // The position doubles as the id, so ids shift whenever a refresh replaces the list.
        return position;
    }

    /**
     * 获取数据
     * @param currentPage    分页显示
     */
    private <T> void getData(int currentPage){
        // Writes the page into the caller's params; the same object is sent for refreshes and
        // load-more requests.
        params.put("page", currentPage);
        HttpUtil.post(url, params, new DGHttpResponseHandler(){
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody){
                if (statusCode == 200){
                    ArrayList<T> data = new ArrayList<>();
                    String s = new String(responseBody);
                    // A body starting with a carriage return, or a late reply for a page other
                    // than the current one, is ignored without any update; onFinish still stops
                    // the refresh indicators.
                    if (!s.startsWith("\r") && currentPage == page) {
                        JSONObject jo = JSONObject.isValidObject(s) ? JSONObject.parseObject(s) : new JSONObject();
                        // A response without "rows", or not a JSON object, leaves the list
                        // unchanged. An empty "rows" array on page 1 still replaces the list with
                        // an empty one.
                        if (jo.containsKey("rows")){
                            JSONArray jsonArray = jo.getJSONArray("rows");
                            if (jsonArray.size() > 0){
                                for (int i = 0; i < jsonArray.size(); i++){
                                    // The unchecked cast keeps each element as fastjson returns
                                    // it; getView later casts every row to JSONObject, so rows
                                    // must be JSON objects.
                                    data.add((T) jsonArray.get(i));
                                }
                            }
                            // page equals currentPage here. This response replaces the list on
                            // page 1 and appends for later pages.
                            if (page == 1) {
                                setAdapterData(data, listView);
                            } else {
                                addAdapterData(data, listView);
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] header, byte[] responseBody, Throwable error){
                super.onFailure(statusCode, header, responseBody, error);
                // Undoes onLoadMore's increment so the next load-more asks for the failed page
                // again; page 1 is never lowered. Example: loading page 3 fails, page returns to
                // 2, and the next load-more requests 3 again.
                if (page > 1){
                    page -- ;
                }
            }

            @Override
            public void onFinish(){
                super.onFinish();
                // Runs after both success and failure, so the pull indicators always stop.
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
        // Shows the current time as the last refresh time, for example 14:05:09.
        listView.setRefreshTime(DateUtil.format(new Date(), "HH:mm:ss"));//设置刷新时间
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent){
        JSONObject obj = (JSONObject) list.get(position);
        View v = null;
        // A row without "commemt" uses type one, as a ListView needs a non-null view.
        if (obj.containsKey("commemt")) {
            String[] labels = obj.getString("commemt").split(",");//手机型号字符串切割
            // Caps the count at 4, so five or more labels all use type five. Example: "a,b,c"
            // gives 3 and type four; "a,b,c,d,e" gives 5, capped to 4, type five. An empty string
            // splits into one empty label and picks type two; only a value of commas alone, such
            // as ",,", yields 0 and type one.
            int num = (labels.length > 4) ? 4 : labels.length;
            switch (num) {
                case 0:
                    v = getTypeOneView(position, convertView, parent);
                    break;
                case 1:
                    v = getTypeTwoView(position, convertView, parent);
                    break;
                case 2:
                    v = getTypeThreeView(position, convertView, parent);
                    break;
                case 3:
                    v = getTypeFourView(position, convertView, parent);
                    break;
                case 4:
                    v = getTypeFiveView(position, convertView, parent);
                    break;
                default:
                    break;
            }
        }else{
            v = getTypeOneView(position, convertView, parent);
        }
        return v;
    }

    //获取type1显示的视图(根据需求自己修改)
    //标签自己定义
    public View getTypeOneView(int position, View convertView, ViewGroup parent){
        // Inflates a fresh row on every call and never reuses convertView; with a null parent the
        // root's layout parameters from the XML are not applied.
        View view = LayoutInflater.from(context).inflate(layoutID[0], null);
        // Walks viewID[0] and field[0] in step; an id missing from the layout, or an absent or
        // null field value, leaves that view as inflated.
        for (int i = 0; i < viewID[0].length; i++){
            View contentView = view.findViewById(viewID[0][i]);
            JSONObject obj = (JSONObject) list.get(position);
            if (obj != null && contentView != null){
                Object objValue = obj.get(field[0][i]);
                if (objValue != null){
                    if (contentView instanceof TextView){//不同的标签采用不同的处理方式
                        TextView textView = (TextView) contentView;
                        textView.setText(objValue.toString());
                        // Called after the text is set, with the view id and the raw value, so the
                        // callback can restyle or override that TextView.
                        selfDefinedInterface[0].function(textView, viewID[0][i], objValue.toString());
                    } else if(contentView instanceof RatingBar){
                        RatingBar ratingBar = (RatingBar) contentView;
                        // A value that does not parse as a float, such as "n/a", falls back to 0
                        // stars; "4.5" passes 4.5 to the bar.
                        float star = 0;
                        try {
                            star = Float.parseFloat(objValue.toString());
                        } catch (Exception e) {
                        }
                        ratingBar.setStar(star);
                    } else if (contentView instanceof ImageView){

                    }
                }
            }
        }
        return view;
    }

    //获取type2显示的视图(根据需求自己修改)
    //标签自己定义
    public View getTypeTwoView(int position, View convertView, ViewGroup parent){
        // Same filling as getTypeOneView but from slot 1 of every array; used for rows with
        // exactly one label.
        View view = LayoutInflater.from(context).inflate(layoutID[1], null);
        for (int i = 0; i < viewID[1].length; i++){
            View contentView = view.findViewById(viewID[1][i]);
            JSONObject obj = (JSONObject) list.get(position);
            if (obj != null && contentView != null){
                Object objValue = obj.get(field[1][i]);
                if (objValue != null){
                    if (contentView instanceof TextView){//不同的标签采用不同的处理方式
                        TextView textView = (TextView) contentView;
                        textView.setText(objValue.toString());
                        selfDefinedInterface[1].function(textView, viewID[1][i], objValue.toString());
                    } else if(contentView instanceof RatingBar){
                        RatingBar ratingBar = (RatingBar) contentView;
                        float star = 0;
                        try {
                            star = Float.parseFloat(objValue.toString());
                        } catch (Exception e) {
                        }
                        ratingBar.setStar(star);
                    } else if (contentView instanceof ImageView){

                    }
                }
            }
        }
        return view;
    }

    //获取type3显示的视图(根据需求自己修改)
    //标签自己定义
    public View getTypeThreeView(int position, View convertView, ViewGroup parent){
        // Same filling from slot 2 of every array; used for rows with two labels.
        View view = LayoutInflater.from(context).inflate(layoutID[2], null);
        for (int i = 0; i < viewID[2].length; i++){
            View contentView = view.findViewById(viewID[2][i]);
            JSONObject obj = (JSONObject) list.get(position);
            if (obj != null && contentView != null){
                Object objValue = obj.get(field[2][i]);
                if (objValue != null){
                    if (contentView instanceof TextView){//不同的标签采用不同的处理方式
                        TextView textView = (TextView) contentView;
                        textView.setText(objValue.toString());
                        selfDefinedInterface[2].function(textView, viewID[2][i], objValue.toString());
                    }  else if(contentView instanceof RatingBar){
                        RatingBar ratingBar = (RatingBar) contentView;
                        float star = 0;
                        try {
                            star = Float.parseFloat(objValue.toString());
                        } catch (Exception e) {
                        }
                        ratingBar.setStar(star);
                    } else if (contentView instanceof ImageView){

                    }
                }
            }
        }
        return view;
    }

    //获取type4显示的视图(根据需求自己修改)
    //标签自己定义
    public View getTypeFourView(int position, View convertView, ViewGroup parent){
        // Same filling from slot 3 of every array; used for rows with three labels.
        View view = LayoutInflater.from(context).inflate(layoutID[3], null);
        for (int i = 0; i < viewID[3].length; i++){
            View contentView = view.findViewById(viewID[3][i]);
            JSONObject obj = (JSONObject) list.get(position);
            if (obj != null && contentView != null){
                Object objValue = obj.get(field[3][i]);
                if (objValue != null){
                    if (contentView instanceof TextView){//不同的标签采用不同的处理方式
                        TextView textView = (TextView) contentView;
                        textView.setText(objValue.toString());
                        selfDefinedInterface[3].function(textView, viewID[3][i], objValue.toString());
                    }  else if(contentView instanceof RatingBar){
                        RatingBar ratingBar = (RatingBar) contentView;
                        float star = 0;
                        try {
                            star = Float.parseFloat(objValue.toString());
                        } catch (Exception e) {
                        }
                        ratingBar.setStar(star);
                    } else if (contentView instanceof ImageView){

                    }
                }
            }
        }
        return view;
    }

    //获取type5显示的视图(根据需求自己修改)
    //标签自己定义
    public View getTypeFiveView(int position, View convertView, ViewGroup parent){
        // Same filling from slot 4 of every array; used for rows with four or more labels.
        View view = LayoutInflater.from(context).inflate(layoutID[4], null);
        for (int i = 0; i < viewID[4].length; i++){
            View contentView = view.findViewById(viewID[4][i]);
            JSONObject obj = (JSONObject) list.get(position);
            if (obj != null && contentView != null){
                Object objValue = obj.get(field[4][i]);
                if (objValue != null){
                    if (contentView instanceof TextView){//不同的标签采用不同的处理方式
                        TextView textView = (TextView) contentView;
                        textView.setText(objValue.toString());
                        selfDefinedInterface[4].function(textView, viewID[4][i], objValue.toString());
                    }  else if(contentView instanceof RatingBar){
                        RatingBar ratingBar = (RatingBar) contentView;
                        float star = 0;
                        try {
                            star = Float.parseFloat(objValue.toString());
                        } catch (Exception e) {
                        }
                        ratingBar.setStar(star);
                    } else if (contentView instanceof ImageView){

                    }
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
        // Increments before the request so the reply is checked against the new page; a failed
        // request lowers it again.
        getData(++page);
        Log.v(TAG, "page" + page);
    }

    /**
     * Subclasses decide what a tap does; the adapter only registers itself as the click listener.
     */
    @Override
    public abstract void onItemClick(AdapterView<?> parent, View view, int position, long id);

    /**
     * 自定以标签编辑接口
     */
    public interface SelfDefinedLabelInterface{
        /**
         * Hook for extra per-label handling: tv already shows value, and viewId tells which of the
         * row's views it is.
         */
        void function(TextView tv, int viewId, String value);
    }
}
