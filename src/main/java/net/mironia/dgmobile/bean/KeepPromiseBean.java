package net.mironia.dgmobile.bean;

import net.mironia.dgmobile.ui.home.entity.keepPromiseEntiry;

/**
 * A page of credit-list enterprises; its RowsBean is keepPromiseEntiry.RowsBean.
 */
public class KeepPromiseBean extends keepPromiseEntiry {
}
