package net.mironia.dgmobile.ui.home.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One page of black-list enterprises.
 */
public class blackEntity implements Serializable {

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
     * One enterprise: a red-list row (the same record and detail screen), whose enterpriseLogoStr
     * the list also reads as a field.
     */
    public static class RowsBean extends RedListEntity.RowsBean {

        public String enterpriseLogoStr;

        @Override
        public void setEnterpriseLogoStr(String enterpriseLogoStr) {
            super.setEnterpriseLogoStr(enterpriseLogoStr);
            this.enterpriseLogoStr = enterpriseLogoStr;
        }
    }
}
