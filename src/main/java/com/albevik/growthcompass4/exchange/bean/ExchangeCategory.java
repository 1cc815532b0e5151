/*
 * Represents one exchange article category (id and name), parsed from JSON with Gson. It
 * implements PopupData so a category can be offered as a choice in a popup.
 */
package com.albevik.growthcompass4.exchange.bean;

import com.google.gson.Gson;
import com.albevik.base.entity.PopupData;

public class ExchangeCategory implements PopupData {

    public static ExchangeCategory objectFromData(String str) {

        return new Gson().fromJson(str, ExchangeCategory.class);
    }

    private String ArticleCategoryName;
    private String Id;

    public String getArticleCategoryName() {
        return ArticleCategoryName;
    }

    public String getId() {
        return Id;
    }

    public void setArticleCategoryName(String ArticleCategoryName) {
        this.ArticleCategoryName = ArticleCategoryName;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    /**
     * The popup item id is the category Id, so two categories with the same Id give the same item
     * id.
     */
    @Override
    public String getItemId() {
        return Id;
    }

    /**
     * The popup shows the category name, which is null if the JSON had no ArticleCategoryName key.
     */
    @Override
    public String getItemText() {
        return ArticleCategoryName;
    }
}
