/*
 * Drives the "Me" tab: it shows the logged-in account or a login prompt, and routes taps on the
 * bound rows to the evaluation, complaint, profile-editing, version-check, about and logout
 * actions. Login state is the preference value LOGGIN, read on each tap and each refresh, with
 * "ok" meaning logged in; this class itself only ever writes "no", on logout. Every path to
 * LoginActivity uses request code 99, and onActivityResult refreshes the header when that code
 * comes back, so the text follows whatever the login screen stored. The header is filled through
 * lazyFetchData, while the update manager is created in onInitView.
 */
package net.mironia.dgmobile.app.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import net.mironia.dgmobile.R;
import net.mironia.dgmobile.app.LFragment;
import net.mironia.dgmobile.app.LoginActivity;
import net.mironia.dgmobile.extend.download.UpdateAppManager;
import net.mironia.dgmobile.ui.me.AboutUsActivity;
import net.mironia.dgmobile.ui.me.InfoModifyActivity;
import net.mironia.dgmobile.ui.me.MyComplaintActivity;
import net.mironia.dgmobile.ui.me.MyEvaluationActivity;
import net.mironia.dgmobile.util.ActivityUtil;
import net.mironia.dgmobile.util.BaseUtil;
import net.mironia.dgmobile.util.SPUtils;

public class FragmentTabMe extends LFragment implements View.OnClickListener {
    @Bind(R.id.imageView1)
    ImageView imageView1;
    @Bind(R.id.tv_me_login)
    TextView tv_me_login;
    @Bind(R.id.tv_me_info)
    TextView tv_me_info;
    @Bind(R.id.ll_me_login_text)
    LinearLayout ll_me_login_text;
    @Bind(R.id.ll_me_user_info)
    LinearLayout ll_me_user_info;
    @Bind(R.id.rl_me_my_evaluation)
    RelativeLayout rl_me_my_evaluation;
    @Bind(R.id.rl_me_my_complaint)
    RelativeLayout rl_me_my_complaint;
    @Bind(R.id.rl_me_info_modify)
    RelativeLayout rl_me_info_modify;
    @Bind(R.id.rl_me_my_version_update)
    RelativeLayout rl_me_my_version_update;
    @Bind(R.id.rl_me_about_me)
    RelativeLayout rl_me_about_me;
    @Bind(R.id.rl_me_my_quit)
    RelativeLayout rl_me_my_quit;
    @Bind(R.id.iv_service)
    ImageView iv_service;

    /**
     * The header is first filled here; initView is also rerun after logout and on results with
     * request code 99.
     */
    @Override
    protected void lazyFetchData() {
        initView();
    }

    /**
     * Used only by the version-update row; it stays null until onInitView runs, so that row
     * depends on onInitView having run first.
     */
    private UpdateAppManager manager;

    @Override
    protected int getLayoutResource() {
        return R.layout.main_tab_me;
    }

    @Override
    protected void onInitView() {
        // Needs the host activity, so it is built here rather than in a field initializer, where
        // getActivity() would still return null.
        manager = new UpdateAppManager(getActivity());
    }

    //设置登录信息
    private void initView() {
        // Any stored value other than the string "ok", including the empty default, counts as
        // logged out.
        if (SPUtils.get(getActivity(), "LOGGIN", "").equals("ok")) {
            // Prefixing "" turns whatever object get returns into a string, so the account shows
            // even if it was not stored as a String.
            tv_me_login.setText("" + SPUtils.get(getActivity(), "ACCOUNT", ""));
            // Cleared so the hint from the logged-out branch does not linger after login.
            tv_me_info.setText("");
        } else {
            tv_me_login.setText("点击登录");
            tv_me_info.setText("登录后可查看更多信息");
        }

        // Hidden on every refresh, whatever the login state.
        iv_service.setVisibility(View.GONE);

    }

    //点击事件
    @OnClick({R.id.ll_me_user_info, R.id.rl_me_my_evaluation, R.id.rl_me_my_complaint, R.id.rl_me_info_modify, R.id.rl_me_my_version_update, R.id.rl_me_about_me, R.id.rl_me_my_quit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_me_user_info:
                // Tapping the header opens login only when logged out; when logged in, the tap
                // does nothing.
                if (!SPUtils.get(getActivity(), "LOGGIN", "").equals("ok")) {
                    startActivityForResult(new Intent(getActivity(), LoginActivity.class), 99);
                }
                break;
            case R.id.rl_me_my_evaluation:
                // The evaluation, complaint and profile rows share one pattern: open the screen if
                // logged in, otherwise toast and open login with code 99 so the header refreshes
                // on return.
                if (SPUtils.get(getActivity(), "LOGGIN", "").equals("ok")){
                    Intent intent = new Intent(getActivity(), MyEvaluationActivity.class);
                    startActivity(intent);
                }else{
                    BaseUtil.toastShort("请先登录哦");
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivityForResult(intent, 99);
                }
                break;
            case R.id.rl_me_my_complaint://我的投诉
                if (SPUtils.get(getActivity(), "LOGGIN", "").equals("ok")) {
                    startActivity(new Intent(getContext(), MyComplaintActivity.class));
                } else {
                    BaseUtil.toastShort("请先登录哦");
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivityForResult(intent, 99);
                }
                break;
            case R.id.rl_me_info_modify: {
                if (SPUtils.get(getActivity(), "LOGGIN", "").equals("ok")) {
                    startActivity(new Intent(getContext(), InfoModifyActivity.class));
                } else {
                    BaseUtil.toastShort("请先登录哦");
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivityForResult(intent, 99);
                }
                break;
            }
            case R.id.rl_me_my_version_update://版本更新
                // Starts the update check through the manager created in onInitView; no login is
                // needed.
                manager.getUpdateMsg(0);
                break;
            case R.id.rl_me_about_me://关于我们
                // Unlike the other rows, this one goes through ActivityUtil rather than the
                // fragment's own startActivity, and needs no login.
                ActivityUtil.getInstance().changeActivity(AboutUsActivity.class,false,null);
                break;
            case R.id.rl_me_my_quit: {
                // Logout asks for confirmation only when logged in; otherwise it just shows a
                // toast.
                if (SPUtils.get(getActivity(), "LOGGIN", "").equals("ok")) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.MyAlertDialogStyle);
                    builder.setTitle("提示！");
                    builder.setMessage("是否退出登录!");
                    // The confirming label "确定" is attached with setNegativeButton, and "取消" with
                    // setPositiveButton and no listener, so tapping it only closes the dialog.
                    builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Writing "no" is enough to log out, since every check compares
                            // against "ok". initView then shows the logged-out header before login
                            // opens, and code 99 refreshes it again when login returns.
                            SPUtils.put(getActivity(), "LOGGIN", "no");
                            dialog.dismiss();
                            initView();
                            startActivityForResult(new Intent(getActivity(), LoginActivity.class), 99);
                        }
                    });
                    builder.setPositiveButton("取消", null);
                    builder.show();
                } else {
                    BaseUtil.toastShort("您还没有登录");
                }
                break;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the login request code triggers a refresh, and the result code is ignored, so a
        // cancelled login also re-reads LOGGIN.
        if (requestCode == 99) {
            initView();
        }
    }
}
