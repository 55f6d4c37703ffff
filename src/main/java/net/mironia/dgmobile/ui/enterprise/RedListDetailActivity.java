/*
 * Shows one red-list enterprise with the same flow as the food-service page. onInitView takes the
 * bean from the "platform" extra, initHttp builds the comment adapter and an inflated header, and
 * the header is attached only when the network is available. The header shows the enterprise's
 * details and splits its red label into tag views inside a flow layout. Return and evaluate clicks
 * go to onClick, the empty view's retry calls initHttp again, and onDestroy unbinds the bound
 * views.
 */
package net.mironia.dgmobile.ui.enterprise;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.loopj.android.http.RequestParams;

import net.mironia.dgmobile.R;
import net.mironia.dgmobile.app.BaseActivity;
import net.mironia.dgmobile.app.LoginActivity;
import net.mironia.dgmobile.extend.FlowLayout;
import net.mironia.dgmobile.extend.dglistview.DGListView;
import net.mironia.dgmobile.extend.dglistview.adapter.DGHttpListSelfDefinedAdapter;
import net.mironia.dgmobile.ui.creditTour.HotelSelfDefFunction;
import net.mironia.dgmobile.ui.home.entity.RedListEntity;
import net.mironia.dgmobile.ui.me.MyEvaluationAddActivity;
import net.mironia.dgmobile.util.ActivityUtil;
import net.mironia.dgmobile.util.BaseUtil;
import net.mironia.dgmobile.util.Configs;
import net.mironia.dgmobile.util.HHEmptyView;
import net.mironia.dgmobile.util.ImageUtil;
import net.mironia.dgmobile.util.NetworkUtils;
import net.mironia.dgmobile.util.SPUtils;

/**
 * 红名单企业详情页
 */

public class RedListDetailActivity extends BaseActivity implements View.OnClickListener, HHEmptyView.OnBtnClickListener {
    public static String TAG = RedListDetailActivity.class.getSimpleName();

    @Bind(R.id.ll_app_red_list_detail_return)
    LinearLayout ll_app_red_list_detail_return;
    @Bind(R.id.ll_red_list_detail_evaluate)
    LinearLayout ll_red_list_detail_evaluate;
    @Bind(R.id.dlv_red_list_detail)
    DGListView listView;
    @Bind(R.id.hhEmptyView)
    HHEmptyView hhEmptyView;
    private DGHttpListSelfDefinedAdapter adapter;
    private View mContainer;
    /**
     * Replaced in onInitView from the intent; its register id drives both the comment query and
     * the evaluation target.
     */
    private RedListEntity.RowsBean enterprise = new RedListEntity.RowsBean();
    private TextView tv_red_list_creid_name;
    private TextView tv_red_list_creid_capital;
    private TextView tv_red_list_creid_desc;
    private TextView tv_red_list_creid_year;
    private TextView tv_red_list_creid_address;
    private TextView tv_red_list_creid_food_license;
    private ImageView iv_app_food_service;
    private FlowLayout fl_red_list;

    /**
     * 获取资源id
     */
    @Override
    protected int getLayoutResource() {
        return R.layout.app_red_list_detail;
    }

    /**
     * 初始化视图
     */
    @Override
    protected void onInitView() {
        // Makes this activity the empty view's retry handler, which reruns initHttp.
        hhEmptyView.bindView(listView);
        hhEmptyView.setOnBtnClickListener(this);

        // Must come before initHttp, which reads the register id from this bean.
        enterprise = (RedListEntity.RowsBean) getIntent().getSerializableExtra("platform");
        initHttp();
    }

