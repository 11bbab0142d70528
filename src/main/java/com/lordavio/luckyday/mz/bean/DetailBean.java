package com.lordavio.luckyday.mz.bean;

/**
 * Answer of an article's detail: its HTML body and title.
 */
public class DetailBean {
    /**
     * detail is markup, not plain text; the title is kept separate from it.
     */
    private String detail;
    private String title;

    public String getDetail() {
        return detail;
    }

    public String getTitle() {
        return title;
    }
}
