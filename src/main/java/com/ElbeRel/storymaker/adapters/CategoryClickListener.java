/*
 * Callback for a tapped category, receiving its name and type.
 */
package com.ElbeRel.storymaker.adapters;

public interface CategoryClickListener {
    void onCategoryClick(String name, String type);
}
