/*
 * Holds a paged list of routes as plain serializable beans: a total count and a list of RowsBean,
 * where each route carries its own list of RouteDetailsBean entries. The fields are read and
 * written only through JavaBean getter/setter pairs, with no logic or checks, so any bean-based
 * mapper or serializer sees each field as a property of the same name. Absent values stay at Java
 * defaults: null for strings and lists, 0 for numbers.
 */
package net.mironia.dgmobile.ui.creditTour.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable here and on both nested classes, since Java serialization needs every object
 * reached from an instance to be serializable; the lists also need a serializable implementation.
 */
public class RoutabEntity implements Serializable {

    /**
     * total is a separate count from rows.size(); nothing here keeps the two equal.
     */
    private int total;
    /**
     * Null until set. getRows hands back this same list, so changes to it change this bean.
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
     * Static, so a row can be created without an enclosing RoutabEntity and holds no reference to
     * one.
     */
    public static class RowsBean implements Serializable{
        private String attractionNum;
        /**
         * auditStatus and auditStatusStr, like dataStatus and dataStatusStr and travelDays and
         * travelDaysStr, are independent strings; setting one leaves the other as it was.
         */
        private String auditStatus;
        private String auditStatusStr;
        private String dataStatus;
        private String dataStatusStr;
        private String id;
        /**
         * A long, as publishTime is, so values beyond the int range fit.
         */
        private long lastCreateTime;
        private String lastCreater;
        private String lastHandleType;
        /**
         * offset, page and rows on each row are ints that stay 0 when never set; they are per-row
         * values, not the outer list.
         */
        private int offset;
        private int orderNo;
        private int page;
        private long publishTime;
        private String publisher;
        private String routeName;
        private String routeOverview;
        private String routeRecommendedImages;
        private String routeTxt;
        /**
         * An int count that shares its name with the outer class's List field; RowsBean.getRows
         * returns this int, while RoutabEntity.getRows returns the list of rows.
         */
        private int rows;
        private String travelDays;
        private String travelDaysStr;
        /**
         * Null until set, so code that walks the details must check for null before iterating.
         */
        private List<RouteDetailsBean> routeDetails;
         public String getAttractionNum() {
            return attractionNum;
        }

        public void setAttractionNum(String attractionNum) {
            this.attractionNum = attractionNum;
        }

        public String getAuditStatus() {
            return auditStatus;
        }

        public void setAuditStatus(String auditStatus) {
            this.auditStatus = auditStatus;
        }

        public String getAuditStatusStr() {
            return auditStatusStr;
        }

        public void setAuditStatusStr(String auditStatusStr) {
            this.auditStatusStr = auditStatusStr;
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

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public long getLastCreateTime() {
            return lastCreateTime;
        }

        public void setLastCreateTime(long lastCreateTime) {
            this.lastCreateTime = lastCreateTime;
        }

        public String getLastCreater() {
            return lastCreater;
        }

        public void setLastCreater(String lastCreater) {
            this.lastCreater = lastCreater;
        }

        public String getLastHandleType() {
            return lastHandleType;
        }

        public void setLastHandleType(String lastHandleType) {
            this.lastHandleType = lastHandleType;
        }

        public int getOffset() {
            return offset;
        }

        public void setOffset(int offset) {
            this.offset = offset;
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

        public long getPublishTime() {
            return publishTime;
        }

        public void setPublishTime(long publishTime) {
            this.publishTime = publishTime;
        }

        public String getPublisher() {
            return publisher;
        }

        public void setPublisher(String publisher) {
            this.publisher = publisher;
        }

        public String getRouteName() {
            return routeName;
        }

        public void setRouteName(String routeName) {
            this.routeName = routeName;
        }

        public String getRouteOverview() {
            return routeOverview;
        }

        public void setRouteOverview(String routeOverview) {
            this.routeOverview = routeOverview;
        }

        public String getRouteRecommendedImages() {
            return routeRecommendedImages;
        }

        public void setRouteRecommendedImages(String routeRecommendedImages) {
            this.routeRecommendedImages = routeRecommendedImages;
        }

        public String getRouteTxt() {
            return routeTxt;
        }

        public void setRouteTxt(String routeTxt) {
            this.routeTxt = routeTxt;
        }

        /**
         * Callers that want the route list must use RoutabEntity.getRows; this one gives the int
         * field.
         */
        public int getRows() {
            return rows;
        }

        public void setRows(int rows) {
            this.rows = rows;
        }

        public String getTravelDays() {
            return travelDays;
        }

        public void setTravelDays(String travelDays) {
            this.travelDays = travelDays;
        }

        public String getTravelDaysStr() {
            return travelDaysStr;
        }

        public void setTravelDaysStr(String travelDaysStr) {
            this.travelDaysStr = travelDaysStr;
        }

        /**
         * Returns the list itself, so adding to it changes this row's details.
         */
        public List<RouteDetailsBean> getRouteDetails() {
            return routeDetails;
        }

        public void setRouteDetails(List<RouteDetailsBean> routeDetails) {
            this.routeDetails = routeDetails;
        }

        /**
         * Static nested in RowsBean, so a detail is built on its own; routeId is a plain string,
         * and no link to a RowsBean object is kept.
         */
        public static class RouteDetailsBean implements Serializable {

            private String id;
            private long lastCreateTime;
            private int offset;
            private int orderNo;
            private int page;
            private String routeId;
            private int rows;
            /**
             * travelDay is a string; no ordering among details is kept here beyond the list order
             * and the orderNo value.
             */
            private String travelDay;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public long getLastCreateTime() {
                return lastCreateTime;
            }

            public void setLastCreateTime(long lastCreateTime) {
                this.lastCreateTime = lastCreateTime;
            }

            public int getOffset() {
                return offset;
            }

            public void setOffset(int offset) {
                this.offset = offset;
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

            public String getRouteId() {
                return routeId;
            }

            public void setRouteId(String routeId) {
                this.routeId = routeId;
            }

            public int getRows() {
                return rows;
            }

            public void setRows(int rows) {
                this.rows = rows;
            }

            public String getTravelDay() {
                return travelDay;
            }

            public void setTravelDay(String travelDay) {
                // Like every setter here, it stores the value as given and accepts null or empty
                // strings.
                this.travelDay = travelDay;
            }
        }
    }
}
