/*
 * Supplies fixed lists of beans, each pairing a drawable resource with a label, for the ad and
 * popup views. Each call builds a new ArrayList, so changes a caller makes to it do not reach the
 * next call.
 */
package net.mironia.dgmobile.util;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import net.mironia.dgmobile.R;
import net.mironia.dgmobile.bean.Ad;
import net.mironia.dgmobile.bean.MianPopBean;

/**
 * 广告工具类
 *
 * @param <T> 参数类型
 */
public class DataProvider<T> {
    /**
     * 获取AD资源文件
     *
     * @param context
     * @return
     */
    public static List<Ad> getAdList(Context context) {
        // Ten entries: the five financing types, each with its drawable, title and code, listed
        // twice in the same order.
        ArrayList<Ad> arr = new ArrayList<Ad>();
        arr.add(new Ad(R.drawable.app_credit_tour_fast_food, "短期融资债", "DQRZZ"));
        arr.add(new Ad(R.drawable.app_credit_tour_hot_pot, "中期票据", "ZQPJ"));
        arr.add(new Ad(R.drawable.app_credit_tour_special, "企业债券", "QYZQ"));
        arr.add(new Ad(R.drawable.app_credit_tour_exotic_cuisine, "公司债券", "GSZQ"));
        arr.add(new Ad(R.drawable.app_credit_tour_snack_food, "资产支持证券", "ZCZCZQ"));
        arr.add(new Ad(R.drawable.app_credit_tour_fast_food, "短期融资债", "DQRZZ"));
        arr.add(new Ad(R.drawable.app_credit_tour_hot_pot, "中期票据", "ZQPJ"));
        arr.add(new Ad(R.drawable.app_credit_tour_special, "企业债券", "QYZQ"));
        arr.add(new Ad(R.drawable.app_credit_tour_exotic_cuisine, "公司债券", "GSZQ"));
        arr.add(new Ad(R.drawable.app_credit_tour_snack_food, "资产支持证券", "ZCZCZQ"));
        return arr;
    }

    /**
     * 动态广告图片
     *
     * @return 图片
     */
    public static List<MianPopBean> getMianList() {
        // Five entries, each a drawable paired with a category label, in the order they are added.
        ArrayList<MianPopBean> arr = new ArrayList<MianPopBean>();
        arr.add(new MianPopBean(R.drawable.app_ticket, "票务"));
        arr.add(new MianPopBean(R.drawable.app_medical, "医疗"));
        arr.add(new MianPopBean(R.drawable.app_gas_station, "加油站"));
        arr.add(new MianPopBean(R.drawable.app_car_rent_point, "租车点"));
        arr.add(new MianPopBean(R.drawable.app_event, "活动"));
        return arr;
    }

}
