/*
 * Runs the registration screen: the user requests an SMS code, fills in the form, and SMSSDK
 * checks the code before the account is posted to the server and then logged in. initView wires
 * the buttons, styles the agreement text, initialises SMSSDK and registers a handler that starts
 * the send-code countdown on a completed event 2. regist validates the fields, registers
 * verifyHandler and submits the code; only a completed event 3 leads to the register request, and
 * its success calls login. onDestroy removes every SMSSDK handler.
 */
package net.mironia.dgmobile.app;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.alibaba.fastjson.JSONObject;
import com.zhy.http.okhttp.OkHttpUtils;

import net.mironia.dgmobile.R;
import net.mironia.dgmobile.bean.AppUser;
import net.mironia.dgmobile.http.Api;
import net.mironia.dgmobile.http.HttpUtils;
import net.mironia.dgmobile.util.ActivityUtil;
import net.mironia.dgmobile.util.BaseUtil;
import net.mironia.dgmobile.util.Configs;
import net.mironia.dgmobile.util.SPUtils;
import net.mironia.dgmobile.util.SnackbarUtils;

import okhttp3.Call;

/**
 * 注册页面
 */
public class RegistActivity extends BaseActivity {

    /**
     * These three are looked up by hand in initView rather than bound, so they stay null until
     * onInitView has run.
     */
    EditText et_regist_username, et_regist_password, et_regist_repeat_password;
    @Bind(R.id.et_regist_phonenumber)
    EditText et_regist_phonenumber;
    @Bind(R.id.et_regist_yzm)
    EditText etRegistYzm;
    @Bind(R.id.tv_zcxy)
    TextView tv_zcxy;
    @Bind(R.id.tv_send_code)
    TextView tvSendCode;
    /**
     * A message id matched only by handler below; it just has to differ from any other id sent to
     * that handler.
     */
    private final int FLUSH_UI = 110;

    int code;
    /**
     * The handler of the code last submitted; a new tap replaces it, so one verification registers once.
     */
    private EventHandler verifyHandler;

    @Override
    protected int getLayoutResource() {
        return R.layout.regist;
    }

    @Override
    protected void onInitView() {
        initView();
    }


