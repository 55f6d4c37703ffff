/*
 * Fills the six view fields of TraveFragment's PersonViewHolder from its row layout on bind, and
 * nulls each of them on unbind. The holder's constructor triggers the bind against its own
 * itemView.
 */
package net.mironia.dgmobile.ui.creditTour;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.mironia.dgmobile.R;

public class TraveFragment$PersonViewHolder$$ViewBinder<T extends net.mironia.dgmobile.ui.creditTour.TraveFragment.PersonViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair looks up a required id in source and then casts it to the field's type. A missing
   * id, or a view of another type, stops binding with an error naming the field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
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
    // llVisit is the row's tappable area, which setData wires to open the agency's detail screen.
    view = finder.findRequiredView(source, R.id.ll_visit, "field 'llVisit'");
    target.llVisit = finder.<LinearLayout>castView(view, R.id.ll_visit, "field 'llVisit'");
  }

  /**
   * Every field set in bind is cleared here, so a new binding needs its matching null here as
   * well.
   */
  @Override public void unbind(T target) {
    target.ivTraveIcon = null;
    target.tvTraveName = null;
    target.tvTraveAddress = null;
    target.tvTravePhone = null;
    target.tvTravePeople = null;
    target.llVisit = null;
  }
}
