package net.mironia.dgmobile.ui.creditTour.entity;

import net.mironia.dgmobile.ui.home.entity.keepPromiseEntiry;

/**
 * One page of village-tour enterprises; its RowsBean is keepPromiseEntiry.RowsBean.
 */
public class CountryBean extends keepPromiseEntiry {
}
