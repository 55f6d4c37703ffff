/*
 * Shows a full-screen popup over the main screen's common tab, holding a three-column grid of
 * shortcut items and a weather header. The constructor builds and shows the popup first and only
 * then requests the weather, because showWeather writes into the header views that initPopupWindow
 * looks up. A successful weather reply is stored in the shared ACache under app_getWeather, so a
 * later failed request can still fill the header from the last good reply. Tapping the close icon
 * dismisses the popup, and tapping a grid cell opens the screen matching its position.
 */
package net.mironia.dgmobile.app.fragment;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import net.mironia.dgmobile.R;
import net.mironia.dgmobile.bean.MianPopBean;
import net.mironia.dgmobile.http.HttpListener;
import net.mironia.dgmobile.http.HttpUtils;
import net.mironia.dgmobile.ui.common.CommonHireActivity;
import net.mironia.dgmobile.ui.common.CommonMedicalActivity;
import net.mironia.dgmobile.ui.common.CommonSGasActivity;
import net.mironia.dgmobile.ui.common.CommonStretchActivity;
import net.mironia.dgmobile.ui.common.CommonTicketActivity;
import net.mironia.dgmobile.ui.common.entity.Weather;
import net.mironia.dgmobile.util.ACache;
import net.mironia.dgmobile.util.ActivityUtil;
import net.mironia.dgmobile.util.DataProvider;
import net.mironia.dgmobile.util.ImageUtil;
import net.mironia.dgmobile.util.ScreenUtil;

/**
 * 主页面弹窗
 */
public class DgMainPopupWindow implements View.OnClickListener, RecyclerArrayAdapter.OnItemClickListener {
	/**
	 * The popup for this instance, created in initPopupWindow and dismissed by onClick.
	 */
	PopupWindow pop;
	ImageView imageView;
	RelativeLayout rl_common_up;
	/**
	 * translationY keyframes for a slide-in, filled once in initPopupWindow from bottom; top and
	 * bottom hold the ScreenUtil.dp2px results for 310 and 210.
	 */
	float[] animatorProperty = null;
	int top = 0;
	int bottom = 0;
	private RecyclerArrayAdapter readapter;
	private TextView tv_common_week;
	private TextView tv_common_temperature;
	private TextView tv_common_weather;
	private TextView tv_common_date;
	/**
	 * Shared cache that keeps the last successful weather reply for use when a request fails.
	 */
	public ACache mCache;
	/**
	 * Host screen, used to inflate the layout, anchor the popup and start the first grid item's
	 * activity.
	 */
	private Activity activity;

	public DgMainPopupWindow(Activity activity, ACache mCache) {
		this.mCache = mCache;
		this.activity = activity;
		initPopupWindow(activity);
		initWeather();
	}

