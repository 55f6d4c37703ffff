/*
 * Shows one food-service enterprise. onInitView reads the enterprise bean from the "platform"
 * intent extra, then initHttp builds a comment-list adapter for that enterprise and an inflated
 * header filled from the bean, including a radar chart of five sub-scores. Header and adapter go
 * to the list only when the network is available; otherwise the empty view shows, and its retry
 * button runs initHttp again, which rebuilds both from scratch. The evaluation button sends
 * logged-in users to the comment form, passing the enterprise id through the static
 * Configs.RegisterID.
 */
package net.mironia.dgmobile.ui.enterprise;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

import net.mironia.dgmobile.R;
import net.mironia.dgmobile.app.BaseActivity;
import net.mironia.dgmobile.app.LoginActivity;
import net.mironia.dgmobile.bean.FindBean;
import net.mironia.dgmobile.extend.chart.RadarData;
import net.mironia.dgmobile.extend.chart.RadarView;
import net.mironia.dgmobile.extend.dglistview.DGListView;
import net.mironia.dgmobile.extend.dglistview.adapter.DGHttpListSelfDefinedAdapter;
import net.mironia.dgmobile.ui.creditTour.HotelSelfDefFunction;
import net.mironia.dgmobile.ui.me.MyEvaluationAddActivity;
import net.mironia.dgmobile.util.ActivityUtil;
import net.mironia.dgmobile.util.BaseUtil;
import net.mironia.dgmobile.util.Configs;
import net.mironia.dgmobile.util.HHEmptyView;
import net.mironia.dgmobile.util.ImageUtil;
import net.mironia.dgmobile.util.NetworkUtils;
import net.mironia.dgmobile.util.SPUtils;

/**
 * 餐饮服务详情页
 */

public class FoodServiceDetailActivity extends BaseActivity implements HHEmptyView.OnBtnClickListener {
    public static String TAG = FoodServiceDetailActivity.class.getSimpleName();

    /**
     * These three fields are filled by the generated view binder and nulled again by its unbind.
     */
    @Bind(R.id.dlv_food_service_detail)
    DGListView listView;
    @Bind(R.id.hhEmptyView)
    HHEmptyView hhEmptyView;
    @Bind(R.id.title_text)
    TextView title_text;//标题
    /**
     * These header views live in the separately inflated header layout, so the binder does not
     * fill them; initContainerView looks them up each time a header is built.
     */
    private TextView tv_rating_time;
    private TextView tv_food_service_detail_total_score;
    private TextView tv_food_service_detail_score_jg;
    private ImageView iv_food_service_detail;//头部图片
    private TextView tv_food_service_detail_score_fw;
    private TextView tv_food_service_detail_rating_score;
    private TextView tv_food_service_detail_score_jc;
    private TextView tv_food_service_detail_score_sh;
    private TextView tv_food_service_detail_score_jy;
    private TextView tv_food_service_detail_name;
    private TextView tv_food_service_detail_rating;
    private TextView tv_food_service_detail_address;
    private TextView tv_food_service_detail_business_capital;
    private TextView tv_food_service_detail_desc;
    private TextView tv_food_service_detail_business_year;
    private TextView tv_food_service_detail_food_license;
    private DGHttpListSelfDefinedAdapter adapter;
    private View mContainer;
    /**
     * Starts as an empty bean and is replaced in onInitView by the intent extra; the comment
     * query, every header field and the evaluation target read from it.
     */
    private FindBean.RowsBean enterprise = new FindBean.RowsBean();
    private RadarView mChart;
    /**
     * Sub-scores in radar axis order; cleared at the start of each header build so a retry does
     * not append a second set.
     */
    List<Integer> radarScores = new ArrayList<>();

    /**
     * 获取资源id
     */
    @Override
    protected int getLayoutResource() {
        return R.layout.app_food_service_detail;
    }

    /**
     * 初始化视图
     */
    @Override
    protected void onInitView() {
        // Links the empty view to the list and makes this activity its retry handler, so
        // onBtnClick can rerun the whole load.
        hhEmptyView.bindView(listView);
        hhEmptyView.setOnBtnClickListener(this);

        // The bean must be in place before initHttp, which reads its register id for the query.
        enterprise = (FindBean.RowsBean) getIntent().getSerializableExtra("platform");
        initHttp();
    }

