package net.mironia.dgmobile.ui.common.entity;

import java.io.Serializable;
import java.util.List;

import net.mironia.dgmobile.ui.government.entity.Government;

/**
 * One page of news articles.
 */
public class NewsEntity implements Serializable {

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
     * One news article: a Government record. It travels to the news detail screen.
     */
    public static class RowsBean extends Government {
    }
}
