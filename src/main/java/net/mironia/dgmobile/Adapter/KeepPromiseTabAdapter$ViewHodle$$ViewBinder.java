package net.mironia.dgmobile.Adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.mironia.dgmobile.R;

/**
 * Every id must exist in list_item_home_keep_promise, or bind throws when the holder is created.
 */
public class KeepPromiseTabAdapter$ViewHodle$$ViewBinder<T extends KeepPromiseTabAdapter.ViewHodle> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_keep_promise_enterprise_rating, "field 'tvKeepPromiseEnterpriseRating'");
    target.tvKeepPromiseEnterpriseRating = (TextView) finder.castView(view, R.id.tv_keep_promise_enterprise_rating, "field 'tvKeepPromiseEnterpriseRating'");
    view = (View) finder.findRequiredView(source, R.id.tv_keep_promise_enterprise_rating_r, "field 'tvKeepPromiseEnterpriseRatingR'");
    target.tvKeepPromiseEnterpriseRatingR = (TextView) finder.castView(view, R.id.tv_keep_promise_enterprise_rating_r, "field 'tvKeepPromiseEnterpriseRatingR'");
    view = (View) finder.findRequiredView(source, R.id.ll_keep_promise_enterprise_rating, "field 'llKeepPromiseEnterpriseRating'");
    target.llKeepPromiseEnterpriseRating = (LinearLayout) finder.castView(view, R.id.ll_keep_promise_enterprise_rating, "field 'llKeepPromiseEnterpriseRating'");
    view = (View) finder.findRequiredView(source, R.id.tv_keep_promise_enterprise, "field 'tvKeepPromiseEnterprise'");
    target.tvKeepPromiseEnterprise = (TextView) finder.castView(view, R.id.tv_keep_promise_enterprise, "field 'tvKeepPromiseEnterprise'");
    view = (View) finder.findRequiredView(source, R.id.tv_keep_promise_enterprise_legal, "field 'tvKeepPromiseEnterpriseLegal'");
    target.tvKeepPromiseEnterpriseLegal = (TextView) finder.castView(view, R.id.tv_keep_promise_enterprise_legal, "field 'tvKeepPromiseEnterpriseLegal'");
    view = (View) finder.findRequiredView(source, R.id.tv_keep_promise_enterprise_phone, "field 'tvKeepPromiseEnterprisePhone'");
    target.tvKeepPromiseEnterprisePhone = (TextView) finder.castView(view, R.id.tv_keep_promise_enterprise_phone, "field 'tvKeepPromiseEnterprisePhone'");
    view = (View) finder.findRequiredView(source, R.id.tv_keep_promise_enterprise_year, "field 'tvKeepPromiseEnterpriseYear'");
    target.tvKeepPromiseEnterpriseYear = (TextView) finder.castView(view, R.id.tv_keep_promise_enterprise_year, "field 'tvKeepPromiseEnterpriseYear'");
    view = (View) finder.findRequiredView(source, R.id.tv_keep_promise_enterprise_address, "field 'tvKeepPromiseEnterpriseAddress'");
    target.tvKeepPromiseEnterpriseAddress = (TextView) finder.castView(view, R.id.tv_keep_promise_enterprise_address, "field 'tvKeepPromiseEnterpriseAddress'");
    view = (View) finder.findRequiredView(source, R.id.ll_keep_promise_forebody, "field 'llKeepPromiseForebody'");
    target.llKeepPromiseForebody = (LinearLayout) finder.castView(view, R.id.ll_keep_promise_forebody, "field 'llKeepPromiseForebody'");
  }

  /**
   * Leaves ivKeepPromiseEnterprise set because it was never bound here.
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
