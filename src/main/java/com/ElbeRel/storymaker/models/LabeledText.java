/*
 * Mutable title and description pair; both fields are package-visible and start as null.
 */
package com.ElbeRel.storymaker.models;

public class LabeledText {
    String title;
    String description;

    public String getTitle() {
        return this.title;
    }

    public String getDescription() {
        return this.description;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
