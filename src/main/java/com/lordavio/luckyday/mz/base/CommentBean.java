package com.lordavio.luckyday.mz.base;

/**
 * One article comment as InfoListAdapter shows it: avatar url, name, text and time.
 */
public class CommentBean {
    private String imageUrl;
    private String title;
    private String subtitle;
    private String detail;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getDetail() {
        return detail;
    }
}
