package net.mironia.dgmobile.app.entity;

import java.io.Serializable;

/**
 * Base of the server's models: the paging fields that the server echoes on each row.
 */
public class BasePageModel implements Serializable {

    /**
     * Fixed, so a stream written before a compatible change of the fields still reads back.
     */
    private static final long serialVersionUID = 1L;
    /**
     * All three stay 0 until set.
     */
    private int page;
    private int rows;
    private int offset;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getRows() {
        return rows;
    }

    public void setRows(int rows) {
        this.rows = rows;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }
}
