/*
 * Binds the activity's list view and filter radio group to their views in the inflated layout,
 * then sets both fields back to null on unbind.
 */
package net.mironia.dgmobile.ui.common;

import android.view.View;

import butterknife.ButterKnife;

import net.mironia.dgmobile.R;

public class CommonStretchActivity$$ViewBinder<T extends net.mironia.dgmobile.ui.common.CommonStretchActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted field text names the field in the error ButterKnife raises when this id has
        // no view in the layout.
        view = finder.findRequiredView(source, R.id.easyrecyclerView, "field 'easyrecyclerView'");
        target.easyrecyclerView = finder.castView(view, R.id.easyrecyclerView, "field 'easyrecyclerView'");
        view = finder.findRequiredView(source, R.id.rg_new, "field 'tabRadioGroup'");
        target.tabRadioGroup = finder.castView(view, R.id.rg_new, "field 'tabRadioGroup'");
    }

    @Override
    public void unbind(T target) {
        target.easyrecyclerView = null;
        target.tabRadioGroup = null;
    }
}
