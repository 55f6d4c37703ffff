package net.mironia.dgmobile.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The categories of a credit-tour tab (a dictionary type), shown as the strip above its list.
 */
public class HoodheadBean implements Serializable {

    private int total;
    /**
     * Null until set; total arrives with it in the same answer.
     */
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
     * One category: its code (sent as the list filter), name and icon.
     */
    public static class RowsBean implements Serializable {

        /**
         * The code, not the name, is what the tab's list request filters by.
         */
        private String detailCode;
        private String detailName;
        private String dictionaryImages;

        public String getDetailCode() {
            return detailCode;
        }

        public void setDetailCode(String detailCode) {
            this.detailCode = detailCode;
        }

        public String getDetailName() {
            return detailName;
        }

        public void setDetailName(String detailName) {
            this.detailName = detailName;
        }

        public String getDictionaryImages() {
            return dictionaryImages;
        }

        public void setDictionaryImages(String dictionaryImages) {
            this.dictionaryImages = dictionaryImages;
        }
    }
}
