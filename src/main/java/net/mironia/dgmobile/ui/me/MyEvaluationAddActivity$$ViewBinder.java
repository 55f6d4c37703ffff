package net.mironia.dgmobile.ui.me;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import net.mironia.dgmobile.R;
import net.mironia.dgmobile.extend.tagselection.FlowlayoutTags;

/**
 * Binds the tag layout and the cancel and publish buttons. findRequiredView fails at once if any
 * of these ids is missing from the inflated layout.
 */
public class MyEvaluationAddActivity$$ViewBinder<T extends MyEvaluationAddActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.fl_red2, "field 'flred2'");
    target.flred2 = (FlowlayoutTags) finder.castView(view, R.id.fl_red2, "field 'flred2'");
    view = (View) finder.findRequiredView(source, R.id.ll_me_my_evaluation_cencel, "field 'll_me_my_evaluation_cencel'");
    target.ll_me_my_evaluation_cencel = (LinearLayout) finder.castView(view, R.id.ll_me_my_evaluation_cencel, "field 'll_me_my_evaluation_cencel'");
    view = (View) finder.findRequiredView(source, R.id.ll_me_my_evaluation_publish, "field 'll_me_my_evaluation_publish'");
    target.ll_me_my_evaluation_publish = (LinearLayout) finder.castView(view, R.id.ll_me_my_evaluation_publish, "field 'll_me_my_evaluation_publish'");
  }

  /**
   * Clears the three bound views. Anything using them after unbind must expect null.
   */
  @Override public void unbind(T target) {
    target.flred2 = null;
    target.ll_me_my_evaluation_cencel = null;
    target.ll_me_my_evaluation_publish = null;
  }
}
