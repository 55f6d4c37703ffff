/*
 * Holds one user's complaint record, a Serializable value built on BasePageModel with the
 * complaint text, title, contact fields, status codes and times. Each field has a plain getter and
 * setter that stores or returns the value as given, with no checks or defaults, so unset fields
 * are null. Accessors come before many of the fields they read; Java resolves members declared
 * anywhere in the class body, so this order has no effect. The *_str fields and the Object[]
 * object are set separately from the raw fields.
 */
package net.mironia.dgmobile.ui.me.entity;

import java.io.Serializable;
import java.util.Date;

import net.mironia.dgmobile.app.entity.BasePageModel;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class shape; adding
 * or renaming a member changes it, and earlier serialized copies no longer read back.
 */
public class UserComplaint extends BasePageModel implements Serializable {
	private String id;
    /*点击list项 跳转时需要的userName参数*/
	private String clickTimuserName;
	
	
	private String phoneType;
    /*投诉内容*/
	private String complaint;
	/* 数据状态 */
	private String dataStatus;
	/* 审核状态 */
	private String auditStatus;
	/* 操作锁定 */
	private String operationLock;
/**
 * Text for the complaint's handling state; this class has no raw complaintDispose field, so this
 * string is the only form kept.
 */
public String getComplaintDispose_str() {
		return complaintDispose_str;
	}
	public void setComplaintDispose_str(String complaintDispose_str) {
		this.complaintDispose_str = complaintDispose_str;
	}
/**
 * Returns the array itself, not a copy, so writing to its elements alters this record; this class
 * does not fix the element types.
 */
public Object[] getObject() {
		return object;
	}
	/**
	 * Stores the caller's array reference, and null is accepted.
	 */
	public void setObject(Object[] object) {
		this.object = object;
	}
public String getLastCreateTime_str() {
		return lastCreateTime_str;
	}
	public void setLastCreateTime_str(String lastCreateTime_str) {
		this.lastCreateTime_str = lastCreateTime_str;
	}
public String getDataStatus_str() {
		return dataStatus_str;
	}
	public void setDataStatus_str(String dataStatus_str) {
		this.dataStatus_str = dataStatus_str;
	}
public String getAuditStatus_str() {
		return auditStatus_str;
	}
	public void setAuditStatus_str(String auditStatus_str) {
		this.auditStatus_str = auditStatus_str;
	}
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
	public String getComplaint() {
		return complaint;
	}
	public void setComplaint(String complaint) {
		this.complaint = complaint;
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
	 * Returns the stored Date object, so changes the caller makes to it change this record.
	 */
	public Date getComplaintTime() {
		return complaintTime;
	}
	public void setComplaintTime(Date complaintTime) {
		this.complaintTime = complaintTime;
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
	public String getComplainantTel() {
		return complainantTel;
	}
	/**
	 * Stores the phone text as given with no format check, so empty or null text is accepted.
	 */
	public void setComplainantTel(String complainantTel) {
		this.complainantTel = complainantTel;
	}
	public String getComplaintTitle() {
		return complaintTitle;
	}
	public void setComplaintTitle(String complaintTitle) {
		this.complaintTitle = complaintTitle;
	}
	public String getComplainantMailbox() {
		return complainantMailbox;
	}
	public void setComplainantMailbox(String complainantMailbox) {
		this.complainantMailbox = complainantMailbox;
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
	public String getObjectType_str() {
		return objectType_str;
	}
	public void setObjectType_str(String objectType_str) {
		this.objectType_str = objectType_str;
	}
	/**
	 * This value is not derived from complaintTime; it must be set on its own, or it stays null.
	 */
	public String getComplaintTime_str() {
		return complaintTime_str;
	}
	public void setComplaintTime_str(String complaintTime_str) {
		this.complaintTime_str = complaintTime_str;
	}
	/* 发布者 */
	private String publisher;
	/* 最后创建者 */
	private String lastCreater;
	/* 最后创建时间 */
	private Date lastCreateTime;
	/* 最后操作类型 */
	private String lastHandleType;
		/* 投诉时间 */
	private Date complaintTime;
	/* 发布时间 */
	private Date publishTime;
	/* 物体id */
	private String objectId;
	/* 物体类型 */
	private String objectType;
	/*企业logo*/
	private String imageURL;
	/*投诉人电话*/
	private String complainantTel;
	/*投诉标题*/
	private String complaintTitle;
	//企业名
	private String enterpriseName;
	public String getEnterpriseName() {
		return enterpriseName;
	}
	public void setEnterpriseName(String enterpriseName) {
		this.enterpriseName = enterpriseName;
	}
	/*投诉人邮箱*/
	private String complainantMailbox;
	/**
	 * The String forms of dataStatus, lastCreateTime and auditStatus, each filled only by its own
	 * setter.
	 */
	private String dataStatus_str;
	private String lastCreateTime_str;
	private String auditStatus_str;
	/**
	 * An untyped array, so readers must cast each element; it stays null until setObject is
	 * called.
	 */
	private Object[] object ;
	private String complaintTime_str;
	private String objectType_str;
	private String complaintDispose_str;
}
