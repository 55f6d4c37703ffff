/*
 * One class serves both as the outer answer, whose obj holds the report, and as the report itself,
 * so a reader first calls getObj and then reads the fields from that. Every value is a string,
 * including temperatures and dates, and none is parsed or checked here.
 */
package net.mironia.dgmobile.ui.common.entity;

import java.io.Serializable;

/**
 * The weather: the whole answer, whose obj holds the report, or the report itself. week is "1"
 * to "7", Monday first.
 */
public class Weather implements Serializable {

    /**
     * Null on a report itself and until setObj is called on the outer answer; only one level of
     * nesting is read through it.
     */
    private Weather obj;
    /**
     * Public and also reachable through getWeek/setWeek; both reach the same field.
     */
    public String week;
    private String weather;
    private String reportTimeStr;
    /**
     * The capital E in tempErature is part of the accessor names and so of the bean property name.
     */
    private String tempErature;
    private String dateStr;
    private String dayTemp;
    private String dayWeather;

    public Weather getObj() {
        return obj;
    }

    public void setObj(Weather obj) {
        this.obj = obj;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public String getWeather() {
        return weather;
    }

    public void setWeather(String weather) {
        this.weather = weather;
    }

    public String getReportTimeStr() {
        return reportTimeStr;
    }

    public void setReportTimeStr(String reportTimeStr) {
        this.reportTimeStr = reportTimeStr;
    }

    public String getTempErature() {
        return tempErature;
    }

    public void setTempErature(String tempErature) {
        this.tempErature = tempErature;
    }

    public String getDateStr() {
        return dateStr;
    }

    public void setDateStr(String dateStr) {
        this.dateStr = dateStr;
    }

    public String getDayTemp() {
        return dayTemp;
    }

    public void setDayTemp(String dayTemp) {
        this.dayTemp = dayTemp;
    }

    public String getDayWeather() {
        return dayWeather;
    }

    public void setDayWeather(String dayWeather) {
        this.dayWeather = dayWeather;
    }
}
