/*
 * Binds the six views of one GasAdapter row to the ViewHodle fields by id. Each lookup is
 * required, so a layout lacking one of these ids fails at bind time rather than later as a null
 * field. Unbind nulls all six.
 */
package net.mironia.dgmobile.ui.common.adapter;

import android.view.View;

import butterknife.ButterKnife;

import net.mironia.dgmobile.R;

public class GasAdapter$ViewHodle$$ViewBinder<T extends GasAdapter.ViewHodle> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    // This one local is reused for each lookup, then cast to the field's declared type.
    View view;
    view = finder.findRequiredView(source, R.id.tv_gas_title, "field 'tvGasTitle'");
    target.tvGasTitle = finder.castView(view, R.id.tv_gas_title, "field 'tvGasTitle'");
    view = finder.findRequiredView(source, R.id.fl_gas, "field 'flGas'");
    target.flGas = finder.castView(view, R.id.fl_gas, "field 'flGas'");
    view = finder.findRequiredView(source, R.id.tv_phone_gas, "field 'tvPhoneGas'");
    target.tvPhoneGas = finder.castView(view, R.id.tv_phone_gas, "field 'tvPhoneGas'");
    view = finder.findRequiredView(source, R.id.tv_address_gas, "field 'tvAddressGas'");
    target.tvAddressGas = finder.castView(view, R.id.tv_address_gas, "field 'tvAddressGas'");
    view = finder.findRequiredView(source, R.id.tv_jt_gas, "field 'tvJtGas'");
    target.tvJtGas = finder.castView(view, R.id.tv_jt_gas, "field 'tvJtGas'");
    view = finder.findRequiredView(source, R.id.tv_desc_gas, "field 'tvDescGas'");
    target.tvDescGas = finder.castView(view, R.id.tv_desc_gas, "field 'tvDescGas'");
  }

  @Override public void unbind(T target) {
    // Clears the fields in the same order bind set them.
    target.tvGasTitle = null;
    target.flGas = null;
    target.tvPhoneGas = null;
    target.tvAddressGas = null;
    target.tvJtGas = null;
    target.tvDescGas = null;
  }
}
