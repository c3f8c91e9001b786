/*
 * Groups a title with a list of collage items, and holds six fixed groups in a static array built
 * from TemplatePresets lists.
 */
package com.quanerix.sagastorymaker.model;

import java.util.ArrayList;

public class Category {
    ArrayList<CollageItem> items;
    String title;
    /**
     * Built once when Category is first loaded; each entry keeps the TemplatePresets list by
     * reference, so changes made through getItems() land in that same shared list.
     */
    public static Category categories[]={
            new Category("Travel", TemplatePresets.travelSlides),
            new Category("Photography", TemplatePresets.photographySlides),
            new Category("Shopping", TemplatePresets.shoppingSlides),
            new Category("Food", TemplatePresets.foodSlides),
            new Category("Fashion", TemplatePresets.fashionSlides),
            new Category("Stroytelling", TemplatePresets.storySlides)

    };
    public Category(String title,ArrayList<CollageItem> items){
        this.items=items;
        this.title=title;
    }

    public ArrayList<CollageItem> getItems() {
        return items;
    }

    public String getTitle() {
        return title;
    }
}
