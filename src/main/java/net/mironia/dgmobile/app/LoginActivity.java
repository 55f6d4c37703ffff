/*
 * Login screen. login(View) checks that neither field is empty and posts both values to
 * Api.app_appLogin. On success it reads "obj" into an AppUser, saves a login flag and the account
 * name with SPUtils, and finishes. On failure it shows the server's msg and clears the password.
 * Tapping iv_wx asks UMShareAPI for WeChat platform info. The result comes back through
 * onActivityResult to authListener. regist opens RegistActivity.
 */
package net.mironia.dgmobile.app;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.socks.library.KLog;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.Map;

import net.mironia.dgmobile.R;
import net.mironia.dgmobile.bean.AppUser;
import net.mironia.dgmobile.extend.StatusBarUtil;
import net.mironia.dgmobile.http.Api;
import net.mironia.dgmobile.util.ActivityUtil;
import net.mironia.dgmobile.util.BaseUtil;
import net.mironia.dgmobile.util.SPUtils;

import okhttp3.Call;

/**
 * 登陆界面
 */
public class LoginActivity extends BaseActivity {
    @Bind(R.id.et_login_user)
    EditText loginName;
    @Bind(R.id.et_login_passwd)
    EditText password;

    @Override
    protected int getLayoutResource() {
        // Sets the translucent status bar as a side effect of supplying the layout id.
        StatusBarUtil.setTranslucent(this);
        return R.layout.login;
    }

    @Override
    protected void onInitView() {
    }

    public void regist(View v) {
        ActivityUtil.getInstance().changeActivity(RegistActivity.class, false, null);
    }

    public void login(View v) {
        //判断账号密码
        if (TextUtils.isEmpty(loginName.getText().toString()) || TextUtils.isEmpty(password.getText().toString())) {
            BaseUtil.toastShort("请输入账号或密码");
        } else {
            OkHttpUtils
                    .post()
                    .url(Api.app_appLogin)
                    .addParams("loginName", loginName.getText().toString())
                    .addParams("password", password.getText().toString())
                    .tag(this)
                    .build()
                    .execute(new DGStringCallback() {

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // Every network failure gives the same toast, and the fields are left
                            // as they were.
                            BaseUtil.toastShort("网络失败");
                        }

                        // 判断返回的用户信息储存至appUser
                        @Override
                        public void onResponse(String response, int id) {
                            JSONObject jo = JSONObject.parseObject(response);
                            String msg = jo.getString("msg");
                            boolean success = jo.getBoolean("success");
                            if (success) {
                                JSONObject obj = jo.getJSONObject("obj");
                                AppUser appUser = JSONObject.parseObject(obj.toJSONString(), AppUser.class);
                                // Only the "LOGGIN" flag and the login name are saved; the rest of
                                // AppUser is dropped when this callback returns.
                                SPUtils.put(mContext, "LOGGIN", "ok");
                                SPUtils.put(mContext, "ACCOUNT", appUser.getLoginName().toString());
                                finish();
                            } else {
                                BaseUtil.toastShort(msg);
                                // The login name is kept; the password is cleared and focused so
                                // the user can retype it.
                                password.setText("");
                                password.requestFocus();
                            }
                        }
                    });

        }
    }

    /**
     * The three other callbacks are empty, so a failed or cancelled WeChat authorization gives the
     * user no feedback.
     */
    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // 只记录字段名，不记录令牌等值
            String keyNames = "";
            for (String key : data.keySet()) {
                // Each key ends with a newline: keys "a" and "b" log as "a\nb\n".
                keyNames = keyNames + key + "\n";
            }
            KLog.d(keyNames);
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {

        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {

        }

    };

    @OnClick(R.id.iv_wx)
    public void onClick() {
        // The result reaches authListener only after the activity result is passed on in
        // onActivityResult below.
        UMShareAPI.get(mContext).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, authListener);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without passing the result to UMShareAPI, the WeChat request never completes and
        // authListener is not called.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
