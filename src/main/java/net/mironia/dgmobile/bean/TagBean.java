/*
 * Server answer listing the evaluation tags: a total and rows, each holding one tagName.
 * Serializable, so it can be put into an Intent or Bundle.
 */
package net.mironia.dgmobile.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The evaluation tags offered for one kind of enterprise.
 */
public class TagBean implements Serializable {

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
     * One tag.
     */
    public static class RowsBean implements Serializable {

        /**
         * The tag text; it stays null when the answer has no tagName for this row.
         */
        private String tagName;

        public String getTagName() {
            return tagName;
        }

        public void setTagName(String tagName) {
            this.tagName = tagName;
        }
    }
}
