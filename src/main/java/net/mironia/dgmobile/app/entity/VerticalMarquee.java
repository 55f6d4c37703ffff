/*
 * Plain holder for one announcement: a title, its content and its time. All three are kept as
 * strings with no parsing or checks, and the empty constructor leaves every field null until a
 * setter fills it.
 */
package net.mironia.dgmobile.app.entity;

/**
 * @Description:实体类
 */
public class VerticalMarquee {

    /**
     * 公告标题
     */
    private String title;
    /**
     * 公告内容
     */
    private String exclusive;
    /**
     * 公告时间
     */
    private String time;

    public VerticalMarquee() {
    }

    /**
     * Stores the three values exactly as given, nulls included.
     */
    public VerticalMarquee(String title, String exclusive, String time) {
        this.title = title;
        this.exclusive = exclusive;
        this.time = time;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getExclusive() {
        return exclusive;
    }

    public void setExclusive(String exclusive) {
        this.exclusive = exclusive;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
