/*
 * Lets the user post a rating and up to four tags as a comment. On start it maps the intent's
 * tagtype to a tag category, fetches that category's tags into the flow layout, and records the
 * rating as it changes. Each tag click rebuilds a comma-joined label string from the checked
 * positions. Publish checks that string and the rating, then posts the account, score, labels and
 * the Configs.RegisterID object id. It closes the page when the server reports success.
 */
package net.mironia.dgmobile.ui.me;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.loopj.android.http.RequestParams;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

import net.mironia.dgmobile.R;
import net.mironia.dgmobile.app.BaseActivity;
import net.mironia.dgmobile.bean.TagBean;
import net.mironia.dgmobile.extend.ratingbar.RatingBar;
import net.mironia.dgmobile.extend.tagselection.FlowlayoutTags;
import net.mironia.dgmobile.http.Api;
import net.mironia.dgmobile.http.HttpListener;
import net.mironia.dgmobile.http.HttpUtil;
import net.mironia.dgmobile.http.HttpUtils;
import net.mironia.dgmobile.util.ActivityUtil;
import net.mironia.dgmobile.util.BaseUtil;
import net.mironia.dgmobile.util.Configs;
import net.mironia.dgmobile.util.DGHttpResponseHandler;
import net.mironia.dgmobile.util.SPUtils;

import org.apache.http.Header;

public class MyEvaluationAddActivity extends BaseActivity implements View.OnClickListener{


    @Bind(R.id.fl_red2)
    FlowlayoutTags flred2;
    @Bind(R.id.ll_me_my_evaluation_cencel)
    LinearLayout ll_me_my_evaluation_cencel;
    @Bind(R.id.ll_me_my_evaluation_publish)
    LinearLayout ll_me_my_evaluation_publish;
    public RatingBar mRatingBar;
    /**
     * Names of the checked tags, each followed by a comma, rebuilt on every tag click. An empty
     * string means nothing is chosen.
     */
    public String selectLable ="";
    /**
     * Last rating from the rating bar. It stays 0 until the user rates, which publish treats as no
     * rating.
     */
    public float RatingNum;
    TagBean tagBean;
    /**
     * Tag names in server row order, passed to the flow layout so that its indexes match tagBean's
     * rows.
     */
    List TagList = new ArrayList();
    String tagtype;
    @Override
    protected int getLayoutResource() {
        // Read from the intent here so initTagSelection can map it. It is null when the extra is
        // missing, which selects creditEnterprise.
        tagtype = getIntent().getStringExtra("tagtype");
        return R.layout.my_evaluation_add;
    }

    @Override
    protected void onInitView() {
        initTagSelection();
        initRatingBar();
        setListener();
    }

    private void setListener() {
        ll_me_my_evaluation_cencel.setOnClickListener(this);
        ll_me_my_evaluation_publish.setOnClickListener(this);
    }


    private void initRatingBar() {
        mRatingBar = (RatingBar) findViewById(R.id.ratingbar);
        mRatingBar.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float RatingCount) {
                RatingNum=RatingCount;
            }
        });
    }
    /**
     * Fills the inherited params with the tag category: null or empty gives creditEnterprise, "2"
     * gives travelAgency and "3" gives villageTour. Any other value adds no tagType before the
     * request.
     */
    private void initTagSelection() {
        if (TextUtils.isEmpty(tagtype)) {
            params.put("tagType", "creditEnterprise");
        } else {
            switch (tagtype) {
                case "2":
                    params.put("tagType", "travelAgency");
                    break;
                case "3":
                    params.put("tagType", "villageTour");
                    break;
            }

        }
        KLog.json(tagtype);
        HttpUtils.okpost(Api.tagPublish, params, new HttpListener() {
            @Override
            public void onSucceed(String response) {
                tagBean = JSON.parseObject(response, TagBean.class);
                // Tag names are copied in the order of the rows, so a checked index from the
                // layout matches the same row in tagBean.
                for (int i=0;i<tagBean.getRows().size();i++){
                    TagList.add(tagBean.getRows().get(i).getTagName());
                }
                refreshCategorys(flred2, TagList);
            }

            @Override
            public void onFailed(String response) {

            }
        });
        // Each click discards the old label string and joins the names at all checked positions.
        // With indexes 0 and 2 checked among tags A, B and C it becomes "A,C,".
        flred2.setOnTagClickListener(new FlowlayoutTags.OnTagClickListener() {
            @Override
            public void onTagClick(String tag) {
                ArrayList<Integer> tagList = flred2.getCheckedTagsIndexArrayList();
                selectLable = "";
                for(int i=0;i<tagList.size();i++){
                    selectLable=selectLable+tagBean.getRows().get(tagList.get(i)).getTagName()+",";
                }
                selectLable = selectLable.substring(0, selectLable.length());
            }
        });
    }
    /**
     * Removes the existing tag views before setting the new list, so calling it again does not
     * stack tags.
     */
    public void refreshCategorys(FlowlayoutTags flowlayoutTags, List list) {
        flowlayoutTags.removeAllViews();
        flowlayoutTags.setTags(list);
        flowlayoutTags.setTagsUncheckedColorAnimal(false);
    }
    @Override
    public void onClick(View v) {
        // Cancel closes the page through ActivityUtil without posting, and publish runs the checks
        // below.
        switch (v.getId()){
            case R.id.ll_me_my_evaluation_cencel:
                ActivityUtil.getInstance().deleteActivity(this);
                break;
            case R.id.ll_me_my_evaluation_publish:
                publish();
                break;
        }
    }

    private void publish() {
        // Checks run in order and stop at the first failure. String.split drops the trailing empty
        // piece, so "A,B,C,D," counts 4 and passes, while five tags count 5 and are rejected.
        if(TextUtils.isEmpty(selectLable)){
            BaseUtil.toastShort("请选择标签");
        }else if(RatingNum==0){
            BaseUtil.toastShort("请选择评分");
        }else if(selectLable.split(",").length > 4){
            BaseUtil.toastShort("标签最多选择四个");
        } else {
            // A new local RequestParams, separate from the inherited params used for the tag
            // request.
            RequestParams params  = new RequestParams();

            //用户名
            params.put("clickTimuserName", SPUtils.get(mContext,"ACCOUNT",""));

            //评论评分
            params.put("commemtScore", Float.valueOf(RatingNum));

            //评论内容
            params.put("commemt",  selectLable);

            //评论对象
            params.put("objectId", Configs.RegisterID);

            HttpUtil.loginPost("userCommentController/app_datagrid_add.form", params, new DGHttpResponseHandler(){
                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                    // Responses with any status other than 200 are ignored and show no message.
                    if(statusCode == 200){
                        //成功或失败
                        boolean success = false;
                        // Defaults apply when the JSON lacks a key: a missing success counts as
                        // failure, and a missing msg shows this fixed failure text.
                        String msg = "评论失败";

                        JSONObject jo = JSONObject.parseObject(new String(responseBody));
                        if(jo.containsKey("success")) {
                            success = jo.getBoolean("success");
                        }

                        if(jo.containsKey("msg")) {
                            msg = jo.getString("msg");
                        }

                        // The server's message is shown in both cases, and only on success is the
                        // page closed.
                        if(success){
                            ActivityUtil.getInstance().deleteActivity(MyEvaluationAddActivity.this);
                            BaseUtil.toastShort(msg);
                        }else {
                            BaseUtil.toastShort(msg);
                        }
                    }
                }
            });
        }
    }
}
