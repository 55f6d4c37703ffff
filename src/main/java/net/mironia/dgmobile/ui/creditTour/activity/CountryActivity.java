package net.mironia.dgmobile.ui.creditTour.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import net.mironia.dgmobile.R;
import net.mironia.dgmobile.app.BaseActivity;
import net.mironia.dgmobile.app.LoginActivity;
import net.mironia.dgmobile.ui.creditTour.entity.CountryBean;
import net.mironia.dgmobile.ui.me.MyEvaluationAddActivity;
import net.mironia.dgmobile.util.BaseUtil;
import net.mironia.dgmobile.util.Configs;
import net.mironia.dgmobile.util.ImageUtil;
import net.mironia.dgmobile.util.SPUtils;

/**
 * 乡村游详情: the CountryBean.RowsBean passed under "platform", and the way to evaluate it.
 */
public class CountryActivity extends BaseActivity implements View.OnClickListener {
    CountryBean.RowsBean bean;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_country;
    }

    @Override
    protected void onInitView() {
        getToolbarTitle().setText("乡村游");
        bean = (CountryBean.RowsBean) getIntent().getSerializableExtra("platform");
        ((TextView) findViewById(R.id.tv_country_name)).setText(bean.getEnterpriseName());
        ((TextView) findViewById(R.id.tv_country_type)).setText(bean.getIndustryTypeStr());
        ((TextView) findViewById(R.id.tv_country_address)).setText(TextUtils.isEmpty(bean.getCompanyAddress()) ? "地址 :无" : "地址 :" + bean.getCompanyAddress());
        ((TextView) findViewById(R.id.tv_country_phone)).setText(TextUtils.isEmpty(bean.getContactInformation()) ? "联系电话 :无" : "联系电话 :" + bean.getContactInformation());
        ((TextView) findViewById(R.id.tv_country_people)).setText(TextUtils.isEmpty(bean.getLegalRepresentative()) ? "负责人 :无" : "负责人 :" + bean.getLegalRepresentative());
        ImageUtil.loadImg((ImageView) findViewById(R.id.iv_country_logo), bean.getEnterpriseLogoStr(), R.drawable.xcy);
        findViewById(R.id.ll_country_evaluate).setOnClickListener(this);
    }

    /**
     * 评价: as on the enterprise detail screens, with the village-tour tags ("tagtype" 3).
     */
    @Override
    public void onClick(View v) {
        if (SPUtils.get(mContext, "LOGGIN", "").equals("ok")) {
            Configs.RegisterID = bean.getEnterpriseRegisterID();
            startActivity(new Intent(mContext, MyEvaluationAddActivity.class).putExtra("tagtype", "3"));
        } else {
            BaseUtil.toastShort("请先登录哦");
            startActivity(new Intent(mContext, LoginActivity.class));
        }
    }
}
