/*
 * Models one warning record as a serializable bean: title and body text, event and release dates,
 * audit and lock fields, plus *_str text fields kept apart from their raw values. It has no
 * behaviour beyond field access, and each setter stores its argument as given, so null is accepted
 * everywhere.
 */
package net.mironia.dgmobile.ui.traffic.entity;

import java.io.Serializable;
import java.util.Date;

import net.mironia.dgmobile.app.entity.BasePageModel;

/**
 * 交通，出行预警实体类
 */
public class TravelWarning extends BasePageModel implements Serializable {

	/**
	 * No serialVersionUID is declared, so the runtime derives one from the class shape, and any
	 * added or renamed field changes the serialized identity.
	 */
	private String id;

	/**
	 * Read through getWarning, separate from warningTitle; neither setter checks or fills the
	 * other.
	 */
	private String warning;

	private String warningTitle;

	/**
	 * Raw event time; happenTime_str below is not derived from it by any code here.
	 */
	private Date happenTime;

	private String dataStatus;

	private String lastCreater;

	private Date lastCreateTime;

	private String lastHandleType;

	private String auditStatus;

	private String operationLock;

	private String releasePerson;

	private Date releaseDate;

	/**
	 * The *_str fields use underscore names and their accessors follow them, so the getter is
	 * getHappenTime_str, not getHappenTimeStr as in TrafficJam.
	 */
	private String dataStatus_str;

	private String happenTime_str;

	private String auditStatus_str;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getWarningTitle() {
		return warningTitle;
	}

	public void setWarningTitle(String warningTitle) {
		this.warningTitle = warningTitle;
	}

	public String getWarning() {
		return warning;
	}

	public void setWarning(String warning) {
		this.warning = warning;
	}

	public Date getHappenTime() {
		return happenTime;
	}

	public void setHappenTime(Date happenTime) {
		this.happenTime = happenTime;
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

	public String getReleasePerson() {
		return releasePerson;
	}

	public void setReleasePerson(String releasePerson) {
		this.releasePerson = releasePerson;
	}

	public Date getReleaseDate() {
		return releaseDate;
	}

	public void setReleaseDate(Date releaseDate) {
		this.releaseDate = releaseDate;
	}

	public String getHappenTime_str() {
		return happenTime_str;
	}

	public void setHappenTime_str(String happenTime_str) {
		this.happenTime_str = happenTime_str;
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

}
