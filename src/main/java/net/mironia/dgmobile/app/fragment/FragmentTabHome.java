/*
 * Builds the home tab, made of a three-page pager of credit lists under a tab strip, an image
 * banner and a scrolling strip of published news. onInitView shows a loading dialog and sets up
 * the pages. lazyFetchData then fills the banner and the news strip, each from its ACache entry
 * when one exists and otherwise from a network request whose good reply is cached for next time.
 * Failed requests fall back to the cache, and showBanner dismisses the loading dialog once it has
 * rows to show.
 */
package net.mironia.dgmobile.app.fragment;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;

import java.util.ArrayList;
import java.util.List;

import net.mironia.dgmobile.Adapter.FragmentTabHomeAdapter;
import net.mironia.dgmobile.R;
import net.mironia.dgmobile.app.LFragment;
import net.mironia.dgmobile.app.SearchActivity;
import net.mironia.dgmobile.extend.SVPLoadUtils;
import net.mironia.dgmobile.extend.banner.BnnerBean;
import net.mironia.dgmobile.extend.banner.CustomViewPageAdapter;
import net.mironia.dgmobile.extend.banner.CustomViewpager_home;
import net.mironia.dgmobile.http.Api;
import net.mironia.dgmobile.http.HttpListener;
import net.mironia.dgmobile.http.HttpUtils;
import net.mironia.dgmobile.ui.common.entity.NewsEntity;
import net.mironia.dgmobile.ui.home.BlackListTab;
import net.mironia.dgmobile.ui.home.KeepPromiseTab;
import net.mironia.dgmobile.ui.home.RedListTab;
import net.mironia.dgmobile.util.BaseUtil;
import net.mironia.dgmobile.util.LogUtils;
import net.mironia.dgmobile.util.UPMarqueeView;

public class FragmentTabHome extends LFragment {

	@Bind(R.id.tl_home)
	TabLayout tlHome;
	@Bind(R.id.main_vp)
	ViewPager viewPager;
	@Bind(R.id.upv_home_hot_news)
	UPMarqueeView upv_home_hot_news;
	@Bind(R.id.viewpager)
	CustomViewpager_home mViewpage;
	/**
	 * Page fragments and tabname labels line up by index.
	 */
	ArrayList<Fragment> dgfragments = new ArrayList<>();
	/**
	 * News rows fed to BaseUtil.setView; every call to init follows an addAll on this list.
	 */
	List<NewsEntity.RowsBean> data = new ArrayList<>();
	/**
	 * Views built from data and handed to the marquee.
	 */
	List<View> views = new ArrayList<>();
	List<String> tabname = new ArrayList<>();
	NewsEntity bean;
	private List<String> imageUrls = new ArrayList<>();

	@Override
	protected void lazyFetchData() {
		// A cached banner reply is used as it is and no request is made; only an empty cache
		// triggers loadCycle.
		String response = mCache.getAsString("goveoller_is");
		if (!TextUtils.isEmpty(response)) {
			bannerBean = JSON.parseObject(response, BnnerBean.class);
			showBanner(bannerBean);
		} else {
			loadCycle();
		}

		// News follows the same rule under its own cache key.
		String cachedNews = mCache.getAsString("home_governmentPublish");
		if (!TextUtils.isEmpty(cachedNews)) {
			bean = JSON.parseObject(cachedNews, NewsEntity.class);
			data.addAll(bean.getRows());
			init();
		} else {
			initdata();
		}
		// Dismissed right away, even while network requests are still pending. showBanner dismisses
		// it again when they finish.
		sVPLoadUtils.dismiss();
	}

	/**
	 * Loading dialog created in onInitView, so lazyFetchData relies on onInitView having run
	 * first.
	 */
	SVPLoadUtils sVPLoadUtils;

	@Override
	protected int getLayoutResource() {
		return R.layout.main_tab_home;
	}

