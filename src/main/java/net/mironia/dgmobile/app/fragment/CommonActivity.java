/*
 * Shows a grid of six service shortcuts and a weather header, and closes itself when the delete
 * area is tapped. onCreate must run initView before setListener and before the weather response
 * arrives, because both use the views that initView looks up. The weather request is sent once per
 * creation, and its response fills the week, date, temperature and weather fields, each only when
 * its value is non-empty. Grid taps are routed by the drawable id stored in each item, and only
 * three of the six shortcuts open another screen.
 */
package net.mironia.dgmobile.app.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.loopj.android.http.RequestParams;

import java.util.Map;

import net.mironia.dgmobile.R;
import net.mironia.dgmobile.app.DGActivity;
import net.mironia.dgmobile.app.DGApplication;
import net.mironia.dgmobile.extend.dggridview.DGGridView;
import net.mironia.dgmobile.extend.dggridview.adapter.DGCommonGridAdapter;
import net.mironia.dgmobile.ui.common.CommonMedicalActivity;
import net.mironia.dgmobile.ui.common.CommonShopingActivity;
import net.mironia.dgmobile.ui.common.CommonTicketActivity;
import net.mironia.dgmobile.ui.common.entity.Weather;
import net.mironia.dgmobile.util.DGHttpResponseHandler;
import net.mironia.dgmobile.util.HttpUtil;

import org.apache.http.Header;

/**
 * @类描述 常用Activity
 */
public class CommonActivity extends DGActivity implements View.OnClickListener {
	public static String TAG = "CommonActivity";
	
    private LinearLayout ll_common_delete;
    private TextView tv_common_week, tv_common_date, tv_common_temperature, tv_common_weather;
    private DGGridView upContentGridView;
    /**
     * Handed to the grid adapter together with upContentGridTexts. The click listener later reads
     * each cell's drawable id back from the item's "image" entry, so these ids decide which screen
     * a tap opens.
     */
    private int[] upContentGridImgs = {R.drawable.app_shoping, R.drawable.app_ticket,
            R.drawable.app_medical, R.drawable.app_event, R.drawable.app_gas_station, R.drawable.app_car_rent_point};

    private String[] upContentGridTexts = {"购物", "票务", "医疗", "活动", "加油站", "租车点"};
    private DGCommonGridAdapter upDgGridAdapter;
    private AdapterView.OnItemClickListener upContentItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            @SuppressWarnings("unchecked")
            Map<String, Object> item = (Map<String, Object>) parent
                    .getItemAtPosition(position);
            // Routing on the icon id rather than the position means reordering the arrays does not
            // change which screen a shortcut opens. Activity, gas station and rental point fall to
            // default and do nothing.
            int image = (int) item.get("image");
            switch (image) {
                case R.drawable.app_medical:
                    DGApplication.getInstance().changeActivity(CommonMedicalActivity.class, false, null);
                    break;
                case R.drawable.app_shoping:
                    DGApplication.getInstance().changeActivity(CommonShopingActivity.class, false, null);
                    break;
                case R.drawable.app_ticket:
                    DGApplication.getInstance().changeActivity(CommonTicketActivity.class, false, null);
                    break;
                default:break;
            }
        }
    };
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call in the init methods below.
        setContentView(R.layout.app_common_activity);
        initGridView();
        initView();
        setListener();
        initWeather();
    }

    private void initWeather(){
    	RequestParams params = new RequestParams();
    	// Sent with empty parameters. Only a 200 response whose JSON has success set to true is
    	// used, and any other outcome leaves the header text as laid out.
    	HttpUtil.loginPost("weatherController/app_getWeather.form", params, new DGHttpResponseHandler(){
            @Override
            public void onSuccess(int statusCode, Header[] headers,
                    byte[] responseBody) {
                if (statusCode == 200) {
                	JSONObject jo = JSONObject.parseObject(new String(responseBody));
                	boolean success = jo.getBooleanValue("success");
                	if(success){
                		JSONObject obj = jo.getJSONObject("obj");
                		// Round-trips the obj section through JSON text to bind it onto Weather.
                		Weather weather = JSONObject.parseObject(obj.toJSONString(), Weather.class);
                		if(!TextUtils.isEmpty(weather.getWeek())){
                			// Placeholder kept when week is not one of "1" to "7". For example,
                			// "3" becomes 星期三, while "8" leaves 无.
                			String week = "无";
                			switch (weather.getWeek()) {
							case "1":
								week = "星期一";
								break;
							case "2":
								week = "星期二";
								break;
							case "3":
								week = "星期三";
								break;
							case "4":
								week = "星期四";
								break;
							case "5":
								week = "星期五";
								break;
							case "6":
								week = "星期六";
								break;
							case "7":
								week = "星期日";
								break;
							default:
								break;
							}
                			tv_common_week.setText(week);
                		}
                		if(!TextUtils.isEmpty(weather.getDateStr())){
                			tv_common_date.setText(weather.getDateStr());
                		}
                		if(!TextUtils.isEmpty(weather.getDayTemp())){
                			// Appends a degree sign, so a day temperature of 25 displays as 25°.
                			tv_common_temperature.setText(weather.getDayTemp() + "°");
                		}
                		if(!TextUtils.isEmpty(weather.getDayWeather())){
                			tv_common_weather.setText(weather.getDayWeather());
                		}
                	}
                }
            }
        });
    }
    /**
     * 初始化GridView
     */
    private void initGridView() {
        upContentGridView = (DGGridView) findViewById(R.id.gv_common);
        upDgGridAdapter = new DGCommonGridAdapter(CommonActivity.this, upContentGridTexts, upContentGridImgs, 3);
        upContentGridView.setAdapter(upDgGridAdapter);
        upContentGridView.setOnItemClickListener(upContentItemClickListener);
    }

    private void initView() {
        ll_common_delete = (LinearLayout) findViewById(R.id.ll_common_delete);
        tv_common_week = (TextView) findViewById(R.id.tv_common_week);
        tv_common_date = (TextView) findViewById(R.id.tv_common_date);
        tv_common_temperature = (TextView) findViewById(R.id.tv_common_temperature);
        tv_common_weather = (TextView) findViewById(R.id.tv_common_weather);
    }

    private void setListener() {
        ll_common_delete.setOnClickListener(this);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_common_delete:
                // Removes only this screen through the application's activity tracking; the app
                // itself stays open.
                DGApplication.getInstance().deleteActivity(CommonActivity.this);
                break;
            default:
                break;
        }
    }
}
