package com.lordavio.luckyday.mz.bean;

/**
 * Request body of a page of posts.
 */
public class CoterielistInfo {
    /**
     * Both are sent as numbers, unlike the string fields of PageListInfo.
     */
    private int page;
    private int pageSize;

    public void setPage(int page) {
        this.page = page;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