	@Override
	protected void onInitView() {
		sVPLoadUtils = new SVPLoadUtils(mContext);
		// Shows 加载中... (loading) while the first data arrives.
		sVPLoadUtils.showWithStatus("加载中...");
		// Three pages, labelled credit enterprises, red list and black list.
		dgfragments.add(new KeepPromiseTab());
		dgfragments.add(new RedListTab());
		dgfragments.add(new BlackListTab());
		tabname.add("信用企业");
		tabname.add("信用红榜");
		tabname.add("信用黑榜");
		viewPager.setAdapter(new FragmentTabHomeAdapter(getChildFragmentManager(), dgfragments, tabname));
		tlHome.setupWithViewPager(viewPager);
		tlHome.setTabMode(TabLayout.MODE_FIXED);
		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageSelected(int position) {
				// Each of the three pages logs its own event name when selected.
				switch (position) {
					case 0:
						LogUtils.write(getActivity(), "creditEnterprise");
						break;
					case 1:
						LogUtils.write(getActivity(), "redEnterprise");
						break;
					case 2:
						LogUtils.write(getActivity(), "blackEnterprise");
						break;
				}
			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});

	}

	/**
	 * Requests banner data. On success the reply is parsed and shown; on failure the cached banner
	 * is shown if one exists.
	 */
	private void loadCycle() {
		HttpUtils.okpost(Api.governmentController, new HttpListener() {
			@Override
			public void onSucceed(String response) {
				// A reply that is not JSON is taken as a failed request; the fresh response replaces
				// the old entry only once it has parsed with rows.
				try {
					bannerBean = JSON.parseObject(response, BnnerBean.class);
				} catch (JSONException e) {
					onFailed(e.toString());
					return;
				}
				// If rows are missing, the cache keeps its old entry, and showBanner still runs
				// but shows nothing.
				if (bannerBean != null && bannerBean.getRows() != null) {
					mCache.remove("goveoller_is");
					mCache.put("goveoller_is", response);
				}
				showBanner(bannerBean);
			}

			@Override
			public void onFailed(String response) {
				String cachedBanner = mCache.getAsString("goveoller_is");
				if (!TextUtils.isEmpty(cachedBanner)) {
					bannerBean = JSON.parseObject(cachedBanner, BnnerBean.class);
					showBanner(bannerBean);
				}
			}
		});
	}

	/**
	 * The last banner data parsed, whether from the cache or the network.
	 */
	private BnnerBean bannerBean;

	/**
	 * Collects the non-empty image URLs and starts the banner. For example, rows with URLs a,
	 * empty and b give two images, and the indicator is updated with count 2 and index 0. With no
	 * bean or no rows, nothing is shown and the dialog stays up.
	 */
	private void showBanner(BnnerBean bean) {
		// Replaced on every call so that URLs never carry over from an earlier banner.
		imageUrls = new ArrayList<>();
		if (bean == null || bean.getRows() == null) {

		} else {
			for (int i = 0; i < bean.getRows().size(); i++) {
				if (!TextUtils.isEmpty(bean.getRows().get(i).getImageURL())) {
					imageUrls.add(bean.getRows().get(i).getImageURL());
				}
			}

			CustomViewPageAdapter adapter = new CustomViewPageAdapter(mContext, imageUrls, R.drawable.app_home_bg);
			mViewpage.updateIndicatorView(imageUrls.size(), 0);
			mViewpage.setAdapter(adapter);
			mViewpage.startScorll();
			sVPLoadUtils.dismiss();
		}
	}

	/**
	 * Logs the news event, builds the marquee views from data and bean, and hands them to the
	 * marquee.
	 */
	private void init() {
		LogUtils.write(getActivity(), "reDianFB");
		BaseUtil.setView(mContext, data, bean, views);
		upv_home_hot_news.setViews(views);
	}

	/**
	 * Requests the news list; a failure reuses the cached list if there is one.
	 */
	private void initdata() {
		HttpUtils.okpost(Api.home_governmentPublish, new HttpListener() {
			@Override
			public void onSucceed(String response) {
				// Cached only once it has parsed with rows, so a reply without rows is neither
				// shown nor read back at the next start; one that is not JSON is a failed request.
				try {
					bean = JSON.parseObject(response, NewsEntity.class);
				} catch (JSONException e) {
					onFailed(e.toString());
					return;
				}
				if (bean != null && bean.getRows() != null) {
					mCache.put("home_governmentPublish", response);
					data.addAll(bean.getRows());
					init();
				}
			}

			@Override
			public void onFailed(String response) {
				// Reached on a network failure or a non-JSON reply; with nothing cached, the strip
				// stays empty.
				String cachedNews = mCache.getAsString("home_governmentPublish");
				if (!TextUtils.isEmpty(cachedNews)) {
					bean = JSON.parseObject(cachedNews, NewsEntity.class);
					data.addAll(bean.getRows());
					init();
				}
			}
		});
	}

	@OnClick(R.id.iv_service)
	public void onClick() {
		startActivity(new Intent(mContext, SearchActivity.class));
	}
}
