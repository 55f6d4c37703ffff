/*
 * Plain data holder with no logic. The outer type pairs a count with a list of RowsBean records.
 * Each RowsBean carries one enterprise's fields and an optional nested EnterpriseRateBean. Every
 * member is a getter or setter that stores or returns the field as given, with no checks and no
 * derived values. All three levels implement Serializable, so a whole instance can go through Java
 * serialization as long as the list passed to setRows is itself serializable.
 */
package net.mironia.dgmobile.ui.home.entity;

import java.io.Serializable;
import java.util.List;

public class keepPromiseEntiry implements Serializable {

    /**
     * Stored on its own and never computed from rows.size(). A total of 25 alongside a list of 10
     * is representable, and nothing here checks that the two agree.
     */
    private int total;
    /**
     * Stays null until setRows is called, so getRows can return null and callers that iterate must
     * check for it first.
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

    /**
     * Stores the caller's list reference itself, so later changes to that list show through
     * getRows.
     */
    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Static nested class, so instances can be built without an outer keepPromiseEntiry. Its int
     * field rows shares a name with the outer List field but is a different value.
     */
    public static class RowsBean implements Serializable {

        /**
         * enterpriseAllName and enterpriseName are separate fields, and setting one never fills
         * the other.
         */
        private String enterpriseAllName;
        private String enterpriseName;
        private String enterpriseLogo;
        private String lastCreater;
        private String businessRegistrationNum;
        private String socialInsuranceNum;
        /**
         * Raw long value, defaulting to 0 when never set. It is paired with establishedTimeStr,
         * and neither setter derives one from the other, so whoever fills the object must set
         * both.
         */
        private long establishedTime;
        private String legalRepresentative;
        private String dimension;
        private String companyAddress;
        /**
         * A double, so decimal amounts such as 0.1 are held approximately. It defaults to 0.0 when
         * absent.
         */
        private double registeredCapital;
        /**
         * Several fields come in a raw and Str pair: enterPriseType, auditStatus, dataStatus,
         * industryType and enterpriseLogo each have one. The pairs are independent fields with no
         * conversion between them. typeOfEnterprise is a further separate field.
         */
        private String enterPriseType;
        private String enterPriseTypeStr;
        private String contactInformation;
        private String typeOfEnterprise;
        private String auditStatus;
        private String dataStatus;
        private String taxRegistrationCertificate;
        private String enterpriseLogoStr;
        private long publishTime;
        private String publisher;
        private String creditCode;
        /**
         * Stored as a String, not a number, so any numeric use needs parsing by the caller.
         */
        private String longitude;
        private String establishedTimeStr;
        private String industryType;
        private String industryTypeStr;
        private String lastHandleType;
        private String dataStatusStr;
        /**
         * offset, page and rows are plain ints that read as 0 whenever they were never set.
         */
        private int offset;
        private int page;
        private String enterpriseRegisterID;
        private String auditStatusStr;
        private long lastCreateTime;
        /**
         * Unrelated to the outer getRows list. getRows on a RowsBean returns this int.
         */
        private int rows;
        private String businessScope;
        /**
         * Null until setEnterpriseRate is called, so getEnterpriseRate can return null for rows
         * without a rating.
         */
        private EnterpriseRateBean enterpriseRate;

        public String getAuditStatus() {
            return auditStatus;
        }

        public void setAuditStatus(String auditStatus) {
            this.auditStatus = auditStatus;
        }

        public String getAuditStatusStr() {
            return auditStatusStr;
        }

        public void setAuditStatusStr(String auditStatusStr) {
            this.auditStatusStr = auditStatusStr;
        }

        public String getBusinessRegistrationNum() {
            return businessRegistrationNum;
        }

        public void setBusinessRegistrationNum(String businessRegistrationNum) {
            this.businessRegistrationNum = businessRegistrationNum;
        }

        public String getBusinessScope() {
            return businessScope;
        }

        public void setBusinessScope(String businessScope) {
            this.businessScope = businessScope;
        }

        public String getCompanyAddress() {
            return companyAddress;
        }

        public void setCompanyAddress(String companyAddress) {
            this.companyAddress = companyAddress;
        }

        public String getContactInformation() {
            return contactInformation;
        }

        public void setContactInformation(String contactInformation) {
            this.contactInformation = contactInformation;
        }

        public String getCreditCode() {
            return creditCode;
        }

        public void setCreditCode(String creditCode) {
            this.creditCode = creditCode;
        }

        public String getDataStatus() {
            return dataStatus;
        }

        public void setDataStatus(String dataStatus) {
            this.dataStatus = dataStatus;
        }

        public String getDataStatusStr() {
            return dataStatusStr;
        }

        public void setDataStatusStr(String dataStatusStr) {
            this.dataStatusStr = dataStatusStr;
        }

        public String getDimension() {
            return dimension;
        }

