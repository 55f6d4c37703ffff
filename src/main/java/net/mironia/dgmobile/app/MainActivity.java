/*
 * Main screen with four tab fragments in a ViewPager. The pager and a bottom RadioGroup keep each
 * other in step: a swipe checks a button, and a check moves the pager. Setup uploads or starts the
 * log, checks for an update and builds the pager. It also registers with ActivityUtil, asks for
 * location and storage permissions and runs BaseUtil.DataClean. The middle button opens
 * DgMainPopupWindow. Back shows a confirm dialog; confirming uploads the log and exits the app.
 */
package net.mironia.dgmobile.app;

import android.Manifest;
import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.OnClick;

import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpOptions;

import java.util.ArrayList;

import net.mironia.dgmobile.Adapter.MainFragmentPagerAdapter;
import net.mironia.dgmobile.R;
import net.mironia.dgmobile.app.fragment.DgMainPopupWindow;
import net.mironia.dgmobile.app.fragment.FragmentTabCreditTour;
import net.mironia.dgmobile.app.fragment.FragmentTabFind;
import net.mironia.dgmobile.app.fragment.FragmentTabHome;
import net.mironia.dgmobile.app.fragment.FragmentTabMe;
import net.mironia.dgmobile.extend.CustomDialog;
import net.mironia.dgmobile.extend.download.UpdateAppManager;
import net.mironia.dgmobile.util.ActivityUtil;
import net.mironia.dgmobile.util.BaseUtil;
import net.mironia.dgmobile.util.LogUtils;

/**
 * 主界面
 * ViewPager 切换四个fragment，底部中间按钮弹出菜单
 */
public class MainActivity extends BaseActivity {
    private UpdateAppManager manager;
    @Bind(R.id.rg_main)
    RadioGroup tabRadioGroup;
    @Bind(R.id.rb_main_tab_home)
    RadioButton rb_main_tab_home;
    @Bind(R.id.fl_main)
    ViewPager viewPager;
    /**
     * The order of this list sets the page index: 0 home, 1 credit tour, 2 find, 3 me. Both switch
     * blocks below rely on it.
     */
    private ArrayList<Fragment> fragmentList = new ArrayList<Fragment>();

    @Override
    protected int getLayoutResource() {
        return R.layout.main_tab;
    }

    @Override
    protected void onInitView() {
        LogUtils.initOrUploadLog(this);

        manager = new UpdateAppManager(this);
        manager.getUpdateMsg(1);

        initView();
        ActivityUtil.getInstance().addActivity(this);

        // The callback is null, so granted or denied permissions are not acted on here.
        Acp.getInstance(this).request(new AcpOptions.Builder()
                        .setPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .build()
                , null);

        BaseUtil.DataClean(mContext);

    }

    private void initView() {
        // The listener is set before rb_main_tab_home.setChecked(true), so that check also runs
        // setCurrentItem(0, false).
        tabRadioGroup.setOnCheckedChangeListener(new myCheckChangeListener());

        FragmentTabHome fragmentTabHome = new FragmentTabHome();
        FragmentTabCreditTour creditTourFragment = new FragmentTabCreditTour();
        FragmentTabFind discoveryFragment = new FragmentTabFind();
        FragmentTabMe meFragment = new FragmentTabMe();
        fragmentList.add(fragmentTabHome);
        fragmentList.add(creditTourFragment);
        fragmentList.add(discoveryFragment);
        fragmentList.add(meFragment);

        viewPager.setAdapter(new MainFragmentPagerAdapter(this.getSupportFragmentManager(), fragmentList));
        viewPager.setCurrentItem(0);
        // With four pages and a limit of 3, every fragment stays alive once created, so switching
        // tabs does not rebuild them.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setOnPageChangeListener(new myOnPageChangeListener());
        rb_main_tab_home.setChecked(true);

    }

    @OnClick(R.id.ll_main_tab_common)
    public void onClick() {
        // Nothing here keeps a reference to the popup.
        new DgMainPopupWindow(this, mCache);
    }

    private class myOnPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // Checking the button fires myCheckChangeListener, which sets the pager to the page it
            // is already on.
            switch (position) {
                case 0:
                    tabRadioGroup.check(R.id.rb_main_tab_home);
                    break;
                case 1:
                    tabRadioGroup.check(R.id.rb_main_tab_credit_tour);
                    break;
                case 2:
                    tabRadioGroup.check(R.id.rb_main_tab_find);
                    break;
                case 3:
                    tabRadioGroup.check(R.id.rb_main_tab_me);
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }

    private class myCheckChangeListener implements RadioGroup.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // A tap jumps straight to the page without the scroll animation: rb_main_tab_find goes
            // to page 2.
            switch (checkedId) {
                case R.id.rb_main_tab_home:
                    viewPager.setCurrentItem(0, false);
                    break;
                case R.id.rb_main_tab_credit_tour:
                    viewPager.setCurrentItem(1, false);
                    break;
                case R.id.rb_main_tab_find:
                    viewPager.setCurrentItem(2, false);
                    break;
                case R.id.rb_main_tab_me:
                    viewPager.setCurrentItem(3, false);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 实现返回键操作，弹出框确定则退出app
     */

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            CustomDialog.Builder builder = new CustomDialog.Builder(this);
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The log is handled first, then this activity leaves ActivityUtil's list
                    // before exitApp runs.
                    LogUtils.initOrUploadLog(MainActivity.this);
                    ActivityUtil.getInstance().deleteActivity(MainActivity.this);
                    ActivityUtil.getInstance().exitApp();
                    dialog.dismiss();
                }
            });
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
            // Returning true consumes the back press, so the activity is not finished unless the
            // user confirms.
            return true;
        }
        // Other keys (and a held back key's repeats) get the activity's default handling.
        return super.onKeyDown(keyCode, event);
    }

}
