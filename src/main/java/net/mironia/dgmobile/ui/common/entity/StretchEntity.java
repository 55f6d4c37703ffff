/*
 * Holds one page of events from a server answer: a total and this page's rows. Each row has an id,
 * title, text, release time and image url, all strings; the release time comes as text and is
 * never parsed here. Both classes are Serializable, so they can be put into an Intent or Bundle.
 */
package net.mironia.dgmobile.ui.common.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One page of events.
 */
public class StretchEntity implements Serializable {

    /**
     * Kept as given; nothing here ties it to rows.size().
     */
    private int total;
    /**
     * Stays null until setRows is called, so check it before iterating.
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
     * One event; its id opens the event's details.
     */
    public static class RowsBean implements Serializable {

        /**
         * A string, not a number, so it is passed on exactly as received.
         */
        private String id;
        private String title;
        private String textStr;
        private String releaseTimeStr;
        private String imgUrl;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTextStr() {
            return textStr;
        }

        public void setTextStr(String textStr) {
            this.textStr = textStr;
        }

        public String getReleaseTimeStr() {
            return releaseTimeStr;
        }

        public void setReleaseTimeStr(String releaseTimeStr) {
            this.releaseTimeStr = releaseTimeStr;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }
    }
}
