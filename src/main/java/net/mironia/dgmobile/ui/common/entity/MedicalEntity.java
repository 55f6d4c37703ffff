/*
 * Holds one page of hospitals from a server answer: a total and this page's rows, each with name,
 * phone, address, bus line and details as plain strings. Nothing here checks or converts the
 * values, and both classes are Serializable, so they can be put into an Intent or Bundle.
 */
package net.mironia.dgmobile.ui.common.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One page of hospitals.
 */
public class MedicalEntity implements Serializable {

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
     * One hospital.
     */
    public static class RowsBean implements Serializable {

        private String hospitalName;
        private String phoneNumber;
        private String address;
        private String busLine;
        /**
         * Free text shown as given; no format is imposed here.
         */
        private String hospitalDetail;

        public String getHospitalName() {
            return hospitalName;
        }

        public void setHospitalName(String hospitalName) {
            this.hospitalName = hospitalName;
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

        public String getBusLine() {
            return busLine;
        }

        public void setBusLine(String busLine) {
            this.busLine = busLine;
        }

        public String getHospitalDetail() {
            return hospitalDetail;
        }

        public void setHospitalDetail(String hospitalDetail) {
            this.hospitalDetail = hospitalDetail;
        }
    }
}
