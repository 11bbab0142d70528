package com.lordavio.luckyday.mz.base;

import java.util.ArrayList;
import java.util.List;

/**
 * One information article as InfoAdapter shows it (see there): moduleType is the article id, items[0].name
 * the card image, description the title, subtitleText the author, titleText and footerText the counts,
 * itemCount the comment count, iconUrl the HTML body and linkUrl "0" when not praised.
 */
public class ModuleData {
    private int moduleType;
    private String description;
    private String subtitleText;
    private String titleText;
    private String footerText;
    private int itemCount;
    private String iconUrl;
    /**
     * The only public field, read directly rather than through a getter.
     */
    public String linkUrl;
    /**
     * Both lists start empty, so keys missing from the answer leave empty lists, not null.
     */
    private List<String> tags = new ArrayList<>();
    private List<Item> items = new ArrayList<>();

    public int getModuleType() {
        return moduleType;
    }

    public String getDescription() {
        return description;
    }

    public String getSubtitleText() {
        return subtitleText;
    }

    public String getTitleText() {
        return titleText;
    }

    public String getFooterText() {
        return footerText;
    }

    public int getItemCount() {
        return itemCount;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public List<String> getTags() {
        return tags;
    }

    /**
     * Empty when the answer has no items, so items[0] is not always present.
     */
    public List<Item> getItems() {
        return items;
    }

    public static class Item {
        private String name;

        public String getName() {
            return name;
        }
    }
}
