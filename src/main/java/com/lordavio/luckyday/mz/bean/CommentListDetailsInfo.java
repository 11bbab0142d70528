/*
 * Holds the post id as a string, plus the sort order, page and page size of one request; setters
 * only store, and ints never set stay 0.
 */
package com.lordavio.luckyday.mz.bean;

/**
 * Request body of a post's comment list (orderType "2" hot, "1" newest).
 */
public class CommentListDetailsInfo {
    private String coterieId;
    private String orderType;
    private int page;
    private int pageSize;

    public void setCoterieId(String coterieId) {
        this.coterieId = coterieId;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
