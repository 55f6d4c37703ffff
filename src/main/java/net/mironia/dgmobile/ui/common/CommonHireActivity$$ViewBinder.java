/*
 * Wires the activity's list field to the view with id easyrecyclerView on bind, and sets it back
 * to null on unbind so the activity keeps no reference to the view afterwards.
 */
package net.mironia.dgmobile.ui.common;

import android.view.View;

import butterknife.ButterKnife;

import com.jude.easyrecyclerview.EasyRecyclerView;

import net.mironia.dgmobile.R;

public class CommonHireActivity$$ViewBinder<T extends CommonHireActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails if the layout has no such id, so a wrong layout shows up at bind
        // time.
        view = finder.findRequiredView(source, R.id.easyrecyclerView, "field 'easyrecyclerView'");
        target.easyrecyclerView = finder.castView(view, R.id.easyrecyclerView, "field 'easyrecyclerView'");
    }

    @Override
    public void unbind(T target) {
        target.easyrecyclerView = null;
    }
}