    /**
     * 初始化网络请求
     */
    private void initHttp() {
        // objectId carries the enterprise register id as the only request parameter.
        RequestParams params = new RequestParams();
        params.put("objectId", enterprise.getEnterpriseRegisterID());
        // Row keys map to view ids by position: name, time, rating bar, score text, comment body;
        // "commemtScore" is listed twice so one value fills both the rating bar and its numeric
        // label.
        adapter = new DGHttpListSelfDefinedAdapter(mContext, new HotelSelfDefFunction(), "userCommentController/app_datagrid_enterpriseID.form",
                params, R.layout.list_item_my_evaluation,
                new String[]{"clickTimuserName", "commentTime_str", "commemtScore", "commemtScore", "commemt"}
                , new int[]{R.id.tv_my_evaluation_name, R.id.tv_my_evaluation_time,
                R.id.rb_my_evaluation_score, R.id.tv_my_evaluation_score, R.id.fl_red_list_detail_up}, listView) {

            // Tapping a comment row does nothing.
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        };
        // Inflated without a parent and filled before it is handed to the list along with the
        // adapter.
        mContainer = LayoutInflater.from(this).inflate(R.layout.app_food_service_detail_up, null);

        // The header is filled even when offline, though it is attached to the list only in the
        // online branch below.
        initContainerView();

        // Offline: the empty view shows and the list gets no adapter, leaving retry as the way to
        // load.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            hhEmptyView.empty();
        } else {
            hhEmptyView.success();
            listView.setAdapter(adapter, mContainer);
        }

