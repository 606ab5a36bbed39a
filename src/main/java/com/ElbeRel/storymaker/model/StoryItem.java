/*
 * Mutable bean that carries one story or template record as plain strings and ints, with a getter
 * and setter per field and no checks on any value. Several accessors are aliases over shared
 * fields: template id over position, thumb name over label, and the background type, value and
 * colour and frame name readers over bgType, bgPath, bgColor and field1. A write through either
 * name of a pair is seen through the other. Unset strings read as null and unset ints as 0, since
 * no constructor or initializer assigns them.
 */
package com.ElbeRel.storymaker.model;

public class StoryItem {
    /**
     * background and foreground are separate from the bg* fields declared further down;
     * setBackground does not touch bgPath or bgColor.
     */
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
     * Duration is stored as given; nothing here fixes its unit or rejects a negative value.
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

    /**
     * Position shares its field with the template id accessors, so code that treats the two as
     * separate values will overwrite one with the other.
     */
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
     * These fields back the first group of accessors; Java lets them follow the methods that use
     * them, and each starts at null or 0.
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

    /**
     * The template id and thumbnail name are the position and label that the lists and screens
     * read; the database sets them under its own column names.
     */
    public int getTemplateId() {
        // Reads the same field as getPosition: after setPosition(7) this returns 7.
        return this.position;
    }

    /**
     * Overwrites position, so a later getPosition returns this value.
     */
    public void setTemplateId(int value) {
        this.position = value;
    }

    public String getThumbName() {
        // Reads label, so setLabel and setThumbName write one value.
        return this.label;
    }

    public void setThumbName(String value) {
        this.label = value;
    }

    public String getCategory() {
        return this.category;
    }

    public void setCategory(String value) {
        this.category = value;
    }

    public String getBgType() {
        return this.bgType;
    }

    public void setBgType(String value) {
        this.bgType = value;
    }

    /**
     * Read-only second name for getBgType; there is no setBackgroundType, so writes go through
     * setBgType.
     */
    public String getBackgroundType() {
        return this.bgType;
    }

    public String getBgPath() {
        return this.bgPath;
    }

    public void setBgPath(String value) {
        this.bgPath = value;
    }

    /**
     * Read-only second name for getBgPath; setBgPath("x") makes this return "x".
     */
    public String getBackgroundValue() {
        return this.bgPath;
    }

    public String getBgColor() {
        return this.bgColor;
    }

    public void setBgColor(String value) {
        this.bgColor = value;
    }

    /**
     * The background colour, hex without '#'.
     */
    public String getBackgroundColor() {
        // Returns bgColor unchanged, the same value getBgColor gives; no '#' is added or stripped
        // here.
        return this.bgColor;
    }

    public String getBgGradient() {
        return this.bgGradient;
    }

    public void setBgGradient(String value) {
        this.bgGradient = value;
    }

    public String getUserImagePath() {
        return this.userImagePath;
    }

    public void setUserImagePath(String value) {
        this.userImagePath = value;
    }

    public int getBlurValue() {
        return this.blurValue;
    }

    public void setBlurValue(int value) {
        this.blurValue = value;
    }

    public String getOverlayName() {
        return this.overlayName;
    }

    public void setOverlayName(String value) {
        this.overlayName = value;
    }

    public int getOverlayValue() {
        return this.overlayValue;
    }

    public void setOverlayValue(int value) {
        this.overlayValue = value;
    }

    /**
     * The size string "a:b-c:d" kept in FIELD_1.
     */
    public String getFrameName() {
        // Same value as getField1, with no parsing of the string; splitting it into parts is left
        // to callers.
        return this.field1;
    }

    /**
     * field1 to field5 are untyped string slots, and only field1 has a second getter.
     */
    public String getField1() {
        return this.field1;
    }

    public void setField1(String value) {
        this.field1 = value;
    }

    public String getField2() {
        return this.field2;
    }

    public void setField2(String value) {
        this.field2 = value;
    }

    public String getField3() {
        return this.field3;
    }

    public void setField3(String value) {
        this.field3 = value;
    }

    public String getField4() {
        return this.field4;
    }

    public void setField4(String value) {
        this.field4 = value;
    }

    public String getField5() {
        return this.field5;
    }

    public void setField5(String value) {
        this.field5 = value;
    }

    private String category;
    private String bgType;
    private String bgPath;
    private String bgColor;
    private String bgGradient;
    private String userImagePath;
    /**
     * blurValue and overlayValue are ints with no range check, so any value set is returned as is.
     */
    private int blurValue;
    private String overlayName;
    private int overlayValue;
    private String field1;
    private String field2;
    private String field3;
    private String field4;
    private String field5;
}