    private void initView() {
        // Both the back area and the login link close this screen through ActivityUtil rather than
        // opening another one.
        findViewById(R.id.ll_me_regist_return).setOnClickListener(v -> ActivityUtil.getInstance().deleteActivity(this));
        findViewById(R.id.me_regist_login).setOnClickListener(v -> ActivityUtil.getInstance().deleteActivity(this));
        findViewById(R.id.btn_regist).setOnClickListener(v -> regist());
        et_regist_username = (EditText) findViewById(R.id.et_regist_username);
        et_regist_password = (EditText) findViewById(R.id.et_regist_password);
        et_regist_repeat_password = (EditText) findViewById(R.id.et_regist_repeat_password);
        // Styles the last eight characters of the agreement text at 13dp in blue. The span bounds
        // assume the text has at least eight characters; for example, a 20-character text gets
        // spans from 12 to 20.
        SpannableString spanString = new SpannableString(tv_zcxy.getText());
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(13, true);
        spanString.setSpan(sizeSpan, tv_zcxy.getText().length() - 8, tv_zcxy.getText().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanString.setSpan(new ForegroundColorSpan(Color.parseColor("#1871B0")), tv_zcxy.getText().length() - 8, tv_zcxy.getText().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_zcxy.setText(spanString);

        SMSSDK.initSDK(this, Configs.APPKEY, Configs.APPSECRET);
        EventHandler sendCodeHandler = new EventHandler() {

            @Override
            public void afterEvent(int event, int result, Object data) {

                // Only event 2 is acted on; any other event reaching this handler falls through
                // the switch untouched.
                switch (event) {
                    case 2:
                        // The countdown is posted to handler instead of started here, so
                        // BaseUtil.time runs on the looper that the activity's Handler was created
                        // on, whichever thread delivered afterEvent.
                        if (result == SMSSDK.RESULT_COMPLETE) {
                            //回调完成
                            handler.sendEmptyMessage(FLUSH_UI);
                            SnackbarUtils.Short(et_regist_password, "验证码发送成功").gravityFrameLayout(Gravity.TOP).show();
                        } else {
                            SnackbarUtils.Short(et_regist_password, "获取验证码失败").gravityFrameLayout(Gravity.TOP).show();
                        }
                        break;
                }

            }
        };
        SMSSDK.registerEventHandler(sendCodeHandler);

    }

    /**
     * Created together with the activity, so it is tied to that thread's looper; its only job is
     * to start the send-code timer on tvSendCode when FLUSH_UI arrives.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case FLUSH_UI:
                    BaseUtil.time(tvSendCode);
                    break;
            }
        }

    };

    /**
     * Checks the phone number and code first, then the username, password and repeat. It shows a
     * toast for the first empty or mismatched field and stops there; only when every check passes
     * is the code submitted.
     */
    private void regist() {
        final String username = et_regist_username.getText().toString().trim();
        final String password = et_regist_password.getText().toString().trim();
        final String phonenumber = et_regist_phonenumber.getText().toString();
        // The repeat is compared untrimmed against the trimmed password, so typing "abc " in both
        // fields compares "abc" with "abc " and shows the mismatch toast.
        String repeat_password = et_regist_repeat_password.getText().toString();
        String yzm = etRegistYzm.getText().toString().trim();

        if (TextUtils.isEmpty(phonenumber)) {
            BaseUtil.toastShort("手机号不能为空");
        } else if (TextUtils.isEmpty(yzm)) {
            BaseUtil.toastShort("验证码不能为空");
        } else {
            if (TextUtils.isEmpty(username)) {
                BaseUtil.toastShort("用户名不能为空");
            } else if (TextUtils.isEmpty(password)) {
                BaseUtil.toastShort("密码不能为空");
            } else if (TextUtils.isEmpty(repeat_password)) {
                BaseUtil.toastShort("重复密码不能为空");
            } else if (!TextUtils.equals(password, repeat_password)) {
                BaseUtil.toastShort("两次密码必须一致");
            } else {
                // The handler is swapped before submitVerificationCode, so the only listener for
                // this submission's event 3 is the one that holds the current username and
                // password.
                SMSSDK.unregisterEventHandler(verifyHandler);
                verifyHandler = new EventHandler() {

                    @Override
                    public void afterEvent(int event, int result, Object data) {
                        switch (event) {
                            case 3:
                                // It unregisters itself on the first event 3, success or failure,
                                // so a later code check is heard only after regist runs again.
                                SMSSDK.unregisterEventHandler(this);
                                if (result == SMSSDK.RESULT_COMPLETE) {
                                    //回调完成

                                    map.put("loginName", username);
                                    map.put("password", password);
                                    // The phone number fills both the email and the phoneNumber
                                    // parameters of the register request.
                                    map.put("email", phonenumber);
                                    map.put("phoneNumber", phonenumber);
                                    HttpUtils.okpost(Api.app_appRegister, map, new DGStringCallback() {
                                        @Override
                                        public void onError(Call call, Exception e, int id) {
                                            BaseUtil.toastShort("网络失败");
                                        }

                                        @Override
                                        public void onResponse(String response, int id) {
                                            // Any reply with success false is shown as a taken
                                            // username, whatever msg says; on success the server's
                                            // msg is shown and the same credentials are used to
                                            // log in.
                                            JSONObject jo = JSONObject.parseObject(response);
                                            boolean success = jo.getBooleanValue("success");
                                            String msg = jo.getString("msg");
                                            if (success) {
                                                BaseUtil.toastShort(msg);
                                                login(username, password);
                                            } else {
                                                BaseUtil.toastShort("用户名已存在");
                                            }
                                        }
                                    });

                                } else {
                                    SnackbarUtils.Short(et_regist_password, "验证失败").show();
                                }
                                break;
                        }

                    }
                };
                SMSSDK.registerEventHandler(verifyHandler);
                SMSSDK.submitVerificationCode("+86", phonenumber, yzm);
            }
        }
    }

    /**
     * Posts the credentials to the login API, tagged with this activity. On success it parses obj
     * into AppUser, saves LOGGIN as ok and the login name under ACCOUNT, opens MainActivity and
     * finishes this screen; otherwise it shows the server's msg.
     */
    public void login(final String account, final String password) {
        OkHttpUtils
                .post()
                .url(Api.app_appLogin)
                .addParams("loginName", account)
                .addParams("password", password)
                .tag(this)
                .build()
                .execute(new DGStringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        BaseUtil.toastShort("网络失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        JSONObject jo = JSONObject.parseObject(response);
                        String msg = jo.getString("msg");
                        boolean success = jo.getBooleanValue("success");
                        if (success) {
                            JSONObject obj = jo.getJSONObject("obj");
                            //用户数据
                            AppUser appUser = JSONObject.parseObject(obj.toJSONString(), AppUser.class);
                            SPUtils.put(mContext,"LOGGIN","ok");
                            SPUtils.put(mContext,"ACCOUNT", appUser.getLoginName().toString());

                            //启动主界面
                            ActivityUtil.getInstance().changeActivityVerifySesson(MainActivity.class, false, null);
                            RegistActivity.this.finish();

                        } else {
                            BaseUtil.toastShort(msg);
                        }
                    }
                });
    }

    /**
     * Requests an SMS code for the entered number with the +86 prefix. Only an empty field is
     * rejected here, and the outcome arrives through sendCodeHandler, not a return value.
     */
    @OnClick(R.id.tv_send_code)
    public void onClick() {
        if (TextUtils.isEmpty(et_regist_phonenumber.getText().toString())) {
            SnackbarUtils.Short(et_regist_password, "请输入正确的手机号").gravityFrameLayout(Gravity.TOP).show();
        } else {
            SMSSDK.getVerificationCode("+86", et_regist_phonenumber.getText().toString(), null);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes every SMSSDK handler, including any verifyHandler still waiting, so no callback
        // touches this activity's views after it is gone.
        SMSSDK.unregisterAllEventHandler();
    }
}
