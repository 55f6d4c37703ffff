package net.mironia.dgmobile.ui.creditTour.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One page of entertainment venues.
 */
public class AmuseEntity implements Serializable {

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
     * One venue. It travels to the venue's detail screen.
     */
    public static class RowsBean implements Serializable {

        private String entertainmentName;
        private String address;
        private String storeIntroduce;
        private String images;
        private String phoneNumber;
        private String busLine;
        private String businessHours;
        private String carPark;
        public String operateType;

        public String getEntertainmentName() {
            return entertainmentName;
        }

        public void setEntertainmentName(String entertainmentName) {
            this.entertainmentName = entertainmentName;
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

        public String getImages() {
            return images;
        }

        public void setImages(String images) {
            this.images = images;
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

        public String getBusinessHours() {
            return businessHours;
        }

        public void setBusinessHours(String businessHours) {
            this.businessHours = businessHours;
        }

        public String getCarPark() {
            return carPark;
        }

        public void setCarPark(String carPark) {
            this.carPark = carPark;
        }
    }
}
