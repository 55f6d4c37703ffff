/*
 * Serializable page of scenic-spot rows: a total count plus a list of RowsBean, with getters and
 * setters and no logic. Each RowsBean carries the same spot fields as TouristAttractions, but it
 * holds creation and publish times as long values instead of Date. It also adds per-row orderNo,
 * page, rows and offset ints.
 */
package net.mironia.dgmobile.ui.creditTour.entity;

import java.io.Serializable;
import java.util.List;

/**
 * total and the size of rows are set separately. Nothing keeps them consistent, so a total of 25
 * can sit beside a list of 9.
 */
public class VisitEntity implements Serializable {

    /**
     * A primitive int, so it is 0 when never set.
     */
    private int total;

    /**
     * Null until set, so callers must check before iterating. getRows returns this list itself, so
     * changes to it change this object.
     */
    private List<RowsBean> rows;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Static, so rows can be created without an enclosing VisitEntity. It must be Serializable for
     * a VisitEntity holding rows to serialize.
     */
    public static class RowsBean implements Serializable {
        private String id;
        private String scenicName;
        private String scenicLevel;
        private String scenicDescript;
        private String scenicFeature;
        private String busLine;
        private String park;
        private String address;
        private String telPhone;
        private String offBusinessHours;
        private String busyBusinessHours;
        /**
         * Primitive doubles default to 0.0, so an unset price cannot be told apart from a free
         * one.
         */
        private double busyTicket;
        private double offTicket;
        private String hotels;
        private String repast;
        /**
         * Two separate image strings, copied as they stand and never combined.
         */
        private String scenicImages;
        private String scenicImages2;
        private String dataStatusStr;
        private String auditStatusStr;
        private String lastCreateTimeStr;
        private String lastCreater;
        /**
         * A long rather than a Date. lastCreateTimeStr holds a separate string form, and nothing
         * ties the two together.
         */
        private long lastCreateTime;
        private String lastHandleType;
        private String auditStatus;
        private String dataStatus;
        private String operationLock;
        private String publisher;
        /**
         * Also a long, unlike the Date in TouristAttractions. It defaults to 0 when never set.
         */
        private long publishTime;
        /**
         * An int that defaults to 0 when never set.
         */
        private int orderNo;
        /**
         * page, rows and offset are per-row ints that default to 0. Here rows is an int, unlike
         * the outer List named rows.
         */
        private int page;
        private int rows;
        private int offset;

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

        public double getBusyTicket() {
            return busyTicket;
        }

        public void setBusyTicket(double busyTicket) {
            this.busyTicket = busyTicket;
        }

        public double getOffTicket() {
            return offTicket;
        }

        public void setOffTicket(double offTicket) {
            this.offTicket = offTicket;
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

        public String getScenicImages() {
            return scenicImages;
        }

        public void setScenicImages(String scenicImages) {
            this.scenicImages = scenicImages;
        }

        public String getScenicImages2() {
            return scenicImages2;
        }

        public void setScenicImages2(String scenicImages2) {
            this.scenicImages2 = scenicImages2;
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

        public String getLastCreateTimeStr() {
            return lastCreateTimeStr;
        }

        public void setLastCreateTimeStr(String lastCreateTimeStr) {
            this.lastCreateTimeStr = lastCreateTimeStr;
        }

        public String getLastCreater() {
            return lastCreater;
        }

        public void setLastCreater(String lastCreater) {
            this.lastCreater = lastCreater;
        }

        /**
         * Returns the primitive long, so an unset value reads as 0, not null.
         */
        public long getLastCreateTime() {
            return lastCreateTime;
        }

        public void setLastCreateTime(long lastCreateTime) {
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

        public long getPublishTime() {
            return publishTime;
        }

        public void setPublishTime(long publishTime) {
            this.publishTime = publishTime;
        }

        public int getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(int orderNo) {
            this.orderNo = orderNo;
        }

        public int getPage() {
            return page;
        }

        public void setPage(int page) {
            this.page = page;
        }

        /**
         * Returns an int, while VisitEntity.getRows returns the row list. Check which class a call
         * is made on.
         */
        public int getRows() {
            return rows;
        }

        public void setRows(int rows) {
            this.rows = rows;
        }

        public int getOffset() {
            return offset;
        }

        /**
         * Plain setter with no range check, so negative offsets are stored as given.
         */
        public void setOffset(int offset) {
            this.offset = offset;
        }
    }
}
