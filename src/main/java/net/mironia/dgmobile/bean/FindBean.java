package net.mironia.dgmobile.bean;

import net.mironia.dgmobile.ui.home.entity.keepPromiseEntiry;

/**
 * A page of enterprises with their ratings; FindBean.RowsBean is keepPromiseEntiry.RowsBean, so
 * every enterprise row of the credit lists opens the same detail screen.
 */
public class FindBean extends keepPromiseEntiry {
}
