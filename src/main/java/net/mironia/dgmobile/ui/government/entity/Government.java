/*
 * Holds one record as plain private fields, each read and written only through its own getter and
 * setter, with no checks, defaults or derived values, so every field is null until something sets
 * it. Several values come in pairs, such as auditStatus with auditStatusStr and publishTime with
 * publishTimeStr. Nothing here keeps a pair in step, because each setter writes only its own
 * field. Serializable is added on top of BasePageModel, so instances can go through Java
 * serialization.
 */
package net.mironia.dgmobile.ui.government.entity;

import java.io.Serializable;
import java.util.Date;

import net.mironia.dgmobile.bean.BasePageModel;

/**
 * Any field added here must also be Serializable, or serializing an instance that holds a non-null
 * value in that field throws NotSerializableException.
 */
public class Government extends BasePageModel implements Serializable{
    /**
     * Kept fixed so that serialized instances still read back after compatible field changes.
     * Changing it makes earlier serialized forms fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;
    private String id;
    /**
     * Boxed, so it can be null. Code that unboxes getOrderNo() into an int throws
     * NullPointerException when no value was set.
     */
    private Integer orderNo;
    private String governmentId;
    private String labelId;
    private String labelValue;
    private String labelValueStr;
    private String textStr;
    private String title;
    private String text;
    private String lastCreater;
    /**
     * Stored as the very Date object passed in, and the getter and setter share that one instance,
     * so mutating a returned Date changes this record too.
     */
    private Date lastCreateTime;
    private String auditStatus;
    private String lastHandleType;
    private String dataStatus;
    private String operationLock;
    private String publisher;
    private Date publishTime;
    private String governmentType;
    /**
     * Every Str field is set on its own. Calling setDataStatus leaves dataStatusStr as it was, and
     * the reverse holds too.
     */
    private String dataStatusStr;
    private String author;
    private String publishTimeStr;
    private String lastCreateTimeStr;
    private String auditStatusStr;
    private String source;
    private String labelAuditStatus;
    private String labelAuditStatusStr;
    private String labeldataStatus;
    private String digest;
    private String tableImage;
    /**
     * Three release-time fields exist, releaseTime, releaseTimeStr and releaseTimeStr1, and all
     * are independent: setting one leaves the other two unchanged.
     */
    private String releaseTimeStr;
    private Date releaseTime;
    private String governmentTypeStr;

    /**
     * These accessors come before the field they use, declared just below. Java allows members in
     * any order, so the field's position has no effect.
     */
    public String getReleaseTimeStr1() {
        return releaseTimeStr1;
    }

    public void setReleaseTimeStr1(String releaseTimeStr1) {
        this.releaseTimeStr1 = releaseTimeStr1;
    }

    private String releaseTimeStr1;


    public String getTextStr() {
        return textStr;
    }

    public void setTextStr(String textStr) {
        this.textStr = textStr;
    }

    public Integer getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(Integer orderNo) {
        this.orderNo = orderNo;
    }



    public String getDigest() {
        return digest;
    }

    public void setDigest(String digest) {
        this.digest = digest;
    }

    public String getReleaseTimeStr() {
        return releaseTimeStr;
    }

    public void setReleaseTimeStr(String releaseTimeStr) {
        this.releaseTimeStr = releaseTimeStr;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    /**
     * Returns the stored reference, not a copy, as do the getters for lastCreateTime and
     * publishTime.
     */
    public Date getReleaseTime() {
        return releaseTime;
    }

    public void setReleaseTime(Date releaseTime) {
        this.releaseTime = releaseTime;
    }

    public String getLabelAuditStatus() {
        return labelAuditStatus;
    }

    public void setLabelAuditStatus(String labelAuditStatus) {
        this.labelAuditStatus = labelAuditStatus;
    }

    public String getLabelAuditStatusStr() {
        return labelAuditStatusStr;
    }

    public void setLabelAuditStatusStr(String labelAuditStatusStr) {
        this.labelAuditStatusStr = labelAuditStatusStr;
    }

    public String getLabeldataStatus() {
        return labeldataStatus;
    }

    public void setLabeldataStatus(String labeldataStatus) {
        this.labeldataStatus = labeldataStatus;
    }

    public String getLabelId() {
        return labelId;
    }

    public void setLabelId(String labelId) {
        this.labelId = labelId;
    }



    public String getGovernmentId() {
        return governmentId;
    }

    public void setGovernmentId(String governmentId) {
        this.governmentId = governmentId;
    }

    public String getLabelValue() {
        return labelValue;
    }

    public void setLabelValue(String labelValue) {
        this.labelValue = labelValue;
    }

    public String getLabelValueStr() {
        return labelValueStr;
    }

    public void setLabelValueStr(String labelValueStr) {
        this.labelValueStr = labelValueStr;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAuditStatusStr() {
        return auditStatusStr;
    }

    public void setAuditStatusStr(String auditStatusStr) {
        this.auditStatusStr = auditStatusStr;
    }

    public String getLastCreateTimeStr() {
        return lastCreateTimeStr;
    }

    public void setLastCreateTimeStr(String lastCreateTimeStr) {
        this.lastCreateTimeStr = lastCreateTimeStr;
    }

    public String getPublishTimeStr() {
        return publishTimeStr;
    }

    public void setPublishTimeStr(String publishTimeStr) {
        this.publishTimeStr = publishTimeStr;
    }

    public String getDataStatusStr() {
        return dataStatusStr;
    }

    public void setDataStatusStr(String dataStatusStr) {
        this.dataStatusStr = dataStatusStr;
    }

    public String getGovernmentTypeStr() {
        return governmentTypeStr;
    }

    public void setGovernmentTypeStr(String governmentTypeStr) {
        this.governmentTypeStr = governmentTypeStr;
    }

    public String getGovernmentType() {
        return governmentType;
    }

    public void setGovernmentType(String governmentType) {
        this.governmentType = governmentType;
    }





    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * text and textStr are separate fields, and setText never touches textStr.
     */
    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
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

    public String getTableImage() {
        return tableImage;
    }

    public void setTableImage(String tableImage) {
        this.tableImage = tableImage;
    }

    /**
     * auditStatus and labelAuditStatus are independent Strings. Setting one leaves the other and
     * both of their Str fields untouched.
     */
    public String getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }

    /**
     * operationLock is an ordinary String. No method in this class is synchronized, and its getter
     * and setter do no locking of their own.
     */
    public String getOperationLock() {
        return operationLock;
    }

    public void setOperationLock(String operationLock) {
        this.operationLock = operationLock;
    }
}
