/*
 * Holds one congestion record as a serializable bean with plain getters and setters and no logic
 * of its own. Event and audit times sit in Date fields, while the matching *Str fields carry
 * separate text that no accessor derives. Callers must therefore fill both sides themselves, and
 * every setter accepts null.
 */
package net.mironia.dgmobile.ui.traffic.entity;

import java.io.Serializable;
import java.util.Date;

import net.mironia.dgmobile.app.entity.BasePageModel;

/**
 * 交通 拥堵实体类
 */
public class TrafficJam extends BasePageModel implements Serializable {

	/**
	 * Changing this value makes previously serialized copies fail to deserialize with an
	 * InvalidClassException, so keep it fixed across compatible edits.
	 */
	private static final long serialVersionUID = 1314503810913921436L;

	private String id;

	private String road;

	private String jamDescript;

	/**
	 * Raw time of the jam; happenTimeStr is not updated when this changes.
	 */
	private Date happenTime;

	private String lastCreater;

	private Date lastCreateTime;

	private String lastHandleType;

	private String auditStatus;

	private String operationLock;

	private String releasePerson;

	private Date releaseDate;

	private String dataStatus;

	/**
	 * Stored only as a Date, with no string counterpart in this class, unlike happenTime.
	 */
	private Date auditTime;

	/**
	 * Text kept beside dataStatus; setting one never touches the other, so they disagree if only
	 * one is written.
	 */
	private String dataStatusStr;

	private String auditStatusStr;

	/**
	 * String form of happenTime, set independently; nothing here formats the Date into it.
	 */
	private String happenTimeStr;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getRoad() {
		return road;
	}

	public void setRoad(String road) {
		this.road = road;
	}

	public String getJamDescript() {
		return jamDescript;
	}

	public void setJamDescript(String jamDescript) {
		this.jamDescript = jamDescript;
	}

	public Date getHappenTime() {
		return happenTime;
	}

	/**
	 * Keeps the reference as given, so a caller that later mutates the same Date changes this
	 * record too.
	 */
	public void setHappenTime(Date happenTime) {
		this.happenTime = happenTime;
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

	public Date getAuditTime() {
		return auditTime;
	}

	public void setAuditTime(Date auditTime) {
		this.auditTime = auditTime;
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

	public String getAuditStatusStr() {
		return auditStatusStr;
	}

	public void setAuditStatusStr(String auditStatusStr) {
		this.auditStatusStr = auditStatusStr;
	}

	public String getHappenTimeStr() {
		return happenTimeStr;
	}

	public void setHappenTimeStr(String happenTimeStr) {
		this.happenTimeStr = happenTimeStr;
	}

}
