/*
 * Holds one page of gas stations from a server answer: a total and this page's rows. Rows name the
 * phone field telephone and the route field traffic, where the other row types here use
 * phoneNumber and busLine, so code shared across them cannot rely on one set of names. All values
 * are plain strings, and both classes are Serializable.
 */
package net.mironia.dgmobile.ui.common.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One page of gas stations.
 */
public class SgasEntity implements Serializable {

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
     * One gas station; lableValue holds its labels separated by full-width commas.
     */
    public static class RowsBean implements Serializable {

        private String gasStationName;
        private String telephone;
        private String address;
        private String introduce;
        private String traffic;
        /**
         * Spelled as in HireEntity; the accessor names getLableValue/setLableValue carry that
         * spelling into the bean property name.
         */
        private String lableValue;

        public String getGasStationName() {
            return gasStationName;
        }

        public void setGasStationName(String gasStationName) {
            this.gasStationName = gasStationName;
        }

        public String getTelephone() {
            return telephone;
        }

        public void setTelephone(String telephone) {
            this.telephone = telephone;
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

        public String getTraffic() {
            return traffic;
        }

        public void setTraffic(String traffic) {
            this.traffic = traffic;
        }

        public String getLableValue() {
            return lableValue;
        }

        public void setLableValue(String lableValue) {
            this.lableValue = lableValue;
        }
    }
}
