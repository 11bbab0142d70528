package com.lordavio.luckyday.mz.bean;

/**
 * Request body of a page of information articles of one tag.
 */
public class PageListInfo {
    /**
     * All three are strings, so the caller converts page numbers and ids to text.
     */
    private String page;
    private String pageSize;
    private String tagId;

    public void setPage(String page) {
        this.page = page;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }
}
