package com.lordavio.luckyday.mz.base;

/**
 * Request body of an article comment: {"id": article id, "content": text}.
 */
public class MixedCallback {
    private int id;
    private String content;

    public void onNumber(int id) {
        this.id = id;
    }

    public void onText(String content) {
        this.content = content;
    }
}
