/*
 * Wires a PersonViewHolder to its item layout. bind looks up seven ids in the source view, casts
 * each view to the declared widget type and stores it in the holder. unbind sets the same seven
 * fields back to null. The fields are assigned directly, so they must stay non-private and in this
 * package.
 */
package net.mironia.dgmobile.ui.creditTour.entity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.mironia.dgmobile.R;

public class CountryFragment$PersonViewHolder$$ViewBinder<T extends CountryFragment.PersonViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, naming the quoted field, when the id is absent from the layout.
    // castView fails the same way when the view is not of the expected type, so a changed layout
    // is caught when the holder is bound.
    view = finder.findRequiredView(source, R.id.iv_trave_icon, "field 'ivTraveIcon'");
    target.ivTraveIcon = finder.<ImageView>castView(view, R.id.iv_trave_icon, "field 'ivTraveIcon'");
    view = finder.findRequiredView(source, R.id.tv_trave_name, "field 'tvTraveName'");
    target.tvTraveName = finder.<TextView>castView(view, R.id.tv_trave_name, "field 'tvTraveName'");
    view = finder.findRequiredView(source, R.id.tv_trave_address, "field 'tvTraveAddress'");
    target.tvTraveAddress = finder.<TextView>castView(view, R.id.tv_trave_address, "field 'tvTraveAddress'");
    view = finder.findRequiredView(source, R.id.tv_trave_phone, "field 'tvTravePhone'");
    target.tvTravePhone = finder.<TextView>castView(view, R.id.tv_trave_phone, "field 'tvTravePhone'");
    view = finder.findRequiredView(source, R.id.tv_trave_people, "field 'tvTravePeople'");
    target.tvTravePeople = finder.<TextView>castView(view, R.id.tv_trave_people, "field 'tvTravePeople'");
    view = finder.findRequiredView(source, R.id.ll_visit, "field 'llVisit'");
    target.llVisit = finder.<LinearLayout>castView(view, R.id.ll_visit, "field 'llVisit'");
    view = finder.findRequiredView(source, R.id.tv_lenve_country, "field 'tv_lenve_country'");
    target.tv_lenve_country = finder.<TextView>castView(view, R.id.tv_lenve_country, "field 'tv_lenve_country'");
  }

  @Override
  public void unbind(T target) {
    target.ivTraveIcon = null;
    target.tvTraveName = null;
    target.tvTraveAddress = null;
    target.tvTravePhone = null;
    target.tvTravePeople = null;
    target.llVisit = null;
    target.tv_lenve_country = null;
  }
}
