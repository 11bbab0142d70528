/*
 * Stand-in for the Umeng share SDK's web-link media (a share service that no registry serves): its title and
 * thumbnail.
 */
package com.umeng.socialize.media;

public class UMWeb {

    private String title;
    private UMImage thumb;

    /**
     * Unlike Umeng's UMWeb, the url is dropped.
     */
    public UMWeb(String url) {
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }

    public void setDescription(String description) {
    }

    public String getTitle() {
        return title;
    }

    public UMImage getThumb() {
        return thumb;
    }
}
