/*
 * Groups template lists under localized titles and exposes a fixed table of them. The static
 * categories array is built once, when the class is first initialized, and each title is resolved
 * through MVShowStoryMaker.getInstance(). That instance must therefore be available before
 * anything touches Category, and the titles keep the language in effect at that moment.
 */
package com.ElbeRel.storymaker.models;

import com.ElbeRel.storymaker.MVShowStoryMaker;
import com.ElbeRel.storymaker.R;

import java.util.ArrayList;

public class Category {
    /**
     * Index order is fixed by this list: categories[0] pairs the travel string with
     * TemplateCatalog.brazilTemplates.
     */
    public static Category[] categories = new Category[]{
            new Category(MVShowStoryMaker.getInstance().getResources().getString(R.string.travel), TemplateCatalog.brazilTemplates),
            new Category(MVShowStoryMaker.getInstance().getResources().getString(R.string.photography), TemplateCatalog.newPostTemplates),
            new Category(MVShowStoryMaker.getInstance().getResources().getString(R.string.shopping), TemplateCatalog.shopTemplates),
            new Category(MVShowStoryMaker.getInstance().getResources().getString(R.string.food), TemplateCatalog.menuTemplates),
            new Category(MVShowStoryMaker.getInstance().getResources().getString(R.string.fashion), TemplateCatalog.newCollectionTemplates),
            new Category(MVShowStoryMaker.getInstance().getResources().getString(R.string.storytelling), TemplateCatalog.destinationTemplates),
            new Category(MVShowStoryMaker.getInstance().getResources().getString(R.string.love), TemplateCatalog.loveTemplates),
            new Category(MVShowStoryMaker.getInstance().getResources().getString(R.string.birthday), TemplateCatalog.birthdayTemplates),
            new Category(MVShowStoryMaker.getInstance().getResources().getString(R.string.festival), TemplateCatalog.festivalTemplates),
            new Category(MVShowStoryMaker.getInstance().getResources().getString(R.string.mix), TemplateCatalog.storyTemplates)
    };

    ArrayList<FrameTemplate> items;
    String title;

    public Category(String title, ArrayList<FrameTemplate> items) {
        // Stores the caller's list itself, not a copy, so getItems returns the catalog list and
        // changes to it are seen everywhere it is shared.
        this.items = items;
        this.title = title;
    }

    public ArrayList<FrameTemplate> getItems() {
        return this.items;
    }

    public String getTitle() {
        return this.title;
    }
}
