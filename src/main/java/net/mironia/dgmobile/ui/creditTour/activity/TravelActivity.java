package net.mironia.dgmobile.ui.creditTour.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import net.mironia.dgmobile.R;
import net.mironia.dgmobile.app.BaseActivity;
import net.mironia.dgmobile.app.LoginActivity;
import net.mironia.dgmobile.ui.creditTour.entity.TraveBean;
import net.mironia.dgmobile.ui.me.MyEvaluationAddActivity;
import net.mironia.dgmobile.util.BaseUtil;
import net.mironia.dgmobile.util.Configs;
import net.mironia.dgmobile.util.ImageUtil;
import net.mironia.dgmobile.util.SPUtils;

/**
 * 旅行社详情: the TraveBean.RowsBean passed under "platform", and the way to evaluate the agency.
 */
public class TravelActivity extends BaseActivity implements View.OnClickListener {
    TraveBean.RowsBean bean;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_travel;
    }

    @Override
    protected void onInitView() {
        getToolbarTitle().setText("旅行社");
        bean = (TraveBean.RowsBean) getIntent().getSerializableExtra("platform");
        ((TextView) findViewById(R.id.tv_travel_name)).setText(bean.getEnterpriseName());
        ((TextView) findViewById(R.id.tv_travel_address)).setText(TextUtils.isEmpty(bean.getCompanyAddress()) ? "地址 :无" : "地址 :" + bean.getCompanyAddress());
        ((TextView) findViewById(R.id.tv_travel_phone)).setText(TextUtils.isEmpty(bean.getMobilePhoneNum()) ? "联系电话 :无" : "联系电话 :" + bean.getMobilePhoneNum());
        ((TextView) findViewById(R.id.tv_travel_people)).setText(TextUtils.isEmpty(bean.getPersonInCharge()) ? "负责人 :无" : "负责人 :" + bean.getPersonInCharge());
        ImageUtil.loadImg((ImageView) findViewById(R.id.iv_travel_logo), bean.enterpriseLogoStr, R.drawable.lxs);
        findViewById(R.id.ll_travel_evaluate).setOnClickListener(this);
    }

    /**
     * 评价: as on the enterprise detail screens, with the travel-agency tags ("tagtype" 2).
     */
    @Override
    public void onClick(View v) {
        if (SPUtils.get(mContext, "LOGGIN", "").equals("ok")) {
            Configs.RegisterID = bean.getEnterpriseRegisterID();
            startActivity(new Intent(mContext, MyEvaluationAddActivity.class).putExtra("tagtype", "2"));
        } else {
            BaseUtil.toastShort("请先登录哦");
            startActivity(new Intent(mContext, LoginActivity.class));
        }
    }
}
