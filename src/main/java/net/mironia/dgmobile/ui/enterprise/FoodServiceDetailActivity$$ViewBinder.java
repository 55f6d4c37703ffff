/*
 * Wires the food-service detail screen's views. bind looks up each required view in the source by
 * resource id, casts three of them into the target's fields, and gives the return and evaluation
 * views debounced click listeners that forward to the target's onClick. unbind later clears those
 * three fields.
 */
package net.mironia.dgmobile.ui.enterprise;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.mironia.dgmobile.R;
import net.mironia.dgmobile.extend.dglistview.DGListView;
import net.mironia.dgmobile.util.HHEmptyView;

public class FoodServiceDetailActivity$$ViewBinder<T extends FoodServiceDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.dlv_food_service_detail, "field 'listView'");
    target.listView = finder.castView(view, R.id.dlv_food_service_detail, "field 'listView'");
    view = finder.findRequiredView(source, R.id.hhEmptyView, "field 'hhEmptyView'");
    target.hhEmptyView = finder.castView(view, R.id.hhEmptyView, "field 'hhEmptyView'");
    view = finder.findRequiredView(source, R.id.title_text, "field 'title_text'");
    target.title_text = finder.castView(view, R.id.title_text, "field 'title_text'");
    // The return and evaluation views get no field here; only their listeners are kept, and both
    // call the same onClick, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.ll_app_food_service_detail_return, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_app_food_service_detail_evaluation, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields set in bind are nulled; the click listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.listView = null;
    target.hhEmptyView = null;
    target.title_text = null;
  }
}
