package net.mironia.dgmobile.extend.tagselection.easytagdragview.bean;

/**
 * A drag and drop tip identified by an id
 *
 */
public interface Tip {
    /**
     * This id identifies the tip during drag and drop.
     */
    int getId();

    void setId(int id);
}
