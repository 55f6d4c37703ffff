/*
 * Holds one user's comment record, passed between screens and pages as a Serializable value built
 * on BasePageModel. Each field has a plain getter and setter with no checks, conversion or
 * defaults, so every value stays null until it is set. Raw values such as the Date times and
 * status codes sit beside *_str text fields that are set separately, and nothing here keeps the
 * two in step.
 */
package net.mironia.dgmobile.ui.me.entity;

import java.io.Serializable;
import java.util.Date;

import net.mironia.dgmobile.app.entity.BasePageModel;

public class UserComment extends BasePageModel implements Serializable{
	
	/**
	 * A fixed serial id: Java serialization compares it on read, so changing it makes earlier
	 * serialized UserComment data fail with InvalidClassException.
	 */
	private static final long serialVersionUID = 9195891392404705802L;
	/**
	 * The record id is kept as a String and is never parsed in this class.
	 */
	private String id;
	/*点击list项 跳转时需要的userName参数*/
	private String clickTimuserName;
	
	
	private String phoneType;
    /*评价得分*/
	private String commemtScore;
	/*评价内容*/
	private String commemt;
	/* 数据状态 */
	private String dataStatus;
	// 审核状态
	private String auditStatus;
	/* 操作锁定 */
	private String operationLock;
	/* 发布者 */
	private String publisher;
	/* 最后创建者 */
	private String lastCreater;
	/* 最后创建时间 */
	private Date lastCreateTime;
	/* 最后操作类型 */
	private String lastHandleType;
		/* 评价时间 */
	private Date commentTime;
	/* 发布时间 */
	private Date publishTime;
	/* 物体id */
	private String objectId;
	/* 物体类型 */
	private String objectType;
	//企业名称
	private String enterpriseName;
	/**
	 * These are the text forms of dataStatus, lastCreateTime, auditStatus, commentTime and
	 * objectType; setting a raw field does not update its _str partner, so each one must be set on
	 * its own.
	 */
	private String dataStatus_str;
	private String lastCreateTime_str;
	private String auditStatus_str;
	private String commentTime_str;
	private String objectType_str;
	/*评论的企业logo*/
	private String imageURL;
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getClickTimuserName() {
		return clickTimuserName;
	}
	public void setClickTimuserName(String clickTimuserName) {
		this.clickTimuserName = clickTimuserName;
	}
	public String getPhoneType() {
		return phoneType;
	}
	public void setPhoneType(String phoneType) {
		this.phoneType = phoneType;
	}
	/**
	 * The score is held as a String, so any numeric use must parse it; null or non-numeric text is
	 * passed through untouched.
	 */
	public String getCommemtScore() {
		return commemtScore;
	}
	public void setCommemtScore(String commemtScore) {
		this.commemtScore = commemtScore;
	}
	public String getCommemt() {
		return commemt;
	}
	public void setCommemt(String commemt) {
		this.commemt = commemt;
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
	/**
	 * Returns the stored Date object itself, not a copy, so a caller changing it changes this
	 * record too.
	 */
	public Date getCommentTime() {
		return commentTime;
	}
	/**
	 * Keeps the caller's Date reference, so later changes to that Date show up here.
	 */
	public void setCommentTime(Date commentTime) {
		this.commentTime = commentTime;
	}
	public Date getPublishTime() {
		return publishTime;
	}
	public void setPublishTime(Date publishTime) {
		this.publishTime = publishTime;
	}
	public String getObjectId() {
		return objectId;
	}
	public void setObjectId(String objectId) {
		this.objectId = objectId;
	}
	public String getObjectType() {
		return objectType;
	}
	public void setObjectType(String objectType) {
		this.objectType = objectType;
	}
	public String getImageURL() {
		return imageURL;
	}
	public void setImageURL(String imageURL) {
		this.imageURL = imageURL;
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
	/**
	 * Returns only what setDataStatus_str stored; it is not derived from dataStatus.
	 */
	public String getDataStatus_str() {
		return dataStatus_str;
	}
	public void setDataStatus_str(String dataStatus_str) {
		this.dataStatus_str = dataStatus_str;
	}
	public String getLastCreateTime_str() {
		return lastCreateTime_str;
	}
	public void setLastCreateTime_str(String lastCreateTime_str) {
		this.lastCreateTime_str = lastCreateTime_str;
	}
	public String getAuditStatus_str() {
		return auditStatus_str;
	}
	public void setAuditStatus_str(String auditStatus_str) {
		this.auditStatus_str = auditStatus_str;
	}
	public String getEnterpriseName() {
		return enterpriseName;
	}
	public void setEnterpriseName(String enterpriseName) {
		this.enterpriseName = enterpriseName;
	}
	/**
	 * This value is not formatted from commentTime; after setCommentTime alone it still returns
	 * null.
	 */
	public String getCommentTime_str() {
		return commentTime_str;
	}
	public void setCommentTime_str(String commentTime_str) {
		this.commentTime_str = commentTime_str;
	}
	public String getObjectType_str() {
		return objectType_str;
	}
	public void setObjectType_str(String objectType_str) {
		this.objectType_str = objectType_str;
	}
	
}
