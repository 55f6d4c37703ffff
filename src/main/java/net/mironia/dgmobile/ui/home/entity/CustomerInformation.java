/*
 * Holds one customer record plus contract-payment entry fields, file-import fields and permission
 * text as plain private fields. Getter and setter pairs store and return values with no checks or
 * conversion. Code fields and their *Str text counterparts are separate fields, so setting one
 * never changes the other. Records can nest through the children list. Identity rests on
 * customerID alone: equals and hashCode read nothing else, so two records with the same id count
 * as equal however much else differs.
 */
package net.mironia.dgmobile.ui.home.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import net.mironia.dgmobile.app.entity.BasePageModel;

/**字段
 * *customerID信息  主键
 * father         父节点
 * customerName     客户名称
 * supervisingCompanyId  单位所属(子公司)
 * companyURL  公司网址
 * industryID    行业类别	(金融类 IT)
 * companyType     企业性质
 * customerClass    客户等级
 * customerID    客户代码
 * customerAddress     地址
 * customerPostCode    邮编
 * phone   电话
 * fax   传真
 * email  邮箱
 * employeeNumber   员工人数
 * customerStrategicTarget      公司战略目标
 * customerBusinessScope      企业经营范围
 * incomeNearlyThree           年度合同额
 * budget       预算费用
 * ratingAgency      评级机构
 * dagongAgency     工商注册代理
 * CustomerPrincipal  项目主办人
 * CustomerMasterPrincipal   客户项目经理
 * Customersubsidiaryprincipal 客户项目协办人
 * creationDate     创建日期
 * recentRevisionDate   最近修改日期
 * fileLJ    附件
 * fileName  附件名称
 * fields      Excel表字段
 * titles        标题
 * fileLJFileName   路径+名称
 *
 *合同收款填报字段(已经累计收款项)
 * contractNumber  合同编号
 * contractName      合同名称
 * paymentDate       收款日期
 * paymentAmount      收款金额
 * paymentPeriods     收款期数
 * paymentDistinguish  款项区分
 * paymentMethod       支付方式
 * checkNo          支票号
 * whetherDelay       本期是否拖延
 * delayReason         拖延说明
 * whetherEnd         是否终了
 * dangQianQS
 **/
public class CustomerInformation extends BasePageModel implements Serializable{

    /**
     * This is the only field equals and hashCode read. Changing it while the record is in a
     * HashSet or is a HashMap key leaves it filed under its old hash, so lookups then miss it.
     */
    private String customerID;
    private String customerName;
    private String supervisingCompanyID;
    private String companyURL;
    private String industryID;
    private String companyType;
    private String customerClass;
    private String customerAddress;
    private String customerPostCode;
    /**
     * phone, fax, email, post code and URL are stored exactly as given with no format checks, so
     * any validation has to happen before the setter is called.
     */
    private String phone;
    private String fax;
    private String email;
    /**
     * employeeNumber, incomeNearlyThree and budget are BigDecimal objects, so they stay null until
     * set rather than defaulting to zero, and arithmetic on them needs a null check first.
     */
    private BigDecimal employeeNumber;
    private String customerStrategicTarget;
    private String customerBusinessScope;
    private BigDecimal incomeNearlyThree;
    private BigDecimal budget;
    private String ratingAgency;
    /**
     * The *Str fields such as this one sit beside a code field of the same stem but have their own
     * accessors; nothing in this class fills one from the other, so each must be set on its own.
     */
    private String ratingAgencyStr;
    private String dagongAgency;
    private String dagongAgencyStr;
    private String customerPrincipal;
    private String customerMasterPrincipal;
    private String customersubsidiaryPrincipal;
    /**
     * creationDate and recentRevisionDate are strings while createTime further down is a Date;
     * this class never converts between them, so their format is whatever the setter receives.
     */
    private String creationDate;
    private String recentRevisionDate;

    /**
     * father is a String with no link to the children list; setting one leaves the other
     * untouched, so code building a tree from these records must keep both in step itself.
     */
    private String father;
    private String customerState;
    private String customerStateStr;
    private String zuZhiJGDM;

