package net.mironia.dgmobile.ui.creditTour.entity;

import net.mironia.dgmobile.ui.home.entity.keepPromiseEntiry;

/**
 * One page of hotels with their ratings; hotels and food services share one enterprise table,
 * so its RowsBean is keepPromiseEntiry.RowsBean.
 */
public class HotelTabEntity extends keepPromiseEntiry {
}
