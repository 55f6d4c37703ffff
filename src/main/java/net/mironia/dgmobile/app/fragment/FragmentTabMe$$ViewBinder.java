/*
 * Binds the twelve view fields of a FragmentTabMe to views found in the given source, and wires
 * seven of them to the fragment's onClick. bind looks up each view in a fixed order and assigns
 * the field right after it is found. The seven clickable views also get a listener that forwards
 * to target.onClick, where the view's id picks the action. unbind clears all twelve fields, so it
 * belongs after bind, once the views are no longer used.
 */
package net.mironia.dgmobile.app.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.mironia.dgmobile.R;

public class FragmentTabMe$$ViewBinder<T extends FragmentTabMe> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // This is a required lookup: if source has no view with this id, ButterKnife throws with the
    // description string. A layout missing any of these ids therefore fails during bind, and
    // fields assigned before the failure stay set.
    view = finder.findRequiredView(source, R.id.imageView1, "field 'imageView1'");
    // castView converts the found view to the field's declared type. A view of another class under
    // this id gives an exception naming this field.
    target.imageView1 = finder.castView(view, R.id.imageView1, "field 'imageView1'");
    view = finder.findRequiredView(source, R.id.tv_me_login, "field 'tv_me_login'");
    target.tv_me_login = finder.castView(view, R.id.tv_me_login, "field 'tv_me_login'");
    view = finder.findRequiredView(source, R.id.tv_me_info, "field 'tv_me_info'");
    target.tv_me_info = finder.castView(view, R.id.tv_me_info, "field 'tv_me_info'");
    view = finder.findRequiredView(source, R.id.ll_me_login_text, "field 'll_me_login_text'");
    target.ll_me_login_text = finder.castView(view, R.id.ll_me_login_text, "field 'll_me_login_text'");
    // The description names both the field and onClick because this view serves a binding and a
    // click handler; the text is used only in the error message.
    view = finder.findRequiredView(source, R.id.ll_me_user_info, "field 'll_me_user_info' and method 'onClick'");
    target.ll_me_user_info = finder.castView(view, R.id.ll_me_user_info, "field 'll_me_user_info'");
    // DebouncingOnClickListener forwards through doClick and drops clicks arriving in quick
    // succession, so a double tap does not launch two activities for one press.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view itself; target.onClick switches on its id, so all seven listeners
        // share one handler.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_me_my_evaluation, "field 'rl_me_my_evaluation' and method 'onClick'");
    target.rl_me_my_evaluation = finder.castView(view, R.id.rl_me_my_evaluation, "field 'rl_me_my_evaluation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_me_my_complaint, "field 'rl_me_my_complaint' and method 'onClick'");
    target.rl_me_my_complaint = finder.castView(view, R.id.rl_me_my_complaint, "field 'rl_me_my_complaint'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_me_info_modify, "field 'rl_me_info_modify' and method 'onClick'");
    target.rl_me_info_modify = finder.castView(view, R.id.rl_me_info_modify, "field 'rl_me_info_modify'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_me_my_version_update, "field 'rl_me_my_version_update' and method 'onClick'");
    target.rl_me_my_version_update = finder.castView(view, R.id.rl_me_my_version_update, "field 'rl_me_my_version_update'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_me_about_me, "field 'rl_me_about_me' and method 'onClick'");
    target.rl_me_about_me = finder.castView(view, R.id.rl_me_about_me, "field 'rl_me_about_me'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_me_my_quit, "field 'rl_me_my_quit' and method 'onClick'");
    target.rl_me_my_quit = finder.castView(view, R.id.rl_me_my_quit, "field 'rl_me_my_quit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // iv_service is bound but gets no listener, matching its absence from the onClick id list.
    view = finder.findRequiredView(source, R.id.iv_service, "field 'iv_service'");
    target.iv_service = finder.castView(view, R.id.iv_service, "field 'iv_service'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the fragment's references to the views; any later use of these
    // fields throws NullPointerException until bind runs again.
    target.imageView1 = null;
    target.tv_me_login = null;
    target.tv_me_info = null;
    target.ll_me_login_text = null;
    target.ll_me_user_info = null;
    target.rl_me_my_evaluation = null;
    target.rl_me_my_complaint = null;
    target.rl_me_info_modify = null;
    target.rl_me_my_version_update = null;
    target.rl_me_about_me = null;
    target.rl_me_my_quit = null;
    target.iv_service = null;
  }
}
