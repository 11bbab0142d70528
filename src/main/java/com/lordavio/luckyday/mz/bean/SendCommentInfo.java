/*
 * Pairs a coterie id with the comment text, both strings stored as given.
 */
package com.lordavio.luckyday.mz.bean;

/**
 * Request body of a post comment.
 */
public class SendCommentInfo {
    private String coterieId;
    private String content;

    public void setCoterieId(String coterieId) {
        this.coterieId = coterieId;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
