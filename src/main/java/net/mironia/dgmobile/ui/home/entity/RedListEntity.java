package net.mironia.dgmobile.ui.home.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

import net.mironia.dgmobile.ui.enterprise.entity.EnterpriseRegisterInfo;

/**
 * One page of red-list enterprises.
 */
public class RedListEntity implements Serializable {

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
     * One enterprise: an EnterpriseRegisterInfo record, whose registeredCapital the detail
     * screen also reads as a field. It travels to RedListDetailActivity.
     */
    public static class RowsBean extends EnterpriseRegisterInfo {

        public BigDecimal registeredCapital;

        @Override
        public void setRegisteredCapital(BigDecimal registeredCapital) {
            super.setRegisteredCapital(registeredCapital);
            this.registeredCapital = registeredCapital;
        }
    }
}
