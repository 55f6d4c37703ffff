package net.mironia.dgmobile.ui.traffic.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One page of travel warnings.
 */
public class WarningEntity implements Serializable {

    private int total;
    private List<RowsBean> rows;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * One travel warning: a TravelWarning record.
     */
    public static class RowsBean extends TravelWarning {
    }
}
