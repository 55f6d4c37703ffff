package net.mironia.dgmobile.ui.creditTour.entity;

import java.io.Serializable;
import java.util.List;

import net.mironia.dgmobile.ui.home.entity.keepPromiseEntiry;

/**
 * One page of food-service enterprises with their ratings.
 */
public class FoodServiceEntity implements Serializable {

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
     * One enterprise: a keepPromiseEntiry row (so also a FindBean row), whose establishedTimeStr
     * the list also reads as a field.
     */
    public static class RowsBean extends keepPromiseEntiry.RowsBean {

        public String establishedTimeStr;

        @Override
        public void setEstablishedTimeStr(String establishedTimeStr) {
            super.setEstablishedTimeStr(establishedTimeStr);
            this.establishedTimeStr = establishedTimeStr;
        }
    }
}
