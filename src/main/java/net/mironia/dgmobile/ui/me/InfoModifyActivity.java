/*
 * Screen for changing the signed-in account's password and contact email. onInitView binds the
 * views and then registers this activity as their click listener. The OK button runs save, which
 * checks the inputs locally and, only if every check passes, posts them to the server. A
 * successful reply clears stored preferences, opens LoginActivity and closes this screen. The
 * return link and the cancel button just close it.
 */
package net.mironia.dgmobile.ui.me;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSONObject;
import com.loopj.android.http.RequestParams;

import net.mironia.dgmobile.R;
import net.mironia.dgmobile.app.BaseActivity;
import net.mironia.dgmobile.app.LoginActivity;
import net.mironia.dgmobile.extend.AutoFillEmailEditText;
import net.mironia.dgmobile.http.HttpUtil;
import net.mironia.dgmobile.util.ActivityUtil;
import net.mironia.dgmobile.util.BaseUtil;
import net.mironia.dgmobile.util.DGHttpResponseHandler;
import net.mironia.dgmobile.util.SPUtils;

import org.apache.http.Header;

public class InfoModifyActivity extends BaseActivity implements View.OnClickListener{

    private LinearLayout ll_me_info_modify_return;
    private Button btn_info_modify_ok, btn_info_modify_cancel;

    private EditText et_enter_old_password,
            et_enter_new_password,
            et_enter_repeat_password;

    /**
     * Bound to the view with id et_regist_phonenumber. save accepts either an email address or an
     * 11-digit mobile number in it.
     */
    private AutoFillEmailEditText et_phone_email_password;


    @Override
    protected int getLayoutResource() {
        return R.layout.me_info_modify;
    }

    @Override
    protected void onInitView() {

        // initView must run first, because setListener dereferences the fields it assigns.
        // Reversing the order would throw a NullPointerException.
        initView();
        setListener();
    }

    private void initView() {
        ll_me_info_modify_return = (LinearLayout) findViewById(R.id.ll_me_info_modify_return);
        btn_info_modify_ok = (Button) findViewById(R.id.btn_info_modify_ok);
        btn_info_modify_cancel = (Button) findViewById(R.id.btn_info_modify_cancel);
        et_enter_old_password = (EditText) findViewById(R.id.et_enter_old_password);
        et_enter_new_password = (EditText) findViewById(R.id.et_enter_new_password);
        et_enter_repeat_password = (EditText) findViewById(R.id.et_enter_repeat_password);
        et_phone_email_password = (AutoFillEmailEditText) findViewById(R.id.et_regist_phonenumber);
    }

    private void setListener() {
        ll_me_info_modify_return.setOnClickListener(this);
        btn_info_modify_ok.setOnClickListener(this);
        btn_info_modify_cancel.setOnClickListener(this);
        // The four input fields also get this listener, but their ids fall to the default branch
        // of onClick, so clicking them does nothing.
        et_enter_old_password.setOnClickListener(this);
        et_enter_new_password.setOnClickListener(this);
        et_enter_repeat_password.setOnClickListener(this);
        et_phone_email_password.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_me_info_modify_return:
                //返回
                ActivityUtil.getInstance().deleteActivity(this);
                break;
            case R.id.btn_info_modify_ok:
                //保存
                save();
                break;
            case R.id.btn_info_modify_cancel:
                //取消返回
                ActivityUtil.getInstance().deleteActivity(this);
                break;
            default:
                break;
        }
    }

    private void save() {
        // Old, new and repeated passwords are all trimmed, so spaces at the ends do not count.
        String old_password = et_enter_old_password.getText().toString().trim();

        String new_password = et_enter_new_password.getText().toString().trim();

        String repeat_password = et_enter_repeat_password.getText().toString().trim();

        // Unlike the passwords, this value is not trimmed. A trailing space makes the regex check
        // below fail, because matches requires the whole string to match.
        String phone_email = et_phone_email_password.getText().toString();

        // Checks run in this order and stop at the first empty field, so only one toast is shown
        // per press.
        if (TextUtils.isEmpty(old_password)) {
            BaseUtil.toastShort("旧密码不能为空");
        } else if (TextUtils.isEmpty(new_password)) {
            BaseUtil.toastShort("新密码不能为空");
        } else if (TextUtils.isEmpty(repeat_password)) {
            BaseUtil.toastShort("重复密码不能为空");
        } else if (TextUtils.isEmpty(phone_email)) {
            BaseUtil.toastShort("邮箱不能为空");
        }else {

            String emailRegex = "\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*|([1][358]\\d{9})";

            // Compares the trimmed values, so "abc " and "abc" count as equal.
            if (!TextUtils.equals(new_password,repeat_password)) {
                BaseUtil.toastShort("两次密码必须一致");
            } else if (!phone_email.matches(emailRegex)){
                BaseUtil.toastShort("邮箱格式不正确");
            }else {
                RequestParams params = new RequestParams();
                // The account name comes from the stored ACCOUNT preference, with "" sent when
                // nothing is stored.
                params.put("loginName", SPUtils.get(mContext, "ACCOUNT", ""));
                params.put("oldPassword", old_password);
                params.put("newPassword", new_password);
                params.put("email", phone_email);
                HttpUtil.post("appUserController/app_updataUser.form", params, new DGHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                        if (statusCode == 200) {
                            // Only a 200 body is parsed; a reply without success counts as failed.
                            JSONObject jo = JSONObject.parseObject(new String(responseBody));
                            String msg = jo.getString("msg");
                            boolean success = jo.getBooleanValue("success");
                            if (success){
                                BaseUtil.toastShort(msg);
                                SPUtils.put(InfoModifyActivity.this, "LOGGIN", "no");
                                SPUtils.clear(InfoModifyActivity.this);
                                // LoginActivity is started before this screen is removed, so the
                                // user lands on the login page and must sign in with the new
                                // password.
                                startActivity(new Intent(InfoModifyActivity.this, LoginActivity.class));
                                ActivityUtil.getInstance().deleteActivity(InfoModifyActivity.this);
                            }else {
                                // Every reply with success false shows this same message, and the
                                // server's msg is ignored here.
                                BaseUtil.toastShort("旧密码输入错误");
                            }
                        }
                    }
                });
            }
        }
    }
}
