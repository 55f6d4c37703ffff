/*
 * Holds the banner list reply as a list of rows, each carrying one image URL. rows stays null
 * until setRows is called.
 */
package net.mironia.dgmobile.extend.banner;

import java.util.List;

/**
 * The banner list reply: {"rows":[{"imageURL":"..."}]}.
 */
public class BnnerBean {

    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public static class RowsBean {

        private String imageURL;

        public String getImageURL() {
            return imageURL;
        }

        public void setImageURL(String imageURL) {
            this.imageURL = imageURL;
        }
    }
}
