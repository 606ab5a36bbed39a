/*
 * Immutable record filled through an eight-argument constructor. getRatio and getFrameName both
 * return the same sizeRatio string, so callers treat it as both ratio and frame name.
 */
package com.ElbeRel.storymaker.templates.model;

/**
 * One shape template: its thumbnail, canvas size, background colour and size string ("a:b-c:d").
 */
public class StoryTemplate {
    private int index;
    private String imageName;
    private String category;
    private int width;
    private int height;
    private String backgroundType;
    private String color;
    /**
     * Changing this value changes both getRatio and getFrameName at once.
     */
    private String sizeRatio;

    /**
     * Swapping imageName with category, or any of backgroundType, color and sizeRatio, compiles
     * without error because they are all Strings; width comes before height.
     */
    public StoryTemplate(int index, String imageName, String category, int width, int height, String backgroundType, String color, String sizeRatio) {
        this.index = index;
        this.imageName = imageName;
        this.category = category;
        this.width = width;
        this.height = height;
        this.backgroundType = backgroundType;
        this.color = color;
        this.sizeRatio = sizeRatio;
    }

    public int getIndex() {
        return index;
    }

    public String getImageName() {
        return imageName;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public String getBackgroundType() {
        return backgroundType;
    }

    /** The size string, as the "ratio" extra of the editor. */
    public String getRatio() {
        return sizeRatio;
    }

    /** The size string, as the editor passes it to the background builder. */
    public String getFrameName() {
        return sizeRatio;
    }

    /** The background colour hex without '#'. */
    public String getBackgroundColor() {
        return color;
    }
}
