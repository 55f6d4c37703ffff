/*
 * Fills the annotated view fields of StretchAdapter.ArticleViewHolder from a view hierarchy and
 * clears them again. bind runs first: it looks up each id through the finder and casts the view to
 * the field's type. unbind then sets the same five fields to null, so the holder no longer
 * references the views.
 */
package net.mironia.dgmobile.ui.common.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.mironia.dgmobile.R;

public class StretchAdapter$ArticleViewHolder$$ViewBinder<T extends StretchAdapter.ArticleViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent, and the quoted field description is used in
    // that error.
    view = finder.findRequiredView(source, R.id.tv_stretych_title, "field 'tvStretychTitle'");
    target.tvStretychTitle = finder.castView(view, R.id.tv_stretych_title, "field 'tvStretychTitle'");
    view = finder.findRequiredView(source, R.id.iv_stretch_img, "field 'ivStretchImg'");
    target.ivStretchImg = finder.castView(view, R.id.iv_stretch_img, "field 'ivStretchImg'");
    view = finder.findRequiredView(source, R.id.tv_stretych_desc, "field 'tvStretychDesc'");
    target.tvStretychDesc = finder.castView(view, R.id.tv_stretych_desc, "field 'tvStretychDesc'");
    view = finder.findRequiredView(source, R.id.tv_stretych_time, "field 'tvStretychTime'");
    target.tvStretychTime = finder.castView(view, R.id.tv_stretych_time, "field 'tvStretychTime'");
    view = finder.findRequiredView(source, R.id.ll, "field 'll'");
    target.ll = finder.castView(view, R.id.ll, "field 'll'");
  }

  @Override
  public void unbind(T target) {
    target.tvStretychTitle = null;
    target.ivStretchImg = null;
    target.tvStretychDesc = null;
    target.tvStretychTime = null;
    target.ll = null;
  }
}
