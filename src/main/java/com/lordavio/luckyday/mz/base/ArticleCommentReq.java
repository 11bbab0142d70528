package com.lordavio.luckyday.mz.base;

/**
 * Request body of an article comment: {"id": article id, "content": text}.
 */
public class ArticleCommentReq {
    /**
     * The field names are the JSON keys, so renaming them changes the request body.
     */
    private int id;
    private String content;

    public void setId(int id) {
        this.id = id;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
