/*
 * Binds the activity's single XRecyclerView field to its view in the layout and clears it on
 * unbind.
 */
package net.mironia.dgmobile.ui.common;

import android.view.View;

import butterknife.ButterKnife;

import net.mironia.dgmobile.R;

public class CommonTicketActivity$$ViewBinder<T extends net.mironia.dgmobile.ui.common.CommonTicketActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.xRecyclerView, "field 'xRecyclerView'");
        target.xRecyclerView = finder.castView(view, R.id.xRecyclerView, "field 'xRecyclerView'");
    }

    @Override
    public void unbind(T target) {
        // Dropping the reference lets the view be collected once the activity has unbound.
        target.xRecyclerView = null;
    }
}
