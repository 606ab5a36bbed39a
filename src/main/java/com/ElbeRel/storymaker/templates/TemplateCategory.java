/*
 * Value object for one row of TemplateAdapter: key goes back to the listener on view-all, and
 * title is shown. The constructor's copy is the only one made, and getStories returns that copy
 * itself, so all holders of it share one list.
 */
package com.ElbeRel.storymaker.templates;

import com.ElbeRel.storymaker.model.StoryItem;

import java.util.ArrayList;

/**
 * A DB template category: its key (the category column), its shown title and its templates.
 * The list is copied, because the caller clears its own list right after.
 */
public class TemplateCategory {
    private String key;
    private String title;
    private ArrayList<StoryItem> stories;

    public TemplateCategory(String key, String title, ArrayList<StoryItem> stories) {
        this.key = key;
        this.title = title;
        this.stories = new ArrayList<>(stories);
    }

    public String getKey() {
        return key;
    }

    public String getTitle() {
        return title;
    }

    public ArrayList<StoryItem> getStories() {
        return stories;
    }
}
