/*
 * Binds the tag flow layout and the cancel and publish containers of MyEvaluationAddActivity to
 * its fields, each lookup required through the finder. Unbind nulls all three, so callbacks that
 * run afterward find no views.
 */
package net.mironia.dgmobile.ui.me;

import android.view.View;

import butterknife.ButterKnife;

import net.mironia.dgmobile.R;

public class MyEvaluationAddActivity$$ViewBinder<T extends MyEvaluationAddActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fl_red2, "field 'flred2'");
    target.flred2 = finder.castView(view, R.id.fl_red2, "field 'flred2'");
    view = finder.findRequiredView(source, R.id.ll_me_my_evaluation_cencel, "field 'll_me_my_evaluation_cencel'");
    target.ll_me_my_evaluation_cencel = finder.castView(view, R.id.ll_me_my_evaluation_cencel, "field 'll_me_my_evaluation_cencel'");
    view = finder.findRequiredView(source, R.id.ll_me_my_evaluation_publish, "field 'll_me_my_evaluation_publish'");
    target.ll_me_my_evaluation_publish = finder.castView(view, R.id.ll_me_my_evaluation_publish, "field 'll_me_my_evaluation_publish'");
  }

  /**
   * Clears only the field references and does not remove listeners attached to the views.
   */
  @Override public void unbind(T target) {
    target.flred2 = null;
    target.ll_me_my_evaluation_cencel = null;
    target.ll_me_my_evaluation_publish = null;
  }
}
