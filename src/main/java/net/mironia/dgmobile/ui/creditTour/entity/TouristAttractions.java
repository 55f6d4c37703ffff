/*
 * Serializable data holder for one scenic spot, extending BasePageModel, with plain fields,
 * getters and setters and no logic. It holds descriptive text (name, level, description, features,
 * bus line, parking, address, phone), business hours and ticket prices for the busy and off
 * seasons, image strings, hotels and food, and record fields for creation, audit, publishing and
 * locking. Several values come twice, as a raw field and as a matching …Str string, and no setter
 * keeps the two in step.
 */
package net.mironia.dgmobile.ui.creditTour.entity;

import java.io.Serializable;
import java.util.Date;

import net.mironia.dgmobile.bean.BasePageModel;

/**
 * @描述： - 景区实体类
 */
public class TouristAttractions extends BasePageModel implements Serializable {
    /**
     * Fixed at 1. Changing it makes earlier serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * A String, not a number, so ids compare as text.
     */
    private String id;
    //景区名称
    private String scenicName;
    //景区级别
    private String scenicLevel;
    //景区描述

    private String scenicDescript;
    //    景区特色
    private String scenicFeature;
    //    景区公交线路
    private String busLine;
    //景区停车场
    private String park;
    //景区地址
    private String address;
    //景区图片URL
    private String scenicImages;
    //电话号码
    private String telPhone;
    /**
     * Business hours are free-text strings. Nothing here parses or checks them.
     */
    private String offBusinessHours;
    private String busyBusinessHours;
    //    旺季票价
    private double busyTicket;
    //    淡季票价
    private double offTicket;
    //    酒店
    private String hotels;
    //    餐饮
    private String repast;
    /**
     * A second image string beside scenicImages. The two are independent and set separately.
     */
    private String scenicImages2;
    /**
     * The string form beside dataStatus. Setting either one leaves the other unchanged.
     */
    private String dataStatusStr;

    /**
     * Ticket prices are primitive doubles that default to 0.0 when never set, so a zero price
     * looks the same as a missing one.
     */
    public double getOffTicket() {
        return offTicket;
    }

    public void setOffTicket(double offTicket) {
        this.offTicket = offTicket;
    }

    public double getBusyTicket() {
        return busyTicket;
    }

    public void setBusyTicket(double busyTicket) {
        this.busyTicket = busyTicket;
    }

    public String getTelPhone() {
        return telPhone;
    }

    public void setTelPhone(String telPhone) {
        this.telPhone = telPhone;
    }

    public String getOffBusinessHours() {
        return offBusinessHours;
    }

    public void setOffBusinessHours(String offBusinessHours) {
        this.offBusinessHours = offBusinessHours;
    }

    public String getBusyBusinessHours() {
        return busyBusinessHours;
    }

    public void setBusyBusinessHours(String busyBusinessHours) {
        this.busyBusinessHours = busyBusinessHours;
    }

    public String getHotels() {
        return hotels;
    }

    public void setHotels(String hotels) {
        this.hotels = hotels;
    }

    public String getRepast() {
        return repast;
    }

    public void setRepast(String repast) {
        this.repast = repast;
    }

    public String getScenicImages2() {
        return scenicImages2;
    }

    public void setScenicImages2(String scenicImages2) {
        this.scenicImages2 = scenicImages2;
    }


    /**
     * String form of the creation time, kept apart from the Date lastCreateTime, so the two can
     * disagree.
     */
    private String lastCreateTimeStr;

    public String getLastCreateTimeStr() {
        return lastCreateTimeStr;
    }

    public void setLastCreateTimeStr(String lastCreateTimeStr) {
        this.lastCreateTimeStr = lastCreateTimeStr;
    }

    /**
     * Pairs with auditStatus in the same way. Neither setter updates the other.
     */
    private String auditStatusStr;

    public String getAuditStatusStr() {
        return auditStatusStr;
    }

    public void setAuditStatusStr(String auditStatusStr) {
        this.auditStatusStr = auditStatusStr;
    }

    public String getDataStatusStr() {
        return dataStatusStr;
    }

    public void setDataStatusStr(String dataStatusStr) {
        this.dataStatusStr = dataStatusStr;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getScenicName() {
        return scenicName;
    }

    public void setScenicName(String scenicName) {
        this.scenicName = scenicName;
    }

    public String getScenicLevel() {
        return scenicLevel;
    }

    public void setScenicLevel(String scenicLevel) {
        this.scenicLevel = scenicLevel;
    }

    public String getScenicDescript() {
        return scenicDescript;
    }

    public void setScenicDescript(String scenicDescript) {
        this.scenicDescript = scenicDescript;
    }

    public String getScenicFeature() {
        return scenicFeature;
    }

    public void setScenicFeature(String scenicFeature) {
        this.scenicFeature = scenicFeature;
    }

    public String getBusLine() {
        return busLine;
    }

    public void setBusLine(String busLine) {
        this.busLine = busLine;
    }

    public String getPark() {
        return park;
    }

    public void setPark(String park) {
        this.park = park;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getScenicImages() {
        return scenicImages;
    }

    public void setScenicImages(String scenicImages) {
        this.scenicImages = scenicImages;
    }

    /**
     * 创建时间
     */
    private Date lastCreateTime;

    /**
     * 创建人员
     */
    private String lastCreater;

    /**
     * 数据状态
     */
    private String dataStatus;

    /**
     * 数据处理状态
     */
    private String auditStatus;

    /**
     * 最后操作类型
     */
    private String lastHandleType;


    // 扩展字段
    private Date auditTime;
    private String publisher;
    /**
     * Held as a Date here, while VisitEntity.RowsBean keeps publishTime and lastCreateTime as long
     * values.
     */
    private Date publishTime;
    /**
     * Only a String value. Nothing in this class reads, checks or enforces it.
     */
    private String operationLock;


    public String getLastCreater() {
        return lastCreater;
    }

    public void setLastCreater(String lastCreater) {
        this.lastCreater = lastCreater;
    }

    /**
     * Returns the stored Date reference itself, so a caller that mutates it changes this object
     * too.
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

    public String getDataStatus() {
        return dataStatus;
    }

    public void setDataStatus(String dataStatus) {
        this.dataStatus = dataStatus;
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

    /**
     * Returns the stored Date itself, as getLastCreateTime does.
     */
    public Date getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(Date publishTime) {
        this.publishTime = publishTime;
    }

    /**
     * Returns the stored mutable Date reference, not a copy.
     */
    public Date getAuditTime() {
        return auditTime;
    }

    public void setAuditTime(Date auditTime) {
        this.auditTime = auditTime;
    }


}
