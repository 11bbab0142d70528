/*
 * Carries the article id, 1-based page and page size; InformationDetailsAct sets all three, always
 * with page size 10.
 */
package com.lordavio.luckyday.mz.bean;

/**
 * Request body of an article's comment list.
 */
public class CommentListBean {
    private int id;
    private int page;
    private int pageSize;

    public void setId(int id) {
        this.id = id;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