        public void setDimension(String dimension) {
            this.dimension = dimension;
        }

        public String getEnterPriseType() {
            return enterPriseType;
        }

        public void setEnterPriseType(String enterPriseType) {
            this.enterPriseType = enterPriseType;
        }

        public String getEnterPriseTypeStr() {
            return enterPriseTypeStr;
        }

        public void setEnterPriseTypeStr(String enterPriseTypeStr) {
            this.enterPriseTypeStr = enterPriseTypeStr;
        }

        public String getEnterpriseAllName() {
            return enterpriseAllName;
        }

        public void setEnterpriseAllName(String enterpriseAllName) {
            this.enterpriseAllName = enterpriseAllName;
        }

        public String getEnterpriseLogo() {
            return enterpriseLogo;
        }

        public void setEnterpriseLogo(String enterpriseLogo) {
            this.enterpriseLogo = enterpriseLogo;
        }

        public String getEnterpriseLogoStr() {
            return enterpriseLogoStr;
        }

        public void setEnterpriseLogoStr(String enterpriseLogoStr) {
            this.enterpriseLogoStr = enterpriseLogoStr;
        }

        public String getEnterpriseName() {
            return enterpriseName;
        }

        public void setEnterpriseName(String enterpriseName) {
            this.enterpriseName = enterpriseName;
        }

        /**
         * Returns the held object itself, so changes made through its setters affect this row.
         */
        public EnterpriseRateBean getEnterpriseRate() {
            return enterpriseRate;
        }

        public void setEnterpriseRate(EnterpriseRateBean enterpriseRate) {
            this.enterpriseRate = enterpriseRate;
        }

        public String getEnterpriseRegisterID() {
            return enterpriseRegisterID;
        }

        public void setEnterpriseRegisterID(String enterpriseRegisterID) {
            this.enterpriseRegisterID = enterpriseRegisterID;
        }

        public long getEstablishedTime() {
            return establishedTime;
        }

        public void setEstablishedTime(long establishedTime) {
            this.establishedTime = establishedTime;
        }

        public String getEstablishedTimeStr() {
            return establishedTimeStr;
        }

        public void setEstablishedTimeStr(String establishedTimeStr) {
            this.establishedTimeStr = establishedTimeStr;
        }

        public String getIndustryType() {
            return industryType;
        }

        public void setIndustryType(String industryType) {
            this.industryType = industryType;
        }

        public String getIndustryTypeStr() {
            return industryTypeStr;
        }

        public void setIndustryTypeStr(String industryTypeStr) {
            this.industryTypeStr = industryTypeStr;
        }

        public long getLastCreateTime() {
            return lastCreateTime;
        }

        public void setLastCreateTime(long lastCreateTime) {
            this.lastCreateTime = lastCreateTime;
        }

        public String getLastCreater() {
            return lastCreater;
        }

        public void setLastCreater(String lastCreater) {
            this.lastCreater = lastCreater;
        }

        public String getLastHandleType() {
            return lastHandleType;
        }

        public void setLastHandleType(String lastHandleType) {
            this.lastHandleType = lastHandleType;
        }

        public String getLegalRepresentative() {
            return legalRepresentative;
        }

