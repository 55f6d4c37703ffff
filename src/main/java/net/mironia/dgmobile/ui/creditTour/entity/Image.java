/*
 * A plain data holder for one image record: an id, its imageURL, the module it belongs to, and
 * status, audit, lock and publishing details. Every field has a getter and setter that store and
 * return it unchanged. It extends BasePageModel and implements Serializable, so instances can go
 * through Java serialization whole.
 */
package net.mironia.dgmobile.ui.creditTour.entity;

import java.io.Serializable;
import java.util.Date;

import net.mironia.dgmobile.app.entity.BasePageModel;

/**
 * 图片
 */
public class Image extends BasePageModel implements Serializable{

    /**
     * No serialVersionUID is declared, so Java derives one from the class's members. Adding,
     * removing or retyping a field changes it and stops copies serialized earlier from being read
     * back.
     */
    private String id;
    private String imageURL;
    private String appmodule;
    private String dataStatus;
    private String lastCreater;
    /**
     * The setter keeps the caller's Date object and the getter returns that same object, so
     * changing it elsewhere changes this record too.
     */
    private Date lastCreateTime;
    private String lastHandleType;
    private String auditStatus;
    /**
     * Kept as a plain String; this class enforces no locking.
     */
    private String operationLock;
    private String publisher;
    /**
     * Held by reference, as with lastCreateTime.
     */
    private Date publishTime;
    /**
     * Set independently of lastCreateTime. Neither setter updates the other, so code that fills
     * both must keep them consistent.
     */
    private String lastCreateTime_str;
    /**
     * Likewise separate from dataStatus and not updated by its setter.
     */
    private String dataStatus_str;
    /**
     * Likewise separate from auditStatus and not updated by its setter.
     */
    private String auditStatus_str;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImageURL() {
        return imageURL;
    }

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }

    public String getAppmodule() {
        return appmodule;
    }

    public void setAppmodule(String appmodule) {
        this.appmodule = appmodule;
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
}
