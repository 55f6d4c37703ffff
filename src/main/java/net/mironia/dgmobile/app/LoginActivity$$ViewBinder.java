/*
 * ButterKnife view binder for the login screen. It stores the user and password EditTexts in
 * loginName and password. Debounced clicks on iv_wx go to the no-argument onClick. unbind releases
 * the two field references.
 */
package net.mironia.dgmobile.app;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.mironia.dgmobile.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_login_user, "field 'loginName'");
    target.loginName = finder.castView(view, R.id.et_login_user, "field 'loginName'");
    view = finder.findRequiredView(source, R.id.et_login_passwd, "field 'password'");
    target.password = finder.castView(view, R.id.et_login_passwd, "field 'password'");
    // iv_wx has no field; it is bound only so its clicks reach onClick().
    view = finder.findRequiredView(source, R.id.iv_wx, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.loginName = null;
    target.password = null;
  }
}
