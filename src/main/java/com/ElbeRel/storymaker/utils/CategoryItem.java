/*
 * Immutable search entry filled through the constructor; position only has meaning when the type
 * is "Animated".
 */
package com.ElbeRel.storymaker.utils;

/**
 * A searchable category: its name, its type ("Animated" or "Non-Animated") and, for animated
 * ones, the index of its category row.
 */
public class CategoryItem {
    private String name;
    private String type;
    private int position;

    public CategoryItem(String name, String type, int position) {
        this.name = name;
        this.type = type;
        this.position = position;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public int getPosition() {
        return position;
    }
}
