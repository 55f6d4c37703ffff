/*
 * Holds one enterprise's registration profile: names and type codes; registration, credit, tax and
 * social-insurance identifiers; legal representative, registered capital, address, contact,
 * coordinates, business scope, founding date and logo; and status fields for data, audit,
 * publishing and locking. It also nests the enterprise's EnterpriseRate and an EnterpriseLabel, so
 * one object carries profile, rating and label together. Every accessor is a plain getter or
 * setter with no validation or conversion, and each ...Str field is stored independently of the
 * raw field beside it. Java serialization writes the nested objects too, so a non-null
 * enterpriseLabel whose class is not Serializable makes writing fail with
 * NotSerializableException.
 */
package net.mironia.dgmobile.ui.enterprise.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import net.mironia.dgmobile.bean.BasePageModel;

public class EnterpriseRegisterInfo extends BasePageModel implements Serializable {
	/**
	 * Version id checked on deserialization; objects written under a different value are rejected
	 * with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;
	/*
	 * 主键id
	 */
	private String enterpriseRegisterID;
	/*
	 * 企业名称
	 */
	private String enterpriseName;

	private String industryType;

	/**
	 * Paired with businessLlicenseStr; neither is filled from the other in this class.
	 */
	private String businessLlicense;

	private String businessRegistrationNum;

	private String creditCode;

	private String taxRegistrationCertificate;

	private String socialInsuranceNum;

	private String legalRepresentative;

	/**
	 * BigDecimal keeps the capital exact; compare amounts with compareTo, because equals also
	 * compares scale and treats 100.0 and 100.00 as different.
	 */
	private BigDecimal registeredCapital;

	private String companyAddress;

	private String contactInformation;

	/**
	 * Coordinates are kept as text, so numeric use needs parsing. Double.parseDouble("113.75")
	 * gives 113.75, while null throws NullPointerException and non-numeric text throws
	 * NumberFormatException.
	 */
	private String longitude;

	/**
	 * Stored as text alongside longitude; the same parsing rules apply before any numeric use.
	 */
	private String dimension;

	private String businessScope;

	/**
	 * Raw status code; its display text lives in dataStatusStr and is set separately.
	 */
	private String dataStatus;

	private String lastCreater;

	private Date lastCreateTime;

	private String lastHandleType;

	private String auditStatus;

	private String operationLock;

	private String publisher;

	private Date publishTime;

	private String dataStatusStr;

	/**
	 * Display text for industryType, set separately; it is null unless a caller fills it.
	 */
	private String industryTypeStr;

	private String auditStatusStr;

	/**
	 * Nested rating record; the getter hands out this same instance, so changes made through it
	 * show up in this profile and in anything serialized from it afterwards.
	 */
	private EnterpriseRate enterpriseRate;

	private EnterpriseLabel enterpriseLabel;

	private String enterpriseAllName;

	/**
	 * Separate from typeOfEnterprise; nothing here keeps the two type fields in step.
	 */
	private String enterPriseType;

	private String enterPriseTypeStr;

	private String businessLlicenseStr;

	/**
	 * Nullable Integer stored independently of endCode; nothing here relates the two values.
	 */
	private Integer startCode;

	private Integer endCode;

	/*
	 * 企业成立时间
	 */
	private Date establishedTime;
	
	private String typeOfEnterprise;
	/*
	 * 企业成立时间String
	 */
	private String establishedTimeStr;

	// LOGO地址
	private String enterpriseLogo;

	/**
	 * Separate text next to enterpriseLogo, not derived from it here.
	 */
	private String enterpriseLogoStr;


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

	public String getIndustryType() {
		return industryType;
	}

	public void setIndustryType(String industryType) {
		this.industryType = industryType;
	}

	public String getBusinessRegistrationNum() {
		return businessRegistrationNum;
	}

	public void setBusinessRegistrationNum(String businessRegistrationNum) {
		this.businessRegistrationNum = businessRegistrationNum;
	}

	public String getCreditCode() {
		return creditCode;
	}

	public void setCreditCode(String creditCode) {
		this.creditCode = creditCode;
	}

	public String getTaxRegistrationCertificate() {
		return taxRegistrationCertificate;
	}

	public void setTaxRegistrationCertificate(String taxRegistrationCertificate) {
		this.taxRegistrationCertificate = taxRegistrationCertificate;
	}

	public String getSocialInsuranceNum() {
		return socialInsuranceNum;
	}

	public void setSocialInsuranceNum(String socialInsuranceNum) {
		this.socialInsuranceNum = socialInsuranceNum;
	}