        public void setLegalRepresentative(String legalRepresentative) {
            this.legalRepresentative = legalRepresentative;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public int getOffset() {
            return offset;
        }

        public void setOffset(int offset) {
            this.offset = offset;
        }

        public int getPage() {
            return page;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public long getPublishTime() {
            return publishTime;
        }

        public void setPublishTime(long publishTime) {
            this.publishTime = publishTime;
        }

        public String getPublisher() {
            return publisher;
        }

        public void setPublisher(String publisher) {
            this.publisher = publisher;
        }

        public double getRegisteredCapital() {
            return registeredCapital;
        }

        public void setRegisteredCapital(double registeredCapital) {
            this.registeredCapital = registeredCapital;
        }

        /**
         * Returns the int count field of this row, not a list. Do not confuse it with
         * keepPromiseEntiry.getRows.
         */
        public int getRows() {
            return rows;
        }

        public void setRows(int rows) {
            this.rows = rows;
        }

        public String getSocialInsuranceNum() {
            return socialInsuranceNum;
        }

        public void setSocialInsuranceNum(String socialInsuranceNum) {
            this.socialInsuranceNum = socialInsuranceNum;
        }

        public String getTaxRegistrationCertificate() {
            return taxRegistrationCertificate;
        }

        public void setTaxRegistrationCertificate(String taxRegistrationCertificate) {
            this.taxRegistrationCertificate = taxRegistrationCertificate;
        }

        public String getTypeOfEnterprise() {
            return typeOfEnterprise;
        }

        public void setTypeOfEnterprise(String typeOfEnterprise) {
            this.typeOfEnterprise = typeOfEnterprise;
        }

        /**
         * Static nested inside RowsBean and Serializable, so it serializes along with its row. Its
         * fields are stored values only, with no calculation anywhere in the class.
         */
        public static class EnterpriseRateBean implements Serializable {

            /**
             * enterpriseName, auditStatus, dataStatus, lastCreater and lastCreateTime repeat names
             * from RowsBean. They are separate copies, and setting one level never updates the
             * other.
             */
            private String enterpriseName;
            /**
             * The five int scores here are supervisionCapability, socialBehaviour,
             * businessCapacity, serviceAbility and baseCondition. Each defaults to 0.
             */
            private int supervisionCapability;
            private int socialBehaviour;
            private int businessCapacity;
            private int serviceAbility;
            private String auditStatus;
            private String enterpriseId;
            private int baseCondition;
            /**
             * levelNumber and levelNumberStr are independent strings, and the same holds for
             * rateTime and rateTimeStr. Both members of a pair must be set separately.
             */
            private String levelNumber;
            private long rateTime;
            private String levelNumberStr;
            /**
             * Not computed from the five component scores. Nothing here sums them, so scores of
             * 10, 20, 30, 15 and 5 can sit beside any totalScore value.
             */
            private int totalScore;
            private String credit;
            private long lastCreateTime;
            private String id;
            private String dataStatus;
            private String lastCreater;
            private String rateTimeStr;
            /**
             * Same paging-style ints as in RowsBean, again defaulting to 0 and unconnected to the
             * row's values.
             */
            private int rows;
            private int page;
            private int offset;

            public String getEnterpriseName() {
                return enterpriseName;
            }

            public void setEnterpriseName(String enterpriseName) {
                this.enterpriseName = enterpriseName;
            }

            public int getSupervisionCapability() {
                return supervisionCapability;
            }

            public void setSupervisionCapability(int supervisionCapability) {
                this.supervisionCapability = supervisionCapability;
            }

            public int getSocialBehaviour() {
                return socialBehaviour;
            }

            public void setSocialBehaviour(int socialBehaviour) {
                this.socialBehaviour = socialBehaviour;
            }

            public int getBusinessCapacity() {
                return businessCapacity;
            }

            public void setBusinessCapacity(int businessCapacity) {
                this.businessCapacity = businessCapacity;
            }

            public int getServiceAbility() {
                return serviceAbility;
            }

            public void setServiceAbility(int serviceAbility) {
                this.serviceAbility = serviceAbility;
            }

            public String getAuditStatus() {
                return auditStatus;
            }

            public void setAuditStatus(String auditStatus) {
                this.auditStatus = auditStatus;
            }

            public String getEnterpriseId() {
                return enterpriseId;
            }

            public void setEnterpriseId(String enterpriseId) {
                this.enterpriseId = enterpriseId;
            }

            public int getBaseCondition() {
                return baseCondition;
            }

            public void setBaseCondition(int baseCondition) {
                this.baseCondition = baseCondition;
            }

            public String getLevelNumber() {
                return levelNumber;
            }

            public void setLevelNumber(String levelNumber) {
                this.levelNumber = levelNumber;
            }

            public long getRateTime() {
                return rateTime;
            }

            public void setRateTime(long rateTime) {
                this.rateTime = rateTime;
            }

            public String getLevelNumberStr() {
                return levelNumberStr;
            }

            public void setLevelNumberStr(String levelNumberStr) {
                this.levelNumberStr = levelNumberStr;
            }

            /**
             * Returns only the stored value. It does not recompute a total from the component
             * scores.
             */
            public int getTotalScore() {
                return totalScore;
            }

            public void setTotalScore(int totalScore) {
                this.totalScore = totalScore;
            }

            public String getCredit() {
                return credit;
            }

            public void setCredit(String credit) {
                this.credit = credit;
            }

            public long getLastCreateTime() {
                return lastCreateTime;
            }

            public void setLastCreateTime(long lastCreateTime) {
                this.lastCreateTime = lastCreateTime;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getDataStatus() {
                return dataStatus;
            }

            public void setDataStatus(String dataStatus) {
                this.dataStatus = dataStatus;
            }

            public String getLastCreater() {
                return lastCreater;
            }

            public void setLastCreater(String lastCreater) {
                this.lastCreater = lastCreater;
            }

            public String getRateTimeStr() {
                return rateTimeStr;
            }

            public void setRateTimeStr(String rateTimeStr) {
                this.rateTimeStr = rateTimeStr;
            }

            public int getRows() {
                return rows;
            }

            public void setRows(int rows) {
                this.rows = rows;
            }

            public int getPage() {
                return page;
            }

            public void setPage(int page) {
                this.page = page;
            }

            public int getOffset() {
                return offset;
            }

            public void setOffset(int offset) {
                this.offset = offset;
            }
        }
    }
}
