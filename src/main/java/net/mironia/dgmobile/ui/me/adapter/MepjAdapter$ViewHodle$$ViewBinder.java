/*
 * Binds the five view fields of a MepjAdapter.ViewHodle to the children of its item view and
 * clears them again. bind finds each id under source through the finder, which fails with the
 * quoted field name when a required view is absent, then casts it to the field's type. unbind
 * nulls the same five fields so the holder drops its references to the views.
 */
package net.mironia.dgmobile.ui.me.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.mironia.dgmobile.R;
import net.mironia.dgmobile.extend.FlowLayout;
import net.mironia.dgmobile.extend.ratingbar.RatingBar;

public class MepjAdapter$ViewHodle$$ViewBinder<T extends MepjAdapter.ViewHodle> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // The description string is only used to name the field in a failure message.
    view = finder.findRequiredView(source, R.id.tv_my_evaluation_time, "field 'tvMyEvaluationTime'");
    target.tvMyEvaluationTime = finder.castView(view, R.id.tv_my_evaluation_time, "field 'tvMyEvaluationTime'");
    view = finder.findRequiredView(source, R.id.tv_my_evaluation_name, "field 'tvMyEvaluationName'");
    target.tvMyEvaluationName = finder.castView(view, R.id.tv_my_evaluation_name, "field 'tvMyEvaluationName'");
    view = finder.findRequiredView(source, R.id.rb_my_evaluation_score, "field 'rbMyEvaluationScore'");
    target.rbMyEvaluationScore = finder.castView(view, R.id.rb_my_evaluation_score, "field 'rbMyEvaluationScore'");
    view = finder.findRequiredView(source, R.id.tv_my_evaluation_score, "field 'tvMyEvaluationScore'");
    target.tvMyEvaluationScore = finder.castView(view, R.id.tv_my_evaluation_score, "field 'tvMyEvaluationScore'");
    view = finder.findRequiredView(source, R.id.fl_red_list_detail_up, "field 'flRedListDetailUp'");
    target.flRedListDetailUp = finder.castView(view, R.id.fl_red_list_detail_up, "field 'flRedListDetailUp'");
  }

  @Override
  public void unbind(T target) {
    // Called with the same target that bind filled; afterwards every bound field is null until
    // bind runs again.
    target.tvMyEvaluationTime = null;
    target.tvMyEvaluationName = null;
    target.rbMyEvaluationScore = null;
    target.tvMyEvaluationScore = null;
    target.flRedListDetailUp = null;
  }
}