	public String getLegalRepresentative() {
		return legalRepresentative;
	}

	public void setLegalRepresentative(String legalRepresentative) {
		this.legalRepresentative = legalRepresentative;
	}

	/**
	 * Returns the stored BigDecimal; since BigDecimal is immutable, callers cannot change the
	 * capital through it.
	 */
	public BigDecimal getRegisteredCapital() {
		return registeredCapital;
	}

	public void setRegisteredCapital(BigDecimal registeredCapital) {
		this.registeredCapital = registeredCapital;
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

	public String getBusinessLlicense() {
		return businessLlicense;
	}

	public void setBusinessLlicense(String businessLlicense) {
		this.businessLlicense = businessLlicense;
	}

	public String getLongitude() {
		return longitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public String getDimension() {
		return dimension;
	}

	public void setDimension(String dimension) {
		this.dimension = dimension;
	}

	public String getBusinessScope() {
		return businessScope;
	}

	public void setBusinessScope(String businessScope) {
		this.businessScope = businessScope;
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

	/**
	 * Returns the stored Date object itself, so mutating it through a caller changes this profile.
	 */
	public Date getLastCreateTime() {
		return lastCreateTime;
	}

	public void setLastCreateTime(Date lastCreateTime) {
		this.lastCreateTime = lastCreateTime;
	}

	public String getLastHandleType() {
		return lastHandleType;
	}

	public void setLastHandleType(String lastHandleType) {
		this.lastHandleType = lastHandleType;
	}

	public String getAuditStatus() {
		return auditStatus;
	}

	public void setAuditStatus(String auditStatus) {
		this.auditStatus = auditStatus;
	}

	public String getOperationLock() {
		return operationLock;
	}

	public void setOperationLock(String operationLock) {
		this.operationLock = operationLock;
	}

	public String getPublisher() {
		return publisher;
	}

	public void setPublisher(String publisher) {
		this.publisher = publisher;
	}

	public Date getPublishTime() {
		return publishTime;
	}

	public void setPublishTime(Date publishTime) {
		this.publishTime = publishTime;
	}

	public String getDataStatusStr() {
		return dataStatusStr;
	}

	public void setDataStatusStr(String dataStatusStr) {
		this.dataStatusStr = dataStatusStr;
	}

	public String getIndustryTypeStr() {
		return industryTypeStr;
	}

	public void setIndustryTypeStr(String industryTypeStr) {
		this.industryTypeStr = industryTypeStr;
	}

	public String getAuditStatusStr() {
		return auditStatusStr;
	}

	public void setAuditStatusStr(String auditStatusStr) {
		this.auditStatusStr = auditStatusStr;
	}

	/**
	 * Null until a rating is set, so callers reading its scores must check first.
	 */
	public EnterpriseRate getEnterpriseRate() {
		return enterpriseRate;
	}

	public void setEnterpriseRate(EnterpriseRate enterpriseRate) {
		this.enterpriseRate = enterpriseRate;
	}

	public EnterpriseLabel getEnterpriseLabel() {
		return enterpriseLabel;
	}

	public void setEnterpriseLabel(EnterpriseLabel enterpriseLabel) {
		this.enterpriseLabel = enterpriseLabel;
	}

	public String getEnterpriseAllName() {
		return enterpriseAllName;
	}

	public void setEnterpriseAllName(String enterpriseAllName) {
		this.enterpriseAllName = enterpriseAllName;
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

	public String getBusinessLlicenseStr() {
		return businessLlicenseStr;
	}

	public void setBusinessLlicenseStr(String businessLlicenseStr) {
		this.businessLlicenseStr = businessLlicenseStr;
	}

	public Integer getStartCode() {
		return startCode;
	}

	public void setStartCode(Integer startCode) {
		this.startCode = startCode;
	}

	public Integer getEndCode() {
		return endCode;
	}

	public void setEndCode(Integer endCode) {
		this.endCode = endCode;
	}

	/**
	 * establishedTimeStr is not updated here when this Date changes; the two are set one by one.
	 */
	public Date getEstablishedTime() {
		return establishedTime;
	}

	public void setEstablishedTime(Date establishedTime) {
		this.establishedTime = establishedTime;
	}

	public String getTypeOfEnterprise() {
		return typeOfEnterprise;
	}

	public void setTypeOfEnterprise(String typeOfEnterprise) {
		this.typeOfEnterprise = typeOfEnterprise;
	}

	public String getEstablishedTimeStr() {
		return establishedTimeStr;
	}

	public void setEstablishedTimeStr(String establishedTimeStr) {
		this.establishedTimeStr = establishedTimeStr;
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

}
