/*
 * Fills the view fields of one search result row holder from its inflated item view. bind looks up
 * twelve ids in source, casts each view to its field's declared type and stores it. unbind sets
 * the same twelve fields back to null. The holder's constructor runs bind through
 * ButterKnife.bind, so the lookups happen once for each holder created, not each time a row is
 * shown.
 */
package net.mironia.dgmobile.app;

import android.view.View;

import butterknife.ButterKnife;

import net.mironia.dgmobile.R;

public class SearchActivity$StretchAdapter$ArticleViewHolder$$ViewBinder<T extends net.mironia.dgmobile.app.SearchActivity.StretchAdapter.ArticleViewHolder> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required: if the row layout lacks any of these ids, bind fails while the
    // holder is being constructed, before any data is set.
    view = finder.findRequiredView(source, R.id.iv_keep_promise_enterprise, "field 'ivKeepPromiseEnterprise'");
    target.ivKeepPromiseEnterprise = finder.castView(view, R.id.iv_keep_promise_enterprise, "field 'ivKeepPromiseEnterprise'");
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
    // castView returns the view typed as the target field, here ColorArcProgressBar; if the layout
    // has a view of another class under this id, the cast fails and the error carries this
    // description.
    view = finder.findRequiredView(source, R.id.colorArcProgressBar, "field 'colorArcProgressBar'");
    target.colorArcProgressBar = finder.castView(view, R.id.colorArcProgressBar, "field 'colorArcProgressBar'");
    // llHomeKeep is declared as a RelativeLayout, so the view with this id must be a
    // RelativeLayout or a subclass for the cast to succeed; setData uses it as the row's click
    // target.
    view = finder.findRequiredView(source, R.id.ll_home_keep, "field 'llHomeKeep'");
    target.llHomeKeep = finder.castView(view, R.id.ll_home_keep, "field 'llHomeKeep'");
  }

  @Override
  public void unbind(T target) {
    // Nulling all twelve fields drops the holder's references to its views; a setData call on this
    // holder after unbind would reach null fields.
    target.ivKeepPromiseEnterprise = null;
    target.tvKeepPromiseEnterpriseRating = null;
    target.tvKeepPromiseEnterpriseRatingR = null;
    target.llKeepPromiseEnterpriseRating = null;
    target.tvKeepPromiseEnterprise = null;
    target.tvKeepPromiseEnterpriseLegal = null;
    target.tvKeepPromiseEnterprisePhone = null;
    target.tvKeepPromiseEnterpriseYear = null;
    target.tvKeepPromiseEnterpriseAddress = null;
    target.llKeepPromiseForebody = null;
    target.colorArcProgressBar = null;
    target.llHomeKeep = null;
  }
}
