/*
 * Holds one page of ticket offices from a server answer: a total and this page's rows, each with
 * name, bus line, address, phone and description as plain strings. Nothing here checks or converts
 * them, and both classes are Serializable.
 */
package net.mironia.dgmobile.ui.common.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One page of ticket offices.
 */
public class TicketEntity implements Serializable {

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
     * One ticket office.
     */
    public static class RowsBean implements Serializable {

        private String railwayTIcketName;
        private String busLine;
        private String address;
        private String phoneNumber;
        private String ticketDescription;

        public String getRailwayTIcketName() {
            return railwayTIcketName;
        }

        public void setRailwayTIcketName(String railwayTIcketName) {
            this.railwayTIcketName = railwayTIcketName;
        }

        public String getBusLine() {
            return busLine;
        }

        public void setBusLine(String busLine) {
            this.busLine = busLine;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public void setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }

        public String getTicketDescription() {
            return ticketDescription;
        }

        public void setTicketDescription(String ticketDescription) {
            this.ticketDescription = ticketDescription;
        }
    }
}
