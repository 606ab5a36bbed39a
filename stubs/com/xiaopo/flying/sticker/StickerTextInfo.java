// Stand-in for the sticker library's text-sticker record StickerTextInfo (com.xiaopo.flying.sticker, not served): one STICKER_TEXT_INFO row.
package com.xiaopo.flying.sticker;

public class StickerTextInfo {
    private int textId, templateId, width, height, textColor, textOpacity, shadowColor, shadowValue, bgColor, bgOpacity;
    private int xRotate, yRotate, zRotate, order;
    private String stickerType, text, fontName, textTexture, bgTexture, gravity, textStyle;
    private String field1, field2, field3, field4, field5;
    private float x, y, scale, rotation;
    private boolean flip;

    public int getBgColor() { return bgColor; }
    public int getBgOpacity() { return bgOpacity; }
    public String getBgTexture() { return bgTexture; }
    public String getField1() { return field1; }
    public String getField2() { return field2; }
    public String getField3() { return field3; }
    public String getField4() { return field4; }
    public String getField5() { return field5; }
    public boolean isFlip() { return flip; }
    public String getFontName() { return fontName; }
    public int getHeight() { return height; }
    public int getOrder() { return order; }
    public float getRotation() { return rotation; }
    public float getScale() { return scale; }
    public int getShadowColor() { return shadowColor; }
    public int getShadowValue() { return shadowValue; }
    public String getStickerType() { return stickerType; }
    public int getTemplateId() { return templateId; }
    public String getText() { return text; }
    public int getTextColor() { return textColor; }
    public String getGravity() { return gravity; }
    public int getTextOpacity() { return textOpacity; }
    public String getTextStyle() { return textStyle; }
    public String getTextTexture() { return textTexture; }
    public int getWidth() { return width; }
    public float getX() { return x; }
    public int getXRotate() { return xRotate; }
    public float getY() { return y; }
    public int getYRotate() { return yRotate; }
    public int getZRotate() { return zRotate; }

    public void setBgColor(int bgColor) { this.bgColor = bgColor; }
    public void setBgOpacity(int bgOpacity) { this.bgOpacity = bgOpacity; }
    public void setBgTexture(String bgTexture) { this.bgTexture = bgTexture; }
    public void setField1(String field1) { this.field1 = field1; }
    public void setField2(String field2) { this.field2 = field2; }
    public void setField3(String field3) { this.field3 = field3; }
    public void setField4(String field4) { this.field4 = field4; }
    public void setField5(String field5) { this.field5 = field5; }
    public void setFlip(boolean flip) { this.flip = flip; }
    public void setFontName(String fontName) { this.fontName = fontName; }
    public void setHeight(int height) { this.height = height; }
    public void setOrder(int order) { this.order = order; }
    public void setRotation(float rotation) { this.rotation = rotation; }
    public void setScale(float scale) { this.scale = scale; }
    public void setShadowColor(int shadowColor) { this.shadowColor = shadowColor; }
    public void setShadowValue(int shadowValue) { this.shadowValue = shadowValue; }
    public void setStickerType(String stickerType) { this.stickerType = stickerType; }
    public void setTemplateId(int templateId) { this.templateId = templateId; }
    public void setText(String text) { this.text = text; }
    public void setTextColor(int textColor) { this.textColor = textColor; }
    public void setGravity(String gravity) { this.gravity = gravity; }
    public void setTextId(int textId) { this.textId = textId; }
    public void setTextOpacity(int textOpacity) { this.textOpacity = textOpacity; }
    public void setTextStyle(String textStyle) { this.textStyle = textStyle; }
    public void setTextTexture(String textTexture) { this.textTexture = textTexture; }
    public void setWidth(int width) { this.width = width; }
    public void setX(float x) { this.x = x; }
    public void setXRotate(int xRotate) { this.xRotate = xRotate; }
    public void setY(float y) { this.y = y; }
    public void setYRotate(int yRotate) { this.yRotate = yRotate; }
    public void setZRotate(int zRotate) { this.zRotate = zRotate; }
}
