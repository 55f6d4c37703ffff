/*
 * Form screen for filing a complaint. onInitView binds five input fields and two clickable
 * layouts, then sets this activity as their listener. Publishing checks the required fields and
 * the phone format, then sends everything through HttpUtil.loginPost together with the stored
 * account name. On a successful reply it shows a toast and closes. Cancel closes without sending.
 */
package net.mironia.dgmobile.ui.me;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSONObject;
import com.loopj.android.http.RequestParams;

import net.mironia.dgmobile.R;
import net.mironia.dgmobile.app.BaseActivity;
import net.mironia.dgmobile.http.HttpUtil;
import net.mironia.dgmobile.util.ActivityUtil;
import net.mironia.dgmobile.util.BaseUtil;
import net.mironia.dgmobile.util.DGHttpResponseHandler;
import net.mironia.dgmobile.util.SPUtils;

import org.apache.http.Header;

//填写投诉信息
public class MyComplaintAddActivity extends BaseActivity implements View.OnClickListener{

    public LinearLayout ll_my_complaint_publish;
    public LinearLayout ll_my_complaint_cancel;

    public EditText et_mycomplainer;//投诉对象
    public EditText et_mycomplain_reason;//投诉理由
    public EditText et_mycomplain_address;//投诉人地址
    private EditText et_mycomplain_phone;//电话
    /**
     * Email is optional. It is never checked for emptiness or format, and it is sent as typed,
     * possibly as an empty string.
     */
    private EditText et_mycomplain_email;//邮箱


    @Override
    protected int getLayoutResource() {
        return R.layout.my_complaints_add;
    }

    @Override
    protected void onInitView() {
        initView();
        setListener();
    }

    private void initView() {
        et_mycomplainer = (EditText) findViewById(R.id.et_mycomplainer);

        et_mycomplain_address = (EditText) findViewById(R.id.et_mycomplain_address);

        et_mycomplain_reason = (EditText) findViewById(R.id.et_mycomplain_reason);

        et_mycomplain_phone = (EditText) findViewById(R.id.et_mycomplain_phone);

        et_mycomplain_email = (EditText) findViewById(R.id.et_mycomplain_email);

        ll_my_complaint_publish = (LinearLayout) findViewById(R.id.ll_my_complaint_publish);
        ll_my_complaint_cancel = (LinearLayout) findViewById(R.id.ll_my_complaint_cancel);
    }

    private void setListener() {
        ll_my_complaint_publish.setOnClickListener(this);
        ll_my_complaint_cancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // There is no default branch, so clicks from any other view id are ignored.
        switch (v.getId()) {
            case R.id.ll_my_complaint_cancel:
                //取消 并且返回
                ActivityUtil.getInstance().deleteActivity(this);
                break;
            case R.id.ll_my_complaint_publish:
                //投诉
                addComplant();
                break;
        }
    }

    private void addComplant() {
        // Created before validation. When a check fails, it is dropped unused.
        RequestParams params = new RequestParams();

        // Values are not trimmed, so a field holding only spaces is not empty and passes the
        // checks below.
        String complainer = et_mycomplainer.getText().toString();
        String complain_reason = et_mycomplain_reason.getText().toString();
        String complain_address = et_mycomplain_address.getText().toString();
        String complain_phone = et_mycomplain_phone.getText().toString();
        String complain_email = et_mycomplain_email.getText().toString();

        // The first empty required field wins, giving a single toast per press. The order is
        // target, reason, address, phone.
        if (TextUtils.isEmpty(complainer)) {
            BaseUtil.toastShort("投诉对象不能为空");
        } else if (TextUtils.isEmpty(complain_reason)) {
            BaseUtil.toastShort("投诉理由不能为空");
        } else if (TextUtils.isEmpty(complain_address)) {
            BaseUtil.toastShort("地址不能为空");
        } else if (TextUtils.isEmpty(complain_phone)) {
            BaseUtil.toastShort("电话不能为空");
        } else {


            // 11 digits: a 1, then one of 7, 3, 5 or 8, then nine digits. 17012345678 passes,
            // while 16012345678 and a 10-digit number fail.
            String telRegex = "[1][7358]\\d{9}";

            if (!complain_phone.matches(telRegex)){
                BaseUtil.toastShort("联系电话格式不正确");
            } else {
                // The account name comes from the stored ACCOUNT preference, with "" when absent.
                params.put("clickTimuserName", SPUtils.get(mContext, "ACCOUNT", ""));
                params.put("enterpriseName", complainer);
                params.put("complaint", complain_reason);
                params.put("address", complain_address);
                params.put("complainantTel", complain_phone);
                params.put("complainantMailbox", complain_email);

                HttpUtil.loginPost("userComplaintController/app_AddComplaint.form", params, new DGHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                        if (statusCode == 200) {
                            JSONObject jo = JSONObject.parseObject(new String(responseBody));
                            // A reply without a success key, or with success false, shows nothing
                            // and leaves the form open so the user can retry.
                            if (jo.containsKey("success")) {
                                boolean success = jo.getBoolean("success");
                                if (success) {
                                    BaseUtil.toastShort("投诉成功");
                                    ActivityUtil.getInstance().deleteActivity(MyComplaintAddActivity.this);
                                }
                            }
                        }
                    }
                });
            }
        }
    }
}
