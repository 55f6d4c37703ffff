/*
 * Government tab that hosts three child fragments in a ViewPager, with a row of three tab headers
 * and a sliding underline image beneath them. Tapping header i jumps the pager to page i, and
 * while pages scroll, the underline's left margin follows the pager position. initView must run
 * before the adapter is built, because it fills dgfragments, the list the adapter is given.
 * initTabLine sizes the underline to one third of the screen width, and the scroll listener relies
 * on that same screenWidth value.
 */
package net.mironia.dgmobile.app.fragment;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.mironia.dgmobile.R;
import net.mironia.dgmobile.app.DGApplication;
import net.mironia.dgmobile.app.DGFragmentAdapter;
import net.mironia.dgmobile.extend.shufflingview.CycleViewPager;
import net.mironia.dgmobile.extend.shufflingview.entity.ADInfo;
import net.mironia.dgmobile.ui.government.HotNewsTab;
import net.mironia.dgmobile.ui.government.PoliciesRegulationsTab;
import net.mironia.dgmobile.ui.government.RegulatoryDisclosureTab;
import net.mironia.dgmobile.util.BaseUtil;

/**
 * @类描述 政务Fragment
 */
public class FragmentTabGovernment extends Fragment{

	private View fragmentTabGovernmentView;
	private ViewPager viewPager;
	private TextView tv_gov_hot_news, tv_gov_policies_regulations, tv_gov_regulatory_disclosure;
	private LinearLayout ll_gov_hot_news, ll_gov_policies_regulations, ll_gov_regulatory_disclosure;
	private List<Fragment> dgfragments = new ArrayList<Fragment>();
	private Resources res;
	private DGFragmentAdapter dgFragmentAdapter;
    private ImageView mTabLine;//Tab底部的图片
    private int screenWidth;//手机分辨率的宽度
    
	//轮播相关
	private CycleViewPager.ImageCycleViewListener mAdCycleViewListener = new CycleViewPager.ImageCycleViewListener() {
		@Override
		public void onImageClick(ADInfo info, int position, View imageView) {
			BaseUtil.toastShort("点了第" + position + "个图片" +",网站url是:"+ info.getContent());
		}
	};
	
	@Override
	public View onCreateView(LayoutInflater inflater,
			@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		fragmentTabGovernmentView = inflater.inflate(R.layout.main_tab_government, null);
		initView();
		viewPager = (ViewPager) fragmentTabGovernmentView.findViewById(R.id.vp_gov);
		res = getResources();
		dgFragmentAdapter = new DGFragmentAdapter(getChildFragmentManager(), dgfragments);
		viewPager.setAdapter(dgFragmentAdapter);
		viewPager.setOnPageChangeListener(new TabOnPageChangeListener());
		initTabLine();
		return fragmentTabGovernmentView;
	}

	private void initView(){
		tv_gov_hot_news = (TextView) fragmentTabGovernmentView.findViewById(R.id.tv_gov_hot_news);
		tv_gov_policies_regulations = (TextView) fragmentTabGovernmentView.findViewById(R.id.tv_gov_policies_regulations);
		tv_gov_regulatory_disclosure = (TextView) fragmentTabGovernmentView.findViewById(R.id.tv_gov_regulatory_disclosure);
		ll_gov_hot_news = (LinearLayout) fragmentTabGovernmentView.findViewById(R.id.ll_gov_hot_news);
		ll_gov_policies_regulations = (LinearLayout) fragmentTabGovernmentView.findViewById(R.id.ll_gov_policies_regulations);
		ll_gov_regulatory_disclosure = (LinearLayout) fragmentTabGovernmentView.findViewById(R.id.ll_gov_regulatory_disclosure);
		// Cleared first so that a recreated view does not append a second set of three pages to
		// the list the new adapter receives.
		dgfragments.clear();
		dgfragments.add(new HotNewsTab());
		dgfragments.add(new PoliciesRegulationsTab());
		dgfragments.add(new RegulatoryDisclosureTab());
		// Header indexes must match the fragment order above: 0 is hot news, 1 is policies and 2
		// is disclosure.
		ll_gov_hot_news.setOnClickListener(new TabOnClickListener(0));
		ll_gov_policies_regulations.setOnClickListener(new TabOnClickListener(1));
		ll_gov_regulatory_disclosure.setOnClickListener(new TabOnClickListener(2));

	}

	/**
	 * 初始化Tab的位图
	 */
	private void initTabLine() {
		mTabLine = (ImageView) fragmentTabGovernmentView.findViewById(R.id.iv_gov_tabline);
		DisplayMetrics outMetrics = new DisplayMetrics();

		// Reads the screen width through the application's current activity rather than through
		// the fragment's own host.
		DGApplication.getInstance().getCurrentActivity().getWindow().getWindowManager().getDefaultDisplay().getMetrics(outMetrics);

		screenWidth = outMetrics.widthPixels;
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mTabLine.getLayoutParams();
		// Gives one third of the width per tab. For example, a 1080-pixel screen gives a 360-pixel
		// underline.
		lp.width = screenWidth / 3;
		mTabLine.setLayoutParams(lp);
	}
	
	/**
	 * Holds a fixed page index, from 0 to 2, that is passed straight to the pager on every click.
	 */
	public class TabOnClickListener implements View.OnClickListener {
		private int index = 0;

		public TabOnClickListener(int i) {
			index = i;
		}

		public void onClick(View v) {
			viewPager.setCurrentItem(index);
		}

	}

	public class TabOnPageChangeListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			/**
			 * 利用current item的位置和偏离量定位底部横线的位置
			 */
			LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mTabLine.getLayoutParams();
			// Position plus offset is a fractional page index. For example, page 1 half-scrolled
			// on a 1080-pixel screen gives (1 + 0.5) * 1080 / 3 = 540 pixels.
			lp.leftMargin = (int) ((position + positionOffset) * screenWidth / 3.0f);
			mTabLine.setLayoutParams(lp);
		}

		@Override
		public void onPageScrollStateChanged(int state) {

		}

		/**
		 * Left empty; the underline moves only through onPageScrolled.
		 */
		@Override
		public void onPageSelected(int position) {

		}
	}
}
