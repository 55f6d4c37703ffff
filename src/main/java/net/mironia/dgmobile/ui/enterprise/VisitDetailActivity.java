/*
 * Displays one scenic-spot entry on a detail screen. onInitView takes a VisitEntity.RowsBean from
 * the launching Intent's serializable extra "platform", sets the toolbar title, then calls
 * initView. initView looks up each view of the app_visit_detail layout and copies one field of the
 * bean into it, adding a label or unit to the hours, price and parking values.
 */
package net.mironia.dgmobile.ui.enterprise;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import net.mironia.dgmobile.R;
import net.mironia.dgmobile.app.BaseActivity;
import net.mironia.dgmobile.ui.creditTour.entity.VisitEntity;
import net.mironia.dgmobile.util.ImageUtil;

public class VisitDetailActivity extends BaseActivity {
    private ImageView iv_visit_detail;
    private TextView tv_visit_detail_business_winter_time;
    private TextView tv_visit_detail_business_summer_time;
    private TextView tv_visit_detail_feature;
    private TextView tv_visit_detail_prices;
    private TextView tv_visit_detail_ways;
    private TextView tv_visit_detail_stops;
    private TextView tv_visit_detail_address;
    private TextView tv_visit_detail_desc;
    /**
     * Overwritten in onInitView with the object from the Intent, which is the value initView
     * reads.
     */
    private VisitEntity.RowsBean rowsBean = new VisitEntity.RowsBean();
    /**
     * Supplies the layout whose views initView later finds by id.
     */
    @Override
    protected int getLayoutResource() {
        return R.layout.app_visit_detail;
    }

    @Override
    protected void onInitView() {
        // Must come before initView, because every binding step there reads rowsBean.
        rowsBean = (VisitEntity.RowsBean) getIntent().getSerializableExtra("platform");

        getToolbarTitle().setText("游");
        initView();
    }

    /**
     * The description, image, hours and feature bindings each run only when TextUtils.isEmpty
     * finds the value neither null nor "", so a missing value leaves the layout's own content in
     * place.
     */
    private void initView(){
        tv_visit_detail_desc = (TextView) findViewById(R.id.tv_visit_detail_desc);
        if (!TextUtils.isEmpty(rowsBean.getScenicDescript())){
            tv_visit_detail_desc.setText(rowsBean.getScenicDescript());
        }

        iv_visit_detail = (ImageView) findViewById(R.id.iv_visit_detail);
        if (!TextUtils.isEmpty(rowsBean.getScenicImages2())){
            ImageUtil.loadImg(iv_visit_detail,rowsBean.getScenicImages2());
        }

        tv_visit_detail_business_winter_time = (TextView) findViewById(R.id.tv_visit_detail_business_winter_time);
        if (!TextUtils.isEmpty(rowsBean.getOffBusinessHours())){
            // Off-season hours go into the view named for winter, prefixed with 淡季 (off-season),
            // so hours "8:00-17:00" show as 淡季：8:00-17:00.
            tv_visit_detail_business_winter_time.setText("淡季："+rowsBean.getOffBusinessHours());
        }

        tv_visit_detail_business_summer_time = (TextView) findViewById(R.id.tv_visit_detail_business_summer_time);
        if (!TextUtils.isEmpty(rowsBean.getBusyBusinessHours())){
            // Peak-season hours go into the view named for summer, prefixed with 旺季 (peak season).
            tv_visit_detail_business_summer_time.setText("旺季："+rowsBean.getBusyBusinessHours());
        }

        tv_visit_detail_feature = (TextView) findViewById(R.id.tv_visit_detail_feature);
        if (!TextUtils.isEmpty(rowsBean.getScenicFeature())){
            tv_visit_detail_feature.setText(rowsBean.getScenicFeature());
        }

        tv_visit_detail_prices = (TextView) findViewById(R.id.tv_visit_detail_prices);
        if (!TextUtils.isEmpty(rowsBean.getBusyTicket()+"")){
            // The ticket value gets the suffix 元/人 (yuan per person), so 40 displays as 40元/人.
            tv_visit_detail_prices.setText(rowsBean.getBusyTicket()+"元/人");
        }

        tv_visit_detail_ways = (TextView) findViewById(R.id.tv_visit_detail_ways);
        if (!TextUtils.isEmpty(rowsBean.getBusLine()+"")){
            tv_visit_detail_ways.setText(rowsBean.getBusLine());
        }

        tv_visit_detail_stops = (TextView) findViewById(R.id.tv_visit_detail_stops);
        if (!TextUtils.isEmpty(rowsBean.getPark()+"")){
            // The parking value gets the count suffix 个, so 12 displays as 12个.
            tv_visit_detail_stops.setText(rowsBean.getPark()+"个");
        }

        tv_visit_detail_address = (TextView) findViewById(R.id.tv_visit_detail_address);
        if (!TextUtils.isEmpty(rowsBean.getAddress()+"")){
            tv_visit_detail_address.setText(rowsBean.getAddress());
        }
    }
}