    /**
     * 初始化网络请求
     */
    private void initHttp() {
        RequestParams params = new RequestParams();
        params.put("objectId", enterprise.getEnterpriseRegisterID());
        // Same comment endpoint and key-to-view mapping as the food-service page; rows do nothing
        // when tapped.
        adapter = new DGHttpListSelfDefinedAdapter(mContext, new HotelSelfDefFunction(), "userCommentController/app_datagrid_enterpriseID.form", params,
                R.layout.list_item_my_evaluation,
                new String[]{"clickTimuserName", "commentTime_str", "commemtScore", "commemtScore", "commemt"}
                , new int[]{R.id.tv_my_evaluation_name, R.id.tv_my_evaluation_time,
                R.id.rb_my_evaluation_score, R.id.tv_my_evaluation_score, R.id.fl_red_list_detail_up}, listView) {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        };
        // A fresh header is inflated on each call, so a retry fills new views, tags included,
        // instead of adding tags to the old flow layout.
        mContainer = LayoutInflater.from(this).inflate(R.layout.app_red_list_hotel_detail_up, null);
        initContainerView();
        // Offline leaves the list without an adapter until the retry button succeeds.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            //网络连接失败
            hhEmptyView.empty();
        } else {
            hhEmptyView.success();
            listView.setAdapter(adapter, mContainer);

        }
    }

    /**
     * 初始化头部布局
     */
    private void initContainerView() {
        // The flow layout must be found before initData, which inflates tag views into it.
        fl_red_list = (FlowLayout) mContainer.findViewById(R.id.fl_red_list);
        initData();
        tv_red_list_creid_name = (TextView) mContainer.findViewById(R.id.tv_red_list_creid_name);
        // These checks are null-only, so an empty string still replaces the layout's default text.
        if (enterprise.getEnterpriseAllName() != null) {//判断是否数据为空
            tv_red_list_creid_name.setText(enterprise.getEnterpriseAllName());
        }
        tv_red_list_creid_capital = (TextView) mContainer.findViewById(R.id.tv_red_list_creid_capital);
        // Capital is read straight from the public field and shown with the unit suffix appended.
        if (enterprise.registeredCapital != null) {//判断是否数据为空
            tv_red_list_creid_capital.setText(enterprise.registeredCapital + "万元");
        }
        tv_red_list_creid_address = (TextView) mContainer.findViewById(R.id.tv_red_list_creid_address);
        if (enterprise.getCompanyAddress() != null) {//判断是否数据为空
            tv_red_list_creid_address.setText(enterprise.getCompanyAddress());
        }
        tv_red_list_creid_desc = (TextView) mContainer.findViewById(R.id.tv_red_list_creid_desc);
        if (enterprise.getEnterpriseLabel() != null) {//判断是否数据为空
            // The description shows the label's red reason; the guard is on the label, not on the
            // reason.
            tv_red_list_creid_desc.setText(enterprise.getEnterpriseLabel().getRedReason());
        }
        tv_red_list_creid_year = (TextView) mContainer.findViewById(R.id.tv_red_list_creid_year);
        if (enterprise.getEstablishedTimeStr() != null) {//判断是否数据为空
            tv_red_list_creid_year.setText("" + enterprise.getEstablishedTimeStr());
        }
        tv_red_list_creid_year = (TextView) mContainer.findViewById(R.id.tv_red_list_creid_year);
        if (enterprise.getEstablishedTimeStr() != null) {//判断是否数据为空
            tv_red_list_creid_year.setText("" + enterprise.getEstablishedTimeStr());
        }
        tv_red_list_creid_food_license = (TextView) mContainer.findViewById(R.id.tv_red_list_creid_food_license);
        if (enterprise.getBusinessRegistrationNum() != null) {//判断是否数据为空
            tv_red_list_creid_food_license.setText(enterprise.getBusinessRegistrationNum());
        }
        iv_app_food_service = (ImageView) mContainer.findViewById(R.id.iv_app_food_service);
        // The logo uses an emptiness check, so both null and "" skip image loading.
        if (!TextUtils.isEmpty(enterprise.getEnterpriseLogoStr())) {//判断是否数据为空
            ImageUtil.loadImg(iv_app_food_service, enterprise.getEnterpriseLogoStr());
        }

    }

    /**
     * 设置标签数据
     */
    private void initData() {
        LayoutInflater inflater = LayoutInflater.from(this);
        // Runs only when there is a label with a non-empty red label; otherwise no tags are added.
        if (enterprise.getEnterpriseLabel() != null && !TextUtils.isEmpty(enterprise.getEnterpriseLabel().getRedLabel())) {
            String redLabel = enterprise.getEnterpriseLabel().getRedLabel();
            // Tags are separated by "、"; a red label of "A、B、C" yields three tag views, A, B and
            // C, in that order.
            String[] labels = redLabel.split("、");
            TextView tv;
            for (int i = 0; i < labels.length; i++) {
                // Inflated with the flow layout as parent only for layout params (attach is
                // false), then added explicitly.
                tv = (TextView) inflater.inflate(R.layout.tv, fl_red_list, false);
                tv.setText(labels[i]);
                fl_red_list.addView(tv);
            }
        }
    }

    /**
     * 销毁
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding nulls the bound view fields through the generated binder's unbind.
        ButterKnife.unbind(this);
    }

    /**
     * Bound to the return and evaluate layouts; ids other than these two fall through the switch
     * untouched.
     */
    @OnClick({R.id.ll_app_red_list_detail_return, R.id.ll_red_list_detail_evaluate})
    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.ll_app_red_list_detail_return:
                ActivityUtil.getInstance().deleteActivity(this);
                break;
            case R.id.ll_red_list_detail_evaluate:
                // Logged in only when the "LOGGIN" value is "ok"; the "" default for an unset key
                // leads to the login branch.
                if (SPUtils.get(mContext, "LOGGIN", "").equals("ok")) {
                    intent = new Intent(mContext, MyEvaluationAddActivity.class);
                    // The evaluation form gets the enterprise id through the static
                    // Configs.RegisterID, set before the form starts.
                    Configs.RegisterID = enterprise.getEnterpriseRegisterID();
                    startActivity(intent);
                } else {
                    BaseUtil.toastShort("请先登录哦");
                    intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    public void onBtnClick() {
        // Retry rebuilds the adapter and a fresh header through initHttp.
        initHttp();
    }
}
