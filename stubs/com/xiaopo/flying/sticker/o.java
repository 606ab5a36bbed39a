// Stand-in for the sticker library's text-sticker record o (com.xiaopo.flying.sticker, not served): one STICKER_TEXT_INFO row.
package com.xiaopo.flying.sticker;

public class o {
    private int textId, templateId, width, height, textColor, textOpacity, shadowColor, shadowValue, bgColor, bgOpacity;
    private int xRotate, yRotate, zRotate, order;
    private String stickerType, text, fontName, textTexture, bgTexture, gravity, textStyle;
    private String field1, field2, field3, field4, field5;
    private float x, y, scale, rotation;
    private boolean flip;

    public int a() { return bgColor; }
    public int b() { return bgOpacity; }
    public String c() { return bgTexture; }
    public String d() { return field1; }
    public String e() { return field2; }
    public String f() { return field3; }
    public String g() { return field4; }
    public String h() { return field5; }
    public boolean i() { return flip; }
    public String j() { return fontName; }
    public int k() { return height; }
    public int l() { return order; }
    public float m() { return rotation; }
    public float n() { return scale; }
    public int o() { return shadowColor; }
    public int p() { return shadowValue; }
    public String q() { return stickerType; }
    public int r() { return templateId; }
    public String s() { return text; }
    public int t() { return textColor; }
    public String u() { return gravity; }
    public int v() { return textOpacity; }
    public String w() { return textStyle; }
    public String x() { return textTexture; }
    public int y() { return width; }
    public float z() { return x; }
    public int A() { return xRotate; }
    public float B() { return y; }
    public int C() { return yRotate; }
    public int D() { return zRotate; }

    public void F(int bgColor) { this.bgColor = bgColor; }
    public void G(int bgOpacity) { this.bgOpacity = bgOpacity; }
    public void H(String bgTexture) { this.bgTexture = bgTexture; }
    public void I(String field1) { this.field1 = field1; }
    public void J(String field2) { this.field2 = field2; }
    public void K(String field3) { this.field3 = field3; }
    public void L(String field4) { this.field4 = field4; }
    public void M(String field5) { this.field5 = field5; }
    public void N(boolean flip) { this.flip = flip; }
    public void O(String fontName) { this.fontName = fontName; }
    public void P(int height) { this.height = height; }
    public void Q(int order) { this.order = order; }
    public void R(float rotation) { this.rotation = rotation; }
    public void S(float scale) { this.scale = scale; }
    public void T(int shadowColor) { this.shadowColor = shadowColor; }
    public void U(int shadowValue) { this.shadowValue = shadowValue; }
    public void V(String stickerType) { this.stickerType = stickerType; }
    public void W(int templateId) { this.templateId = templateId; }
    public void X(String text) { this.text = text; }
    public void Y(int textColor) { this.textColor = textColor; }
    public void Z(String gravity) { this.gravity = gravity; }
    public void a0(int textId) { this.textId = textId; }
    public void b0(int textOpacity) { this.textOpacity = textOpacity; }
    public void c0(String textStyle) { this.textStyle = textStyle; }
    public void d0(String textTexture) { this.textTexture = textTexture; }
    public void f0(int width) { this.width = width; }
    public void g0(float x) { this.x = x; }
    public void h0(int xRotate) { this.xRotate = xRotate; }
    public void i0(float y) { this.y = y; }
    public void j0(int yRotate) { this.yRotate = yRotate; }
    public void k0(int zRotate) { this.zRotate = zRotate; }
}