	/**
	 * Inflates the layout and shows it at once, then binds the header views, fills the grid and
	 * spins the close icon.
	 */
	private void initPopupWindow(Activity activity) {
		LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View contentView = inflater.inflate(R.layout.app_common, null);
		pop = new PopupWindow(contentView,
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		pop.setFocusable(true);
		// Gives the popup a translucent dark backdrop across the whole screen.
		pop.setBackgroundDrawable(new ColorDrawable(0xb0000000));
		// Anchored to the main tab view with bottom gravity; because the popup matches the parent
		// in both directions, it covers the whole window.
		pop.showAtLocation((View) activity.findViewById(R.id.ll_main_tab_common), Gravity.BOTTOM, 0, 0);

		imageView = (ImageView) contentView.findViewById(R.id.ll_common_delete);
		imageView.setOnClickListener(this);
		EasyRecyclerView gv_common = (EasyRecyclerView) contentView.findViewById(R.id.gv_common);
		tv_common_week = (TextView) contentView.findViewById(R.id.tv_common_week);
		tv_common_date = (TextView) contentView.findViewById(R.id.tv_common_date);
		tv_common_temperature = (TextView) contentView.findViewById(R.id.tv_common_temperature);
		tv_common_weather = (TextView) contentView.findViewById(R.id.tv_common_weather);
		rl_common_up = (RelativeLayout) contentView.findViewById(R.id.rl_common_up);
		// True only on the first call, so the pixel sizes and keyframes are computed once per
		// instance.
		if (animatorProperty == null) {
			top = ScreenUtil.dp2px(activity, 310);
			bottom = ScreenUtil.dp2px(activity, 210);
			animatorProperty = new float[]{bottom, 60, -30, -30, 0};
		}
		// Every grid cell is a PersonViewHolder, and the items come from
		// DataProvider.getMianList().
		readapter = new RecyclerArrayAdapter(activity) {
			@Override
			public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
				return new PersonViewHolder(parent);
			}
		};
		gv_common.setAdapterWithProgress(readapter);
		// Three columns, so six items form two rows.
		gv_common.setLayoutManager(new GridLayoutManager(activity, 3));
		gv_common.setAdapter(readapter);
		readapter.addAll(DataProvider.getMianList());
		// Clicks arrive in onItemClick with the adapter position.
		readapter.setOnItemClickListener(this);
		// Turns the close icon from 0 to 135 degrees over 400 ms as the popup opens.
		ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(imageView, "rotation", 0, 135);
		objectAnimator.setDuration(400);
		objectAnimator.start();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.ll_common_delete:
				if (pop != null) {
					pop.dismiss();
				}
				break;
		}
	}
	
	/**
	 * On success the raw reply is cached before it is shown. On failure the cached reply is shown
	 * if one exists; otherwise the header keeps its layout defaults.
	 */
	private void initWeather() {
		HttpUtils.okpost("http://credit-service.example:18080/weatherController/app_getWeather.form", new HttpListener() {
			@Override
			public void onSucceed(String response) {
				mCache.put("app_getWeather", response);
				showWeather(response);
			}

			@Override
			public void onFailed(String response) {
				if (!TextUtils.isEmpty(mCache.getAsString("app_getWeather"))) {
					showWeather(mCache.getAsString("app_getWeather"));
				}
			}
		});
	}

	/**
	 * Parses the reply and fills the header with the condition text, report time, temperature with
	 * a degree sign, weekday name and a background matched to the condition.
	 */
	private void showWeather(String response) {
		Weather bean = JSON.parseObject(response, Weather.class);
		tv_common_weather.setText(bean.getObj().getWeather());
		tv_common_date.setText(bean.getObj().getReportTimeStr());
		tv_common_temperature.setText(bean.getObj().getTempErature() + "°");
		// The week field holds 1 to 7 for Monday to Sunday. Any other non-empty value shows 无, and
		// an empty value leaves the weekday text unchanged.
		if (!TextUtils.isEmpty(bean.getObj().week)) {
			String week = "无";
			switch (bean.getObj().week) {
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
			}
			tv_common_week.setText(week);
		}

		// The condition text is first reduced to a code, and the codes are then grouped into
		// backgrounds. For example, 小雨 gives 9, which falls in the rain group; text matching no
		// case keeps -1 and leaves the background as it was.
		int weatherCode = -1;
		switch (bean.getObj().getWeather()) {
			case "晴":
				weatherCode = 0;
				break;
			case "多云":
				weatherCode = 1;
				break;
			case "小雪":
				weatherCode = 2;
				break;
			case "中雪":
				weatherCode = 3;
				break;
			case "大雪":
				weatherCode = 4;
				break;
			case "雨加雪":
				weatherCode = 5;
				break;
			case "雨":
				weatherCode = 6;
				break;
			case "大雨":
				weatherCode = 7;
				break;
			case "暴雨":
				weatherCode = 8;
				break;
			case "小雨":
				weatherCode = 9;
				break;
			case "中雨":
				weatherCode = 10;
				break;
			case "雷阵雨":
				weatherCode = 11;
				break;
			case "阴":
				weatherCode = 12;
				break;
		}

		// Snow covers codes 2 to 5, rain covers 6 to 11 including thunderstorms, and 12 (阴) uses
		// the cloudy image.
		switch (weatherCode) {
			case 0:
				rl_common_up.setBackgroundResource(R.drawable.sunny);
				break;
			case 1:
				rl_common_up.setBackgroundResource(R.drawable.say);
				break;
			case 2:
			case 3:
			case 4:
			case 5:
				rl_common_up.setBackgroundResource(R.drawable.snow);
				break;
			case 6:
			case 7:
			case 8:
			case 9:
			case 10:
			case 11:
				rl_common_up.setBackgroundResource(R.drawable.rain);
				break;
			case 12:
				rl_common_up.setBackgroundResource(R.drawable.cloudy);
				break;
		}
	}

	@Override
	public void onItemClick(int position) {
		switch (position) {
			case 0:
				activity.startActivity(new Intent(activity, CommonTicketActivity.class));
				break;
			case 1:
				ActivityUtil.getInstance().changeActivity(CommonMedicalActivity.class, false, null);
				break;
			case 2:
				ActivityUtil.getInstance().changeActivity(CommonSGasActivity.class, false, null);
				break;
			case 3:
				ActivityUtil.getInstance().changeActivity(CommonHireActivity.class, false, null);
				break;
			case 4:
				ActivityUtil.getInstance().changeActivity(CommonStretchActivity.class, false, null);
				break;
		}
	}

	/**
	 * Binds one grid cell from the dggrid_common_item layout.
	 */
	public class PersonViewHolder extends BaseViewHolder<MianPopBean> {
		ImageView iv_item;
		TextView tv_item;
		RelativeLayout rl;

		public PersonViewHolder(ViewGroup parent) {
			super(parent, R.layout.dggrid_common_item);
			iv_item = $(R.id.iv_item);
			tv_item = $(R.id.tv_item);
			rl = $(R.id.rl);

		}

		@Override
		public void setData(MianPopBean item) {
			ImageUtil.loadImg(iv_item, item.getImage());
			tv_item.setText(item.id);
		}
	}

	/**
	 * Moves the view from its resting place to a translationY of next pixels over duration ms.
	 */
	private void _closeAnimation(View view, int duration, int next) {
		ObjectAnimator anim = ObjectAnimator.ofFloat(view, "translationY", new float[]{0, next});
		anim.setDuration(duration);
		anim.start();
	}


	/**
	 * Plays translationY through the given keyframes. With animatorProperty, the view starts
	 * bottom pixels down, passes 60 and -30, holds at -30 and settles at 0.
	 */
	private void _startAnimation(View view, int duration, float[] distance) {
		ObjectAnimator anim = ObjectAnimator.ofFloat(view, "translationY", distance);
		anim.setDuration(duration);
		anim.start();
	}


}