        //判断是否数据为空，如果为空设置"无"
        title_text.setText(TextUtils.isEmpty(enterprise.getIndustryTypeStr()) ? "无" : enterprise.getIndustryTypeStr());

    }

    /**
     * 设置布局头部
     */
    private void initContainerView() {
        // Most header fields are set only when their source value is present, so a missing value
        // leaves the layout's own text in place.
        tv_food_service_detail_name = (TextView) mContainer.findViewById(R.id.tv_food_service_detail_name);
        if (!TextUtils.isEmpty(enterprise.getEnterpriseAllName())) {//判断是否数据为空
            tv_food_service_detail_name.setText(enterprise.getEnterpriseAllName());
        }
        iv_food_service_detail = (ImageView) mContainer.findViewById(R.id.iv_food_service_detail);
        if (!TextUtils.isEmpty(enterprise.getEnterpriseLogo())) {//判断是否数据为空
            ImageUtil.loadImg(iv_food_service_detail, enterprise.getEnterpriseLogo());
        }
        tv_food_service_detail_rating_score = (TextView) mContainer.findViewById(R.id.tv_food_service_detail_rating_score);
        // Every rate-based field depends on getEnterpriseRate; with no rate those views stay
        // untouched and radarScores stays empty.
        if (enterprise.getEnterpriseRate() != null) {
            tv_food_service_detail_rating_score.setText("" + enterprise.getEnterpriseRate().getTotalScore());
        }
        tv_food_service_detail_rating = (TextView) mContainer.findViewById(R.id.tv_food_service_detail_rating);
        if (enterprise.getEnterpriseRate() != null) {
            // The level string is shown with a literal "r" appended.
            tv_food_service_detail_rating.setText(enterprise.getEnterpriseRate().getLevelNumberStr() + "r");
        }
        tv_food_service_detail_address = (TextView) mContainer.findViewById(R.id.tv_food_service_detail_address);
        if (!TextUtils.isEmpty(enterprise.getCompanyAddress())) {
            tv_food_service_detail_address.setText(enterprise.getCompanyAddress());
        }
        tv_rating_time = (TextView) mContainer.findViewById(R.id.tv_rating_time);
        if (enterprise.getEnterpriseRate() != null) {
            // Only the first ten characters of the rate time string are shown.
            tv_rating_time.setText(enterprise.getEnterpriseRate().getRateTimeStr().substring(0, 10));
        }
        tv_food_service_detail_total_score = (TextView) mContainer.findViewById(R.id.tv_food_service_detail_total_score);
        if (enterprise.getEnterpriseRate() != null) {
            tv_food_service_detail_total_score.setText("" + enterprise.getEnterpriseRate().getTotalScore());
        }
        // Each sub-score below is both shown as text and appended to radarScores. This order fixes
        // the order of the radar chart's axes.
        radarScores.clear();
        tv_food_service_detail_score_jg = (TextView) mContainer.findViewById(R.id.tv_food_service_detail_score_jg);
        if (enterprise.getEnterpriseRate() != null) {
            // Each sub-score is shown as text and added to radarScores in the same block, so its
            // text and its chart axis always come from one value.
            tv_food_service_detail_score_jg.setText("" + enterprise.getEnterpriseRate().getSupervisionCapability());
            radarScores.add(enterprise.getEnterpriseRate().getSupervisionCapability());

        }

        tv_food_service_detail_score_fw = (TextView) mContainer.findViewById(R.id.tv_food_service_detail_score_fw);
        if (enterprise.getEnterpriseRate() != null) {
            tv_food_service_detail_score_fw.setText("" + enterprise.getEnterpriseRate().getServiceAbility());
            radarScores.add(enterprise.getEnterpriseRate().getServiceAbility());
        }
        tv_food_service_detail_score_jc = (TextView) mContainer.findViewById(R.id.tv_food_service_detail_score_jc);
        if (enterprise.getEnterpriseRate() != null) {
            tv_food_service_detail_score_jc.setText("" + enterprise.getEnterpriseRate().getBaseCondition());
            radarScores.add(enterprise.getEnterpriseRate().getBaseCondition());
        }
        tv_food_service_detail_score_sh = (TextView) mContainer.findViewById(R.id.tv_food_service_detail_score_sh);
        if (enterprise.getEnterpriseRate() != null) {
            tv_food_service_detail_score_sh.setText("" + enterprise.getEnterpriseRate().getSocialBehaviour());
            radarScores.add(enterprise.getEnterpriseRate().getSocialBehaviour());
        }
        tv_food_service_detail_score_jy = (TextView) mContainer.findViewById(R.id.tv_food_service_detail_score_jy);
        if (enterprise.getEnterpriseRate() != null) {
            tv_food_service_detail_score_jy.setText("" + enterprise.getEnterpriseRate().getBusinessCapacity());
            radarScores.add(enterprise.getEnterpriseRate().getBusinessCapacity());
        }
        tv_food_service_detail_business_capital = (TextView) mContainer.findViewById(R.id.tv_food_service_detail_business_capital);
        if (enterprise.getRegisteredCapital() + "" != null) {
            tv_food_service_detail_business_capital.setText(enterprise.getRegisteredCapital() + "万元");
        }
        tv_food_service_detail_desc = (TextView) mContainer.findViewById(R.id.tv_food_service_detail_desc);
        if (enterprise.getEnterpriseRate() != null) {
            // The description line shows the rate's credit text.
            tv_food_service_detail_desc.setText(enterprise.getEnterpriseRate().getCredit());
        }
        // Unlike the fields above, the business year always gets text, with the placeholder used
        // when the value is empty.
        tv_food_service_detail_business_year = (TextView) mContainer.findViewById(R.id.tv_food_service_detail_business_year);
        //判断是否数据为空，如果为空设置"无"
        tv_food_service_detail_business_year.setText(TextUtils.isEmpty(enterprise.getEstablishedTimeStr()) ? "无": enterprise.getEstablishedTimeStr());
        tv_food_service_detail_food_license = (TextView) mContainer.findViewById(R.id.tv_food_service_detail_food_license);
        if (!TextUtils.isEmpty(enterprise.getBusinessRegistrationNum())) {//判断是否数据为空
            tv_food_service_detail_food_license.setText(enterprise.getBusinessRegistrationNum());
        }
        // One radar entry per collected score, each with a blank label: five axes when a rate
        // exists, none otherwise.
        mChart = (RadarView) mContainer.findViewById(R.id.chart1);
        ArrayList<RadarData> entries = new ArrayList<>();
        for (int i = 0; i < radarScores.size(); i++) {
            entries.add(new RadarData("", radarScores.get(i)));
        }
        mChart.setDataList(entries);


    }

    /**
     * The generated binder calls this for the return and evaluation views; return removes this
     * activity through ActivityUtil.
     */
    @OnClick({R.id.ll_app_food_service_detail_return, R.id.ll_app_food_service_detail_evaluation})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.ll_app_food_service_detail_return:
                ActivityUtil.getInstance().deleteActivity(this);
                break;
            case R.id.ll_app_food_service_detail_evaluation:
                // Login state is the string "ok" stored under the key "LOGGIN"; any other value,
                // including the "" default when nothing is stored, counts as logged out.
                if (SPUtils.get(mContext, "LOGGIN", "").equals("ok")) {
                    intent = new Intent(mContext, MyEvaluationAddActivity.class);
                    // The enterprise id reaches the evaluation form through the static
                    // Configs.RegisterID, not the intent, and is set before startActivity.
                    Configs.RegisterID = enterprise.getEnterpriseRegisterID();
                    startActivity(intent);
                } else {
                    // Not logged in: a short toast, then the login screen opens on top of this
                    // one.
                    BaseUtil.toastShort("请先登录哦");
                    intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                }

                break;
            default:
                break;
        }
    }

    @Override
    public void onBtnClick() {
        // Retry from the empty view; initHttp inflates a fresh header and a new adapter, and the
        // previous header and its chart are dropped.
        initHttp();
    }
}
