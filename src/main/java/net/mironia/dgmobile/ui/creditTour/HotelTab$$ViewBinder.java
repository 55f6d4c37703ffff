/*
 * Binds and releases the three views of HotelTab: bind finds each required view by id in the
 * source and casts it into the matching field, and unbind sets the same three fields back to null.
 */
package net.mironia.dgmobile.ui.creditTour;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.jude.easyrecyclerview.EasyRecyclerView;

import net.mironia.dgmobile.R;

public class HotelTab$$ViewBinder<T extends net.mironia.dgmobile.ui.creditTour
        .HotelTab> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The layout id easyrecyclerView fills xRecyclerView and gv_credit_tour_hotel fills
    // easyRecyclerView; the quoted strings only label a view in the error raised when it is
    // missing.
    view = finder.findRequiredView(source, R.id.easyrecyclerView, "field 'xRecyclerView'");
    target.xRecyclerView = finder.castView(view, R.id.easyrecyclerView, "field 'xRecyclerView'");
    view = finder.findRequiredView(source, R.id.gv_credit_tour_hotel, "field 'easyRecyclerView'");
    target.easyRecyclerView = finder.castView(view, R.id.gv_credit_tour_hotel, "field 'easyRecyclerView'");
    view = finder.findRequiredView(source, R.id.ll_credit_score, "field 'll_credit_score'");
    target.ll_credit_score = finder.castView(view, R.id.ll_credit_score, "field 'll_credit_score'");
  }

  @Override public void unbind(T target) {
    target.xRecyclerView = null;
    target.easyRecyclerView = null;
    target.ll_credit_score = null;
  }
}
