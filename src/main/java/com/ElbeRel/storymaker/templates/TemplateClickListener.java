/*
 * TemplateAdapter's taps: a thumbnail with its strip position, or view-all with key and list.
 */
package com.ElbeRel.storymaker.templates;

import com.ElbeRel.storymaker.model.StoryItem;

import java.util.ArrayList;

public interface TemplateClickListener {
    void onTemplateClick(int position, StoryItem story);

    void onViewAllClick(String categoryName, ArrayList<StoryItem> stories);
}
