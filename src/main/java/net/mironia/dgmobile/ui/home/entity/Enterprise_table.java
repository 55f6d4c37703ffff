package net.mironia.dgmobile.ui.home.entity;

import java.io.Serializable;

/**
 * One row of the lost-promise list, parsed when the row is tapped; nothing of it is read.
 */
public class Enterprise_table implements Serializable {
}
