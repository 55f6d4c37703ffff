/*
 * Holds one page of shops from a server answer: a total and this page's rows. Each row carries
 * name, address, introduction, phone, bus line, opening time, parking info and labels as plain
 * strings, plus a management classification and shop images. Nothing here checks or converts the
 * values. Both classes are Serializable, so a page or a row can be put into an Intent or Bundle.
 */
package net.mironia.dgmobile.ui.common.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One page of shops.
 */
public class newShopping implements Serializable {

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
     * One shop; labelValue holds its labels separated by commas. It travels to the shop's detail
     * screen.
     */
    public static class RowsBean implements Serializable {

        private String storeName;
        private String address;
        private String storeIntroduce;
        private String phoneNumber;
        private String busLine;
        private String openTime;
        private String parkInfo;
        /**
         * Spelled labelValue here, unlike lableValue in the other row types, so code shared across
         * them cannot use one accessor name.
         */
        private String labelValue;
        /**
         * Public with no getter or setter, so it is read and written only as a field.
         */
        public String managementClassification;
        /**
         * Public and also reachable through getShoppingImages/setShoppingImages; both reach the
         * same field. It is one string, and nothing here splits it into separate images.
         */
        public String shoppingImages;

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getStoreIntroduce() {
            return storeIntroduce;
        }

        public void setStoreIntroduce(String storeIntroduce) {
            this.storeIntroduce = storeIntroduce;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public void setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }

        public String getBusLine() {
            return busLine;
        }

        public void setBusLine(String busLine) {
            this.busLine = busLine;
        }

        public String getOpenTime() {
            return openTime;
        }

        public void setOpenTime(String openTime) {
            this.openTime = openTime;
        }

        public String getParkInfo() {
            return parkInfo;
        }

        public void setParkInfo(String parkInfo) {
            this.parkInfo = parkInfo;
        }

        public String getLabelValue() {
            return labelValue;
        }

        public void setLabelValue(String labelValue) {
            this.labelValue = labelValue;
        }

        public String getShoppingImages() {
            return shoppingImages;
        }

        public void setShoppingImages(String shoppingImages) {
            this.shoppingImages = shoppingImages;
        }
    }
}