    private String companyTypeStr;
    private String industryIDStr;
    private String supervisingCompanyIDStr;
    //合同额填报
    private String contractNumber;//合同编号
    private String contractName;//合同名称
    /**
     * paymentDate and paymentDateStr are independent: setting the Date leaves the text as it was
     * and the reverse, so a caller changing the date must update both.
     */
    private Date paymentDate;//收款日期
    private String paymentDateStr;//收款日期 Str
    private BigDecimal paymentAmount;//收款金额
    /**
     * paymentPeriods and dangQianQS are strings, so comparing or counting periods needs a parse
     * first; as text, "10" sorts before "9".
     */
    private String paymentPeriods;//收款期数
    private String paymentDistinguish;//款项区分
    private String paymentDistinguishStr;//款项区分 Str
    private String paymentMethod;//支付方式
    private String paymentMethodStr;//支付方式 Str
    private String checkNo;//支票号
    private String whetherDelay;//本期是否拖延
    private String whetherDelayStr;//本期是否拖延 Str
    private String delayReason;//拖延说明
    private String whetherEnd;//是否终了
    private String whetherEndStr;//是否终了 Str
    private String dangQianQS;//当前期数

    /**
     * The five file-import fields are plain strings kept exactly as passed; no path or name checks
     * happen here.
     */
    private String fileName;
    private String fields;
    private String titles;
    private String fileLJFileName;
    private String fileLJ;

    private Date createTime;
    private String creater;
    private String createrStr;

    /**
     * customerFenLei2 to customerFenLei4 are three separate fields, not a list, so another level
     * would need a new field and accessor pair.
     */
    private String customerFenLei2;
    private String customerFenLei3;
    private String customerFenLei4;
    private String customerClassStr;
    private String provinceStr;
    private String province;


    //客服人员
    private String receptionPersonnel;
    /**
     * A separate field from receptionPersonnel with its own accessors; neither setter touches the
     * other.
     */
    private String receptionPersonnel1;

    //市场需求分类
    private String shiChangXQFL;

    //权限
    private String  AuthorityUser;
    private String  AuthorityCommonUser;
    private String fileLJStr;

    /**
     * getChildren returns and setChildren stores this same List object, so edits made through the
     * returned list change this record; it stays null until set, so callers must check before
     * iterating.
     */
    private List<CustomerInformation> children;

    public String getFileLJStr() {
        return fileLJStr;
    }

    public void setFileLJStr(String fileLJStr) {
        this.fileLJStr = fileLJStr;
    }

    public String getCustomerFenLei2() {
        return customerFenLei2;
    }

    public void setCustomerFenLei2(String customerFenLei2) {
        this.customerFenLei2 = customerFenLei2;
    }

    public String getCustomerFenLei3() {
        return customerFenLei3;
    }

    public void setCustomerFenLei3(String customerFenLei3) {
        this.customerFenLei3 = customerFenLei3;
    }

    public String getCustomerFenLei4() {
        return customerFenLei4;
    }

    public void setCustomerFenLei4(String customerFenLei4) {
        this.customerFenLei4 = customerFenLei4;
    }

    public String getCustomerClassStr() {
        return customerClassStr;
    }

    public void setCustomerClassStr(String customerClassStr) {
        this.customerClassStr = customerClassStr;
    }

    public String getProvinceStr() {
        return provinceStr;
    }

    public void setProvinceStr(String provinceStr) {
        this.provinceStr = provinceStr;
    }

    public String getAuthorityUser() {
        return AuthorityUser;
    }

    /**
     * The field name starts with a capital letter and the parameter does not, so the plain
     * assignment reaches the field without this; setAuthorityCommonUser works the same way.
     */
    public void setAuthorityUser(String authorityUser) {
        AuthorityUser = authorityUser;
    }

    public String getAuthorityCommonUser() {
        return AuthorityCommonUser;
    }

