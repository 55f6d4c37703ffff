/*
 * Shows the details of one entertainment row passed in the launching intent under "buy". Each text
 * view and the image are filled only when the row's value is non-empty, so an empty value leaves
 * the layout's default content in place. The title is the only field set unconditionally.
 */
package net.mironia.dgmobile.ui.creditTour.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import net.mironia.dgmobile.R;
import net.mironia.dgmobile.app.BaseActivity;
import net.mironia.dgmobile.ui.creditTour.entity.AmuseEntity;
import net.mironia.dgmobile.util.ImageUtil;

public class AmuseActivity extends BaseActivity {

    @Bind(R.id.iv_buy_pic)
    ImageView ivBuyPic;
    @Bind(R.id.tv_buy_desc)
    TextView tvBuyDesc;
    @Bind(R.id.tv_phone_buy)
    TextView tvPhoneBuy;
    @Bind(R.id.tv_phone_adress)
    TextView tvPhoneAdress;
    @Bind(R.id.tv_jt_buy)
    TextView tvJt;
    @Bind(R.id.tv_yysj_buy)
    TextView tvYysjBuy;
    @Bind(R.id.tv_dcc_buy)
    TextView tvDccBuy;
    @Bind(R.id.ll_color)
    LinearLayout llColor;
    /**
     * Read from the intent in onInitView; every later line depends on it.
     */
    AmuseEntity.RowsBean bean;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Override
    protected int getLayoutResource() {
        return R.layout.activity_amuse;
    }

    @Override
    protected void onInitView() {
        // #80000000 is black at alpha 0x80 (128 of 255), so the backdrop behind llColor is about
        // half transparent.
        llColor.setBackgroundColor(Color.parseColor("#80000000"));
        getToolbarTitle().setText("娱");
        // Precondition: the intent must carry an AmuseEntity.RowsBean under "buy"; the lines below
        // dereference bean without a null check.
        bean = (AmuseEntity.RowsBean) getIntent().getSerializableExtra("buy");
        if (!TextUtils.isEmpty(bean.getStoreIntroduce())){
            tvBuyDesc.setText(bean.getStoreIntroduce());
        }
        if (!TextUtils.isEmpty(bean.getPhoneNumber())){
            tvPhoneBuy.setText(bean.getPhoneNumber());
            }
        if (!TextUtils.isEmpty(bean.getAddress())){
            tvPhoneAdress.setText(bean.getAddress());
            }
        if (!TextUtils.isEmpty(bean.getBusLine())){
            tvJt.setText(bean.getBusLine());
            }
        if (!TextUtils.isEmpty(bean.getBusinessHours())){
            tvYysjBuy.setText(bean.getBusinessHours());
            }
        if (!TextUtils.isEmpty(bean.getCarPark())){
            tvDccBuy.setText(bean.getCarPark());
            }
        // zw_gou is the placeholder drawable for the image load.
        if (!TextUtils.isEmpty(bean.getImages())){
            ImageUtil.loadImg(ivBuyPic,bean.getImages(),R.drawable.zw_gou);
            }
        // Unlike the fields above, the name is set even when empty, which replaces the layout's
        // default title text.
        tv_title.setText(bean.getEntertainmentName());

    }
}
