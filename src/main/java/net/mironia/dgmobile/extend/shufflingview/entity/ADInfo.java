package net.mironia.dgmobile.extend.shufflingview.entity;

/**
 * One carousel picture: its image address and its content (link).
 */
public class ADInfo {

    /**
     * Both fields start null and are not checked here, so readers get null for any field never
     * set.
     */
    private String url;
    private String content;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
