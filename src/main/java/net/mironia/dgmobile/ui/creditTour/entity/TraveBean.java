package net.mironia.dgmobile.ui.creditTour.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One page of travel agencies.
 */
public class TraveBean implements Serializable {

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
     * One travel agency; its enterpriseRegisterID is the id its evaluations are filed under. It
     * travels to the agency's detail screen.
     */
    public static class RowsBean implements Serializable {

        private String enterpriseRegisterID;
        private String enterpriseName;
        private String companyAddress;
        private String mobilePhoneNum;
        private String personInCharge;
        public String enterpriseLogoStr;

        public String getEnterpriseRegisterID() {
            return enterpriseRegisterID;
        }

        public void setEnterpriseRegisterID(String enterpriseRegisterID) {
            this.enterpriseRegisterID = enterpriseRegisterID;
        }

        public String getEnterpriseName() {
            return enterpriseName;
        }

        public void setEnterpriseName(String enterpriseName) {
            this.enterpriseName = enterpriseName;
        }

        public String getCompanyAddress() {
            return companyAddress;
        }

        public void setCompanyAddress(String companyAddress) {
            this.companyAddress = companyAddress;
        }

        public String getMobilePhoneNum() {
            return mobilePhoneNum;
        }

        public void setMobilePhoneNum(String mobilePhoneNum) {
            this.mobilePhoneNum = mobilePhoneNum;
        }

        public String getPersonInCharge() {
            return personInCharge;
        }

        public void setPersonInCharge(String personInCharge) {
            this.personInCharge = personInCharge;
        }
    }
}
