/*
 * Wires the red-list detail screen's views. bind finds each required view by id and casts the
 * return and evaluate layouts into target fields. Both get a debounced listener that calls the
 * target's onClick. The list and empty view are bound as well. unbind nulls all four fields.
 */
package net.mironia.dgmobile.ui.enterprise;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.mironia.dgmobile.R;
import net.mironia.dgmobile.extend.dglistview.DGListView;
import net.mironia.dgmobile.util.HHEmptyView;

public class RedListDetailActivity$$ViewBinder<T extends RedListDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Unlike the food-service binder, the two clickable layouts are also stored as fields, with
    // the same view serving as both field and click source.
    view = finder.findRequiredView(source, R.id.ll_app_red_list_detail_return, "field 'll_app_red_list_detail_return' and method 'onClick'");
    target.ll_app_red_list_detail_return = finder.castView(view, R.id.ll_app_red_list_detail_return, "field 'll_app_red_list_detail_return'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_red_list_detail_evaluate, "field 'll_red_list_detail_evaluate' and method 'onClick'");
    target.ll_red_list_detail_evaluate = finder.castView(view, R.id.ll_red_list_detail_evaluate, "field 'll_red_list_detail_evaluate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // The list and empty view are bound without listeners; the activity links them itself in
    // onInitView.
    view = finder.findRequiredView(source, R.id.dlv_red_list_detail, "field 'listView'");
    target.listView = finder.castView(view, R.id.dlv_red_list_detail, "field 'listView'");
    view = finder.findRequiredView(source, R.id.hhEmptyView, "field 'hhEmptyView'");
    target.hhEmptyView = finder.castView(view, R.id.hhEmptyView, "field 'hhEmptyView'");
  }

  /**
   * Reached from the activity's onDestroy through ButterKnife.unbind; the click listeners remain
   * on their views.
   */
  @Override public void unbind(T target) {
    target.ll_app_red_list_detail_return = null;
    target.ll_red_list_detail_evaluate = null;
    target.listView = null;
    target.hhEmptyView = null;
  }
}
