package com.lordavio.luckyday.mz.base;

/**
 * One article comment as InfoListAdapter shows it: avatar url, name (title), time (subtitle) and text (detail,
 * shown in adapter_details_context).
 */
public class CommentBean {
    /**
     * There are no setters, so values come only from deserializing the answer. The field names
     * must match its keys.
     */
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
