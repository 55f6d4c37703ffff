/*
 * RecyclerView adapter that shows one evaluation per row from a list handed in by the caller.
 * onCreateViewHolder inflates the row layout and wraps it in a ViewHodle, whose fields ButterKnife
 * fills. onBindViewHolder then copies the bean at that position into the holder: name, time, a
 * star score with its text, and one label chip per comma-separated comment. Rows are recycled, so
 * each bind fully resets the chip container.
 */
package net.mironia.dgmobile.ui.me.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import net.mironia.dgmobile.R;
import net.mironia.dgmobile.extend.FlowLayout;
import net.mironia.dgmobile.extend.ratingbar.RatingBar;
import net.mironia.dgmobile.ui.me.entity.MepjEntity;

public class MepjAdapter extends RecyclerView.Adapter<MepjAdapter.ViewHodle> {
    /**
     * The constructor replaces this empty list with the caller's list, so later changes to that
     * list show after a notify call.
     */
    private List<MepjEntity.RowsBean> list = new ArrayList<MepjEntity.RowsBean>();
    Context context;

    /**
     * The raw List must hold MepjEntity.RowsBean items; onBindViewHolder casts each element it
     * reads.
     */
    public MepjAdapter(Context context,List list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHodle onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_my_evaluation, parent, false);
        return new ViewHodle(v);
    }

    @Override
    public void onBindViewHolder(ViewHodle holder, int position) {
        MepjEntity.RowsBean bean = list.get(position);
        holder.tvMyEvaluationName.setText(bean.getEnterpriseName());
        // An empty or null time shows a fixed placeholder instead of a blank cell.
        if (TextUtils.isEmpty(bean.getCommentTime_str())) {
            holder.tvMyEvaluationTime.setText("无");
        }else {
            holder.tvMyEvaluationTime.setText(bean.getCommentTime_str());
        }
        // The score string drives both the stars and the text, e.g. "4.5" gives 4.5 stars and the
        // label "4.5"; a non-numeric score throws here.
        holder.rbMyEvaluationScore.setStar(Float.parseFloat(bean.getCommemtScore()));
        holder.tvMyEvaluationScore.setText(bean.getCommemtScore());
        LayoutInflater inflater = LayoutInflater.from(context);
        // A comment of "a,b" yields two chips; an empty comment still yields one empty chip.
        String[] labels = bean.getCommemt().split(",");
        // Clearing first is needed because a recycled holder still holds the previous row's chips,
        // which would otherwise stack up.
        holder.flRedListDetailUp.removeAllViews();
        for (int h = 0; h < labels.length; h++) {
            // attachToRoot is false so the chip gets the FlowLayout's layout params but is added
            // explicitly below.
            LinearLayout linearLayout = (LinearLayout) inflater.inflate(R.layout.label, holder.flRedListDetailUp, false);
            TextView tv = (TextView) linearLayout.findViewById(R.id.tv_label);
            tv.setText(labels[h]);
            holder.flRedListDetailUp.addView(linearLayout);
        }
        // The bound bean is kept on the row view for code that reads the tag later.
        holder.itemView.setTag(bean);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHodle extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_my_evaluation_time)
        TextView tvMyEvaluationTime;
        @Bind(R.id.tv_my_evaluation_name)
        TextView tvMyEvaluationName;
        @Bind(R.id.rb_my_evaluation_score)
        RatingBar rbMyEvaluationScore;
        @Bind(R.id.tv_my_evaluation_score)
        TextView tvMyEvaluationScore;
        @Bind(R.id.fl_red_list_detail_up)
        FlowLayout flRedListDetailUp;

        public ViewHodle(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
