/*
 * ButterKnife binder for FoodServiceTab. On bind, it looks up the three views that the fragment
 * annotates with @Bind, casts each one and stores it in the matching field. On unbind, it sets
 * those fields back to null.
 */
package net.mironia.dgmobile.ui.creditTour;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.jude.easyrecyclerview.EasyRecyclerView;

import net.mironia.dgmobile.R;

public class FoodServiceTab$$ViewBinder<T extends FoodServiceTab> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {


        View view;
        // findRequiredView fails and reports the quoted field name when the id is not in the
        // inflated layout, so all three ids must exist there.
        view = finder.findRequiredView(source, R.id.gv_credit_tour_food_service, "field 'easyRecyclerView'");
        target. easyRecyclerView = finder.castView(view, R.id.gv_credit_tour_food_service, "field 'easyRecyclerView'");

        view = finder.findRequiredView(source, R.id.ll_credit_score, "field 'll_credit_score'");
        target. ll_credit_score =finder.castView(view, R.id.ll_credit_score, "field 'll_credit_score'");

        view = finder.findRequiredView(source, R.id.easyrecyclerView, "field 'xRecyclerView'");
        target. xRecyclerView =finder.castView(view, R.id.easyrecyclerView, "field 'xRecyclerView'");


    }

    @Override
    public void unbind(T target) {

        // Clearing the fields drops the fragment's references to the bound views.
        target. easyRecyclerView = null;
        target. ll_credit_score =null;
        target. xRecyclerView =null;

    }
}
