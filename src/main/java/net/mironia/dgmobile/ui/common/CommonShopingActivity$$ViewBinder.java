/*
 * Binds the activity's two view fields, the XRecyclerView and the HHEmptyView, to their ids on
 * bind and sets both back to null on unbind. Each lookup uses findRequiredView, so a layout
 * missing either id fails at bind time.
 */
package net.mironia.dgmobile.ui.common;

import android.view.View;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import net.mironia.dgmobile.R;
import net.mironia.dgmobile.util.HHEmptyView;

public class CommonShopingActivity$$ViewBinder<T extends CommonShopingActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.xRecyclerView, "field 'xRecyclerView'");
        target.xRecyclerView = finder.castView(view, R.id.xRecyclerView, "field 'xRecyclerView'");
        view = finder.findRequiredView(source, R.id.hhEmptyView, "field 'hhEmptyView'");
        target.hhEmptyView = finder.castView(view, R.id.hhEmptyView, "field 'hhEmptyView'");
    }

    @Override
    public void unbind(T target) {
        target.xRecyclerView = null;
        target.hhEmptyView = null;
    }
}
