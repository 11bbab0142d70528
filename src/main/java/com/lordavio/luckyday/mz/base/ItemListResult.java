package com.lordavio.luckyday.mz.base;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of post comments: code is the post's comment count, items the comments of the page.
 */
public class ItemListResult {
    /**
     * Filled from the answer's code key. It is read as the comment count, not as a result status.
     */
    private int code;
    /**
     * Starts empty, so it stays non-null when the answer leaves out items.
     */
    private List<ItemData> items = new ArrayList<>();

    public int getCode() {
        return code;
    }

    public List<ItemData> getItems() {
        return items;
    }

    /**
     * One comment; PraiseCommentAdapter shows subtitle as the avatar url, imageUrl as the name, url as
     * the text, title as the time, count as the praise count and type 1 as praised.
     */
    public static class ItemData {
        private int id;
        private int type;
        private int count;
        private String title;
        private String subtitle;
        private String imageUrl;
        private String url;

        public int getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        /**
         * type and count are the only settable fields of a comment: praise state (1 praised) and
         * praise count.
         */
        public void setType(int type) {
            this.type = type;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public String getTitle() {
            return title;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getUrl() {
            return url;
        }
    }
}
