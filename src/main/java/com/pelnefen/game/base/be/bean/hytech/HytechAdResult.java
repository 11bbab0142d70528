/*
 * Response bean for an ad request: a success flag, a message, a search id and one AdsBean holding
 * the returned material. AdsBean carries a material type number alongside an HTML snippet, a
 * bottoming snippet and a NativeMaterialBean with image, video, text-icon and motivate snippets.
 * Every field is just stored; nothing here picks which snippet applies, so readers decide from the
 * values. Unlike the request side, this class has no @Keep annotation.
 */
package com.pelnefen.game.base.be.bean.hytech;

/**
 * 作用：分发返回实体
 *
 */
public class HytechAdResult {

    /**
     * Left false when never set, so a missing value reads the same as a failure.
     */
    private boolean success;
    private String message;
    /**
     * Null until set, so callers need a null check before reading its snippets.
     */
    private AdsBean ads;
    private String search_id;

    public AdsBean getAds() {
        return ads;
    }

    public String getMessage() {
        return message;
    }

    public String getSearch_id() {
        return search_id;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setAds(AdsBean ads) {
        this.ads = ads;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSearch_id(String search_id) {
        this.search_id = search_id;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public static class AdsBean {

        /**
         * Plain int; nothing in these classes ties its value to which of the snippet fields is
         * filled.
         */
        private int material_type;
        private String html_snippet;
        private NativeMaterialBean native_material;
        /**
         * A separate String that is neither derived from nor checked against html_snippet.
         */
        private String bottoming_snippet;

        public String getBottoming_snippet() {
            return bottoming_snippet;
        }

        public String getHtml_snippet() {
            return html_snippet;
        }

        public int getMaterial_type() {
            return material_type;
        }

        public NativeMaterialBean getNative_material() {
            return native_material;
        }

        public void setBottoming_snippet(String bottoming_snippet) {
            this.bottoming_snippet = bottoming_snippet;
        }

        public void setHtml_snippet(String html_snippet) {
            this.html_snippet = html_snippet;
        }

        public void setMaterial_type(int material_type) {
            this.material_type = material_type;
        }

        public void setNative_material(NativeMaterialBean native_material) {
            this.native_material = native_material;
        }

        /**
         * Nested static holder for the native material fields; the doc comment below lists sample
         * values only.
         */
        public static class NativeMaterialBean {
            /**
             * image_snippet : /path/to/image
             * video_snippet : /video/path
             * text_icon_snippet : /text/path
             * motivate_snippet : /motivate/path
             * interaction_type : 1
             */

            private String image_snippet;
            private String video_snippet;
            private String text_icon_snippet;
            private String motivate_snippet;
            /**
             * Int as in the sample value 1; no range or meaning is checked here.
             */
            private int interaction_type;
            /**
             * Kept as a raw String; nothing here parses it.
             */
            private String ext;
            /**
             * Independent of the outer material_type; the two are never compared.
             */
            private int type;

            public String getExt() {
                return ext;
            }

            public String getImage_snippet() {
                return image_snippet;
            }

            public int getInteraction_type() {
                return interaction_type;
            }

            public String getMotivate_snippet() {
                return motivate_snippet;
            }

            public String getText_icon_snippet() {
                return text_icon_snippet;
            }

            public int getType() {
                return type;
            }

            public String getVideo_snippet() {
                return video_snippet;
            }

            public void setExt(String ext) {
                this.ext = ext;
            }

            public void setImage_snippet(String image_snippet) {
                this.image_snippet = image_snippet;
            }

            public void setInteraction_type(int interaction_type) {
                this.interaction_type = interaction_type;
            }

            public void setMotivate_snippet(String motivate_snippet) {
                this.motivate_snippet = motivate_snippet;
            }

            public void setText_icon_snippet(String text_icon_snippet) {
                this.text_icon_snippet = text_icon_snippet;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setVideo_snippet(String video_snippet) {
                this.video_snippet = video_snippet;
            }
        }
    }
}