    public void setAuthorityCommonUser(String authorityCommonUser) {
        AuthorityCommonUser = authorityCommonUser;
    }

    public String getReceptionPersonnel1() {
        return receptionPersonnel1;
    }

    public void setReceptionPersonnel1(String receptionPersonnel1) {
        this.receptionPersonnel1 = receptionPersonnel1;
    }

    public String getReceptionPersonnel() {
        return receptionPersonnel;
    }

    public void setReceptionPersonnel(String receptionPersonnel) {
        this.receptionPersonnel = receptionPersonnel;
    }

    public String getShiChangXQFL() {
        return shiChangXQFL;
    }

    public void setShiChangXQFL(String shiChangXQFL) {
        this.shiChangXQFL = shiChangXQFL;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCustomerPrincipal() {
        return customerPrincipal;
    }

    public void setCustomerPrincipal(String customerPrincipal) {
        this.customerPrincipal = customerPrincipal;
    }

    public String getDagongAgencyStr() {
        return dagongAgencyStr;
    }

    public void setDagongAgencyStr(String dagongAgencyStr) {
        this.dagongAgencyStr = dagongAgencyStr;
    }

    public String getFather() {
        return father;
    }

    public void setFather(String father) {
        this.father = father;
    }

    public String getCreater() {
        return creater;
    }

    public void setCreater(String creater) {
        this.creater = creater;
    }

    public String getCreaterStr() {
        return createrStr;
    }

    public void setCreaterStr(String createrStr) {
        this.createrStr = createrStr;
    }

    /**
     * Returns the stored Date itself, and setCreateTime keeps the caller's object, so a later
     * setTime on that Date changes this record too; paymentDate behaves the same.
     */
    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public String getCustomerStateStr() {
        return customerStateStr;
    }

    public void setCustomerStateStr(String customerStateStr) {
        this.customerStateStr = customerStateStr;
    }

    public String getCustomerState() {
        return customerState;
    }

    public void setCustomerState(String customerState) {
        this.customerState = customerState;
    }

    public String getRatingAgencyStr() {
        return ratingAgencyStr;
    }

    public void setRatingAgencyStr(String ratingAgencyStr) {
        this.ratingAgencyStr = ratingAgencyStr;
    }

    public String getZuZhiJGDM() {
        return zuZhiJGDM;
    }

    public void setZuZhiJGDM(String zuZhiJGDM) {
        this.zuZhiJGDM = zuZhiJGDM;
    }

    public String getSupervisingCompanyIDStr() {
        return supervisingCompanyIDStr;
    }

    public void setSupervisingCompanyIDStr(String supervisingCompanyIDStr) {
        this.supervisingCompanyIDStr = supervisingCompanyIDStr;
    }

    public String getCompanyTypeStr() {
        return companyTypeStr;
    }

    public void setCompanyTypeStr(String companyTypeStr) {
        this.companyTypeStr = companyTypeStr;
    }

    public String getIndustryIDStr() {
        return industryIDStr;
    }

    public void setIndustryIDStr(String industryIDStr) {
        this.industryIDStr = industryIDStr;
    }

    /**************合同额填报填报**********************/
    public String getContractID() {
        return contractID;
    }

    public void setContractID(String contractID) {
        this.contractID = contractID;
    }

    /**
     * Declared after its accessors, which Java allows because field order does not matter to
     * methods. contractID and contractNumber are separate fields with their own accessors and
     * neither is copied into the other, so callers must use one of them consistently.
     */
    private String contractID;//合同编号

    public String getContractName() {
        return contractName;
    }

    public void setContractName(String contractName) {
        this.contractName = contractName;
    }

    public Date getPaymentDate() {
        return paymentDate;
    }

    public void setPaymentDate(Date paymentDate) {
        this.paymentDate = paymentDate;
    }

    public String getPaymentDateStr() {
        return paymentDateStr;
    }

    public void setPaymentDateStr(String paymentDateStr) {
        this.paymentDateStr = paymentDateStr;
    }

    public BigDecimal getPaymentAmount() {
        return paymentAmount;
    }

    /**
     * BigDecimal is immutable, so the caller cannot alter the stored amount later, unlike the Date
     * fields.
     */
    public void setPaymentAmount(BigDecimal paymentAmount) {
        this.paymentAmount = paymentAmount;
    }

    public String getPaymentDistinguish() {
        return paymentDistinguish;
    }

    public void setPaymentDistinguish(String paymentDistinguish) {
        this.paymentDistinguish = paymentDistinguish;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public String getCheckNo() {
        return checkNo;
    }

    public void setCheckNo(String checkNo) {
        this.checkNo = checkNo;
    }

    public String getWhetherDelay() {
        return whetherDelay;
    }

    public void setWhetherDelay(String whetherDelay) {
        this.whetherDelay = whetherDelay;
    }

    public String getDelayReason() {
        return delayReason;
    }

    public void setDelayReason(String delayReason) {
        this.delayReason = delayReason;
    }

    public String getWhetherEnd() {
        return whetherEnd;
    }

    public void setWhetherEnd(String whetherEnd) {
        this.whetherEnd = whetherEnd;
    }

    public String getPaymentDistinguishStr() {
        return paymentDistinguishStr;
    }

    public void setPaymentDistinguishStr(String paymentDistinguishStr) {
        this.paymentDistinguishStr = paymentDistinguishStr;
    }

    public String getPaymentMethodStr() {
        return paymentMethodStr;
    }

    public void setPaymentMethodStr(String paymentMethodStr) {
        this.paymentMethodStr = paymentMethodStr;
    }

    public String getWhetherDelayStr() {
        return whetherDelayStr;
    }

    public void setWhetherDelayStr(String whetherDelayStr) {
        this.whetherDelayStr = whetherDelayStr;
    }

    public String getWhetherEndStr() {
        return whetherEndStr;
    }

    public void setWhetherEndStr(String whetherEndStr) {
        this.whetherEndStr = whetherEndStr;
    }

    public String getContractNumber() {
        return contractNumber;
    }

    public void setContractNumber(String contractNumber) {
        this.contractNumber = contractNumber;
    }

    public String getDangQianQS() {
        return dangQianQS;
    }

    public void setDangQianQS(String dangQianQS) {
        this.dangQianQS = dangQianQS;
    }

    public String getPaymentPeriods() {
        return paymentPeriods;
    }

    public void setPaymentPeriods(String paymentPeriods) {
        this.paymentPeriods = paymentPeriods;
    }



    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFields() {
        return fields;
    }

    public void setFields(String fields) {
        this.fields = fields;
    }

    public String getTitles() {
        return titles;
    }

    public void setTitles(String titles) {
        this.titles = titles;
    }

    public String getFileLJFileName() {
        return fileLJFileName;
    }

    public void setFileLJFileName(String fileLJFileName) {
        this.fileLJFileName = fileLJFileName;
    }

    public String getFileLJ() {
        return fileLJ;
    }

    public void setFileLJ(String fileLJ) {
        this.fileLJ = fileLJ;
    }


    public String getRecentRevisionDate() {
        return recentRevisionDate;
    }

    public void setRecentRevisionDate(String recentRevisionDate) {
        this.recentRevisionDate = recentRevisionDate;
    }

    public String getCustomerMasterPrincipal() {
        return customerMasterPrincipal;
    }

    public void setCustomerMasterPrincipal(String customerMasterPrincipal) {
        this.customerMasterPrincipal = customerMasterPrincipal;
    }

    public String getCustomersubsidiaryPrincipal() {
        return customersubsidiaryPrincipal;
    }

    public void setCustomersubsidiaryPrincipal(String customersubsidiaryPrincipal) {
        this.customersubsidiaryPrincipal = customersubsidiaryPrincipal;
    }


    public String getCreationDate() {
        return creationDate;
    }

    public void setCreationDate(String creationDate) {
        this.creationDate = creationDate;
    }

    public String getCustomerID() {
        return customerID;
    }

    public void setCustomerID(String customerID) {
        this.customerID = customerID;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getSupervisingCompanyID() {
        return supervisingCompanyID;
    }

    public void setSupervisingCompanyID(String supervisingCompanyID) {
        this.supervisingCompanyID = supervisingCompanyID;
    }

    public String getIndustryID() {
        return industryID;
    }

    public void setIndustryID(String industryID) {
        this.industryID = industryID;
    }

    public String getCompanyType() {
        return companyType;
    }

    public void setCompanyType(String companyType) {
        this.companyType = companyType;
    }

    public String getCustomerClass() {
        return customerClass;
    }

    public void setCustomerClass(String customerClass) {
        this.customerClass = customerClass;
    }

    public String getCustomerAddress() {
        return customerAddress;
    }

    public void setCustomerAddress(String customerAddress) {
        this.customerAddress = customerAddress;
    }

    public String getCustomerPostCode() {
        return customerPostCode;
    }

    public void setCustomerPostCode(String customerPostCode) {
        this.customerPostCode = customerPostCode;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getFax() {
        return fax;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public String getCompanyURL() {
        return companyURL;
    }

    public void setCompanyURL(String companyURL) {
        this.companyURL = companyURL;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }


    public BigDecimal getEmployeeNumber() {
        return employeeNumber;
    }

    public void setEmployeeNumber(BigDecimal employeeNumber) {
        this.employeeNumber = employeeNumber;
    }

    public String getCustomerStrategicTarget() {
        return customerStrategicTarget;
    }

    public void setCustomerStrategicTarget(String customerStrategicTarget) {
        this.customerStrategicTarget = customerStrategicTarget;
    }

    public String getCustomerBusinessScope() {
        return customerBusinessScope;
    }

    public void setCustomerBusinessScope(String customerBusinessScope) {
        this.customerBusinessScope = customerBusinessScope;
    }

    public BigDecimal getIncomeNearlyThree() {
        return incomeNearlyThree;
    }

    public void setIncomeNearlyThree(BigDecimal incomeNearlyThree) {
        this.incomeNearlyThree = incomeNearlyThree;
    }

    public BigDecimal getBudget() {
        return budget;
    }

    public void setBudget(BigDecimal budget) {
        this.budget = budget;
    }

    public String getRatingAgency() {
        return ratingAgency;
    }

    public void setRatingAgency(String ratingAgency) {
        this.ratingAgency = ratingAgency;
    }

    public String getDagongAgency() {
        return dagongAgency;
    }

    public void setDagongAgency(String dagongAgency) {
        this.dagongAgency = dagongAgency;
    }

    public List<CustomerInformation> getChildren() {
        return children;
    }

    public void setChildren(List<CustomerInformation> children) {
        this.children = children;
    }


    /**
     * Depends only on the id's String hash, so two records that equals finds equal by customerID
     * always get the same hash.
     */
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = 1;
        // The compound assignment multiplies result by the whole right side, so with result
        // starting at 1 the outcome is 31 plus the id's hash. A null id gives 31; an id of "A"
        // (hash 65) gives 96. A large hash overflows and wraps silently in int arithmetic.
        result *= prime + (getCustomerID() == null ? 0 : getCustomerID().hashCode());
        return result;
    }


    /**
     * Compares by exact runtime class, so a subclass instance never equals a CustomerInformation
     * even with the same id, and a null argument gives false.
     */
    @Override
    public boolean equals(Object obj)
    {
        boolean isEquals = false;
        if (obj == null || getClass() != obj.getClass())
        {
            return isEquals;
        }

        // The cast cannot fail, because the check above returns early for any other class.
        CustomerInformation other = (CustomerInformation) obj;

        // A null customerID equals only a null one, so a record with an id and one not yet
        // given an id are not equal.
        isEquals = other.getCustomerID() == null ? this.getCustomerID() == null : other.getCustomerID().equals(this.getCustomerID());


        return isEquals;
    }
}
