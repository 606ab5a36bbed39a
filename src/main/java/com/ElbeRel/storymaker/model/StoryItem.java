package com.ElbeRel.storymaker.model;

/**
 * Mutable bean with no validation; every setter stores its argument as given. Until set, String
 * properties are null and int properties are 0, so callers must handle both.
 */
public class StoryItem {
    private String background;
    private String foreground;

    public String getBackground() {
        return this.background;
    }

    public String getColor() {
        return this.color;
    }

    public String getDescription() {
        return this.description;
    }

    /**
     * Returned unchanged; the class attaches no unit or range to duration, position, width, height
     * or fontSize.
     */
    public int getDuration() {
        return this.duration;
    }

    public String getFont() {
        return this.font;
    }

    public String getForeground() {
        return this.foreground;
    }

    public int getFontSize() {
        return this.fontSize;
    }

    public int getHeight() {
        return this.height;
    }

    public String getIcon() {
        return this.icon;
    }

    public String getLabel() {
        return this.label;
    }

    public String getName() {
        return this.name;
    }

    public String getPath() {
        return this.path;
    }

    public int getPosition() {
        return this.position;
    }

    public String getSubtitle() {
        return this.subtitle;
    }

    public String getText() {
        return this.text;
    }

    public String getTitle() {
        return this.title;
    }

    public String getUrl() {
        return this.url;
    }

    public int getWidth() {
        return this.width;
    }

    public void setBackground(String value) {
        this.background = value;
    }

    public void setColor(String value) {
        this.color = value;
    }

    public void setDescription(String value) {
        this.description = value;
    }

    public void setDuration(int value) {
        this.duration = value;
    }

    public void setFont(String value) {
        this.font = value;
    }

    public void setForeground(String value) {
        this.foreground = value;
    }

    public void setFontSize(int value) {
        this.fontSize = value;
    }

    public void setHeight(int value) {
        this.height = value;
    }

    public void setIcon(String value) {
        this.icon = value;
    }

    public void setLabel(String value) {
        this.label = value;
    }

    public void setName(String value) {
        this.name = value;
    }

    public void setPath(String value) {
        this.path = value;
    }

    public void setPosition(int value) {
        this.position = value;
    }

    public void setSubtitle(String value) {
        this.subtitle = value;
    }

    public void setText(String value) {
        this.text = value;
    }

    public void setTitle(String value) {
        this.title = value;
    }

    public void setUrl(String value) {
        this.url = value;
    }

    public void setWidth(int value) {
        this.width = value;
    }

    /**
     * Fields follow the accessors; each getter and setter pair maps one-to-one onto the field of
     * the same name, and no accessor derives or converts a value.
     */
    private int duration;
    private int height;
    private String path;
    private int width;
    private String description;
    private String url;
    private String name;
    private String title;
    private int position;
    private String text;
    private String label;
    private String color;
    private String subtitle;
    private String icon;
    private String font;
    private int fontSize;
}
