package net.mironia.dgmobile.ui.creditTour.activity;

import android.text.Html;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;

import net.mironia.dgmobile.R;
import net.mironia.dgmobile.app.BaseActivity;
import net.mironia.dgmobile.http.Api;
import net.mironia.dgmobile.http.HttpListener;
import net.mironia.dgmobile.http.HttpUtils;
import net.mironia.dgmobile.ui.creditTour.entity.RoutabEntity;
import net.mironia.dgmobile.util.ImageUtil;

/**
 * 路线详情: the route whose id comes in the "id" extra, fetched by id, with its days.
 */
public class RouteActivity extends BaseActivity {

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_route;
    }

    @Override
    protected void onInitView() {
        getToolbarTitle().setText("路线推荐");
        params.put("id", getIntent().getStringExtra("id"));
        HttpUtils.okpost(Api.routeController_id, params, new HttpListener() {
            @Override
            public void onSucceed(String response) {
                RoutabEntity.RowsBean bean = JSON.parseObject(response, RoutabEntity.RowsBean.class);
                ((TextView) findViewById(R.id.tv_route_name)).setText(bean.getRouteName());
                ((TextView) findViewById(R.id.tv_route_days)).setText(bean.getTravelDays() + "天");
                ((TextView) findViewById(R.id.tv_route_attractions)).setText(bean.getAttractionNum() + "个观光景点");
                // The route text is HTML.
                if (!TextUtils.isEmpty(bean.getRouteTxt())) {
                    ((TextView) findViewById(R.id.tv_route_txt)).setText(Html.fromHtml(bean.getRouteTxt()));
                }
                ImageUtil.loadImg((ImageView) findViewById(R.id.iv_route), bean.getRouteRecommendedImages());
                // One line per day, in the order the server lists them.
                StringBuilder days = new StringBuilder();
                if (bean.getRouteDetails() != null) {
                    for (RoutabEntity.RowsBean.RouteDetailsBean day : bean.getRouteDetails()) {
                        days.append(day.getTravelDay()).append("\n");
                    }
                }
                ((TextView) findViewById(R.id.tv_route_details)).setText(days.toString().trim());
            }

            @Override
            public void onFailed(String response) {
            }
        });
    }
}
