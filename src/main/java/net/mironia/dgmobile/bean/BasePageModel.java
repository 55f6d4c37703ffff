package net.mironia.dgmobile.bean;

/**
 * The same paging base as app.entity.BasePageModel, under the name the bean users import.
 */
public class BasePageModel extends net.mironia.dgmobile.app.entity.BasePageModel {

    /**
     * Its own UID, because the stream records each Serializable class in the hierarchy separately.
     */
    private static final long serialVersionUID = 1L;
}
