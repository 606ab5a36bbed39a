// Stand-in for the sticker library's image-sticker record StickerImageInfo (com.xiaopo.flying.sticker, not served): one STICKER_IMAGE_INFO row.
package com.xiaopo.flying.sticker;

public class StickerImageInfo {
    private int stickerId, templateId, width, height, color, hue, opacity, xRotate, yRotate, zRotate, order, state;
    private String stickerType, stickerPath, field1, field2, field3, field4, field5;
    private float x, y, scale, rotation;
    private boolean flip;

    public int getColor() { return color; }
    public String getField1() { return field1; }
    public String getField2() { return field2; }
    public String getField3() { return field3; }
    public String getField4() { return field4; }
    public String getField5() { return field5; }
    public boolean isFlip() { return flip; }
    public int getHeight() { return height; }
    public int getHue() { return hue; }
    public int getOpacity() { return opacity; }
    public int getOrder() { return order; }
    public float getRotation() { return rotation; }
    public float getScale() { return scale; }
    public String getStickerPath() { return stickerPath; }
    public String getStickerType() { return stickerType; }
    public int getTemplateId() { return templateId; }
    public int getWidth() { return width; }
    public float getX() { return x; }
    public int getXRotate() { return xRotate; }
    public float getY() { return y; }
    public int getYRotate() { return yRotate; }
    public int getZRotate() { return zRotate; }

    /** State 0 (what the editor sets for every new sticker) marks a sticker that may be copied. */
    public boolean isCopyable() { return state == 0; }

    public void setColor(int color) { this.color = color; }
    public void setField1(String field1) { this.field1 = field1; }
    public void setField2(String field2) { this.field2 = field2; }
    public void setField3(String field3) { this.field3 = field3; }
    public void setField4(String field4) { this.field4 = field4; }
    public void setField5(String field5) { this.field5 = field5; }
    public void setFlip(boolean flip) { this.flip = flip; }
    public void setHeight(float height) { this.height = (int) height; }
    public void setHue(int hue) { this.hue = hue; }
    public void setOpacity(int opacity) { this.opacity = opacity; }
    public void setOrder(int order) { this.order = order; }
    public void setRotation(float rotation) { this.rotation = rotation; }
    public void setScale(float scale) { this.scale = scale; }
    public void setState(int state) { this.state = state; }
    public void setStickerId(int stickerId) { this.stickerId = stickerId; }
    public void setStickerPath(String stickerPath) { this.stickerPath = stickerPath; }
    public void setStickerType(String stickerType) { this.stickerType = stickerType; }
    public void setTemplateId(int templateId) { this.templateId = templateId; }
    public void setWidth(float width) { this.width = (int) width; }
    public void setX(float x) { this.x = x; }
    public void setXRotate(int xRotate) { this.xRotate = xRotate; }
    public void setY(float y) { this.y = y; }
    public void setYRotate(int yRotate) { this.yRotate = yRotate; }
    public void setZRotate(int zRotate) { this.zRotate = zRotate; }
}
