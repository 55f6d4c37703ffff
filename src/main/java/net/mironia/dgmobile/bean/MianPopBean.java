package net.mironia.dgmobile.bean;

/**
 * One entry of the services menu: its icon and, in id, the label shown under it.
 */
public class MianPopBean {

    private int image;
    /**
     * Public and read directly, since there is no getter for id.
     */
    public String id;

    public MianPopBean(int image, String id) {
        this.image = image;
        this.id = id;
    }

    public int getImage() {
        return image;
    }
}
