/*
 * Shows the details of one shopping row passed in the intent under "buy". All text views are set
 * unconditionally from the row. The comma-separated label string becomes one inflated TextView per
 * label inside a FlowLayout, and the layout is hidden when there are no labels.
 */
package net.mironia.dgmobile.ui.creditTour.activity;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import net.mironia.dgmobile.R;
import net.mironia.dgmobile.app.BaseActivity;
import net.mironia.dgmobile.extend.FlowLayout;
import net.mironia.dgmobile.ui.common.entity.newShopping;
import net.mironia.dgmobile.util.ImageUtil;

public class BuyActivity extends BaseActivity {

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
    @Bind(R.id.fl_buy)
    FlowLayout flBuy;
    newShopping.RowsBean bean;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Override
    protected int getLayoutResource() {
        return R.layout.activity_buy;
    }

    @Override
    protected void onInitView() {
        getToolbarTitle().setText("购");
        // Precondition: the intent must carry a newShopping.RowsBean under "buy"; the lines below
        // use it without a null check.
        bean = (newShopping.RowsBean) getIntent().getSerializableExtra("buy");
        tvBuyDesc.setText(bean.getStoreIntroduce());
        tvPhoneBuy.setText(bean.getPhoneNumber());
        tvPhoneAdress.setText(bean.getAddress());
        tvJt.setText(bean.getBusLine());
        tvYysjBuy.setText(bean.getOpenTime());
        tvDccBuy.setText(bean.getParkInfo());
        tv_title.setText(bean.getStoreName());
        ImageUtil.loadImg(ivBuyPic,bean.getShoppingImages(),R.drawable.zw_gou);
        LayoutInflater inflater = LayoutInflater.from(mContext);
        if (!TextUtils.isEmpty(bean.getLabelValue())){
            // For example, "a,b" yields two labels. String.split also drops trailing empty pieces,
            // so "a,b," gives two labels as well.
            String[] split = bean.getLabelValue().split(",");
            for (int i = 0; i < split.length; i++) {
                // Inflating with flBuy as the parent but attachToRoot false gives the label
                // flBuy's layout params; addView then attaches it.
                TextView tv = (TextView) inflater.inflate(R.layout.app_label_tv, flBuy, false);
                tv.setText(split[i]);
                flBuy.addView(tv);
            }
        }else{
            // An empty or null label string hides the whole flow layout instead of showing an
            // empty row.
            flBuy.setVisibility(View.GONE);
        }


    }
}
