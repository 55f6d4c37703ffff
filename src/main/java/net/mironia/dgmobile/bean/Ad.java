package net.mironia.dgmobile.bean;

/**
 * One advertised category: its icon, title and code.
 */
public class Ad {

    private int image;
    private String title;
    private String code;

    /**
     * All three are fixed at construction; there are no setters.
     */
    public Ad(int image, String title, String code) {
        this.image = image;
        this.title = title;
        this.code = code;
    }
}
