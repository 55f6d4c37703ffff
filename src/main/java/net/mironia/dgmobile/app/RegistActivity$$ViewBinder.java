/*
 * Connects RegistActivity's annotated view fields to the views in its layout. bind looks up each
 * id, casts the view into the matching field and routes taps on the send-code view to onClick.
 * unbind clears the same four fields so the activity no longer holds those views.
 */
package net.mironia.dgmobile.app;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.mironia.dgmobile.R;

public class RegistActivity$$ViewBinder<T extends RegistActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        // findRequiredView fails with the quoted field description when the id is absent, so a
        // layout missing any of these views stops binding at that point.
        view = finder.findRequiredView(source, R.id.et_regist_phonenumber, "field 'et_regist_phonenumber'");
        target.et_regist_phonenumber = finder.castView(view, R.id.et_regist_phonenumber, "field 'et_regist_phonenumber'");
        view = finder.findRequiredView(source, R.id.tv_zcxy, "field 'tv_zcxy'");
        target.tv_zcxy = finder.castView(view, R.id.tv_zcxy, "field 'tv_zcxy'");
        view = finder.findRequiredView(source, R.id.et_regist_yzm, "field 'etRegistYzm'");
        target.etRegistYzm = finder.castView(view, R.id.et_regist_yzm, "field 'etRegistYzm'");
        view = finder.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'onClick'");
        target.tvSendCode = finder.castView(view, R.id.tv_send_code, "field 'tvSendCode'");
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                target.onClick();
            }
        });

    }

    @Override
    public void unbind(T target) {
        target.et_regist_phonenumber = null;
        target.tv_zcxy = null;
        target.etRegistYzm = null;
        target.tvSendCode = null;
    }
}
