/*
 * ButterKnife binder for KeepPromiseTabAdapter.ViewHodle. bind looks up nine views by id in the
 * item view and assigns each one to its holder field, and unbind sets the same nine fields back to
 * null. Every lookup uses findRequiredView, so a layout that lacks any of these ids fails at bind
 * time, naming the field, instead of leaving a null view to fail later. castView converts each
 * found View to the field's declared type. The holder's logo ImageView is not handled here,
 * because the holder finds it itself.
 */
package net.mironia.dgmobile.Adapter;

import android.view.View;

import butterknife.ButterKnife;

import net.mironia.dgmobile.R;

public class KeepPromiseTabAdapter$ViewHodle$$ViewBinder<T extends KeepPromiseTabAdapter.ViewHodle> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each field takes two steps, a lookup and then a cast, and the single local view variable is
    // reused for every field.
    view = finder.findRequiredView(source, R.id.tv_keep_promise_enterprise_rating, "field 'tvKeepPromiseEnterpriseRating'");
    target.tvKeepPromiseEnterpriseRating = finder.castView(view, R.id.tv_keep_promise_enterprise_rating, "field 'tvKeepPromiseEnterpriseRating'");
    view = finder.findRequiredView(source, R.id.tv_keep_promise_enterprise_rating_r, "field 'tvKeepPromiseEnterpriseRatingR'");
    target.tvKeepPromiseEnterpriseRatingR = finder.castView(view, R.id.tv_keep_promise_enterprise_rating_r, "field 'tvKeepPromiseEnterpriseRatingR'");
    view = finder.findRequiredView(source, R.id.ll_keep_promise_enterprise_rating, "field 'llKeepPromiseEnterpriseRating'");
    target.llKeepPromiseEnterpriseRating = finder.castView(view, R.id.ll_keep_promise_enterprise_rating, "field 'llKeepPromiseEnterpriseRating'");
    view = finder.findRequiredView(source, R.id.tv_keep_promise_enterprise, "field 'tvKeepPromiseEnterprise'");
    target.tvKeepPromiseEnterprise = finder.castView(view, R.id.tv_keep_promise_enterprise, "field 'tvKeepPromiseEnterprise'");
    view = finder.findRequiredView(source, R.id.tv_keep_promise_enterprise_legal, "field 'tvKeepPromiseEnterpriseLegal'");
    target.tvKeepPromiseEnterpriseLegal = finder.castView(view, R.id.tv_keep_promise_enterprise_legal, "field 'tvKeepPromiseEnterpriseLegal'");
    view = finder.findRequiredView(source, R.id.tv_keep_promise_enterprise_phone, "field 'tvKeepPromiseEnterprisePhone'");
    target.tvKeepPromiseEnterprisePhone = finder.castView(view, R.id.tv_keep_promise_enterprise_phone, "field 'tvKeepPromiseEnterprisePhone'");
    view = finder.findRequiredView(source, R.id.tv_keep_promise_enterprise_year, "field 'tvKeepPromiseEnterpriseYear'");
    target.tvKeepPromiseEnterpriseYear = finder.castView(view, R.id.tv_keep_promise_enterprise_year, "field 'tvKeepPromiseEnterpriseYear'");
    view = finder.findRequiredView(source, R.id.tv_keep_promise_enterprise_address, "field 'tvKeepPromiseEnterpriseAddress'");
    target.tvKeepPromiseEnterpriseAddress = finder.castView(view, R.id.tv_keep_promise_enterprise_address, "field 'tvKeepPromiseEnterpriseAddress'");
    view = finder.findRequiredView(source, R.id.ll_keep_promise_forebody, "field 'llKeepPromiseForebody'");
    target.llKeepPromiseForebody = finder.castView(view, R.id.ll_keep_promise_forebody, "field 'llKeepPromiseForebody'");
  }

  /**
   * Clearing the fields drops the holder's references to the item's views, so those views are no
   * longer reached through the holder after unbinding.
   */
  @Override public void unbind(T target) {
    target.tvKeepPromiseEnterpriseRating = null;
    target.tvKeepPromiseEnterpriseRatingR = null;
    target.llKeepPromiseEnterpriseRating = null;
    target.tvKeepPromiseEnterprise = null;
    target.tvKeepPromiseEnterpriseLegal = null;
    target.tvKeepPromiseEnterprisePhone = null;
    target.tvKeepPromiseEnterpriseYear = null;
    target.tvKeepPromiseEnterpriseAddress = null;
    target.llKeepPromiseForebody = null;
  }
}
