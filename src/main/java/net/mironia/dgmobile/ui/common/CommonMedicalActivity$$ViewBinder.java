/*
 * Wires the activity's xRecyclerView field to its view on bind and nulls it on unbind, so no view
 * reference outlives the binding.
 */
package net.mironia.dgmobile.ui.common;

import android.view.View;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import net.mironia.dgmobile.R;

public class CommonMedicalActivity$$ViewBinder<T extends CommonMedicalActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A layout without this id fails here rather than as a null field later.
        view = finder.findRequiredView(source, R.id.xRecyclerView, "field 'xRecyclerView'");
        target.xRecyclerView = finder.castView(view, R.id.xRecyclerView, "field 'xRecyclerView'");
    }

    @Override
    public void unbind(T target) {
        target.xRecyclerView = null;
    }
}
