/*
 * Carries one rating record for an enterprise: who and when, a level, five category scores with a
 * total and a credit grade, a free-text description, and publishing, audit and lock status
 * strings. Each property is a private field behind a getter and setter that store and return the
 * value with no checks or conversion. Any agreement between fields, such as the total against the
 * category scores or a ...Str text against its raw value, rests on whoever fills the bean. It is
 * Serializable, so it can travel inside other serialized objects, such as the rating nested in
 * EnterpriseRegisterInfo.
 */
package net.mironia.dgmobile.ui.enterprise.entity;

import java.io.Serializable;
import java.util.Date;

import net.mironia.dgmobile.bean.BasePageModel;

public class EnterpriseRate extends BasePageModel implements Serializable {

	/**
	 * Version id compared when a serialized instance is read back; changing it makes objects
	 * written under the old value fail to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = -2789136983434923232L;
	/** 评分唯一ID */
	private String id;
	/** 所属企业唯一ID */
	private String enterpriseId;
	/** 评分时间 */
	private Date rateTime;
	/** 评分等级 */
	private String levelNumber;
	/** 基本条件得分 */
	private Integer baseCondition;
	/** 社会行为得分 */
	private Integer socialBehaviour;
	/** 经营能力得分 */
	private Integer businessCapacity;
	/** 服务能力得分 */
	private Integer serviceAbility;
	/** 监管能力得分 */
	private Integer supervisionCapability;
	/** 描述企业情况 */
	private String describeSituation;
	/** 总得分 */
	private Integer totalScore;
	/** 信用等级 */
	private String credit;

	/*
	 * 创建人
	 */
	private String lastCreater;
	/*
	 * 创建时间
	 */
	private Date lastCreateTime;
	/*
	 * 最后操作
	 */
	private String lastHandleType;
	/*
	 * 数据状态
	 */
	private String dataStatus;
	/*
	 * 发布人
	 */
	private String publisher;
	/*
	 * 发布时间
	 */
	private Date publishTime;
	/*
	 * 评分标识
	 */
	private String rateType;
	/*
	 * 审核状态
	 */
	private String auditStatus;

	/*
	 * 操作锁
	 */
	private String operationLock;

	/**
	 * Text form of rateTime held as its own field; nothing here derives it, so it stays null
	 * unless set, even when rateTime is set.
	 */
	private String rateTimeStr;

	private String levelNumberStr;

	/**
	 * Display text for dataStatus, likewise set separately from the raw code.
	 */
	private String dataStatusStr;

	private String lastCreateTimeStr;

	private String auditStatusStr;

	/*
	 * 企业名称
	 */
	private String enterpriseName;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getEnterpriseId() {
		return enterpriseId;
	}

	public void setEnterpriseId(String enterpriseId) {
		this.enterpriseId = enterpriseId;
	}

	/**
	 * Returns the stored Date object itself, so a caller that mutates it also changes this record.
	 */
	public Date getRateTime() {
		return rateTime;
	}

	public void setRateTime(Date rateTime) {
		this.rateTime = rateTime;
	}

	public String getLevelNumber() {
		return levelNumber;
	}

	public void setLevelNumber(String levelNumber) {
		this.levelNumber = levelNumber;
	}

	/**
	 * Scores are Integer, not int, so an unset score is null rather than 0, and unboxing it, for
	 * example in an int sum, throws NullPointerException.
	 */
	public Integer getBaseCondition() {
		return baseCondition;
	}

	public void setBaseCondition(Integer baseCondition) {
		this.baseCondition = baseCondition;
	}

	public Integer getSocialBehaviour() {
		return socialBehaviour;
	}

	public void setSocialBehaviour(Integer socialBehaviour) {
		this.socialBehaviour = socialBehaviour;
	}

	public Integer getBusinessCapacity() {
		return businessCapacity;
	}

	public void setBusinessCapacity(Integer businessCapacity) {
		this.businessCapacity = businessCapacity;
	}

	public Integer getServiceAbility() {
		return serviceAbility;
	}

	public void setServiceAbility(Integer serviceAbility) {
		this.serviceAbility = serviceAbility;
	}

	public Integer getSupervisionCapability() {
		return supervisionCapability;
	}

	public void setSupervisionCapability(Integer supervisionCapability) {
		this.supervisionCapability = supervisionCapability;
	}

	public String getDescribeSituation() {
		return describeSituation;
	}

	public void setDescribeSituation(String describeSituation) {
		this.describeSituation = describeSituation;
	}

	/**
	 * Returned exactly as stored; it is not recomputed from the five category scores, so scores
	 * 20, 18, 15, 22 and 19 do not by themselves make this 94.
	 */
	public Integer getTotalScore() {
		return totalScore;
	}

	public void setTotalScore(Integer totalScore) {
		this.totalScore = totalScore;
	}

	public String getCredit() {
		return credit;
	}

	public void setCredit(String credit) {
		this.credit = credit;
	}

	public String getLastCreater() {
		return lastCreater;
	}

	public void setLastCreater(String lastCreater) {
		this.lastCreater = lastCreater;
	}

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

	public String getDataStatus() {
		return dataStatus;
	}

	public void setDataStatus(String dataStatus) {
		this.dataStatus = dataStatus;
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

	public String getRateType() {
		return rateType;
	}

	public void setRateType(String rateType) {
		this.rateType = rateType;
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

	/**
	 * Only stores the value; this class performs no locking of its own.
	 */
	public void setOperationLock(String operationLock) {
		this.operationLock = operationLock;
	}

	public String getRateTimeStr() {
		return rateTimeStr;
	}

	public void setRateTimeStr(String rateTimeStr) {
		this.rateTimeStr = rateTimeStr;
	}

	public String getLevelNumberStr() {
		return levelNumberStr;
	}

	public void setLevelNumberStr(String levelNumberStr) {
		this.levelNumberStr = levelNumberStr;
	}

	public String getDataStatusStr() {
		return dataStatusStr;
	}

	public void setDataStatusStr(String dataStatusStr) {
		this.dataStatusStr = dataStatusStr;
	}

	public String getLastCreateTimeStr() {
		return lastCreateTimeStr;
	}

	public void setLastCreateTimeStr(String lastCreateTimeStr) {
		this.lastCreateTimeStr = lastCreateTimeStr;
	}

	public String getAuditStatusStr() {
		return auditStatusStr;
	}

	public void setAuditStatusStr(String auditStatusStr) {
		this.auditStatusStr = auditStatusStr;
	}

	public String getEnterpriseName() {
		return enterpriseName;
	}

	public void setEnterpriseName(String enterpriseName) {
		this.enterpriseName = enterpriseName;
	}

}
