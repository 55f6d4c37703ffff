package net.mironia.dgmobile.ui.me.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the user's evaluations.
 */
public class MepjEntity implements Serializable {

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
     * One evaluation: a UserComment record.
     */
    public static class RowsBean extends UserComment {
    }
}
