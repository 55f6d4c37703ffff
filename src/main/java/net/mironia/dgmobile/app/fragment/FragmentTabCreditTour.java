/*
 * Hosts six category pages in a pager under a fixed tab strip, plus a search button. Its view
 * binder fills the tab and pager fields. lazyFetchData, an LFragment hook, then builds the pages,
 * pairs them with their labels and logs a named event when certain pages are selected. The search
 * icon opens SearchActivity.
 */
package net.mironia.dgmobile.app.fragment;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.Bind;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import net.mironia.dgmobile.Adapter.BaseFragmentAdapter;
import net.mironia.dgmobile.R;
import net.mironia.dgmobile.app.LFragment;
import net.mironia.dgmobile.app.SearchActivity;
import net.mironia.dgmobile.ui.creditTour.AmuseTab;
import net.mironia.dgmobile.ui.creditTour.BuyTab;
import net.mironia.dgmobile.ui.creditTour.FoodServiceTab;
import net.mironia.dgmobile.ui.creditTour.HotelTab;
import net.mironia.dgmobile.ui.creditTour.TrafficTab;
import net.mironia.dgmobile.ui.creditTour.TripTab;
import net.mironia.dgmobile.util.LogUtils;

public class FragmentTabCreditTour extends LFragment {

	@Bind(R.id.tl_credit_tour)
	TabLayout tlCreditTour;
	@Bind(R.id.vp_credit_tour)
	ViewPager vpCreditTour;
	/**
	 * Page fragments and tabName labels are matched by index, so both lists must be filled in the
	 * same order.
	 */
	private List<Fragment> dgfragments = new ArrayList<>();
	List<String> tabName = new ArrayList<>();

	@Override
	protected void lazyFetchData() {
		dgfragments.add(new FoodServiceTab());
		dgfragments.add(new HotelTab());
		dgfragments.add(new TrafficTab());
		dgfragments.add(new TripTab());
		dgfragments.add(new BuyTab());
		dgfragments.add(new AmuseTab());
		// Labels for the six pages in the order added above: eat, stay, travel, tour, shop, play.
		tabName.add("吃");
		tabName.add("住");
		tabName.add("行");
		tabName.add("游");
		tabName.add("购");
		tabName.add("娱");
		vpCreditTour.setAdapter(new BaseFragmentAdapter(getChildFragmentManager(), dgfragments, tabName));
		// A limit of 6 keeps all six pages alive, since at most five sit beside the current one.
		vpCreditTour.setOffscreenPageLimit(6);
		// Links the tabs to the pager so that selecting either one moves the other; fixed mode
		// shows all six tabs at once.
		tlCreditTour.setupWithViewPager(vpCreditTour);
		tlCreditTour.setTabMode(TabLayout.MODE_FIXED);
		vpCreditTour.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageSelected(int position) {
				// Only pages 0, 1, 4 and 5 log an event; selecting page 2 or 3 logs nothing.
				switch (position) {
					case 0:
						LogUtils.write(getActivity(), "canYin");
						break;
					case 1:
						LogUtils.write(getActivity(), "jiuDian");
						break;
					case 4:
						LogUtils.write(getActivity(), "XXYGouWu");
						break;
					case 5:
						LogUtils.write(getActivity(), "XYYYuLe");
						break;
				}
			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});

	}


	@Override
	protected int getLayoutResource() {
		return R.layout.main_tab_credit_tour;
	}

	@Override
	protected void onInitView() {

	}

	@OnClick(R.id.iv_service)
	public void onClick() {
		startActivity(new Intent(mContext, SearchActivity.class));
	}

	/**
	 * Left empty; this fragment makes no requests of its own.
	 */
	protected void onInitHttp(boolean IsNext) {

	}
}
