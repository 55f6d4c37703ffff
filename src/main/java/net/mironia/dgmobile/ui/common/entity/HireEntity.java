/*
 * Holds one page of rental points from a server answer: a total and the rows of this page. Each
 * row carries name, phone, address, introduction, bus line and labels as plain strings; nothing
 * here checks or converts them. Both classes are Serializable, so a page or a row can be put into
 * an Intent or Bundle.
 */
package net.mironia.dgmobile.ui.common.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One page of car rental points.
 */
public class HireEntity implements Serializable {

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
     * One car rental point; lableValue holds its labels separated by full-width commas.
     */
    public static class RowsBean implements Serializable {

        private String rentCarName;
        private String phoneNumber;
        private String address;
        private String introduce;
        private String busLine;
        /**
         * Its spelling is part of the bean property name through getLableValue/setLableValue;
         * renaming the accessors changes the property name that bean-based mapping looks for.
         */
        private String lableValue;

        public String getRentCarName() {
            return rentCarName;
        }

        public void setRentCarName(String rentCarName) {
            this.rentCarName = rentCarName;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public void setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getIntroduce() {
            return introduce;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }

        public String getBusLine() {
            return busLine;
        }

        public void setBusLine(String busLine) {
            this.busLine = busLine;
        }

        public String getLableValue() {
            return lableValue;
        }

        public void setLableValue(String lableValue) {
            this.lableValue = lableValue;
        }
    }
}
